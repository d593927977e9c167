/*
 * Holds typed references to the views of the point-prize list layout. The layout has a
 * RelativeLayout root with a RecyclerView, a progress overlay and a two-text "no prize" panel. The
 * inflate overloads build the view tree and pass it to bind. bind looks up all six children by id
 * and only then builds the holder, so every public field is non-null once an instance exists. If
 * any id is absent, bind throws a NullPointerException that names that id instead of returning a
 * partly filled binding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class FragmentPointPrizeListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView noPrizeDescription;

  @NonNull
  public final LinearLayout noPrizeLayout;

  @NonNull
  public final TextView noPrizeTitle;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind, which has already checked each argument.
   */
  private FragmentPointPrizeListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView noPrizeDescription, @NonNull LinearLayout noPrizeLayout,
      @NonNull TextView noPrizeTitle, @NonNull ProgressBar progress,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.noPrizeDescription = noPrizeDescription;
    this.noPrizeLayout = noPrizeLayout;
    this.noPrizeTitle = noPrizeTitle;
    this.progress = progress;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointPrizeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointPrizeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. The parent is still passed so that the root gets layout params suited to it.
    View root = inflater.inflate(R.layout.fragment_point_prize_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointPrizeListBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up, so the code after the labelled block can report which view was
    // absent.
    int id;
    // Each lookup leaves this block at the first missing view. The order is fixed, so when several
    // ids are absent only the earliest one (no_prize_description before the rest) is reported.
    missingId: {
      id = R.id.no_prize_description;
      TextView noPrizeDescription = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeDescription == null) {
        break missingId;
      }

      id = R.id.no_prize_layout;
      LinearLayout noPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeLayout == null) {
        break missingId;
      }

      id = R.id.no_prize_title;
      TextView noPrizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (noPrizeTitle == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // The cast assumes the layout's top-level view is a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new FragmentPointPrizeListBinding((RelativeLayout) rootView, noPrizeDescription,
          noPrizeLayout, noPrizeTitle, progress, progressLayout, recycler);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
