/*
 * Provides the typed views of the fragment_point_history layout and one bindable Boolean that
 * drives part of it. The four view fields are set once by the constructor from
 * FragmentPointHistoryBindingImpl. The subclass implements setIsHavePointExpiration: it stores the
 * value in mIsHavePointExpiration and schedules a rebind that shows or hides lnRevocation. The
 * static inflate overloads all reach ViewDataBinding.inflateInternal with this layout id, with the
 * default component where none is given. bind wraps an existing root.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.fragment_point_history: the point history list, with the expiry link shown while points expire.
 */
public abstract class FragmentPointHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout lnRevocation;

  @NonNull
  public final TextView noHistoryText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Null until the setter is called. The subclass treats null like false when it sets visibility.
   */
  @Bindable
  protected Boolean mIsHavePointExpiration;

  /**
   * Views arrive in slot order: the revocation row, the text, the progress bar, then the recycler.
   */
  protected FragmentPointHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout lnRevocation, TextView noHistoryText, ProgressBar progress, RecyclerView recycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lnRevocation = lnRevocation;
    this.noHistoryText = noHistoryText;
    this.progress = progress;
    this.recycler = recycler;
  }

  /**
   * Implementations must store the value and request a rebind, because the view only changes in
   * executeBindings.
   */
  public abstract void setIsHavePointExpiration(@Nullable Boolean isHavePointExpiration);

  @Nullable
  public Boolean getIsHavePointExpiration() {
    return mIsHavePointExpiration;
  }

  @NonNull
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root. A null root leaves it detached.
    return ViewDataBinding.<FragmentPointHistoryBinding>inflateInternal(inflater, R.layout.fragment_point_history, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPointHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Always detached, so the caller adds the root itself.
    return ViewDataBinding.<FragmentPointHistoryBinding>inflateInternal(inflater, R.layout.fragment_point_history, null, false, component);
  }

  public static FragmentPointHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPointHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library result, so the view must be the root of a fragment_point_history layout.
    return (FragmentPointHistoryBinding)bind(component, view, R.layout.fragment_point_history);
  }
}
