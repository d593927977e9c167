/*
 * Declares the data-binding contract for the home no-schedule layout: a button, a LinearLayout,
 * and two bindable variables, a MyStationScheduleState and a Boolean show flag. The setters are
 * abstract and are implemented by LayoutHomeTrainNoScheduleBindingImpl, which derives the
 * LinearLayout's visibility from both values. The getters only return the stored fields. Every
 * static inflate and bind overload resolves to ViewDataBinding with
 * R.layout.layout_home_train_no_schedule and uses the default DataBindingComponent unless one is
 * supplied.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.MyStationScheduleState;

public abstract class LayoutHomeTrainNoScheduleBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnIntentRegistStation;

  @NonNull
  public final LinearLayout lnNoStation;

  /**
   * Starts null. The implementation treats a null schedule as not NoSchedule, so the panel stays
   * hidden until a NoSchedule state is set.
   */
  @Bindable
  protected MyStationScheduleState mMyStationSchedule;

  /**
   * Starts null, and a null flag is unboxed as false, so it must be set to true explicitly for the
   * panel to show.
   */
  @Bindable
  protected Boolean mIsShowMyStationSchedule;

  protected LayoutHomeTrainNoScheduleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnIntentRegistStation, LinearLayout lnNoStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnIntentRegistStation = btnIntentRegistStation;
    this.lnNoStation = lnNoStation;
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
  public static LayoutHomeTrainNoScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one; behaviour otherwise matches the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTrainNoScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation, optional attachment to root, and binding all happen inside inflateInternal; the
    // result is typed as this abstract class.
    return ViewDataBinding.<LayoutHomeTrainNoScheduleBinding>inflateInternal(inflater, R.layout.layout_home_train_no_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeTrainNoScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeTrainNoScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attachment, so the root comes back detached.
    return ViewDataBinding.<LayoutHomeTrainNoScheduleBinding>inflateInternal(inflater, R.layout.layout_home_train_no_schedule, null, false, component);
  }

  public static LayoutHomeTrainNoScheduleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHomeTrainNoScheduleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast succeeds only for a view inflated from layout_home_train_no_schedule, since that
    // layout id selects the binding class.
    return (LayoutHomeTrainNoScheduleBinding)bind(component, view, R.layout.layout_home_train_no_schedule);
  }
}
