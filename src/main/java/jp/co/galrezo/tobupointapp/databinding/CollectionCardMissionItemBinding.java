/*
 * Declares the handle for the collection_card_mission_item layout: an ImageView (ivCleared), a
 * LinearLayout and two TextViews (tvPoint, tvTitle), with no bindable variables. The static
 * inflate and bind overloads all reach ViewDataBinding with this layout id, filling in
 * DataBindingUtil.getDefaultComponent() when no component is given, and cast the result to this
 * type. With no variables or setters, callers change what the card shows only through the public
 * view fields.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class CollectionCardMissionItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivCleared;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Arguments are ordered by field name; the subclass takes each one from a different bindings
   * slot.
   */
  protected CollectionCardMissionItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivCleared, LinearLayout linearLayout2, TextView tvPoint,
      TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCleared = ivCleared;
    this.linearLayout2 = linearLayout2;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  /**
   * With attachToRoot true the card is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CollectionCardMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionCardMissionItemBinding>inflateInternal(inflater, R.layout.collection_card_mission_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-level layout parameters are not applied.
   */
  @NonNull
  public static CollectionCardMissionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardMissionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardMissionItemBinding>inflateInternal(inflater, R.layout.collection_card_mission_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static CollectionCardMissionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionCardMissionItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CollectionCardMissionItemBinding)bind(component, view, R.layout.collection_card_mission_item);
  }
}
