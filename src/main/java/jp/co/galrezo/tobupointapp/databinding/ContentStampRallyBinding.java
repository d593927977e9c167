/*
 * Binds R.layout.content_stamp_rally without exposing any child views or variables. It only
 * inflates that layout, or wraps a view inflated from it, and returns the matching concrete
 * subclass. Callers reach the content through getRoot(), the only view the binding gives access
 * to.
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
 * Binding for R.layout.content_stamp_rally: the stamp rally content included in activity_stamp_rally.
 */
public abstract class ContentStampRallyBinding extends ViewDataBinding {
  /**
   * Takes no view parameters, since the layout has no id'd views to expose.
   */
  protected ContentStampRallyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * root supplies layout parameters, and the content is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a bare Object; the undeprecated overloads reach the inflate
   * calls with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ContentStampRallyBinding>inflateInternal(inflater, R.layout.content_stamp_rally, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ContentStampRallyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ContentStampRallyBinding>inflateInternal(inflater, R.layout.content_stamp_rally, null, false, component);
  }

  /**
   * Wraps a view already inflated from content_stamp_rally; the cast in the overload below relies
   * on that layout.
   */
  public static ContentStampRallyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentStampRallyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ContentStampRallyBinding)bind(component, view, R.layout.content_stamp_rally);
  }
}
