/*
 * Binds the benefitslist_activity layout: a FrameLayout root containing a coordinator, toolbar,
 * tab strip and view pager, plus an included bottom bar that is exposed as its own nested binding.
 * Both inflate overloads end in bind. bind checks the five children in a fixed order and leaves at
 * the first absent one, so the exception names only that id. The holder only keeps references; it
 * registers no listeners and does not link the tabs to the pager.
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

public final class BenefitslistActivityBinding implements ViewBinding {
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

  private BenefitslistActivityBinding(@NonNull FrameLayout rootView, @NonNull ViewPager container,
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
    return rootView;
  }

  @NonNull
  public static BenefitslistActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitslistActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here, even without attaching, lets the root's layout_* attributes be resolved
    // against it. The one-argument overload passes null, so those attributes have nothing to
    // resolve against.
    View root = inflater.inflate(R.layout.benefitslist_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitslistActivityBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.container;
      ViewPager container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // The included bar is found as a plain View because its root type belongs to the other
      // layout. Its inner views are left to CustomLayoutBottomBarBinding.bind, which runs before
      // main_content, tabs and tool_bar are checked here.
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

      // The lookups search only the root's children and their descendants, not the root itself, so
      // the root comes in by cast and must be a FrameLayout. The order of the checks above, not
      // the view tree, decides which missing id is reported when several are absent.
      return new BenefitslistActivityBinding((FrameLayout) rootView, container,
          binding_layoutBottomNavigation, mainContent, tabs, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
