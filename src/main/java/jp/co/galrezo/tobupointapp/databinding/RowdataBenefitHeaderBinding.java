/*
 * View binding for rowdata_benefit_header, whose root is itself the ImageButton, so rootView and
 * headerButton refer to the same object. bind does no ID lookup: it only rejects a null view and
 * casts it.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataBenefitHeaderBinding implements ViewBinding {
  @NonNull
  private final ImageButton rootView;

  @NonNull
  public final ImageButton headerButton;

  private RowdataBenefitHeaderBinding(@NonNull ImageButton rootView,
      @NonNull ImageButton headerButton) {
    this.rootView = rootView;
    this.headerButton = headerButton;
  }

  @Override
  @NonNull
  public ImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataBenefitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataBenefitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches by hand; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.rowdata_benefit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataBenefitHeaderBinding bind(@NonNull View rootView) {
    // No ID lookup runs here that could fail on a null view, so this explicit check reports a null
    // argument by name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not an ImageButton makes this cast throw a ClassCastException.
    ImageButton headerButton = (ImageButton) rootView;

    return new RowdataBenefitHeaderBinding((ImageButton) rootView, headerButton);
  }
}
