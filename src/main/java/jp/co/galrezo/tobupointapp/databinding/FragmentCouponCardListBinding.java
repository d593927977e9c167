/*
 * Declares the data-binding type for the fragment_coupon_card_list layout, exposing the
 * empty-state views, a progress bar and its container, and a RecyclerView as final fields.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). They then
 * forward to the deprecated overloads taking an Object component, which pass the layout ID to
 * ViewDataBinding. A concrete subclass supplies the views through the protected constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

public abstract class FragmentCouponCardListBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout noCoupon;

  @NonNull
  public final TextView noCouponDescription;

  @NonNull
  public final ImageView noCouponImage;

  @NonNull
  public final TextView noCouponTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks for rebinding. The
   * view arguments come from the subclass and are stored unchecked.
   */
  protected FragmentCouponCardListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout noCoupon, TextView noCouponDescription,
      ImageView noCouponImage, TextView noCouponTitle, ProgressBar progress,
      RelativeLayout progressLayout, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noCoupon = noCoupon;
    this.noCouponDescription = noCouponDescription;
    this.noCouponImage = noCouponImage;
    this.noCouponTitle = noCouponTitle;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
  }

  @NonNull
  public static FragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root, so root must then be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_coupon_card_list with the given component and returns the
    // binding created for that layout.
    return ViewDataBinding.<FragmentCouponCardListBinding>inflateInternal(inflater, R.layout.fragment_coupon_card_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentCouponCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false means the inflated tree is neither attached nor given
    // container layout params.
    return ViewDataBinding.<FragmentCouponCardListBinding>inflateInternal(inflater, R.layout.fragment_coupon_card_list, null, false, component);
  }

  public static FragmentCouponCardListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentCouponCardListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for this layout ID being a
    // FragmentCouponCardListBinding subclass.
    return (FragmentCouponCardListBinding)bind(component, view, R.layout.fragment_coupon_card_list);
  }
}
