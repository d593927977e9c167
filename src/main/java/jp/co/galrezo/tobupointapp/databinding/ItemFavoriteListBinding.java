/*
 * Gives typed access to the views of the item_favorite_list layout with no data binding
 * expressions. inflate always inflates without attaching, adds the root to the parent itself when
 * asked, and then calls bind. bind looks up each required child by id in turn and returns a
 * binding holding the root and the four views. The first lookup that finds nothing stops the
 * search and throws NullPointerException naming the missing id. The root must be a
 * ConstraintLayout, because bind casts it.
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

/**
 * Typed access to R.layout.item_favorite_list: one function icon.
 */
public final class ItemFavoriteListBinding implements ViewBinding {
  /**
   * Root of the inflated item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayoutItem;

  @NonNull
  public final ImageView held;

  @NonNull
  public final TextView iconText;

  @NonNull
  public final ImageView img;

  /**
   * Private, so instances come only from inflate or bind, after every view has been found.
   */
  private ItemFavoriteListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout frameLayoutItem, @NonNull ImageView held, @NonNull TextView iconText, @NonNull ImageView img) {
    this.rootView = rootView;
    this.frameLayoutItem = frameLayoutItem;
    this.held = held;
    this.iconText = iconText;
    this.img = img;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false and adds the view separately, so the parent's layout parameters apply while the
    // view is attached only once. The parent must not be null when attachToParent is true, or
    // addView throws.
    View root = inflater.inflate(R.layout.item_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFavoriteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup records its id first, so the break leaves id naming the view that was not found.
    missingId: {
      id = R.id.frame_layout_item;
      ConstraintLayout frameLayoutItem = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutItem == null) {
        break missingId;
      }

      id = R.id.held;
      ImageView held = ViewBindings.findChildViewById(rootView, id);
      if (held == null) {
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

      // This cast throws ClassCastException if the root of the given view is not a
      // ConstraintLayout.
      return new ItemFavoriteListBinding((ConstraintLayout) rootView, frameLayoutItem, held, iconText, img);
    }
    // Turns the numeric id into its resource name, so the message names, for example, the img view
    // when only that one is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
