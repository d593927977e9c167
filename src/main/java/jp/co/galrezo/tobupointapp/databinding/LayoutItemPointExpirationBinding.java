/*
 * Exposes the date and point text views of layout_item_point_expiration as typed final fields. It
 * offers static ways to inflate that layout or bind a view already made from it. Inflation goes
 * through ViewDataBinding.inflateInternal with R.layout.layout_item_point_expiration, and binding
 * goes through ViewDataBinding.bind. Overloads lacking a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.layout_item_point_expiration: one point expiration row.
 */
public abstract class LayoutItemPointExpirationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoint;

  /**
   * Keeps the two text views supplied by a subclass; their order decides which field holds which
   * view.
   */
  protected LayoutItemPointExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvPoint = tvPoint;
  }

  @NonNull
  public static LayoutItemPointExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPointExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated tree.
    return ViewDataBinding.<LayoutItemPointExpirationBinding>inflateInternal(inflater, R.layout.layout_item_point_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemPointExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemPointExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attaching is used, so the root must be added to a hierarchy by the
    // caller.
    return ViewDataBinding.<LayoutItemPointExpirationBinding>inflateInternal(inflater, R.layout.layout_item_point_expiration, null, false, component);
  }

  public static LayoutItemPointExpirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemPointExpirationBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for the root of layout_item_point_expiration.
    return (LayoutItemPointExpirationBinding)bind(component, view, R.layout.layout_item_point_expiration);
  }
}
