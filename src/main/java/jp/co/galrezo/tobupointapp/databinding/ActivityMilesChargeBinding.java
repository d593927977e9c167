/*
 * Gives the miles charge screen typed access to the views of the activity_miles_charge layout,
 * using the data binding base class ViewDataBinding. The public fields are filled once by the
 * constructor, which a concrete subclass calls with views it has already found. The inflate
 * overloads turn the layout resource into a binding; the bind overloads attach a binding to a view
 * tree that already exists. Every overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the overload marked @Deprecated that takes
 * one, so both paths share one code route.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Abstract, so instances come only from a subclass that passes in the looked-up views; callers
 * reach one through the static inflate and bind methods.
 */
public abstract class ActivityMilesChargeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView chargeDescriptionText;

  @NonNull
  public final LinearLayout chargePasmoLayout;

  @NonNull
  public final LinearLayout chargeTobupoLayout;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView downArrowImage;

  @NonNull
  public final TextView exchangeExampleText;

  /**
   * Holds a nested binding object for the bottom bar rather than a View, so callers reach the
   * bar's own views through this field.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final TextView mileAttentionText1;

  @NonNull
  public final TextView mileAttentionText2;

  @NonNull
  public final TextView milesOwnedLabel;

  @NonNull
  public final LinearLayout milesOwnedLayout;

  @NonNull
  public final TextView milesOwnedText;

  @NonNull
  public final TextView milesOwnedUnit;

  @NonNull
  public final TextView pasmoAttentionText;

  @NonNull
  public final ImageButton pasmoChargeButton;

  @NonNull
  public final CheckBox pasmoExchangeCheckbox;

  @NonNull
  public final ImageView pasmoLogoImage;

  @NonNull
  public final EditText pasmoMilesInputEdit;

  @NonNull
  public final TextView pasmoRateDescriptionText;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final ImageButton startPasmoButton;

  @NonNull
  public final LinearLayout startPasmoLayout;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageButton tobuChargeButton;

  @NonNull
  public final ImageView tobuLogoImage;

  @NonNull
  public final EditText tobuPointMilesInputEdit;

  @NonNull
  public final TextView tobuRateDescriptionText;

  @NonNull
  public final Toolbar toolBar;

  /**
   * The view arguments must arrive in this exact order, because each one is assigned to the field
   * of the same name; a subclass that swaps two views of the same type would still compile but
   * would wire the wrong widgets.
   */
  protected ActivityMilesChargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, TextView chargeDescriptionText, LinearLayout chargePasmoLayout,
      LinearLayout chargeTobupoLayout, ConstraintLayout container, ImageView downArrowImage,
      TextView exchangeExampleText, CustomLayoutBottomBarBinding layoutBottomNavigation,
      TextView mileAttentionText1, TextView mileAttentionText2, TextView milesOwnedLabel,
      LinearLayout milesOwnedLayout, TextView milesOwnedText, TextView milesOwnedUnit,
      TextView pasmoAttentionText, ImageButton pasmoChargeButton, CheckBox pasmoExchangeCheckbox,
      ImageView pasmoLogoImage, EditText pasmoMilesInputEdit, TextView pasmoRateDescriptionText,
      LinearLayout progressLayout, ImageButton startPasmoButton, LinearLayout startPasmoLayout,
      TextView textView4, ImageButton tobuChargeButton, ImageView tobuLogoImage,
      EditText tobuPointMilesInputEdit, TextView tobuRateDescriptionText, Toolbar toolBar) {
    // Must run first: the superclass records the component, the root view and the count of
    // observable local fields before any field here is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.chargeDescriptionText = chargeDescriptionText;
    this.chargePasmoLayout = chargePasmoLayout;
    this.chargeTobupoLayout = chargeTobupoLayout;
    this.container = container;
    this.downArrowImage = downArrowImage;
    this.exchangeExampleText = exchangeExampleText;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.mileAttentionText1 = mileAttentionText1;
    this.mileAttentionText2 = mileAttentionText2;
    this.milesOwnedLabel = milesOwnedLabel;
    this.milesOwnedLayout = milesOwnedLayout;
    this.milesOwnedText = milesOwnedText;
    this.milesOwnedUnit = milesOwnedUnit;
    this.pasmoAttentionText = pasmoAttentionText;
    this.pasmoChargeButton = pasmoChargeButton;
    this.pasmoExchangeCheckbox = pasmoExchangeCheckbox;
    this.pasmoLogoImage = pasmoLogoImage;
    this.pasmoMilesInputEdit = pasmoMilesInputEdit;
    this.pasmoRateDescriptionText = pasmoRateDescriptionText;
    this.progressLayout = progressLayout;
    this.startPasmoButton = startPasmoButton;
    this.startPasmoLayout = startPasmoLayout;
    this.textView4 = textView4;
    this.tobuChargeButton = tobuChargeButton;
    this.tobuLogoImage = tobuLogoImage;
    this.tobuPointMilesInputEdit = tobuPointMilesInputEdit;
    this.tobuRateDescriptionText = tobuRateDescriptionText;
    this.toolBar = toolBar;
  }

  @NonNull
  public static ActivityMilesChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so the binding shares whatever component the app registered
    // globally.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMilesChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_miles_charge under root and returns the binding
    // object made for that layout; with attachToRoot true the inflated tree is also added to root.
    return ViewDataBinding.<ActivityMilesChargeBinding>inflateInternal(inflater, R.layout.activity_miles_charge, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMilesChargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the caller must add getRoot() to the hierarchy
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMilesChargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the layout's root layout parameters have no parent to resolve against.
    return ViewDataBinding.<ActivityMilesChargeBinding>inflateInternal(inflater, R.layout.activity_miles_charge, null, false, component);
  }

  public static ActivityMilesChargeBinding bind(@NonNull View view) {
    // Binds to a view that was inflated already, for example by setContentView, instead of
    // inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMilesChargeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from activity_miles_charge; the layout id lets the
    // superclass pick the binding type that matches that layout.
    return (ActivityMilesChargeBinding)bind(component, view, R.layout.activity_miles_charge);
  }
}
