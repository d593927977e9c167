/*
 * Concrete entry-row binding that copies one PointHistory into eight text views. setPointHistory
 * stores the entry, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings snapshots and clears the flags under the lock, reads shop name, ptShukeiKbn and
 * reasonOperation from the entry once, then hands them or the whole entry to the helpers in
 * BindingUtilKt and PointHistoryExtsKt and to the library's TextViewBindingAdapter. Marquee setup
 * runs only on a full invalidation, while the text and colour updates run on either bit.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.model.PointHistory;

public class RowdataPointHistoryItemBindingImpl extends RowdataPointHistoryItemBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RowdataPointHistoryItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a nine-slot array: the root at 0, shopName at 1 and the remaining text
        // views at 2 to 8, in the order the constructor unpacks them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowdataPointHistoryItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag on each bound view now that the view is held in a field.
        this.pointText.setTag(null);
        this.pointUnit.setTag(null);
        this.reasonOperation1.setTag(null);
        this.reasonOperation2.setTag(null);
        this.reasonOperation3.setTag(null);
        this.reasonOperation4.setTag(null);
        this.reasonOperation5.setTag(null);
        this.shopName.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2 so the first pass both enables the marquee and fills every text
        // view.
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
        // Only variable id 22 maps to setPointHistory; any other id reports false.
        if (22 == variableId) {
            setPointHistory((jp.co.galrezo.model.PointHistory) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPointHistory(@Nullable PointHistory PointHistory) {
        this.mPointHistory = PointHistory;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 22, then schedules the rebind that applies the new entry.
        notifyPropertyChanged(22);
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
            // Taking and zeroing the flags in one locked step lets a setPointHistory call made
            // during this pass queue a fresh rebind rather than being cleared.
            mDirtyFlags = 0;
        }
        jp.co.galrezo.model.PointHistory pointHistory = mPointHistory;
        // These locals stay null when the entry is null, so the string helpers below then receive
        // null; the helpers that take the whole entry also get null.
        java.lang.String pointHistoryShopName = null;
        java.lang.String pointHistoryPtShukeiKbn = null;
        java.lang.String pointHistoryReasonOperation = null;

        // Example: setPointHistory alone leaves the flags at 0x1; 0x1 & 0x3 is nonzero, so the
        // fields are read, but 0x1 & 0x2 is zero, so the marquee step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {



                if (pointHistory != null) {
                    // read pointHistory.shopName
                    pointHistoryShopName = pointHistory.getShopName();
                    // read pointHistory.ptShukeiKbn
                    pointHistoryPtShukeiKbn = pointHistory.getPtShukeiKbn();
                    // read pointHistory.reasonOperation
                    pointHistoryReasonOperation = pointHistory.getReasonOperation();
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Runs only when bit 0x2 is set, that is after invalidateAll, because the marquee
            // setting does not depend on the entry.
            jp.co.galrezo.extension.ExtensionKt.enableMarquee(this.pointText, true);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // pointText and pointUnit both receive setHistoryColor with the same entry;
            // setPointFormatted and setUnitText then write the amount and unit text.
            jp.co.galrezo.util.BindingUtilKt.setHistoryColor(this.pointText, pointHistory);
            jp.co.galrezo.util.BindingUtilKt.setPointFormatted(this.pointText, pointHistory);
            jp.co.galrezo.util.BindingUtilKt.setHistoryColor(this.pointUnit, pointHistory);
            jp.co.galrezo.util.BindingUtilKt.setUnitText(this.pointUnit, pointHistory);
            // reasonOperation1 and reasonOperation2 both derive from reasonOperation, label 3 from
            // ptShukeiKbn, and labels 4 and 5 from the whole entry.
            jp.co.galrezo.ui.PointHistoryExtsKt.setPointOperation(this.reasonOperation1, pointHistoryReasonOperation);
            jp.co.galrezo.ui.PointHistoryExtsKt.setPointOperationExtra(this.reasonOperation2, pointHistoryReasonOperation);
            jp.co.galrezo.ui.PointHistoryExtsKt.setPointOperationSum(this.reasonOperation3, pointHistoryPtShukeiKbn);
            jp.co.galrezo.ui.PointHistoryExtsKt.setPointOperationTobuCard(this.reasonOperation4, pointHistory);
            jp.co.galrezo.ui.PointHistoryExtsKt.setPointOperationPasmo(this.reasonOperation5, pointHistory);
            // shopName is the only view set straight from the raw string through the library
            // adapter.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.shopName, pointHistoryShopName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
