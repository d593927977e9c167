/*
 * Implements the schedule-error binding with a bitmask of pending changes that drives one
 * visibility. The show-flag setter sets bit 0x1 and the schedule setter sets 0x2, and each
 * notifies with its variable id and requests a rebind; invalidateAll sets 0x4. executeBindings
 * takes and clears the mask under the lock. When any of the three bits is set, lnNoStation is
 * visible only if the schedule is MyStationScheduleState.Error and the flag unboxes to true, and
 * is GONE otherwise. The refresh views are only held as references and are never bound here.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.MyStationScheduleState;

public class LayoutHomeTrainScheduleErrorBindingImpl extends LayoutHomeTrainScheduleErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_reflash, 1);
        // The text view takes index 1 and the refresh button index 2; index 0 is cast to
        // ConstraintLayout in the constructor, giving the array size 3 passed to mapBindings.
        sViewsWithIds.put(R.id.btn_reflash, 2);
    }
    /**
     * Replaced by 0x4 through the constructor's invalidateAll before the first pass.
     */
    private long mDirtyFlags = -1L;

    public LayoutHomeTrainScheduleErrorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHomeTrainScheduleErrorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Removes the lookup tag from the panel once mapBindings has matched it.
        this.lnNoStation.setTag(null);
        setRootTag(root);
        // Guarantees an initial pass, so the panel starts GONE while both values are null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because every check in executeBindings uses the combined
                // mask 0x7.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction or any setter call until a pass clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 17 and 20 return false and change nothing; a value of the wrong type for
        // either id fails at the cast.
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
            // Setting the bit under the lock means a change arriving after a pass has taken the
            // mask is kept for the following pass.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id as the matching branch in setVariable, then schedules a pass instead of
        // updating the view directly.
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setMyStationSchedule(@Nullable MyStationScheduleState MyStationSchedule) {
        this.mMyStationSchedule = MyStationSchedule;
        synchronized(this) {
            // The schedule owns bit 0x2; like the flag, any change to it makes the next pass
            // recompute the visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the mask atomically, then copies both fields into locals for a
        // consistent pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isShowMyStationSchedule = mIsShowMyStationSchedule;
        jp.co.galrezo.ui.top.station.MyStationScheduleState myStationSchedule = mMyStationSchedule;
        boolean myStationScheduleError = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule = false;
        int myStationScheduleErrorViewGONE = 0;

        // Any of bits 0x1, 0x2 or 0x4 triggers the full check, so changing the flag alone still
        // re-tests the schedule type.
        if ((dirtyFlags & 0x7L) != 0) {
            // A null schedule fails instanceof and is handled like a non-error state.
            myStationScheduleError = (myStationSchedule) instanceof jp.co.galrezo.ui.top.station.MyStationScheduleState.Error;
            if ((dirtyFlags & 0x7L) != 0) {
                if(myStationScheduleError) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }

        if ((dirtyFlags & 0x40L) != 0) {
            // The flag is read only on the Error branch; safeUnbox makes a null flag false.
            androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule = androidx.databinding.ViewDataBinding.safeUnbox(isShowMyStationSchedule);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Shown only when the state is Error and the flag is set
            if (!myStationScheduleError) {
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
            // Worked cases: Error with true keeps 0 (VISIBLE); Error with false or null, or any
            // non-Error state, yields GONE.
            if (!androidxDatabindingViewDataBindingSafeUnboxIsShowMyStationSchedule) {
                myStationScheduleErrorViewGONE = View.GONE;
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Skipped when no tracked bit was set, leaving the current visibility unchanged.
            this.lnNoStation.setVisibility(myStationScheduleErrorViewGONE);
        }
    }
}
