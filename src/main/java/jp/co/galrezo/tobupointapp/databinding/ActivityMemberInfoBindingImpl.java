/*
 * Implements the member info binding. It maps the inflated views into a 63-slot array, passes them
 * to the parent constructor, and keeps the pasmo-related views in step with mIsPasmoRegistered.
 * Changes are tracked as bits in mDirtyFlags under the object's lock. Setters and invalidateAll
 * set bits and request a rebind, and executeBindings later takes and clears the bits and updates
 * only the views those bits cover. Bit 0x1 means isPasmoRegistered changed and bit 0x4 means a
 * full refresh, so the first pass after construction also turns on the card number marquee.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.extension.ExtensionKt;
import jp.co.galrezo.tobupointapp.R;

public class ActivityMemberInfoBindingImpl extends ActivityMemberInfoBinding  {

    /**
     * No included layouts are declared, so mapBindings puts the bottom navigation root into the
     * array as a plain view; the constructor wraps it itself.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots in the bindings array, covering slots 5 to 62. Slots 0 to 4 are not
     * listed: they hold the root and the four views whose properties are bound, and the
     * constructor clears their tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_bottom_navigation, 5);
        sViewsWithIds.put(R.id.app_bar, 6);
        sViewsWithIds.put(R.id.tool_bar, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.cl_info, 9);
        sViewsWithIds.put(R.id.avatar, 10);
        sViewsWithIds.put(R.id.textView3, 11);
        sViewsWithIds.put(R.id.copy_button, 12);
        sViewsWithIds.put(R.id.collectionCard, 13);
        sViewsWithIds.put(R.id.textView2, 14);
        sViewsWithIds.put(R.id.mail, 15);
        sViewsWithIds.put(R.id.textView5, 16);
        sViewsWithIds.put(R.id.phone_member, 17);
        sViewsWithIds.put(R.id.textView6, 18);
        sViewsWithIds.put(R.id.first_login_title, 19);
        sViewsWithIds.put(R.id.first_login, 20);
        sViewsWithIds.put(R.id.constraintLayout3, 21);
        sViewsWithIds.put(R.id.linearLayout2, 22);
        sViewsWithIds.put(R.id.image_current_rank, 23);
        sViewsWithIds.put(R.id.current_rank, 24);
        sViewsWithIds.put(R.id.rank_limit, 25);
        sViewsWithIds.put(R.id.view, 26);
        sViewsWithIds.put(R.id.ll_next_rank, 27);
        sViewsWithIds.put(R.id.image_next_rank, 28);
        sViewsWithIds.put(R.id.next_rank, 29);
        sViewsWithIds.put(R.id.next_rank_amount, 30);
        sViewsWithIds.put(R.id.linearLayout3, 31);
        sViewsWithIds.put(R.id.textView7, 32);
        sViewsWithIds.put(R.id.card_tobu, 33);
        sViewsWithIds.put(R.id.card_tobu_done, 34);
        sViewsWithIds.put(R.id.id_card_tobu, 35);
        sViewsWithIds.put(R.id.divider_left, 36);
        sViewsWithIds.put(R.id.card_pasmo_done, 37);
        sViewsWithIds.put(R.id.divider_right, 38);
        sViewsWithIds.put(R.id.family, 39);
        sViewsWithIds.put(R.id.family_done, 40);
        sViewsWithIds.put(R.id.family_number, 41);
        sViewsWithIds.put(R.id.old_tobu_card_register_frame, 42);
        sViewsWithIds.put(R.id.tobu_card_registered, 43);
        sViewsWithIds.put(R.id.textView8, 44);
        sViewsWithIds.put(R.id.history_button, 45);
        sViewsWithIds.put(R.id.guideline, 46);
        sViewsWithIds.put(R.id.view2, 47);
        sViewsWithIds.put(R.id.my_point, 48);
        sViewsWithIds.put(R.id.suffix_point, 49);
        sViewsWithIds.put(R.id.my_miles, 50);
        sViewsWithIds.put(R.id.suffix_miles, 51);
        sViewsWithIds.put(R.id.tv_exchange_point, 52);
        sViewsWithIds.put(R.id.tv_exchange_point_line_2, 53);
        sViewsWithIds.put(R.id.img_tobu_point, 54);
        sViewsWithIds.put(R.id.divider2, 55);
        sViewsWithIds.put(R.id.member_info_charge_pasmo_line_2, 56);
        sViewsWithIds.put(R.id.img_mobile, 57);
        sViewsWithIds.put(R.id.tvChargeMobileLine1, 58);
        sViewsWithIds.put(R.id.tvChargeMobile, 59);
        sViewsWithIds.put(R.id.divider1, 60);
        sViewsWithIds.put(R.id.img_pasmo, 61);
        sViewsWithIds.put(R.id.list_menu, 62);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x4. Any
     * nonzero value means a rebind is still pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityMemberInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 63 is the size of the bindings array, one more than the highest slot (62) listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 63, sIncludes, sViewsWithIds));
    }
    private ActivityMemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, is stored as coordinator. The local field count is 0 because no
        // observable objects are tracked, which is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[55]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[38]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.Guideline) bindings[46]
            , (android.widget.Button) bindings[45]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[54]
            , bindings[5] != null ? jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding.bind((android.view.View) bindings[5]) : null
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (androidx.recyclerview.widget.RecyclerView) bindings[62]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.FrameLayout) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[43]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[26]
            , (android.view.View) bindings[47]
            );
        // Clears the tags on the five views found by tag rather than by id. setRootTag then links
        // the root view to this binding.
        this.cardNo.setTag(null);
        this.cardPasmo.setTag(null);
        this.coordinator.setTag(null);
        this.idCardPasmo.setTag(null);
        this.tvRemovePasmoCard.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, which shows the unregistered state because a null
        // isPasmoRegistered unboxes to false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than OR-ing into them. 0x4 alone already makes
                // executeBindings refresh every bound view, including the ones covered by 0x1.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending as long as any dirty bit is still set, meaning executeBindings has not run
            // since the last change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any other id so the caller knows this layout has no such variable. A
        // non-Boolean value for id 12 or 18 fails the cast with ClassCastException.
        boolean variableSet = true;
        // 12: isPasmoRegistered, 18: isTobuCardRegistered
        if (12 == variableId) {
            setIsPasmoRegistered((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsTobuCardRegistered((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsPasmoRegistered(@Nullable Boolean IsPasmoRegistered) {
        this.mIsPasmoRegistered = IsPasmoRegistered;
        synchronized(this) {
            // Sets bit 0x1 before notifying, so the rebind that follows sees this change.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners for property id 12, the same id that setVariable routes to this
        // setter.
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    @Override
    public void setIsTobuCardRegistered(@Nullable Boolean IsTobuCardRegistered) {
        this.mIsTobuCardRegistered = IsTobuCardRegistered;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so a field change
        // never calls for a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once into a local so that every view in this pass sees the same value.
        java.lang.Boolean isPasmoRegistered = mIsPasmoRegistered;
        int isPasmoRegisteredViewINVISIBLEViewVISIBLE = 0;
        boolean isPasmoRegistered_ = false;
        boolean notPasmoRegistered = false;
        int isPasmoRegisteredViewVISIBLEViewINVISIBLE = 0;

        // Mask 0x5 covers both a changed isPasmoRegistered (0x1) and a full refresh (0x4).
        // Example: after setIsPasmoRegistered(true) the flags are 0x1, so idCardPasmo becomes
        // INVISIBLE, tvRemovePasmoCard becomes VISIBLE and enableView gets false. With false or
        // null, all three are reversed.
        if ((dirtyFlags & 0x5L) != 0) {

                    // read isPasmoRegistered
                    isPasmoRegistered_ = androidx.databinding.ViewDataBinding.safeUnbox(isPasmoRegistered);

            if((dirtyFlags & 0x5L) != 0) {
                if(isPasmoRegistered_) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }
            // INVISIBLE rather than GONE keeps a hidden view's space in the layout while the two
            // views swap.
            isPasmoRegisteredViewVISIBLEViewINVISIBLE = isPasmoRegistered_ ? View.VISIBLE : View.INVISIBLE;
            isPasmoRegisteredViewINVISIBLEViewVISIBLE = isPasmoRegistered_ ? View.INVISIBLE : View.VISIBLE;
            notPasmoRegistered = !isPasmoRegistered_;
        }
        // The marquee depends on no variable, so it is applied only on a full refresh (bit 0x4).
        // Setting isPasmoRegistered alone does not apply it again.
        if ((dirtyFlags & 0x4L) != 0) {
            ExtensionKt.enableMarquee(this.cardNo, true);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // enableView receives the negated flag, so cardPasmo is passed true while no pasmo
            // card is registered.
            ExtensionKt.enableView(this.cardPasmo, notPasmoRegistered);
            this.idCardPasmo.setVisibility(isPasmoRegisteredViewINVISIBLEViewVISIBLE);
            this.tvRemovePasmoCard.setVisibility(isPasmoRegisteredViewVISIBLEViewINVISIBLE);
        }
    }
}
