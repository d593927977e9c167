/*
 * Holds typed references to the authentication-method selection screen: an app bar, two
 * MaterialButtons, three description or title texts, a progress bar and its layout, a toolbar, and
 * a nested binding for the included bottom bar. inflate inflates the layout unattached, adds it to
 * the parent if asked, and passes the root to bind. bind looks up the eleven ids in a fixed order
 * and stops at the first one not found, throwing a NullPointerException named after that resource.
 * Only when every lookup succeeds does it build the object.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityAuthenticationMethodSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final MaterialButton authenticationMethodAuthenticationButton;

  @NonNull
  public final TextView authenticationMethodDescription;

  @NonNull
  public final MaterialButton authenticationMethodSmsButton;

  @NonNull
  public final TextView inputPhoneNumberAuthenticationButtonDescription;

  @NonNull
  public final TextView inputPhoneNumberButtonDescription;

  /**
   * This is a child binding, not a View. bind wraps the included view it finds by id in
   * CustomLayoutBottomBarBinding.bind, so the bottom bar's own views are reached through this
   * object.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  private ActivityAuthenticationMethodSelectBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar,
      @NonNull MaterialButton authenticationMethodAuthenticationButton,
      @NonNull TextView authenticationMethodDescription,
      @NonNull MaterialButton authenticationMethodSmsButton,
      @NonNull TextView inputPhoneNumberAuthenticationButtonDescription,
      @NonNull TextView inputPhoneNumberButtonDescription,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.authenticationMethodAuthenticationButton = authenticationMethodAuthenticationButton;
    this.authenticationMethodDescription = authenticationMethodDescription;
    this.authenticationMethodSmsButton = authenticationMethodSmsButton;
    this.inputPhoneNumberAuthenticationButtonDescription = inputPhoneNumberAuthenticationButtonDescription;
    this.inputPhoneNumberButtonDescription = inputPhoneNumberButtonDescription;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.title = title;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthenticationMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root has no parent. It also gets no
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthenticationMethodSelectBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's root rather than the parent.
    // The optional attach is done by hand afterwards, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_authentication_method_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthenticationMethodSelectBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block. After a break it still holds the id whose lookup
    // came back null, and the throw below reports that id.
    int id;
    // Any null lookup breaks out of this block to the throw. Only a full pass reaches the return.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.authentication_method_authentication_button;
      MaterialButton authenticationMethodAuthenticationButton = ViewBindings.findChildViewById(rootView, id);
      if (authenticationMethodAuthenticationButton == null) {
        break missingId;
      }

      id = R.id.authentication_method_description;
      TextView authenticationMethodDescription = ViewBindings.findChildViewById(rootView, id);
      if (authenticationMethodDescription == null) {
        break missingId;
      }

      id = R.id.authentication_method_sms_button;
      MaterialButton authenticationMethodSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (authenticationMethodSmsButton == null) {
        break missingId;
      }

      id = R.id.input_phone_number_authentication_button_description;
      TextView inputPhoneNumberAuthenticationButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumberAuthenticationButtonDescription == null) {
        break missingId;
      }

      id = R.id.input_phone_number_button_description;
      TextView inputPhoneNumberButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (inputPhoneNumberButtonDescription == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // Found as a plain View because this id marks an included layout. Its inner views are bound
      // in the next step.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // Runs before progress_bar and the later ids are checked. Any exception raised inside this
      // call propagates as it is, ahead of those checks.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast expects a FrameLayout root. A different root would throw ClassCastException here,
      // even though every lookup succeeded.
      return new ActivityAuthenticationMethodSelectBinding((FrameLayout) rootView, appBar,
          authenticationMethodAuthenticationButton, authenticationMethodDescription,
          authenticationMethodSmsButton, inputPhoneNumberAuthenticationButtonDescription,
          inputPhoneNumberButtonDescription, binding_layoutBottomNavigation, progressBar,
          progressLayout, title, toolBar);
    }
    // getResourceName turns the failing int into its full name. For example, a missing
    // progress_layout is reported by its id/progress_layout resource name instead of a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing partly bound is ever returned. The caller gets either a complete binding or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
