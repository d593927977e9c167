/*
 * Binds one member-setting row, made of a root ConstraintLayout, an arrow image, a title and a
 * divider, plus one variable, isLastItem, that decides whether the divider shows. Setting the
 * variable stores it, sets dirty bit 0x1, notifies property 9 and schedules a rebind. The next
 * executeBindings applies it. invalidateAll sets bit 0x2 instead, which also recomputes the
 * divider from the stored value.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public class MemberSettingItemLayoutBindingImpl extends MemberSettingItemLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers in the bindings array: 0 is the root, iv_next is 1, title_setting is 2 and
    // view_divider is 3, which is why 4 is passed to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_next, 1);
    sViewsWithIds.put(R.id.title_setting, 2);
    sViewsWithIds.put(R.id.view_divider, 3);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public MemberSettingItemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private MemberSettingItemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (View) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    // Id 9 is the one setIsLastItem notifies with. A value that is not a Boolean throws
    // ClassCastException here, and any other id returns false, so the caller learns the variable
    // was not taken.
    if (9 == variableId) {
      setIsLastItem((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLastItem(@Nullable Boolean IsLastItem) {
    // The field is written before the dirty bit is set under the lock, so a pass that sees the bit
    // also reads the new value.
    this.mIsLastItem = IsLastItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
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
    Boolean isLastItem = mIsLastItem;

    // Either bit 0x1 (isLastItem set) or bit 0x2 (full invalidate) recomputes the divider.
    // safeUnbox turns null into false, so only true hides it with GONE. For example, a list that
    // marks only its final row true shows dividers between rows but none under the last.
    if ((dirtyFlags & 0x3L) != 0) {
      this.viewDivider.setVisibility(ViewDataBinding.safeUnbox(isLastItem) ? View.GONE : View.VISIBLE);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): isLastItem
    flag 1 (0x2L): null
  flag mapping end*/
}
