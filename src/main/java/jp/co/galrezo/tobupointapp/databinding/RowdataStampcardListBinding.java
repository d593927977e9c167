/*
 * Gives typed access to the rowdata_stampcard_list layout: the root LinearLayout, an image, an
 * inner LinearLayout and a title text view. inflate builds the view tree and passes it to bind.
 * bind looks up the three children by id in a fixed order and returns a holder whose getRoot is
 * the root layout. If any id is not found, it reports the first missing id by resource name in a
 * NullPointerException, so callers get either a fully filled binding or an exception.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataStampcardListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView stampcardImage;

  @NonNull
  public final LinearLayout stampcardListItemLayout;

  @NonNull
  public final TextView stampcardTitle;

  private RowdataStampcardListBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView stampcardImage, @NonNull LinearLayout stampcardListItemLayout,
      @NonNull TextView stampcardTitle) {
    this.rootView = rootView;
    this.stampcardImage = stampcardImage;
    this.stampcardListItemLayout = stampcardListItemLayout;
    this.stampcardTitle = stampcardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataStampcardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataStampcardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only, and the view is added below when asked;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.rowdata_stampcard_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataStampcardListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is assigned before its lookup, so after a break the id still names the view that was
    // not found.
    missingId: {
      id = R.id.stampcard_image;
      ImageView stampcardImage = ViewBindings.findChildViewById(rootView, id);
      if (stampcardImage == null) {
        break missingId;
      }

      id = R.id.stampcard_list_item_layout;
      LinearLayout stampcardListItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (stampcardListItemLayout == null) {
        break missingId;
      }

      id = R.id.stampcard_title;
      TextView stampcardTitle = ViewBindings.findChildViewById(rootView, id);
      if (stampcardTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other view type throws
      // ClassCastException.
      return new RowdataStampcardListBinding((LinearLayout) rootView, stampcardImage,
          stampcardListItemLayout, stampcardTitle);
    }
    // getResourceName turns the int id into its full resource name so the error message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
