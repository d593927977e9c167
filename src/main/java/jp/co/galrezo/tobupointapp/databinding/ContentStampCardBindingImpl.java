/*
 * Concrete binding for the stamp card content, with no variables to bind: one mapBindings pass
 * finds the root LinearLayout and the 24 id'd views, and the 24 go to the parent constructor. The
 * only state is a one-bit dirty mask, 0x1, which invalidateAll sets and executeBindings clears.
 * hasPendingBindings therefore reports true from construction until the first rebind pass.
 * setVariable and onFieldChange have nothing to store or observe.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public class ContentStampCardBindingImpl extends ContentStampCardBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 to 24 follow the order of the parent constructor's view parameters; slot 0 is kept
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.congratulation_image, 1);
    sViewsWithIds.put(R.id.congratulation_image2, 2);
    sViewsWithIds.put(R.id.current_number_of_stamp_card_value, 3);
    sViewsWithIds.put(R.id.loading_progress_layout, 4);
    sViewsWithIds.put(R.id.max_number_of_stamp_card_value, 5);
    sViewsWithIds.put(R.id.no_stamp_cards_description, 6);
    sViewsWithIds.put(R.id.no_stamp_cards_layout, 7);
    sViewsWithIds.put(R.id.no_stamp_cards_tips, 8);
    sViewsWithIds.put(R.id.prizes_base_layout, 9);
    sViewsWithIds.put(R.id.prizes_index_text, 10);
    sViewsWithIds.put(R.id.prizes_layout, 11);
    sViewsWithIds.put(R.id.square_check_in_button, 12);
    sViewsWithIds.put(R.id.stamp_card_collectable_term, 13);
    sViewsWithIds.put(R.id.stamp_card_completed_count, 14);
    sViewsWithIds.put(R.id.stamp_card_exists_layout, 15);
    sViewsWithIds.put(R.id.stamp_card_expire_date, 16);
    sViewsWithIds.put(R.id.stamp_card_notice, 17);
    sViewsWithIds.put(R.id.stamp_card_overview_header, 18);
    sViewsWithIds.put(R.id.stamp_card_progress_bar, 19);
    sViewsWithIds.put(R.id.stamp_card_progresss_bar_max_label, 20);
    sViewsWithIds.put(R.id.stamp_card_progresss_bar_min_label, 21);
    sViewsWithIds.put(R.id.stamp_explain_button, 22);
    sViewsWithIds.put(R.id.stamp_images_table_layout, 23);
    sViewsWithIds.put(R.id.stamp_progress_bar_layout, 24);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ContentStampCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 25 slots, for the root plus the 24 id'd views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  private ContentStampCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 0 local fields, so no observable is registered and onFieldChange has nothing to react to.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (LinearLayout) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (LinearLayout) bindings[7]
        , (TextView) bindings[8]
        , (LinearLayout) bindings[9]
        , (TextView) bindings[10]
        , (LinearLayout) bindings[11]
        , (Button) bindings[12]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (LinearLayout) bindings[15]
        , (TextView) bindings[16]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (ProgressBar) bindings[19]
        , (TextView) bindings[20]
        , (TextView) bindings[21]
        , (Button) bindings[22]
        , (TableLayout) bindings[23]
        , (LinearLayout) bindings[24]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's existing tag is cleared before setRootTag stores this binding on the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves the single 0x1 bit pending so a first rebind pass runs.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // The lock guards mDirtyFlags against concurrent changes by executeBindings.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // This layout has no variables, so nothing is stored, and the method returns true whatever id
    // it is given.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent was given 0 local fields, so no field change can arrive here.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is swapped to 0 under the lock; since no view depends on a variable, clearing the
    // mask is the whole pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): null
  flag mapping end*/
}
