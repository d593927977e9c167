/*
 * Implements the no-schedule binding by keeping a bitmask of pending changes and recomputing one
 * visibility from it. Each setter stores its value, sets its own bit (0x1 for the show flag, 0x2
 * for the schedule), calls notifyPropertyChanged and requests a rebind; invalidateAll sets 0x4.
 * executeBindings later takes and clears the mask under the lock. If any of those three bits is
 * set, it shows lnNoStation only when the schedule is MyStationScheduleState.NoSchedule and the
 * flag unboxes to true, and otherwise sets it GONE. setVariable routes ids 17 and 20 to the two
 * setters.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.MyStationScheduleState;

public class LayoutHomeTrainNoScheduleBindingImpl extends LayoutHomeTrainNoScheduleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the button is resolved by id, at index 1 of the bindings array; index 0 is the
        // entry the constructor casts to LinearLayout, which makes the array size 2.
        sViewsWithIds.put(R.id.btn_intent_regist_station, 1);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x4 before
     * any binding pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeTrainNoScheduleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private LayoutHomeTrainNoScheduleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag on lnNoStation now that mapBindings has resolved it.
        this.lnNoStation.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass sets the visibility even if no variable is
        // ever set; with both values null it resolves to GONE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, because executeBindings tests the three low bits
                // together with mask 0x7, so 0x4 alone forces a full recompute.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero mask counts as pending until executeBindings zeroes it, including the
        // initial mask set in the constructor.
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
        // Unknown ids return false so the caller can tell this layout has no such variable; a
        // value of the wrong type for 17 or 20 throws ClassCastException at the cast.
        if (17 == variableId) {
            setIsShowMyStationSchedule((Boolean) variable);
        }
        else if (20 == variableId) {
            setMyStationSchedule((jp.co.galrezo.ui.top.station.MyStationScheduleState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowMyStationSchedule(@Nullable Boolean IsShowMyStationSchedule) {
        this.mIsShowMyStationSchedule = IsShowMyStationSchedule;
        synchronized(this) {
            // A bit set after executeBindings has taken the mask stays set and is picked up by the
            // next pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies with the same id that setVariable uses for this setter, then schedules a pass
        // instead of touching the view directly.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMyStationSchedule(@Nullable MyStationScheduleState MyStationSchedule) {
        this.mMyStationSchedule = MyStationSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        // Same order as the flag setter: store the value, set bit 0x2, notify with id 20, then
        // request a rebind.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the mask in one locked step, then copies both fields into locals so the
        // pass works from one snapshot.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowMyStationSchedule = mIsShowMyStationSchedule;
        jp.co.galrezo.ui.top.station.MyStationScheduleState myStationSchedule = mMyStationSchedule;
        boolean myStationScheduleNoSchedule = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule = false;
        int myStationScheduleNoScheduleViewGONE = 0;

        // All three tracked bits share mask 0x7, so any single change re-evaluates both inputs;
        // setting only the flag (0x1) still re-tests the schedule.
        if ((dirtyFlags & 0x7L) != 0) {
            // instanceof is false for null, so a missing schedule is handled like any state other
            // than NoSchedule.
            myStationScheduleNoSchedule = (myStationSchedule) instanceof jp.co.galrezo.ui.top.station.MyStationScheduleState.NoSchedule;
            if ((dirtyFlags & 0x7L) != 0) {
                if(myStationScheduleNoSchedule) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        // The flag is unboxed only on the NoSchedule branch, and safeUnbox turns a null Boolean
        // into false.
        if ((dirtyFlags & 0x40L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule = androidx.databinding.ViewDataBinding.safeUnbox(isShowMyStationSchedule);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Shown only when the state is NoSchedule and the flag is set
            if (!myStationScheduleNoSchedule) {
                androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule = false;
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Worked cases: NoSchedule with true leaves 0, which is View.VISIBLE; NoSchedule with
            // false or null, or any other state, gives GONE.
            if (!androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule) {
                myStationScheduleNoScheduleViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Visibility is written only when a tracked bit was set, so a pass with an empty mask
            // leaves the view as it was.
            this.lnNoStation.setVisibility(myStationScheduleNoScheduleViewGONE);
        }
    }
}
