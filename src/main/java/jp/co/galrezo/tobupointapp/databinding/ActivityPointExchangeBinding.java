/*
 * Declares the typed view fields and static factories for the point exchange screen's data-bound
 * layout, plus one bindable Boolean, mIsPassmoRegistered. Every inflate and bind overload resolves
 * to ViewDataBinding.inflateInternal or bind with R.layout.activity_point_exchange, and the result
 * is cast to this type. The class is abstract: its subclass implements the Boolean's setter and
 * turns the value into view updates. The constructor only forwards the root and field count to
 * ViewDataBinding and stores the views it is given.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityPointExchangeBinding extends ViewDataBinding {
  @NonNull
  public final Button allButton;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ConstraintLayout clInput;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final View dividerNoteLeft;

  @NonNull
  public final View dividerNoteRight;

  @NonNull
  public final Button halfButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final EditText inputMilesCharge;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView resultNumberMiles;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tobuRateDescription;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCharge;

  @NonNull
  public final AppCompatTextView tvPassmoUnRegister;

  /**
   * Holds the last value passed to setIsPassmoRegistered; it may be null, and
   * getIsPassmoRegistered returns it as stored without unboxing.
   */
  @Bindable
  protected Boolean mIsPassmoRegistered;

  /**
   * Views arrive in alphabetical field order, not layout order; several share a type, such as the
   * three ConstraintLayouts or the many TextViews, so a swapped argument would still compile and
   * bind the wrong view.
   */
  protected ActivityPointExchangeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button allButton, AppBarLayout appBar, ConstraintLayout clInput, Button confirm,
      ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3,
      ConstraintLayout coordinator, View dividerNoteLeft, View dividerNoteRight, Button halfButton,
      ImageView imageView, EditText inputMilesCharge, LinearLayout linearLayout,
      LinearLayout linearLayout2, TextView note, TextView resultNumberMiles, TextView textView2,
      TextView textView3, TextView textView6, TextView textView8, TextView textView9, TextView title,
      TextView tobuRateDescription, Toolbar toolBar, TextView tvCharge,
      AppCompatTextView tvPassmoUnRegister) {
    // _localFieldCount is the number of observable fields tracked;
    // ActivityPointExchangeBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.appBar = appBar;
    this.clInput = clInput;
    this.confirm = confirm;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.coordinator = coordinator;
    this.dividerNoteLeft = dividerNoteLeft;
    this.dividerNoteRight = dividerNoteRight;
    this.halfButton = halfButton;
    this.imageView = imageView;
    this.inputMilesCharge = inputMilesCharge;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.note = note;
    this.resultNumberMiles = resultNumberMiles;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.title = title;
    this.tobuRateDescription = tobuRateDescription;
    this.toolBar = toolBar;
    this.tvCharge = tvCharge;
    this.tvPassmoUnRegister = tvPassmoUnRegister;
  }

  /**
   * Implemented by ActivityPointExchangeBindingImpl, which stores the value, marks it dirty and
   * requests a rebind.
   */
  public abstract void setIsPassmoRegistered(@Nullable Boolean isPassmoRegistered);

  @Nullable
  public Boolean getIsPassmoRegistered() {
    return mIsPassmoRegistered;
  }

  @NonNull
  public static ActivityPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this behaves like the four-argument
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for R.layout.activity_point_exchange, cast to this abstract type.
    return ViewDataBinding.<ActivityPointExchangeBinding>inflateInternal(inflater, R.layout.activity_point_exchange, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the view is inflated detached, with no parent layout params.
    return ViewDataBinding.<ActivityPointExchangeBinding>inflateInternal(inflater, R.layout.activity_point_exchange, null, false, component);
  }

  public static ActivityPointExchangeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointExchangeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the generic ViewDataBinding result.
    return (ActivityPointExchangeBinding)bind(component, view, R.layout.activity_point_exchange);
  }
}
