/*
 * Declares typed fields for the point expiration screen's data-bound layout: app bar and toolbar
 * with title, a total-point row, a recycler for expirations, an empty-history text and a progress
 * bar. It has no bindable variables. The constructor stores the views that a subclass resolves,
 * and the inflate and bind overloads all reach ViewDataBinding with
 * R.layout.activity_point_expiration and cast the result to this type.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityPointExpirationBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView rcvPointExpiration;

  @NonNull
  public final RelativeLayout rltTotalPoint;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvPointUseUntilDate;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Views come in alphabetical field order; toolbarTitle, tvPointUseUntilDate and tvTotalPoint
   * share the TextView type, so swapping any two would still compile.
   */
  protected ActivityPointExpirationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBar, TextView noHistoryText, ProgressBar progress,
      RecyclerView rcvPointExpiration, RelativeLayout rltTotalPoint, Toolbar toolBar,
      TextView toolbarTitle, TextView tvPointUseUntilDate, TextView tvTotalPoint) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.noHistoryText = noHistoryText;
    this.progress = progress;
    this.rcvPointExpiration = rcvPointExpiration;
    this.rltTotalPoint = rltTotalPoint;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.tvPointUseUntilDate = tvPointUseUntilDate;
    this.tvTotalPoint = tvTotalPoint;
  }

  @NonNull
  public static ActivityPointExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, so this overload behaves like the
    // four-argument one with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPointExpirationBinding>inflateInternal(inflater, R.layout.activity_point_expiration, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPointExpirationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPointExpirationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach mean the view is inflated detached, with no parent layout params.
    return ViewDataBinding.<ActivityPointExpirationBinding>inflateInternal(inflater, R.layout.activity_point_expiration, null, false, component);
  }

  public static ActivityPointExpirationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPointExpirationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the generic result returned by
    // ViewDataBinding.bind.
    return (ActivityPointExpirationBinding)bind(component, view, R.layout.activity_point_expiration);
  }
}
