/*
 * Base binding for the logged-out home layout. It holds the layout's five views as fields and one
 * bindable isLoggedIn value, and provides inflate and bind factories that produce a binding for
 * layout_home_not_logged_in. The subclass implements the setter and does the actual view updates.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.galrezo.tobupointapp.R;

public abstract class LayoutHomeNotLoggedInBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnLogin;

  @NonNull
  public final AppCompatButton btnRegister;

  @NonNull
  public final AppCompatImageView ivAppLogo;

  @NonNull
  public final RecyclerView rvFunctionList;

  @NonNull
  public final AppCompatTextView tvNotLogin;

  /**
   * Backing value for getIsLoggedIn. It is null until a setter or setVariable supplies a value.
   */
  @Bindable
  protected Boolean mIsLoggedIn;

  protected LayoutHomeNotLoggedInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnLogin, AppCompatButton btnRegister, AppCompatImageView ivAppLogo,
      RecyclerView rvFunctionList, AppCompatTextView tvNotLogin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.btnRegister = btnRegister;
    this.ivAppLogo = ivAppLogo;
    this.rvFunctionList = rvFunctionList;
    this.tvNotLogin = tvNotLogin;
  }

  /**
   * The implementation has to store the value, mark it dirty and request a rebind.
   */
  public abstract void setIsLoggedIn(@Nullable Boolean isLoggedIn);

  @Nullable
  public Boolean getIsLoggedIn() {
    return mIsLoggedIn;
  }

  /**
   * Uses the app-wide default binding component. attachToRoot decides whether the inflated view is
   * added to root.
   */
  @NonNull
  public static LayoutHomeNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and creates its binding in one step.
    return ViewDataBinding.<LayoutHomeNotLoggedInBinding>inflateInternal(inflater, R.layout.layout_home_not_logged_in, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHomeNotLoggedInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNotLoggedInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a parent itself.
    return ViewDataBinding.<LayoutHomeNotLoggedInBinding>inflateInternal(inflater, R.layout.layout_home_not_logged_in, null, false, component);
  }

  /**
   * Creates a binding for a view that is already inflated from this layout, using the default
   * component.
   */
  @NonNull
  public static LayoutHomeNotLoggedInBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHomeNotLoggedInBinding bind(@NonNull View view, @Nullable Object component) {
    // The library lookup returns a general ViewDataBinding, which is cast to this type.
    return (LayoutHomeNotLoggedInBinding)bind(component, view, R.layout.layout_home_not_logged_in);
  }
}
