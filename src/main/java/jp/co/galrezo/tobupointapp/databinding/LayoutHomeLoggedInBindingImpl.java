/*
 * Binds the logged-in home screen's views and its three included sub-layouts, and sets their
 * visibility, text and colour from five nullable variables: isHighLoad, isHighLoadCoupon,
 * isLoggedIn, isShowMyStationSchedule and myStationScheduleState. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits, computes values only for the groups whose bits are set, and writes them to the views. The
 * show flag and the schedule state are also passed on to the two train-schedule includes, and
 * those includes are then made to bind. Lifecycle owner, invalidation and pending checks are
 * passed on to all three includes as well.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class LayoutHomeLoggedInBindingImpl extends LayoutHomeLoggedInBinding  {

    /**
     * Tells mapBindings which container views hold included layouts and which binding slot each
     * included binding takes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 48 is the same slot count passed to mapBindings in the constructor. The container at
        // index 1 gets layout_top_function_section in slot 20. The container at index 2 gets the
        // no-schedule and schedule-error layouts in slots 18 and 19.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(48);
        sIncludes.setIncludes(1, 
            new String[] {"layout_top_function_section"},
            new int[] {20},
            new int[] {R.layout.layout_top_function_section});
        sIncludes.setIncludes(2, 
            new String[] {"layout_home_train_no_schedule", "layout_home_train_schedule_error"},
            new int[] {18, 19},
            new int[] {jp.co.galrezo.tobupointapp.R.layout.layout_home_train_no_schedule,
                jp.co.galrezo.tobupointapp.R.layout.layout_home_train_schedule_error});
        // Views that have an id but no binding expression get fixed slots 21 to 47 here, so the
        // constructor can read them out of the bindings array like the bound views at slots 0 to
        // 17.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ln_notification, 21);
        sViewsWithIds.put(R.id.tv_notification, 22);
        sViewsWithIds.put(R.id.img_arrow, 23);
        sViewsWithIds.put(R.id.cardview, 24);
        sViewsWithIds.put(R.id.tv_switch, 25);
        sViewsWithIds.put(R.id.switch_bar_code, 26);
        sViewsWithIds.put(R.id.view_image, 27);
        sViewsWithIds.put(R.id.img_collection_card, 28);
        sViewsWithIds.put(R.id.img_reflash, 29);
        sViewsWithIds.put(R.id.tv_time_count, 30);
        sViewsWithIds.put(R.id.view_point, 31);
        sViewsWithIds.put(R.id.clPoint, 32);
        sViewsWithIds.put(R.id.view, 33);
        sViewsWithIds.put(R.id.clMile, 34);
        sViewsWithIds.put(R.id.layout_img_barcode, 35);
        sViewsWithIds.put(R.id.ln_point_mile, 36);
        sViewsWithIds.put(R.id.error_network, 37);
        sViewsWithIds.put(R.id.point_expiration, 38);
        sViewsWithIds.put(R.id.mile_expiration, 39);
        sViewsWithIds.put(R.id.important_notice, 40);
        sViewsWithIds.put(R.id.tv_passmo_register, 41);
        sViewsWithIds.put(R.id.rcv_campaign_list, 42);
        sViewsWithIds.put(R.id.cst_view_coupon, 43);
        sViewsWithIds.put(R.id.view_coupon_title, 44);
        sViewsWithIds.put(R.id.tv_title_coupon, 45);
        sViewsWithIds.put(R.id.tv_seemore_coupon, 46);
        sViewsWithIds.put(R.id.img_arrow_coupon, 47);
    }
    /**
     * Root scroll view in slot 0. Its visibility follows isLoggedIn: VISIBLE when it is true, GONE
     * when it is false or null.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;

    /**
     * mapBindings walks the inflated root and fills a 48-slot array, which the private constructor
     * then casts slot by slot.
     */
    public LayoutHomeLoggedInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private LayoutHomeLoggedInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, which are the three included bindings
        // (local ids 0 to 2 in onFieldChange). The casts after it must follow the order of the
        // superclass constructor's parameters, so moving a slot here changes which field gets
        // which view.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (androidx.cardview.widget.CardView) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[43]
            , (android.widget.TextView) bindings[37]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[15]
            , (jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainNoScheduleBinding) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[36]
            , (jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainScheduleErrorBinding) bindings[19]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (jp.co.galrezo.tobupointapp.databinding.LayoutTopFunctionSectionBinding) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            );
        // Clears the binding tag that each bound view carried in the layout once mapBindings has
        // found the view, leaving the view tag free.
        this.btnRestrictionBarcode.setTag(null);
        this.btnRestrictionMile.setTag(null);
        this.btnRestrictionPoint.setTag(null);
        this.btnRestrictionQupon.setTag(null);
        this.imgBarcode.setTag(null);
        this.lnIndicator.setTag(null);
        // Registers the included binding as a child, so that a change in it is reported through
        // onFieldChange.
        setContainedBinding(this.lnNoStation);
        setContainedBinding(this.lnStationError);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rcvCouponList.setTag(null);
        this.rltSwitch.setTag(null);
        this.rvTrainSchedule.setTag(null);
        setContainedBinding(this.sectionFunction);
        this.tvMile.setTag(null);
        this.tvPoint.setTag(null);
        this.tvUnitMile.setTag(null);
        this.tvUnitPoint.setTag(null);
        this.viewBarcode.setTag(null);
        this.viewBarcodeContent.setTag(null);
        this.viewBarcodeTitle.setTag(null);
        // Stores this binding on the root view so that the library can look it up from the view
        // later.
        setRootTag(root);
        // Schedules the first full pass, so every view gets a value even before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x100 is part of every mask that executeBindings tests, so this one bit makes the next
        // pass refresh every group. It also replaces the all-ones starting value.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        // The included bindings keep their own dirty flags, so each one has to be invalidated on
        // its own.
        lnNoStation.invalidateAll();
        lnStationError.invalidateAll();
        sectionFunction.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers of mDirtyFlags. If this binding has nothing pending, each
        // include is asked in turn, so pending work anywhere below still counts.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (lnNoStation.hasPendingBindings()) {
            return true;
        }
        if (lnStationError.hasPendingBindings()) {
            return true;
        }
        if (sectionFunction.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The ids are data-binding variable ids. A value of the wrong type throws
        // ClassCastException. An id this layout does not declare returns false and changes
        // nothing.
        boolean variableSet = true;
        if (8 == variableId) {
            setIsHighLoadCoupon((java.lang.Boolean) variable);
        }
        else if (21 == variableId) {
            setMyStationScheduleState((jp.co.galrezo.ui.top.station.MyStationScheduleState) variable);
        }
        else if (11 == variableId) {
            setIsLoggedIn((java.lang.Boolean) variable);
        }
        else if (17 == variableId) {
            setIsShowMyStationSchedule((java.lang.Boolean) variable);
        }
        else if (7 == variableId) {
            setIsHighLoad((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsHighLoadCoupon(@Nullable java.lang.Boolean IsHighLoadCoupon) {
        // Each setter follows the same pattern: store the value, set its bit under the lock,
        // notify listeners, then schedule a pass. For example, setIsHighLoadCoupon sets 0x8, so
        // only the 0x108 blocks run, and only btnRestrictionQupon and rcvCouponList change.
        this.mIsHighLoadCoupon = IsHighLoadCoupon;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setMyStationScheduleState(@Nullable jp.co.galrezo.ui.top.station.MyStationScheduleState MyStationScheduleState) {
        // Bit 0x10 feeds two masks. Under 0x150 it drives the schedule list and indicator; under
        // 0x110 it forwards the state to the includes.
        this.mMyStationScheduleState = MyStationScheduleState;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setIsLoggedIn(@Nullable java.lang.Boolean IsLoggedIn) {
        this.mIsLoggedIn = IsLoggedIn;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    @Override
    public void setIsShowMyStationSchedule(@Nullable java.lang.Boolean IsShowMyStationSchedule) {
        // Bit 0x40 feeds mask 0x140 (barcode area and the includes) and mask 0x150 (schedule list
        // visibility).
        this.mIsShowMyStationSchedule = IsShowMyStationSchedule;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setIsHighLoad(@Nullable java.lang.Boolean IsHighLoad) {
        this.mIsHighLoad = IsHighLoad;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to all three includes, so they observe with the lifecycle this
        // binding uses.
        super.setLifecycleOwner(lifecycleOwner);
        lnNoStation.setLifecycleOwner(lifecycleOwner);
        lnStationError.setLifecycleOwner(lifecycleOwner);
        sectionFunction.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 to 2 are the three included bindings, in the order given by the flag
        // mapping. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLnNoStation((jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainNoScheduleBinding) object, fieldId);
            case 1 :
                return onChangeLnStationError((jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainScheduleErrorBinding) object, fieldId);
            case 2 :
                return onChangeSectionFunction((jp.co.galrezo.tobupointapp.databinding.LayoutTopFunctionSectionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLnNoStation(jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainNoScheduleBinding LnNoStation, int fieldId) {
        // Only fieldId 0 (data binding's whole-object change id) counts. None of the masks in
        // executeBindings test bits 0x1 to 0x4, so these bits only make the binding pending; the
        // include's own views are refreshed by executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLnStationError(jp.co.galrezo.tobupointapp.databinding.LayoutHomeTrainScheduleErrorBinding LnStationError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSectionFunction(jp.co.galrezo.tobupointapp.databinding.LayoutTopFunctionSectionBinding SectionFunction, int fieldId) {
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
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock. A setter that runs during this pass sets
        // fresh bits and so triggers a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads each variable once, so the whole pass uses one consistent set of values even if a
        // setter runs in between.
        java.lang.Boolean isHighLoadCoupon = mIsHighLoadCoupon;
        jp.co.galrezo.ui.top.station.MyStationScheduleState myStationScheduleState = mMyStationScheduleState;
        java.lang.Boolean isLoggedIn = mIsLoggedIn;
        java.lang.Boolean isShowMyStationSchedule = mIsShowMyStationSchedule;
        java.lang.Boolean isHighLoad = mIsHighLoad;

        // These defaults are also the values used for null: a null Boolean is never unboxed, so it
        // reads as false.
        int isHighLoadCoupon1 = 0;
        int isHighLoadCoupon2 = 0;
        boolean isHighLoadCoupon3 = false;
        boolean myStationSchedulesHaveSchedule = false;
        int isLoggedInIsShowNoneIsShowVisible = 0;
        boolean isLoggedInUnboxed = false;
        boolean isShowMyStationScheduleUnboxed = false;
        int rvTrainScheduleAndroidVisibilityIsShowNoneRvTrainScheduleAndroidVisibilityIsShowVisible = 0;
        boolean isHighLoad1Unboxed = false;
        int rltSwitchAndroidColorWhiteRltSwitchAndroidColorBgColorBarcodeUncheckedRltSwitchAndroidColorBgColorBarcodeChecked1 = 0;
        boolean myStationSchedulesIsShowMyStationSchedule = false;
        int viewBarcodeVISIBLERestrictionGone = 0;
        java.lang.String viewBarcodeTitleResourcesGetStringViewBarcodeTitleResourcesGetStringCustomTitleBarcodeCheckedCustomTitleBarcodeUnchecked = null;
        int isHighLoadIsHighLoad = 0;
        int isHighLoadIsHighLoad1 = 0;

        // 0x108 means isHighLoadCoupon changed (0x8) or a full refresh is due (0x100). With true,
        // the coupon list becomes GONE and the restriction button VISIBLE; false or null gives the
        // reverse.
        if ((dirtyFlags & 0x108L) != 0) {
                if (isHighLoadCoupon != null) {
                    // read isHighLoadCoupon
                    isHighLoadCoupon3 = isHighLoadCoupon;
                }
            if((dirtyFlags & 0x108L) != 0) {
                // The bits set here exist only in the local copy and end with this call. Of all
                // such branch bits, only 0x40000 is tested later.
                if(isHighLoadCoupon3) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x80000L;
                }
            }


                // read isHighLoadCoupon ? View.GONE : View.VISIBLE
                isHighLoadCoupon1 = ((isHighLoadCoupon3) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read isHighLoadCoupon ? View.VISIBLE : View.GONE
                isHighLoadCoupon2 = ((isHighLoadCoupon3) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // instanceof is false for null, so a null state counts as having no schedule.
        if ((dirtyFlags & 0x150L) != 0) {



                // read myStationScheduleState instanceof HaveSchedule
                myStationSchedulesHaveSchedule = myStationScheduleState instanceof jp.co.galrezo.ui.top.station.MyStationScheduleState.HaveSchedule;
            if((dirtyFlags & 0x150L) != 0) {
                // 0x40000 records that a schedule exists. The re-read of the show flag below
                // depends on it.
                if(myStationSchedulesHaveSchedule) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            }
        if ((dirtyFlags & 0x120L) != 0) {



                // Null is taken as logged out, so the root scroll view becomes GONE.
                if (isLoggedIn != null) {
                    // read isLoggedIn
                    isLoggedInUnboxed = isLoggedIn;
                }
            if((dirtyFlags & 0x120L) != 0) {
                if(isLoggedInUnboxed) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }


                // read isLoggedIn ? View.VISIBLE : View.GONE
                isLoggedInIsShowNoneIsShowVisible = ((isLoggedInUnboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // With true, the barcode content becomes INVISIBLE, so it keeps its space unlike GONE. The
        // title uses custom_title_barcode_checked and the background uses
        // bg_color_barcode_unchecked. With false or null, the content is VISIBLE with the
        // unchecked title and the checked colour.
        if ((dirtyFlags & 0x140L) != 0) {



                if (isShowMyStationSchedule != null) {
                    // read isShowMyStationSchedule
                    isShowMyStationScheduleUnboxed = isShowMyStationSchedule;
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(isShowMyStationScheduleUnboxed) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }


                // read isShowMyStationSchedule ? View.INVISIBLE : View.VISIBLE
                viewBarcodeVISIBLERestrictionGone = ((isShowMyStationScheduleUnboxed) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                // read isShowMyStationSchedule ? viewBarcodeTitle.getResources().getString(R.string.custom_title_barcode_checked) : viewBarcodeTitle.getResources().getString(R.string.custom_title_barcode_unchecked)
                viewBarcodeTitleResourcesGetStringViewBarcodeTitleResourcesGetStringCustomTitleBarcodeCheckedCustomTitleBarcodeUnchecked = ((isShowMyStationScheduleUnboxed) ? (viewBarcodeTitle.getResources().getString(R.string.custom_title_barcode_checked)) : (viewBarcodeTitle.getResources().getString(R.string.custom_title_barcode_unchecked)));
                // read isShowMyStationSchedule ? @color/bg_color_barcode_unchecked : @color/bg_color_barcode_checked
                rltSwitchAndroidColorWhiteRltSwitchAndroidColorBgColorBarcodeUncheckedRltSwitchAndroidColorBgColorBarcodeChecked1 = ((isShowMyStationScheduleUnboxed) ? (getColorFromResource(rltSwitch, R.color.bg_color_barcode_unchecked)) : (getColorFromResource(rltSwitch, R.color.bg_color_barcode_checked)));
        }
        // true shows the three restriction buttons and hides the barcode image and the point and
        // mile figures; false or null does the reverse.
        if ((dirtyFlags & 0x180L) != 0) {



                if (isHighLoad != null) {
                    // read isHighLoad
                    isHighLoad1Unboxed = isHighLoad;
                }
            if((dirtyFlags & 0x180L) != 0) {
                if(isHighLoad1Unboxed) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                }
            }


                // read isHighLoad ? View.VISIBLE : View.GONE
                isHighLoadIsHighLoad = ((isHighLoad1Unboxed) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read isHighLoad ? View.GONE : View.VISIBLE
                isHighLoadIsHighLoad1 = ((isHighLoad1Unboxed) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // the schedule list depends on isShowMyStationSchedule only when a schedule exists
        if ((dirtyFlags & 0x40000L) != 0) {

                // This read is needed when only the state changed (0x10 without 0x40 or 0x100). In
                // that case the 0x140 block above was skipped and the unboxed flag would still
                // hold its default false. The bits set just below exist only in the local copy.
                if (isShowMyStationSchedule != null) {
                    // read isShowMyStationSchedule
                    isShowMyStationScheduleUnboxed = isShowMyStationSchedule;
                }
            if((dirtyFlags & 0x140L) != 0) {
                if(isShowMyStationScheduleUnboxed) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x4000000L;
                        dirtyFlags |= 0x10000000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x8000000L;
                }
            }
        }
        // Example: a HaveSchedule state with the flag true gives VISIBLE. A HaveSchedule state
        // with the flag false, or any other state with the flag true, gives GONE.
        if ((dirtyFlags & 0x150L) != 0) {

                // read myStationScheduleState instanceof HaveSchedule ? isShowMyStationSchedule : false
                myStationSchedulesIsShowMyStationSchedule = ((myStationSchedulesHaveSchedule) ? (isShowMyStationScheduleUnboxed) : (false));
            if((dirtyFlags & 0x150L) != 0) {
                if(myStationSchedulesIsShowMyStationSchedule) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }


                // read (myStationScheduleState instanceof HaveSchedule ? isShowMyStationSchedule : false) ? View.VISIBLE : View.GONE
                rvTrainScheduleAndroidVisibilityIsShowNoneRvTrainScheduleAndroidVisibilityIsShowVisible = ((myStationSchedulesIsShowMyStationSchedule) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The three restriction buttons get one value and the five barcode and figure views get
        // its opposite, so exactly one of the two groups is shown.
        if ((dirtyFlags & 0x180L) != 0) {

            this.btnRestrictionBarcode.setVisibility(isHighLoadIsHighLoad);
            this.btnRestrictionMile.setVisibility(isHighLoadIsHighLoad);
            this.btnRestrictionPoint.setVisibility(isHighLoadIsHighLoad);
            this.imgBarcode.setVisibility(isHighLoadIsHighLoad1);
            this.tvMile.setVisibility(isHighLoadIsHighLoad1);
            this.tvPoint.setVisibility(isHighLoadIsHighLoad1);
            this.tvUnitMile.setVisibility(isHighLoadIsHighLoad1);
            this.tvUnitPoint.setVisibility(isHighLoadIsHighLoad1);
        }
        if ((dirtyFlags & 0x108L) != 0) {

            this.btnRestrictionQupon.setVisibility(isHighLoadCoupon2);
            this.rcvCouponList.setVisibility(isHighLoadCoupon1);
        }
        // The indicator and the schedule list always share one visibility value.
        if ((dirtyFlags & 0x150L) != 0) {

            this.lnIndicator.setVisibility(rvTrainScheduleAndroidVisibilityIsShowNoneRvTrainScheduleAndroidVisibilityIsShowVisible);
            this.rvTrainSchedule.setVisibility(rvTrainScheduleAndroidVisibilityIsShowNoneRvTrainScheduleAndroidVisibilityIsShowVisible);
        }
        // The raw Boolean is forwarded to both includes with null kept as null. Their views change
        // only when executeBindingsOn runs at the end of this method.
        if ((dirtyFlags & 0x140L) != 0) {

            this.lnNoStation.setIsShowMyStationSchedule(isShowMyStationSchedule);
            this.lnStationError.setIsShowMyStationSchedule(isShowMyStationSchedule);
            // The colour int is wrapped in a ColorDrawable and set as the switch row's background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.rltSwitch, androidx.databinding.adapters.Converters.convertColorToDrawable(rltSwitchAndroidColorWhiteRltSwitchAndroidColorBgColorBarcodeUncheckedRltSwitchAndroidColorBgColorBarcodeChecked1));
            this.viewBarcodeContent.setVisibility(viewBarcodeVISIBLERestrictionGone);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.viewBarcodeTitle, viewBarcodeTitleResourcesGetStringViewBarcodeTitleResourcesGetStringCustomTitleBarcodeCheckedCustomTitleBarcodeUnchecked);
        }
        // Forwarded on a state change or a full refresh, even when the show flag is unchanged.
        if ((dirtyFlags & 0x110L) != 0) {

            this.lnNoStation.setMyStationSchedule(myStationScheduleState);
            this.lnStationError.setMyStationSchedule(myStationScheduleState);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView0.setVisibility(isLoggedInIsShowNoneIsShowVisible);
        }
        // These run after the includes' variables have been set above, so the includes apply the
        // new values in this same pass.
        executeBindingsOn(lnNoStation);
        executeBindingsOn(lnStationError);
        executeBindingsOn(sectionFunction);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lnNoStation
        flag 1 (0x2L): lnStationError
        flag 2 (0x4L): sectionFunction
        flag 3 (0x8L): isHighLoadCoupon
        flag 4 (0x10L): myStationScheduleState
        flag 5 (0x20L): isLoggedIn
        flag 6 (0x40L): isShowMyStationSchedule
        flag 7 (0x80L): isHighLoad
        flag 8 (0x100L): null
    flag mapping end*/
}
