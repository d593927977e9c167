/*
 * Exposes the single coupon ImageView of layout_item_coupon_top as a typed field and provides
 * static ways to inflate that layout or bind an existing view of it. Inflation goes through
 * ViewDataBinding.inflateInternal and binding goes through ViewDataBinding.bind, both keyed by
 * R.layout.layout_item_coupon_top. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.layout_item_coupon_top: one coupon image.
 */
public abstract class LayoutItemCouponTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCoupon;

  /**
   * Keeps the image view given by the subclass; _localFieldCount is handed to ViewDataBinding as
   * is.
   */
  protected LayoutItemCouponTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imgCoupon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCoupon = imgCoupon;
  }

  @NonNull
  public static LayoutItemCouponTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCouponTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemCouponTopBinding>inflateInternal(inflater, R.layout.layout_item_coupon_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemCouponTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemCouponTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied to
    // the root.
    return ViewDataBinding.<LayoutItemCouponTopBinding>inflateInternal(inflater, R.layout.layout_item_coupon_top, null, false, component);
  }

  public static LayoutItemCouponTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemCouponTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when view is the root of layout_item_coupon_top.
    return (LayoutItemCouponTopBinding)bind(component, view, R.layout.layout_item_coupon_top);
  }
}
