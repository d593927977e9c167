/*
 * Turns the campaign list layout into one object holding a RecyclerView inside a
 * SwipeRefreshLayout, a progress overlay and an embedded error-message layout. inflate builds
 * R.layout.custom_fragment_campaign_list and passes the root to bind. bind wraps the error-message
 * include in CustomViewErrorMessageBinding, resolves the other ids, and calls the private
 * constructor. A missing id throws NullPointerException naming the first one not found.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class CustomFragmentCampaignListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included error-message layout as its own binding, so its inner views are reached
   * through this field.
   */
  @NonNull
  public final CustomViewErrorMessageBinding errorMessageView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  private CustomFragmentCampaignListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewErrorMessageBinding errorMessageView,
      @NonNull RelativeLayout progressLayout, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    this.rootView = rootView;
    this.errorMessageView = errorMessageView;
    this.progressLayout = progressLayout;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentCampaignListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's root for bind. Attaching, if
    // requested, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.custom_fragment_campaign_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentCampaignListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Example: if recycler is present but swipe_refresh is absent, the first three lookups pass
    // and the exception names swipe_refresh.
    missingId: {
      id = R.id.error_message_view;
      View errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }
      // The include is wrapped before progress_layout is searched, so this call runs even when a
      // later lookup then fails.
      CustomViewErrorMessageBinding binding_errorMessageView = CustomViewErrorMessageBinding.bind(errorMessageView);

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

      id = R.id.swipe_refresh;
      SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefresh == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds. A root of another class throws
      // ClassCastException here.
      return new CustomFragmentCampaignListBinding((ConstraintLayout) rootView,
          binding_errorMessageView, progressLayout, recycler, swipeRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
