/*
 * Gives the my station registration screen typed access to the views of the
 * activity_my_station_registration layout, using the data binding base class. A concrete subclass
 * finds the views and passes them to the constructor, which stores them in the public fields.
 * Every inflate and bind overload without a component argument adds
 * DataBindingUtil.getDefaultComponent() and forwards to the @Deprecated overload that takes one,
 * which then works on the layout resource.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Abstract; callers get an instance only through the static inflate or bind methods, which return
 * the subclass for this layout.
 */
public abstract class ActivityMyStationRegistrationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnSaveMyStation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerMyStation;

  @NonNull
  public final TextView textMyStationDescription;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvStationCount;

  /**
   * The order of the arguments matches the field assignments below; views of the same type, such
   * as the three TextViews, could be swapped without any compile error.
   */
  protected ActivityMyStationRegistrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView btnSaveMyStation, ProgressBar progressBar,
      LinearLayout progressLayout, RecyclerView recyclerMyStation,
      TextView textMyStationDescription, Toolbar toolBar, TextView toolbarTitle,
      TextView tvStationCount) {
    // The superclass has to record the component, the root and the count of observable fields
    // before the view fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnSaveMyStation = btnSaveMyStation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerMyStation = recyclerMyStation;
    this.textMyStationDescription = textMyStationDescription;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvStationCount = tvStationCount;
  }

  @NonNull
  public static ActivityMyStationRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the globally registered default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyStationRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_my_station_registration under root, adds it when
    // attachToRoot is true, and returns the binding for that layout.
    return ViewDataBinding.<ActivityMyStationRegistrationBinding>inflateInternal(inflater, R.layout.activity_my_station_registration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyStationRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller adds getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyStationRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMyStationRegistrationBinding>inflateInternal(inflater, R.layout.activity_my_station_registration, null, false, component);
  }

  public static ActivityMyStationRegistrationBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMyStationRegistrationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view came from activity_my_station_registration, whose layout id the
    // superclass uses to choose the binding type.
    return (ActivityMyStationRegistrationBinding)bind(component, view, R.layout.activity_my_station_registration);
  }
}
