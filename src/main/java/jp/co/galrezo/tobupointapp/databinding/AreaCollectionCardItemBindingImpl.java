/*
 * Implements the area card binding by tracking which of its three variables changed in a bit set.
 * When the bind pass runs, it applies only the affected view updates. Each setter stores its
 * value, sets its bit, notifies listeners with the same id setVariable maps to it, and requests a
 * rebind. executeBindings then snapshots and clears the bits under the lock and calls the
 * collection binding helpers. The image depends on the card detail and load listener, and the
 * title depends on the collection card.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.collection.BindingUtilKt;
import jp.co.galrezo.collection.model.CollectionCard;
import jp.co.galrezo.collection.model.CollectionCardDetail;
import jp.co.galrezo.collection.ui.ImageLoadListener;
import jp.co.galrezo.collection.view.RoundClipFrameLayout;
import jp.co.galrezo.tobupointapp.R;

public class AreaCollectionCardItemBindingImpl extends AreaCollectionCardItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.card_image, 1);
    sViewsWithIds.put(R.id.collection_card_title, 2);
    sViewsWithIds.put(R.id.image_load_progress, 3);
    sViewsWithIds.put(R.id.round_clip_layout, 4);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public AreaCollectionCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private AreaCollectionCardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (ProgressBar) bindings[3]
        , (RoundClipFrameLayout) bindings[4]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x8 stands for a full update. Both masks in executeBindings include it, so
      // invalidating redraws the image and the title.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Ids with no matching variable fall through to false, so callers can tell the value was not
    // taken. A value of the wrong type throws ClassCastException in the cast.
    if (1 == variableId) {
      setCardDetail((CollectionCardDetail) variable);
    }
    else if (2 == variableId) {
      setCollectionCard((CollectionCard) variable);
    }
    else if (19 == variableId) {
      setLoadListener((ImageLoadListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardDetail(@Nullable CollectionCardDetail CardDetail) {
    this.mCardDetail = CardDetail;
    // The bit is set under the same lock executeBindings uses to read and clear the flags, so a
    // change made during a bind pass is kept for the next one.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setCollectionCard(@Nullable CollectionCard CollectionCard) {
    this.mCollectionCard = CollectionCard;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(2);
    super.requestRebind();
  }

  @Override
  public void setLoadListener(@Nullable ImageLoadListener LoadListener) {
    this.mLoadListener = LoadListener;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Because the flags are taken and zeroed in one step, a setter called after this point sets
      // its bit again and its rebind request starts a fresh pass.
      mDirtyFlags = 0;
    }
    CollectionCardDetail cardDetail = mCardDetail;
    CollectionCard collectionCard = mCollectionCard;
    ImageLoadListener loadListener = mLoadListener;

    // 0xd is cardDetail, loadListener and the full-update bit. After only setCollectionCard, the
    // flags are 0x2, and 0x2 & 0xd is 0, so the image is not reloaded.
    if ((dirtyFlags & 0xdL) != 0) {
      BindingUtilKt.setCollectionImage(this.cardImage, cardDetail, loadListener);
    }

    // 0xa is collectionCard plus the full-update bit. With flags 0x2, 0x2 & 0xa is 0x2, so the
    // area name is rewritten.
    if ((dirtyFlags & 0xaL) != 0) {
      BindingUtilKt.setAreaName(this.collectionCardTitle, collectionCard);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
    flag 0 (0x1L): cardDetail
    flag 1 (0x2L): collectionCard
    flag 2 (0x4L): loadListener
    flag 3 (0x8L): null
  flag mapping end*/
}
