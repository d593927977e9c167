/*
 * Declares the data-binding type for the activity_load_pdf_web layout, exposing its title text,
 * toolbar and web view as fields filled through the protected constructor. Each inflate and bind
 * overload that takes no component passes DataBindingUtil's default component to its deprecated
 * counterpart. That counterpart delegates to ViewDataBinding with this layout id, and the instance
 * the data-binding library returns is typed as this class.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityLoadPdfWebBinding extends ViewDataBinding {
  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final WebView webview;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track; subclasses pass
   * their view references in this parameter order.
   */
  protected ActivityLoadPdfWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, Toolbar toolBar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.toolBar = toolBar;
    this.webview = webview;
  }

  @NonNull
  public static ActivityLoadPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding the library associates with this
    // layout id, attached to root only when attachToRoot is true.
    return ViewDataBinding.<ActivityLoadPdfWebBinding>inflateInternal(inflater, R.layout.activity_load_pdf_web, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoadPdfWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoadPdfWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the four-argument form with no parent and no attaching.
    return ViewDataBinding.<ActivityLoadPdfWebBinding>inflateInternal(inflater, R.layout.activity_load_pdf_web, null, false, component);
  }

  public static ActivityLoadPdfWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoadPdfWebBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id; the cast narrows its
    // result to this type.
    return (ActivityLoadPdfWebBinding)bind(component, view, R.layout.activity_load_pdf_web);
  }
}
