/*
 * Binds the fragment_point_history layout and keeps lnRevocation's visibility in step with the
 * isHavePointExpiration variable. The variable arrives through setIsHavePointExpiration or through
 * setVariable with id 6. Either path sets dirty bit 0x1 and requests a rebind. invalidateAll sets
 * bit 0x2 instead, for a full refresh. executeBindings clears both bits under the lock and, when
 * either was set, shows lnRevocation for true and hides it for false or null.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

public class FragmentPointHistoryBindingImpl extends FragmentPointHistoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 4 match the casts in the private constructor. Slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ln_revocation, 1);
    sViewsWithIds.put(R.id.no_history_text, 2);
    sViewsWithIds.put(R.id.progress, 3);
    sViewsWithIds.put(R.id.recycler, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public FragmentPointHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Size 5 is the root plus four mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private FragmentPointHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[1]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[3]
        , (RecyclerView) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Drops the root's layout tag after mapping.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets 0x2, so the first pass applies visibility even if the variable was never set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites any pending 0x1. This is harmless, because executeBindings acts on either bit.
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
    // Id 6 is the same id setIsHavePointExpiration passes to notifyPropertyChanged. Any other id
    // returns false and changes nothing, and a non-Boolean value throws ClassCastException.
    if (6 == variableId) {
      setIsHavePointExpiration((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsHavePointExpiration(@Nullable Boolean IsHavePointExpiration) {
    // Stores the value before marking it dirty, so the pass always reads the newest value.
    this.mIsHavePointExpiration = IsHavePointExpiration;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Tells observers of this binding that property 6 changed, then schedules the pass.
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Read after clearing the flags, so a value set during the pass is still covered by the flag
    // it sets.
    Boolean isHavePointExpiration = mIsHavePointExpiration;

    // Mask 0x3 means the variable changed or a full refresh was asked for. Example: right after
    // construction the flags are 0x2, the value is null, and safeUnbox gives false, so the view is
    // GONE. After setIsHavePointExpiration(true) the flags are 0x1, so it becomes VISIBLE.
    if ((dirtyFlags & 0x3L) != 0) {
      this.lnRevocation.setVisibility(ViewDataBinding.safeUnbox(isHavePointExpiration) ? View.VISIBLE : View.GONE);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): isHavePointExpiration
    flag 1 (0x2L): null
  flag mapping end*/
}
