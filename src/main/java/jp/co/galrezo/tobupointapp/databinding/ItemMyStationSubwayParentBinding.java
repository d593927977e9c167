/*
 * Exposes the arrow image and the two text views of the item_my_station_subway_parent layout as
 * typed final fields, and offers static ways to inflate that layout or wrap a view already
 * inflated from it. Every inflate overload ends in ViewDataBinding.inflateInternal with this
 * layout id, and both bind overloads go through ViewDataBinding.bind. The overloads that take no
 * component pass DataBindingUtil.getDefaultComponent(). A concrete subclass supplies the views
 * through the protected constructor.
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
 * Binding for R.layout.item_my_station_subway_parent: one row of the my-station line list.
 */
public abstract class ItemMyStationSubwayParentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgSubwayLineArrow;

  @NonNull
  public final TextView textSubwayLine;

  @NonNull
  public final TextView textSubwayStationName;

  /**
   * Stores the views a subclass hands in; _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected ItemMyStationSubwayParentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgSubwayLineArrow, TextView textSubwayLine, TextView textSubwayStationName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgSubwayLineArrow = imgSubwayLineArrow;
    this.textSubwayLine = textSubwayLine;
    this.textSubwayStationName = textSubwayStationName;
  }

  @NonNull
  public static ItemMyStationSubwayParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyStationSubwayParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters, and a null root supplies none.
    return ViewDataBinding.<ItemMyStationSubwayParentBinding>inflateInternal(inflater, R.layout.item_my_station_subway_parent, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyStationSubwayParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyStationSubwayParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and does not attach, so the caller must place getRoot() in a view hierarchy
    // itself.
    return ViewDataBinding.<ItemMyStationSubwayParentBinding>inflateInternal(inflater, R.layout.item_my_station_subway_parent, null, false, component);
  }

  public static ItemMyStationSubwayParentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyStationSubwayParentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of item_my_station_subway_parent, because the
    // shared bind picks the binding class by layout id.
    return (ItemMyStationSubwayParentBinding)bind(component, view, R.layout.item_my_station_subway_parent);
  }
}
