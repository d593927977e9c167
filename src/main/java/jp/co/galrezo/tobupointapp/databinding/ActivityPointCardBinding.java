/*
 * Wraps the inflated point card layout: a ViewPager container with TabLayout tabs, a toolbar, the
 * coordinator content and the included bottom bar, each exposed as a final field. inflate builds
 * the tree and passes it to bind. bind resolves every child by id in field order and returns the
 * binding, or throws naming the first id it could not find.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityPointCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager container;

  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final CoordinatorLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final Toolbar toolBar;

  private ActivityPointCardBinding(@NonNull FrameLayout rootView, @NonNull ViewPager container,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull CoordinatorLayout mainContent, @NonNull TabLayout tabs, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.container = container;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This is the same view that bind received, already cast to FrameLayout there.
    return rootView;
  }

  @NonNull
  public static ActivityPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the parent supply layout params without adding the view
    // twice; a true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.activity_point_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointCardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being searched, so after a break it names the missing view
    // and the later lookups are skipped.
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // Wrapping the included bottom bar in its own binding gives typed access to that layout's
      // children.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.main_content;
      CoordinatorLayout mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityPointCardBinding((FrameLayout) rootView, container,
          binding_layoutBottomNavigation, mainContent, tabs, toolBar);
    }
    // Example: if the layout has no tabs view, the first three lookups succeed, the fourth breaks
    // with id = R.id.tabs, and the message ends in ":id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
