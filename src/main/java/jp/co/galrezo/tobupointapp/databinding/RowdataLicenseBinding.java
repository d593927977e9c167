/*
 * Gives typed access to the two views of the rowdata_license layout, a label TextView and a
 * LinearLayout, under a LinearLayout root. inflate builds the layout and hands it to bind, which
 * finds both views by ID and creates an instance only if both exist.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import jp.co.galrezo.tobupointapp.R;

public final class RowdataLicenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView licenseLabel;

  @NonNull
  public final LinearLayout licenseLayout;

  private RowdataLicenseBinding(@NonNull LinearLayout rootView, @NonNull TextView licenseLabel,
      @NonNull LinearLayout licenseLayout) {
    this.rootView = rootView;
    this.licenseLabel = licenseLabel;
    this.licenseLayout = licenseLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowdataLicenseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowdataLicenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and adds the root afterwards, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.rowdata_license, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowdataLicenseBinding bind(@NonNull View rootView) {
    int id;
    // On a failed lookup, id still holds the ID just tried and the break jumps to the error path.
    // license_label is checked first, so it is the one named if both views are missing.
    missingId: {
      id = R.id.license_label;
      TextView licenseLabel = ViewBindings.findChildViewById(rootView, id);
      if (licenseLabel == null) {
        break missingId;
      }

      id = R.id.license_layout;
      LinearLayout licenseLayout = ViewBindings.findChildViewById(rootView, id);
      if (licenseLayout == null) {
        break missingId;
      }

      // Casting the root requires the layout's top view to be a LinearLayout.
      return new RowdataLicenseBinding((LinearLayout) rootView, licenseLabel, licenseLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
