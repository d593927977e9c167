/*
 * Concrete binding for the stamp card layout. It fills an 11-slot array from the root and wraps
 * three slots in nested bindings. It forwards invalidation, pending checks, the lifecycle owner
 * and rebinds to the included content binding. The dirty flags use two bits: 0x1 when content
 * reports a change through onFieldChange, and 0x2 for invalidateAll. executeBindings only clears
 * these bits, then lets content run its own bindings.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.BR;
import jp.co.galrezo.tobupointapp.R;

public class ActivityStampCardBindingImpl extends ActivityStampCardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1, the coordinator, contains one include of content_stamp_card, and mapBindings
        // stores that include's binding in slot 4. The 11 matches the slot count passed to
        // mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"content_stamp_card"},
            new int[] {4},
            new int[] {jp.co.galrezo.tobupointapp.R.layout.content_stamp_card});
        // Ids map views to slot 2 and slots 5 to 10; slots 0, 1 and 3 have no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_navigation, 2);
        sViewsWithIds.put(R.id.base_linear_stampcard, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.toolbar_layout, 7);
        sViewsWithIds.put(R.id.tool_bar, 8);
        sViewsWithIds.put(R.id.header_image, 9);
        sViewsWithIds.put(R.id.fab, 10);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Null when mapBindings found no view for slot 3; otherwise a MembersCardOverlayBinding over
     * that view.
     */
    @Nullable
    private final jp.co.galrezo.tobupointapp.databinding.MembersCardOverlayBinding mboundView01;

    public ActivityStampCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityStampCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 means one observed local field: content, tracked as local field 0. Slot 2 is
        // passed as a CustomLayoutBottomBarBinding when a view was found, else as null.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (jp.co.galrezo.tobupointapp.databinding.ContentStampCardBinding) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (bindings[2] != null) ? jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[8]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
            );
        // Registers content as a child binding so that its changes reach onFieldChange. This must
        // run after super has assigned this.content.
        setContainedBinding(this.content);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (bindings[3] != null) ? jp.co.galrezo.tobupointapp.databinding.MembersCardOverlayBinding.bind((android.view.View) bindings[3]) : null;
        this.stampCardCoordinator.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x2, and also invalidates content, so both this binding and the included
        // one rebind on the next pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        // This binding is also pending while its included content has work left, even when its own
        // flags are zero.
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
        content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContent((jp.co.galrezo.tobupointapp.databinding.ContentStampCardBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x1 only for BR._all, the id meaning every field changed; any other fieldId returns
     * false and changes nothing.
     */
    private boolean onChangeContent(jp.co.galrezo.tobupointapp.databinding.ContentStampCardBinding ContentObj, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears both bits first, then executeBindingsOn runs content's pending bindings; this
        // binding itself sets no view.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(content);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
