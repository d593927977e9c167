/*
 * Implements the point exchange binding: it resolves the layout's views into a 26-slot array,
 * feeds them to the abstract parent's constructor, and keeps one bindable value in sync with the
 * view. Setting isPassmoRegistered, directly or through setVariable, records a dirty bit and
 * requests a rebind. executeBindings later takes and clears the bits and shows or hides
 * tvPassmoUnRegister. mDirtyFlags is the state shared between setters and executeBindings, and
 * each access to it is synchronized on this.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public class ActivityPointExchangeBindingImpl extends ActivityPointExchangeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 (the root) and slot 1
        // (tvPassmoUnRegister) are not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.linearLayout, 5);
        sViewsWithIds.put(R.id.tobu_rate_description, 6);
        sViewsWithIds.put(R.id.constraintLayout2, 7);
        sViewsWithIds.put(R.id.textView3, 8);
        sViewsWithIds.put(R.id.result_number_miles, 9);
        sViewsWithIds.put(R.id.textView2, 10);
        sViewsWithIds.put(R.id.cl_input, 11);
        sViewsWithIds.put(R.id.imageView, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.constraintLayout3, 14);
        sViewsWithIds.put(R.id.textView9, 15);
        sViewsWithIds.put(R.id.input_miles_charge, 16);
        sViewsWithIds.put(R.id.textView8, 17);
        sViewsWithIds.put(R.id.tv_charge, 18);
        sViewsWithIds.put(R.id.linearLayout2, 19);
        sViewsWithIds.put(R.id.all_button, 20);
        sViewsWithIds.put(R.id.half_button, 21);
        sViewsWithIds.put(R.id.confirm, 22);
        sViewsWithIds.put(R.id.divider_note_left, 23);
        sViewsWithIds.put(R.id.note, 24);
        sViewsWithIds.put(R.id.divider_note_right, 25);
    }

    public ActivityPointExchangeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 26 is the slot count, one more than the highest index, 25, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityPointExchangeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable objects are watched, which is why onFieldChange
        // has no cases. Each index must match the parent's parameter position, e.g. bindings[20]
        // is allButton and bindings[1] is tvPassmoUnRegister.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.Button) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[16]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Resets to null the tags of the two views that sViewsWithIds does not list, slots 0 and
        // 1, once mapping is done.
        this.coordinator.setTag(null);
        this.tvPassmoUnRegister.setTag(null);
        // setRootTag links the root view to this binding.
        setRootTag(root);
        // Runs after every field is assigned and queues bit 0x2, so the visibility is applied once
        // even if isPassmoRegistered is never set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means "rebind everything"; plain assignment drops a pending 0x1, which
                // is still covered because executeBindings tests the mask 0x3.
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
        // 13: variable id of isPassmoRegistered
        if (13 == variableId) {
            // A non-Boolean variable throws ClassCastException here; null is accepted and later
            // treated as false.
            setIsPassmoRegistered((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPassmoRegistered(@Nullable java.lang.Boolean IsPassmoRegistered) {
        this.mIsPassmoRegistered = IsPassmoRegistered;
        synchronized(this) {
            // Bit 0x1 marks isPassmoRegistered dirty; OR keeps a pending 0x2 intact.
            mDirtyFlags |= 0x1L;
        }
        // The 13 matches the id tested in setVariable, so property listeners learn this value
        // changed.
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing the flags in one synchronized block means a setter running
            // during the view update sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isPassmoRegistered = mIsPassmoRegistered;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegistered = false;
        int androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegisteredViewGONEViewVISIBLE = 0;

        // 0x3 covers both the variable bit 0x1 and the invalidateAll bit 0x2, so either one
        // recomputes the visibility; safeUnbox turns a null Boolean into false.
        if ((dirtyFlags & 0x3L) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isPassmoRegistered)
                    androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegistered = androidx.databinding.ViewDataBinding.safeUnbox(isPassmoRegistered);
                if((dirtyFlags & 0x3L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegistered) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }

                    // read androidx.databinding.ViewDataBinding.safeUnbox(isPassmoRegistered) ? View.GONE : View.VISIBLE
                    androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegisteredViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegistered) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Example: isPassmoRegistered true hides tvPassmoUnRegister (GONE); false or null shows it
        // (VISIBLE).
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvPassmoUnRegister.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPassmoRegisteredViewGONEViewVISIBLE);
        }
    }
    /**
     * The initializer runs after the parent constructor returns, and the constructor's
     * invalidateAll then replaces this value with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
