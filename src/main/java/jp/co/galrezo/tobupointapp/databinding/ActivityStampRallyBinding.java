/*
 * Abstract data binding type for the stamp rally layout, exposing its views, the included content
 * binding and the bottom bar binding as public final fields. A subclass fills the fields by
 * calling the protected constructor once. The static factories resolve
 * R.layout.activity_stamp_rally through ViewDataBinding and cast the runtime's binding to this
 * type. The shape matches the stamp card binding, with stampRallyCoordinator and
 * baseLinearStamprally in place of the card's coordinator and linear layout.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampRallyBinding extends ViewDataBinding {

    /**
     * Holds the ContentStampRallyBinding of the included layout; the inner views of that layout
     * are reached through it.
     */
    public final ContentStampRallyBinding content;

        @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

        @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

        @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

        @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout stampRallyCoordinator;

        @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

        @NonNull
    public final android.widget.ImageView headerImage;

        /**
         * Built by the subclass from the bottom bar include's root, so its views are reached
         * through this binding rather than directly.
         */
        @NonNull
    public final jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding layoutBottomNavigation;

        @NonNull
    public final android.widget.LinearLayout baseLinearStamprally;

            
  /**
   * Arguments are sorted by field name (appBar first, toolbarLayout last), while the fields are
   * assigned in another order, so a subclass must pass its views in this parameter order.
   * _localFieldCount sets how many observed fields the base class tracks.
   */
  protected ActivityStampRallyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.LinearLayout baseLinearStamprally
        , jp.co.galrezo.tobupointapp.databinding.ContentStampRallyBinding content
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.ImageView headerImage
        , jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding layoutBottomNavigation
        , androidx.coordinatorlayout.widget.CoordinatorLayout stampRallyCoordinator
        , androidx.appcompat.widget.Toolbar toolBar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.appBar = appBar;
        this.toolBar = toolBar;
        this.toolbarLayout = toolbarLayout;
        this.stampRallyCoordinator = stampRallyCoordinator;
        this.fab = fab;
        this.headerImage = headerImage;
        this.layoutBottomNavigation = layoutBottomNavigation;
        this.baseLinearStamprally = baseLinearStamprally;
  }

        /**
         * Supplies DataBindingUtil's default component so that callers need not pass one.
         */
        @NonNull
  public static ActivityStampRallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
        @NonNull
  @Deprecated
  public static ActivityStampRallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityStampRallyBinding>inflateInternal(inflater, jp.co.galrezo.tobupointapp.R.layout.activity_stamp_rally, root, attachToRoot, component);
  }
        @NonNull
  public static ActivityStampRallyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
        /**
         * Inflates with no parent and never attaches, so the caller must add getRoot to a
         * container.
         */
        @NonNull
  @Deprecated
  public static ActivityStampRallyBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityStampRallyBinding>inflateInternal(inflater, jp.co.galrezo.tobupointapp.R.layout.activity_stamp_rally, null, false, component);
  }
        /**
         * Expects the root of an inflated activity_stamp_rally; the default component is added and
         * the call is delegated.
         */
        @NonNull
  public static ActivityStampRallyBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
        @NonNull
  @Deprecated
  public static ActivityStampRallyBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    // component is passed through untyped; ViewDataBinding.bind receives it together with the
    // layout id, and the result is cast to this type.
    return (ActivityStampRallyBinding)bind(component, view, jp.co.galrezo.tobupointapp.R.layout.activity_stamp_rally);
  }
  }
