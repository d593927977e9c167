/*
 * Holds typed, final references to the views of the activity_my_station_select data-binding
 * layout, plus one bindable Boolean, enableEditMode. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor sets
 * the view fields once. The edit-mode value is written through the abstract setEnableEditMode,
 * which a subclass implements to store it and refresh the views that depend on it.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityMyStationSelectBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  /**
   * In ActivityMyStationSelectBindingImpl this card is enabled or disabled from enableEditMode,
   * and tvEdit below takes its text colour from the same flag.
   */
  @NonNull
  public final CardView imgEdit;

  @NonNull
  public final ImageView imgPlus;

  @NonNull
  public final CardView imgSave;

  @NonNull
  public final LinearLayout lnAddMyStation;

  @NonNull
  public final ConstraintLayout lnRegisterStation;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerMyStation;

  @NonNull
  public final TextView textMyStationDescription;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvPlus;

  @NonNull
  public final TextView tvRegisterStation;

  @Bindable
  protected Boolean mEnableEditMode;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks, and the
   * subclass passes 0. Each view argument is stored unchanged in the field of the same name.
   */
  protected ActivityMyStationSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CardView imgEdit, ImageView imgPlus, CardView imgSave,
      LinearLayout lnAddMyStation, ConstraintLayout lnRegisterStation, ProgressBar progressBar,
      LinearLayout progressLayout, RecyclerView recyclerMyStation,
      TextView textMyStationDescription, Toolbar toolBar, TextView toolbarTitle, TextView tvEdit,
      TextView tvPlus, TextView tvRegisterStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.imgEdit = imgEdit;
    this.imgPlus = imgPlus;
    this.imgSave = imgSave;
    this.lnAddMyStation = lnAddMyStation;
    this.lnRegisterStation = lnRegisterStation;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.recyclerMyStation = recyclerMyStation;
    this.textMyStationDescription = textMyStationDescription;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvEdit = tvEdit;
    this.tvPlus = tvPlus;
    this.tvRegisterStation = tvRegisterStation;
  }

  /**
   * Implementations store the value in mEnableEditMode, notify observers and request a rebind
   * rather than touching views directly.
   */
  public abstract void setEnableEditMode(@Nullable Boolean enableEditMode);

  @Nullable
  public Boolean getEnableEditMode() {
    // Returns the raw stored value, so callers must handle null when nothing has been set.
    return mEnableEditMode;
  }

  @NonNull
  public static ActivityMyStationSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root is detached and the caller must
    // attach it, for example with setContentView.
    return ViewDataBinding.<ActivityMyStationSelectBinding>inflateInternal(inflater, R.layout.activity_my_station_select, null, false, component);
  }

  @NonNull
  public static ActivityMyStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyStationSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses the same layout id as the two-argument form; root and attachToRoot are passed straight
    // through to the inflater.
    return ViewDataBinding.<ActivityMyStationSelectBinding>inflateInternal(inflater, R.layout.activity_my_station_select, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyStationSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance typed as Object.
   */
  @Deprecated
  @NonNull
  public static ActivityMyStationSelectBinding bind(@NonNull View view,
      @Nullable Object component) {
    // For a view already inflated from this layout; the cast relies on the result being a binding
    // created for R.layout.activity_my_station_select.
    return (ActivityMyStationSelectBinding)bind(component, view, R.layout.activity_my_station_select);
  }
}
