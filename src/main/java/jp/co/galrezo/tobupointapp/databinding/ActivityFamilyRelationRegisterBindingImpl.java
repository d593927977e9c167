/*
 * Concrete binding for activity_family_relation_register. A static table assigns its ten view ids
 * to slots 1 to 10, and mapBindings fills an eleven-slot array with slot 0 for the
 * ConstraintLayout root. The constructor casts each slot and hands it to the parent class. There
 * are no variables or observed fields, so executeBindings only clears the dirty flags that
 * invalidateAll set.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

public class ActivityFamilyRelationRegisterBindingImpl extends ActivityFamilyRelationRegisterBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers must match the casts in the constructor; for instance R.id.register maps to 6,
    // and bindings[6] is cast to Button.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.checkbox_policy, 1);
    sViewsWithIds.put(R.id.description_size, 2);
    sViewsWithIds.put(R.id.detail_button, 3);
    sViewsWithIds.put(R.id.list_children, 4);
    sViewsWithIds.put(R.id.list_input_children, 5);
    sViewsWithIds.put(R.id.register, 6);
    sViewsWithIds.put(R.id.scroll_view, 7);
    sViewsWithIds.put(R.id.size, 8);
    sViewsWithIds.put(R.id.title, 9);
    sViewsWithIds.put(R.id.tv_policy_register, 10);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ActivityFamilyRelationRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Eleven slots: the root at 0 plus the ten ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private ActivityFamilyRelationRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields are observed, so onFieldChange is never asked for a rebind.
    super(bindingComponent, root, 0
        , (CheckBox) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        , (RecyclerView) bindings[4]
        , (RecyclerView) bindings[5]
        , (Button) bindings[6]
        , (NestedScrollView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        );
    // If an id in the table is absent from the layout, its slot stays null and so does the
    // matching field.
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Reading and zeroing the flags in one locked step means a later invalidateAll sets them again
    // for the next pass.
    synchronized(this) {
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
