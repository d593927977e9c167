/*
 * Declares the abstract binding for a point-history date row. It holds the row's date TextView and
 * the deal-date string, and its static factories inflate the row layout or bind an existing view
 * through ViewDataBinding. Each convenience factory fills in DataBindingUtil's default component
 * and forwards to the overload that takes an explicit component, so the layout resource is named
 * only in those overloads. The concrete subclass supplies setDealDate and the refresh logic.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class RowdataPointHistoryDateItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateTitle;

  @Bindable
  protected String mDealDate;

  protected RowdataPointHistoryDateItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView dateTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTitle = dateTitle;
  }

  /**
   * The implementing subclass stores the value and schedules a rebind that reformats dateTitle.
   */
  public abstract void setDealDate(@Nullable String dealDate);

  @Nullable
  public String getDealDate() {
    return mDealDate;
  }

  @NonNull
  public static RowdataPointHistoryDateItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component; with attachToRoot true the inflated row is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowdataPointHistoryDateItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowdataPointHistoryDateItemBinding>inflateInternal(inflater, R.layout.rowdata_point_history_date_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPointHistoryDateItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowdataPointHistoryDateItemBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root view
    // itself.
    return ViewDataBinding.<RowdataPointHistoryDateItemBinding>inflateInternal(inflater, R.layout.rowdata_point_history_date_item, null, false, component);
  }

  public static RowdataPointHistoryDateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowdataPointHistoryDateItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that is already inflated; the cast assumes the view came from the date-item
    // layout.
    return (RowdataPointHistoryDateItemBinding)bind(component, view, R.layout.rowdata_point_history_date_item);
  }
}
