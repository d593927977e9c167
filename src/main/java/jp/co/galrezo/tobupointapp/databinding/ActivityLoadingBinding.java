/*
 * Declares the data-binding type for activity_loading, holding a barcode card with its image,
 * description and three code text views, plus several animated images, all received through the
 * protected constructor. Two nullable Boolean variables, isLaunchApp and isLoggedIn, live in
 * @Bindable fields with public getters. Their setters are abstract, and the implementation uses
 * the values to set the visibility of the root layout. The static inflate and bind overloads reach
 * the layout through ViewDataBinding, using the default component unless one is passed.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityLoadingBinding extends ViewDataBinding {
  @NonNull
  public final CardView barcodeCardView;

  @NonNull
  public final TextView barcodeDescriptionText;

  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final FixedAspectRateFrameLayout barcodeLayout;

  @NonNull
  public final ImageView cloudGif;

  @NonNull
  public final ImageView imageFlyingTobupo;

  @NonNull
  public final ImageView loadingIconGif;

  @NonNull
  public final ImageView loadingTextGif;

  @NonNull
  public final AppCompatTextView tvBarcodeFirst6Digits;

  @NonNull
  public final AppCompatTextView tvBarcodeLast6Digits;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  /**
   * Null until set; the implementation unboxes null as false.
   */
  @Bindable
  protected Boolean mIsLaunchApp;

  /**
   * Only consulted by the implementation when isLaunchApp is true.
   */
  @Bindable
  protected Boolean mIsLoggedIn;

  /**
   * Parameter order matters: the implementation passes each view from its bindings slot in this
   * order, for example barcodeImage from slot 4 before barcodeLayout from slot 3.
   */
  protected ActivityLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView barcodeCardView, TextView barcodeDescriptionText, ImageView barcodeImage,
      FixedAspectRateFrameLayout barcodeLayout, ImageView cloudGif, ImageView imageFlyingTobupo,
      ImageView loadingIconGif, ImageView loadingTextGif, AppCompatTextView tvBarcodeFirst6Digits,
      AppCompatTextView tvBarcodeLast6Digits, AppCompatTextView tvCountryCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeCardView = barcodeCardView;
    this.barcodeDescriptionText = barcodeDescriptionText;
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.cloudGif = cloudGif;
    this.imageFlyingTobupo = imageFlyingTobupo;
    this.loadingIconGif = loadingIconGif;
    this.loadingTextGif = loadingTextGif;
    this.tvBarcodeFirst6Digits = tvBarcodeFirst6Digits;
    this.tvBarcodeLast6Digits = tvBarcodeLast6Digits;
    this.tvCountryCode = tvCountryCode;
  }

  /**
   * The implementation stores the value, marks it dirty, notifies property observers and requests
   * a rebind, so views update on the next binding pass rather than immediately.
   */
  public abstract void setIsLaunchApp(@Nullable Boolean isLaunchApp);

  @Nullable
  public Boolean getIsLaunchApp() {
    return mIsLaunchApp;
  }

  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed on to inflateInternal unchanged, and the layout is attached
    // to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches.
    return ViewDataBinding.<ActivityLoadingBinding>inflateInternal(inflater, R.layout.activity_loading, null, false, component);
  }

  public static ActivityLoadingBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component, like the inflate overloads.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // The library picks the binding class from the layout id, and the cast types it as this class.
    return (ActivityLoadingBinding)bind(component, view, R.layout.activity_loading);
  }
}
