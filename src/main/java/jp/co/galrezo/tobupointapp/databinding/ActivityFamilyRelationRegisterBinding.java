/*
 * Exposes the data binding for layout activity_family_relation_register and ten of its views: a
 * CheckBox, two RecyclerViews, a Button, a NestedScrollView and five TextViews. The implementing
 * subclass resolves them by id and passes them to the protected constructor, which keeps them in
 * final fields. Every inflate and bind overload reaches ViewDataBinding with this layout id.
 * Unless given a component, each uses DataBindingUtil's default one.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.activity_family_relation_register: the family member registration form.
 */
public abstract class ActivityFamilyRelationRegisterBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkboxPolicy;

  @NonNull
  public final TextView descriptionSize;

  /**
   * A TextView, not a Button, so any click handling has to be attached to it by the caller.
   */
  @NonNull
  public final TextView detailButton;

  /**
   * listChildren and listInputChildren are separate RecyclerViews, each needing its own adapter.
   */
  @NonNull
  public final RecyclerView listChildren;

  @NonNull
  public final RecyclerView listInputChildren;

  @NonNull
  public final Button register;

  /**
   * Typed as NestedScrollView, which cooperates with nested scrolling children such as
   * RecyclerView.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvPolicyRegister;

  /**
   * The view arguments arrive in the order of the subclass's slots 1 to 10; swapping two of the
   * same type would compile but bind the wrong views.
   */
  protected ActivityFamilyRelationRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox checkboxPolicy, TextView descriptionSize, TextView detailButton, RecyclerView listChildren, RecyclerView listInputChildren, Button register, NestedScrollView scrollView, TextView size, TextView title, TextView tvPolicyRegister) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkboxPolicy = checkboxPolicy;
    this.descriptionSize = descriptionSize;
    this.detailButton = detailButton;
    this.listChildren = listChildren;
    this.listInputChildren = listInputChildren;
    this.register = register;
    this.scrollView = scrollView;
    this.size = size;
    this.title = title;
    this.tvPolicyRegister = tvPolicyRegister;
  }

  @NonNull
  public static ActivityFamilyRelationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyRelationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters.
    return ViewDataBinding.<ActivityFamilyRelationRegisterBinding>inflateInternal(inflater, R.layout.activity_family_relation_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFamilyRelationRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFamilyRelationRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityFamilyRelationRegisterBinding>inflateInternal(inflater, R.layout.activity_family_relation_register, null, false, component);
  }

  public static ActivityFamilyRelationRegisterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFamilyRelationRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class bind builds, so this cast holds only for views of
    // this layout.
    return (ActivityFamilyRelationRegisterBinding)bind(component, view, R.layout.activity_family_relation_register);
  }
}
