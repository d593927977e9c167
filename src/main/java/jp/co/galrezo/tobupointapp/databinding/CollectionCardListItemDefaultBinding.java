/*
 * Declares the typed handle for the collection_card_list_item_default layout. It holds three view
 * references, a nested detail-item binding, and two bindable variables: a CollectionCard and a
 * Boolean for the divider. Callers get an instance through inflate or bind. Every overload ends in
 * ViewDataBinding.inflateInternal or bind with this layout id, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The setters are abstract, so the concrete
 * subclass decides which views refresh when a variable changes; the getters return the protected
 * fields that subclass writes.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.tobupointapp.R;

public abstract class CollectionCardListItemDefaultBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaName;

  @NonNull
  public final TextView areaPadding;

  @NonNull
  public final View defaultCardDivider;

  /**
   * Holds the binding of the included detail-item layout rather than a plain view, so that
   * layout's own views are reached through it; the subclass rebinds it together with this binding.
   */
  @NonNull
  public final CollectionCardDetailItemBinding detailItem;

  /**
   * Written by the subclass setter and null until setCollectionCard is called.
   */
  @Bindable
  protected CollectionCard mCollectionCard;

  /**
   * Declared as Boolean rather than boolean, so it can be null, which is also its value before
   * setShowDivider runs.
   */
  @Bindable
  protected Boolean mShowDivider;

  /**
   * Receives views the subclass has already taken from its bindings array; _localFieldCount is the
   * number of observed fields the base class tracks for change listeners.
   */
  protected CollectionCardListItemDefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaName, TextView areaPadding, View defaultCardDivider,
      CollectionCardDetailItemBinding detailItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.areaPadding = areaPadding;
    this.defaultCardDivider = defaultCardDivider;
    this.detailItem = detailItem;
  }

  public abstract void setCollectionCard(@Nullable CollectionCard collectionCard);

  @Nullable
  public CollectionCard getCollectionCard() {
    return mCollectionCard;
  }

  public abstract void setShowDivider(@Nullable Boolean showDivider);

  public Boolean getShowDivider() {
    return mShowDivider;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies
   * layout parameters, which suits list adapters that attach rows themselves.
   */
  @NonNull
  public static CollectionCardListItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardListItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemDefaultBinding>inflateInternal(inflater, R.layout.collection_card_list_item_default, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so root-level layout parameters from the layout are not applied until
   * the row is added to a container.
   */
  @NonNull
  public static CollectionCardListItemDefaultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardListItemDefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemDefaultBinding>inflateInternal(inflater, R.layout.collection_card_list_item_default, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one, using the
   * default component.
   */
  public static CollectionCardListItemDefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionCardListItemDefaultBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CollectionCardListItemDefaultBinding)bind(component, view, R.layout.collection_card_list_item_default);
  }
}
