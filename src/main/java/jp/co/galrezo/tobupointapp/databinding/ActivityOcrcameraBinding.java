/*
 * Binds the activity_ocrcamera layout by finding the flash button, the floating action button and
 * the toolbar under a CoordinatorLayout root and keeping them in final fields. inflate inflates
 * without attaching, adds the root to the parent when asked, and then calls bind, which fails on
 * the first of the three ids it cannot find.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityOcrcameraBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageButton buttonFlash;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final Toolbar toolBar;

  private ActivityOcrcameraBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageButton buttonFlash, @NonNull FloatingActionButton fab,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.buttonFlash = buttonFlash;
    this.fab = fab;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOcrcameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOcrcameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling with attachToParent true and a null parent makes addView throw, since the view is
    // added here rather than by the inflater.
    View root = inflater.inflate(R.layout.activity_ocrcamera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOcrcameraBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Lookups run in the order button_flash, fab, tool_bar; a break leaves the block with id still
    // set to the missing view's id, for example R.id.fab when only the floating action button is
    // absent.
    missingId: {
      id = R.id.button_flash;
      ImageButton buttonFlash = ViewBindings.findChildViewById(rootView, id);
      if (buttonFlash == null) {
        break missingId;
      }

      id = R.id.fab;
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new ActivityOcrcameraBinding((CoordinatorLayout) rootView, buttonFlash, fab, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
