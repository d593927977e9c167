/*
 * Declares the data-binding contract for the member_setting_item_layout row: three view references
 * and one bindable Boolean flag, isLastItem. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout, using DataBindingUtil's default component
 * unless one is passed. bind wraps an existing view the same way. Because the class is abstract,
 * each returned object is an instance of a concrete subclass that supplies setIsLastItem.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class MemberSettingItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final TextView titleSetting;

  @NonNull
  public final View viewDivider;

  /**
   * Null until setIsLastItem stores a value; it is a Boolean rather than a boolean, so
   * getIsLastItem can report "not set" as null, distinct from false.
   */
  @Bindable
  protected Boolean mIsLastItem;

  protected MemberSettingItemLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivNext, TextView titleSetting, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivNext = ivNext;
    this.titleSetting = titleSetting;
    this.viewDivider = viewDivider;
  }

  public abstract void setIsLastItem(@Nullable Boolean isLastItem);

  @Nullable
  public Boolean getIsLastItem() {
    return mIsLastItem;
  }

  @NonNull
  public static MemberSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated four-argument form with the default component, so both forms
    // inflate the same layout.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MemberSettingItemLayoutBinding>inflateInternal(inflater, R.layout.member_setting_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MemberSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MemberSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the inflated row is never attached here and the caller must add
    // getRoot to a container itself.
    return ViewDataBinding.<MemberSettingItemLayoutBinding>inflateInternal(inflater, R.layout.member_setting_item_layout, null, false, component);
  }

  public static MemberSettingItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MemberSettingItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from member_setting_item_layout; the layout ID is passed
    // along with the view and the component.
    return (MemberSettingItemLayoutBinding)bind(component, view, R.layout.member_setting_item_layout);
  }
}
