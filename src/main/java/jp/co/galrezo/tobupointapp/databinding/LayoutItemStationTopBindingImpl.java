/*
 * Binds the station top card layout from five variables: a next-train flag, a down-schedule flag,
 * a bus-info flag, a disaster-evacuation flag and a TrainSchedule. Each variable arrives through
 * its setter or setVariable, which stores the value, sets that variable's own bit in mDirtyFlags
 * and requests a rebind. executeBindings takes and clears those bits under the lock. It then
 * computes visibilities, tab styling and text only for the groups whose bit, or the invalidateAll
 * bit 0x20, is set, and writes them to the views in a second pass. The constructor maps the
 * inflated tree into a 17-slot array, passes the slots to the superclass as named fields and ends
 * with invalidateAll, so the first pass applies every group.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class LayoutItemStationTopBindingImpl extends LayoutItemStationTopBinding
     {

    /**
     * No included layouts, so null is passed to mapBindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views reached by id, slots 12 to 16
        // here; the lower slots hold views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_reflash, 12);
        sViewsWithIds.put(R.id.btn_reflash, 13);
        sViewsWithIds.put(R.id.ln_arrivals_destination, 14);
        sViewsWithIds.put(R.id.ln_train_layout, 15);
        sViewsWithIds.put(R.id.ln_train_schedule, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Unnamed view in slot 6; its visibility follows isHaveNextTrain, using GONE rather than
     * INVISIBLE.
     */
    @NonNull
    private final android.view.View mboundView6;
    /**
     * Unnamed text view in slot 8; it is visible only when isHaveNextTrain is false or null.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;

    public LayoutItemStationTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the slot count: the highest index used, 16, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private LayoutItemStationTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable local fields; none are watched, which is why
        // onFieldChange returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // Each view that has a binding expression gets its tag cleared once it sits in a field;
        // views reached only by id, in slots 12 to 16, keep theirs.
        this.lnBusInfo.setTag(null);
        this.lnDisasterEvacuationInfo.setTag(null);
        this.lnTrainPosition.setTag(null);
        // The root and the unnamed views in slots 6 and 8 are kept here because the superclass has
        // no fields for them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.rltTrain.setTag(null);
        this.tvDownOperations.setTag(null);
        this.tvNameStation.setTag(null);
        this.tvRoute.setTag(null);
        this.tvStation.setTag(null);
        this.tvUpOperations.setTag(null);
        // Stores this binding on the root view so the binding can be found from the view.
        setRootTag(root);
        // Must come last: it sets the 0x20 bit so the first executeBindings runs every group,
        // including the marquee step that only that bit triggers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone covers every group, since each mask tested
                // in executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, from a setter or from invalidateAll, counts as a pending binding.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches by variable id to the typed setter; a wrongly typed object fails the cast
        // with ClassCastException, and an unknown id returns false without touching state.
        boolean variableSet = true;
        if (5 == variableId) {
            setIsHaveNextTrain((java.lang.Boolean) variable);
        }
        else if (16 == variableId) {
            setIsShowDownSchedule((java.lang.Boolean) variable);
        }
        else if (14 == variableId) {
            setIsShowBusInfo((java.lang.Boolean) variable);
        }
        else if (15 == variableId) {
            setIsShowDisasterEvacuationInfo((java.lang.Boolean) variable);
        }
        else if (23 == variableId) {
            setSchedule((jp.co.galrezo.ui.top.station.TrainSchedule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHaveNextTrain(@Nullable java.lang.Boolean IsHaveNextTrain) {
        // The value is stored before the bit is set, and the bit is set under the same lock that
        // executeBindings uses to take and clear it, so the next pass reads the new value.
        this.mIsHaveNextTrain = IsHaveNextTrain;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Fires the change for the same id that setVariable maps to this setter, then schedules a
        // pass; the setters below follow the same steps with their own bit and id.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setIsShowDownSchedule(@Nullable java.lang.Boolean IsShowDownSchedule) {
        this.mIsShowDownSchedule = IsShowDownSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    public void setIsShowBusInfo(@Nullable java.lang.Boolean IsShowBusInfo) {
        this.mIsShowBusInfo = IsShowBusInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setIsShowDisasterEvacuationInfo(@Nullable java.lang.Boolean IsShowDisasterEvacuationInfo) {
        this.mIsShowDisasterEvacuationInfo = IsShowDisasterEvacuationInfo;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }
    @Override
    public void setSchedule(@Nullable jp.co.galrezo.ui.top.station.TrainSchedule Schedule) {
        this.mSchedule = Schedule;
        synchronized(this) {
            // Bit 0x10 drives all schedule text and the train position, tested as mask 0x30 in
            // executeBindings.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared in one locked step; a setter that runs during this
            // pass sets its bit again and schedules another pass, so the update is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean isHaveNextTrain = mIsHaveNextTrain;
        java.lang.Boolean isShowDownSchedule = mIsShowDownSchedule;
        java.lang.Boolean isShowBusInfo = mIsShowBusInfo;
        java.lang.Boolean isShowDisasterEvacuationInfo = mIsShowDisasterEvacuationInfo;
        jp.co.galrezo.ui.top.station.TrainSchedule schedule = mSchedule;
        // A default is used only when its group's bit is clear, and then the matching write below
        // is skipped as well, so a default never reaches a view.
        int isHaveNextTrainVisibleGone = 0;
        int isHaveNextTrainInvisibleVisible = 0;
        int isHaveNextTrainVisibleInvisible = 0;
        android.graphics.drawable.Drawable tvDownOperationsBackground = null;
        android.graphics.drawable.Drawable tvUpOperationsBackground = null;
        int tvDownOperationsTextColor = 0;
        int tvUpOperationsTextColor = 0;
        int isShowBusInfoVisibleInvisible = 0;
        int isShowDisasterEvacuationInfoVisibleInvisible = 0;
        jp.co.galrezo.ui.top.station.ScheduleDirection scheduleDirection = null;
        jp.co.galrezo.ui.top.station.Line scheduleLine = null;
        java.lang.String scheduleStationNumber = null;
        java.lang.String scheduleStationName = null;
        java.lang.String scheduleLineName = null;
        java.lang.String scheduleUp = null;
        java.lang.String scheduleDown = null;
        java.lang.String scheduleLineColor = null;

        // Mask 0x21 is this flag's bit plus the invalidateAll bit; 0x22, 0x24, 0x28 and 0x30 below
        // pair the other variables with 0x20 in the same way.
        if ((dirtyFlags & 0x21L) != 0) {
            // a null flag counts as false
            boolean isHaveNextTrainValue = androidx.databinding.ViewDataBinding.safeUnbox(isHaveNextTrain);
            if ((dirtyFlags & 0x21L) != 0) {
                if (isHaveNextTrainValue) {
                    dirtyFlags |= 0x200L | 0x8000L | 0x800000L;
                } else {
                    dirtyFlags |= 0x100L | 0x4000L | 0x400000L;
                }
            }
            // Example: true gives VISIBLE, INVISIBLE, VISIBLE for mboundView6, mboundView8 and
            // rltTrain; false or null gives GONE, VISIBLE, INVISIBLE, so mboundView8 shows only
            // while the other two are hidden.
            isHaveNextTrainVisibleGone = isHaveNextTrainValue ? View.VISIBLE : View.GONE;
            isHaveNextTrainInvisibleVisible = isHaveNextTrainValue ? View.INVISIBLE : View.VISIBLE;
            isHaveNextTrainVisibleInvisible = isHaveNextTrainValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x22L) != 0) {
            boolean isShowDownScheduleValue = androidx.databinding.ViewDataBinding.safeUnbox(isShowDownSchedule);
            if ((dirtyFlags & 0x22L) != 0) {
                if (isShowDownScheduleValue) {
                    dirtyFlags |= 0x800L | 0x2000L | 0x20000L | 0x80000L;
                } else {
                    dirtyFlags |= 0x400L | 0x1000L | 0x10000L | 0x40000L;
                }
            }
            // The two tabs swap styles: with true, the down tab gets bg_textview_destination and
            // white text and the up tab gets bg_tv_destination_unselected and black text; false or
            // null reverses both.
            tvDownOperationsBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvDownOperations.getContext(), isShowDownScheduleValue ? R.drawable.bg_textview_destination : R.drawable.bg_tv_destination_unselected);
            tvUpOperationsTextColor = getColorFromResource(this.tvUpOperations, isShowDownScheduleValue ? R.color.black : R.color.white);
            tvDownOperationsTextColor = getColorFromResource(this.tvDownOperations, isShowDownScheduleValue ? R.color.white : R.color.black);
            tvUpOperationsBackground = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.tvUpOperations.getContext(), isShowDownScheduleValue ? R.drawable.bg_tv_destination_unselected : R.drawable.bg_textview_destination);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            boolean isShowBusInfoValue = androidx.databinding.ViewDataBinding.safeUnbox(isShowBusInfo);
            if ((dirtyFlags & 0x24L) != 0) {
                dirtyFlags |= isShowBusInfoValue ? 0x80L : 0x40L;
            }
            // False or null makes the bus block INVISIBLE, so it keeps its layout space.
            isShowBusInfoVisibleInvisible = isShowBusInfoValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            boolean isShowDisasterEvacuationInfoValue = androidx.databinding.ViewDataBinding.safeUnbox(isShowDisasterEvacuationInfo);
            if ((dirtyFlags & 0x28L) != 0) {
                dirtyFlags |= isShowDisasterEvacuationInfoValue ? 0x200000L : 0x100000L;
            }
            isShowDisasterEvacuationInfoVisibleInvisible = isShowDisasterEvacuationInfoValue ? View.VISIBLE : View.INVISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {



                // With a null schedule every derived string stays null; a null direction leaves up
                // and down null and a null line leaves the colour null, and these nulls are still
                // passed to the view setters below.
                if (schedule != null) {
                    // read schedule.direction
                    scheduleDirection = schedule.getDirection();
                    // read schedule.line
                    scheduleLine = schedule.getLine();
                    // read schedule.stationNumber
                    scheduleStationNumber = schedule.getStationNumber();
                    // read schedule.stationName
                    scheduleStationName = schedule.getStationName();
                    // read schedule.lineName
                    scheduleLineName = schedule.getLineName();
                }


                if (scheduleDirection != null) {
                    // read schedule.direction.up
                    scheduleUp = scheduleDirection.getUp();
                    // read schedule.direction.down
                    scheduleDown = scheduleDirection.getDown();
                }
                if (scheduleLine != null) {
                    // read schedule.line.color
                    scheduleLineColor = scheduleLine.getColor();
                }
        }
        // Second pass: only groups whose mask matched are written, so a lone setSchedule leaves
        // visibility and tab styling unchanged.
        if ((dirtyFlags & 0x24L) != 0) {
            this.lnBusInfo.setVisibility(isShowBusInfoVisibleInvisible);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            this.lnDisasterEvacuationInfo.setVisibility(isShowDisasterEvacuationInfoVisibleInvisible);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Receives the whole schedule, null included, rather than one of the extracted fields.
            jp.co.galrezo.ui.top.station.StationExtsKt.showTrainPosition(this.lnTrainPosition, schedule);
            jp.co.galrezo.ui.top.station.StationExtsKt.setDestinationStationDown(this.tvDownOperations, scheduleDown);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNameStation, scheduleStationName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRoute, scheduleLineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStation, scheduleStationNumber);
            // tvStation takes both the station number text and the line colour from the same
            // schedule.
            jp.co.galrezo.ui.top.station.StationExtsKt.setTrainLineColor(this.tvStation, scheduleLineColor);
            jp.co.galrezo.ui.top.station.StationExtsKt.setDestinationStationUp(this.tvUpOperations, scheduleUp);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            this.mboundView6.setVisibility(isHaveNextTrainVisibleGone);
            this.mboundView8.setVisibility(isHaveNextTrainInvisibleVisible);
            this.rltTrain.setVisibility(isHaveNextTrainVisibleInvisible);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvDownOperations, tvDownOperationsBackground);
            this.tvDownOperations.setTextColor(tvDownOperationsTextColor);
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.tvUpOperations, tvUpOperationsBackground);
            this.tvUpOperations.setTextColor(tvUpOperationsTextColor);
        }
        // Only the invalidateAll bit triggers this, so marquee is enabled on the first pass and
        // after later invalidateAll calls, not on ordinary setter updates.
        if ((dirtyFlags & 0x20L) != 0) {
            jp.co.galrezo.extension.ExtensionKt.enableMarquee(this.tvNameStation, true);
            jp.co.galrezo.extension.ExtensionKt.enableMarquee(this.tvRoute, true);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so there is never a change to react to.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): isHaveNextTrain
        flag 1 (0x2L): isShowDownSchedule
        flag 2 (0x4L): isShowBusInfo
        flag 3 (0x8L): isShowDisasterEvacuationInfo
        flag 4 (0x10L): schedule
        flag 5 (0x20L): all bindings (invalidateAll)
    flag mapping end*/
}
