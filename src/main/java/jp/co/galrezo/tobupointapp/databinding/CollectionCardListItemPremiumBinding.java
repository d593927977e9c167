/*
 * Declares the handle for the collection_card_list_item_premium layout. It holds a description
 * text, a divider, a horizontal RecyclerView, two image buttons, a PageControlView, and one
 * bindable CollectionCard. As in the other row bindings, the inflate and bind overloads all go
 * through ViewDataBinding with this layout id, substituting DataBindingUtil.getDefaultComponent()
 * when no component is passed. None of the fields is a nested binding; each is a plain view
 * reference that callers configure themselves.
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
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.view.PageControlView;
import jp.co.galrezo.tobupointapp.R;

public abstract class CollectionCardListItemPremiumBinding extends ViewDataBinding {
  @NonNull
  public final TextView changeDescription;

  @NonNull
  public final View defaultCardDivider;

  /**
   * Exposed as a plain RecyclerView; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ImageView nextButton;

  /**
   * A view type from the collection.view package; this class only holds the reference.
   */
  @NonNull
  public final PageControlView pageControlView;

  @NonNull
  public final ImageView previewButton;

  /**
   * Null until setCollectionCard runs; read back through getCollectionCard.
   */
  @Bindable
  protected CollectionCard mCollectionCard;

  /**
   * Parameters are ordered alphabetically by field name, not by binding slot, so the subclass
   * passes slots to them out of order.
   */
  protected CollectionCardListItemPremiumBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView changeDescription, View defaultCardDivider,
      RecyclerView horizontalRecyclerView, ImageView nextButton, PageControlView pageControlView,
      ImageView previewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.changeDescription = changeDescription;
    this.defaultCardDivider = defaultCardDivider;
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.nextButton = nextButton;
    this.pageControlView = pageControlView;
    this.previewButton = previewButton;
  }

  public abstract void setCollectionCard(@Nullable CollectionCard collectionCard);

  @Nullable
  public CollectionCard getCollectionCard() {
    return mCollectionCard;
  }

  /**
   * With attachToRoot true the row is added to root; with false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static CollectionCardListItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardListItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemPremiumBinding>inflateInternal(inflater, R.layout.collection_card_list_item_premium, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so root-level layout parameters are not applied.
   */
  @NonNull
  public static CollectionCardListItemPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static CollectionCardListItemPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemPremiumBinding>inflateInternal(inflater, R.layout.collection_card_list_item_premium, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of creating a new one.
   */
  public static CollectionCardListItemPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of 
   * type DataBindingComponent.
   */
  @Deprecated
  public static CollectionCardListItemPremiumBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (CollectionCardListItemPremiumBinding)bind(component, view, R.layout.collection_card_list_item_premium);
  }
}
