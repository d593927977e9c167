/*
 * Holds typed references to the views of the rowdata_events layout, whose root is a LinearLayout.
 * The views are a card view, an image frame with its image, title, period and short-date labels,
 * description and location rows, and detail, location and add-to-calendar buttons. Callers get an
 * instance from inflate, which builds the layout and passes it to bind, or by calling bind
 * directly on a view already built from that layout. bind looks up each of the fourteen child
 * views by ID and creates the instance only if every lookup succeeds, so all public fields are set
 * once it exists.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataEventsBinding implements ViewBinding {
  /**
   * The layout's top view. It is kept private and exposed through getRoot, and every child field
   * below was found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton addCalendarButton;

  @NonNull
  public final CardView cardviewEvents;

  @NonNull
  public final ImageView eventDescriptionIcon;

  @NonNull
  public final TextView eventDescriptionLabel;

  @NonNull
  public final LinearLayout eventDescriptionLayout;

  @NonNull
  public final AppCompatButton eventDetailButton;

  @NonNull
  public final ImageView eventImage;

  /**
   * The view found at event_image_frame must be this exact class, or the assignment in bind fails.
   */
  @NonNull
  public final FixedAspectRateFrameLayout eventImageFrame;

  @NonNull
  public final AppCompatButton eventLocationButton;

  @NonNull
  public final TextView eventLocationLabel;

  @NonNull
  public final LinearLayout eventLocationLayout;

  @NonNull
  public final TextView eventPeriodLabel;

  @NonNull
  public final TextView eventShortDate;

  @NonNull
  public final TextView eventTitleLabel;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private RowdataEventsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton addCalendarButton, @NonNull CardView cardviewEvents,
      @NonNull ImageView eventDescriptionIcon, @NonNull TextView eventDescriptionLabel,
      @NonNull LinearLayout eventDescriptionLayout, @NonNull AppCompatButton eventDetailButton,
      @NonNull ImageView eventImage, @NonNull FixedAspectRateFrameLayout eventImageFrame,
      @NonNull AppCompatButton eventLocationButton, @NonNull TextView eventLocationLabel,
      @NonNull LinearLayout eventLocationLayout, @NonNull TextView eventPeriodLabel,
      @NonNull TextView eventShortDate, @NonNull TextView eventTitleLabel) {
    this.rootView = rootView;
    this.addCalendarButton = addCalendarButton;
    this.cardviewEvents = cardviewEvents;
    this.eventDescriptionIcon = eventDescriptionIcon;
    this.eventDescriptionLabel = eventDescriptionLabel;
    this.eventDescriptionLayout = eventDescriptionLayout;
    this.eventDetailButton = eventDetailButton;
    this.eventImage = eventImage;
    this.eventImageFrame = eventImageFrame;
    this.eventLocationButton = eventLocationButton;
    this.eventLocationLabel = eventLocationLabel;
    this.eventLocationLayout = eventLocationLayout;
    this.eventPeriodLabel = eventPeriodLabel;
    this.eventShortDate = eventShortDate;
    this.eventTitleLabel = eventTitleLabel;
  }

  /**
   * The return type is narrowed from View to LinearLayout, so callers can use layout methods
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the layout's root element are not applied
   * until the view is given params by a container.
   */
  @NonNull
  public static RowdataEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false. The parent is passed only so the root's layout
    // params are built for that parent. Attaching is then done by hand, so the binding wraps the
    // row itself rather than the parent that inflate would otherwise return.
    View root = inflater.inflate(R.layout.rowdata_events, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataEventsBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so when a lookup fails and the block is left, it still names
    // the view that was missing.
    int id;
    // Labelled block: each failed lookup breaks out to the error path below, and success returns
    // from inside it. Lookups run in field order, so only the first missing ID is reported. For
    // example, if both event_image and event_title_label are absent, the message names
    // event_image.
    missingId: {
      id = R.id.add_calendar_button;
      // findChildViewById returns null when no view under rootView has the ID. A view of the wrong
      // type instead fails on this assignment with a ClassCastException.
      AppCompatButton addCalendarButton = ViewBindings.findChildViewById(rootView, id);
      if (addCalendarButton == null) {
        break missingId;
      }

      id = R.id.cardview_events;
      CardView cardviewEvents = ViewBindings.findChildViewById(rootView, id);
      if (cardviewEvents == null) {
        break missingId;
      }

      id = R.id.event_description_icon;
      ImageView eventDescriptionIcon = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionIcon == null) {
        break missingId;
      }

      id = R.id.event_description_label;
      TextView eventDescriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLabel == null) {
        break missingId;
      }

      id = R.id.event_description_layout;
      LinearLayout eventDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.event_detail_button;
      AppCompatButton eventDetailButton = ViewBindings.findChildViewById(rootView, id);
      if (eventDetailButton == null) {
        break missingId;
      }

      id = R.id.event_image;
      ImageView eventImage = ViewBindings.findChildViewById(rootView, id);
      if (eventImage == null) {
        break missingId;
      }

      id = R.id.event_image_frame;
      FixedAspectRateFrameLayout eventImageFrame = ViewBindings.findChildViewById(rootView, id);
      if (eventImageFrame == null) {
        break missingId;
      }

      id = R.id.event_location_button;
      AppCompatButton eventLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationButton == null) {
        break missingId;
      }

      id = R.id.event_location_label;
      TextView eventLocationLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationLabel == null) {
        break missingId;
      }

      id = R.id.event_location_layout;
      LinearLayout eventLocationLayout = ViewBindings.findChildViewById(rootView, id);
      if (eventLocationLayout == null) {
        break missingId;
      }

      id = R.id.event_period_label;
      TextView eventPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventPeriodLabel == null) {
        break missingId;
      }

      id = R.id.event_short_date;
      TextView eventShortDate = ViewBindings.findChildViewById(rootView, id);
      if (eventShortDate == null) {
        break missingId;
      }

      id = R.id.event_title_label;
      TextView eventTitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (eventTitleLabel == null) {
        break missingId;
      }

      // The root itself is cast to LinearLayout, so binding a view whose top element is another
      // type throws ClassCastException here.
      return new RowdataEventsBinding((LinearLayout) rootView, addCalendarButton, cardviewEvents,
          eventDescriptionIcon, eventDescriptionLabel, eventDescriptionLayout, eventDetailButton,
          eventImage, eventImageFrame, eventLocationButton, eventLocationLabel,
          eventLocationLayout, eventPeriodLabel, eventShortDate, eventTitleLabel);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure signal is a thrown NullPointerException, so bind never returns null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
