/*
 * Binds the rowdata_notice_item layout, whose root is a ConstraintLayout. Its fields cover the
 * date, title, benefits and push labels, a status LinearLayout, and unread mark and text views.
 * The cell layout field is the root itself rather than a looked-up child, so getRoot and
 * noticeItemCellLayout return the same object. inflate creates the layout and calls bind, which
 * checks the other seven IDs in order and throws a NullPointerException naming the first one
 * missing.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataNoticeItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView: bind assigns it from the root with no ID lookup.
   */
  @NonNull
  public final ConstraintLayout noticeItemCellLayout;

  @NonNull
  public final TextView noticeItemDate;

  @NonNull
  public final TextView noticeItemLabelBenefits;

  @NonNull
  public final TextView noticeItemLabelPush;

  @NonNull
  public final LinearLayout noticeItemLabelStatusLayout;

  @NonNull
  public final TextView noticeItemTitle;

  @NonNull
  public final TextView noticeItemUnreadMark;

  @NonNull
  public final TextView noticeItemUnreadText;

  /**
   * Receives the root twice, once as rootView and once as noticeItemCellLayout.
   */
  private RowdataNoticeItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout noticeItemCellLayout, @NonNull TextView noticeItemDate,
      @NonNull TextView noticeItemLabelBenefits, @NonNull TextView noticeItemLabelPush,
      @NonNull LinearLayout noticeItemLabelStatusLayout, @NonNull TextView noticeItemTitle,
      @NonNull TextView noticeItemUnreadMark, @NonNull TextView noticeItemUnreadText) {
    this.rootView = rootView;
    this.noticeItemCellLayout = noticeItemCellLayout;
    this.noticeItemDate = noticeItemDate;
    this.noticeItemLabelBenefits = noticeItemLabelBenefits;
    this.noticeItemLabelPush = noticeItemLabelPush;
    this.noticeItemLabelStatusLayout = noticeItemLabelStatusLayout;
    this.noticeItemTitle = noticeItemTitle;
    this.noticeItemUnreadMark = noticeItemUnreadMark;
    this.noticeItemUnreadText = noticeItemUnreadText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataNoticeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataNoticeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with parent used only for layout params. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.rowdata_notice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataNoticeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even if every ID exists. No null check is needed because this is the
      // view passed in.
      ConstraintLayout noticeItemCellLayout = (ConstraintLayout) rootView;

      // From here each ID is stored before its lookup, so a break leaves id naming the absent
      // view. For example, if only notice_item_title is missing, the date, benefits, push and
      // status layout checks pass and the message names notice_item_title.
      id = R.id.notice_item_date;
      TextView noticeItemDate = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemDate == null) {
        break missingId;
      }

      id = R.id.notice_item_label_benefits;
      TextView noticeItemLabelBenefits = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLabelBenefits == null) {
        break missingId;
      }

      id = R.id.notice_item_label_push;
      TextView noticeItemLabelPush = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLabelPush == null) {
        break missingId;
      }

      id = R.id.notice_item_label_status_layout;
      LinearLayout noticeItemLabelStatusLayout = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemLabelStatusLayout == null) {
        break missingId;
      }

      id = R.id.notice_item_title;
      TextView noticeItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemTitle == null) {
        break missingId;
      }

      id = R.id.notice_item_unread_mark;
      TextView noticeItemUnreadMark = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemUnreadMark == null) {
        break missingId;
      }

      id = R.id.notice_item_unread_text;
      TextView noticeItemUnreadText = ViewBindings.findChildViewById(rootView, id);
      if (noticeItemUnreadText == null) {
        break missingId;
      }

      return new RowdataNoticeItemBinding((ConstraintLayout) rootView, noticeItemCellLayout,
          noticeItemDate, noticeItemLabelBenefits, noticeItemLabelPush, noticeItemLabelStatusLayout,
          noticeItemTitle, noticeItemUnreadMark, noticeItemUnreadText);
    }
    // Only reached by a break, so id has always been assigned by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
