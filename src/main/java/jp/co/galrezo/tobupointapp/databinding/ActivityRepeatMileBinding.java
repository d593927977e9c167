/*
 * Declares the typed view fields for the activity_repeat_mile layout on top of the data binding
 * runtime, leaving the mapping of views to ActivityRepeatMileBindingImpl. Every static inflate and
 * bind overload passes this layout id to ViewDataBinding's inflateInternal or bind, using
 * DataBindingUtil's default component when none is given. The result is cast to this type, so
 * callers use these public fields without knowing the concrete class.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Abstract: instances come from the static factories, which yield the concrete subclass registered
 * for this layout.
 */
public abstract class ActivityRepeatMileBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final View defaultLineDivider;

  /**
   * Nested binding for the included bottom bar rather than a view.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final TextView noRepeatMileDataView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerRepeatMile;

  @NonNull
  public final ConstraintLayout repeatmileConstraint;

  @NonNull
  public final LinearLayout repeatmileDescription;

  @NonNull
  public final TextView textRepeatMileMonthExplanation;

  @NonNull
  public final TextView textRepeatTargetDate;

  @NonNull
  public final Toolbar toolBar;

  /**
   * _localFieldCount tells the base class how many observable fields to track; the constructor
   * itself only stores the views it is handed.
   */
  protected ActivityRepeatMileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, View defaultLineDivider, CustomLayoutBottomBarBinding layoutBottomNavigation,
      TextView noRepeatMileDataView, ProgressBar progressBar, LinearLayout progressLayout,
      RecyclerView recyclerRepeatMile, ConstraintLayout repeatmileConstraint,
      LinearLayout repeatmileDescription, TextView textRepeatMileMonthExplanation,
      TextView textRepeatTargetDate, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.defaultLineDivider = defaultLineDivider;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.noRepeatMileDataView = noRepeatMileDataView;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerRepeatMile = recyclerRepeatMile;
    this.repeatmileConstraint = repeatmileConstraint;
    this.repeatmileDescription = repeatmileDescription;
    this.textRepeatMileMonthExplanation = textRepeatMileMonthExplanation;
    this.textRepeatTargetDate = textRepeatTargetDate;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityRepeatMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which stays null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepeatMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id lets inflateInternal pick the matching binding class, and the generic
    // parameter types the result as this class.
    return ViewDataBinding.<ActivityRepeatMileBinding>inflateInternal(inflater, R.layout.activity_repeat_mile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRepeatMileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRepeatMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment; this is the free-standing form of the overload above.
    return ViewDataBinding.<ActivityRepeatMileBinding>inflateInternal(inflater, R.layout.activity_repeat_mile, null, false, component);
  }

  public static ActivityRepeatMileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRepeatMileBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated, looking up the binding class by the same layout
    // id.
    return (ActivityRepeatMileBinding)bind(component, view, R.layout.activity_repeat_mile);
  }
}
