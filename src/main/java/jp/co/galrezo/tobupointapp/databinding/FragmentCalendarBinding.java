/*
 * Holds typed references to the views of the fragment_calendar layout: seven day-name text views,
 * a TableLayout and six TableRows. Both inflate overloads build the view tree from that layout and
 * pass its root to bind. bind looks up each required child by ID and builds the binding only when
 * every one is found. If any is missing, bind throws a NullPointerException naming the first
 * missing ID in lookup order.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class FragmentCalendarBinding implements ViewBinding {

  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so the layout's root
   * must be a LinearLayout or a ClassCastException results.
   */
  @NonNull private final LinearLayout rootView;

  @NonNull public final TextView friday;

  @NonNull public final TextView monday;

  /**
   * All of the views below are required; a layout variant that omits any of them cannot be bound
   * by this class.
   */
  @NonNull public final TableLayout monthTable;

  @NonNull public final TextView saturday;

  @NonNull public final TextView sunday;

  @NonNull public final TextView thursday;

  @NonNull public final TextView tuesday;

  @NonNull public final TextView wednesday;

  /**
   * Each of the six rows is a separate field, found by its own ID, so adding or removing a row
   * means changing the fields, the constructor and bind together.
   */
  @NonNull public final TableRow week1TableRow;

  @NonNull public final TableRow week2TableRow;

  @NonNull public final TableRow week3TableRow;

  @NonNull public final TableRow week4TableRow;

  @NonNull public final TableRow week5TableRow;

  @NonNull public final TableRow week6TableRow;

  /**
   * Only bind calls this constructor, and it passes only views already checked for null.
   */
  private FragmentCalendarBinding(@NonNull LinearLayout rootView, @NonNull TextView friday,
      @NonNull TextView monday, @NonNull TableLayout monthTable, @NonNull TextView saturday,
      @NonNull TextView sunday, @NonNull TextView thursday, @NonNull TextView tuesday,
      @NonNull TextView wednesday, @NonNull TableRow week1TableRow,
      @NonNull TableRow week2TableRow, @NonNull TableRow week3TableRow,
      @NonNull TableRow week4TableRow, @NonNull TableRow week5TableRow,
      @NonNull TableRow week6TableRow) {
    this.rootView = rootView;
    this.friday = friday;
    this.monday = monday;
    this.monthTable = monthTable;
    this.saturday = saturday;
    this.sunday = sunday;
    this.thursday = thursday;
    this.tuesday = tuesday;
    this.wednesday = wednesday;
    this.week1TableRow = week1TableRow;
    this.week2TableRow = week2TableRow;
    this.week3TableRow = week3TableRow;
    this.week4TableRow = week4TableRow;
    this.week5TableRow = week5TableRow;
    this.week6TableRow = week6TableRow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand below; the parent, if given, still supplies layout params
    // during inflation.
    View root = inflater.inflate(R.layout.fragment_calendar, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // The lookups run in the order written, which is alphabetical by ID, not weekday order. For
    // example, if both sunday and tuesday are missing, sunday is reported because it is checked
    // first.
    missingId: {
      id = R.id.friday;
      // findChildViewById searches the views beneath rootView and yields null when none has the
      // ID.
      TextView friday = ViewBindings.findChildViewById(rootView, id);
      if (friday == null) {
        break missingId;
      }

      id = R.id.monday;
      TextView monday = ViewBindings.findChildViewById(rootView, id);
      if (monday == null) {
        break missingId;
      }

      id = R.id.month_table;
      TableLayout monthTable = ViewBindings.findChildViewById(rootView, id);
      if (monthTable == null) {
        break missingId;
      }

      id = R.id.saturday;
      TextView saturday = ViewBindings.findChildViewById(rootView, id);
      if (saturday == null) {
        break missingId;
      }

      id = R.id.sunday;
      TextView sunday = ViewBindings.findChildViewById(rootView, id);
      if (sunday == null) {
        break missingId;
      }

      id = R.id.thursday;
      TextView thursday = ViewBindings.findChildViewById(rootView, id);
      if (thursday == null) {
        break missingId;
      }

      id = R.id.tuesday;
      TextView tuesday = ViewBindings.findChildViewById(rootView, id);
      if (tuesday == null) {
        break missingId;
      }

      id = R.id.wednesday;
      TextView wednesday = ViewBindings.findChildViewById(rootView, id);
      if (wednesday == null) {
        break missingId;
      }

      // The week rows are checked from 1 to 6, so the lowest-numbered missing row is the one
      // reported.
      id = R.id.week_1_table_row;
      TableRow week1TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week1TableRow == null) {
        break missingId;
      }

      id = R.id.week_2_table_row;
      TableRow week2TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week2TableRow == null) {
        break missingId;
      }

      id = R.id.week_3_table_row;
      TableRow week3TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week3TableRow == null) {
        break missingId;
      }

      id = R.id.week_4_table_row;
      TableRow week4TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week4TableRow == null) {
        break missingId;
      }

      id = R.id.week_5_table_row;
      TableRow week5TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week5TableRow == null) {
        break missingId;
      }

      id = R.id.week_6_table_row;
      TableRow week6TableRow = ViewBindings.findChildViewById(rootView, id);
      if (week6TableRow == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentCalendarBinding((LinearLayout) rootView, friday, monday, monthTable,
          saturday, sunday, thursday, tuesday, wednesday, week1TableRow, week2TableRow,
          week3TableRow, week4TableRow, week5TableRow, week6TableRow);
    }
    // The numeric ID is turned into its resource name so the exception text is readable, ending in
    // something like id/week_6_table_row.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
