/*
 * Abstract data binding for the nearest_shop_item layout: it exposes the distance text, distance
 * icon, container and shop name views, and holds one bindable InductionAddFavoritesData value.
 * Every static inflate and bind factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.nearest_shop_item, and that call returns the concrete
 * subclass for the layout. The overloads without a component pass DataBindingUtil's default
 * component. Callers hand over a shop through setShopData, which subclasses implement to schedule
 * the refresh of the views, while getShopData only reads the stored field.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.base.logic.InductionAddFavoritesData;

import jp.co.galrezo.tobupointapp.R;

public abstract class NearestShopItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView distance;

  @NonNull
  public final ImageView distanceIcon;

  @NonNull
  public final LinearLayout nearestShopLayout;

  @NonNull
  public final TextView nearestShopName;

  @Bindable
  protected InductionAddFavoritesData mShopData;

  /**
   * The subclass has already located the views. _localFieldCount tells the base class how many
   * observable objects this binding tracks.
   */
  protected NearestShopItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView distance, ImageView distanceIcon, LinearLayout nearestShopLayout,
      TextView nearestShopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.distance = distance;
    this.distanceIcon = distanceIcon;
    this.nearestShopLayout = nearestShopLayout;
    this.nearestShopName = nearestShopName;
  }

  public abstract void setShopData(@Nullable InductionAddFavoritesData shopData);

  @Nullable
  public InductionAddFavoritesData getShopData() {
    return mShopData;
  }

  @NonNull
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the layout is added to root. Otherwise root only supplies layout
    // parameters, as with LayoutInflater.inflate.
    return ViewDataBinding.<NearestShopItemBinding>inflateInternal(inflater, R.layout.nearest_shop_item, root, attachToRoot, component);
  }

  @NonNull
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NearestShopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the returned root gets no
    // container-derived layout parameters.
    return ViewDataBinding.<NearestShopItemBinding>inflateInternal(inflater, R.layout.nearest_shop_item, null, false, component);
  }

  public static NearestShopItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NearestShopItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on view having been inflated from nearest_shop_item, because the base bind
    // picks the binding class by this layout ID.
    return (NearestShopItemBinding)bind(component, view, R.layout.nearest_shop_item);
  }
}
