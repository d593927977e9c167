/*
 * Concrete binding for the barcode station top layout. A static table gives 34 view ids their
 * slots, 1 to 34, in a 35-entry array. The public constructor has mapBindings fill that array from
 * the inflated root, with slot 0 holding the root ConstraintLayout. The private constructor then
 * casts each slot and hands it to the abstract parent. No variables or observed fields are
 * declared, so the rebinding methods do nothing beyond setting, testing or clearing the dirty
 * flags.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class ActivityBarcodeStationTopBindingImpl extends ActivityBarcodeStationTopBinding  {

    /**
     * Null because this layout has no included layouts. It is passed to mapBindings as such.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view ids and values are the slot where mapBindings stores that view. Slots
        // start at 1 because slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layout_barcode, 1);
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.ln_notification, 4);
        sViewsWithIds.put(R.id.tv_notification, 5);
        sViewsWithIds.put(R.id.img_arrow, 6);
        sViewsWithIds.put(R.id.cardview, 7);
        sViewsWithIds.put(R.id.view_barcode, 8);
        sViewsWithIds.put(R.id.rlt_switch, 9);
        sViewsWithIds.put(R.id.view_image, 10);
        sViewsWithIds.put(R.id.img_collection_card, 11);
        sViewsWithIds.put(R.id.img_reflash, 12);
        sViewsWithIds.put(R.id.tv_time_count, 13);
        sViewsWithIds.put(R.id.view_point, 14);
        sViewsWithIds.put(R.id.btn_restriction_point, 15);
        sViewsWithIds.put(R.id.rlt_point, 16);
        sViewsWithIds.put(R.id.tv_point, 17);
        sViewsWithIds.put(R.id.tv_unit_point, 18);
        sViewsWithIds.put(R.id.view, 19);
        sViewsWithIds.put(R.id.btn_restriction_mile, 20);
        sViewsWithIds.put(R.id.rlt_mile, 21);
        sViewsWithIds.put(R.id.tv_mile, 22);
        sViewsWithIds.put(R.id.tv_unit_mile, 23);
        sViewsWithIds.put(R.id.layout_img_barcode, 24);
        sViewsWithIds.put(R.id.img_barcode, 25);
        sViewsWithIds.put(R.id.btn_restriction_barcode, 26);
        sViewsWithIds.put(R.id.view_station, 27);
        sViewsWithIds.put(R.id.point_expiration, 28);
        sViewsWithIds.put(R.id.tv_passmo_register, 29);
        sViewsWithIds.put(R.id.tv_title_coupon, 30);
        sViewsWithIds.put(R.id.tv_seemore_coupon, 31);
        sViewsWithIds.put(R.id.img_arrow_coupon, 32);
        sViewsWithIds.put(R.id.rcv_coupon_list, 33);
        sViewsWithIds.put(R.id.btn_restriction_qupon, 34);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityBarcodeStationTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the array length: the root in slot 0 plus the 34 mapped ids. Adding a view needs
        // both a new table entry and a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityBarcodeStationTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast from the slot its id was given in the table, in the parent's
        // parameter order. For example, btnRestrictionBarcode comes from bindings[26] because
        // R.id.btn_restriction_barcode maps to 26. localFieldCount is 0 because nothing is
        // observed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[34]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[18]
            , (android.view.View) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            );
        // Slot 0 is the layout root. The table gives it no id entry, and it is kept only here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root's tag is cleared first, and setRootTag then records this binding on the root
        // view.
        setRootTag(root);
        // Sets the single dirty bit and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding ever sets. There are no variables that would
                // need bits of their own.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones start value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no variables declared, every id is reported as set. Callers get true even for an id
        // this layout never uses.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole update. There are no expressions to evaluate, so the
            // views keep whatever the layout gave them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
