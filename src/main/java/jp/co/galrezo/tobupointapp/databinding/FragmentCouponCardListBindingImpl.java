/*
 * Binds the fragment_coupon_card_list layout, whose abstract type declares the seven views given
 * to its constructor. The static block lists the ids of the empty-state views, the progress views
 * and the recycler, each with a fixed slot. The constructor calls mapBindings, which fills an
 * eight-slot array with the root FrameLayout at slot 0 and the views at slots 1 to 7. It casts
 * each slot in the order the superclass constructor expects, then schedules one refresh pass. The
 * layout has no variables, so executeBindings only clears the dirty flag.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

public class FragmentCouponCardListBindingImpl extends FragmentCouponCardListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the bindings indexes used in the private constructor. For example,
    // R.id.recycler at 7 becomes bindings[7] and is cast to RecyclerView.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.no_coupon, 1);
    sViewsWithIds.put(R.id.no_coupon_description, 2);
    sViewsWithIds.put(R.id.no_coupon_image, 3);
    sViewsWithIds.put(R.id.no_coupon_title, 4);
    sViewsWithIds.put(R.id.progress, 5);
    sViewsWithIds.put(R.id.progress_layout, 6);
    sViewsWithIds.put(R.id.recycler, 7);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public FragmentCouponCardListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 8 is the root plus seven mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private FragmentCouponCardListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the slots 1 to 7. Changing a slot number without changing this list
    // would hand the wrong view to a field, or throw ClassCastException.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (ProgressBar) bindings[5]
        , (RelativeLayout) bindings[6]
        , (RecyclerView) bindings[7]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    // Removes the layout tag from the root after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Ensures one executeBindings run after creation.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Replaces, rather than adds to, the flags with the single full-refresh bit.
      mDirtyFlags = 0x1L;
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
    // Stores nothing and returns true for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Swaps the flags to zero under the lock; nothing reads the copied value afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
}
