/*
 * Binds a layout whose only view is an ImageView used as an indicator dot. Because there are no
 * children to find, bind checks that the view is non-null and casts it. That one view then becomes
 * both the root and the dot field. The inflate overloads create the view and pass it to bind.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.galrezo.tobupointapp.R;

public final class IndicatorDotBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  /**
   * The same ImageView as the root: the layout has no separate child for the dot.
   */
  @NonNull
  public final ImageView dot;

  private IndicatorDotBinding(@NonNull ImageView rootView, @NonNull ImageView dot) {
    this.rootView = rootView;
    this.dot = dot;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorDotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorDotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater itself, so bind always receives the ImageView rather than a
    // parent container.
    View root = inflater.inflate(R.layout.indicator_dot, parent, false);
    if (attachToParent) {
      // A non-null parent is required when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorDotBinding bind(@NonNull View rootView) {
    // Explicit check because no child lookup follows that would otherwise expose a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not an ImageView.
    ImageView dot = (ImageView) rootView;

    return new IndicatorDotBinding((ImageView) rootView, dot);
  }
}
