/*
 * Holds typed references to the views of the rank detail screen's layout, so callers can reach
 * each one without repeated lookups. A caller gets an instance in one of two ways: from inflate,
 * which inflates R.layout.activity_rank_detail and passes the result to bind, or from bind
 * directly with a root that is already inflated. bind resolves every required id in a fixed order
 * and wraps the included bottom navigation view in its own binding. Only then does it call the
 * private constructor, so every public field of a returned instance is non-null. If any id is
 * absent, no instance is created and a NullPointerException naming that id is thrown.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

/**
 * Instances can only come from bind, because the constructor is private. The fields are final, so
 * a binding keeps pointing at the same view objects for its whole lifetime, and a fresh inflation
 * of the layout needs a fresh binding to reach its views.
 */
public final class ActivityRankDetailBinding implements ViewBinding {
  /**
   * The top of the layout. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView btnRankDetail;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final FrameLayout imageFifthLine;

  @NonNull
  public final FrameLayout imageSixthLine;

  /**
   * Unlike the other fields, this is a nested binding and not a view. The included bottom bar's
   * own children are reached through it.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final ImageView newCardBanner;

  @NonNull
  public final TextView nextRank;

  @NonNull
  public final LinearLayout nextRankFifthLine;

  @NonNull
  public final TextView nextRankFifthLowerLine;

  @NonNull
  public final TextView nextRankFifthUpperLine;

  @NonNull
  public final TextView nextRankFourthLine;

  @NonNull
  public final LinearLayout nextRankFrame;

  @NonNull
  public final TextView nextRankPoint;

  @NonNull
  public final LinearLayout nextRankSixthLine;

  @NonNull
  public final TextView nextRankSixthLowerLine;

  @NonNull
  public final TextView nextRankSixthUpperLine;

  @NonNull
  public final TextView nextRankThirdLine;

  @NonNull
  public final TextView nextRankTitleLower;

  @NonNull
  public final TextView nextRankTitleUpper;

  @NonNull
  public final LinearLayout nextRankUpFifthLine;

  @NonNull
  public final TextView nextRankUpFourthLine;

  @NonNull
  public final LinearLayout nextRankUpSixthLine;

  @NonNull
  public final TextView nextRankUpThirdLine;

  @NonNull
  public final TextView nextRankUpTitleLower;

  @NonNull
  public final TextView nextRankUpTitleUpper;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout progressLayout;

  @NonNull
  public final TextView rankEvaluationPeriod;

  @NonNull
  public final FrameLayout rankEvaluationPeriodFrame;

  @NonNull
  public final ImageView rankImage;

  @NonNull
  public final TextView rankText;

  @NonNull
  public final LinearLayout rankUpFrame;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView totalPoint;

  private ActivityRankDetailBinding(@NonNull FrameLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull ImageView btnRankDetail, @NonNull TextView endDate,
      @NonNull FrameLayout imageFifthLine, @NonNull FrameLayout imageSixthLine,
      @NonNull CustomLayoutBottomBarBinding layoutBottomNavigation,
      @NonNull ImageView newCardBanner, @NonNull TextView nextRank,
      @NonNull LinearLayout nextRankFifthLine, @NonNull TextView nextRankFifthLowerLine,
      @NonNull TextView nextRankFifthUpperLine, @NonNull TextView nextRankFourthLine,
      @NonNull LinearLayout nextRankFrame, @NonNull TextView nextRankPoint,
      @NonNull LinearLayout nextRankSixthLine, @NonNull TextView nextRankSixthLowerLine,
      @NonNull TextView nextRankSixthUpperLine, @NonNull TextView nextRankThirdLine,
      @NonNull TextView nextRankTitleLower, @NonNull TextView nextRankTitleUpper,
      @NonNull LinearLayout nextRankUpFifthLine, @NonNull TextView nextRankUpFourthLine,
      @NonNull LinearLayout nextRankUpSixthLine, @NonNull TextView nextRankUpThirdLine,
      @NonNull TextView nextRankUpTitleLower, @NonNull TextView nextRankUpTitleUpper,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout progressLayout,
      @NonNull TextView rankEvaluationPeriod, @NonNull FrameLayout rankEvaluationPeriodFrame,
      @NonNull ImageView rankImage, @NonNull TextView rankText, @NonNull LinearLayout rankUpFrame,
      @NonNull Toolbar toolBar, @NonNull TextView totalPoint) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnRankDetail = btnRankDetail;
    this.endDate = endDate;
    this.imageFifthLine = imageFifthLine;
    this.imageSixthLine = imageSixthLine;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.newCardBanner = newCardBanner;
    this.nextRank = nextRank;
    this.nextRankFifthLine = nextRankFifthLine;
    this.nextRankFifthLowerLine = nextRankFifthLowerLine;
    this.nextRankFifthUpperLine = nextRankFifthUpperLine;
    this.nextRankFourthLine = nextRankFourthLine;
    this.nextRankFrame = nextRankFrame;
    this.nextRankPoint = nextRankPoint;
    this.nextRankSixthLine = nextRankSixthLine;
    this.nextRankSixthLowerLine = nextRankSixthLowerLine;
    this.nextRankSixthUpperLine = nextRankSixthUpperLine;
    this.nextRankThirdLine = nextRankThirdLine;
    this.nextRankTitleLower = nextRankTitleLower;
    this.nextRankTitleUpper = nextRankTitleUpper;
    this.nextRankUpFifthLine = nextRankUpFifthLine;
    this.nextRankUpFourthLine = nextRankUpFourthLine;
    this.nextRankUpSixthLine = nextRankUpSixthLine;
    this.nextRankUpThirdLine = nextRankUpThirdLine;
    this.nextRankUpTitleLower = nextRankUpTitleLower;
    this.nextRankUpTitleUpper = nextRankUpTitleUpper;
    this.progressBar = progressBar;
    this.progressLayout = progressLayout;
    this.rankEvaluationPeriod = rankEvaluationPeriod;
    this.rankEvaluationPeriodFrame = rankEvaluationPeriodFrame;
    this.rankImage = rankImage;
    this.rankText = rankText;
    this.rankUpFrame = rankUpFrame;
    this.toolBar = toolBar;
    this.totalPoint = totalPoint;
  }

  /**
   * Returns the same FrameLayout that bind received and cast, which is the top of the inflated
   * layout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent. It delegates with a null parent and attachToParent
   * false, so the new root is neither attached nor given layout params derived from a parent.
   */
  @NonNull
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, because parent.addView
   * is then called on it.
   */
  @NonNull
  public static ActivityRankDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when a parent is given. The parent is used only to
    // build the root's layout params, and attaching is done separately below. With attachToRoot
    // true, LayoutInflater would return the parent instead, and bind would then search the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_rank_detail, parent, false);
    if (attachToParent) {
      // Attaching happens before bind runs, so if an id is missing the exception is thrown after
      // the root has already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id and builds the binding only if all of them are
   * found. rootView must itself be a FrameLayout, as the cast at the end shows. Any other root
   * type fails with a ClassCastException, but only after every lookup has succeeded.
   */
  @NonNull
  public static ActivityRankDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block takes the place of a flag. Each failed lookup jumps straight past the
    // return to the error code below, and id still holds the id that was just looked up, so only
    // the first missing view in this order is reported. The label shares its name with the later
    // local variable; Java allows this because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.btn_rank_detail;
      ImageView btnRankDetail = ViewBindings.findChildViewById(rootView, id);
      if (btnRankDetail == null) {
        break missingId;
      }

      id = R.id.end_date;
      TextView endDate = ViewBindings.findChildViewById(rootView, id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.image_fifth_line;
      FrameLayout imageFifthLine = ViewBindings.findChildViewById(rootView, id);
      if (imageFifthLine == null) {
        break missingId;
      }

      id = R.id.image_sixth_line;
      FrameLayout imageSixthLine = ViewBindings.findChildViewById(rootView, id);
      if (imageSixthLine == null) {
        break missingId;
      }

      id = R.id.layout_bottom_navigation;
      // The included bottom bar is fetched as a plain View because only its presence is checked
      // here. Its typed children are bound by the nested binding in the next step.
      View layoutBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomNavigation == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups. If it throws, that exception propagates
      // from here, and later ids such as new_card_banner are never checked.
      CustomLayoutBottomBarBinding binding_layoutBottomNavigation = CustomLayoutBottomBarBinding.bind(layoutBottomNavigation);

      id = R.id.new_card_banner;
      ImageView newCardBanner = ViewBindings.findChildViewById(rootView, id);
      if (newCardBanner == null) {
        break missingId;
      }

      id = R.id.next_rank;
      TextView nextRank = ViewBindings.findChildViewById(rootView, id);
      if (nextRank == null) {
        break missingId;
      }

      id = R.id.next_rank_fifth_line;
      LinearLayout nextRankFifthLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankFifthLine == null) {
        break missingId;
      }

      id = R.id.next_rank_fifth_lower_line;
      TextView nextRankFifthLowerLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankFifthLowerLine == null) {
        break missingId;
      }

      id = R.id.next_rank_fifth_upper_line;
      TextView nextRankFifthUpperLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankFifthUpperLine == null) {
        break missingId;
      }

      id = R.id.next_rank_fourth_line;
      TextView nextRankFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankFourthLine == null) {
        break missingId;
      }

      id = R.id.next_rank_frame;
      LinearLayout nextRankFrame = ViewBindings.findChildViewById(rootView, id);
      if (nextRankFrame == null) {
        break missingId;
      }

      id = R.id.next_rank_point;
      TextView nextRankPoint = ViewBindings.findChildViewById(rootView, id);
      if (nextRankPoint == null) {
        break missingId;
      }

      id = R.id.next_rank_sixth_line;
      LinearLayout nextRankSixthLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankSixthLine == null) {
        break missingId;
      }

      id = R.id.next_rank_sixth_lower_line;
      TextView nextRankSixthLowerLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankSixthLowerLine == null) {
        break missingId;
      }

      id = R.id.next_rank_sixth_upper_line;
      TextView nextRankSixthUpperLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankSixthUpperLine == null) {
        break missingId;
      }

      id = R.id.next_rank_third_line;
      TextView nextRankThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankThirdLine == null) {
        break missingId;
      }

      id = R.id.next_rank_title_lower;
      TextView nextRankTitleLower = ViewBindings.findChildViewById(rootView, id);
      if (nextRankTitleLower == null) {
        break missingId;
      }

      id = R.id.next_rank_title_upper;
      TextView nextRankTitleUpper = ViewBindings.findChildViewById(rootView, id);
      if (nextRankTitleUpper == null) {
        break missingId;
      }

      id = R.id.next_rank_up_fifth_line;
      LinearLayout nextRankUpFifthLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankUpFifthLine == null) {
        break missingId;
      }

      id = R.id.next_rank_up_fourth_line;
      TextView nextRankUpFourthLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankUpFourthLine == null) {
        break missingId;
      }

      id = R.id.next_rank_up_sixth_line;
      LinearLayout nextRankUpSixthLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankUpSixthLine == null) {
        break missingId;
      }

      id = R.id.next_rank_up_third_line;
      TextView nextRankUpThirdLine = ViewBindings.findChildViewById(rootView, id);
      if (nextRankUpThirdLine == null) {
        break missingId;
      }

      id = R.id.next_rank_up_title_lower;
      TextView nextRankUpTitleLower = ViewBindings.findChildViewById(rootView, id);
      if (nextRankUpTitleLower == null) {
        break missingId;
      }

      id = R.id.next_rank_up_title_upper;
      TextView nextRankUpTitleUpper = ViewBindings.findChildViewById(rootView, id);
      if (nextRankUpTitleUpper == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_layout;
      LinearLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.rank_evaluation_period;
      TextView rankEvaluationPeriod = ViewBindings.findChildViewById(rootView, id);
      if (rankEvaluationPeriod == null) {
        break missingId;
      }

      id = R.id.rank_evaluation_period_frame;
      FrameLayout rankEvaluationPeriodFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankEvaluationPeriodFrame == null) {
        break missingId;
      }

      id = R.id.rank_image;
      ImageView rankImage = ViewBindings.findChildViewById(rootView, id);
      if (rankImage == null) {
        break missingId;
      }

      id = R.id.rank_text;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      id = R.id.rank_up_frame;
      LinearLayout rankUpFrame = ViewBindings.findChildViewById(rootView, id);
      if (rankUpFrame == null) {
        break missingId;
      }

      id = R.id.tool_bar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.total_point;
      TextView totalPoint = ViewBindings.findChildViewById(rootView, id);
      if (totalPoint == null) {
        break missingId;
      }

      // Reached only when every lookup above found its view, so all arguments are non-null. The
      // argument order must match the constructor's parameter order. Many neighbouring arguments
      // share a type, such as the run of TextViews, so a swap would still compile but wire the
      // wrong views.
      return new ActivityRankDetailBinding((FrameLayout) rootView, appBar, btnRankDetail, endDate,
          imageFifthLine, imageSixthLine, binding_layoutBottomNavigation, newCardBanner, nextRank,
          nextRankFifthLine, nextRankFifthLowerLine, nextRankFifthUpperLine, nextRankFourthLine,
          nextRankFrame, nextRankPoint, nextRankSixthLine, nextRankSixthLowerLine,
          nextRankSixthUpperLine, nextRankThirdLine, nextRankTitleLower, nextRankTitleUpper,
          nextRankUpFifthLine, nextRankUpFourthLine, nextRankUpSixthLine, nextRankUpThirdLine,
          nextRankUpTitleLower, nextRankUpTitleUpper, progressBar, progressLayout,
          rankEvaluationPeriod, rankEvaluationPeriodFrame, rankImage, rankText, rankUpFrame,
          toolBar, totalPoint);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the message.
    // Example: if app_bar and btn_rank_detail exist but end_date does not, id holds R.id.end_date
    // at the break. The message then reads "Missing required view with ID: " followed by a name of
    // the form package:id/end_date.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly filled binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
