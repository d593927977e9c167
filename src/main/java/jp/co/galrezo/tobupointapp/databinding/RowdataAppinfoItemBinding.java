/*
 * View binding for rowdata_appinfo_item: a LinearLayout root that holds an inner LinearLayout, a
 * border view and two TextViews. inflate builds the tree detached, adds it to parent when asked,
 * and passes it to bind. bind looks up the four IDs in order and throws a NullPointerException
 * that names the first missing resource; otherwise it returns the binding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataAppinfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout appinfoLayout;

  /**
   * Kept as a plain View, so bind only checks that it exists and does no cast.
   */
  @NonNull
  public final View border;

  @NonNull
  public final TextView createdText;

  @NonNull
  public final TextView titleText;

  private RowdataAppinfoItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appinfoLayout, @NonNull View border, @NonNull TextView createdText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.appinfoLayout = appinfoLayout;
    this.border = border;
    this.createdText = createdText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataAppinfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataAppinfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.rowdata_appinfo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataAppinfoItemBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to the shared error path, with id still holding
    // the failing ID.
    missingId: {
      id = R.id.appinfo_layout;
      LinearLayout appinfoLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (appinfoLayout == null) {
        break missingId;
      }

      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.created_text;
      TextView createdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (createdText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new RowdataAppinfoItemBinding((LinearLayout) rootView, appinfoLayout, border,
          createdText, titleText);
    }
    // id is the first ID that was not found, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
