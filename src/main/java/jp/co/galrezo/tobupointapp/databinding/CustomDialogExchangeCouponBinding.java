/*
 * Turns the coupon-exchange dialog layout into one object with a typed final field for each of its
 * seven named views. inflate builds the tree from R.layout.custom_dialog_exchange_coupon and
 * passes the root to bind. bind looks up the button, header, input row and four text inputs by id
 * and hands them to the private constructor. bind also accepts a tree inflated elsewhere. Either
 * path returns an object with every field set, or throws NullPointerException for the first id it
 * cannot find.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import jp.co.galrezo.tobupointapp.R;

public final class CustomDialogExchangeCouponBinding implements ViewBinding {
  /**
   * The root stays private and is reached through getRoot, which narrows the ViewBinding return
   * type from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnExchangeCoupon;

  @NonNull
  public final TextView header;

  @NonNull
  public final LinearLayout inputLayout;

  @NonNull
  public final TextInputEditText textInputNumber1;

  @NonNull
  public final TextInputEditText textInputNumber2;

  @NonNull
  public final TextInputEditText textInputNumber3;

  @NonNull
  public final TextInputEditText textInputNumber4;

  /**
   * Only bind calls this constructor, so every instance holds views that passed the id checks.
   */
  private CustomDialogExchangeCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnExchangeCoupon, @NonNull TextView header,
      @NonNull LinearLayout inputLayout, @NonNull TextInputEditText textInputNumber1,
      @NonNull TextInputEditText textInputNumber2, @NonNull TextInputEditText textInputNumber3,
      @NonNull TextInputEditText textInputNumber4) {
    this.rootView = rootView;
    this.btnExchangeCoupon = btnExchangeCoupon;
    this.header = header;
    this.inputLayout = inputLayout;
    this.textInputNumber1 = textInputNumber1;
    this.textInputNumber2 = textInputNumber2;
    this.textInputNumber3 = textInputNumber3;
    this.textInputNumber4 = textInputNumber4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDialogExchangeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDialogExchangeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent is still passed so the inflater can build
    // layout params for the root, and attaching is done by hand below. That way the layout's own
    // root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.custom_dialog_exchange_coupon, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDialogExchangeCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so breaking out leaves id at the first view not
    // found, and the lookups after it never run. For example, if only text_input_number_3 is
    // absent, ids 1 and 2 pass and the exception names number_3.
    missingId: {
      id = R.id.btn_exchange_coupon;
      // findChildViewById searches inside the root's children, not the root itself. The result
      // takes the declared type, so a view with this id but a different class fails with
      // ClassCastException rather than null.
      AppCompatButton btnExchangeCoupon = ViewBindings.findChildViewById(rootView, id);
      if (btnExchangeCoupon == null) {
        break missingId;
      }

      id = R.id.header;
      TextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.input_layout;
      LinearLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.text_input_number_1;
      TextInputEditText textInputNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (textInputNumber1 == null) {
        break missingId;
      }

      id = R.id.text_input_number_2;
      TextInputEditText textInputNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (textInputNumber2 == null) {
        break missingId;
      }

      id = R.id.text_input_number_3;
      TextInputEditText textInputNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (textInputNumber3 == null) {
        break missingId;
      }

      id = R.id.text_input_number_4;
      TextInputEditText textInputNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (textInputNumber4 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new CustomDialogExchangeCouponBinding((ConstraintLayout) rootView, btnExchangeCoupon,
          header, inputLayout, textInputNumber1, textInputNumber2, textInputNumber3,
          textInputNumber4);
    }
    // Turns the numeric id into its full name, such as jp.co.galrezo.tobupointapp:id/header, so the
    // message names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
