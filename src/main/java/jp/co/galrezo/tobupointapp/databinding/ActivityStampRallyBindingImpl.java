/*
 * Concrete binding for the stamp rally layout, which nests the content_stamp_rally layout inside
 * its coordinator and also holds a bottom bar. mapBindings fills a ten-slot array: slot 0 the
 * FrameLayout root, slot 1 the coordinator, slot 2 the included content binding, and slots 3 to 9
 * the views mapped by ID. The content binding is registered as observed field 0 and as a contained
 * binding. Invalidation, pending checks, the lifecycle owner and each binding pass are forwarded
 * to it. The bottom bar in slot 7 gets its own binding only when that view is present.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.galrezo.tobupointapp.R;

public class ActivityStampRallyBindingImpl extends ActivityStampRallyBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The capacity of 10 matches the bindings array. setIncludes says that the view in slot 1
    // holds an include tagged content_stamp_rally, whose binding goes into slot 2 and is created
    // from R.layout.content_stamp_rally.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1,
        new String[] {"content_stamp_rally"},
        new int[] {2},
        new int[] {R.layout.content_stamp_rally});
    sViewsWithIds = new SparseIntArray();
    // layout_bottom_navigation is mapped here as a plain view in slot 7, which is why the
    // constructor wraps it with CustomLayoutBottomBarBinding.bind instead of reading a ready
    // binding.
    sViewsWithIds.put(R.id.app_bar, 3);
    sViewsWithIds.put(R.id.base_linear_stamprally, 4);
    sViewsWithIds.put(R.id.fab, 5);
    sViewsWithIds.put(R.id.header_image, 6);
    sViewsWithIds.put(R.id.layout_bottom_navigation, 7);
    sViewsWithIds.put(R.id.tool_bar, 8);
    sViewsWithIds.put(R.id.toolbar_layout, 9);
  }

  // views
  @NonNull
  private final FrameLayout mboundView0;

  public ActivityStampRallyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityStampRallyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count: a single observed object, the content binding, tracked as
    // field 0.
    super(bindingComponent, root, 1
        , (AppBarLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (ContentStampRallyBinding) bindings[2]
        , (FloatingActionButton) bindings[5]
        , (ImageView) bindings[6]
        , (bindings[7] != null) ? CustomLayoutBottomBarBinding.bind((View) bindings[7]) : null
        , (CoordinatorLayout) bindings[1]
        , (Toolbar) bindings[8]
        , (CollapsingToolbarLayout) bindings[9]
        );
    // Registers content as a child of this binding so its pending work is tied to this binding's
    // passes.
    setContainedBinding(this.content);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // stampRallyCoordinator is the slot 1 view passed to the parent. Its tag is cleared like the
    // root's once mapping has used it.
    this.stampRallyCoordinator.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2L is flag 1, the full rebind flag. Flag 0 (0x1L) is reserved for changes reported by
      // content and is not set here.
      mDirtyFlags = 0x2L;
    }
    // Content is invalidated as well so its own views are rebound in the same cycle.
    content.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Work is pending if either this binding's flags or the included content has anything left to
    // bind.
    if (content.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarding the owner lets LiveData expressions inside the included layout observe with the
    // same lifecycle as this screen.
    content.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the content binding, matching flag 0 in the mapping below. Any other ID
    // reports no change.
    switch (localFieldId) {
      case 0 :
        return onChangeContent((ContentStampRallyBinding) object, fieldId);
    }
    return false;
  }

  private boolean onChangeContent(ContentStampRallyBinding Content, int fieldId) {
    // Field ID 0 is the data binding all-fields signal. It sets flag 0x1L and returns true so a
    // rebind is requested. Other field IDs are ignored.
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
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Runs the included binding's pending work now, inside this pass, instead of waiting for its
    // own scheduled rebind.
    executeBindingsOn(content);
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): content
    flag 1 (0x2L): null
  flag mapping end*/
}
