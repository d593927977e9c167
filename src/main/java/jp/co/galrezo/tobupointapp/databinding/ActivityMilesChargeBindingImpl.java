/*
 * Supplies the concrete binding for activity_miles_charge: it finds each view with an id in one
 * pass and hands the views to the abstract parent's constructor. The static table links each view
 * id to a slot in the array that mapBindings fills; slot 0 is the root CoordinatorLayout. The
 * layout binds no variables or observable fields, so the rebind cycle has nothing to set.
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings just clears the
 * flag.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class ActivityMilesChargeBindingImpl extends ActivityMilesChargeBinding  {

    /**
     * Left null: the bottom bar include is not resolved through this table but wrapped by hand in
     * the constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are slot indexes in the bindings array, for
        // example R.id.tool_bar goes to slot 3, which later becomes toolBar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_navigation, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.miles_owned_layout, 5);
        sViewsWithIds.put(R.id.miles_owned_label, 6);
        sViewsWithIds.put(R.id.miles_owned_text, 7);
        sViewsWithIds.put(R.id.miles_owned_unit, 8);
        sViewsWithIds.put(R.id.down_arrow_image, 9);
        sViewsWithIds.put(R.id.charge_description_text, 10);
        sViewsWithIds.put(R.id.charge_tobupo_layout, 11);
        sViewsWithIds.put(R.id.tobu_logo_image, 12);
        sViewsWithIds.put(R.id.tobu_rate_description_text, 13);
        sViewsWithIds.put(R.id.exchange_example_text, 14);
        sViewsWithIds.put(R.id.tobu_point_miles_input_edit, 15);
        sViewsWithIds.put(R.id.tobu_charge_button, 16);
        sViewsWithIds.put(R.id.start_pasmo_layout, 17);
        sViewsWithIds.put(R.id.start_pasmo_button, 18);
        sViewsWithIds.put(R.id.charge_pasmo_layout, 19);
        sViewsWithIds.put(R.id.pasmo_logo_image, 20);
        sViewsWithIds.put(R.id.textView4, 21);
        sViewsWithIds.put(R.id.pasmo_rate_description_text, 22);
        sViewsWithIds.put(R.id.mile_attention_text1, 23);
        sViewsWithIds.put(R.id.mile_attention_text2, 24);
        sViewsWithIds.put(R.id.pasmo_miles_input_edit, 25);
        sViewsWithIds.put(R.id.pasmo_exchange_checkbox, 26);
        sViewsWithIds.put(R.id.pasmo_charge_button, 27);
        sViewsWithIds.put(R.id.pasmo_attention_text, 28);
        sViewsWithIds.put(R.id.progress_layout, 29);
    }
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Starts at -1L, with every bit set, so the binding reports pending work until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public ActivityMilesChargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 30 covers the root in slot 0 plus the 29 mapped ids in slots 1 to 29; a smaller
        // number would leave no room for the highest index, 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityMilesChargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields, which matches onFieldChange never reacting. Each cast
        // reads the slot listed in sViewsWithIds, so changing an index in one place means changing
        // it in the other. The bottom bar in slot 1 is wrapped with
        // CustomLayoutBottomBarBinding.bind only when that slot holds a view; otherwise null is
        // passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , bindings[1] != null ? jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding.bind((android.view.View) bindings[1]) : null
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageButton) bindings[27]
            , (android.widget.CheckBox) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.ImageButton) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[21]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            );
        // Slot 0 is the layout's root view, which is not listed in sViewsWithIds.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag that the view carried in the layout, since the view has already been
        // mapped by the time this runs.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty so the first pass of the rebind cycle runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one dirty bit is used, because there are no variables to track one by one.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set, including the starting -1L, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing, since the layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can lead to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so after this hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
