/*
 * Gives typed access to the views of one station item and holds the five values its layout
 * expressions read: whether a next train exists, whether the down schedule, bus info and disaster
 * evacuation info are shown, and the TrainSchedule itself. A subclass implements the setters. The
 * getters here only return the protected fields, so each returns null until something is stored in
 * it. Every static inflate and bind overload passes the same layout id to the data binding
 * library, so a binding only fits views of layout_item_station_top.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.TrainSchedule;

/**
 * Binding for R.layout.layout_item_station_top: one station of the home train schedule list.
 */
public abstract class LayoutItemStationTopBinding extends ViewDataBinding {
  /**
   * The view fields are assigned once by the constructor from the inflated layout and are final,
   * so a reference taken from this binding points at the same view for as long as the binding
   * lives.
   */
  @NonNull
  public final ImageView btnReflash;

  @NonNull
  public final LinearLayout lnArrivalsDestination;

  @NonNull
  public final LinearLayout lnBusInfo;

  @NonNull
  public final LinearLayout lnDisasterEvacuationInfo;

  @NonNull
  public final LinearLayout lnTrainLayout;

  @NonNull
  public final LinearLayout lnTrainPosition;

  @NonNull
  public final LinearLayout lnTrainSchedule;

  @NonNull
  public final RecyclerView rltTrain;

  @NonNull
  public final AppCompatTextView tvDownOperations;

  @NonNull
  public final AppCompatTextView tvNameStation;

  @NonNull
  public final AppCompatTextView tvReflash;

  @NonNull
  public final TextView tvRoute;

  @NonNull
  public final TextView tvStation;

  @NonNull
  public final AppCompatTextView tvUpOperations;

  /**
   * The bindable values are boxed Booleans and a nullable schedule; nothing here gives them a
   * default, so a getter returns null before its setter has stored anything.
   */
  @Bindable
  protected Boolean mIsHaveNextTrain;

  @Bindable
  protected Boolean mIsShowDownSchedule;

  @Bindable
  protected Boolean mIsShowBusInfo;

  @Bindable
  protected Boolean mIsShowDisasterEvacuationInfo;

  @Bindable
  protected TrainSchedule mSchedule;

  /**
   * Receives views that the subclass has already looked up in the layout; _localFieldCount is the
   * number of observable fields the layout watches and goes straight to ViewDataBinding.
   */
  protected LayoutItemStationTopBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnReflash, LinearLayout lnArrivalsDestination, LinearLayout lnBusInfo, LinearLayout lnDisasterEvacuationInfo, LinearLayout lnTrainLayout, LinearLayout lnTrainPosition, LinearLayout lnTrainSchedule, RecyclerView rltTrain, AppCompatTextView tvDownOperations, AppCompatTextView tvNameStation, AppCompatTextView tvReflash, TextView tvRoute, TextView tvStation, AppCompatTextView tvUpOperations) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReflash = btnReflash;
    this.lnArrivalsDestination = lnArrivalsDestination;
    this.lnBusInfo = lnBusInfo;
    this.lnDisasterEvacuationInfo = lnDisasterEvacuationInfo;
    this.lnTrainLayout = lnTrainLayout;
    this.lnTrainPosition = lnTrainPosition;
    this.lnTrainSchedule = lnTrainSchedule;
    this.rltTrain = rltTrain;
    this.tvDownOperations = tvDownOperations;
    this.tvNameStation = tvNameStation;
    this.tvReflash = tvReflash;
    this.tvRoute = tvRoute;
    this.tvStation = tvStation;
    this.tvUpOperations = tvUpOperations;
  }

  /**
   * Each setter is left to the subclass; the matching getter below only reads the protected field,
   * so it reflects whatever that subclass stored last.
   */
  public abstract void setIsHaveNextTrain(@Nullable Boolean isHaveNextTrain);

  @Nullable
  public Boolean getIsHaveNextTrain() {
    return mIsHaveNextTrain;
  }

  public abstract void setIsShowDownSchedule(@Nullable Boolean isShowDownSchedule);

  @Nullable
  public Boolean getIsShowDownSchedule() {
    return mIsShowDownSchedule;
  }

  public abstract void setIsShowBusInfo(@Nullable Boolean isShowBusInfo);

  @Nullable
  public Boolean getIsShowBusInfo() {
    return mIsShowBusInfo;
  }

  public abstract void setIsShowDisasterEvacuationInfo(@Nullable Boolean isShowDisasterEvacuationInfo);

  @Nullable
  public Boolean getIsShowDisasterEvacuationInfo() {
    return mIsShowDisasterEvacuationInfo;
  }

  public abstract void setSchedule(@Nullable TrainSchedule schedule);

  @Nullable
  public TrainSchedule getSchedule() {
    return mSchedule;
  }

  /**
   * Uses the default binding component. Root supplies layout params for the new view and, when
   * attachToRoot is true, also becomes its parent.
   */
  @NonNull
  public static LayoutItemStationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes an explicit component; this overload and the root-less one below
   * both hand the same layout id to inflateInternal.
   */
  @NonNull
  @Deprecated
  public static LayoutItemStationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutItemStationTopBinding>inflateInternal(inflater, R.layout.layout_item_station_top, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent-specific layout params until a container
   * adds it.
   */
  @NonNull
  public static LayoutItemStationTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutItemStationTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutItemStationTopBinding>inflateInternal(inflater, R.layout.layout_item_station_top, null, false, component);
  }

  /**
   * For a view inflated elsewhere; it must be the root of layout_item_station_top, because the
   * cast in the overload below expects a binding of this class.
   */
  public static LayoutItemStationTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemStationTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutItemStationTopBinding)bind(component, view, R.layout.layout_item_station_top);
  }
}
