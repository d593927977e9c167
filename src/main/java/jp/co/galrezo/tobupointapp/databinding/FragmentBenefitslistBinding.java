/*
 * Declares the data-binding type for the fragment_benefitslist layout, exposing its progress bar,
 * recycler view and swipe-to-refresh container as final fields. Each inflate or bind overload
 * without a component argument fills in DataBindingUtil.getDefaultComponent(). It then forwards to
 * the deprecated overload that takes an Object component, which passes the layout ID to
 * ViewDataBinding. A concrete subclass such as FragmentBenefitslistBindingImpl supplies the views
 * through the protected constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class FragmentBenefitslistBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * FragmentBenefitslistBindingImpl passes 0.
   */
  protected FragmentBenefitslistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, RecyclerView recycler, SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.recycler = recycler;
    this.swipeRefresh = swipeRefresh;
  }

  @NonNull
  public static FragmentBenefitslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // If attachToRoot is true, the inflated view is added to root, so root must then be supplied.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBenefitslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_benefitslist with the given component and returns the
    // binding created for that layout.
    return ViewDataBinding.<FragmentBenefitslistBinding>inflateInternal(inflater, R.layout.fragment_benefitslist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBenefitslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, via the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentBenefitslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBenefitslistBinding>inflateInternal(inflater, R.layout.fragment_benefitslist, null, false, component);
  }

  public static FragmentBenefitslistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBenefitslistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding resolved for this layout ID being a
    // FragmentBenefitslistBinding subclass.
    return (FragmentBenefitslistBinding)bind(component, view, R.layout.fragment_benefitslist);
  }
}
