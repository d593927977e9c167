/*
 * Exposes the progress FrameLayout and the progressTrack view of the mission progress bar layout.
 * There are no data variables, so a caller changes the bar by working on these two views directly.
 * A subclass looks the views up and passes them to the constructor, which stores them once. The
 * static inflate and bind overloads obtain that subclass for the fixed layout id, and the
 * non-deprecated ones use the default binding component.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.mission_progressbar_view: the mission progress bar.
 */
public abstract class MissionProgressbarViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final View progressTrack;

  /**
   * The views arrive already resolved and are kept in final fields, so the binding always points
   * at the views it was created with.
   */
  protected MissionProgressbarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout progress, View progressTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressTrack = progressTrack;
  }

  /**
   * Root gives the new view its layout params, and is also its parent when attachToRoot is true.
   */
  @NonNull
  public static MissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated variants accept an explicit component; every inflate path reaches inflateInternal
   * with mission_progressbar_view.
   */
  @NonNull
  @Deprecated
  public static MissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MissionProgressbarViewBinding>inflateInternal(inflater, R.layout.mission_progressbar_view, root, attachToRoot, component);
  }

  @NonNull
  public static MissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MissionProgressbarViewBinding>inflateInternal(inflater, R.layout.mission_progressbar_view, null, false, component);
  }

  /**
   * For a view that was already inflated from mission_progressbar_view; a view of another layout
   * does not yield this binding.
   */
  public static MissionProgressbarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MissionProgressbarViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (MissionProgressbarViewBinding)bind(component, view, R.layout.mission_progressbar_view);
  }
}
