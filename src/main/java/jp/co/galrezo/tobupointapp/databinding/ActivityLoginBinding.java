/*
 * Gives typed access to the views of the activity_login layout: app bar and toolbar with title,
 * member-id and password inputs with their layouts, three buttons, a version-up description, a
 * progress bar inside its layout, and an included bottom bar. inflate loads the layout unattached,
 * adds it to the parent on request and passes the root to bind. bind looks up each required id in
 * turn and wraps the included bottom bar's view in its own CustomLayoutBottomBarBinding. The first
 * id that is not found stops the lookups and is named in a NullPointerException.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextInputEditText inputMemberId;

  @NonNull
  public final TextInputLayout inputMemberIdLayout;

  @NonNull
  public final TextInputEditText inputPassword;

  @NonNull
  public final TextInputLayout inputPasswordLayout;

  /**
   * Holds the nested binding rather than a view; the bottom bar's children are reached through it.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final MaterialButton loginButton;

  @NonNull
  public final MaterialButton loginButtonForgetPassword;

  @NonNull
  public final MaterialButton loginButtonMemberRegister;

  @NonNull
  public final TextView loginVersionUpDescription;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private so that instances come only from bind, which checks that every view was found before
   * calling this.
   */
  private ActivityLoginBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull TextInputEditText inputMemberId, @NonNull TextInputLayout inputMemberIdLayout,
      @NonNull TextInputEditText inputPassword, @NonNull TextInputLayout inputPasswordLayout,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull MaterialButton loginButton, @NonNull MaterialButton loginButtonForgetPassword,
      @NonNull MaterialButton loginButtonMemberRegister, @NonNull TextView loginVersionUpDescription,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView title, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.inputMemberId = inputMemberId;
    this.inputMemberIdLayout = inputMemberIdLayout;
    this.inputPassword = inputPassword;
    this.inputPasswordLayout = inputPasswordLayout;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.loginButton = loginButton;
    this.loginButtonForgetPassword = loginButtonForgetPassword;
    this.loginButtonMemberRegister = loginButtonMemberRegister;
    this.loginVersionUpDescription = loginVersionUpDescription;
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
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot turn the root's layout attributes into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects;
    // attaching happens just below.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the error below.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several ids are absent the error names the
      // earliest one; for example, missing input_password and title reports input_password.
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.input_member_id;
      TextInputEditText inputMemberId = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberId == null) {
        break missingId;
      }

      id = R.id.input_member_id_layout;
      TextInputLayout inputMemberIdLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputMemberIdLayout == null) {
        break missingId;
      }

      id = R.id.input_password;
      TextInputEditText inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }

      id = R.id.input_password_layout;
      TextInputLayout inputPasswordLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordLayout == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // Found as a plain View because it is the root of an included layout rather than a single
      // widget.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // The included root is wrapped in its own binding here, before the remaining ids of this
      // layout are looked up.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.login_button;
      MaterialButton loginButton = ViewBindings.findChildViewById(rootView, id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.login_button_forget_password;
      MaterialButton loginButtonForgetPassword = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonForgetPassword == null) {
        break missingId;
      }

      id = R.id.login_button_member_register;
      MaterialButton loginButtonMemberRegister = ViewBindings.findChildViewById(rootView, id);
      if (loginButtonMemberRegister == null) {
        break missingId;
      }

      id = R.id.login_version_up_description;
      TextView loginVersionUpDescription = ViewBindings.findChildViewById(rootView, id);
      if (loginVersionUpDescription == null) {
        break missingId;
      }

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
      // Both title and toolBar are searched from rootView, so each may sit at any depth under it.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed.
      return new ActivityLoginBinding((FrameLayout) rootView, appBar, inputMemberId,
          inputMemberIdLayout, inputPassword, inputPasswordLayout, binding_layoutBottomNavigation,
          loginButton, loginButtonForgetPassword, loginButtonMemberRegister,
          loginVersionUpDescription, progressBar, progressLayout, title, toolBar);
    }
    // id still holds the lookup that broke out, so the message names exactly the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
