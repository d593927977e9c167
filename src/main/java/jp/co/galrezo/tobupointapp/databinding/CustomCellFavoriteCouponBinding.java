/*
 * Exposes the favorite coupon cell's image, base layout and fixed-aspect image frame as fields. It
 * also provides inflate and bind factories that pass R.layout.custom_cell_favorite_coupon to the
 * data binding library. That library builds CustomCellFavoriteCouponBindingImpl, whose constructor
 * fills the three fields; the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Instances come only from the factories below; the cell's root view is not among these fields and
 * is reached through getRoot().
 */
public abstract class CustomCellFavoriteCouponBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView customCommonCouponImage;

  @NonNull
  public final ConstraintLayout customCouponBase;

  @NonNull
  public final FixedAspectRateFrameLayout customCouponImageLayout;

  /**
   * Called by the Impl with views cast from its bindings array and a count of 0 observed fields.
   */
  protected CustomCellFavoriteCouponBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView customCommonCouponImage,
      ConstraintLayout customCouponBase,
      FixedAspectRateFrameLayout customCouponImageLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customCommonCouponImage = customCommonCouponImage;
    this.customCouponBase = customCouponBase;
    this.customCouponImageLayout = customCouponImageLayout;
  }

  @NonNull
  public static CustomCellFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the cell's root to a
    // parent itself.
    return ViewDataBinding.<CustomCellFavoriteCouponBinding>inflateInternal(inflater, R.layout.custom_cell_favorite_coupon, null, false, component);
  }

  @NonNull
  public static CustomCellFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomCellFavoriteCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared inflation path; the library picks the Impl class from the layout ID and returns it
    // typed as this class.
    return ViewDataBinding.<CustomCellFavoriteCouponBinding>inflateInternal(inflater, R.layout.custom_cell_favorite_coupon, root, attachToRoot, component);
  }

  public static CustomCellFavoriteCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomCellFavoriteCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // Reuses an already inflated cell view instead of inflating again; the ViewDataBinding result
    // is narrowed by the cast.
    return (CustomCellFavoriteCouponBinding)bind(component, view, R.layout.custom_cell_favorite_coupon);
  }
}
