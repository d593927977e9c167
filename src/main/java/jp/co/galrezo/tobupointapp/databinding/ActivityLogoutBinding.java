/*
 * Binds the logout screen's layout to typed view references. inflate builds the view tree from
 * R.layout.activity_logout and passes its root to bind, which looks up each required child by id
 * and stores them in one immutable holder. The bottom navigation child gets its own
 * CustomLayoutBottomBarBinding. bind stops at the first id it cannot find and throws with that
 * id's resource name.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityLogoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final ImageView logoutImage;

  @NonNull
  public final TextView logoutLabel;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind calls this, so every field is set from a view that bind has already checked is
   * non-null.
   */
  private ActivityLogoutBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull MaterialButton logoutButton, @NonNull ImageView logoutImage,
      @NonNull TextView logoutLabel, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.logoutButton = logoutButton;
    this.logoutImage = logoutImage;
    this.logoutLabel = logoutLabel;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root afterwards. The root still takes
    // layout params from parent when one is given, and bind works on the same root either way.
    View root = inflater.inflate(R.layout.activity_logout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLogoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before the null check. A break out of this block therefore
    // leaves id holding the one that failed, and the lines after the block turn it into the error
    // message.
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
      // The bottom navigation view is bound through its own binding class rather than kept as a
      // plain view.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.logout_button;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.logout_image;
      ImageView logoutImage = ViewBindings.findChildViewById(rootView, id);
      if (logoutImage == null) {
        break missingId;
      }

      id = R.id.logout_label;
      TextView logoutLabel = ViewBindings.findChildViewById(rootView, id);
      if (logoutLabel == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityLogoutBinding((CoordinatorLayout) rootView, appBar,
          binding_layoutBottomNavigation, logoutButton, logoutImage, logoutLabel, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
