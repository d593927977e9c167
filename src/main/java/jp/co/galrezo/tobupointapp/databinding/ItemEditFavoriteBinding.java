/*
 * Binds an item layout for editing favorites: a ConstraintLayout root that also serves as the
 * frameLayoutItem field, plus a "held" image, an icon, an icon label and a main image. bind casts
 * the root first, then finds the four children in order. It builds the holder only when all four
 * are found; otherwise it throws naming the first missing id. The inflate overloads create the
 * view and pass it to bind.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class ItemEditFavoriteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root; bind fills it by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout frameLayoutItem;

  @NonNull
  public final ImageView held;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView img;

  /**
   * Private; bind calls it only after every child lookup has succeeded.
   */
  private ItemEditFavoriteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayoutItem, @NonNull ImageView held, @NonNull ImageView icon,
      @NonNull TextView iconText, @NonNull ImageView img) {
    this.rootView = rootView;
    this.frameLayoutItem = frameLayoutItem;
    this.held = held;
    this.icon = icon;
    this.iconText = iconText;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the caller must attach getRoot() and set its layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the item's own root.
    View root = inflater.inflate(R.layout.item_edit_favorite, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditFavoriteBinding bind(@NonNull View rootView) {
    // Cast before any lookup: a non-ConstraintLayout root throws ClassCastException here, ahead of
    // the missing-id check.
    ConstraintLayout frameLayoutItem = (ConstraintLayout) rootView;

    int id;
    missingId: {
      // Lookups run held, icon, icon_text, img; the first one that returns null decides which id
      // the error reports.
      id = R.id.held;
      ImageView held = ViewBindings.findChildViewById(rootView, id);
      if (held == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_text;
      TextView iconText = ViewBindings.findChildViewById(rootView, id);
      if (iconText == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as frameLayoutItem, so both fields
      // point to the same view.
      return new ItemEditFavoriteBinding((ConstraintLayout) rootView, frameLayoutItem, held, icon,
          iconText, img);
    }
    // Reached only through a break; it turns the numeric id into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
