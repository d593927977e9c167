/*
 * Concrete binding for the premium card row. It resolves seven views, six of them by resource id,
 * and keeps the dirty-flag bookkeeping of the other row bindings without writing anything to the
 * views. setCollectionCard only stores the card, and executeBindings only clears the bitmask, so a
 * rebind leaves every view as it was. invalidateAll still sets a bit and requests a rebind, which
 * keeps hasPendingBindings true until the next pass.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.view.PageControlView;
import jp.co.galrezo.tobupointapp.R;

public class CollectionCardListItemPremiumBindingImpl extends CollectionCardListItemPremiumBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each entry maps a view id to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.change_description, 1);
    sViewsWithIds.put(R.id.horizontal_recycler_view, 2);
    sViewsWithIds.put(R.id.preview_button, 3);
    sViewsWithIds.put(R.id.next_button, 4);
    sViewsWithIds.put(R.id.page_control_view, 5);
    sViewsWithIds.put(R.id.default_card_divider, 6);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public CollectionCardListItemPremiumBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Seven slots: the root plus the six ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private CollectionCardListItemPremiumBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots follow the id table: 1 changeDescription, 6 divider, 2 recycler, 4 nextButton, 5
    // pageControlView and 3 previewButton.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (View) bindings[6]
      , (RecyclerView) bindings[2]
      , (ImageView) bindings[4]
      , (PageControlView) bindings[5]
      , (ImageView) bindings[3]
      );
    // Only the root's tag is cleared; the other six views were found by id.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the only bit ever set after construction, because setCollectionCard does not set
        // 0x1.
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
      // 2: collectionCard
      if (2 == variableId) {
          setCollectionCard((CollectionCard) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setCollectionCard(@Nullable CollectionCard CollectionCard) {
    // Stores the card and nothing more: no dirty bit, no property notification and no rebind
    // request follow.
    this.mCollectionCard = CollectionCard;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, so nothing triggers a rebind from here.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clears the pending state without touching any view.
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  /**
   * All bits are set until invalidateAll assigns 0x2 in the constructor.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collectionCard
      flag 1 (0x2L): null
    flag mapping end*/
}
