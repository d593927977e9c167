/*
 * Holds typed references to the four views of the card row (a horizontal RecyclerView, next and
 * preview ImageViews and a PageControlView) and to the CollectionCard bound to that row. The
 * static inflate factories build R.layout.collection_card_list_item and the bind factories wrap a
 * view already inflated from it; each returns the concrete subclass for this layout. Callers hand
 * over a card through the abstract setCollectionCard, which the subclass stores in mCollectionCard
 * before it schedules a rebind, and getCollectionCard reads that same field back.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.view.PageControlView;
import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.collection_card_list_item: a row of cards paged sideways.
 */
public abstract class CollectionCardListItemBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a binding keeps pointing at the
   * views of the one tree it was built for.
   */
  @NonNull
  public final RecyclerView horizontalRecyclerView;

  @NonNull
  public final ImageView nextButton;

  @NonNull
  public final PageControlView pageControlView;

  @NonNull
  public final ImageView previewButton;

  @Bindable
  protected CollectionCard mCollectionCard;

  /**
   * The subclass has already looked up the views from the layout and passes them in the fixed
   * order horizontalRecyclerView, nextButton, pageControlView, previewButton; _localFieldCount is
   * the number of observable fields the subclass tracks.
   */
  protected CollectionCardListItemBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView horizontalRecyclerView, ImageView nextButton, PageControlView pageControlView, ImageView previewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontalRecyclerView = horizontalRecyclerView;
    this.nextButton = nextButton;
    this.pageControlView = pageControlView;
    this.previewButton = previewButton;
  }

  public abstract void setCollectionCard(@Nullable CollectionCard collectionCard);

  /**
   * Returns null until a card has been set, and again after setCollectionCard(null).
   */
  @Nullable
  public CollectionCard getCollectionCard() {
    return mCollectionCard;
  }

  /**
   * root only supplies layout parameters unless attachToRoot is true, in which case the inflated
   * row is also added to it as a child.
   */
  @NonNull
  public static CollectionCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a bare Object; the undeprecated three-argument overload reaches
   * this one with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static CollectionCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemBinding>inflateInternal(inflater, R.layout.collection_card_list_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row carries no layout parameters until it is added to a
   * parent.
   */
  @NonNull
  public static CollectionCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardListItemBinding>inflateInternal(inflater, R.layout.collection_card_list_item, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from collection_card_list_item, using the default
   * component; the cast in the overload below relies on that layout.
   */
  public static CollectionCardListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionCardListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionCardListItemBinding)bind(component, view, R.layout.collection_card_list_item);
  }
}
