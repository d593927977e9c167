/*
 * Declares the typed binding for the mission progress-bar layout on top of the data-binding
 * runtime. It exposes two views: a FrameLayout named progress and a plain View track. The static
 * inflate and bind overloads all fill in the default binding component when none is given, then
 * pass the layout id to ViewDataBinding. ViewDataBinding creates the concrete subclass and returns
 * it as this type. Instances therefore come only from those factory calls, never from direct
 * construction.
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
 * Abstract, because the concrete class supplies variable handling and executeBindings. Callers
 * hold references of this type.
 */
public abstract class GameMissionProgressbarViewBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout progress;

  @NonNull
  public final View progressTrack;

  /**
   * Protected: only the concrete subclass calls it, passing views already located by the
   * data-binding runtime.
   */
  protected GameMissionProgressbarViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout progress, View progressTrack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.progressTrack = progressTrack;
  }

  @NonNull
  public static GameMissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameMissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and creates the binding; the type argument casts the
    // result to this class.
    return ViewDataBinding.<GameMissionProgressbarViewBinding>inflateInternal(inflater, R.layout.game_mission_progressbar_view, root, attachToRoot, component);
  }

  @NonNull
  public static GameMissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container; the caller attaches it
    // later.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GameMissionProgressbarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<GameMissionProgressbarViewBinding>inflateInternal(inflater, R.layout.game_mission_progressbar_view, null, false, component);
  }

  public static GameMissionProgressbarViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GameMissionProgressbarViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The runtime's bind checks that the view was inflated from this layout; the cast narrows the
    // returned ViewDataBinding to this type.
    return (GameMissionProgressbarViewBinding)bind(component, view, R.layout.game_mission_progressbar_view);
  }
}
