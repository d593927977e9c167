/*
 * Gives a screen's views typed fields through the Android data binding runtime, but binds no
 * variables and observes nothing. mapBindings walks the root view and fills a 22-slot array,
 * putting each view that has an id at the slot sViewsWithIds gives it. The private constructor
 * then casts each slot and passes them to the superclass. The dirty flags start with all bits set,
 * and invalidateAll narrows them to one bit and requests a rebind. executeBindings only clears the
 * flags, so a rebind pass writes to no view.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.galrezo.tobupointapp.R;

public class ActivityRpsGameBindingImpl extends ActivityRpsGameBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array. Slots 0 and 1 have no entry
        // here, so mapBindings finds those two by their view tags, which the constructor clears
        // afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.app_bar, 3);
        sViewsWithIds.put(R.id.tool_bar, 4);
        sViewsWithIds.put(R.id.btn_question, 5);
        sViewsWithIds.put(R.id.imageScrollMotionLayout, 6);
        sViewsWithIds.put(R.id.ivBackground, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.tv_state, 9);
        sViewsWithIds.put(R.id.intro_motion, 10);
        sViewsWithIds.put(R.id.point_ground, 11);
        sViewsWithIds.put(R.id.character, 12);
        sViewsWithIds.put(R.id.tv_point_claim, 13);
        sViewsWithIds.put(R.id.btn_start_intro_game, 14);
        sViewsWithIds.put(R.id.btn_play_game, 15);
        sViewsWithIds.put(R.id.btn_exit, 16);
        sViewsWithIds.put(R.id.cl_button, 17);
        sViewsWithIds.put(R.id.btn_scissors, 18);
        sViewsWithIds.put(R.id.btn_rock, 19);
        sViewsWithIds.put(R.id.btn_paper, 20);
        sViewsWithIds.put(R.id.confetti, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityRpsGameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the slot count: one past the highest index, 21, which confetti uses.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityRpsGameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, so onFieldChange never gets a field to
        // handle. Each cast reads the slot its id was mapped to, e.g. R.id.app_bar maps to 3, so
        // bindings[3] is cast to AppBarLayout. Slot 2 is wrapped in a ProgressGameLayoutBinding
        // only when mapBindings found a view for it; otherwise null is passed.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.Button) bindings[16]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.Button) bindings[15]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.Button) bindings[14]
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.airbnb.lottie.LottieAnimationView) bindings[21]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[6]
            , (androidx.constraintlayout.motion.widget.MotionLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (bindings[2] != null) ? ProgressGameLayoutBinding.bind((android.view.View) bindings[2]) : null
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            );
        // Clearing the tags on the root and on startUp removes the markers mapBindings used to
        // find them. setRootTag then links the root to this binding, and invalidateAll schedules
        // the first executeBindings.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startUp.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any non-zero flag value means a rebind is due; after construction, 0x1 is the only bit
        // this class sets.
        synchronized(this) {
                mDirtyFlags = 0x1L;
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

    /**
     * Stores nothing and returns true for every variableId and value.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags, under the same lock that hasPendingBindings uses. No view is
        // written, and hasPendingBindings then returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
