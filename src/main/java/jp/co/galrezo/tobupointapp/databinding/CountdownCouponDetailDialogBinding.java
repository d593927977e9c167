/*
 * Exposes the views of the countdown coupon detail dialog layout as public final fields, and
 * supplies static factories that either inflate that layout or attach to an existing view of it.
 * Every factory hands the work to the data binding library with
 * R.layout.countdown_coupon_detail_dialog, and the library returns the concrete subclass
 * CountdownCouponDetailDialogBindingImpl. That subclass's constructor fills these fields from the
 * views it finds by ID. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() and then follow the same path as the deprecated overloads
 * that take one.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Abstract, so callers get instances only through inflate or bind; each field then holds one view
 * of the dialog for the life of the binding and is never reassigned.
 */
public abstract class CountdownCouponDetailDialogBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonBack;

  @NonNull
  public final AppCompatButton buttonDownloadAndExchange;

  @NonNull
  public final ImageView commonCouponBarcodeImage;

  @NonNull
  public final View commonCouponDetailDialogInnerBorder;

  @NonNull
  public final TextView commonCouponDetailDialogTitle;

  @NonNull
  public final ImageView commonCouponIndividualIcon;

  @NonNull
  public final TextView commonCouponUrl;

  @NonNull
  public final LinearLayout containerBarcode;

  /**
   * Receives the layout's root view: the Impl fills it from bindings slot 0, which has no entry in
   * its ID map because mapBindings places the root there itself.
   */
  @NonNull
  public final LinearLayout dialogBaseLinearlayout;

  @NonNull
  public final TextView dialogCommonCouponCategoryName;

  @NonNull
  public final ImageButton dialogCommonCouponCloseButton;

  @NonNull
  public final TextView dialogCommonCouponCloseDate;

  @NonNull
  public final TextView dialogCommonCouponDownloadCount;

  @NonNull
  public final ImageView dialogCommonCouponImage;

  @NonNull
  public final TextView dialogCommonCouponNotice;

  @NonNull
  public final TextView dialogCommonCouponNoticeTitle;

  @NonNull
  public final TextView dialogCommonCouponOutline;

  @NonNull
  public final TextView dialogCommonCouponText;

  @NonNull
  public final TextView dialogCommonCouponTitle;

  @NonNull
  public final View dialogFooterBorder;

  @NonNull
  public final ConstraintLayout dialogFooterCommonCoupon;

  @NonNull
  public final ConstraintLayout dialogHeaderCommonCoupon;

  @NonNull
  public final ProgressBar dialogImageLoadProgress;

  @NonNull
  public final ImageView dialogInactiveImage;

  @NonNull
  public final FrameLayout dialogItemCoverFrame;

  @NonNull
  public final ImageView exchangeAfterImageView;

  @NonNull
  public final TextView finishedTime;

  /**
   * Held like the other views, so the guideline's position can be read or changed at runtime
   * through this reference.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final RelativeLayout layoutCouponRemain;

  @NonNull
  public final LinearLayout layoutLayoutBottomCell;

  @NonNull
  public final LinearLayout layoutTopCell;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textCouponRemainDate;

  @NonNull
  public final TextView textCouponRemainInfo;

  @NonNull
  public final TextView textRemain;

  @NonNull
  public final TextView textviewBarcodeWarning;

  @NonNull
  public final TextView textviewCouponBeforeStart;

  /**
   * Only the Impl calls this; it passes every view already cast to its field's type, and 0 for
   * _localFieldCount because it observes no fields.
   */
  protected CountdownCouponDetailDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton buttonBack, AppCompatButton buttonDownloadAndExchange,
      ImageView commonCouponBarcodeImage, View commonCouponDetailDialogInnerBorder,
      TextView commonCouponDetailDialogTitle, ImageView commonCouponIndividualIcon,
      TextView commonCouponUrl, LinearLayout containerBarcode, LinearLayout dialogBaseLinearlayout,
      TextView dialogCommonCouponCategoryName, ImageButton dialogCommonCouponCloseButton,
      TextView dialogCommonCouponCloseDate, TextView dialogCommonCouponDownloadCount,
      ImageView dialogCommonCouponImage, TextView dialogCommonCouponNotice,
      TextView dialogCommonCouponNoticeTitle, TextView dialogCommonCouponOutline,
      TextView dialogCommonCouponText, TextView dialogCommonCouponTitle, View dialogFooterBorder,
      ConstraintLayout dialogFooterCommonCoupon, ConstraintLayout dialogHeaderCommonCoupon,
      ProgressBar dialogImageLoadProgress, ImageView dialogInactiveImage,
      FrameLayout dialogItemCoverFrame, ImageView exchangeAfterImageView, TextView finishedTime,
      Guideline guideline, RelativeLayout layoutCouponRemain, LinearLayout layoutLayoutBottomCell,
      LinearLayout layoutTopCell, ScrollView scrollView, TextView textCouponRemainDate,
      TextView textCouponRemainInfo, TextView textRemain, TextView textviewBarcodeWarning,
      TextView textviewCouponBeforeStart) {
    // The base class keeps the component, the root and the observed-field count; the assignments
    // after it only copy references into the final fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBack = buttonBack;
    this.buttonDownloadAndExchange = buttonDownloadAndExchange;
    this.commonCouponBarcodeImage = commonCouponBarcodeImage;
    this.commonCouponDetailDialogInnerBorder = commonCouponDetailDialogInnerBorder;
    this.commonCouponDetailDialogTitle = commonCouponDetailDialogTitle;
    this.commonCouponIndividualIcon = commonCouponIndividualIcon;
    this.commonCouponUrl = commonCouponUrl;
    this.containerBarcode = containerBarcode;
    this.dialogBaseLinearlayout = dialogBaseLinearlayout;
    this.dialogCommonCouponCategoryName = dialogCommonCouponCategoryName;
    this.dialogCommonCouponCloseButton = dialogCommonCouponCloseButton;
    this.dialogCommonCouponCloseDate = dialogCommonCouponCloseDate;
    this.dialogCommonCouponDownloadCount = dialogCommonCouponDownloadCount;
    this.dialogCommonCouponImage = dialogCommonCouponImage;
    this.dialogCommonCouponNotice = dialogCommonCouponNotice;
    this.dialogCommonCouponNoticeTitle = dialogCommonCouponNoticeTitle;
    this.dialogCommonCouponOutline = dialogCommonCouponOutline;
    this.dialogCommonCouponText = dialogCommonCouponText;
    this.dialogCommonCouponTitle = dialogCommonCouponTitle;
    this.dialogFooterBorder = dialogFooterBorder;
    this.dialogFooterCommonCoupon = dialogFooterCommonCoupon;
    this.dialogHeaderCommonCoupon = dialogHeaderCommonCoupon;
    this.dialogImageLoadProgress = dialogImageLoadProgress;
    this.dialogInactiveImage = dialogInactiveImage;
    this.dialogItemCoverFrame = dialogItemCoverFrame;
    this.exchangeAfterImageView = exchangeAfterImageView;
    this.finishedTime = finishedTime;
    this.guideline = guideline;
    this.layoutCouponRemain = layoutCouponRemain;
    this.layoutLayoutBottomCell = layoutLayoutBottomCell;
    this.layoutTopCell = layoutTopCell;
    this.scrollView = scrollView;
    this.textCouponRemainDate = textCouponRemainDate;
    this.textCouponRemainInfo = textCouponRemainInfo;
    this.textRemain = textRemain;
    this.textviewBarcodeWarning = textviewBarcodeWarning;
    this.textviewCouponBeforeStart = textviewCouponBeforeStart;
  }

  /**
   * Inflates a detached dialog view with the default component; the caller must add the root,
   * reached through getRoot(), to a window or parent itself.
   */
  @NonNull
  public static CountdownCouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountdownCouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false means the root's layout parameters are not resolved
    // against any parent, so layout attributes on the root that need a parent are not applied.
    return ViewDataBinding.<CountdownCouponDetailDialogBinding>inflateInternal(inflater, R.layout.countdown_coupon_detail_dialog, null, false, component);
  }

  /**
   * Use this overload when a parent is known: with attachToRoot false the parent only supplies
   * layout parameters, and with true the inflated view is also added to it.
   */
  @NonNull
  public static CountdownCouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CountdownCouponDetailDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here; the library looks up the binding class for the layout ID, so
    // the result is the Impl subclass typed as this class.
    return ViewDataBinding.<CountdownCouponDetailDialogBinding>inflateInternal(inflater, R.layout.countdown_coupon_detail_dialog, root, attachToRoot, component);
  }

  /**
   * Wraps a view already inflated from this layout and reuses its views by ID instead of inflating
   * again.
   */
  public static CountdownCouponDetailDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CountdownCouponDetailDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library picks the binding from the layout ID; the cast narrows its general
    // ViewDataBinding result to this class.
    return (CountdownCouponDetailDialogBinding)bind(component, view, R.layout.countdown_coupon_detail_dialog);
  }
}
