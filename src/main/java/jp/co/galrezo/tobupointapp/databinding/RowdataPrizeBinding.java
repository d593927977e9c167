/*
 * Abstract binding for a prize row that only exposes the row's views: point and date texts, the
 * exchange button, the prize image with its loading ProgressBar, and the title, text and limit
 * views. It declares no bindable variables, so callers fill the views directly through these
 * fields. The static factories inflate the prize layout or bind an existing view through
 * ViewDataBinding. The non-deprecated overloads supply DataBindingUtil's default component.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.galrezo.tobupointapp.R;

public abstract class RowdataPrizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView currentPoint;

  @NonNull
  public final ProgressBar imageLoadProgress;

  @NonNull
  public final TextView prizeCloseDate;

  @NonNull
  public final Button prizeExchangeButton;

  @NonNull
  public final ImageView prizeImage;

  @NonNull
  public final TextView prizeRequirePoint;

  @NonNull
  public final TextView prizeText;

  @NonNull
  public final TextView prizeTitle;

  @NonNull
  public final TextView useLimit;

  /**
   * Arguments arrive in the order the concrete subclass unpacks them from its id-to-index map, so
   * renaming or adding views means updating both classes together.
   */
  protected RowdataPrizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currentPoint, ProgressBar imageLoadProgress, TextView prizeCloseDate,
      Button prizeExchangeButton, ImageView prizeImage, TextView prizeRequirePoint,
      TextView prizeText, TextView prizeTitle, TextView useLimit) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentPoint = currentPoint;
    this.imageLoadProgress = imageLoadProgress;
    this.prizeCloseDate = prizeCloseDate;
    this.prizeExchangeButton = prizeExchangeButton;
    this.prizeImage = prizeImage;
    this.prizeRequirePoint = prizeRequirePoint;
    this.prizeText = prizeText;
    this.prizeTitle = prizeTitle;
    this.useLimit = useLimit;
  }

  @NonNull
  public static RowdataPrizeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Default-component path; attachToRoot true adds the row to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowdataPrizeBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RowdataPrizeBinding>inflateInternal(inflater, R.layout.rowdata_prize, root, attachToRoot, component);
  }

  @NonNull
  public static RowdataPrizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RowdataPrizeBinding inflate(LayoutInflater inflater, @Nullable Object component) {
    // Inflates detached with a null parent; the caller attaches the returned root.
    return ViewDataBinding.<RowdataPrizeBinding>inflateInternal(inflater, R.layout.rowdata_prize, null, false, component);
  }

  public static RowdataPrizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowdataPrizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's result, so the view must have been inflated from the prize layout.
    return (RowdataPrizeBinding)bind(component, view, R.layout.rowdata_prize);
  }
}
