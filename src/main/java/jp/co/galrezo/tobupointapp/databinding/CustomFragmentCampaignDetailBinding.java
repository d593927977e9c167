/*
 * Turns the campaign detail layout into one object with twenty-three typed views: toolbar, close
 * and entry buttons, image area, status overlay, scroll view, bottom card, progress overlay and
 * many text views. inflate builds R.layout.custom_fragment_campaign_detail and hands the root to
 * bind. bind resolves each id in a fixed order and calls the private constructor with the results
 * in that same positional order. The root FrameLayout is exposed twice, as getRoot() and as the
 * field main. A missing id throws NullPointerException naming the first one not found.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;

import jp.co.galrezo.tobupointapp.R;

public final class CustomFragmentCampaignDetailBinding implements ViewBinding {
  /**
   * Holds the same object as main. Both come from the rootView passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat bottomStatus;

  @NonNull
  public final CardView bottomView;

  @NonNull
  public final AppCompatImageButton btnClose;

  @NonNull
  public final Button btnEntry;

  @NonNull
  public final RelativeLayout detailOverlayUsed;

  @NonNull
  public final AppCompatImageView imageItem;

  @NonNull
  public final ImageView imageStatusUse;

  @NonNull
  public final LinearLayoutCompat layoutNotice;

  /**
   * Not looked up by id: bind casts the root itself into this field, because findChildViewById
   * never matches the root view.
   */
  @NonNull
  public final FrameLayout main;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final AppCompatTextView toolbarTitleTextView;

  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtDateTimeBottom;

  @NonNull
  public final AppCompatTextView txtDescription;

  @NonNull
  public final AppCompatTextView txtMembershipNumber;

  @NonNull
  public final AppCompatTextView txtMembershipNumberTitle;

  @NonNull
  public final AppCompatTextView txtNotice;

  @NonNull
  public final AppCompatTextView txtNoticeHeadline;

  @NonNull
  public final AppCompatTextView txtTitle;

  @NonNull
  public final AppCompatTextView txtTitleStatus;

  @NonNull
  public final ConstraintLayout viewImage;

  /**
   * Many parameters share the type AppCompatTextView, so swapping two of them in a call still
   * compiles and silently wires the wrong views. New parameters must match the argument order at
   * the return in bind.
   */
  private CustomFragmentCampaignDetailBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat bottomStatus, @NonNull CardView bottomView,
      @NonNull AppCompatImageButton btnClose, @NonNull Button btnEntry,
      @NonNull RelativeLayout detailOverlayUsed, @NonNull AppCompatImageView imageItem,
      @NonNull ImageView imageStatusUse, @NonNull LinearLayoutCompat layoutNotice,
      @NonNull FrameLayout main, @NonNull NestedScrollView nestedScrollView,
      @NonNull RelativeLayout progressLayout, @NonNull MaterialToolbar toolBar,
      @NonNull AppCompatTextView toolbarTitleTextView, @NonNull AppCompatTextView txtDateTime,
      @NonNull AppCompatTextView txtDateTimeBottom, @NonNull AppCompatTextView txtDescription,
      @NonNull AppCompatTextView txtMembershipNumber,
      @NonNull AppCompatTextView txtMembershipNumberTitle, @NonNull AppCompatTextView txtNotice,
      @NonNull AppCompatTextView txtNoticeHeadline, @NonNull AppCompatTextView txtTitle,
      @NonNull AppCompatTextView txtTitleStatus, @NonNull ConstraintLayout viewImage) {
    this.rootView = rootView;
    this.bottomStatus = bottomStatus;
    this.bottomView = bottomView;
    this.btnClose = btnClose;
    this.btnEntry = btnEntry;
    this.detailOverlayUsed = detailOverlayUsed;
    this.imageItem = imageItem;
    this.imageStatusUse = imageStatusUse;
    this.layoutNotice = layoutNotice;
    this.main = main;
    this.nestedScrollView = nestedScrollView;
    this.progressLayout = progressLayout;
    this.toolBar = toolBar;
    this.toolbarTitleTextView = toolbarTitleTextView;
    this.txtDateTime = txtDateTime;
    this.txtDateTimeBottom = txtDateTimeBottom;
    this.txtDescription = txtDescription;
    this.txtMembershipNumber = txtMembershipNumber;
    this.txtMembershipNumberTitle = txtMembershipNumberTitle;
    this.txtNotice = txtNotice;
    this.txtNoticeHeadline = txtNoticeHeadline;
    this.txtTitle = txtTitle;
    this.txtTitleStatus = txtTitleStatus;
    this.viewImage = viewImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns FrameLayout instead of View, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static CustomFragmentCampaignDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentCampaignDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params, so the object returned by the inflater
    // is this layout's root, the view bind expects.
    View root = inflater.inflate(R.layout.custom_fragment_campaign_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentCampaignDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is written before each lookup, so after a break it names the view that failed. Views
    // listed later are not checked.
    missingId: {
      id = R.id.bottom_status;
      LinearLayoutCompat bottomStatus = ViewBindings.findChildViewById(rootView, id);
      if (bottomStatus == null) {
        break missingId;
      }

      // Ids here mix snake_case and camelCase (bottomView, nestedScrollView), so an R.id name
      // cannot be derived from its field name by one rule.
      id = R.id.bottomView;
      CardView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn_close;
      AppCompatImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_entry;
      // This field is a platform Button, not an AppCompat type. A view with this id is cast to
      // whatever type the local variable declares, and a mismatch throws ClassCastException.
      Button btnEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnEntry == null) {
        break missingId;
      }

      id = R.id.detail_overlay_used;
      RelativeLayout detailOverlayUsed = ViewBindings.findChildViewById(rootView, id);
      if (detailOverlayUsed == null) {
        break missingId;
      }

      id = R.id.image_item;
      AppCompatImageView imageItem = ViewBindings.findChildViewById(rootView, id);
      if (imageItem == null) {
        break missingId;
      }

      id = R.id.image_status_use;
      ImageView imageStatusUse = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusUse == null) {
        break missingId;
      }

      id = R.id.layout_notice;
      LinearLayoutCompat layoutNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotice == null) {
        break missingId;
      }

      // Cast with no lookup and no update to id. A root that is not a FrameLayout throws
      // ClassCastException here, before nested_scroll_view and the rest are looked up, and not the
      // missing-view NullPointerException.
      FrameLayout main = (FrameLayout) rootView;

      // Lookups resume after main; the next miss reports R.id.nestedScrollView via id.
      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_text_view;
      AppCompatTextView toolbarTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      id = R.id.txt_date_time;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_date_time_bottom;
      AppCompatTextView txtDateTimeBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTimeBottom == null) {
        break missingId;
      }

      id = R.id.txt_description;
      AppCompatTextView txtDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtDescription == null) {
        break missingId;
      }

      id = R.id.txt_membership_number;
      AppCompatTextView txtMembershipNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipNumber == null) {
        break missingId;
      }

      id = R.id.txt_membership_number_title;
      AppCompatTextView txtMembershipNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMembershipNumberTitle == null) {
        break missingId;
      }

      id = R.id.txt_notice;
      AppCompatTextView txtNotice = ViewBindings.findChildViewById(rootView, id);
      if (txtNotice == null) {
        break missingId;
      }

      id = R.id.txt_notice_headline;
      AppCompatTextView txtNoticeHeadline = ViewBindings.findChildViewById(rootView, id);
      if (txtNoticeHeadline == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Example: if txt_title_status and view_image are both missing, the break happens here with
      // id = R.id.txt_title_status, and view_image is never searched.
      id = R.id.txt_title_status;
      AppCompatTextView txtTitleStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleStatus == null) {
        break missingId;
      }

      id = R.id.view_image;
      ConstraintLayout viewImage = ViewBindings.findChildViewById(rootView, id);
      if (viewImage == null) {
        break missingId;
      }

      // rootView was already cast at main, so this cast cannot fail. The argument list must follow
      // the constructor's parameter order exactly.
      return new CustomFragmentCampaignDetailBinding((FrameLayout) rootView, bottomStatus, bottomView,
          btnClose, btnEntry, detailOverlayUsed, imageItem, imageStatusUse, layoutNotice, main,
          nestedScrollView, progressLayout, toolBar, toolbarTitleTextView, txtDateTime,
          txtDateTimeBottom, txtDescription, txtMembershipNumber, txtMembershipNumberTitle,
          txtNotice, txtNoticeHeadline, txtTitle, txtTitleStatus, viewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
