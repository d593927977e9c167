/*
 * Declares the view handles and the three bindable variables of an area collection card: card
 * detail, collection card and image load listener. The getters here read the protected fields
 * directly. The setters are abstract so the concrete subclass can record which variable changed
 * and schedule a rebind. The static inflate and bind methods route through the data binding
 * library, which creates that subclass for this layout.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.model.CollectionCardDetail;
import jp.co.galrezo.collection.ui.ImageLoadListener;
import jp.co.galrezo.collection.view.RoundClipFrameLayout;
import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.area_collection_card_item: one area card with its image and area name.
 */
public abstract class AreaCollectionCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView collectionCardTitle;

  @NonNull
  public final ProgressBar imageLoadProgress;

  @NonNull
  public final RoundClipFrameLayout roundClipLayout;

  /**
   * Marked bindable so change notifications can name this property. Only the subclass setter
   * writes it.
   */
  @Bindable
  protected CollectionCardDetail mCardDetail;

  @Bindable
  protected CollectionCard mCollectionCard;

  @Bindable
  protected ImageLoadListener mLoadListener;

  /**
   * The view arguments follow the slot order the subclass uses in its lookup array, so both must
   * change together.
   */
  protected AreaCollectionCardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardImage, TextView collectionCardTitle, ProgressBar imageLoadProgress, RoundClipFrameLayout roundClipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.collectionCardTitle = collectionCardTitle;
    this.imageLoadProgress = imageLoadProgress;
    this.roundClipLayout = roundClipLayout;
  }

  /**
   * Abstract so that setting the variable also marks it dirty and requests a rebind. Writing
   * mCardDetail directly would skip both and leave the image stale.
   */
  public abstract void setCardDetail(@Nullable CollectionCardDetail cardDetail);

  @Nullable
  public CollectionCardDetail getCardDetail() {
    return mCardDetail;
  }

  public abstract void setCollectionCard(@Nullable CollectionCard collectionCard);

  @Nullable
  public CollectionCard getCollectionCard() {
    return mCollectionCard;
  }

  public abstract void setLoadListener(@Nullable ImageLoadListener loadListener);

  @Nullable
  public ImageLoadListener getLoadListener() {
    return mLoadListener;
  }

  @NonNull
  public static AreaCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AreaCollectionCardItemBinding>inflateInternal(inflater, R.layout.area_collection_card_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static AreaCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AreaCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AreaCollectionCardItemBinding>inflateInternal(inflater, R.layout.area_collection_card_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static AreaCollectionCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AreaCollectionCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AreaCollectionCardItemBinding)bind(component, view, R.layout.area_collection_card_item);
  }
}
