/*
 * Turns the campaign screen layout into one object: a toolbar with a title, tabs, a ViewPager2, a
 * divider view, a progress overlay and an embedded error-message layout. inflate builds
 * R.layout.custom_fragment_campaign and passes the root to bind, which resolves each id in turn
 * and calls the private constructor. The error-message include is wrapped in its own
 * CustomViewErrorMessageBinding, so callers reach its inner views through that nested object. A
 * missing id stops bind and throws NullPointerException naming that id.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import jp.co.galrezo.tobupointapp.R;

public final class CustomFragmentCampaignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is a binding, not a View: the included layout's root is wrapped so that its inner
   * views are reached as errorMessageView.<field>.
   */
  @NonNull
  public final CustomViewErrorMessageBinding errorMessageView;

  /**
   * Typed as plain View, so any view class with the id line is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final MaterialToolbar toolBar;

  @NonNull
  public final ViewPager2 viewpager;

  private CustomFragmentCampaignBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomViewErrorMessageBinding errorMessageView, @NonNull View line,
      @NonNull RelativeLayout progressLayout, @NonNull TabLayout tabs,
      @NonNull AppCompatTextView titleTextView, @NonNull MaterialToolbar toolBar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.errorMessageView = errorMessageView;
    this.line = line;
    this.progressLayout = progressLayout;
    this.tabs = tabs;
    this.titleTextView = titleTextView;
    this.toolBar = toolBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomFragmentCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomFragmentCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment, if asked for, happens by addView,
    // so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.custom_fragment_campaign, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent reaches addView on null, so callers that attach
      // must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomFragmentCampaignBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If both tabs and viewpager are
    // absent, id equals R.id.tabs at the break and only tabs is named.
    missingId: {
      id = R.id.error_message_view;
      View errorMessageView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageView == null) {
        break missingId;
      }
      // The include's root is wrapped before the remaining lookups run, so whatever this call does
      // with the included layout happens before line, tabs and the others are checked.
      CustomViewErrorMessageBinding binding_errorMessageView = CustomViewErrorMessageBinding.bind(errorMessageView);

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      RelativeLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The constructor receives the wrapped error-message binding, not the raw view found above.
      return new CustomFragmentCampaignBinding((ConstraintLayout) rootView,
          binding_errorMessageView, line, progressLayout, tabs, titleTextView, toolBar, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
