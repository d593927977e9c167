/*
 * Gives typed access to the delete icon and the two text views of the family_relation_item layout,
 * and the static methods that create or attach such a binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id. Overloads without a component argument pass
 * DataBindingUtil's default component. bind wraps a view that is already inflated. The concrete
 * subclass FamilyRelationItemBindingImpl finds the three views and hands them to this constructor,
 * so the public fields are set once and never reassigned.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.family_relation_item: one registered family member.
 */
public abstract class FamilyRelationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView buttonDelete;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final TextView tvNumber;

  /**
   * Takes views the subclass has already located. _localFieldCount is the number of observable
   * fields the binding tracks, and the subclass shown passes zero.
   */
  protected FamilyRelationItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView buttonDelete, TextView errorMessage, TextView tvNumber) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonDelete = buttonDelete;
    this.errorMessage = errorMessage;
    this.tvNumber = tvNumber;
  }

  @NonNull
  public static FamilyRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload, using the application-wide default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new layout is added to root. With root null it is inflated
    // without parent layout parameters.
    return ViewDataBinding.<FamilyRelationItemBinding>inflateInternal(inflater, R.layout.family_relation_item, root, attachToRoot, component);
  }

  @NonNull
  public static FamilyRelationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FamilyRelationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached with no parent, so the caller must add the root view to a container
    // itself.
    return ViewDataBinding.<FamilyRelationItemBinding>inflateInternal(inflater, R.layout.family_relation_item, null, false, component);
  }

  public static FamilyRelationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FamilyRelationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result to this type, so the view passed in must be the root of a
    // family_relation_item layout.
    return (FamilyRelationItemBinding)bind(component, view, R.layout.family_relation_item);
  }
}
