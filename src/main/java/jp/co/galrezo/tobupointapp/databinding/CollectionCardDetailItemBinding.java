/*
 * Declares the view handles and two bindable variables, card detail and image load listener, for a
 * single card image item. Getters read the protected fields directly. The abstract setters are
 * filled in by the concrete subclass so that each assignment also marks the variable dirty and
 * schedules a rebind. The static inflate and bind methods go through the data binding library,
 * which creates that subclass for this layout.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.collection.model.CollectionCardDetail;
import jp.co.galrezo.collection.ui.ImageLoadListener;
import jp.co.galrezo.collection.view.RoundClipFrameLayout;
import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.collection_card_detail_item: one card image.
 */
public abstract class CollectionCardDetailItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ProgressBar imageLoadProgress;

  @NonNull
  public final RoundClipFrameLayout roundClipLayout;

  @Bindable
  protected CollectionCardDetail mCardDetail;

  @Bindable
  protected ImageLoadListener mLoadListener;

  /**
   * The view arguments follow the slot order of the subclass's lookup array, so both must change
   * together.
   */
  protected CollectionCardDetailItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView cardImage, ProgressBar imageLoadProgress, RoundClipFrameLayout roundClipLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.imageLoadProgress = imageLoadProgress;
    this.roundClipLayout = roundClipLayout;
  }

  /**
   * Set the value through this setter, not the field, for the image to be reloaded; null is
   * allowed.
   */
  public abstract void setCardDetail(@Nullable CollectionCardDetail cardDetail);

  @Nullable
  public CollectionCardDetail getCardDetail() {
    return mCardDetail;
  }

  public abstract void setLoadListener(@Nullable ImageLoadListener loadListener);

  @Nullable
  public ImageLoadListener getLoadListener() {
    return mLoadListener;
  }

  @NonNull
  public static CollectionCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CollectionCardDetailItemBinding>inflateInternal(inflater, R.layout.collection_card_detail_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static CollectionCardDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CollectionCardDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CollectionCardDetailItemBinding>inflateInternal(inflater, R.layout.collection_card_detail_item, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout rather than inflating a new one.
   */
  public static CollectionCardDetailItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CollectionCardDetailItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (CollectionCardDetailItemBinding)bind(component, view, R.layout.collection_card_detail_item);
  }
}
