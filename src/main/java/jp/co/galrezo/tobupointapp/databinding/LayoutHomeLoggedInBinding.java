/*
 * Holds typed references to the views of the layout_home_logged_in layout, plus five bindable
 * values: a login flag, two high-load flags, a station schedule state and a schedule visibility
 * flag. Callers get an instance through the static inflate or bind methods, which pass the fixed
 * layout id to the ViewDataBinding machinery and return the populated binding. The constructor
 * stores each view once in a final field. Values go in through the abstract setters, which a
 * concrete subclass implements, and come back out through getters that simply return the protected
 * fields.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.MyStationScheduleState;

public abstract class LayoutHomeLoggedInBinding extends ViewDataBinding {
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
  public final ConstraintLayout clMile;

  @NonNull
  public final ConstraintLayout clPoint;

  @NonNull
  public final ConstraintLayout cstViewCoupon;

  @NonNull
  public final TextView errorNetwork;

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
  public final TextView importantNotice;

  @NonNull
  public final ConstraintLayout layoutImgBarcode;

  @NonNull
  public final LinearLayout lnIndicator;

  /**
   * This is the binding of an included layout, not a plain view, so its own child views and
   * variables are reached through this object.
   */
  @NonNull
  public final LayoutHomeTrainNoScheduleBinding lnNoStation;

  @NonNull
  public final ConstraintLayout lnNotification;

  @NonNull
  public final LinearLayout lnPointMile;

  /**
   * This is also a nested binding for an included layout, used for the station error area; its
   * children are reached through it, not through this class.
   */
  @NonNull
  public final LayoutHomeTrainScheduleErrorBinding lnStationError;

  @NonNull
  public final TextView mileExpiration;

  @NonNull
  public final TextView pointExpiration;

  @NonNull
  public final RecyclerView rcvCampaignList;

  @NonNull
  public final RecyclerView rcvCouponList;

  @NonNull
  public final RelativeLayout rltSwitch;

  @NonNull
  public final RecyclerView rvTrainSchedule;

  /**
   * This is a nested binding for the function section's included layout, held in a final field
   * like the plain views.
   */
  @NonNull
  public final LayoutTopFunctionSectionBinding sectionFunction;

  @NonNull
  public final SwitchCompat switchBarCode;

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
  public final TextView tvSwitch;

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
  public final RelativeLayout viewBarcodeContent;

  @NonNull
  public final TextView viewBarcodeTitle;

  @NonNull
  public final ConstraintLayout viewCouponTitle;

  @NonNull
  public final ConstraintLayout viewImage;

  @NonNull
  public final ConstraintLayout viewPoint;

  /**
   * The bindable flags are boxed Booleans, so each has three states: null, true and false. As
   * object fields they start as null until something stores a value.
   */
  @Bindable
  protected Boolean mIsLoggedIn;

  @Bindable
  protected Boolean mIsHighLoad;

  @Bindable
  protected Boolean mIsHighLoadCoupon;

  /**
   * This holds a state object rather than a flag; its getter returns the same reference that was
   * last stored, with no copy made here.
   */
  @Bindable
  protected MyStationScheduleState mMyStationScheduleState;

  @Bindable
  protected Boolean mIsShowMyStationSchedule;

  /**
   * The view arguments are matched to fields only by their position, so their order must match the
   * field assignments below. The binding component, the root view and _localFieldCount go straight
   * to the superclass.
   */
  protected LayoutHomeLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnRestrictionBarcode, ImageView btnRestrictionMile, ImageView btnRestrictionPoint,
      ImageView btnRestrictionQupon, CardView cardview, ConstraintLayout clMile,
      ConstraintLayout clPoint, ConstraintLayout cstViewCoupon, TextView errorNetwork,
      ImageView imgArrow, ImageView imgArrowCoupon, ImageView imgBarcode,
      ImageView imgCollectionCard, ImageView imgReflash, TextView importantNotice,
      ConstraintLayout layoutImgBarcode, LinearLayout lnIndicator,
      LayoutHomeTrainNoScheduleBinding lnNoStation, ConstraintLayout lnNotification,
      LinearLayout lnPointMile, LayoutHomeTrainScheduleErrorBinding lnStationError,
      TextView mileExpiration, TextView pointExpiration, RecyclerView rcvCampaignList,
      RecyclerView rcvCouponList, RelativeLayout rltSwitch, RecyclerView rvTrainSchedule,
      LayoutTopFunctionSectionBinding sectionFunction, SwitchCompat switchBarCode, TextView tvMile,
      TextView tvNotification, TextView tvPassmoRegister, TextView tvPoint,
      TextView tvSeemoreCoupon, TextView tvSwitch, TextView tvTimeCount, TextView tvTitleCoupon,
      TextView tvUnitMile, TextView tvUnitPoint, View view, ConstraintLayout viewBarcode,
      RelativeLayout viewBarcodeContent, TextView viewBarcodeTitle,
      ConstraintLayout viewCouponTitle, ConstraintLayout viewImage, ConstraintLayout viewPoint) {
    // Java requires the superclass constructor to run first, before any of the final fields below
    // can be assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRestrictionBarcode = btnRestrictionBarcode;
    this.btnRestrictionMile = btnRestrictionMile;
    this.btnRestrictionPoint = btnRestrictionPoint;
    this.btnRestrictionQupon = btnRestrictionQupon;
    this.cardview = cardview;
    this.clMile = clMile;
    this.clPoint = clPoint;
    this.cstViewCoupon = cstViewCoupon;
    this.errorNetwork = errorNetwork;
    this.imgArrow = imgArrow;
    this.imgArrowCoupon = imgArrowCoupon;
    this.imgBarcode = imgBarcode;
    this.imgCollectionCard = imgCollectionCard;
    this.imgReflash = imgReflash;
    this.importantNotice = importantNotice;
    this.layoutImgBarcode = layoutImgBarcode;
    this.lnIndicator = lnIndicator;
    this.lnNoStation = lnNoStation;
    this.lnNotification = lnNotification;
    this.lnPointMile = lnPointMile;
    this.lnStationError = lnStationError;
    this.mileExpiration = mileExpiration;
    this.pointExpiration = pointExpiration;
    this.rcvCampaignList = rcvCampaignList;
    this.rcvCouponList = rcvCouponList;
    this.rltSwitch = rltSwitch;
    this.rvTrainSchedule = rvTrainSchedule;
    this.sectionFunction = sectionFunction;
    this.switchBarCode = switchBarCode;
    this.tvMile = tvMile;
    this.tvNotification = tvNotification;
    this.tvPassmoRegister = tvPassmoRegister;
    this.tvPoint = tvPoint;
    this.tvSeemoreCoupon = tvSeemoreCoupon;
    this.tvSwitch = tvSwitch;
    this.tvTimeCount = tvTimeCount;
    this.tvTitleCoupon = tvTitleCoupon;
    this.tvUnitMile = tvUnitMile;
    this.tvUnitPoint = tvUnitPoint;
    this.view = view;
    this.viewBarcode = viewBarcode;
    this.viewBarcodeContent = viewBarcodeContent;
    this.viewBarcodeTitle = viewBarcodeTitle;
    this.viewCouponTitle = viewCouponTitle;
    this.viewImage = viewImage;
    this.viewPoint = viewPoint;
  }

  /**
   * This setter is abstract, so the concrete subclass decides how a new isLoggedIn value reaches
   * the views. The getter below only reads mIsLoggedIn, so it returns whatever that implementation
   * stored.
   */
  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  /**
   * This works the same way as the other bindable setters: it is abstract here, and getIsHighLoad
   * just returns mIsHighLoad.
   */
  public abstract void setIsHighLoad(@Nullable Boolean isHighLoad);

  @Nullable
  public Boolean getIsHighLoad() {
    return mIsHighLoad;
  }

  /**
   * This is the coupon high-load flag, kept separate from mIsHighLoad, so each can be set on its
   * own.
   */
  public abstract void setIsHighLoadCoupon(@Nullable Boolean isHighLoadCoupon);

  @Nullable
  public Boolean getIsHighLoadCoupon() {
    return mIsHighLoadCoupon;
  }

  /**
   * It accepts null, so the getter can return null as well as a state object.
   */
  public abstract void setMyStationScheduleState(@Nullable MyStationScheduleState myStationScheduleState);

  @Nullable
  public MyStationScheduleState getMyStationScheduleState() {
    return mMyStationScheduleState;
  }

  /**
   * The getter returns mIsShowMyStationSchedule as stored, which can be null as well as true or
   * false.
   */
  public abstract void setIsShowMyStationSchedule(@Nullable Boolean isShowMyStationSchedule);

  @Nullable
  public Boolean getIsShowMyStationSchedule() {
    return mIsShowMyStationSchedule;
  }

  /**
   * This overload fills in DataBindingUtil's default component and delegates to the deprecated
   * four-argument overload, passing root and attachToRoot through unchanged.
   */
  @NonNull
  public static LayoutHomeLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflation routes end in inflateInternal with R.layout.layout_home_logged_in. The
    // generic type argument sets the result type, so no cast is needed here.
    return ViewDataBinding.<LayoutHomeLoggedInBinding>inflateInternal(inflater, R.layout.layout_home_logged_in, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    // For example, inflate(inflater) becomes inflate(inflater, defaultComponent), which then calls
    // inflateInternal with a null root and attachToRoot false. The returned root view is therefore
    // not attached to any parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false is the only combination this path can pass, so the caller adds the
    // root view to a parent itself.
    return ViewDataBinding.<LayoutHomeLoggedInBinding>inflateInternal(inflater, R.layout.layout_home_logged_in, null, false, component);
  }

  /**
   * This binds an already inflated view using the default component, the same way the inflate
   * overloads fill in the component.
   */
  public static LayoutHomeLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns a general binding for the given layout id, and the cast narrows
    // it to this class. The view passed in is expected to be the root of layout_home_logged_in.
    return (LayoutHomeLoggedInBinding)bind(component, view, R.layout.layout_home_logged_in);
  }
}
