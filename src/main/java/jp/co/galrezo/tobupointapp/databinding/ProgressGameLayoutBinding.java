/*
 * View binding for progress_game_layout, with a ConstraintLayout root, four TextViews and a
 * GameMissionProgressBar. inflate builds the tree, attaches it only on request, and passes it to
 * bind. bind checks the five IDs in order and either returns the binding or throws a
 * NullPointerException that names the first missing ID.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.collection.ui.GameMissionProgressBar;
import jp.co.galrezo.tobupointapp.R;

public final class ProgressGameLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limit;

  @NonNull
  public final TextView pointCurrent;

  /**
   * Typed as GameMissionProgressBar, so bind throws a ClassCastException if the view with this ID
   * is of another class.
   */
  @NonNull
  public final GameMissionProgressBar progressBar;

  @NonNull
  public final TextView symbolSlash;

  @NonNull
  public final TextView textView16;

  /**
   * Reachable only through bind, after all five lookups have succeeded.
   */
  private ProgressGameLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView limit,
      @NonNull TextView pointCurrent, @NonNull GameMissionProgressBar progressBar,
      @NonNull TextView symbolSlash, @NonNull TextView textView16) {
    this.rootView = rootView;
    this.limit = limit;
    this.pointCurrent = pointCurrent;
    this.progressBar = progressBar;
    this.symbolSlash = symbolSlash;
    this.textView16 = textView16;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressGameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressGameLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.progress_game_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressGameLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to the shared error path, with id still
    // holding the failing ID.
    missingId: {
      id = R.id.limit;
      TextView limit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (limit == null) {
        break missingId;
      }

      id = R.id.pointCurrent;
      TextView pointCurrent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointCurrent == null) {
        break missingId;
      }

      id = R.id.progressBar;
      GameMissionProgressBar progressBar = (GameMissionProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.symbol_slash;
      TextView symbolSlash = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolSlash == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ProgressGameLayoutBinding((ConstraintLayout) rootView, limit, pointCurrent,
          progressBar, symbolSlash, textView16);
    }
    // id holds the first ID that was not found and is turned into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
