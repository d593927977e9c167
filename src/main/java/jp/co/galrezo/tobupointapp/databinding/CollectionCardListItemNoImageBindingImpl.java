/*
 * Concrete binding for the no-image card row. It has one input, the CollectionCard, and on each
 * rebind writes the area name and the no-image description through BindingUtilKt.
 * setCollectionCard and invalidateAll set a bit and request a rebind. executeBindings snapshots
 * and clears the bitmask under the lock, then updates both text views when either bit is set.
 * There are no included layouts and no observed fields, so field-change callbacks never mark
 * anything dirty.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.collection.BindingUtilKt;
import jp.co.galrezo.collection.model.CollectionCard;

public class CollectionCardListItemNoImageBindingImpl extends CollectionCardListItemNoImageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // With neither includes nor id lookups, all three slots come from the layout's binding tags.
    sIncludes = null;
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public CollectionCardListItemNoImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: 0 is the root, 1 is areaName and 2 is noImageCollection.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private CollectionCardListItemNoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero local fields, because nothing in this layout is observed.
    super(bindingComponent, root, 0
      , (TextView) bindings[1]
      , (TextView) bindings[2]
      );
    this.areaName.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.noImageCollection.setTag(null);
    setRootTag(root);
    // Forces a first pass so the views reflect the current card, even a null one.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit, and the 0x3 mask in executeBindings includes it.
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
    this.mCollectionCard = CollectionCard;
    synchronized(this) {
        // Bit 0x1 marks the card as changed. Together with 0x2, these are the only bits
        // executeBindings tests.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed slots, so every change notification is ignored.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The mask is taken and reset in one locked step, so a concurrent setter's bit survives
        // for the next pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    CollectionCard collectionCard = mCollectionCard;
    // 0x3 is 0x1 (collectionCard) | 0x2 (full refresh), and either bit rewrites both texts. For
    // example, dirtyFlags 0x1 gives 0x1 & 0x3 = 0x1, which is nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
        BindingUtilKt.setAreaName(this.areaName, collectionCard);
        BindingUtilKt.setNoImageDescription(this.noImageCollection, collectionCard);
    }
  }
  /**
   * All bits are set until the constructor's invalidateAll assigns 0x2.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): collectionCard
      flag 1 (0x2L): null
    flag mapping end*/
}
