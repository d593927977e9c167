/*
 * Binds one calendar day cell: a TableLayout root holding a day-number text and four corner
 * images. Both inflate overloads end in bind. bind checks the four images, then the text, and
 * throws naming the first id it cannot find. The root is exposed twice, as getRoot and as
 * dayLayout.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class CellDayOfCalendarBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView dayImageLowerLeft;

  @NonNull
  public final ImageView dayImageLowerRight;

  @NonNull
  public final ImageView dayImageUpperLeft;

  @NonNull
  public final ImageView dayImageUpperRight;

  /**
   * dayLayout and getRoot return the same TableLayout, because bind passes the root for both.
   */
  @NonNull
  public final TableLayout dayLayout;

  @NonNull
  public final TextView dayText;

  private CellDayOfCalendarBinding(@NonNull TableLayout rootView,
      @NonNull ImageView dayImageLowerLeft, @NonNull ImageView dayImageLowerRight,
      @NonNull ImageView dayImageUpperLeft, @NonNull ImageView dayImageUpperRight,
      @NonNull TableLayout dayLayout, @NonNull TextView dayText) {
    this.rootView = rootView;
    this.dayImageLowerLeft = dayImageLowerLeft;
    this.dayImageLowerRight = dayImageLowerRight;
    this.dayImageUpperLeft = dayImageUpperLeft;
    this.dayImageUpperRight = dayImageUpperRight;
    this.dayLayout = dayLayout;
    this.dayText = dayText;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDayOfCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDayOfCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and, if requested, added to parent afterwards, so
    // root is always the TableLayout that bind casts. Attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.cell_day_of_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDayOfCalendarBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out with its id for the error below.
    int id;
    missingId: {
      // The lookups run lower-left, lower-right, upper-left, upper-right, then text. If lower-left
      // and day_text were both missing, only lower-left would be named.
      id = R.id.day_image_lower_left;
      ImageView dayImageLowerLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayImageLowerLeft == null) {
        break missingId;
      }

      id = R.id.day_image_lower_right;
      ImageView dayImageLowerRight = ViewBindings.findChildViewById(rootView, id);
      if (dayImageLowerRight == null) {
        break missingId;
      }

      id = R.id.day_image_upper_left;
      ImageView dayImageUpperLeft = ViewBindings.findChildViewById(rootView, id);
      if (dayImageUpperLeft == null) {
        break missingId;
      }

      id = R.id.day_image_upper_right;
      ImageView dayImageUpperRight = ViewBindings.findChildViewById(rootView, id);
      if (dayImageUpperRight == null) {
        break missingId;
      }

      // The lookup helper searches only below the root, so the cell's own layout is taken by cast.
      // id is not touched because this step cannot report a missing view.
      TableLayout dayLayout = (TableLayout) rootView;

      id = R.id.day_text;
      TextView dayText = ViewBindings.findChildViewById(rootView, id);
      if (dayText == null) {
        break missingId;
      }

      // The root cast requires the layout's top element to be a TableLayout; any other type fails
      // with ClassCastException.
      return new CellDayOfCalendarBinding((TableLayout) rootView, dayImageLowerLeft,
          dayImageLowerRight, dayImageUpperLeft, dayImageUpperRight, dayLayout, dayText);
    }
    // The message names the first missing view as its package:id/name resource string, for example
    // the day_text entry, instead of its numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
