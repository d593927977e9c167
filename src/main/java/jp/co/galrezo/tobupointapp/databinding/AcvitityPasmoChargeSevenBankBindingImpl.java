/*
 * Builds the concrete binding for the bank ATM PASMO charge layout by gathering the root and
 * eleven id-tagged views in one tree walk. It passes those views, cast to their widget types, to
 * the parent constructor. Rebinding is driven by a single dirty bit, set at construction and by
 * invalidateAll. Because the layout has no variables, executeBindings only clears that bit.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public class AcvitityPasmoChargeSevenBankBindingImpl extends AcvitityPasmoChargeSevenBankBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers 1 to 11 match the argument positions in the private constructor; slot 0 is kept
    // for the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.all_button, 1);
    sViewsWithIds.put(R.id.checkbox_policy, 2);
    sViewsWithIds.put(R.id.confirm, 3);
    sViewsWithIds.put(R.id.detail_button, 4);
    sViewsWithIds.put(R.id.error_message, 5);
    sViewsWithIds.put(R.id.error_message_pasmo, 6);
    sViewsWithIds.put(R.id.half_button, 7);
    sViewsWithIds.put(R.id.input_miles_charge, 8);
    sViewsWithIds.put(R.id.note_description, 9);
    sViewsWithIds.put(R.id.result_number_miles, 10);
    sViewsWithIds.put(R.id.title, 11);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AcvitityPasmoChargeSevenBankBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The 12 slots are the root plus the eleven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private AcvitityPasmoChargeSevenBankBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must agree with the view type declared in the layout, otherwise a
    // ClassCastException is thrown when the binding is built.
    super(bindingComponent, root, 0
        , (Button) bindings[1]
        , (CheckBox) bindings[2]
        , (Button) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (Button) bindings[7]
        , (EditText) bindings[8]
        , (TextView) bindings[9]
        , (TextView) bindings[10]
        , (TextView) bindings[11]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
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
    // Accepts every id without storing anything, since the layout defines no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reads and zeroes the flags under the lock, so hasPendingBindings reports false once this
      // pass has started.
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
