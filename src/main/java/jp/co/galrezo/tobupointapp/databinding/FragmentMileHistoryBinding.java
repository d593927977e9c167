/*
 * Gives typed access to the empty-history text, the list and the revocation text of the
 * fragment_mile_history layout, plus the static methods that create or attach the binding. Every
 * inflate overload reaches ViewDataBinding.inflateInternal with this layout id. Overloads without
 * a component argument pass DataBindingUtil's default component. bind wraps an existing root.
 * FragmentMileHistoryBindingImpl locates the three views and passes them to the constructor, which
 * stores them in the final fields.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.fragment_mile_history: the mile history list.
 */
public abstract class FragmentMileHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final TextView revocationText;

  /**
   * The subclass supplies the views in slot order, the text, then the recycler, then the second
   * text, and passes zero local fields.
   */
  protected FragmentMileHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noHistoryText, RecyclerView recycler, TextView revocationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noHistoryText = noHistoryText;
    this.recycler = recycler;
    this.revocationText = revocationText;
  }

  @NonNull
  public static FragmentMileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the fragment's layout to root. A null root gives a detached view
    // without parent layout parameters.
    return ViewDataBinding.<FragmentMileHistoryBinding>inflateInternal(inflater, R.layout.fragment_mile_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMileHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMileHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, as a fragment returning its own view would need.
    return ViewDataBinding.<FragmentMileHistoryBinding>inflateInternal(inflater, R.layout.fragment_mile_history, null, false, component);
  }

  public static FragmentMileHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMileHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must be the root of a fragment_mile_history layout.
    return (FragmentMileHistoryBinding)bind(component, view, R.layout.fragment_mile_history);
  }
}
