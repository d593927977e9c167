/*
 * Concrete binding for the card row: one mapBindings pass finds the root LinearLayout and the four
 * id'd views, and the four views go to the parent constructor. Pending work is kept as a bit mask
 * in mDirtyFlags, where 0x1 means a new card and 0x2 means a full refresh. Setting a card or
 * invalidating raises a bit and asks for a rebind, and executeBindings later takes and clears the
 * mask under the object lock. For example, right after construction the mask is 0x2, a
 * setCollectionCard call raises it to 0x3, and the next pass brings it back to 0.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.view.PageControlView;
import jp.co.galrezo.tobupointapp.R;

public class CollectionCardListItemBindingImpl extends CollectionCardListItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slot 0 is the root, so the four ids
    // fill slots 1 to 4 in the same order the parent constructor takes them.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.horizontal_recycler_view, 1);
    sViewsWithIds.put(R.id.next_button, 2);
    sViewsWithIds.put(R.id.page_control_view, 3);
    sViewsWithIds.put(R.id.preview_button, 4);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public CollectionCardListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 slots, for the root plus the four id'd views; mapBindings returns the views in an array
    // indexed as sViewsWithIds says.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CollectionCardListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passing 0 local fields means nothing is observed, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[1]
        , (ImageView) bindings[2]
        , (PageControlView) bindings[3]
        , (ImageView) bindings[4]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's existing tag is cleared before setRootTag stores this binding on the root view,
    // so the binding can later be found from that view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves a full refresh pending (0x2) so the first rebind pass covers everything.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags, which the setter and executeBindings also change, possibly from
    // other threads.
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, whether a new card or a full refresh, counts as pending.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 2 is the same id that setCollectionCard passes to notifyPropertyChanged; any other id leaves
    // the binding unchanged and returns false.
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
    // The card is stored before its bit is raised, so a pass that sees 0x1 also sees the new card,
    // including null.
    this.mCollectionCard = CollectionCard;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers registered for property 2 are told of the change before the rebind is requested.
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Reading and zeroing the mask in one locked step means a bit raised while this pass runs
    // stays set for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CollectionCard collectionCard = mCollectionCard;
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): collectionCard
    flag 1 (0x2L): null
  flag mapping end*/
}
