/*
 * Binds the activity_my_coupon_card layout with plain view binding, meaning direct view lookups
 * with no data binding cycle. bind looks up each required child by id, wraps the included bottom
 * bar in its own binding, and fails on the first id it cannot find. The inflate overloads build
 * the view tree and then go through bind, so every instance is checked the same way.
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

/**
 * Final, with a private constructor, so bind is the only way to build an instance, and every field
 * is therefore non-null.
 */
public final class ActivityMyCouponCardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot(), whose return type is narrowed to FrameLayout.
   */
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

  private ActivityMyCouponCardBinding(@NonNull FrameLayout rootView, @NonNull ViewPager container,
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
  public static ActivityMyCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller has to attach getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent resolve the root's layout
    // parameters without adding the view yet.
    View root = inflater.inflate(R.layout.activity_my_coupon_card, parent, false);
    if (attachToParent) {
      // Adds the view by hand; if attachToParent is true while parent is null, this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyCouponCardBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block serves as a single failure exit: any lookup that finds nothing breaks out,
    // with id still holding the id that failed.
    missingId: {
      // id is assigned before each lookup so the error message names the right view; if tabs is
      // missing, id still holds R.id.tabs when control leaves the block.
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
      // The included bottom bar is bound through its own binding class, which does its own checks
      // on the views inside it.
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

      // The cast expects the layout's root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new ActivityMyCouponCardBinding((FrameLayout) rootView, container,
          binding_layoutBottomNavigation, mainContent, tabs, toolBar);
    }
    // Turns the numeric id into its full resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view as a NullPointerException rather than returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
