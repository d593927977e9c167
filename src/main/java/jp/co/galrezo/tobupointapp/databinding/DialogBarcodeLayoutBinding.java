/*
 * Declares typed fields for the barcode dialog layout: a barcode image inside a fixed-aspect
 * frame, a country code, two six-digit text parts and a title view. The class is abstract.
 * Instances come from the static inflate and bind methods, which pass the dialog_barcode_layout id
 * to ViewDataBinding so that the data binding library builds the matching concrete subclass and
 * fills the fields. The non-deprecated overloads forward to the deprecated ones, using
 * DataBindingUtil's default component.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lv.imanara.core.model.view.component.FixedAspectRateFrameLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class DialogBarcodeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView barcodeImage;

  @NonNull
  public final FixedAspectRateFrameLayout barcodeLayout;

  @NonNull
  public final AppCompatTextView tvBarcodeFirst6Digits;

  @NonNull
  public final AppCompatTextView tvBarcodeLast6Digits;

  @NonNull
  public final AppCompatTextView tvCountryCode;

  /**
   * Typed as a plain View rather than a text view, so setting text on it requires a cast.
   */
  @NonNull
  public final View tvTitle;

  /**
   * Subclasses pass the views in exactly this parameter order; _localFieldCount is the number of
   * observable fields the subclass tracks.
   */
  protected DialogBarcodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView barcodeImage, FixedAspectRateFrameLayout barcodeLayout,
      AppCompatTextView tvBarcodeFirst6Digits, AppCompatTextView tvBarcodeLast6Digits,
      AppCompatTextView tvCountryCode, View tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeImage = barcodeImage;
    this.barcodeLayout = barcodeLayout;
    this.tvBarcodeFirst6Digits = tvBarcodeFirst6Digits;
    this.tvBarcodeLast6Digits = tvBarcodeLast6Digits;
    this.tvCountryCode = tvCountryCode;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which may be null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view-binding classes, attachToRoot is passed straight through, so
    // inflateInternal handles attaching the view to root.
    return ViewDataBinding.<DialogBarcodeLayoutBinding>inflateInternal(inflater, R.layout.dialog_barcode_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogBarcodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no layout params from a
    // container.
    return ViewDataBinding.<DialogBarcodeLayoutBinding>inflateInternal(inflater, R.layout.dialog_barcode_layout, null, false, component);
  }

  public static DialogBarcodeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogBarcodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on dialog_barcode_layout mapping to a subclass of this type. The base
    // bind(Object, View, int) is declared to return a plain ViewDataBinding.
    return (DialogBarcodeLayoutBinding)bind(component, view, R.layout.dialog_barcode_layout);
  }
}
