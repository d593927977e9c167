/*
 * Gives typed access to the views of the new card registration screen's layout: an edit field, a
 * button, a description text, a banner image, a progress bar with its layout, the app bar, the
 * toolbar and the included bottom bar. inflate inflates
 * R.layout.activity_register_new_tobu_point_card without attaching it, attaches it on request and
 * passes the root to bind. bind resolves the nine required ids in order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * id.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityRegisterNewTobuPointCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cardDescription;

  /**
   * Holds the nested binding of the included bottom bar, not a view. It is built by
   * CustomLayoutBottomBarBinding.bind during bind.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ImageView newCardBanner;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Button registerNewTobuPointCardButton;

  @NonNull
  public final EditText registerTobuPointCardEditNumber;

  @NonNull
  public final Toolbar toolBar;

  private ActivityRegisterNewTobuPointCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView cardDescription,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ImageView newCardBanner, @NonNull ProgressBar progressBar,
      @NonNull LinearLayout progressLayout, @NonNull Button registerNewTobuPointCardButton,
      @NonNull EditText registerTobuPointCardEditNumber, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDescription = cardDescription;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.newCardBanner = newCardBanner;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.registerNewTobuPointCardButton = registerNewTobuPointCardButton;
    this.registerTobuPointCardEditNumber = registerTobuPointCardEditNumber;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterNewTobuPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterNewTobuPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root and not
    // parent. When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.activity_register_new_tobu_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterNewTobuPointCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the view that was
    // not found, and later ids are not checked. Example: if card_description is absent, the
    // message ends with its resource name and the bottom bar is never bound.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.card_description;
      TextView cardDescription = ViewBindings.findChildViewById(rootView, id);
      if (cardDescription == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.new_card_banner;
      ImageView newCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (newCardBanner == null) {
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

      id = R.id.register_new_tobu_point_card_button;
      Button registerNewTobuPointCardButton = ViewBindings.findChildViewById(rootView, id);
      if (registerNewTobuPointCardButton == null) {
        break missingId;
      }

      id = R.id.register_tobu_point_card_edit_number;
      EditText registerTobuPointCardEditNumber = ViewBindings.findChildViewById(rootView, id);
      if (registerTobuPointCardEditNumber == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The cast requires the layout root to
      // be a FrameLayout and throws a ClassCastException otherwise.
      return new ActivityRegisterNewTobuPointCardBinding((FrameLayout) rootView, appBar,
          cardDescription, binding_layoutBottomNavigation, newCardBanner, progressBar,
          progressLayout, registerNewTobuPointCardButton, registerTobuPointCardEditNumber,
          toolBar);
    }
    // getResourceName turns the stored numeric id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
