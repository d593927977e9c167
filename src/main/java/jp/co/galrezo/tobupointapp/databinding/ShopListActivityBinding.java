/*
 * Gives typed access to the shop_list_activity layout under a FrameLayout root: a list view, two
 * linear layouts, two text views, a small progress bar, a toolbar, and the included bottom
 * navigation bar, which is wrapped as its own CustomLayoutBottomBarBinding. inflate creates the
 * tree and hands it to bind. bind resolves eight ids in the order the fields are declared and
 * binds the bottom bar as soon as its view is found. The first id not found stops the lookups and
 * raises a NullPointerException that names it, so a partially filled binding is never returned.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class ShopListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout favoriteLayout2;

  @NonNull
  public final ListView favoriteList;

  @NonNull
  public final TextView favoriteNonItemDescription;

  @NonNull
  public final TextView favoriteNonItemTips;

  /**
   * This field is a nested binding, not a View; its own getRoot returns the included bar's root
   * view.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ProgressBar progressbarSmall;

  @NonNull
  public final Toolbar toolBar;

  private ShopListActivityBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout favoriteLayout, @NonNull LinearLayout favoriteLayout2,
      @NonNull ListView favoriteList, @NonNull TextView favoriteNonItemDescription,
      @NonNull TextView favoriteNonItemTips,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ProgressBar progressbarSmall, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.favoriteLayout = favoriteLayout;
    this.favoriteLayout2 = favoriteLayout2;
    this.favoriteList = favoriteList;
    this.favoriteNonItemDescription = favoriteNonItemDescription;
    this.favoriteNonItemTips = favoriteNonItemTips;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.progressbarSmall = progressbarSmall;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShopListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShopListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added only when attachToParent is true; in that case
    // parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.shop_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShopListActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets each failed lookup break to one shared error path instead of
    // repeating the throw eight times.
    missingId: {
      id = R.id.favorite_layout;
      LinearLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout == null) {
        break missingId;
      }

      id = R.id.favorite_layout2;
      LinearLayout favoriteLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteLayout2 == null) {
        break missingId;
      }

      id = R.id.favorite_list;
      ListView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.favorite_non_item_description;
      TextView favoriteNonItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNonItemDescription == null) {
        break missingId;
      }

      id = R.id.favorite_non_item_tips;
      TextView favoriteNonItemTips = ViewBindings.findChildViewById(rootView, id);
      if (favoriteNonItemTips == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // The included bar is found as a plain View and then bound separately; anything that call
      // throws propagates before progressbar_small and tool_bar are checked.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.progressbar_small;
      ProgressBar progressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSmall == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout, otherwise ClassCastException is
      // thrown.
      return new ShopListActivityBinding((FrameLayout) rootView, favoriteLayout, favoriteLayout2,
          favoriteList, favoriteNonItemDescription, favoriteNonItemTips,
          binding_layoutBottomNavigation, progressbarSmall, toolBar);
    }
    // id holds the last id tried, which is the missing one; for example, if favorite_list is
    // absent, the message ends with the full resource name of R.id.favorite_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
