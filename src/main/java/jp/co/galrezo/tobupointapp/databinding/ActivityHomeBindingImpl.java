/*
 * Binds the home screen layout to two Boolean variables, isLaunchApp and isLoggedIn, and to three
 * included child bindings for the logged-in, not-logged-in and loading layouts. Setters store a
 * value, set a bit in mDirtyFlags under this object's lock and request a rebind. executeBindings
 * then takes and clears those bits, hides the app bar only when both values unbox to true, passes
 * the raw values to the children and runs the children's bindings. invalidateAll,
 * hasPendingBindings and setLifecycleOwner each reach all three children.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public class ActivityHomeBindingImpl extends ActivityHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the nine slots passed to mapBindings; the three includes sit under
        // the view in slot 0 and fill slots 3, 4 and 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The three arrays are read position by position, so each include name, slot and layout
        // resource must share an index; reordering one array alone pairs a slot with the wrong
        // layout.
        sIncludes.setIncludes(0,
            new String[] {"layout_home_logged_in", "layout_home_not_logged_in", "activity_loading"},
            new int[] {3, 4, 5},
            new int[] {R.layout.layout_home_logged_in,
                R.layout.layout_home_not_logged_in,
                R.layout.activity_loading});
        // Views found by id get their slot here: bottom bar 2, toolbar 6, unread dot 7, notice
        // button 8. Slots 0 and 1, the root and app bar, are found through their tags, which the
        // constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_navigation, 2);
        sViewsWithIds.put(R.id.tool_bar, 6);
        sViewsWithIds.put(R.id.dot_unread, 7);
        sViewsWithIds.put(R.id.btn_notice, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ActivityHomeBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills nine slots, leaving a slot null when its view is not
        // found.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observed local fields, matching cases 0 to 2 in onFieldChange. The
        // bottom bar slot is wrapped in its own binding only when present; otherwise null is
        // passed.
        super(bindingComponent, root, 3
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (jp.co.galrezo.tobupointapp.databinding.ActivityLoadingBinding) bindings[5]
            , (bindings[2] != null) ? CustomLayoutBottomBarBinding.bind((android.view.View) bindings[2]) : null
            , (jp.co.galrezo.tobupointapp.databinding.LayoutHomeLoggedInBinding) bindings[3]
            , (jp.co.galrezo.tobupointapp.databinding.LayoutHomeNotLoggedInBinding) bindings[4]
            , (androidx.appcompat.widget.Toolbar) bindings[6]
            );
        this.appBar.setTag(null);
        setContainedBinding(this.includeLoadingLayout);
        setContainedBinding(this.layoutHomeLoggedIn);
        setContainedBinding(this.layoutHomeNotLoggedIn);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, because it touches all three child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the word with only the invalidate-all bit 0x20, which lies in all three
                // masks executeBindings tests (0x38, 0x28, 0x30), so the next pass redoes every
                // update; e.g. 0x20 & 0x28 = 0x20.
                mDirtyFlags = 0x20L;
        }
        layoutHomeLoggedIn.invalidateAll();
        layoutHomeNotLoggedIn.invalidateAll();
        includeLoadingLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutHomeLoggedIn.hasPendingBindings()) {
            return true;
        }
        if (layoutHomeNotLoggedIn.hasPendingBindings()) {
            return true;
        }
        if (includeLoadingLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than 10 or 11; a non-Boolean value for either id fails
        // with ClassCastException.
        boolean variableSet = true;
        // 10: isLaunchApp, 11: isLoggedIn
        if (10 == variableId) {
            setIsLaunchApp((java.lang.Boolean) variable);
        }
        else if (11 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsLaunchApp(@Nullable java.lang.Boolean IsLaunchApp) {
        // The field is written before the flag so the triggered pass reads the new value. Bit 0x8
        // lies in masks 0x38 and 0x28: app bar visibility and the loading layout's isLaunchApp are
        // refreshed.
        this.mIsLaunchApp = IsLaunchApp;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        // Bit 0x10 lies in masks 0x38 and 0x30: the app bar and all three children's isLoggedIn
        // are refreshed, but not the loading layout's isLaunchApp.
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutHomeLoggedIn.setLifecycleOwner(lifecycleOwner);
        layoutHomeNotLoggedIn.setLifecycleOwner(lifecycleOwner);
        includeLoadingLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0, 1 and 2 are the not-logged-in, logged-in and loading includes; any other slot
        // returns false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutHomeNotLoggedIn((jp.co.galrezo.tobupointapp.databinding.LayoutHomeNotLoggedInBinding) object, fieldId);
            case 1 :
                return onChangeLayoutHomeLoggedIn((jp.co.galrezo.tobupointapp.databinding.LayoutHomeLoggedInBinding) object, fieldId);
            case 2 :
                return onChangeIncludeLoadingLayout((jp.co.galrezo.tobupointapp.databinding.ActivityLoadingBinding) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    private boolean onChangeLayoutHomeNotLoggedIn(jp.co.galrezo.tobupointapp.databinding.LayoutHomeNotLoggedInBinding LayoutHomeNotLoggedIn, int fieldId) {
        // Only fieldId 0 marks the include dirty; a change to a single named property returns
        // false and sets nothing. The masks in executeBindings test none of bits 0x1 to 0x4, so
        // these bits only make hasPendingBindings report true until the next pass clears them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutHomeLoggedIn(jp.co.galrezo.tobupointapp.databinding.LayoutHomeLoggedInBinding LayoutHomeLoggedIn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoadingLayout(jp.co.galrezo.tobupointapp.databinding.ActivityLoadingBinding IncludeLoadingLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and zeroing the flags in one locked step means a setter running during this pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isLaunchApp = mIsLaunchApp;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        int visibilityAppBarAndroidViewViewGONEViewVISIBLE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn = false;

        // 0x38 combines 0x8, 0x10 and 0x20: either variable changed or everything was invalidated.
        if ((dirtyFlags & 0x38L) != 0) {

                    // read ViewDataBinding.safeUnbox(isLoggedIn)
                    androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn = androidx.databinding.ViewDataBinding.safeUnbox(isLoggedIn);
                // Bits 0x100 and 0x200 go only into the local copy, recording which branch of
                // isLoggedIn was taken.
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
        }

        // isLaunchApp is unboxed only on the logged-in branch, because otherwise the combined
        // value is false regardless.
        if ((dirtyFlags & 0x200L) != 0) {

                // read ViewDataBinding.safeUnbox(isLaunchApp)
                androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp = androidx.databinding.ViewDataBinding.safeUnbox(isLaunchApp);
        }

        // The isLaunchApp local is reused for the combined result; safeUnbox turns null into
        // false. isLoggedIn true with isLaunchApp null gives false and VISIBLE; both true gives
        // GONE; isLoggedIn false gives VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {

                // read (ViewDataBinding.safeUnbox(isLoggedIn)) ? (ViewDataBinding.safeUnbox(isLaunchApp)) : (false)
                androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp = (androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn) ? (androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp) : (false);
                if((dirtyFlags & 0x38L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read (ViewDataBinding.safeUnbox(isLoggedIn)) ? (ViewDataBinding.safeUnbox(isLaunchApp)) : (false) ? View.GONE : View.VISIBLE
                visibilityAppBarAndroidViewViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn) ? (androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp) : (false)) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.appBar.setVisibility(visibilityAppBarAndroidViewViewGONEViewVISIBLE);
        }
        // The raw Boolean, possibly null, is forwarded, leaving null handling to the loading
        // layout.
        if ((dirtyFlags & 0x28L) != 0) {

            this.includeLoadingLayout.setIsLaunchApp(mIsLaunchApp);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            this.includeLoadingLayout.setIsLoggedIn(mIsLoggedIn);
            this.layoutHomeLoggedIn.setIsLoggedIn(mIsLoggedIn);
            this.layoutHomeNotLoggedIn.setIsLoggedIn(mIsLoggedIn);
        }
        // Children run after their variables were set above, so they show this pass's values now
        // rather than on a later pass.
        executeBindingsOn(layoutHomeLoggedIn);
        executeBindingsOn(layoutHomeNotLoggedIn);
        executeBindingsOn(includeLoadingLayout);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): layoutHomeNotLoggedIn
        flag 1 (0x2L): layoutHomeLoggedIn
        flag 2 (0x4L): includeLoadingLayout
        flag 3 (0x8L): isLaunchApp
        flag 4 (0x10L): isLoggedIn
        flag 5 (0x20L): invalidate all
        flag 6 (0x40L): app bar visible
        flag 7 (0x80L): app bar gone
        flag 8 (0x100L): ViewDataBinding.safeUnbox(isLoggedIn) is false
        flag 9 (0x200L): ViewDataBinding.safeUnbox(isLoggedIn) is true
    flag mapping end*/
}
