/*
 * Binds the views of the activity_register_tobu_point_card layout to typed fields. inflate
 * produces the view tree, bind resolves every required id, and the private constructor stores the
 * results. Unlike the PASMO binding, it exposes a card description text and a single number field
 * rather than four. A lookup that fails stops the sequence and throws an exception carrying the
 * resource name of the missing id.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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

public final class ActivityRegisterTobuPointCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; the root passed to bind must be a FrameLayout, or the cast in bind fails.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView cardDescription;

  /**
   * Holds a nested binding for the included bottom bar, not the included view itself.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final MaterialButton registerTobuPointCardButton;

  @NonNull
  public final EditText registerTobuPointCardEditNumber;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Reached only from bind after all eight lookups succeed, so no field is ever left null.
   */
  private ActivityRegisterTobuPointCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView cardDescription,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull MaterialButton registerTobuPointCardButton,
      @NonNull EditText registerTobuPointCardEditNumber, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cardDescription = cardDescription;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.registerTobuPointCardButton = registerTobuPointCardButton;
    this.registerTobuPointCardEditNumber = registerTobuPointCardEditNumber;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterTobuPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a free-standing inflation: no parent and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterTobuPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout's own root for bind;
    // attaching, when asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_register_tobu_point_card, parent, false);
    // A non-null parent is required whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterTobuPointCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Ids are checked in the order app_bar, card_description, layout_bottom_navigation,
    // progress_bar, progress_layout, the button, the number field and tool_bar; the first null
    // breaks to the throw with id left at that value.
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
      // Wraps the found included view in its own binding before the next lookup runs.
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

      id = R.id.register_tobu_point_card_button;
      MaterialButton registerTobuPointCardButton = ViewBindings.findChildViewById(rootView, id);
      if (registerTobuPointCardButton == null) {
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

      return new ActivityRegisterTobuPointCardBinding((FrameLayout) rootView, appBar,
          cardDescription, binding_layoutBottomNavigation, progressBar, progressLayout,
          registerTobuPointCardButton, registerTobuPointCardEditNumber, toolBar);
    }
    // Converts the numeric id to a readable resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
