/*
 * Exposes the date and point text views of layout_item_load_more_expiration as typed final fields.
 * It offers static methods to inflate that layout or wrap an already inflated root. All inflate
 * overloads reach ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * reach ViewDataBinding.bind. The overloads that take no component supply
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
 * Binding for R.layout.layout_item_load_more_expiration: one point expiration row.
 */
public abstract class LayoutItemLoadMoreExpirationBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPoint;

  /**
   * Stores tvDate and tvPoint in parameter order; passing them swapped would compile but mix up
   * the date and point views.
   */
  protected LayoutItemLoadMoreExpirationBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvDate, TextView tvPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDate = tvDate;
    this.tvPoint = tvPoint;
  }

  @NonNull
  public static LayoutItemLoadMoreExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLoadMoreExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree joins root; otherwise root, if not null, only
    // shapes the layout parameters.
    return ViewDataBinding.<LayoutItemLoadMoreExpirationBinding>inflateInternal(inflater, R.layout.layout_item_load_more_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutItemLoadMoreExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemLoadMoreExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and no attaching.
    return ViewDataBinding.<LayoutItemLoadMoreExpirationBinding>inflateInternal(inflater, R.layout.layout_item_load_more_expiration, null, false, component);
  }

  public static LayoutItemLoadMoreExpirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemLoadMoreExpirationBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects view to be the root of layout_item_load_more_expiration; the cast narrows the shared
    // result.
    return (LayoutItemLoadMoreExpirationBinding)bind(component, view, R.layout.layout_item_load_more_expiration);
  }
}
