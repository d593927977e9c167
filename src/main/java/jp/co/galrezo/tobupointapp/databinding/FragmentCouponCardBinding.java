/*
 * Holds typed references to the views of the fragment_coupon_card layout: a CardView, text labels,
 * three ImageViews, a ProgressBar, a ConstraintLayout, a Guideline and a cover FrameLayout. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind finds
 * each required child by ID and builds the binding only when all fourteen are present. If any is
 * absent, bind throws a NullPointerException naming the first missing resource. Fields are final
 * and set once, so an instance always refers to one inflated tree.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class FragmentCouponCardBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts its argument to FrameLayout, so the layout's root must be a
   * FrameLayout or a ClassCastException results.
   */
  @NonNull private final FrameLayout rootView;

  @NonNull public final CardView cardview;

  @NonNull public final LinearLayout cellBaseLinearlayout;

  @NonNull public final TextView closeDate;

  @NonNull public final ImageView commonCouponImages;

  /**
   * A second ImageView, separate from commonCouponImages. Both are required, along with
   * commonCouponIndividualIcon, so none of the three may be dropped from the layout.
   */
  @NonNull public final ImageView commonCouponInactiveImages;

  @NonNull public final ImageView commonCouponIndividualIcon;

  @NonNull public final TextView commonCouponTitle;

  @NonNull public final TextView downloadCount;

  @NonNull public final ConstraintLayout finishedStampLayout;

  @NonNull public final TextView finishedTime;

  /**
   * This FrameLayout is distinct from rootView, even though both are FrameLayouts; it is found by
   * its own ID beneath the root.
   */
  @NonNull public final FrameLayout gridItemCoverFrame;

  /**
   * A Guideline is required like any other view here, so removing it from the layout makes bind
   * fail.
   */
  @NonNull public final Guideline guideline;

  @NonNull public final ProgressBar imageLoadProgress;

  @NonNull public final TextView reservationLabel;

  /**
   * Only bind calls this constructor, and it passes only views already checked for null.
   */
  private FragmentCouponCardBinding(@NonNull FrameLayout rootView, @NonNull CardView cardview,
      @NonNull LinearLayout cellBaseLinearlayout, @NonNull TextView closeDate,
      @NonNull ImageView commonCouponImages, @NonNull ImageView commonCouponInactiveImages,
      @NonNull ImageView commonCouponIndividualIcon, @NonNull TextView commonCouponTitle,
      @NonNull TextView downloadCount, @NonNull ConstraintLayout finishedStampLayout,
      @NonNull TextView finishedTime, @NonNull FrameLayout gridItemCoverFrame,
      @NonNull Guideline guideline, @NonNull ProgressBar imageLoadProgress,
      @NonNull TextView reservationLabel) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.cellBaseLinearlayout = cellBaseLinearlayout;
    this.closeDate = closeDate;
    this.commonCouponImages = commonCouponImages;
    this.commonCouponInactiveImages = commonCouponInactiveImages;
    this.commonCouponIndividualIcon = commonCouponIndividualIcon;
    this.commonCouponTitle = commonCouponTitle;
    this.downloadCount = downloadCount;
    this.finishedStampLayout = finishedStampLayout;
    this.finishedTime = finishedTime;
    this.gridItemCoverFrame = gridItemCoverFrame;
    this.guideline = guideline;
    this.imageLoadProgress = imageLoadProgress;
    this.reservationLabel = reservationLabel;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCouponCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCouponCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attachment is done by hand below; the parent,
    // if given, still shapes the layout params.
    View root = inflater.inflate(R.layout.fragment_coupon_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCouponCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A failed lookup breaks out of this labeled block with id still set to the ID that failed;
    // only a full run of lookups reaches the return inside.
    missingId: {
      id = R.id.cardview;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // ID.
      CardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      // Lookups go in alphabetical ID order. For example, if both close_date and guideline are
      // missing, close_date is reported because it is checked earlier.
      id = R.id.cell_base_linearlayout;
      LinearLayout cellBaseLinearlayout = ViewBindings.findChildViewById(rootView, id);
      if (cellBaseLinearlayout == null) {
        break missingId;
      }

      id = R.id.close_date;
      TextView closeDate = ViewBindings.findChildViewById(rootView, id);
      if (closeDate == null) {
        break missingId;
      }

      id = R.id.common_coupon_images;
      ImageView commonCouponImages = ViewBindings.findChildViewById(rootView, id);
      if (commonCouponImages == null) {
        break missingId;
      }

      id = R.id.common_coupon_inactive_images;
      ImageView commonCouponInactiveImages = ViewBindings.findChildViewById(rootView, id);
      if (commonCouponInactiveImages == null) {
        break missingId;
      }

      id = R.id.common_coupon_individual_icon;
      ImageView commonCouponIndividualIcon = ViewBindings.findChildViewById(rootView, id);
      if (commonCouponIndividualIcon == null) {
        break missingId;
      }

      id = R.id.common_coupon_title;
      TextView commonCouponTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonCouponTitle == null) {
        break missingId;
      }

      id = R.id.download_count;
      TextView downloadCount = ViewBindings.findChildViewById(rootView, id);
      if (downloadCount == null) {
        break missingId;
      }

      id = R.id.finished_stamp_layout;
      ConstraintLayout finishedStampLayout = ViewBindings.findChildViewById(rootView, id);
      if (finishedStampLayout == null) {
        break missingId;
      }

      id = R.id.finished_time;
      TextView finishedTime = ViewBindings.findChildViewById(rootView, id);
      if (finishedTime == null) {
        break missingId;
      }

      id = R.id.grid_item_cover_frame;
      FrameLayout gridItemCoverFrame = ViewBindings.findChildViewById(rootView, id);
      if (gridItemCoverFrame == null) {
        break missingId;
      }

      // The Guideline is looked up like any view and must be present.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.image_load_progress;
      ProgressBar imageLoadProgress = ViewBindings.findChildViewById(rootView, id);
      if (imageLoadProgress == null) {
        break missingId;
      }

      id = R.id.reservation_label;
      TextView reservationLabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationLabel == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentCouponCardBinding((FrameLayout) rootView, cardview, cellBaseLinearlayout,
          closeDate, commonCouponImages, commonCouponInactiveImages, commonCouponIndividualIcon,
          commonCouponTitle, downloadCount, finishedStampLayout, finishedTime, gridItemCoverFrame,
          guideline, imageLoadProgress, reservationLabel);
    }
    // The numeric ID is turned into its resource name so the message is readable, ending in
    // something like id/reservation_label.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
