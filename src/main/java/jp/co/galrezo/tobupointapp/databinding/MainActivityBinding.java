/*
 * Gives typed access to the views of the main_activity layout so callers need no findViewById
 * calls of their own. A caller either inflates the layout through an inflate overload, which
 * passes the new root on to bind, or hands an already inflated root straight to bind. bind looks
 * up each required ID beneath the root and wraps the bottom-navigation view in its own binding.
 * Only when every lookup succeeds does it call the private constructor, which stores each
 * reference in a final field. If any ID is absent it throws rather than returning a partly filled
 * object, so a returned instance never holds a null view.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * The references are final and set once in the constructor, so an instance stays tied to the one
 * view tree that bind was given; getRoot is the only method the ViewBinding interface requires.
 */
public final class MainActivityBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; it is the view passed to bind, cast to FrameLayout,
   * so the top element of main_activity must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Non-null in every instance: bind constructs the object only after finding this view and every
   * other required view, so none of the public fields needs a null check before use.
   */
  @NonNull
  public final RelativeLayout bottomSlider;

  @NonNull
  public final ListView favoriteList;

  @NonNull
  public final ImageView galleryLeft;

  @NonNull
  public final ImageView galleryRight;

  /**
   * Unlike the other fields this holds a nested binding object rather than a view: bind finds the
   * view under layout_bottom_navigation and passes it to CustomLayoutBottomBarBinding.bind, and
   * callers reach that part of the screen through the object stored here.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final LinearLayout listAdditionalLoadingBackground;

  /**
   * Typed as plain View, so bind accepts any view class under this ID; the same holds for the
   * other border and mask fields declared as View.
   */
  @NonNull
  public final View listAdditionalLoadingBorder;

  @NonNull
  public final FrameLayout listAdditionalLoadingLayout;

  @NonNull
  public final TextView listAdditionalLoadingText;

  @NonNull
  public final ProgressBar listProgressbarSmall;

  @NonNull
  public final ProgressBar mapProgressbarSmall;

  @NonNull
  public final TextView noSearchText;

  @NonNull
  public final RelativeLayout resultListLayout;

  @NonNull
  public final TextView resultListNoItemDescription;

  @NonNull
  public final LinearLayout resultListNoItemLayout;

  @NonNull
  public final TextView resultListNoItemTips;

  @NonNull
  public final View searchConditionActionLayoutTopBorder;

  @NonNull
  public final AppCompatButton searchConditionAllClearButton;

  @NonNull
  public final View searchConditionBackgroundMask;

  @NonNull
  public final ImageButton searchConditionBusinessCategoryClearButton;

  @NonNull
  public final View searchConditionBusinessCategoryInputBottomBorder;

  @NonNull
  public final EditText searchConditionBusinessCategoryInputEdittext;

  @NonNull
  public final LinearLayout searchConditionBusinessCategoryInputLayout;

  @NonNull
  public final LinearLayout searchConditionCouponOnlyInputLayout;

  @NonNull
  public final Switch searchConditionCouponOnlySwitch;

  @NonNull
  public final LinearLayout searchConditionInputLayout;

  @NonNull
  public final ImageButton searchConditionKeywordClearButton;

  @NonNull
  public final View searchConditionKeywordInputBottomBorder;

  @NonNull
  public final EditText searchConditionKeywordInputEdittext;

  @NonNull
  public final LinearLayout searchConditionKeywordInputLayout;

  @NonNull
  public final LinearLayout searchConditionLayout;

  @NonNull
  public final EditText searchConditionPrefectureMunicipalityInputEdittext;

  @NonNull
  public final ImageButton searchConditionPrefectureMunisipalityClearButton;

  @NonNull
  public final View searchConditionPrefectureMunisipalityInputBottomBorder;

  @NonNull
  public final LinearLayout searchConditionPrefectureMunisipalityInputLayout;

  @NonNull
  public final LinearLayout searchConditionSearchActionLayout;

  @NonNull
  public final AppCompatButton searchConditionSearchButton;

  @NonNull
  public final TextView searchConditionStatusLabel;

  @NonNull
  public final LinearLayout searchConditionStatusLayout;

  @NonNull
  public final LinearLayout searchResultConditionSpacerLayout;

  @NonNull
  public final TextView searchResultConditionSpacerText;

  @NonNull
  public final LinearLayout searchResultListLayout;

  @NonNull
  public final LinearLayout searchResultMapLayout;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so bind is the only way to build an instance; it copies each argument into its field
   * without checks because bind has already rejected nulls. The argument order must match the call
   * in bind exactly: many parameters share a type, and a swap would still compile but would bind
   * the wrong view.
   */
  private MainActivityBinding(@NonNull FrameLayout rootView, @NonNull RelativeLayout bottomSlider,
      @NonNull ListView favoriteList, @NonNull ImageView galleryLeft,
      @NonNull ImageView galleryRight, @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull LinearLayout listAdditionalLoadingBackground,
      @NonNull View listAdditionalLoadingBorder,
      @NonNull FrameLayout listAdditionalLoadingLayout, @NonNull TextView listAdditionalLoadingText,
      @NonNull ProgressBar listProgressbarSmall, @NonNull ProgressBar mapProgressbarSmall,
      @NonNull TextView noSearchText, @NonNull RelativeLayout resultListLayout,
      @NonNull TextView resultListNoItemDescription,
      @NonNull LinearLayout resultListNoItemLayout, @NonNull TextView resultListNoItemTips,
      @NonNull View searchConditionActionLayoutTopBorder,
      @NonNull AppCompatButton searchConditionAllClearButton,
      @NonNull View searchConditionBackgroundMask,
      @NonNull ImageButton searchConditionBusinessCategoryClearButton,
      @NonNull View searchConditionBusinessCategoryInputBottomBorder,
      @NonNull EditText searchConditionBusinessCategoryInputEdittext,
      @NonNull LinearLayout searchConditionBusinessCategoryInputLayout,
      @NonNull LinearLayout searchConditionCouponOnlyInputLayout,
      @NonNull Switch searchConditionCouponOnlySwitch,
      @NonNull LinearLayout searchConditionInputLayout,
      @NonNull ImageButton searchConditionKeywordClearButton,
      @NonNull View searchConditionKeywordInputBottomBorder,
      @NonNull EditText searchConditionKeywordInputEdittext,
      @NonNull LinearLayout searchConditionKeywordInputLayout,
      @NonNull LinearLayout searchConditionLayout,
      @NonNull EditText searchConditionPrefectureMunicipalityInputEdittext,
      @NonNull ImageButton searchConditionPrefectureMunisipalityClearButton,
      @NonNull View searchConditionPrefectureMunisipalityInputBottomBorder,
      @NonNull LinearLayout searchConditionPrefectureMunisipalityInputLayout,
      @NonNull LinearLayout searchConditionSearchActionLayout,
      @NonNull AppCompatButton searchConditionSearchButton,
      @NonNull TextView searchConditionStatusLabel,
      @NonNull LinearLayout searchConditionStatusLayout,
      @NonNull LinearLayout searchResultConditionSpacerLayout,
      @NonNull TextView searchResultConditionSpacerText,
      @NonNull LinearLayout searchResultListLayout, @NonNull LinearLayout searchResultMapLayout,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.bottomSlider = bottomSlider;
    this.favoriteList = favoriteList;
    this.galleryLeft = galleryLeft;
    this.galleryRight = galleryRight;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.listAdditionalLoadingBackground = listAdditionalLoadingBackground;
    this.listAdditionalLoadingBorder = listAdditionalLoadingBorder;
    this.listAdditionalLoadingLayout = listAdditionalLoadingLayout;
    this.listAdditionalLoadingText = listAdditionalLoadingText;
    this.listProgressbarSmall = listProgressbarSmall;
    this.mapProgressbarSmall = mapProgressbarSmall;
    this.noSearchText = noSearchText;
    this.resultListLayout = resultListLayout;
    this.resultListNoItemDescription = resultListNoItemDescription;
    this.resultListNoItemLayout = resultListNoItemLayout;
    this.resultListNoItemTips = resultListNoItemTips;
    this.searchConditionActionLayoutTopBorder = searchConditionActionLayoutTopBorder;
    this.searchConditionAllClearButton = searchConditionAllClearButton;
    this.searchConditionBackgroundMask = searchConditionBackgroundMask;
    this.searchConditionBusinessCategoryClearButton = searchConditionBusinessCategoryClearButton;
    this.searchConditionBusinessCategoryInputBottomBorder = searchConditionBusinessCategoryInputBottomBorder;
    this.searchConditionBusinessCategoryInputEdittext = searchConditionBusinessCategoryInputEdittext;
    this.searchConditionBusinessCategoryInputLayout = searchConditionBusinessCategoryInputLayout;
    this.searchConditionCouponOnlyInputLayout = searchConditionCouponOnlyInputLayout;
    this.searchConditionCouponOnlySwitch = searchConditionCouponOnlySwitch;
    this.searchConditionInputLayout = searchConditionInputLayout;
    this.searchConditionKeywordClearButton = searchConditionKeywordClearButton;
    this.searchConditionKeywordInputBottomBorder = searchConditionKeywordInputBottomBorder;
    this.searchConditionKeywordInputEdittext = searchConditionKeywordInputEdittext;
    this.searchConditionKeywordInputLayout = searchConditionKeywordInputLayout;
    this.searchConditionLayout = searchConditionLayout;
    this.searchConditionPrefectureMunicipalityInputEdittext = searchConditionPrefectureMunicipalityInputEdittext;
    this.searchConditionPrefectureMunisipalityClearButton = searchConditionPrefectureMunisipalityClearButton;
    this.searchConditionPrefectureMunisipalityInputBottomBorder = searchConditionPrefectureMunisipalityInputBottomBorder;
    this.searchConditionPrefectureMunisipalityInputLayout = searchConditionPrefectureMunisipalityInputLayout;
    this.searchConditionSearchActionLayout = searchConditionSearchActionLayout;
    this.searchConditionSearchButton = searchConditionSearchButton;
    this.searchConditionStatusLabel = searchConditionStatusLabel;
    this.searchConditionStatusLayout = searchConditionStatusLayout;
    this.searchResultConditionSpacerLayout = searchResultConditionSpacerLayout;
    this.searchResultConditionSpacerText = searchResultConditionSpacerText;
    this.searchResultListLayout = searchResultListLayout;
    this.searchResultMapLayout = searchResultMapLayout;
    this.slidingLayout = slidingLayout;
    this.toolBar = toolBar;
  }

  /**
   * Returns the view that was passed to bind; the narrowed FrameLayout return type lets callers
   * use it as a FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the parent.addView branch in the
    // three-argument form is never reached from here and the root stays detached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because the root is added with
   * parent.addView; when it is false, parent only supplies layout parameters for the inflated
   * root, which is left unattached.
   */
  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the inflater returns
    // the layout's own root rather than the parent; bind needs that root both to cast to
    // FrameLayout and to search beneath it.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      // Added only after inflation, as the last child of parent.
      parent.addView(root);
    }
    // bind runs after the view is attached, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * Takes any already inflated main_activity tree; rootView itself must be a FrameLayout, or the
   * cast in the final constructor call throws ClassCastException after every lookup has passed.
   */
  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing breaks out and is reported.
    int id;
    // id is declared outside the labeled block so that after a break it still holds the ID whose
    // lookup failed, which the code below turns into a resource name. The checks run in the order
    // written, so when several views are missing only the first in this order is reported: if both
    // favorite_list and tool_bar were absent, the message would name favorite_list.
    missingId: {
      id = R.id.bottom_slider;
      // findChildViewById searches the children of rootView, so the root's own ID is never
      // matched. The result is cast to the local variable's type at this assignment, so a view
      // with the right ID but a different class fails with ClassCastException here instead of
      // being reported as missing.
      RelativeLayout bottomSlider = ViewBindings.findChildViewById(rootView, id);
      if (bottomSlider == null) {
        break missingId;
      }

      id = R.id.favorite_list;
      ListView favoriteList = ViewBindings.findChildViewById(rootView, id);
      if (favoriteList == null) {
        break missingId;
      }

      id = R.id.gallery_left;
      ImageView galleryLeft = ViewBindings.findChildViewById(rootView, id);
      if (galleryLeft == null) {
        break missingId;
      }

      id = R.id.gallery_right;
      ImageView galleryRight = ViewBindings.findChildViewById(rootView, id);
      if (galleryRight == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // Looked up as a plain View because only its presence is checked here; typed access to its
      // contents comes from the nested binding built next.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing this nested binding is
      // dropped along with the other locals when the method throws.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.list_additional_loading_background;
      LinearLayout listAdditionalLoadingBackground = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingBackground == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_border;
      View listAdditionalLoadingBorder = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingBorder == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_layout;
      FrameLayout listAdditionalLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingLayout == null) {
        break missingId;
      }

      id = R.id.list_additional_loading_text;
      TextView listAdditionalLoadingText = ViewBindings.findChildViewById(rootView, id);
      if (listAdditionalLoadingText == null) {
        break missingId;
      }

      id = R.id.list_progressbar_small;
      ProgressBar listProgressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (listProgressbarSmall == null) {
        break missingId;
      }

      id = R.id.map_progressbar_small;
      ProgressBar mapProgressbarSmall = ViewBindings.findChildViewById(rootView, id);
      if (mapProgressbarSmall == null) {
        break missingId;
      }

      id = R.id.no_search_text;
      TextView noSearchText = ViewBindings.findChildViewById(rootView, id);
      if (noSearchText == null) {
        break missingId;
      }

      id = R.id.result_list_layout;
      RelativeLayout resultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultListLayout == null) {
        break missingId;
      }

      id = R.id.result_list_no_item_description;
      TextView resultListNoItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (resultListNoItemDescription == null) {
        break missingId;
      }

      id = R.id.result_list_no_item_layout;
      LinearLayout resultListNoItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultListNoItemLayout == null) {
        break missingId;
      }

      id = R.id.result_list_no_item_tips;
      TextView resultListNoItemTips = ViewBindings.findChildViewById(rootView, id);
      if (resultListNoItemTips == null) {
        break missingId;
      }

      id = R.id.search_condition_action_layout_top_border;
      View searchConditionActionLayoutTopBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionActionLayoutTopBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_all_clear_button;
      AppCompatButton searchConditionAllClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionAllClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_background_mask;
      View searchConditionBackgroundMask = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBackgroundMask == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_clear_button;
      ImageButton searchConditionBusinessCategoryClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_input_bottom_border;
      View searchConditionBusinessCategoryInputBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryInputBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_input_edittext;
      EditText searchConditionBusinessCategoryInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_business_category_input_layout;
      LinearLayout searchConditionBusinessCategoryInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionBusinessCategoryInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_coupon_only_input_layout;
      LinearLayout searchConditionCouponOnlyInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionCouponOnlyInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_coupon_only_switch;
      Switch searchConditionCouponOnlySwitch = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionCouponOnlySwitch == null) {
        break missingId;
      }

      id = R.id.search_condition_input_layout;
      LinearLayout searchConditionInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_clear_button;
      ImageButton searchConditionKeywordClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_bottom_border;
      View searchConditionKeywordInputBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_edittext;
      EditText searchConditionKeywordInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_keyword_input_layout;
      LinearLayout searchConditionKeywordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionKeywordInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_layout;
      LinearLayout searchConditionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_municipality_input_edittext;
      EditText searchConditionPrefectureMunicipalityInputEdittext = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunicipalityInputEdittext == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_munisipality_clear_button;
      ImageButton searchConditionPrefectureMunisipalityClearButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunisipalityClearButton == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_munisipality_input_bottom_border;
      View searchConditionPrefectureMunisipalityInputBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunisipalityInputBottomBorder == null) {
        break missingId;
      }

      id = R.id.search_condition_prefecture_munisipality_input_layout;
      LinearLayout searchConditionPrefectureMunisipalityInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionPrefectureMunisipalityInputLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_search_action_layout;
      LinearLayout searchConditionSearchActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionSearchActionLayout == null) {
        break missingId;
      }

      id = R.id.search_condition_search_button;
      AppCompatButton searchConditionSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionSearchButton == null) {
        break missingId;
      }

      id = R.id.search_condition_status_label;
      TextView searchConditionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionStatusLabel == null) {
        break missingId;
      }

      id = R.id.search_condition_status_layout;
      LinearLayout searchConditionStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchConditionStatusLayout == null) {
        break missingId;
      }

      id = R.id.search_result_condition_spacer_layout;
      LinearLayout searchResultConditionSpacerLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultConditionSpacerLayout == null) {
        break missingId;
      }

      id = R.id.search_result_condition_spacer_text;
      TextView searchResultConditionSpacerText = ViewBindings.findChildViewById(rootView, id);
      if (searchResultConditionSpacerText == null) {
        break missingId;
      }

      id = R.id.search_result_list_layout;
      LinearLayout searchResultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListLayout == null) {
        break missingId;
      }

      id = R.id.search_result_map_layout;
      LinearLayout searchResultMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultMapLayout == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = ViewBindings.findChildViewById(rootView, id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded; the FrameLayout cast of rootView is
      // the last check, so a root of another class passes all the lookups and fails only here.
      return new MainActivityBinding((FrameLayout) rootView, bottomSlider, favoriteList, galleryLeft,
          galleryRight, binding_layoutBottomNavigation, listAdditionalLoadingBackground,
          listAdditionalLoadingBorder, listAdditionalLoadingLayout, listAdditionalLoadingText,
          listProgressbarSmall, mapProgressbarSmall, noSearchText, resultListLayout,
          resultListNoItemDescription, resultListNoItemLayout, resultListNoItemTips,
          searchConditionActionLayoutTopBorder, searchConditionAllClearButton,
          searchConditionBackgroundMask, searchConditionBusinessCategoryClearButton,
          searchConditionBusinessCategoryInputBottomBorder,
          searchConditionBusinessCategoryInputEdittext, searchConditionBusinessCategoryInputLayout,
          searchConditionCouponOnlyInputLayout, searchConditionCouponOnlySwitch,
          searchConditionInputLayout, searchConditionKeywordClearButton,
          searchConditionKeywordInputBottomBorder, searchConditionKeywordInputEdittext,
          searchConditionKeywordInputLayout, searchConditionLayout,
          searchConditionPrefectureMunicipalityInputEdittext,
          searchConditionPrefectureMunisipalityClearButton,
          searchConditionPrefectureMunisipalityInputBottomBorder,
          searchConditionPrefectureMunisipalityInputLayout, searchConditionSearchActionLayout,
          searchConditionSearchButton, searchConditionStatusLabel, searchConditionStatusLayout,
          searchResultConditionSpacerLayout, searchResultConditionSpacerText, searchResultListLayout,
          searchResultMapLayout, slidingLayout, toolBar);
    }
    // Reached only through a break, because the block's normal end is the return above;
    // getResourceName turns the numeric ID into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so code that wants to handle a failed binding must catch
    // that type; the message carries the name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
