/*
 * Binds the rowdata_menu_detail_item layout: a LinearLayout root holding a link button, an inner
 * LinearLayout, message, price and title texts, a progress bar and an image. Instances come from
 * inflate, which creates the layout and passes it on, or from bind on an existing view. bind
 * checks the seven IDs in turn and throws on the first one it cannot find, so an instance always
 * has every field set.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataMenuDetailItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton linkButton;

  @NonNull
  public final LinearLayout menuDetailAdapterLl;

  @NonNull
  public final TextView msgText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView sumImg;

  @NonNull
  public final TextView titleText;

  /**
   * Private. bind is the only caller and passes views it has already found.
   */
  private RowdataMenuDetailItemBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton linkButton, @NonNull LinearLayout menuDetailAdapterLl,
      @NonNull TextView msgText, @NonNull TextView priceText, @NonNull ProgressBar progress,
      @NonNull ImageView sumImg, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.linkButton = linkButton;
    this.menuDetailAdapterLl = menuDetailAdapterLl;
    this.msgText = msgText;
    this.priceText = priceText;
    this.progress = progress;
    this.sumImg = sumImg;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataMenuDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataMenuDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens separately below, so the
    // returned binding's root is this row and not the parent.
    View root = inflater.inflate(R.layout.rowdata_menu_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataMenuDetailItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID first, then looks it up, and a null result breaks out with id still
    // naming the absent view. The order is link_button, menu_detail_adapter_ll, msg_text,
    // price_text, progress, sum_img, title_text, and the first null stops the search.
    missingId: {
      id = R.id.link_button;
      AppCompatButton linkButton = ViewBindings.findChildViewById(rootView, id);
      if (linkButton == null) {
        break missingId;
      }

      id = R.id.menu_detail_adapter_ll;
      LinearLayout menuDetailAdapterLl = ViewBindings.findChildViewById(rootView, id);
      if (menuDetailAdapterLl == null) {
        break missingId;
      }

      id = R.id.msg_text;
      TextView msgText = ViewBindings.findChildViewById(rootView, id);
      if (msgText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.sum_img;
      ImageView sumImg = ViewBindings.findChildViewById(rootView, id);
      if (sumImg == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RowdataMenuDetailItemBinding((LinearLayout) rootView, linkButton,
          menuDetailAdapterLl, msgText, priceText, progress, sumImg, titleText);
    }
    // getResourceName gives the full resource name of the failed ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
