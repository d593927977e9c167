/*
 * Exposes the single ImageView of R.layout.dialog_loading, ivLoadingText, with no bound variables.
 * The inflate factories build the layout and the bind factories wrap a view already inflated from
 * it, and both return the concrete subclass, which finds the image view and passes it to the
 * constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.dialog_loading: the loading dialog.
 */
public abstract class DialogLoadingBinding extends ViewDataBinding {
  /**
   * The only child view with a field; anything shown on it or done to it is set by the owner of
   * the binding.
   */
  @NonNull
  public final ImageView ivLoadingText;

  /**
   * The image view arrives already looked up by the subclass, from its bindings slot 1.
   */
  protected DialogLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLoadingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadingText = ivLoadingText;
  }

  /**
   * root supplies layout parameters, and the dialog content is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a bare Object; the undeprecated overloads reach the inflate
   * calls with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogLoadingBinding>inflateInternal(inflater, R.layout.dialog_loading, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_loading; the cast in the overload below relies on
   * that layout.
   */
  public static DialogLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogLoadingBinding)bind(component, view, R.layout.dialog_loading);
  }
}
