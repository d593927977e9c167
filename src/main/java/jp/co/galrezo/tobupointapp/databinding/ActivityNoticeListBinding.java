/*
 * Binds the activity_notice_list layout: it finds the app bar, the all-read button, the recycler
 * view and the toolbar under a ConstraintLayout root and keeps them in final fields. inflate
 * always inflates without attaching, adds the root to the parent itself when asked, and then calls
 * bind. bind looks up each view by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public final class ActivityNoticeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final Button noticeListAllReadButton;

  @NonNull
  public final RecyclerView noticeListRecyclerview;

  @NonNull
  public final Toolbar toolBar;

  private ActivityNoticeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull Button noticeListAllReadButton,
      @NonNull RecyclerView noticeListRecyclerview, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.noticeListAllReadButton = noticeListAllReadButton;
    this.noticeListRecyclerview = noticeListRecyclerview;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false still lets a non-null parent supply layout params; when attachToParent
    // is true the parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_notice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Every successful path returns from inside this labeled block, so the code after it runs only
    // after a break for a missing view.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.notice_list_all_read_button;
      Button noticeListAllReadButton = ViewBindings.findChildViewById(rootView, id);
      if (noticeListAllReadButton == null) {
        break missingId;
      }

      id = R.id.notice_list_recyclerview;
      RecyclerView noticeListRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (noticeListRecyclerview == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or the cast throws ClassCastException.
      return new ActivityNoticeListBinding((ConstraintLayout) rootView, appBar,
          noticeListAllReadButton, noticeListRecyclerview, toolBar);
    }
    // id still holds the last id tried, which is the one that failed; if only the button is
    // missing, the message names R.id.notice_list_all_read_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
