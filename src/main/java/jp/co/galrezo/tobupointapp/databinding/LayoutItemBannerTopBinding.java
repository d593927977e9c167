/*
 * Declares the binding for the top banner item layout, exposing its image and title views and no
 * bindable variables. The inflate and bind overloads all resolve through ViewDataBinding with
 * R.layout.layout_item_banner_top. Each one uses the default DataBindingComponent unless a
 * component is passed. LayoutItemBannerTopBindingImpl supplies the concrete instance.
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
 * With no variables, callers fill imgBanner and titleBanner themselves through these fields.
 */
public abstract class LayoutItemBannerTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final TextView titleBanner;

  protected LayoutItemBannerTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBanner, TextView titleBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBanner = imgBanner;
    this.titleBanner = titleBanner;
  }

  @NonNull
  public static LayoutItemBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and optional attachment to root are handled by inflateInternal for this layout id.
    return ViewDataBinding.<LayoutItemBannerTopBinding>inflateInternal(inflater, R.layout.layout_item_banner_top, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemBannerTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemBannerTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view, since no parent is given and attachment is off.
    return ViewDataBinding.<LayoutItemBannerTopBinding>inflateInternal(inflater, R.layout.layout_item_banner_top, null, false, component);
  }

  public static LayoutItemBannerTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemBannerTopBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from layout_item_banner_top.
    return (LayoutItemBannerTopBinding)bind(component, view, R.layout.layout_item_banner_top);
  }
}
