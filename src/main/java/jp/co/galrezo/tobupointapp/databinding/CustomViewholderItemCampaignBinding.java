/*
 * Binds the campaign list-item layout to typed public fields: a CardView root holding buttons, a
 * margin view, an overlay, two images and three text views. inflate builds the view tree and
 * passes it to bind. bind looks up eleven child ids in a fixed order and aborts with
 * NullPointerException at the first one that is absent. The root CardView is kept twice, once
 * privately for getRoot and once as the public rootView field; bind passes the same object for
 * both.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class CustomViewholderItemCampaignBinding implements ViewBinding {
  /**
   * Backs getRoot. The trailing underscore keeps it distinct from the public rootView field, which
   * refers to the same CardView.
   */
  @NonNull
  private final CardView rootView_;

  @NonNull
  public final LinearLayoutCompat bottomBtnLayout;

  @NonNull
  public final AppCompatButton btnDetail;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View btnMargin;

  @NonNull
  public final AppCompatButton btnStatus;

  @NonNull
  public final ConstraintLayout cTPrentView;

  @NonNull
  public final RelativeLayout detailOverlayUsed;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final ImageView imageStatusUse;

  /**
   * Same object that getRoot returns, exposed as a public field. It is filled from rootView2 in
   * bind.
   */
  @NonNull
  public final CardView rootView;

  @NonNull
  public final AppCompatTextView txtDateTime;

  @NonNull
  public final AppCompatTextView txtNote;

  @NonNull
  public final AppCompatTextView txtTitle;

  /**
   * Takes the root twice, as rootView and rootView2. Because both parameters are CardView,
   * swapping them would still compile, and bind passes the same instance for each.
   */
  private CustomViewholderItemCampaignBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat bottomBtnLayout, @NonNull AppCompatButton btnDetail,
      @NonNull View btnMargin, @NonNull AppCompatButton btnStatus,
      @NonNull ConstraintLayout cTPrentView, @NonNull RelativeLayout detailOverlayUsed,
      @NonNull AppCompatImageView image, @NonNull ImageView imageStatusUse,
      @NonNull CardView rootView2, @NonNull AppCompatTextView txtDateTime,
      @NonNull AppCompatTextView txtNote, @NonNull AppCompatTextView txtTitle) {
    this.rootView_ = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.btnDetail = btnDetail;
    this.btnMargin = btnMargin;
    this.btnStatus = btnStatus;
    this.cTPrentView = cTPrentView;
    this.detailOverlayUsed = detailOverlayUsed;
    this.image = image;
    this.imageStatusUse = imageStatusUse;
    this.rootView = rootView2;
    this.txtDateTime = txtDateTime;
    this.txtNote = txtNote;
    this.txtTitle = txtTitle;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView_;
  }

  @NonNull
  public static CustomViewholderItemCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomViewholderItemCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only contributes layout params. The explicit
    // addView below then attaches only when requested, and needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_viewholder_item_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomViewholderItemCampaignBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before testing the result, so a break leaves id pointing at the first
    // missing view. Only the final return exits normally.
    missingId: {
      id = R.id.bottom_btn_layout;
      LinearLayoutCompat bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      id = R.id.btn_detail;
      AppCompatButton btnDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnDetail == null) {
        break missingId;
      }

      id = R.id.btn_margin;
      // Looked up as a plain View, so any view type under btn_margin satisfies the check.
      View btnMargin = ViewBindings.findChildViewById(rootView, id);
      if (btnMargin == null) {
        break missingId;
      }

      id = R.id.btn_status;
      AppCompatButton btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.cTPrentView;
      ConstraintLayout cTPrentView = ViewBindings.findChildViewById(rootView, id);
      if (cTPrentView == null) {
        break missingId;
      }

      id = R.id.detail_overlay_used;
      RelativeLayout detailOverlayUsed = ViewBindings.findChildViewById(rootView, id);
      if (detailOverlayUsed == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imageStatusUse;
      ImageView imageStatusUse = ViewBindings.findChildViewById(rootView, id);
      if (imageStatusUse == null) {
        break missingId;
      }

      // No lookup happens here. The root itself fills the rootView slot, so this step cannot break
      // out of the block, but the cast throws ClassCastException if the root is not a CardView.
      CardView rootView2 = (CardView) rootView;

      id = R.id.txt_date_time;
      AppCompatTextView txtDateTime = ViewBindings.findChildViewById(rootView, id);
      if (txtDateTime == null) {
        break missingId;
      }

      id = R.id.txt_note;
      AppCompatTextView txtNote = ViewBindings.findChildViewById(rootView, id);
      if (txtNote == null) {
        break missingId;
      }

      id = R.id.txt_title;
      AppCompatTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The first and tenth arguments are the same CardView; the remaining arguments follow the
      // constructor's parameter order exactly.
      return new CustomViewholderItemCampaignBinding((CardView) rootView, bottomBtnLayout,
          btnDetail, btnMargin, btnStatus, cTPrentView, detailOverlayUsed, image, imageStatusUse,
          rootView2, txtDateTime, txtNote, txtTitle);
    }
    // Reached only through a break; the resource name of id identifies which of the eleven child
    // lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
