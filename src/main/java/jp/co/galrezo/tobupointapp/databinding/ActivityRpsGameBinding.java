/*
 * Declares typed fields for the activity_rps_game layout over the data binding runtime. The fields
 * cover buttons, images, two MotionLayouts, a Lottie animation view, text views and a nested
 * binding for an included progress layout. The static factories all pass this layout id to
 * ViewDataBinding's inflateInternal or bind, defaulting the component to DataBindingUtil's
 * default, and cast the result to this abstract type. The views themselves are handed in through
 * the protected constructor by a subclass.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityRpsGameBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button btnExit;

  @NonNull
  public final ImageView btnPaper;

  @NonNull
  public final Button btnPlayGame;

  @NonNull
  public final ImageView btnQuestion;

  @NonNull
  public final ImageView btnRock;

  @NonNull
  public final ImageView btnScissors;

  @NonNull
  public final Button btnStartIntroGame;

  @NonNull
  public final ImageView character;

  @NonNull
  public final ConstraintLayout clButton;

  /**
   * A LottieAnimationView from the Lottie library rather than a plain image view.
   */
  @NonNull
  public final LottieAnimationView confetti;

  @NonNull
  public final MotionLayout imageScrollMotionLayout;

  @NonNull
  public final MotionLayout introMotion;

  @NonNull
  public final ImageView ivBackground;

  @NonNull
  public final ImageView pointGround;

  /**
   * Nested binding for the included progress layout, so its inner views are reached through this
   * object rather than directly from this class.
   */
  @NonNull
  public final ProgressGameLayoutBinding progress;

  @NonNull
  public final ConstraintLayout startUp;

  @NonNull
  public final ImageView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvPointClaim;

  @NonNull
  public final TextView tvState;

  /**
   * Only stores what it is given; _localFieldCount goes to the base class, which uses it to size
   * its tracking of observable fields.
   */
  protected ActivityRpsGameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, Button btnExit, ImageView btnPaper, Button btnPlayGame,
      ImageView btnQuestion, ImageView btnRock, ImageView btnScissors, Button btnStartIntroGame,
      ImageView character, ConstraintLayout clButton, LottieAnimationView confetti,
      MotionLayout imageScrollMotionLayout, MotionLayout introMotion, ImageView ivBackground,
      ImageView pointGround, ProgressGameLayoutBinding progress, ConstraintLayout startUp,
      ImageView title, Toolbar toolBar, TextView tvPointClaim, TextView tvState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.btnExit = btnExit;
    this.btnPaper = btnPaper;
    this.btnPlayGame = btnPlayGame;
    this.btnQuestion = btnQuestion;
    this.btnRock = btnRock;
    this.btnScissors = btnScissors;
    this.btnStartIntroGame = btnStartIntroGame;
    this.character = character;
    this.clButton = clButton;
    this.confetti = confetti;
    this.imageScrollMotionLayout = imageScrollMotionLayout;
    this.introMotion = introMotion;
    this.ivBackground = ivBackground;
    this.pointGround = pointGround;
    this.progress = progress;
    this.startUp = startUp;
    this.title = title;
    this.toolBar = toolBar;
    this.tvPointClaim = tvPointClaim;
    this.tvState = tvState;
  }

  @NonNull
  public static ActivityRpsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id both selects what to inflate and lets the runtime find the binding class for
    // it; the generic type sets the return type.
    return ViewDataBinding.<ActivityRpsGameBinding>inflateInternal(inflater, R.layout.activity_rps_game, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRpsGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Free-standing inflation, routed to the overload that uses no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRpsGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the attaching overload, with parent null and attachToRoot false.
    return ViewDataBinding.<ActivityRpsGameBinding>inflateInternal(inflater, R.layout.activity_rps_game, null, false, component);
  }

  /**
   * For a view tree already inflated from this layout.
   */
  public static ActivityRpsGameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRpsGameBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class result to this binding type.
    return (ActivityRpsGameBinding)bind(component, view, R.layout.activity_rps_game);
  }
}
