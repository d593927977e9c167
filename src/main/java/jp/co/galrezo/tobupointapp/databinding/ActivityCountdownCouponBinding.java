/*
 * Exposes the data binding for layout activity_countdown_coupon together with three of its views:
 * a ViewPager, a TabLayout and a Toolbar. The implementing subclass finds these by id and hands
 * them to the protected constructor, which stores them in final fields. Inflate and bind overloads
 * all route through ViewDataBinding with this layout id. They use DataBindingUtil's default
 * component unless one is given.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.activity_countdown_coupon: coupon tabs over a view pager.
 */
public abstract class ActivityCountdownCouponBinding extends ViewDataBinding {
  /**
   * ViewPager with id container; nothing in this binding connects it to tabs.
   */
  @NonNull
  public final ViewPager container;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Receives the three views already cast by the subclass; _localFieldCount is 0 there, as no
   * fields are observed.
   */
  protected ActivityCountdownCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, ViewPager container, TabLayout tabs, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabs = tabs;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityCountdownCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountdownCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new view to root; false only borrows root's layout parameters.
    return ViewDataBinding.<ActivityCountdownCouponBinding>inflateInternal(inflater, R.layout.activity_countdown_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCountdownCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCountdownCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCountdownCouponBinding>inflateInternal(inflater, R.layout.activity_countdown_coupon, null, false, component);
  }

  public static ActivityCountdownCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCountdownCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Binding a view from a different layout picks a different class, so this cast would then
    // fail.
    return (ActivityCountdownCouponBinding)bind(component, view, R.layout.activity_countdown_coupon);
  }
}
