/*
 * Holds the root of the members card overlay layout, which has no named child views, and hands it
 * out through getRoot. inflate never lets the inflater attach the view; it adds the view to the
 * parent itself when asked. Either way the binding wraps the inflated view, never the parent.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Typed access to R.layout.members_card_overlay, included in activity_stamp_card.
 */
public final class MembersCardOverlayBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private MembersCardOverlayBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MembersCardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MembersCardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.members_card_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembersCardOverlayBinding bind(@NonNull View rootView) {
    // An explicit check, because the @NonNull annotation does not stop Java callers from passing
    // null; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MembersCardOverlayBinding((View) rootView);
  }
}
