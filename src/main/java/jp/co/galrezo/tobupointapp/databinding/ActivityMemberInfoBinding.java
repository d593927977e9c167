/*
 * Declares the typed view holder for R.layout.activity_member_info on top of the data binding
 * runtime. It has one final field per identified view in the layout, plus two nullable Boolean
 * variables that the layout's expressions read. The class is abstract: the constructor only stores
 * views that a concrete subclass has already resolved, and that subclass implements the variable
 * setters, marks what changed and refreshes the affected views. The static inflate and bind
 * methods go through ViewDataBinding with DataBindingUtil's default component, and the runtime
 * picks the subclass instance for this layout.
 */
package jp.co.galrezo.tobupointapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import jp.co.galrezo.tobupointapp.R;

public abstract class ActivityMemberInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final ImageView avatar;

  /**
   * The subclass turns on this view's marquee through ExtensionKt.enableMarquee whenever all
   * bindings are invalidated.
   */
  @NonNull
  public final TextView cardNo;

  /**
   * On each rebind that touches mIsPasmoRegistered, this view is passed the negation of that value
   * through ExtensionKt.enableView.
   */
  @NonNull
  public final ImageView cardPasmo;

  @NonNull
  public final ImageView cardPasmoDone;

  @NonNull
  public final ImageView cardTobu;

  @NonNull
  public final ImageView cardTobuDone;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final TextView collectionCard;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final Button copyButton;

  @NonNull
  public final TextView currentRank;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View dividerLeft;

  @NonNull
  public final View dividerRight;

  @NonNull
  public final ImageView family;

  @NonNull
  public final ImageView familyDone;

  @NonNull
  public final TextView familyNumber;

  @NonNull
  public final TextView firstLogin;

  @NonNull
  public final TextView firstLoginTitle;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Button historyButton;

  /**
   * Shown while mIsPasmoRegistered is false or null, and made INVISIBLE when it is true.
   */
  @NonNull
  public final TextView idCardPasmo;

  @NonNull
  public final TextView idCardTobu;

  @NonNull
  public final ImageView imageCurrentRank;

  @NonNull
  public final ImageView imageNextRank;

  @NonNull
  public final ImageView imgMobile;

  @NonNull
  public final ImageView imgPasmo;

  @NonNull
  public final ImageView imgTobuPoint;

  /**
   * Holder for the bottom bar layout. The subclass wraps the found view with
   * CustomLayoutBottomBarBinding.bind, or passes null when that slot is empty.
   */
  @NonNull
  public final CustomLayoutBottomBarBinding layoutBottomNavigation;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ConstraintLayout linearLayout3;

  @NonNull
  public final RecyclerView listMenu;

  @NonNull
  public final LinearLayout llNextRank;

  @NonNull
  public final TextView mail;

  @NonNull
  public final TextView memberInfoChargePasmoLine2;

  @NonNull
  public final TextView myMiles;

  @NonNull
  public final TextView myPoint;

  @NonNull
  public final TextView nextRank;

  @NonNull
  public final TextView nextRankAmount;

  @NonNull
  public final FrameLayout oldTobuCardRegisterFrame;

  @NonNull
  public final TextView phoneMember;

  @NonNull
  public final TextView rankLimit;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView suffixMiles;

  @NonNull
  public final TextView suffixPoint;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView tobuCardRegistered;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvChargeMobile;

  @NonNull
  public final TextView tvChargeMobileLine1;

  @NonNull
  public final TextView tvExchangePoint;

  @NonNull
  public final TextView tvExchangePointLine2;

  /**
   * Its visibility is the opposite of idCardPasmo: VISIBLE only when mIsPasmoRegistered is true,
   * otherwise INVISIBLE.
   */
  @NonNull
  public final TextView tvRemovePasmoCard;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  /**
   * Read by the layout's expressions. A null value is unboxed to false, so an unset variable shows
   * the unregistered state.
   */
  @Bindable
  protected Boolean mIsPasmoRegistered;

  /**
   * The second layout variable, written by setIsTobuCardRegistered and read back by
   * getIsTobuCardRegistered.
   */
  @Bindable
  protected Boolean mIsTobuCardRegistered;

  /**
   * Receives views the subclass has already resolved, in the order of the declared fields, and
   * stores them. _localFieldCount tells the runtime how many observable fields the binding tracks;
   * the subclass passes zero.
   */
  protected ActivityMemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, ImageView avatar, TextView cardNo, ImageView cardPasmo,
      ImageView cardPasmoDone, ImageView cardTobu, ImageView cardTobuDone,
      ConstraintLayout clInfo, TextView collectionCard, ConstraintLayout constraintLayout3,
      ConstraintLayout coordinator, Button copyButton, TextView currentRank, View divider1,
      View divider2, View dividerLeft, View dividerRight, ImageView family, ImageView familyDone,
      TextView familyNumber, TextView firstLogin, TextView firstLoginTitle, Guideline guideline,
      Button historyButton, TextView idCardPasmo, TextView idCardTobu, ImageView imageCurrentRank,
      ImageView imageNextRank, ImageView imgMobile, ImageView imgPasmo, ImageView imgTobuPoint,
      CustomLayoutBottomBarBinding layoutBottomNavigation, LinearLayout linearLayout2,
      ConstraintLayout linearLayout3, RecyclerView listMenu, LinearLayout llNextRank, TextView mail,
      TextView memberInfoChargePasmoLine2, TextView myMiles, TextView myPoint, TextView nextRank,
      TextView nextRankAmount, FrameLayout oldTobuCardRegisterFrame, TextView phoneMember,
      TextView rankLimit, ScrollView scrollView, TextView suffixMiles, TextView suffixPoint,
      TextView textView2, TextView textView3, TextView textView5, TextView textView6,
      TextView textView7, TextView textView8, TextView tobuCardRegistered, Toolbar toolBar,
      TextView tvChargeMobile, TextView tvChargeMobileLine1, TextView tvExchangePoint,
      TextView tvExchangePointLine2, TextView tvRemovePasmoCard, View view, View view2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.avatar = avatar;
    this.cardNo = cardNo;
    this.cardPasmo = cardPasmo;
    this.cardPasmoDone = cardPasmoDone;
    this.cardTobu = cardTobu;
    this.cardTobuDone = cardTobuDone;
    this.clInfo = clInfo;
    this.collectionCard = collectionCard;
    this.constraintLayout3 = constraintLayout3;
    this.coordinator = coordinator;
    this.copyButton = copyButton;
    this.currentRank = currentRank;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.dividerLeft = dividerLeft;
    this.dividerRight = dividerRight;
    this.family = family;
    this.familyDone = familyDone;
    this.familyNumber = familyNumber;
    this.firstLogin = firstLogin;
    this.firstLoginTitle = firstLoginTitle;
    this.guideline = guideline;
    this.historyButton = historyButton;
    this.idCardPasmo = idCardPasmo;
    this.idCardTobu = idCardTobu;
    this.imageCurrentRank = imageCurrentRank;
    this.imageNextRank = imageNextRank;
    this.imgMobile = imgMobile;
    this.imgPasmo = imgPasmo;
    this.imgTobuPoint = imgTobuPoint;
    this.layoutBottomNavigation = layoutBottomNavigation;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.listMenu = listMenu;
    this.llNextRank = llNextRank;
    this.mail = mail;
    this.memberInfoChargePasmoLine2 = memberInfoChargePasmoLine2;
    this.myMiles = myMiles;
    this.myPoint = myPoint;
    this.nextRank = nextRank;
    this.nextRankAmount = nextRankAmount;
    this.oldTobuCardRegisterFrame = oldTobuCardRegisterFrame;
    this.phoneMember = phoneMember;
    this.rankLimit = rankLimit;
    this.scrollView = scrollView;
    this.suffixMiles = suffixMiles;
    this.suffixPoint = suffixPoint;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tobuCardRegistered = tobuCardRegistered;
    this.toolBar = toolBar;
    this.tvChargeMobile = tvChargeMobile;
    this.tvChargeMobileLine1 = tvChargeMobileLine1;
    this.tvExchangePoint = tvExchangePoint;
    this.tvExchangePointLine2 = tvExchangePointLine2;
    this.tvRemovePasmoCard = tvRemovePasmoCard;
    this.view = view;
    this.view2 = view2;
  }

  /**
   * Returns null until a value has been set, because the field starts unset.
   */
  @Nullable
  public Boolean getIsPasmoRegistered() {
    return mIsPasmoRegistered;
  }

  @Nullable
  public Boolean getIsTobuCardRegistered() {
    return mIsTobuCardRegistered;
  }

  /**
   * The subclass stores the value, sets its dirty bit and requests a rebind so the pasmo views
   * update.
   */
  public abstract void setIsPasmoRegistered(@Nullable Boolean isPasmoRegistered);

  public abstract void setIsTobuCardRegistered(@Nullable Boolean isTobuCardRegistered);

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component held by DataBindingUtil, so callers don't need to supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root and binds the resulting views with the given
    // component in one step.
    return ViewDataBinding.<ActivityMemberInfoBinding>inflateInternal(inflater, R.layout.activity_member_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root gets no parent layout params and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMemberInfoBinding>inflateInternal(inflater, R.layout.activity_member_info, null, false, component);
  }

  @NonNull
  public static ActivityMemberInfoBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMemberInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind resolves the binding registered for this layout id; the cast
    // assumes the result is this class or a subclass.
    return (ActivityMemberInfoBinding)bind(component, view, R.layout.activity_member_info);
  }
}
