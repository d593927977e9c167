/*
 * Gives typed access to the shop_map_activity layout: a FrameLayout root, a route button and a
 * toolbar. inflate builds the tree and calls bind. bind checks route first and then tool_bar, and
 * whichever is missing first is named in a NullPointerException; otherwise both views are stored
 * in the returned binding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class ShopMapActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton route;

  @NonNull
  public final Toolbar toolBar;

  private ShopMapActivityBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton route,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.route = route;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; the view is attached below when requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.shop_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopMapActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which missing id is reported: if both views are absent, only route is
    // named.
    missingId: {
      id = R.id.route;
      AppCompatButton route = ViewBindings.findChildViewById(rootView, id);
      if (route == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Casting the root to FrameLayout fails with ClassCastException if the layout's root type
      // differs.
      return new ShopMapActivityBinding((FrameLayout) rootView, route, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
