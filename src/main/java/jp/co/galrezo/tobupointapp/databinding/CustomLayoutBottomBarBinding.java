/*
 * Turns the bottom bar layout into one object holding two views: an AHBottomNavigation and a
 * barcode image view. inflate builds R.layout.custom_layout_bottom_bar and passes the root to
 * bind. bind looks up both ids in order and calls the private constructor. It throws
 * NullPointerException naming the first id it cannot find.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import jp.co.galrezo.tobupointapp.R;

public final class CustomLayoutBottomBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A third-party navigation view type. A view with this id of another class fails with
   * ClassCastException at the lookup below.
   */
  @NonNull
  public final AHBottomNavigation ahBottomNavigation;

  @NonNull
  public final AppCompatImageView ivBarcode;

  private CustomLayoutBottomBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AHBottomNavigation ahBottomNavigation, @NonNull AppCompatImageView ivBarcode) {
    this.rootView = rootView;
    this.ahBottomNavigation = ahBottomNavigation;
    this.ivBarcode = ivBarcode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLayoutBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens afterwards by addView, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_layout_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLayoutBottomBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With two lookups, a missing ah_bottom_navigation is reported even if iv_barcode is also
    // absent, because the block stops at the first miss.
    missingId: {
      id = R.id.ah_bottom_navigation;
      AHBottomNavigation ahBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (ahBottomNavigation == null) {
        break missingId;
      }

      id = R.id.iv_barcode;
      AppCompatImageView ivBarcode = ViewBindings.findChildViewById(rootView, id);
      if (ivBarcode == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after both views are found.
      return new CustomLayoutBottomBarBinding((ConstraintLayout) rootView, ahBottomNavigation,
          ivBarcode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
