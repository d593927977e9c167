/*
 * Concrete binding for the collection card item that pushes the three variables into the views
 * through BindingUtilKt helpers. Each setter stores its value, sets one dirty bit, notifies
 * property observers and requests a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock and updates only the views whose inputs changed. setVariable maps numeric
 * variable ids onto these setters, and invalidateAll sets an extra bit that makes the next pass
 * update every view.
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

public class StandardCollectionCardItemBindingImpl extends StandardCollectionCardItemBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These are views with ids but no binding expressions; mapBindings places them at indices 5 and
   * 6 of the bindings array so the constructor can cast them.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.image_load_progress, 5);
    sViewsWithIds.put(R.id.round_clip_layout, 6);
  }

  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  // dirty flag
  private long mDirtyFlags = -1;

  public StandardCollectionCardItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills an array of 7 views: index 0 is the root, 1 to 4 are the bound views, and
    // 5 and 6 come from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private StandardCollectionCardItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange always returns
    // false.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[4]
        , (ProgressBar) bindings[5]
        , (RoundClipFrameLayout) bindings[6]
        , (ImageView) bindings[2]
        , (ImageView) bindings[3]
        );
    // Each view's tag is cleared once it has been mapped into the array.
    this.cardImage.setTag(null);
    this.collectionCardTitle.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.selectedFrame.setTag(null);
    this.selectedRibbon.setTag(null);
    // setRootTag associates this binding with root so it can be retrieved from the view later.
    setRootTag(root);
    // Marks everything dirty so the first executeBindings fills all views even while every
    // variable is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The flags are assigned rather than OR-ed: 0x8 alone overlaps each mask used in
      // executeBindings (0xb, 0xc, 0x9), so all three updates run.
      mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // A nonzero value means a setter or invalidateAll has run since the last executeBindings.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // The ids 1, 19 and 2 are the same ones each setter passes to notifyPropertyChanged; an
    // unknown id returns false so the caller knows the layout has no such variable.
    if (1 == variableId) {
      setCardDetail((CollectionCardDetail) variable);
    }
    else if (19 == variableId) {
      setLoadListener((ImageLoadListener) variable);
    }
    else if (2 == variableId) {
      setCollectionCard((CollectionCard) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCardDetail(@Nullable CollectionCardDetail CardDetail) {
    this.mCardDetail = CardDetail;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers are notified before the rebind request, so they see the new value stored in
    // mCardDetail.
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLoadListener(@Nullable ImageLoadListener LoadListener) {
    this.mLoadListener = LoadListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  public void setCollectionCard(@Nullable CollectionCard CollectionCard) {
    this.mCollectionCard = CollectionCard;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(2);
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
      // The flags are read and cleared in one locked step; a setter that runs during the pass sets
      // a fresh bit and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    CollectionCardDetail cardDetail = mCardDetail;
    ImageLoadListener loadListener = mLoadListener;
    CollectionCard collectionCard = mCollectionCard;

    // 0xb covers cardDetail, loadListener and the invalidate bit, since the image uses both
    // values; for example, setLoadListener alone gives 0x2 & 0xb = 0x2, so the image rebinds while
    // 0x2 & 0xc = 0 leaves the title untouched.
    if ((dirtyFlags & 0xbL) != 0) {
      BindingUtilKt.setCollectionImage(this.cardImage, cardDetail, loadListener);
    }
    // 0xc covers collectionCard and the invalidate bit, so the title is refreshed only when the
    // collection card changes.
    if ((dirtyFlags & 0xcL) != 0) {
      BindingUtilKt.setAreaName(this.collectionCardTitle, collectionCard);
    }
    // 0x9 covers cardDetail and the invalidate bit; the frame and the ribbon are both driven by
    // the same card detail.
    if ((dirtyFlags & 0x9L) != 0) {
      BindingUtilKt.setSelectedView(this.selectedFrame, cardDetail);
      BindingUtilKt.setSelectedView(this.selectedRibbon, cardDetail);
    }
  }
  /* flag mapping
    flag 0 (0x1L): cardDetail
    flag 1 (0x2L): loadListener
    flag 2 (0x4L): collectionCard
    flag 3 (0x8L): null
  flag mapping end*/
}
