/*
 * View binding for a push-box list item: bind resolves ten child views of the inflated
 * LinearLayout by id and hands them, with the root, to the private constructor, so every public
 * field is set once and is non-null. The inflate overloads always inflate without attaching, add
 * the root to the parent themselves when asked, and then delegate to bind. bind stops at the first
 * child it cannot find and throws with that view's resource name. A layout change that drops or
 * renames one of these ids therefore fails on the first bind rather than later, when a field is
 * used.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

/**
 * A view binding class for the view "rowdata_push_box_item.xml" layout file.
 */
@SuppressWarnings("all")
public final class RowdataPushBoxItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton detailButton;

  @NonNull
  public final LinearLayout detailLabelArea;

  @NonNull
  public final FrameLayout imageFrame;

  /**
   * Typed as a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View pushBoxBoundaryTop;

  @NonNull
  public final LinearLayout pushBoxItem;

  @NonNull
  public final CardView pushBoxItemCard;

  @NonNull
  public final TextView pushBoxPushTitle;

  @NonNull
  public final TextView pushBoxTitle;

  @NonNull
  public final ImageView pushImage;

  @NonNull
  public final TextView releaseDay;

  /**
   * Private so that instances come only from bind, which checks every view first.
   */
  private RowdataPushBoxItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton detailButton, @NonNull LinearLayout detailLabelArea,
      @NonNull FrameLayout imageFrame, @NonNull View pushBoxBoundaryTop,
      @NonNull LinearLayout pushBoxItem, @NonNull CardView pushBoxItemCard,
      @NonNull TextView pushBoxPushTitle, @NonNull TextView pushBoxTitle,
      @NonNull ImageView pushImage, @NonNull TextView releaseDay) {
    this.rootView = rootView;
    this.detailButton = detailButton;
    this.detailLabelArea = detailLabelArea;
    this.imageFrame = imageFrame;
    this.pushBoxBoundaryTop = pushBoxBoundaryTop;
    this.pushBoxItem = pushBoxItem;
    this.pushBoxItemCard = pushBoxItemCard;
    this.pushBoxPushTitle = pushBoxPushTitle;
    this.pushBoxTitle = pushBoxTitle;
    this.pushImage = pushImage;
    this.releaseDay = releaseDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataPushBoxItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataPushBoxItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.rowdata_push_box_item, parent, false);
    // attachToParent true needs a non-null parent, since the root is added to it here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataPushBoxItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path below, with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.detail_button;
      AppCompatButton detailButton = ViewBindings.findChildViewById(rootView, id);
      if (detailButton == null) {
        break missingId;
      }

      id = R.id.detail_label_area;
      LinearLayout detailLabelArea = ViewBindings.findChildViewById(rootView, id);
      if (detailLabelArea == null) {
        break missingId;
      }

      id = R.id.image_frame;
      FrameLayout imageFrame = ViewBindings.findChildViewById(rootView, id);
      if (imageFrame == null) {
        break missingId;
      }

      id = R.id.push_box_boundary_top;
      View pushBoxBoundaryTop = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxBoundaryTop == null) {
        break missingId;
      }

      id = R.id.push_box_item;
      LinearLayout pushBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxItem == null) {
        break missingId;
      }

      id = R.id.push_box_item_card;
      CardView pushBoxItemCard = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxItemCard == null) {
        break missingId;
      }

      id = R.id.push_box_push_title;
      TextView pushBoxPushTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxPushTitle == null) {
        break missingId;
      }

      id = R.id.push_box_title;
      TextView pushBoxTitle = ViewBindings.findChildViewById(rootView, id);
      if (pushBoxTitle == null) {
        break missingId;
      }

      id = R.id.push_image;
      ImageView pushImage = ViewBindings.findChildViewById(rootView, id);
      if (pushImage == null) {
        break missingId;
      }

      id = R.id.release_day;
      TextView releaseDay = ViewBindings.findChildViewById(rootView, id);
      if (releaseDay == null) {
        break missingId;
      }

      // The cast requires rootView to be the layout's root LinearLayout; binding a view of another
      // type throws ClassCastException.
      return new RowdataPushBoxItemBinding((LinearLayout) rootView, detailButton,
          detailLabelArea, imageFrame, pushBoxBoundaryTop, pushBoxItem, pushBoxItemCard,
          pushBoxPushTitle, pushBoxTitle, pushImage, releaseDay);
    }
    // Reached only through a break; turns the numeric id of the first missing view into its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
