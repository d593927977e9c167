/*
 * Declares typed references for the timetable layout: a menu icon, a progress layout, a my-station
 * Spinner, a toolbar, a title text and a RelativeLayout container. It declares no bindable
 * variables. Every inflate and bind overload resolves to ViewDataBinding with
 * R.layout.activity_timetable, and the overloads without a component use DataBindingUtil's
 * default. The concrete subclass performs the view lookups and passes the six views to the
 * protected constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.activity_timetable: the timetable web view under a my-station spinner.
 */
public abstract class ActivityTimetableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivMenu;

  /**
   * A LinearLayout and not a progress widget itself. Showing or hiding it is done through this
   * container.
   */
  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final Spinner spinnerMyStation;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * A container view held only as a RelativeLayout. This class adds no children to it.
   */
  @NonNull
  public final RelativeLayout webviewParent;

  /**
   * Stores the six views as passed. _localFieldCount is 0 from the subclass in this package
   * because there are no observed objects.
   */
  protected ActivityTimetableBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivMenu, LinearLayout progressLayout, Spinner spinnerMyStation, Toolbar toolBar, TextView toolbarTitle, RelativeLayout webviewParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivMenu = ivMenu;
    this.progressLayout = progressLayout;
    this.spinnerMyStation = spinnerMyStation;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.webviewParent = webviewParent;
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component, so callers do not need one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, attaches when attachToRoot is true, and returns the binding created for
    // this layout.
    return ViewDataBinding.<ActivityTimetableBinding>inflateInternal(inflater, R.layout.activity_timetable, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, so the root is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTimetableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTimetableBinding>inflateInternal(inflater, R.layout.activity_timetable, null, false, component);
  }

  public static ActivityTimetableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTimetableBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind selects the binding by the layout ID. The cast holds only for views inflated
    // from R.layout.activity_timetable.
    return (ActivityTimetableBinding)bind(component, view, R.layout.activity_timetable);
  }
}
