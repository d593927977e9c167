/*
 * Concrete binding for the countdown coupon detail dialog that finds each view of the layout once
 * and keeps it in the fields declared by CountdownCouponDetailDialogBinding. The public
 * constructor asks mapBindings to walk the root and fill an Object array, using sViewsWithIds to
 * put each view with an ID into its slot. The private constructor then casts those slots into the
 * superclass fields. No variables or expressions are bound, so the dirty-flag methods only track
 * whether a scheduled rebind has run: invalidateAll sets the flag and executeBindings clears it.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import jp.co.galrezo.tobupointapp.R;

public class CountdownCouponDetailDialogBindingImpl extends CountdownCouponDetailDialogBinding {

    /**
     * Null means the layout has no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its index in the bindings array; index 0 is left for the root, which
     * mapBindings places itself.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.dialog_header_common_coupon, 1);
        sViewsWithIds.put(R.id.dialog_common_coupon_close_button, 2);
        sViewsWithIds.put(R.id.common_coupon_detail_dialog_title, 3);
        sViewsWithIds.put(R.id.scroll_view, 4);
        sViewsWithIds.put(R.id.container_barcode, 5);
        sViewsWithIds.put(R.id.layout_coupon_remain, 6);
        sViewsWithIds.put(R.id.layout_top_cell, 7);
        sViewsWithIds.put(R.id.text_coupon_remain_info, 8);
        sViewsWithIds.put(R.id.text_coupon_remain_date, 9);
        sViewsWithIds.put(R.id.layout_layout_bottom_cell, 10);
        sViewsWithIds.put(R.id.text_remain, 11);
        sViewsWithIds.put(R.id.common_coupon_barcode_image, 12);
        sViewsWithIds.put(R.id.dialog_common_coupon_image, 13);
        sViewsWithIds.put(R.id.dialog_inactive_image, 14);
        sViewsWithIds.put(R.id.dialog_image_load_progress, 15);
        sViewsWithIds.put(R.id.dialog_item_cover_frame, 16);
        sViewsWithIds.put(R.id.common_coupon_individual_icon, 17);
        sViewsWithIds.put(R.id.textview_coupon_before_start, 18);
        sViewsWithIds.put(R.id.textview_barcode_warning, 19);
        sViewsWithIds.put(R.id.dialog_common_coupon_title, 20);
        sViewsWithIds.put(R.id.dialog_common_coupon_download_count, 21);
        sViewsWithIds.put(R.id.dialog_common_coupon_close_date, 22);
        sViewsWithIds.put(R.id.dialog_common_coupon_text, 23);
        sViewsWithIds.put(R.id.dialog_common_coupon_outline, 24);
        sViewsWithIds.put(R.id.common_coupon_detail_dialog_inner_border, 25);
        sViewsWithIds.put(R.id.dialog_common_coupon_notice_title, 26);
        sViewsWithIds.put(R.id.dialog_common_coupon_notice, 27);
        sViewsWithIds.put(R.id.common_coupon_url, 28);
        sViewsWithIds.put(R.id.dialog_common_coupon_category_name, 29);
        sViewsWithIds.put(R.id.exchange_after_imageView, 30);
        sViewsWithIds.put(R.id.guideline, 31);
        sViewsWithIds.put(R.id.finished_time, 32);
        sViewsWithIds.put(R.id.dialog_footer_border, 33);
        sViewsWithIds.put(R.id.dialog_footer_common_coupon, 34);
        sViewsWithIds.put(R.id.button_download_and_exchange, 35);
        sViewsWithIds.put(R.id.button_back, 36);
    }

    public CountdownCouponDetailDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array size: the 36 mapped slots, 1 to 36, plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private CountdownCouponDetailDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order:
        // buttonBack comes first and reads slot 36, and dialogBaseLinearlayout reads slot 0, the
        // root. The 0 after root means no observable fields.
        super(bindingComponent, root, 0
            , (AppCompatButton) bindings[36]
            , (AppCompatButton) bindings[35]
            , (ImageView) bindings[12]
            , (View) bindings[25]
            , (TextView) bindings[3]
            , (ImageView) bindings[17]
            , (TextView) bindings[28]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[29]
            , (ImageButton) bindings[2]
            , (TextView) bindings[22]
            , (TextView) bindings[21]
            , (ImageView) bindings[13]
            , (TextView) bindings[27]
            , (TextView) bindings[26]
            , (TextView) bindings[24]
            , (TextView) bindings[23]
            , (TextView) bindings[20]
            , (View) bindings[33]
            , (ConstraintLayout) bindings[34]
            , (ConstraintLayout) bindings[1]
            , (ProgressBar) bindings[15]
            , (ImageView) bindings[14]
            , (FrameLayout) bindings[16]
            , (ImageView) bindings[30]
            , (TextView) bindings[32]
            , (Guideline) bindings[31]
            , (RelativeLayout) bindings[6]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (ScrollView) bindings[4]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[19]
            , (TextView) bindings[18]
            );
        // Clears the tag the root carried from the layout before setRootTag below links this
        // binding to the root.
        this.dialogBaseLinearlayout.setTag(null);
        // Links the root view to this binding so that DataBindingUtil.getBinding on that view
        // returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with 0x1; any nonzero value makes
                // hasPendingBindings report true until executeBindings resets it to 0.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later pass instead of running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock as the writes in invalidateAll and executeBindings, so the
            // long value is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No value is stored, and true is returned for any variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With 0 local fields nothing is observed, so no field change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the pass only marks the binding clean.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
