/*
 * Declares the data-binding contract for the home schedule-error layout: a refresh ImageView and
 * TextView, a ConstraintLayout panel, and the same two bindable variables as the no-schedule
 * layout. The abstract setters are implemented by LayoutHomeTrainScheduleErrorBindingImpl, which
 * shows the panel only for an Error schedule with the flag true. The getters return the stored
 * fields unchanged. The static inflate and bind overloads all go through ViewDataBinding with
 * R.layout.layout_home_train_schedule_error, defaulting the DataBindingComponent when none is
 * given.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.MyStationScheduleState;

public abstract class LayoutHomeTrainScheduleErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnReflash;

  /**
   * Despite the name, this is the panel whose visibility the implementation drives from the Error
   * state.
   */
  @NonNull
  public final ConstraintLayout lnNoStation;

  @NonNull
  public final TextView tvReflash;

  /**
   * Null until set; a null schedule is not an Error instance, so the panel stays hidden.
   */
  @Bindable
  protected MyStationScheduleState mMyStationSchedule;

  /**
   * Null until set; it unboxes to false, so the panel needs an explicit true to appear.
   */
  @Bindable
  protected Boolean mIsShowMyStationSchedule;

  protected LayoutHomeTrainScheduleErrorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView btnReflash, ConstraintLayout lnNoStation,
      TextView tvReflash) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnReflash = btnReflash;
    this.lnNoStation = lnNoStation;
    this.tvReflash = tvReflash;
  }

  public abstract void setMyStationSchedule(@Nullable MyStationScheduleState myStationSchedule);

  @Nullable
  public MyStationScheduleState getMyStationSchedule() {
    return mMyStationSchedule;
  }

  public abstract void setIsShowMyStationSchedule(@Nullable Boolean isShowMyStationSchedule);

  @Nullable
  public Boolean getIsShowMyStationSchedule() {
    return mIsShowMyStationSchedule;
  }

  @NonNull
  public static LayoutHomeTrainScheduleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTrainScheduleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHomeTrainScheduleErrorBinding>inflateInternal(inflater, R.layout.layout_home_train_schedule_error, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTrainScheduleErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with the default component; no parent is involved.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTrainScheduleErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view is returned unattached.
    return ViewDataBinding.<LayoutHomeTrainScheduleErrorBinding>inflateInternal(inflater, R.layout.layout_home_train_schedule_error, null, false, component);
  }

  public static LayoutHomeTrainScheduleErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTrainScheduleErrorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Valid only for a view inflated from layout_home_train_schedule_error, since the cast depends
    // on that layout id.
    return (LayoutHomeTrainScheduleErrorBinding)bind(component, view, R.layout.layout_home_train_schedule_error);
  }
}
