/*
 * Declares the home layout's typed view references and two bindable Boolean variables, login state
 * and launch state, and leaves their setters to a concrete subclass. Every static inflate and bind
 * overload resolves to ViewDataBinding with R.layout.activity_home, and the data binding runtime
 * returns the subclass registered for that layout with these fields filled. Four sections come in
 * through included layouts and are held as nested binding objects: loading, bottom bar, logged in
 * and not logged in. Views inside those sections are reached through the nested bindings rather
 * than through fields here.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.activity_home: the home screen with its logged-in, not-logged-in and loading includes.
 */
public abstract class ActivityHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnNotice;

  @NonNull
  public final ImageView dotUnread;

  /**
   * A nested binding for an included layout, not a plain view. Its child views are reached through
   * includeLoadingLayout's own fields, and the same holds for the other binding-typed fields
   * below.
   */
  @NonNull
  public final ActivityLoadingBinding includeLoadingLayout;

  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final LayoutHomeLoggedInBinding layoutHomeLoggedIn;

  @NonNull
  public final LayoutHomeNotLoggedInBinding layoutHomeNotLoggedIn;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Backing value for getIsLaunchApp, written only by the subclass setter. It stays null until
   * set, so code reading it must handle null as well as true and false.
   */
  @Bindable
  protected Boolean mIsLaunchApp;

  /**
   * Backing value for getIsLoggedIn, also nullable until setIsLoggedIn is called.
   */
  @Bindable
  protected Boolean mIsLoggedIn;

  /**
   * _localFieldCount tells the base class how many observable objects the subclass tracks. The
   * view and nested binding arguments are stored exactly as passed.
   */
  protected ActivityHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppBarLayout appBar, ImageView btnNotice, ImageView dotUnread, ActivityLoadingBinding includeLoadingLayout, CustomLayoutBottomBarBinding layoutBottomNavigation, LayoutHomeLoggedInBinding layoutHomeLoggedIn, LayoutHomeNotLoggedInBinding layoutHomeNotLoggedIn, Toolbar toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnNotice = btnNotice;
    this.dotUnread = dotUnread;
    this.includeLoadingLayout = includeLoadingLayout;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.layoutHomeLoggedIn = layoutHomeLoggedIn;
    this.layoutHomeNotLoggedIn = layoutHomeNotLoggedIn;
    this.toolBar = toolBar;
  }

  /**
   * Abstract: storing the value and applying it to the views is left to the concrete subclass. The
   * getter below only reads mIsLaunchApp.
   */
  public abstract void setIsLaunchApp(@Nullable Boolean isLaunchApp);

  @Nullable
  public Boolean getIsLaunchApp() {
    return mIsLaunchApp;
  }

  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to DataBindingUtil's default component, so callers without a custom binding
    // component can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_home under root, attaching it when attachToRoot
    // is true, and returns the binding created for that layout.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above with no parent and no attachment.
    return ViewDataBinding.<ActivityHomeBinding>inflateInternal(inflater, R.layout.activity_home, null, false, component);
  }

  public static ActivityHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding registered for R.layout.activity_home. The cast holds
    // only for a view inflated from that layout.
    return (ActivityHomeBinding)bind(component, view, R.layout.activity_home);
  }
}
