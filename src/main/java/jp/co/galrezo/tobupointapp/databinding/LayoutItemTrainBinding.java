/*
 * Declares the four text views and the bindable TrainOperation for the train row layout, and
 * leaves setTrainOperation to a concrete subclass. The inflate and bind overloads that take no
 * component pass DataBindingUtil's default component to the overloads that take one. Those
 * overloads inflate or bind R.layout.layout_item_train through ViewDataBinding.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.top.station.TrainOperation;

public abstract class LayoutItemTrainBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDestination;

  @NonNull
  public final TextView tvNextTrain;

  @NonNull
  public final TextView tvTimeTrain;

  @NonNull
  public final TextView tvTrainType;

  /**
   * Set by the subclass's setTrainOperation and returned unchanged by getTrainOperation.
   */
  @Bindable
  protected TrainOperation mTrainOperation;

  /**
   * Receives views that the subclass has already pulled from the inflated tree; nothing is looked
   * up here.
   */
  protected LayoutItemTrainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDestination, TextView tvNextTrain, TextView tvTimeTrain, TextView tvTrainType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDestination = tvDestination;
    this.tvNextTrain = tvNextTrain;
    this.tvTimeTrain = tvTimeTrain;
    this.tvTrainType = tvTrainType;
  }

  public abstract void setTrainOperation(TrainOperation trainOperation);

  public TrainOperation getTrainOperation() {
    return mTrainOperation;
  }

  public static LayoutItemTrainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTrainBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutItemTrainBinding>inflateInternal(inflater, R.layout.layout_item_train, root, attachToRoot, component);
  }

  public static LayoutItemTrainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTrainBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and no attach, so the returned root is not added to any view group.
    return ViewDataBinding.<LayoutItemTrainBinding>inflateInternal(inflater, R.layout.layout_item_train, null, false, component);
  }

  public static LayoutItemTrainBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutItemTrainBinding bind(View view, Object component) {
    // Binds a view that is already inflated instead of inflating a new one.
    return (LayoutItemTrainBinding)bind(component, view, R.layout.layout_item_train);
  }
}
