/*
 * Declares the data-binding class for the rowdata_point_history layout, exposing a border view and
 * count, date and description TextViews. The class is abstract: inflate and bind go through
 * ViewDataBinding, which resolves the concrete class for that layout. The overloads without a
 * component argument supply DataBindingUtil's default component and delegate to the deprecated
 * overloads that take one.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class RowdataPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final View pointHistoryBorder;

  @NonNull
  public final TextView pointHistoryCount;

  @NonNull
  public final TextView pointHistoryDate;

  @NonNull
  public final TextView pointHistoryDescription;

  /**
   * The underscore parameters go straight to ViewDataBinding. The four views are the ones the
   * subclass found in the layout.
   */
  protected RowdataPointHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View pointHistoryBorder, TextView pointHistoryCount, TextView pointHistoryDate,
      TextView pointHistoryDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pointHistoryBorder = pointHistoryBorder;
    this.pointHistoryCount = pointHistoryCount;
    this.pointHistoryDate = pointHistoryDate;
    this.pointHistoryDescription = pointHistoryDescription;
  }

  @NonNull
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the rows above, attaching is left to inflateInternal through attachToRoot.
    return ViewDataBinding.<RowdataPointHistoryBinding>inflateInternal(inflater, R.layout.rowdata_point_history, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root's layout_ attributes are not applied until
    // it is added to a container.
    return ViewDataBinding.<RowdataPointHistoryBinding>inflateInternal(inflater, R.layout.rowdata_point_history, null, false, component);
  }

  @NonNull
  public static RowdataPointHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RowdataPointHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout's ID, which resolves to a subclass of
    // this type, so the cast holds.
    return (RowdataPointHistoryBinding)bind(component, view, R.layout.rowdata_point_history);
  }
}
