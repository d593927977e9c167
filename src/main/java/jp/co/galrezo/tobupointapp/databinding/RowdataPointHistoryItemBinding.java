/*
 * Abstract binding for a point-history entry row: it exposes the row's eight text views (points,
 * unit, five operation labels, shop name) and the PointHistory shown in them. The static inflate
 * and bind factories mirror each other: the plain versions supply DataBindingUtil's default
 * component, and the deprecated ones inflate or bind the entry layout through ViewDataBinding. The
 * concrete subclass implements setPointHistory and copies the entry's fields into the views when
 * bindings run.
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

import jp.co.galrezo.model.PointHistory;
import jp.co.galrezo.tobupointapp.R;

public abstract class RowdataPointHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView pointUnit;

  @NonNull
  public final TextView reasonOperation1;

  @NonNull
  public final TextView reasonOperation2;

  @NonNull
  public final TextView reasonOperation3;

  @NonNull
  public final TextView reasonOperation4;

  @NonNull
  public final TextView reasonOperation5;

  @NonNull
  public final TextView shopName;

  @Bindable
  protected PointHistory mPointHistory;

  /**
   * The concrete subclass passes the views in this parameter order, which differs from their index
   * order in its layout map, so the two must be kept in step when views are added.
   */
  protected RowdataPointHistoryItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView pointText, TextView pointUnit, TextView reasonOperation1,
      TextView reasonOperation2, TextView reasonOperation3, TextView reasonOperation4,
      TextView reasonOperation5, TextView shopName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointText = pointText;
    this.pointUnit = pointUnit;
    this.reasonOperation1 = reasonOperation1;
    this.reasonOperation2 = reasonOperation2;
    this.reasonOperation3 = reasonOperation3;
    this.reasonOperation4 = reasonOperation4;
    this.reasonOperation5 = reasonOperation5;
    this.shopName = shopName;
  }

  /**
   * The implementation stores the entry, marks it dirty and requests a rebind; passing null hands
   * null on to the text helpers.
   */
  public abstract void setPointHistory(@Nullable PointHistory pointHistory);

  @Nullable
  public PointHistory getPointHistory() {
    // Returns the last value given to setPointHistory, or null before any was set.
    return mPointHistory;
  }

  @NonNull
  public static RowdataPointHistoryItemBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowdataPointHistoryItemBinding inflate(LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowdataPointHistoryItemBinding>inflateInternal(inflater, R.layout.rowdata_point_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPointHistoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowdataPointHistoryItemBinding inflate(LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout parameters that a parent would supply are not applied.
    return ViewDataBinding.<RowdataPointHistoryItemBinding>inflateInternal(inflater, R.layout.rowdata_point_history_item, null, false, component);
  }

  public static RowdataPointHistoryItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowdataPointHistoryItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view already inflated from the entry layout; the cast fails for a binding of another
    // layout.
    return (RowdataPointHistoryItemBinding)bind(component, view, R.layout.rowdata_point_history_item);
  }
}
