/*
 * Binds one train row. setTrainOperation or setVariable stores a TrainOperation, sets bit 0x1 and
 * requests a rebind. executeBindings then takes the destination name and time from the operation
 * and hands them, along with the operation itself, to the station view setters. Bit 0x2, set by
 * invalidateAll at the end of the constructor, forces the first pass and is the only trigger for
 * enabling marquee on the destination text. The constructor maps the tree into a five-slot array
 * and passes four text views to LayoutItemTrainBinding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class LayoutItemTrainBindingImpl extends LayoutItemTrainBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // tv_next_train has no expression, so it is found by id in slot 4 and its tag is left
        // alone; slots 1 to 3 are the bound text views.
        sViewsWithIds.put(R.id.tv_next_train, 4);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutItemTrainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the highest index, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutItemTrainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: destination is slot 3, next train 4, time 2 and
        // type 1.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDestination.setTag(null);
        this.tvTimeTrain.setTag(null);
        this.tvTrainType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone satisfies both masks tested in executeBindings, 0x3 and 0x2.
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
        // 26 is the only id handled; any other id returns false and leaves the binding unchanged.
        if (26 == variableId) {
            setTrainOperation((jp.co.galrezo.ui.top.station.TrainOperation) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTrainOperation(@Nullable jp.co.galrezo.ui.top.station.TrainOperation TrainOperation) {
        this.mTrainOperation = TrainOperation;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock shared with the setter, so an update
            // made during the pass schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        jp.co.galrezo.ui.top.station.TrainOperation trainOperation = mTrainOperation;
        java.lang.String destinationName = null;
        java.lang.String timeString = null;
        jp.co.galrezo.ui.top.station.Destination destination = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null operation or a null destination leaves destinationName and timeString
                // null; those nulls, and a null operation, still go to the setters below.
                if (trainOperation != null) {
                    // read trainOperation.destination
                    destination = trainOperation.getDestination();
                    // read trainOperation.time
                    timeString = trainOperation.getTime();
                }


                if (destination != null) {
                    // read trainOperation.destination.name
                    destinationName = destination.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            jp.co.galrezo.ui.top.station.StationExtsKt.setDestinationStation(this.tvDestination, destinationName);
            jp.co.galrezo.ui.top.station.StationExtsKt.setArriveTrainTime(this.tvTimeTrain, timeString);
            // Receives the whole operation rather than one of its fields.
            jp.co.galrezo.ui.top.station.StationExtsKt.setTrainTypeColor(this.tvTrainType, trainOperation);
        }
        // Only invalidateAll sets 0x2, so this runs on the first pass and not on each new
        // operation.
        if ((dirtyFlags & 0x2L) != 0) {
            jp.co.galrezo.extension.ExtensionKt.enableMarquee(this.tvDestination, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is nothing to react to.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): trainOperation
    flag mapping end*/
}
