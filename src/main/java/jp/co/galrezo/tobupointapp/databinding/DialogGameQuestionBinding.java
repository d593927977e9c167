/*
 * Exposes the close button and the question description text of R.layout.dialog_game_question,
 * with no bound variables. The inflate factories build that layout and the bind factories wrap a
 * view already made from it. Both return the concrete subclass, which passes btnClose and
 * questionDescription to the constructor in that order.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

/**
 * Binding for R.layout.dialog_game_question: the game help dialog.
 */
public abstract class DialogGameQuestionBinding extends ViewDataBinding {
  /**
   * Only the reference is held here; nothing in this class sets a click listener, so closing the
   * dialog depends on whoever owns the binding.
   */
  @NonNull
  public final ImageView btnClose;

  /**
   * No variable feeds this text, so callers set it directly on the view.
   */
  @NonNull
  public final TextView questionDescription;

  /**
   * The two views arrive already looked up, in the order btnClose then questionDescription,
   * matching the subclass's slots 1 and 2.
   */
  protected DialogGameQuestionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView btnClose, TextView questionDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.questionDescription = questionDescription;
  }

  /**
   * root supplies layout parameters, and the dialog content is added to it only when attachToRoot
   * is true.
   */
  @NonNull
  public static DialogGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a bare Object; the undeprecated overloads reach the inflate
   * calls with DataBindingUtil's default component.
   */
  @NonNull
  @Deprecated
  public static DialogGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogGameQuestionBinding>inflateInternal(inflater, R.layout.dialog_game_question, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach.
   */
  @NonNull
  public static DialogGameQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogGameQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogGameQuestionBinding>inflateInternal(inflater, R.layout.dialog_game_question, null, false, component);
  }

  /**
   * Wraps a view already inflated from dialog_game_question; the cast in the overload below relies
   * on that layout.
   */
  public static DialogGameQuestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogGameQuestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogGameQuestionBinding)bind(component, view, R.layout.dialog_game_question);
  }
}
