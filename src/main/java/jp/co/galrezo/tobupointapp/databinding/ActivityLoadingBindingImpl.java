/*
 * Concrete binding for activity_loading that shows or hides the whole root layout from the two
 * Boolean variables. Setters store the value, set its dirty bit (0x1 for isLaunchApp, 0x2 for
 * isLoggedIn), notify observers and request a rebind, while invalidateAll sets 0x4.
 * executeBindings takes and clears the dirty bits under the lock. It then makes the root VISIBLE
 * only when both values unbox to true, and GONE otherwise.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;

import jp.co.galrezo.tobupointapp.R;

public class ActivityLoadingBindingImpl extends ActivityLoadingBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 name the views; slot 0 is the root, so mapBindings is asked for 12 slots.
    sViewsWithIds.put(R.id.barcode_card_view, 1);
    sViewsWithIds.put(R.id.barcode_description_text, 2);
    sViewsWithIds.put(R.id.barcode_layout, 3);
    sViewsWithIds.put(R.id.barcode_image, 4);
    sViewsWithIds.put(R.id.tv_country_code, 5);
    sViewsWithIds.put(R.id.tv_barcode_first_6_digits, 6);
    sViewsWithIds.put(R.id.tv_barcode_last_6_digits, 7);
    sViewsWithIds.put(R.id.cloud_gif, 8);
    sViewsWithIds.put(R.id.image_flying_tobupo, 9);
    sViewsWithIds.put(R.id.loading_icon_gif, 10);
    sViewsWithIds.put(R.id.loading_text_gif, 11);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * All bits set so bindings count as pending until invalidateAll narrows them.
   */
  private long mDirtyFlags = -1L;
  public ActivityLoadingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private ActivityLoadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot numbers follow sViewsWithIds, not the parameter order, so each cast picks its view by
    // slot.
    super(bindingComponent, root, 0
        , (CardView) bindings[1]
        , (TextView) bindings[2]
        , (ImageView) bindings[4]
        , (FixedAspectRateFrameLayout) bindings[3]
        , (ImageView) bindings[8]
        , (ImageView) bindings[9]
        , (ImageView) bindings[10]
        , (ImageView) bindings[11]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 marks a full refresh; executeBindings tests the mask 0x7, so this bit alone
        // recomputes the visibility.
        mDirtyFlags = 0x4L;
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
    // Binding variable ids: 10 is isLaunchApp, 11 is isLoggedIn
    if (10 == variableId) {
      setIsLaunchApp((Boolean) variable);
    }
    else if (11 == variableId) {
      setIsLoggedIn((Boolean) variable);
    }
    else {
      // Any other id is left unset and reported as false.
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setIsLaunchApp(@Nullable Boolean IsLaunchApp) {
    this.mIsLaunchApp = IsLaunchApp;
    // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
    // change during a pass is not lost.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // The id 10 matches the one setVariable maps to isLaunchApp.
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  @Override
  public void setIsLoggedIn(@Nullable Boolean IsLoggedIn) {
    this.mIsLoggedIn = IsLoggedIn;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Id 11 matches setVariable's mapping for isLoggedIn.
    notifyPropertyChanged(11);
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
      // Copying then zeroing in one locked step means any later setter call leaves fresh bits for
      // the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int safeUnboxIsLaunchAppAndSafeUnboxIsLoggedInViewVISIBLEViewGONE = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn = false;
    java.lang.Boolean isLaunchApp = mIsLaunchApp;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp = false;
    java.lang.Boolean isLoggedIn = mIsLoggedIn;

    if ((dirtyFlags & 0x7L) != 0) {
          // safeUnbox turns a null Boolean into false.
          androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp = ViewDataBinding.safeUnbox(isLaunchApp);
      if((dirtyFlags & 0x7L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp) {
                // 0x40 and 0x20 record the branch in the local copy only; 0x40 is what lets the
                // isLoggedIn read below run.
                dirtyFlags |= 0x40L;
        }
        else {
                dirtyFlags |= 0x20L;
        }
      }
    }
    // isLoggedIn is only read when isLaunchApp is true
    if ((dirtyFlags & 0x40L) != 0) {
          androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn = ViewDataBinding.safeUnbox(isLoggedIn);
    }
    if ((dirtyFlags & 0x7L) != 0) {
          if (!androidxDatabindingViewDataBindingSafeUnboxIsLaunchApp) {
            // Forces the combined result to false when isLaunchApp is false, making the value a
            // logical AND.
            androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn = false;
          }
          if((dirtyFlags & 0x7L) != 0) {
            if(androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn) {
                    // 0x10 and 0x8 record the combined branch in the local copy only; mDirtyFlags
                    // is not touched.
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
          }
        // Example: isLaunchApp true and isLoggedIn null unboxes to false, giving GONE; both true
        // gives VISIBLE; isLaunchApp false gives GONE whatever isLoggedIn holds.
        safeUnboxIsLaunchAppAndSafeUnboxIsLoggedInViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxIsLoggedIn) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Applied to the root, so GONE hides every view in the layout at once.
      this.mboundView0.setVisibility(safeUnboxIsLaunchAppAndSafeUnboxIsLoggedInViewVISIBLEViewGONE);
    }
  }
}
