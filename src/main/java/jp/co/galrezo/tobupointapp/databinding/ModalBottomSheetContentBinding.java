/*
 * Gives typed handles to four views of the bottom sheet layout: the close image, the clear and
 * search buttons, and a RecyclerView. There are no variables, so whoever shows the sheet attaches
 * listeners and an adapter to these fields itself. A subclass passes in the views it has looked
 * up. The static inflate and bind overloads obtain that subclass for the one layout id, optionally
 * with an explicit binding component.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.modal_bottom_sheet_content: the category filter sheet.
 */
public abstract class ModalBottomSheetContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button conditionClear;

  @NonNull
  public final Button conditionSearch;

  @NonNull
  public final RecyclerView recycler;

  /**
   * All four views are set once here in final fields, so a reference taken from the binding stays
   * the same view while the binding lives.
   */
  protected ModalBottomSheetContentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeButton, Button conditionClear, Button conditionSearch, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.conditionClear = conditionClear;
    this.conditionSearch = conditionSearch;
    this.recycler = recycler;
  }

  /**
   * Inflating against a parent gives the root layout params suited to it; attachToRoot decides
   * whether it is also added.
   */
  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ModalBottomSheetContentBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_content, root, attachToRoot, component);
  }

  @NonNull
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and without attaching, using the given component.
   */
  @NonNull
  @Deprecated
  public static ModalBottomSheetContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ModalBottomSheetContentBinding>inflateInternal(inflater, R.layout.modal_bottom_sheet_content, null, false, component);
  }

  /**
   * The view must be the root of modal_bottom_sheet_content for this binding to be found or
   * created.
   */
  public static ModalBottomSheetContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ModalBottomSheetContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ModalBottomSheetContentBinding)bind(component, view, R.layout.modal_bottom_sheet_content);
  }
}
