/*
 * Holds the DatePicker of R.layout.layout_select_birthdate_family_relation; the class declares no
 * bindable variables. The inflate and bind overloads that take no component pass DataBindingUtil's
 * default component to the overloads that take one. Those overloads inflate or bind the layout
 * through ViewDataBinding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class LayoutSelectBirthdateFamilyRelationBinding extends ViewDataBinding {
  @NonNull
  public final DatePicker datePicker;

  /**
   * The picker is supplied by the subclass after it maps the inflated tree.
   */
  protected LayoutSelectBirthdateFamilyRelationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, DatePicker datePicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.datePicker = datePicker;
  }

  public static LayoutSelectBirthdateFamilyRelationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectBirthdateFamilyRelationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutSelectBirthdateFamilyRelationBinding>inflateInternal(inflater, R.layout.layout_select_birthdate_family_relation, root, attachToRoot, component);
  }

  public static LayoutSelectBirthdateFamilyRelationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectBirthdateFamilyRelationBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attach, so the returned root is not added to any view group.
    return ViewDataBinding.<LayoutSelectBirthdateFamilyRelationBinding>inflateInternal(inflater, R.layout.layout_select_birthdate_family_relation, null, false, component);
  }

  public static LayoutSelectBirthdateFamilyRelationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSelectBirthdateFamilyRelationBinding bind(View view, Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (LayoutSelectBirthdateFamilyRelationBinding)bind(component, view, R.layout.layout_select_birthdate_family_relation);
  }
}
