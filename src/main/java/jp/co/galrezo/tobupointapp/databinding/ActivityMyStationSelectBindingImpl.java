/*
 * Fills the base class's view fields from one pass over the inflated layout and keeps the edit
 * card and edit label in step with enableEditMode. mapBindings collects 16 views into an array:
 * slots 0 to 2 hold the root FrameLayout, the edit card and the edit label, and slots 3 to 15 come
 * from the id table built in the static block. The private constructor hands these views to the
 * superclass in its parameter order. mDirtyFlags, guarded by synchronized(this), is the shared
 * state: invalidateAll and setEnableEditMode set bits and request a rebind, and executeBindings
 * takes and clears them before pushing the current value to the views.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public class ActivityMyStationSelectBindingImpl extends ActivityMyStationSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array; R.id.app_bar maps to 3,
        // which is why bindings[3] is cast to AppBarLayout below, and slots 0 to 2 are not listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.toolbar_title, 5);
        sViewsWithIds.put(R.id.text_my_station_description, 6);
        sViewsWithIds.put(R.id.ln_register_station, 7);
        sViewsWithIds.put(R.id.tv_register_station, 8);
        sViewsWithIds.put(R.id.img_save, 9);
        sViewsWithIds.put(R.id.recycler_my_station, 10);
        sViewsWithIds.put(R.id.ln_add_my_station, 11);
        sViewsWithIds.put(R.id.img_plus, 12);
        sViewsWithIds.put(R.id.tv_plus, 13);
        sViewsWithIds.put(R.id.progress_layout, 14);
        sViewsWithIds.put(R.id.progress_bar, 15);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityMyStationSelectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array length, one slot for each index 0 to 15 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityMyStationSelectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            );
        // Only the three views with bound values, slots 0, 1 and 2, have their tags reset after
        // mapping.
        this.imgEdit.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvEdit.setTag(null);
        setRootTag(root);
        // Schedules the first binding pass, so the views get the edit-mode styling even before
        // setEnableEditMode is called, with the null value read as false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; executeBindings tests mask 0x3, so this bit and
                // the variable bit 0x1 lead to the same update.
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
        // 4 is the property id for enableEditMode, the same id passed to notifyPropertyChanged;
        // any other id returns false to report that this layout has no such variable.
        if (4 == variableId) {
            setEnableEditMode((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEnableEditMode(@Nullable Boolean EnableEditMode) {
        this.mEnableEditMode = EnableEditMode;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the flags under the lock means a setter call during this pass sets
        // fresh bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean enableEditMode = mEnableEditMode;
        boolean androidxDatabindingViewDataBindingSafeUnboxEnableEditMode = false;
        int tvEditAndroidColorTobuPointMainTextColorTvEditAndroidColorGrey = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // Null stays false, so setEnableEditMode(null) greys the label and passes false to
                // enableView.
                if (enableEditMode != null) {
                    androidxDatabindingViewDataBindingSafeUnboxEnableEditMode = androidx.databinding.ViewDataBinding.safeUnbox(enableEditMode);
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxEnableEditMode) {
                        // These bits only mark the chosen branch in the local copy; the view
                        // updates below depend only on bits 0x1 and 0x2.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


                // edit mode on: main text color, off: grey
                tvEditAndroidColorTobuPointMainTextColorTvEditAndroidColorGrey = androidxDatabindingViewDataBindingSafeUnboxEnableEditMode ? getColorFromResource(tvEdit, R.color.tobu_point_main_text_color) : getColorFromResource(tvEdit, R.color.grey);
        }
        // Runs only when bit 0x1 or 0x2 was set, so a pass with nothing dirty leaves both views
        // unchanged.
        if ((dirtyFlags & 0x3L) != 0) {

            jp.co.galrezo.extension.ExtensionKt.enableView(this.imgEdit, androidxDatabindingViewDataBindingSafeUnboxEnableEditMode);
            this.tvEdit.setTextColor(tvEditAndroidColorTobuPointMainTextColorTvEditAndroidColorGrey);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
