/*
 * Binds the activity_phone_number_authentication layout. It finds the app bar, the authentication
 * texts, the back, complete, retry, SMS and phone-application buttons, the inquiry text, the
 * progress views and the toolbar under a FrameLayout root, and wraps the included bottom bar in
 * its own CustomLayoutBottomBarBinding. inflate inflates without attaching, adds the root to the
 * parent when asked, and then calls bind. bind looks up each id in alphabetical order of its name
 * and binds the bottom bar as soon as its container is found. It throws a NullPointerException
 * naming the first id it cannot find, and builds the binding only when all fifteen lookups
 * succeed.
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

public final class ActivityPhoneNumberAuthenticationBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to FrameLayout; getRoot returns this same object.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * A nested binding, not a view, created by CustomLayoutBottomBarBinding.bind from the view found
   * under R.id.layout_bottom_navigation.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final TextView phoneNumberAuthentication;

  @NonNull
  public final MaterialButton phoneNumberAuthenticationBackButton;

  @NonNull
  public final MaterialButton phoneNumberAuthenticationCompleteButton;

  @NonNull
  public final TextView phoneNumberAuthenticationDescription;

  @NonNull
  public final TextView phoneNumberAuthenticationMessage;

  @NonNull
  public final TextView phoneNumberAuthenticationMessage2;

  @NonNull
  public final MaterialButton phoneNumberAuthenticationRetryButton;

  @NonNull
  public final MaterialButton phoneNumberAuthenticationSmsButton;

  @NonNull
  public final TextView phoneNumberInquire;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final MaterialButton startPhoneApplicationButton;

  @NonNull
  public final Toolbar toolBar;

  /**
   * All sixteen arguments are stored as-is; the constructor is private, so instances come only
   * from bind, which has already found every view.
   */
  private ActivityPhoneNumberAuthenticationBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull TextView phoneNumberAuthentication,
      @NonNull MaterialButton phoneNumberAuthenticationBackButton,
      @NonNull MaterialButton phoneNumberAuthenticationCompleteButton,
      @NonNull TextView phoneNumberAuthenticationDescription,
      @NonNull TextView phoneNumberAuthenticationMessage,
      @NonNull TextView phoneNumberAuthenticationMessage2,
      @NonNull MaterialButton phoneNumberAuthenticationRetryButton,
      @NonNull MaterialButton phoneNumberAuthenticationSmsButton,
      @NonNull TextView phoneNumberInquire, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull MaterialButton startPhoneApplicationButton,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.phoneNumberAuthentication = phoneNumberAuthentication;
    this.phoneNumberAuthenticationBackButton = phoneNumberAuthenticationBackButton;
    this.phoneNumberAuthenticationCompleteButton = phoneNumberAuthenticationCompleteButton;
    this.phoneNumberAuthenticationDescription = phoneNumberAuthenticationDescription;
    this.phoneNumberAuthenticationMessage = phoneNumberAuthenticationMessage;
    this.phoneNumberAuthenticationMessage2 = phoneNumberAuthenticationMessage2;
    this.phoneNumberAuthenticationRetryButton = phoneNumberAuthenticationRetryButton;
    this.phoneNumberAuthenticationSmsButton = phoneNumberAuthenticationSmsButton;
    this.phoneNumberInquire = phoneNumberInquire;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.startPhoneApplicationButton = startPhoneApplicationButton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhoneNumberAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhoneNumberAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout params without attaching; addView
    // below does the attaching and throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_phone_number_authentication, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhoneNumberAuthenticationBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Each failed lookup breaks out of this block with id set to the missing view's id; the code
    // after the block runs only on that path.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // Typed as a plain View because it is only handed to the nested bind, which decides what the
      // included layout must contain.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure inside it surfaces
      // before the ids that follow are checked.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.phone_number_authentication;
      TextView phoneNumberAuthentication = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthentication == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_back_button;
      MaterialButton phoneNumberAuthenticationBackButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationBackButton == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_complete_button;
      MaterialButton phoneNumberAuthenticationCompleteButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationCompleteButton == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_description;
      TextView phoneNumberAuthenticationDescription = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationDescription == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_message;
      TextView phoneNumberAuthenticationMessage = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationMessage == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_message2;
      TextView phoneNumberAuthenticationMessage2 = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationMessage2 == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_retry_button;
      MaterialButton phoneNumberAuthenticationRetryButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationRetryButton == null) {
        break missingId;
      }

      id = R.id.phone_number_authentication_sms_button;
      MaterialButton phoneNumberAuthenticationSmsButton = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberAuthenticationSmsButton == null) {
        break missingId;
      }

      id = R.id.phone_number_inquire;
      TextView phoneNumberInquire = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberInquire == null) {
        break missingId;
      }

      // The progress views come after all the phone_number ids, following the alphabetical order
      // of the id names.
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

      id = R.id.start_phone_application_button;
      MaterialButton startPhoneApplicationButton = ViewBindings.findChildViewById(rootView, id);
      if (startPhoneApplicationButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast throws ClassCastException; the nested binding
      // is stored in place of the bottom-bar view.
      return new ActivityPhoneNumberAuthenticationBinding((FrameLayout) rootView, appBar,
          binding_layoutBottomNavigation, phoneNumberAuthentication,
          phoneNumberAuthenticationBackButton, phoneNumberAuthenticationCompleteButton,
          phoneNumberAuthenticationDescription, phoneNumberAuthenticationMessage,
          phoneNumberAuthenticationMessage2, phoneNumberAuthenticationRetryButton,
          phoneNumberAuthenticationSmsButton, phoneNumberInquire, progressBar, progressLayout,
          startPhoneApplicationButton, toolBar);
    }
    // For example, if only R.id.phone_number_inquire is missing, every earlier lookup succeeds and
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
