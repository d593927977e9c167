/*
 * Concrete binding for nearest_shop_item that copies the shop name and distance of the current
 * InductionAddFavoritesData into two TextViews. Both setShopData and change notifications from the
 * observed shop object set bits in mDirtyFlags and request a rebind. Later, executeBindings reads
 * and clears those bits under the object's lock and writes the texts. Local field 0 is the shop
 * object; updateRegistration observes it so that its property changes arrive in onFieldChange.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.base.logic.InductionAddFavoritesData;

import jp.co.galrezo.tobupointapp.R;

public class NearestShopItemBindingImpl extends NearestShopItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view ID that has no binding expression to its slot in the bindings array; only
   * distance_icon is listed, at slot 3.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.distance_icon, 3);
  }

  // dirty flags: 0x1L = shopData, 0x2L = invalidate all
  private long mDirtyFlags = -1L;
  /**
   * mapBindings collects the layout's 4 views into an array whose indexes the private constructor
   * casts.
   */
  public NearestShopItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private NearestShopItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 0 is the LinearLayout root, 1 the shop name, 2 the distance and 3 the icon; the 1 is
    // the count of observable local fields.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
        );
    // Clears the tags that mapBindings used to locate these views.
    this.distance.setTag(null);
    this.nearestShopLayout.setTag(null);
    this.nearestShopName.setTag(null);
    setRootTag(root);
    // Marks everything dirty, so the first executeBindings writes both texts even if no shop has
    // been set; with no shop, both get null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns 0x2, the invalidate-all bit, instead of OR-ing it in, which drops a pending shop
      // bit; the 0x3 mask in executeBindings covers both cases anyway.
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the ID this binding uses for shopData and matches notifyPropertyChanged(24) below; any
    // other ID returns false and changes nothing.
    if (24 == variableId) {
      setShopData((InductionAddFavoritesData) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShopData(@Nullable InductionAddFavoritesData ShopData) {
    // Stops observing the previous shop object and observes the new one as local field 0, so its
    // later change notifications reach onFieldChange.
    updateRegistration(0, ShopData);
    this.mShopData = ShopData;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeShopData((InductionAddFavoritesData) object, fieldId);
    }
    return false;
  }
  private boolean onChangeShopData(InductionAddFavoritesData ShopData, int fieldId) {
    // fieldId 0 stands for a change of the whole object and marks the shop dirty; a change to a
    // single property returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so any flag another thread sets while the views
    // update stays for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String shopDataShopDistance = null;
    java.lang.String shopDataShopName = null;
    com.lv.imanara.core.base.logic.InductionAddFavoritesData shopData = mShopData;

    // The 0x3 mask covers the shop bit (0x1) and the invalidate-all bit (0x2); for example, flags
    // of 0x1 or of 0x2 both give a non-zero result.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null shop, both strings stay null and both TextViews are set to null
                // text.
                if (shopData != null) {
                    // read shopData.shopName
                    shopDataShopName = shopData.getShopName();
                    // read shopData.shopDistance
                    shopDataShopDistance = shopData.getShopDistance();
                }
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distance, shopDataShopDistance);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nearestShopName, shopDataShopName);
    }
  }
}
