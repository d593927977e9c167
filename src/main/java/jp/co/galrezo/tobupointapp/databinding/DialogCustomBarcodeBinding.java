/*
 * Declares typed fields for the custom barcode dialog: four ImageViews, a LinearLayout and three
 * TextViews. The class is abstract, and its static inflate and bind methods pass the
 * dialog_custom_barcode layout id to ViewDataBinding so that the data binding library builds the
 * concrete subclass and fills the fields. The overloads without a component argument forward to
 * the deprecated ones, supplying DataBindingUtil's default component.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class DialogCustomBarcodeBinding extends ViewDataBinding {
  /**
   * btnClose and btnReflash are ImageViews, not Buttons, so only View and ImageView methods apply
   * to them.
   */
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final ImageView btnReflash;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgTobutanPoint;

  @NonNull
  public final LinearLayout lnPoint;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTime;

  /**
   * The concrete subclass must pass views in exactly this order; two adjacent TextView parameters
   * could be swapped without a compile error.
   */
  protected DialogCustomBarcodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, ImageView btnReflash, ImageView imgBarcode, ImageView imgTobutanPoint,
      LinearLayout lnPoint, TextView textView, TextView tvPoint, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.btnReflash = btnReflash;
    this.imgBarcode = imgBarcode;
    this.imgTobutanPoint = imgTobutanPoint;
    this.lnPoint = lnPoint;
    this.textView = textView;
    this.tvPoint = tvPoint;
    this.tvTime = tvTime;
  }

  @NonNull
  public static DialogCustomBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, which may be null if the application never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot goes straight to inflateInternal, which attaches the inflated view to root when
    // it is true.
    return ViewDataBinding.<DialogCustomBarcodeBinding>inflateInternal(inflater, R.layout.dialog_custom_barcode, root, attachToRoot, component);
  }

  @NonNull
  public static DialogCustomBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogCustomBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the root gets no container layout params.
    return ViewDataBinding.<DialogCustomBarcodeBinding>inflateInternal(inflater, R.layout.dialog_custom_barcode, null, false, component);
  }

  public static DialogCustomBarcodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogCustomBarcodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The downcast holds only while dialog_custom_barcode maps to a subclass of this type.
    return (DialogCustomBarcodeBinding)bind(component, view, R.layout.dialog_custom_barcode);
  }
}
