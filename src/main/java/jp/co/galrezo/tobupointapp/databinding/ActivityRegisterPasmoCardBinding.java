/*
 * Binds the views of the activity_register_pasmo_card layout to typed fields, either by inflating
 * that layout or by wrapping a view tree that is already inflated. Both inflate overloads end in
 * bind. bind looks up each required id in a fixed order and builds the instance only when every
 * lookup succeeds; otherwise it throws an exception naming the first missing id. Callers then
 * reach widgets through the public fields and put getRoot() on screen, while the bottom navigation
 * area is exposed as its own nested binding rather than a raw view.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityRegisterPasmoCardBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts the passed root to FrameLayout, so a root of any
   * other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Nested binding for the included bottom bar layout, built by CustomLayoutBottomBarBinding.bind
   * from the view found under layout_bottom_navigation.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final MaterialButton registerPasmoCardButton;

  /**
   * First of four separate number fields, each bound to its own id,
   * register_pasmo_card_edit_number_1 through register_pasmo_card_edit_number_4.
   */
  @NonNull
  public final EditText registerPasmoCardEditNumber1;

  @NonNull
  public final EditText registerPasmoCardEditNumber2;

  @NonNull
  public final EditText registerPasmoCardEditNumber3;

  @NonNull
  public final EditText registerPasmoCardEditNumber4;

  @NonNull
  public final MaterialButton registerPasmoCardPasteButton;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only way to build one, and bind calls this only after every lookup
   * returned a view; hence each field is non-null.
   */
  private ActivityRegisterPasmoCardBinding(@NonNull FrameLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull MaterialButton registerPasmoCardButton,
      @NonNull EditText registerPasmoCardEditNumber1,
      @NonNull EditText registerPasmoCardEditNumber2,
      @NonNull EditText registerPasmoCardEditNumber3,
      @NonNull EditText registerPasmoCardEditNumber4,
      @NonNull MaterialButton registerPasmoCardPasteButton, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.registerPasmoCardButton = registerPasmoCardButton;
    this.registerPasmoCardEditNumber1 = registerPasmoCardEditNumber1;
    this.registerPasmoCardEditNumber2 = registerPasmoCardEditNumber2;
    this.registerPasmoCardEditNumber3 = registerPasmoCardEditNumber3;
    this.registerPasmoCardEditNumber4 = registerPasmoCardEditNumber4;
    this.registerPasmoCardPasteButton = registerPasmoCardPasteButton;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterPasmoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against any container
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterPasmoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind needs;
    // passing true would return the parent instead.
    View root = inflater.inflate(R.layout.activity_register_pasmo_card, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves ids in the order app_bar, layout_bottom_navigation, progress_bar, progress_layout,
   * the register button, the four number fields, the paste button and tool_bar; for example, if
   * both progress_bar and tool_bar are absent, only progress_bar is reported.
   */
  @NonNull
  public static ActivityRegisterPasmoCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block to the throw below, with id still holding the value
    // that failed; only the path where everything is found returns from inside.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // The included layout is bound as soon as it is found, before the remaining ids here are
      // checked.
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

      id = R.id.register_pasmo_card_button;
      MaterialButton registerPasmoCardButton = ViewBindings.findChildViewById(rootView, id);
      if (registerPasmoCardButton == null) {
        break missingId;
      }

      id = R.id.register_pasmo_card_edit_number_1;
      EditText registerPasmoCardEditNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (registerPasmoCardEditNumber1 == null) {
        break missingId;
      }

      id = R.id.register_pasmo_card_edit_number_2;
      EditText registerPasmoCardEditNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (registerPasmoCardEditNumber2 == null) {
        break missingId;
      }

      id = R.id.register_pasmo_card_edit_number_3;
      EditText registerPasmoCardEditNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (registerPasmoCardEditNumber3 == null) {
        break missingId;
      }

      id = R.id.register_pasmo_card_edit_number_4;
      EditText registerPasmoCardEditNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (registerPasmoCardEditNumber4 == null) {
        break missingId;
      }

      id = R.id.register_pasmo_card_paste_button;
      MaterialButton registerPasmoCardPasteButton = ViewBindings.findChildViewById(rootView, id);
      if (registerPasmoCardPasteButton == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityRegisterPasmoCardBinding((FrameLayout) rootView, appBar,
          binding_layoutBottomNavigation, progressBar, progressLayout, registerPasmoCardButton,
          registerPasmoCardEditNumber1, registerPasmoCardEditNumber2, registerPasmoCardEditNumber3,
          registerPasmoCardEditNumber4, registerPasmoCardPasteButton, toolBar);
    }
    // getResourceName turns the numeric id into its full resource name so the message identifies
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
