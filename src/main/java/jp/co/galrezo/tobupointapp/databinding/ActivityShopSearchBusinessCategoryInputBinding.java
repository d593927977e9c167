/*
 * Looks up a list and a toolbar inside a FrameLayout-rooted layout once and keeps them in final
 * fields. Both inflate overloads end in bind, which throws a NullPointerException naming the first
 * view id it cannot find.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityShopSearchBusinessCategoryInputBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView categoryList;

  @NonNull
  public final Toolbar toolBar;

  private ActivityShopSearchBusinessCategoryInputBinding(@NonNull FrameLayout rootView,
      @NonNull ListView categoryList, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.categoryList = categoryList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchBusinessCategoryInputBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching, so that root is the layout's own root view rather than parent when
   * bind searches inside it. Attaching is done by hand afterwards, which needs a non-null parent
   * when attachToParent is true.
   */
  @NonNull
  public static ActivityShopSearchBusinessCategoryInputBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_search_business_category_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks category_list before tool_bar, so when both are absent the error names category_list.
   * rootView itself must be a FrameLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityShopSearchBusinessCategoryInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.category_list;
      ListView categoryList = ViewBindings.findChildViewById(rootView, id);
      if (categoryList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityShopSearchBusinessCategoryInputBinding((FrameLayout) rootView, categoryList,
          toolBar);
    }
    // getResourceName turns the int id into its package:type/name form for the message, e.g.
    // jp.co.galrezo.tobupointapp:id/tool_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
