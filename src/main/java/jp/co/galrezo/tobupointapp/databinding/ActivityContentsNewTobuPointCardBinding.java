/*
 * Holds typed references to the views of this layout: three card images, each with a number text,
 * a progress bar, a LinearLayout and a toolbar, all under a FrameLayout root. inflate reads the
 * layout and passes its root to bind. bind finds each required child by id in a fixed order and
 * throws NullPointerException naming the first id it cannot find. Once built, the fields never
 * change, and callers update the views through them directly.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

/**
 * Typed access to R.layout.activity_contents_new_tobu_point_card: the three rank cards.
 */
public final class ActivityContentsNewTobuPointCardBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to it; any other root type fails there with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Image for the gold card; its number text is the field below.
   */
  @NonNull
  public final ImageView cardTobuGold;

  @NonNull
  public final TextView cardTobuGoldNo;

  /**
   * Platinum card image, with its number text below; the standard pair follows the same pattern.
   */
  @NonNull
  public final ImageView cardTobuPlatinum;

  @NonNull
  public final TextView cardTobuPlatinumNo;

  @NonNull
  public final ImageView cardTobuStandard;

  @NonNull
  public final TextView cardTobuStandardNo;

  /**
   * Both progress views are looked up separately, so each id must be present in the layout.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Toolbar toolBar;

  private ActivityContentsNewTobuPointCardBinding(@NonNull FrameLayout rootView, @NonNull ImageView cardTobuGold, @NonNull TextView cardTobuGoldNo, @NonNull ImageView cardTobuPlatinum, @NonNull TextView cardTobuPlatinumNo, @NonNull ImageView cardTobuStandard, @NonNull TextView cardTobuStandardNo, @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.cardTobuGold = cardTobuGold;
    this.cardTobuGoldNo = cardTobuGoldNo;
    this.cardTobuPlatinum = cardTobuPlatinum;
    this.cardTobuPlatinumNo = cardTobuPlatinumNo;
    this.cardTobuStandard = cardTobuStandard;
    this.cardTobuStandardNo = cardTobuStandardNo;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityContentsNewTobuPointCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityContentsNewTobuPointCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the call returns the layout root, not the parent;
    // the add below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_contents_new_tobu_point_card, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityContentsNewTobuPointCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any failed lookup breaks out of this block with id still holding the failing id, so one
    // throw serves all nine lookups.
    missingId: {
      id = R.id.card_tobu_gold;
      // findChildViewById searches only the children of rootView, so an id on the root itself is
      // never matched.
      ImageView cardTobuGold = ViewBindings.findChildViewById(rootView, id);
      if (cardTobuGold == null) {
        break missingId;
      }

      id = R.id.card_tobu_gold_no;
      TextView cardTobuGoldNo = ViewBindings.findChildViewById(rootView, id);
      if (cardTobuGoldNo == null) {
        break missingId;
      }

      id = R.id.card_tobu_platinum;
      ImageView cardTobuPlatinum = ViewBindings.findChildViewById(rootView, id);
      if (cardTobuPlatinum == null) {
        break missingId;
      }

      id = R.id.card_tobu_platinum_no;
      TextView cardTobuPlatinumNo = ViewBindings.findChildViewById(rootView, id);
      if (cardTobuPlatinumNo == null) {
        break missingId;
      }

      id = R.id.card_tobu_standard;
      ImageView cardTobuStandard = ViewBindings.findChildViewById(rootView, id);
      if (cardTobuStandard == null) {
        break missingId;
      }

      id = R.id.card_tobu_standard_no;
      TextView cardTobuStandardNo = ViewBindings.findChildViewById(rootView, id);
      if (cardTobuStandardNo == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all nine views were found.
      return new ActivityContentsNewTobuPointCardBinding((FrameLayout) rootView, cardTobuGold, cardTobuGoldNo, cardTobuPlatinum, cardTobuPlatinumNo, cardTobuStandard, cardTobuStandardNo, progressBar, progressLayout, toolBar);
    }
    // Turns the numeric id into its full name, such as the package followed by :id/tool_bar when
    // the toolbar is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
