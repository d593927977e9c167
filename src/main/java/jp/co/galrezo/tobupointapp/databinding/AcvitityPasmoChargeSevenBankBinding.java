/*
 * Declares typed view handles for the bank ATM PASMO charge screen and the static ways to obtain a
 * binding for it. Callers either inflate the layout or bind a view that is already inflated. Each
 * path ends in the data binding library, which builds the concrete subclass and fills the eleven
 * final fields through the protected constructor. The layout has no variables, so this type adds
 * nothing beyond view access.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.acvitity_pasmo_charge_seven_bank: the PASMO charge screen for the bank ATM.
 */
public abstract class AcvitityPasmoChargeSevenBankBinding extends ViewDataBinding {
  @NonNull
  public final Button allButton;

  @NonNull
  public final CheckBox checkboxPolicy;

  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView detailButton;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView errorMessagePasmo;

  @NonNull
  public final Button halfButton;

  @NonNull
  public final EditText inputMilesCharge;

  @NonNull
  public final TextView noteDescription;

  @NonNull
  public final TextView resultNumberMiles;

  @NonNull
  public final TextView title;

  /**
   * The view arguments follow the slot order the subclass pulls from its lookup array. Reordering
   * parameters here must be matched there, or a cast fails or a field holds the wrong view.
   */
  protected AcvitityPasmoChargeSevenBankBinding(Object _bindingComponent, View _root, int _localFieldCount, Button allButton, CheckBox checkboxPolicy, Button confirm, TextView detailButton, TextView errorMessage, TextView errorMessagePasmo, Button halfButton, EditText inputMilesCharge, TextView noteDescription, TextView resultNumberMiles, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allButton = allButton;
    this.checkboxPolicy = checkboxPolicy;
    this.confirm = confirm;
    this.detailButton = detailButton;
    this.errorMessage = errorMessage;
    this.errorMessagePasmo = errorMessagePasmo;
    this.halfButton = halfButton;
    this.inputMilesCharge = inputMilesCharge;
    this.noteDescription = noteDescription;
    this.resultNumberMiles = resultNumberMiles;
    this.title = title;
  }

  /**
   * Uses the library-wide default component, which may be null when none was set. Root supplies
   * layout params, and attachToRoot decides whether the view is added to it.
   */
  @NonNull
  public static AcvitityPasmoChargeSevenBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcvitityPasmoChargeSevenBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AcvitityPasmoChargeSevenBankBinding>inflateInternal(inflater, R.layout.acvitity_pasmo_charge_seven_bank, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root view gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static AcvitityPasmoChargeSevenBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcvitityPasmoChargeSevenBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AcvitityPasmoChargeSevenBankBinding>inflateInternal(inflater, R.layout.acvitity_pasmo_charge_seven_bank, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The cast relies
   * on the layout id passed in the overload below.
   */
  public static AcvitityPasmoChargeSevenBankBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcvitityPasmoChargeSevenBankBinding bind(@NonNull View view, @Nullable Object component) {
    return (AcvitityPasmoChargeSevenBankBinding)bind(component, view, R.layout.acvitity_pasmo_charge_seven_bank);
  }
}
