/*
 * Abstract data-binding type for standard_collection_card_item. It exposes the card image, the
 * title, the load progress bar, the rounded clip container and two selection image views. It also
 * holds three bindable variables: card detail, collection card and image load listener. The
 * setters are abstract, so a concrete subclass decides how storing a value leads to a rebind,
 * while the getters only read the protected fields. The static inflate and bind methods go through
 * ViewDataBinding with the default binding component, and the deprecated overloads take a
 * caller-supplied component instead.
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

public abstract class StandardCollectionCardItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final TextView collectionCardTitle;

  @NonNull
  public final ProgressBar imageLoadProgress;

  @NonNull
  public final RoundClipFrameLayout roundClipLayout;

  @NonNull
  public final ImageView selectedFrame;

  @NonNull
  public final ImageView selectedRibbon;

  /**
   * These fields are written by the subclass setters; each getter returns whatever was last set,
   * or null before any set.
   */
  @Bindable
  protected CollectionCardDetail mCardDetail;

  @Bindable
  protected CollectionCard mCollectionCard;

  @Bindable
  protected ImageLoadListener mLoadListener;

  protected StandardCollectionCardItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView cardImage, TextView collectionCardTitle,
      ProgressBar imageLoadProgress, RoundClipFrameLayout roundClipLayout, ImageView selectedFrame,
      ImageView selectedRibbon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardImage = cardImage;
    this.collectionCardTitle = collectionCardTitle;
    this.imageLoadProgress = imageLoadProgress;
    this.roundClipLayout = roundClipLayout;
    this.selectedFrame = selectedFrame;
    this.selectedRibbon = selectedRibbon;
  }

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
  public static StandardCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing DataBindingUtil.getDefaultComponent makes this overload behave like the deprecated
    // one called with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static StandardCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id and returns the binding attached to it; this
    // overload is marked @Nullable while the wrapper above is @NonNull.
    return ViewDataBinding.<StandardCollectionCardItemBinding>inflateInternal(inflater, R.layout.standard_collection_card_item, root, attachToRoot, component);
  }

  @NonNull
  public static StandardCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static StandardCollectionCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached view tree that the caller must add
    // somewhere itself.
    return ViewDataBinding.<StandardCollectionCardItemBinding>inflateInternal(inflater, R.layout.standard_collection_card_item, null, false, component);
  }

  @NonNull
  public static StandardCollectionCardItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static StandardCollectionCardItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the binding produced for this layout id being a
    // StandardCollectionCardItemBinding subclass.
    return (StandardCollectionCardItemBinding)bind(component, view, R.layout.standard_collection_card_item);
  }
}
