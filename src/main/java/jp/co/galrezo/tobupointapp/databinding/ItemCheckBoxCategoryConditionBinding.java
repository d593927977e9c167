/*
 * Binds a list-item layout made of a ConstraintLayout root and one CheckBox. The inflate overloads
 * create the item and pass it to bind. bind finds the checkbox by id and returns the holder, or
 * throws naming the id if the checkbox is missing. Callers then reach the checkbox through the
 * public field and the container through getRoot().
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class ItemCheckBoxCategoryConditionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxCategoryCondition;

  /**
   * Private and used only from bind, after the checkbox lookup has succeeded.
   */
  private ItemCheckBoxCategoryConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxCategoryCondition) {
    this.rootView = rootView;
    this.checkBoxCategoryCondition = checkBoxCategoryCondition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckBoxCategoryConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_* attributes get no container-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckBoxCategoryConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the ConstraintLayout itself. The parent, when
    // given, only shapes its layout params.
    View root = inflater.inflate(R.layout.item_check_box_category_condition, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckBoxCategoryConditionBinding bind(@NonNull View rootView) {
    // Kept outside the labelled block so the error path can read the id whose lookup failed.
    int id;
    missingId: {
      // Only one required child, so the block either reaches the constructor or breaks with this
      // id.
      id = R.id.check_box_category_condition;
      CheckBox checkBoxCategoryCondition = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxCategoryCondition == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ItemCheckBoxCategoryConditionBinding((ConstraintLayout) rootView,
          checkBoxCategoryCondition);
    }
    // Builds the error text from the id's resource name, for example ending in
    // id/check_box_category_condition.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
