/*
 * Holds typed references to eight child views of a FrameLayout-rooted input screen: an EditText
 * with a clear button, a history header with a delete button, a result ListView and a toolbar.
 * inflate creates the layout and passes its root to bind, which resolves each view by id in a
 * fixed order. bind builds the instance only when all eight views are present. Nothing is cached
 * between calls, so each inflate or bind returns a new object over the given views.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityShopSearchKeywordInputBinding implements ViewBinding {
  /**
   * Every field is assigned once, by the private constructor, and is non-null, because bind
   * reaches the constructor only after each lookup has succeeded.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton historyDeleteButton;

  @NonNull
  public final EditText keywordEdittext;

  @NonNull
  public final ImageButton searchConditionKeywordClearButton;

  @NonNull
  public final LinearLayout searchConditionKeywordInputLayout;

  @NonNull
  public final LinearLayout searchHistoryHeaderLayout;

  @NonNull
  public final TextView searchHistoryHeaderTitle;

  @NonNull
  public final ListView searchResultList;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind calls this constructor, so callers get instances solely through inflate or bind.
   */
  private ActivityShopSearchKeywordInputBinding(@NonNull FrameLayout rootView,
      @NonNull ImageButton historyDeleteButton, @NonNull EditText keywordEdittext,
      @NonNull ImageButton searchConditionKeywordClearButton,
      @NonNull LinearLayout searchConditionKeywordInputLayout,
      @NonNull LinearLayout searchHistoryHeaderLayout, @NonNull TextView searchHistoryHeaderTitle,
      @NonNull ListView searchResultList, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.historyDeleteButton = historyDeleteButton;
    this.keywordEdittext = keywordEdittext;
    this.searchConditionKeywordClearButton = searchConditionKeywordClearButton;
    this.searchConditionKeywordInputLayout = searchConditionKeywordInputLayout;
    this.searchHistoryHeaderLayout = searchHistoryHeaderLayout;
    this.searchHistoryHeaderTitle = searchHistoryHeaderTitle;
    this.searchResultList = searchResultList;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShopSearchKeywordInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is applied with addView after inflation rather than by the inflater, so the
   * binding's getRoot is the new layout root. Passing a null parent together with true throws at
   * addView.
   */
  @NonNull
  public static ActivityShopSearchKeywordInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_shop_search_keyword_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShopSearchKeywordInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run from historyDeleteButton down to tool_bar, and each step sets id before
    // searching, so a break carries the id just tried. For example, if only the toolbar is
    // missing, the first seven checks pass and the message names tool_bar.
    missingId: {
      id = R.id.historyDeleteButton;
      ImageButton historyDeleteButton = ViewBindings.findChildViewById(rootView, id);
      if (historyDeleteButton == null) {
        break missingId;
      }

      id = R.id.keyword_edittext;
      EditText keywordEdittext = ViewBindings.findChildViewById(rootView, id);
      if (keywordEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_clear_button;
      ImageButton searchConditionKeywordClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_layout;
      LinearLayout searchConditionKeywordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputLayout == null) {
        break missingId;
      }

      id = R.id.search_history_header_layout;
      LinearLayout searchHistoryHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryHeaderLayout == null) {
        break missingId;
      }

      id = R.id.search_history_header_title;
      TextView searchHistoryHeaderTitle = ViewBindings.findChildViewById(rootView, id);
      if (searchHistoryHeaderTitle == null) {
        break missingId;
      }

      id = R.id.search_result_list;
      ListView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, even when all eight views were found.
      return new ActivityShopSearchKeywordInputBinding((FrameLayout) rootView, historyDeleteButton,
          keywordEdittext, searchConditionKeywordClearButton, searchConditionKeywordInputLayout,
          searchHistoryHeaderLayout, searchHistoryHeaderTitle, searchResultList, toolBar);
    }
    // Reached only through a break, so id holds the missing view's id, and the exception message
    // carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
