/*
 * Concrete binding for the default collection-card row. It resolves five view slots, tracks which
 * inputs changed in a bitmask, and on each rebind pushes the card and the divider flag into the
 * views through BindingUtilKt helpers. The setters and invalidateAll set bits and call
 * requestRebind; executeBindings later snapshots the mask under the lock, clears it, and runs only
 * the branches whose bits are set. The nested detail-item binding is registered as a contained
 * binding, and invalidation, pending checks, lifecycle owner and execution are forwarded to it.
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
import androidx.lifecycle.LifecycleOwner;

import jp.co.galrezo.collection.BindingUtilKt;
import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.tobupointapp.R;

public class CollectionCardListItemDefaultBindingImpl extends CollectionCardListItemDefaultBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Five view slots; slot 0, the root, includes collection_card_detail_item, and that layout's
    // binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
            new String[] {"collection_card_detail_item"},
            new int[] {4},
            new int[] {R.layout.collection_card_detail_item});
    // No view is looked up by id, so every slot is filled from the binding tags in the inflated
    // layout.
    sViewsWithIds = null;
  }
  @NonNull
  private final LinearLayout mboundView0;

  public CollectionCardListItemDefaultBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree once and returns an array of five entries indexed as set
    // up in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private CollectionCardListItemDefaultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves the single observed slot, which is detailItem (localFieldId 0
    // in onFieldChange). Slot 2 is areaName and slot 1 is areaPadding, so slot order differs from
    // parameter order.
    super(bindingComponent, root, 1
      , (TextView) bindings[2]
      , (TextView) bindings[1]
      , (View) bindings[3]
      , (CollectionCardDetailItemBinding) bindings[4]
      );
    // The tags used to find these views are cleared once the views are captured.
    this.areaName.setTag(null);
    this.areaPadding.setTag(null);
    this.defaultCardDivider.setTag(null);
    // Registers detailItem as a child, so the base class can watch it and rebind it along with
    // this binding.
    setContainedBinding(this.detailItem);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the full-refresh bit, and both masks tested in executeBindings include it, so
        // both branches run. Assigning instead of OR-ing drops earlier bits, which changes nothing
        // because 0x8 already selects every branch.
        mDirtyFlags = 0x8L;
    }
    detailItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A change queued only in the nested binding still counts as pending here.
    if (detailItem.hasPendingBindings()) {
            return true;
        }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // 25: showDivider, 2: collectionCard
      if (25 == variableId) {
          // A value that is not a Boolean throws ClassCastException here.
          setShowDivider((Boolean) variable);
      }
      else if (2 == variableId) {
          setCollectionCard((CollectionCard) variable);
      }
      else {
          // Any other id leaves the binding unchanged and is reported as not set.
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setShowDivider(@Nullable Boolean ShowDivider) {
    this.mShowDivider = ShowDivider;
    synchronized(this) {
        // Bit 0x2 selects only the divider branch. When it is the only bit set, the area texts are
        // left as they are.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(25);
    super.requestRebind();
  }
  @Override
  public void setCollectionCard(@Nullable CollectionCard CollectionCard) {
    this.mCollectionCard = CollectionCard;
    synchronized(this) {
        // Bit 0x4 selects the areaName/areaPadding branch; the divider is not touched by this
        // change alone.
        mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the nested layout observes with the same lifecycle owner as this one.
    detailItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        case 0 :
            // localFieldId 0 is the only observed slot: the nested detail-item binding.
            return onChangeDetailItem((CollectionCardDetailItemBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeDetailItem(CollectionCardDetailItemBinding DetailItem, int fieldId) {
      // field id 0 stands for all properties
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
    synchronized(this) {
        // The mask is read and cleared under one lock. A setter that runs after this point sets
        // its bit anew and requests another pass, so its change is not lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    Boolean showDivider = mShowDivider;
    CollectionCard collectionCard = mCollectionCard;
    // 0xc is 0x4 (collectionCard) | 0x8 (full refresh). For example, after only setCollectionCard,
    // dirtyFlags is 0x4: 0x4 & 0xc is nonzero, so both area texts update, while 0x4 & 0xa is 0, so
    // the divider branch is skipped.
    if ((dirtyFlags & 0xcL) != 0) {
        // collectionCard is passed as read, possibly null; no check happens before the helpers are
        // called.
        BindingUtilKt.setAreaName(this.areaName, collectionCard);
        BindingUtilKt.setAreaPadding(this.areaPadding, collectionCard);
    }
    // 0xa is 0x2 (showDivider) | 0x8 (full refresh).
    if ((dirtyFlags & 0xaL) != 0) {
        BindingUtilKt.setLineVisibility(this.defaultCardDivider, showDivider);
    }
    // Runs regardless of the bits, so the nested layout is rebound on every pass; bit 0x1 is not
    // tested anywhere in this method.
    executeBindingsOn(detailItem);
  }
  /**
   * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x8.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): detailItem
      flag 1 (0x2L): showDivider
      flag 2 (0x4L): collectionCard
      flag 3 (0x8L): null
    flag mapping end*/
}
