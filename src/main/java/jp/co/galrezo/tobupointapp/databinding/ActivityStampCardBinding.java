/*
 * Declares the public shape of the data-bound stamp card layout: final fields for its views and
 * for two nested bindings, set once through the protected constructor by a concrete subclass. The
 * static inflate and bind overloads all pass R.layout.activity_stamp_card to the ViewDataBinding
 * helpers. The non-deprecated overloads supply DataBindingUtil's default component. The result is
 * whatever binding the runtime creates for that layout, cast to this type.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityStampCardBinding extends ViewDataBinding {

        /**
         * Binding of the included content layout rather than a raw view; it keeps its own views
         * and its own pending bindings.
         */
        @NonNull
    public final ContentStampCardBinding content;

        @NonNull
    public final com.google.android.material.appbar.AppBarLayout appBar;

        @NonNull
    public final androidx.appcompat.widget.Toolbar toolBar;

        @NonNull
    public final com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout;

        @NonNull
    public final androidx.coordinatorlayout.widget.CoordinatorLayout stampCardCoordinator;

        @NonNull
    public final com.google.android.material.floatingactionbutton.FloatingActionButton fab;

        @NonNull
    public final android.widget.ImageView headerImage;

        /**
         * Also a binding of an included layout: a CustomLayoutBottomBarBinding built from that
         * layout's root view.
         */
        @NonNull
    public final jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding layoutBottomNavigation;

        @NonNull
    public final android.widget.LinearLayout baseLinearStampcard;

            
  /**
   * Parameters come in alphabetical order of the field names (appBar first, toolbarLayout last),
   * not in the order the fields are declared, so a subclass must pass views in this parameter
   * order. _localFieldCount tells ViewDataBinding how many observed fields to track.
   */
  protected ActivityStampCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.appbar.AppBarLayout appBar
        , android.widget.LinearLayout baseLinearStampcard
        , jp.co.galrezo.tobupointapp.databinding.ContentStampCardBinding content
        , com.google.android.material.floatingactionbutton.FloatingActionButton fab
        , android.widget.ImageView headerImage
        , jp.co.galrezo.tobupointapp.databinding.CustomLayoutBottomBarBinding layoutBottomNavigation
        , androidx.coordinatorlayout.widget.CoordinatorLayout stampCardCoordinator
        , androidx.appcompat.widget.Toolbar toolBar
        , com.google.android.material.appbar.CollapsingToolbarLayout toolbarLayout
        ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.content = content;
        this.appBar = appBar;
        this.toolBar = toolBar;
        this.toolbarLayout = toolbarLayout;
        this.stampCardCoordinator = stampCardCoordinator;
        this.fab = fab;
        this.headerImage = headerImage;
        this.layoutBottomNavigation = layoutBottomNavigation;
        this.baseLinearStampcard = baseLinearStampcard;
  }

        @NonNull
  public static ActivityStampCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
        /**
         * inflateInternal inflates activity_stamp_card into root, attaching it only when
         * attachToRoot is true, and returns the binding the runtime creates for it.
         */
        @NonNull
  @Deprecated
  public static ActivityStampCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityStampCardBinding>inflateInternal(inflater, jp.co.galrezo.tobupointapp.R.layout.activity_stamp_card, root, attachToRoot, component);
  }
        @NonNull
  public static ActivityStampCardBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
        /**
         * No parent is given, so the inflated view is never attached and the caller must add
         * getRoot to a container itself.
         */
        @NonNull
  @Deprecated
  public static ActivityStampCardBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityStampCardBinding>inflateInternal(inflater, jp.co.galrezo.tobupointapp.R.layout.activity_stamp_card, null, false, component);
  }
        @NonNull
  public static ActivityStampCardBinding bind(@NonNull android.view.View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
        /**
         * Casts the result of ViewDataBinding.bind for this layout id; the view is expected to be
         * the root of an inflated activity_stamp_card.
         */
        @NonNull
  @Deprecated
  public static ActivityStampCardBinding bind(@NonNull android.view.View view, @Nullable Object component) {
    return (ActivityStampCardBinding)bind(component, view, jp.co.galrezo.tobupointapp.R.layout.activity_stamp_card);
  }
  }
