/*
 * Holds typed references to the views of the favorite_activity layout, so callers reach them
 * without repeated ID lookups. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind finds every required child by ID in a fixed order and builds the
 * binding only when all of them are present. The bottom navigation include is wrapped in its own
 * CustomLayoutBottomBarBinding. If any view is absent, bind throws a NullPointerException naming
 * the first missing resource.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import jp.co.galrezo.tobupointapp.R;

public final class FavoriteActivityBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it is given to FrameLayout, so the root of
   * favorite_activity must be a FrameLayout or a ClassCastException results.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final FloatingActionButton favoriteAddButton2;

  @NonNull public final RelativeLayout favoriteLayout;

  @NonNull public final LinearLayout favoriteLayout2;

  @NonNull public final ListView favoriteList;

  @NonNull public final TextView favoriteNonItemDescription;

  @NonNull public final TextView favoriteNonItemTips;

  /**
   * This is a nested binding over the included bottom bar layout rather than a raw view, so that
   * layout's children are reached through this object.
   */
  @NonNull public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull public final CoordinatorLayout mainContent;

  @NonNull public final FrameLayout progressbarSmall;

  @NonNull public final Toolbar toolBar;

  /**
   * Only bind calls this constructor, and it passes only views it has already checked are
   * non-null, so every public field is safe to use without a null check.
   */
  private FavoriteActivityBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton favoriteAddButton2, @NonNull RelativeLayout favoriteLayout,
      @NonNull LinearLayout favoriteLayout2, @NonNull ListView favoriteList,
      @NonNull TextView favoriteNonItemDescription, @NonNull TextView favoriteNonItemTips,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull CoordinatorLayout mainContent, @NonNull FrameLayout progressbarSmall,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.favoriteAddButton2 = favoriteAddButton2;
    this.favoriteLayout = favoriteLayout;
    this.favoriteLayout2 = favoriteLayout2;
    this.favoriteList = favoriteList;
    this.favoriteNonItemDescription = favoriteNonItemDescription;
    this.favoriteNonItemTips = favoriteNonItemTips;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.mainContent = mainContent;
    this.progressbarSmall = progressbarSmall;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FavoriteActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below; the parent
    // is still used to produce layout params during inflation.
    View root = inflater.inflate(R.layout.favorite_activity, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FavoriteActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that
    // failed, so the code after the block knows which view to report. Reaching the return inside
    // means every lookup succeeded.
    missingId: {
      id = R.id.favorite_add_button2;
      FloatingActionButton favoriteAddButton2 = ViewBindings.findChildViewById(rootView, id);
      if (favoriteAddButton2 == null) {
        break missingId;
      }

      id = R.id.favorite_layout;
      RelativeLayout favoriteLayout = ViewBindings.findChildViewById(rootView, id);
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
      // The include is looked up as a plain View because its own binding class, not this one,
      // knows its inner views.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.progressbar_small;
      FrameLayout progressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (progressbarSmall == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeed.
      return new FavoriteActivityBinding((FrameLayout) rootView, favoriteAddButton2, favoriteLayout,
          favoriteLayout2, favoriteList, favoriteNonItemDescription, favoriteNonItemTips,
          binding_layoutBottomNavigation, mainContent, progressbarSmall, toolBar);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:type/entry;
    // for a missing list, for example, the message ends in id/favorite_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
