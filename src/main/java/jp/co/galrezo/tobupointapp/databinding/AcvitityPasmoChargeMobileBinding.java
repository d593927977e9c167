/*
 * Declares typed references for the mobile PASMO charge layout: a confirm button, an error message
 * text, a miles result text and a title. It declares no bindable variables. Every inflate and bind
 * overload resolves to ViewDataBinding with R.layout.acvitity_pasmo_charge_mobile, and the
 * overloads without a component fall back to DataBindingUtil's default. A concrete subclass maps
 * the four views and passes them to the protected constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.acvitity_pasmo_charge_mobile: the mobile PASMO charge screen.
 */
public abstract class AcvitityPasmoChargeMobileBinding extends ViewDataBinding {
  /**
   * The four fields are final and set once in the constructor. Screen code changes what they show,
   * not which views they point to.
   */
  @NonNull
  public final Button confirm;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView resultNumberMiles;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount gives the base class the number of observable objects the subclass tracks.
   * The views are stored as given.
   */
  protected AcvitityPasmoChargeMobileBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirm, TextView errorMessage, TextView resultNumberMiles, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.confirm = confirm;
    this.errorMessage = errorMessage;
    this.resultNumberMiles = resultNumberMiles;
    this.title = title;
  }

  @NonNull
  public static AcvitityPasmoChargeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, so callers without a custom one can inflate directly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcvitityPasmoChargeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only when attachToRoot is true,
    // and returns the binding created for it.
    return ViewDataBinding.<AcvitityPasmoChargeMobileBinding>inflateInternal(inflater, R.layout.acvitity_pasmo_charge_mobile, root, attachToRoot, component);
  }

  @NonNull
  public static AcvitityPasmoChargeMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AcvitityPasmoChargeMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<AcvitityPasmoChargeMobileBinding>inflateInternal(inflater, R.layout.acvitity_pasmo_charge_mobile, null, false, component);
  }

  public static AcvitityPasmoChargeMobileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AcvitityPasmoChargeMobileBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind picks the binding by layout ID. The cast holds only for views inflated from
    // R.layout.acvitity_pasmo_charge_mobile.
    return (AcvitityPasmoChargeMobileBinding)bind(component, view, R.layout.acvitity_pasmo_charge_mobile);
  }
}
