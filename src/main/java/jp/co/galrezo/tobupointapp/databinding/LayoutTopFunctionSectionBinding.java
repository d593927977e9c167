/*
 * Wraps the function section layout, which has no named views and no variables, so the binding
 * offers only its root; HomeActivity adds its icon RecyclerView to that root at run time. The
 * inflate and bind overloads all resolve to the same layout id, and the forms without a component
 * argument use the default binding component.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.layout_top_function_section: the function section included in layout_home_logged_in.
 */
public abstract class LayoutTopFunctionSectionBinding extends ViewDataBinding {
  /**
   * Only forwards its arguments, since the layout gives no view fields to store.
   */
  protected LayoutTopFunctionSectionBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static LayoutTopFunctionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both deprecated overloads let a caller supply its own binding component instead of the default
   * one.
   */
  @NonNull
  @Deprecated
  public static LayoutTopFunctionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutTopFunctionSectionBinding>inflateInternal(inflater, R.layout.layout_top_function_section, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTopFunctionSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTopFunctionSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutTopFunctionSectionBinding>inflateInternal(inflater, R.layout.layout_top_function_section, null, false, component);
  }

  /**
   * Attaches to a view already inflated from layout_top_function_section instead of inflating a
   * new one.
   */
  public static LayoutTopFunctionSectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTopFunctionSectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTopFunctionSectionBinding)bind(component, view, R.layout.layout_top_function_section);
  }
}
