/*
 * Exposes the seek bar, the material button and the four text views of the item_repeat_mile layout
 * as typed final fields. It also provides static entry points that inflate that layout or wrap an
 * existing view of it. The inflate overloads end in ViewDataBinding.inflateInternal with
 * R.layout.item_repeat_mile, and the bind overloads end in ViewDataBinding.bind. Overloads that
 * take no component use DataBindingUtil.getDefaultComponent(). A subclass provides the views
 * through the protected constructor.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.item_repeat_mile: one repeat mile section.
 */
public abstract class ItemRepeatMileBinding extends ViewDataBinding {
  @NonNull
  public final SeekBar seekbarRepeatMile;

  @NonNull
  public final TextView textPresentRepeatMileCondition;

  /**
   * Typed as MaterialButton, so the layout's view with id text_repeat_mile_grant_rate must be a
   * MaterialButton or a subclass of it.
   */
  @NonNull
  public final MaterialButton textRepeatMileGrantRate;

  @NonNull
  public final TextView textRepeatMileRideTimes;

  @NonNull
  public final TextView textSeekbarRepeatMileMaxTimes;

  @NonNull
  public final TextView textYenSection;

  /**
   * Assigns the six views in parameter order; swapping two TextView arguments would still compile
   * but would point the fields at the wrong views.
   */
  protected ItemRepeatMileBinding(Object _bindingComponent, View _root, int _localFieldCount, SeekBar seekbarRepeatMile, TextView textPresentRepeatMileCondition, MaterialButton textRepeatMileGrantRate, TextView textRepeatMileRideTimes, TextView textSeekbarRepeatMileMaxTimes, TextView textYenSection) {
    super(_bindingComponent, _root, _localFieldCount);
    this.seekbarRepeatMile = seekbarRepeatMile;
    this.textPresentRepeatMileCondition = textPresentRepeatMileCondition;
    this.textRepeatMileGrantRate = textRepeatMileGrantRate;
    this.textRepeatMileRideTimes = textRepeatMileRideTimes;
    this.textSeekbarRepeatMileMaxTimes = textSeekbarRepeatMileMaxTimes;
    this.textYenSection = textYenSection;
  }

  @NonNull
  public static ItemRepeatMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRepeatMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true it also becomes the parent of
    // the inflated tree.
    return ViewDataBinding.<ItemRepeatMileBinding>inflateInternal(inflater, R.layout.item_repeat_mile, root, attachToRoot, component);
  }

  @NonNull
  public static ItemRepeatMileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRepeatMileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller is responsible for adding
    // getRoot() to a hierarchy.
    return ViewDataBinding.<ItemRepeatMileBinding>inflateInternal(inflater, R.layout.item_repeat_mile, null, false, component);
  }

  public static ItemRepeatMileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRepeatMileBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when view is the root of item_repeat_mile; the cast narrows the shared bind
    // result to this type.
    return (ItemRepeatMileBinding)bind(component, view, R.layout.item_repeat_mile);
  }
}
