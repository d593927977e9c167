/*
 * Gives typed access to the web_service_activity layout. Under a FrameLayout root it holds a
 * toolbar, a progress bar, a progress LinearLayout, a RelativeLayout container, and the included
 * bottom navigation bar wrapped as a nested CustomLayoutBottomBarBinding. inflate builds the tree
 * and calls bind. bind resolves the bottom bar first and binds it right away, then looks up the
 * remaining four ids in order. It stops at the first missing one with a NullPointerException that
 * names it.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class WebServiceActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is a nested binding rather than a View; use its getRoot to reach the included bar's root.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final RelativeLayout webviewParent;

  private WebServiceActivityBinding(@NonNull FrameLayout rootView,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull Toolbar toolBar, @NonNull RelativeLayout webviewParent) {
    this.rootView = rootView;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.toolBar = toolBar;
    this.webviewParent = webviewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebServiceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebServiceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that attachment is decided below; attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.web_service_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebServiceActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.layout_bottom_navigation;
      // The included bar is found as a plain View because its own children are resolved by its own
      // binding class.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // This runs before the remaining lookups, so anything it throws surfaces before
      // progress_bar, progress_layout, tool_bar or webview_parent are checked.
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

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.webview_parent;
      RelativeLayout webviewParent = ViewBindings.findChildViewById(rootView, id);
      if (webviewParent == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; another root type throws ClassCastException.
      return new WebServiceActivityBinding((FrameLayout) rootView, binding_layoutBottomNavigation,
          progressBar, progressLayout, toolBar, webviewParent);
    }
    // id is the last one tried; for example, if only webview_parent is absent, every earlier
    // lookup has passed and the message names R.id.webview_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
