/*
 * Gives typed access to the collection-card dialog layout: a LinearLayout root holding a single
 * ImageView. inflate builds the view tree and passes it to bind. bind looks up the image by id and
 * either returns a binding or throws NullPointerException carrying the view's resource name.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class DialogCollectionCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dialogSelectedImage;

  private DialogCollectionCardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView dialogSelectedImage) {
    this.rootView = rootView;
    this.dialogSelectedImage = dialogSelectedImage;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectionCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attachment is a separate addView
    // call and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_collection_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectionCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With a single required view, a break here can only mean dialog_selected_image is missing.
    missingId: {
      id = R.id.dialog_selected_image;
      ImageView dialogSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogSelectedImage == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; another root type throws
      // ClassCastException.
      return new DialogCollectionCardBinding((LinearLayout) rootView, dialogSelectedImage);
    }
    // Builds the error text from the resource name of the id that failed the lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
