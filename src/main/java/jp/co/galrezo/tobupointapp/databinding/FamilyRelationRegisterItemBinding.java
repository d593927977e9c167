/*
 * Provides the binding type and static factories for the family_relation_register_item layout.
 * That layout exposes no views by id, so this class declares no view fields and only carries the
 * root. Every inflate overload ends in ViewDataBinding.inflateInternal with this layout id.
 * Overloads without a component argument use DataBindingUtil's default component. bind wraps an
 * already inflated root. FamilyRelationRegisterItemBindingImpl is the concrete type the library
 * returns.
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
 * Binding for R.layout.family_relation_register_item: one family member input row.
 */
public abstract class FamilyRelationRegisterItemBinding extends ViewDataBinding {
  /**
   * Has no view arguments. The root is reached through the inherited root accessor.
   */
  protected FamilyRelationRegisterItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static FamilyRelationRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyRelationRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new row to root. A null root leaves it detached and without
    // parent layout parameters.
    return ViewDataBinding.<FamilyRelationRegisterItemBinding>inflateInternal(inflater, R.layout.family_relation_register_item, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyRelationRegisterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyRelationRegisterItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, so the caller adds the root to a container.
    return ViewDataBinding.<FamilyRelationRegisterItemBinding>inflateInternal(inflater, R.layout.family_relation_register_item, null, false, component);
  }

  public static FamilyRelationRegisterItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyRelationRegisterItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must be the root of a family_relation_register_item
    // layout.
    return (FamilyRelationRegisterItemBinding)bind(component, view, R.layout.family_relation_register_item);
  }
}
