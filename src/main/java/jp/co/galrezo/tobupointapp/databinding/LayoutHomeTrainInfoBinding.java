/*
 * Wraps the home train-info layout in typed references to its root ConstraintLayout and eight
 * ImageView children. The two inflate overloads inflate R.layout.layout_home_train_info, add the
 * root to the parent when asked, and pass the root to bind. bind looks up each child by id in a
 * fixed order. It either builds the binding or throws, naming the first id it could not find. All
 * references are final, so callers read them directly once inflate or bind returns.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

/**
 * Holds the views only and tracks no state, so any change to the views is made by the caller
 * through these fields.
 */
public final class LayoutHomeTrainInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBtnDelay;

  @NonNull
  public final ImageView imgBtnDeparture;

  @NonNull
  public final ImageView imgBtnOperations;

  @NonNull
  public final ImageView imgBtnPosition;

  @NonNull
  public final ImageView imgBtnPush;

  @NonNull
  public final ImageView imgBtnShowAll;

  @NonNull
  public final ImageView imgBtnTicket;

  @NonNull
  public final ImageView imgBtnTransfer;

  private LayoutHomeTrainInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBtnDelay, @NonNull ImageView imgBtnDeparture,
      @NonNull ImageView imgBtnOperations, @NonNull ImageView imgBtnPosition,
      @NonNull ImageView imgBtnPush, @NonNull ImageView imgBtnShowAll,
      @NonNull ImageView imgBtnTicket, @NonNull ImageView imgBtnTransfer) {
    this.rootView = rootView;
    this.imgBtnDelay = imgBtnDelay;
    this.imgBtnDeparture = imgBtnDeparture;
    this.imgBtnOperations = imgBtnOperations;
    this.imgBtnPosition = imgBtnPosition;
    this.imgBtnPush = imgBtnPush;
    this.imgBtnShowAll = imgBtnShowAll;
    this.imgBtnTicket = imgBtnTicket;
    this.imgBtnTransfer = imgBtnTransfer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeTrainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the returned view is detached and has no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeTrainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards, so the inflated layout root,
    // not the parent, is what reaches bind. The parent is still passed so the root's layout params
    // are built from it.
    View root = inflater.inflate(R.layout.layout_home_train_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHomeTrainInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break out of this block leaves id naming the
    // first view that was missing. For example, if img_btn_push is absent, the four earlier
    // lookups succeed and id holds R.id.img_btn_push.
    missingId: {
      id = R.id.img_btn_delay;
      ImageView imgBtnDelay = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDelay == null) {
        break missingId;
      }

      id = R.id.img_btn_departure;
      ImageView imgBtnDeparture = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnDeparture == null) {
        break missingId;
      }

      id = R.id.img_btn_operations;
      ImageView imgBtnOperations = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnOperations == null) {
        break missingId;
      }

      id = R.id.img_btn_position;
      ImageView imgBtnPosition = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPosition == null) {
        break missingId;
      }

      id = R.id.img_btn_push;
      ImageView imgBtnPush = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnPush == null) {
        break missingId;
      }

      id = R.id.img_btn_show_all;
      ImageView imgBtnShowAll = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnShowAll == null) {
        break missingId;
      }

      id = R.id.img_btn_ticket;
      ImageView imgBtnTicket = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTicket == null) {
        break missingId;
      }

      id = R.id.img_btn_transfer;
      ImageView imgBtnTransfer = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnTransfer == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new LayoutHomeTrainInfoBinding((ConstraintLayout) rootView, imgBtnDelay,
          imgBtnDeparture, imgBtnOperations, imgBtnPosition, imgBtnPush, imgBtnShowAll, imgBtnTicket,
          imgBtnTransfer);
    }
    // Reached only through a break; it turns the numeric id into its resource name so the
    // exception message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
