/*
 * Exposes the delete button image, the drag handle image and the name and number texts of
 * layout_item_register_my_station as typed final fields. Static methods inflate that layout or
 * wrap one of its roots. Every inflate overload reaches ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads reach ViewDataBinding.bind. Those without a component pass
 * DataBindingUtil.getDefaultComponent(). A subclass passes the views in through the protected
 * constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.layout_item_register_my_station: one registered station.
 */
public abstract class LayoutItemRegisterMyStationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnDelete;

  @NonNull
  public final ImageView imgHandle;

  @NonNull
  public final TextView tvNameStation;

  @NonNull
  public final TextView tvNumberStation;

  /**
   * Assigns the two images and two texts in parameter order; swapping arguments of the same type
   * would compile but bind the wrong views.
   */
  protected LayoutItemRegisterMyStationBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnDelete, ImageView imgHandle, TextView tvNameStation, TextView tvNumberStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnDelete = btnDelete;
    this.imgHandle = imgHandle;
    this.tvNameStation = tvNameStation;
    this.tvNumberStation = tvNumberStation;
  }

  @NonNull
  public static LayoutItemRegisterMyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRegisterMyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root; otherwise a non-null root only supplies
    // layout parameters.
    return ViewDataBinding.<LayoutItemRegisterMyStationBinding>inflateInternal(inflater, R.layout.layout_item_register_my_station, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemRegisterMyStationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemRegisterMyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached and without parent layout parameters; the caller adds getRoot() where
    // needed.
    return ViewDataBinding.<LayoutItemRegisterMyStationBinding>inflateInternal(inflater, R.layout.layout_item_register_my_station, null, false, component);
  }

  public static LayoutItemRegisterMyStationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemRegisterMyStationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of layout_item_register_my_station for the cast to hold.
    return (LayoutItemRegisterMyStationBinding)bind(component, view, R.layout.layout_item_register_my_station);
  }
}
