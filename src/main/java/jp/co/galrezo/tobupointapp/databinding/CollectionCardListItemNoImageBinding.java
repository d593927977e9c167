/*
 * Declares the handle for the collection_card_list_item_no_image layout: two text views and one
 * bindable CollectionCard. The static inflate and bind overloads all route to ViewDataBinding with
 * this layout id, using DataBindingUtil.getDefaultComponent() when no component is given, and cast
 * the result to this type. The abstract setter leaves it to the concrete subclass to decide which
 * views refresh when the card changes.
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

public abstract class CollectionCardListItemNoImageBinding extends ViewDataBinding {
  @NonNull
  public final TextView areaName;

  /**
   * Unlike the default row, there is no nested detail binding and no divider; the subclass writes
   * the card's no-image description into this view.
   */
  @NonNull
  public final TextView noImageCollection;

  /**
   * Null until the subclass setter runs; the getter returns this field directly.
   */
  @Bindable
  protected CollectionCard mCollectionCard;

  /**
   * Views arrive already taken from the subclass's bindings array.
   */
  protected CollectionCardListItemNoImageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView areaName, TextView noImageCollection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.areaName = areaName;
    this.noImageCollection = noImageCollection;
  }

  public abstract void setCollectionCard(@Nullable CollectionCard collectionCard);

  @Nullable
  public CollectionCard getCollectionCard() {
    return mCollectionCard;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root is used only to build layout
   * parameters.
   */
  @NonNull
  public static CollectionCardListItemNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardListItemNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemNoImageBinding>inflateInternal(inflater, R.layout.collection_card_list_item_no_image, root, attachToRoot, component);
  }

  /**
   * No parent is given, so root-level layout parameters from the layout are not applied.
   */
  @NonNull
  public static CollectionCardListItemNoImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardListItemNoImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemNoImageBinding>inflateInternal(inflater, R.layout.collection_card_list_item_no_image, null, false, component);
  }

  /**
   * For a view already inflated from this layout; binds it instead of creating a new one.
   */
  public static CollectionCardListItemNoImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionCardListItemNoImageBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CollectionCardListItemNoImageBinding)bind(component, view, R.layout.collection_card_list_item_no_image);
  }
}
