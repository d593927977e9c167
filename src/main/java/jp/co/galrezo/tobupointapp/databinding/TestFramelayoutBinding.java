/*
 * Wraps the test_framelayout layout, whose ConstraintLayout root is the only view held; inflate
 * builds it and bind just checks the argument for null and casts it.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import jp.co.galrezo.tobupointapp.R;

public final class TestFramelayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private TestFramelayoutBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestFramelayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestFramelayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; it is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.test_framelayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestFramelayoutBinding bind(@NonNull View rootView) {
    // Without this check a null would be stored silently as the root, since casting null does not
    // throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Passing a view that is not a ConstraintLayout throws ClassCastException.
    return new TestFramelayoutBinding((ConstraintLayout) rootView);
  }
}
