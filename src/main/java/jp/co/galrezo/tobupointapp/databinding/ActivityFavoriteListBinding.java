/*
 * Inflates the favorite list screen, or wraps a view already inflated from it, and exposes its
 * four required child views as final fields. Both inflate overloads end in bind, which looks up
 * each child by ID under the root and builds the binding only when all four are found. The first
 * lookup that fails ends the search with a NullPointerException that names the missing resource.
 * An instance only holds view references, and none of its fields can be reassigned after
 * construction.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

/**
 * Typed access to R.layout.activity_favorite_list: the favorite and other function lists.
 */
public final class ActivityFavoriteListBinding implements ViewBinding {
  /**
   * The layout's top view, reached by callers only through getRoot. bind casts it to
   * ConstraintLayout, so the layout's root element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewFeature;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView txtFavoriteListEdit;

  private ActivityFavoriteListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull RecyclerView recyclerViewFeature, @NonNull Toolbar toolBar, @NonNull TextView txtFavoriteListEdit) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewFeature = recyclerViewFeature;
    this.toolBar = toolBar;
    this.txtFavoriteListEdit = txtFavoriteListEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attach set to false gives a view that has no parent, so its root layout
    // params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFavoriteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added afterwards, so bind sees the same root either way.
    // When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_favorite_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFavoriteListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before the lookup, so after a break id still holds the view
    // that was not found. For example, a layout without tool_bar passes both RecyclerView checks,
    // breaks with id = R.id.tool_bar, and the exception names that resource.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_feature;
      RecyclerView recyclerViewFeature = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFeature == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.txt_favorite_list_edit;
      TextView txtFavoriteListEdit = ViewBindings.findChildViewById(rootView, id);
      if (txtFavoriteListEdit == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException.
      return new ActivityFavoriteListBinding((ConstraintLayout) rootView, recyclerView, recyclerViewFeature, toolBar, txtFavoriteListEdit);
    }
    // getResourceName turns the numeric ID back into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
