/*
 * Declares the typed view fields of the barcode station top screen as an abstract data-binding
 * class. A subclass constructor supplies every view. The inflate overloads reach
 * ViewDataBinding.inflateInternal with this layout's id, and bind uses ViewDataBinding's static
 * bind with the same id. Each overload uses DataBindingUtil's default component unless the caller
 * passes one. Unlike the plain view-binding classes, this class checks nothing itself: each field
 * gets exactly the view the constructor is given.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityBarcodeStationTopBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnRestrictionBarcode;

  @NonNull
  public final ImageView btnRestrictionMile;

  @NonNull
  public final ImageView btnRestrictionPoint;

  @NonNull
  public final ImageView btnRestrictionQupon;

  @NonNull
  public final CardView cardview;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ImageView imgArrowCoupon;

  @NonNull
  public final ImageView imgBarcode;

  @NonNull
  public final ImageView imgCollectionCard;

  @NonNull
  public final ImageView imgReflash;

  @NonNull
  public final ConstraintLayout layoutBarcode;

  @NonNull
  public final ConstraintLayout layoutImgBarcode;

  @NonNull
  public final ConstraintLayout lnNotification;

  @NonNull
  public final TextView pointExpiration;

  @NonNull
  public final RecyclerView rcvCouponList;

  @NonNull
  public final RelativeLayout rltMile;

  @NonNull
  public final RelativeLayout rltPoint;

  @NonNull
  public final RelativeLayout rltSwitch;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvMile;

  @NonNull
  public final TextView tvNotification;

  @NonNull
  public final TextView tvPassmoRegister;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvSeemoreCoupon;

  @NonNull
  public final TextView tvTimeCount;

  @NonNull
  public final TextView tvTitleCoupon;

  @NonNull
  public final TextView tvUnitMile;

  @NonNull
  public final TextView tvUnitPoint;

  @NonNull
  public final View view;

  @NonNull
  public final ConstraintLayout viewBarcode;

  @NonNull
  public final ConstraintLayout viewImage;

  @NonNull
  public final ConstraintLayout viewPoint;

  @NonNull
  public final ConstraintLayout viewStation;

  /**
   * _localFieldCount goes to ViewDataBinding as the number of observed local fields it tracks. The
   * views that follow are matched by position alone, so a subclass must pass them in exactly this
   * parameter order. Two arguments of the same type swapped would compile but bind the wrong
   * views.
   */
  protected ActivityBarcodeStationTopBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, ImageView btnRestrictionBarcode,
      ImageView btnRestrictionMile, ImageView btnRestrictionPoint, ImageView btnRestrictionQupon,
      CardView cardview, ImageView imgArrow, ImageView imgArrowCoupon, ImageView imgBarcode,
      ImageView imgCollectionCard, ImageView imgReflash, ConstraintLayout layoutBarcode,
      ConstraintLayout layoutImgBarcode, ConstraintLayout lnNotification, TextView pointExpiration,
      RecyclerView rcvCouponList, RelativeLayout rltMile, RelativeLayout rltPoint,
      RelativeLayout rltSwitch, Toolbar toolBar, TextView tvMile, TextView tvNotification,
      TextView tvPassmoRegister, TextView tvPoint, TextView tvSeemoreCoupon, TextView tvTimeCount,
      TextView tvTitleCoupon, TextView tvUnitMile, TextView tvUnitPoint, View view,
      ConstraintLayout viewBarcode, ConstraintLayout viewImage, ConstraintLayout viewPoint,
      ConstraintLayout viewStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnRestrictionBarcode = btnRestrictionBarcode;
    this.btnRestrictionMile = btnRestrictionMile;
    this.btnRestrictionPoint = btnRestrictionPoint;
    this.btnRestrictionQupon = btnRestrictionQupon;
    this.cardview = cardview;
    this.imgArrow = imgArrow;
    this.imgArrowCoupon = imgArrowCoupon;
    this.imgBarcode = imgBarcode;
    this.imgCollectionCard = imgCollectionCard;
    this.imgReflash = imgReflash;
    this.layoutBarcode = layoutBarcode;
    this.layoutImgBarcode = layoutImgBarcode;
    this.lnNotification = lnNotification;
    this.pointExpiration = pointExpiration;
    this.rcvCouponList = rcvCouponList;
    this.rltMile = rltMile;
    this.rltPoint = rltPoint;
    this.rltSwitch = rltSwitch;
    this.toolBar = toolBar;
    this.tvMile = tvMile;
    this.tvNotification = tvNotification;
    this.tvPassmoRegister = tvPassmoRegister;
    this.tvPoint = tvPoint;
    this.tvSeemoreCoupon = tvSeemoreCoupon;
    this.tvTimeCount = tvTimeCount;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvUnitMile = tvUnitMile;
    this.tvUnitPoint = tvUnitPoint;
    this.view = view;
    this.viewBarcode = viewBarcode;
    this.viewImage = viewImage;
    this.viewPoint = viewPoint;
    this.viewStation = viewStation;
  }

  @NonNull
  public static ActivityBarcodeStationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Differs from the four-argument form only by supplying DataBindingUtil.getDefaultComponent()
    // as the component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarcodeStationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_barcode_station_top into root, attaching if asked, and
    // returns the binding for it. The explicit type argument gives the result this class's type
    // without a cast.
    return ViewDataBinding.<ActivityBarcodeStationTopBinding>inflateInternal(inflater, R.layout.activity_barcode_station_top, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBarcodeStationTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBarcodeStationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false attach leave the inflated view without a parent, whatever component is
    // used.
    return ViewDataBinding.<ActivityBarcodeStationTopBinding>inflateInternal(inflater, R.layout.activity_barcode_station_top, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static ActivityBarcodeStationTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBarcodeStationTopBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding's static bind(Object, View, int) returns a ViewDataBinding for the given
    // layout id. The cast narrows it to this class's type.
    return (ActivityBarcodeStationTopBinding)bind(component, view, R.layout.activity_barcode_station_top);
  }
}
