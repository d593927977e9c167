/*
 * Shows the user's stamp cards: on every resume it fetches the card list from the server and keeps
 * only cards that can still be checked in or have been completed at least once. It then picks the
 * card to show and rebuilds the whole screen from that one card. The fetch observer in
 * execGetStampCard writes mStampCards, mCurrentStampCard and mSelectedStampCardId, and
 * onRefreshStampCardData and every click handler read them back. onRefreshStampCardData therefore
 * has to run after those fields are set, since it clears and redraws the stamp grid and prize rows
 * from mCurrentStampCard alone. Check-in buttons branch on location permission and the card's
 * check-in type, and prize buttons hand an exchange to a PrizeExchanger, which onPause stops along
 * with any pending fetch.
 */
package com.lv.imanara.module.stamp;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.GridPattern;
import com.lv.imanara.core.base.util.GridUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampCardResult;
import com.lv.imanara.core.maapi.result.entity.PrizeData;
import com.lv.imanara.core.maapi.result.entity.StampCard;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.ActivityStampCardBinding;
import jp.co.galrezo.tobupointapp.databinding.RowdataPrizeBinding;
import jp.co.galrezo.util.SFMCUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * スタンプカード画面表示アクティビティ
 */
public class StampCardActivity extends MAActivity {

    /**
     * Screen name reported to analytics from onStart.
     */
    private static final String SCREEN_NAME = "スタンプカード";

    /**
     * prizeType value that makes the button text and confirmation message show acquisitionPoint,
     * and sends the exchange through exchangePoint instead of exchange.
     */
    private static final int PRIZE_TYPE_POINT = 3;

    /**
     * checkInType value that sends a check-in through Logic.checkIn; any other value goes to the
     * GPS-only ExplicitCheckInExecutor.
     */
    private static final String CHECK_IN_TYPE_QR_GPS = "1";

    /**
     * Set first in onCreateCalled; every other member reaches the views through this binding, so
     * nothing may touch it before that assignment.
     */
    private ActivityStampCardBinding mActivityStampCardBinding;

    /**
     * Cards that passed the filter in onNext. It is null before the first result and after an
     * error, which hides the change-card menu item and keeps the selection dialog from opening.
     */
    private List<StampCard> mStampCards;
    /**
     * Card being drawn. Null means the no-card layout is shown and both check-in buttons do
     * nothing after the permission check.
     */
    private StampCard mCurrentStampCard;
    /**
     * Id of the card the user wants to see. It comes from the saved preference, the intent extra,
     * a dialog pick or setSelectedStampCardId, and is matched against cardId when a fetch result
     * arrives.
     */
    private String mSelectedStampCardId;

    /**
     * Pending fetch. It is unsubscribed before each new fetch and in onPause, so only the latest
     * request can write the card fields.
     */
    private Subscription mGetStampCardApiSubscription;
    /**
     * Exchanger created by the last confirmed prize exchange, kept only so onPause can stop it.
     */
    private PrizeExchanger mPrizeExchanger;

    /**
     * Cleared by the first result that holds two or more cards, so the selection dialog opens by
     * itself at most once per activity instance.
     */
    private boolean isFirstResume = true;

    /**
     * Sets up the layout, toolbar, collapsing header and both check-in buttons, and decides which
     * card id to show. Because both card fields are null here, it draws the empty state once; the
     * real fetch starts in onResume.
     */
    @Override
    public void onCreateCalled(Bundle savedInstanceState) {

        mActivityStampCardBinding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_card);

        Toolbar toolbar = findViewById(R.id.tool_bar);
        // Blank title here; the offset listener below sets the card title only while the bar is
        // collapsed.
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);

        //タブバー初期化
        addTabBar();

        //トップヘッダ部分を設定
        final CollapsingToolbarLayout collapsingToolbarLayout = mActivityStampCardBinding.toolbarLayout;
        collapsingToolbarLayout.setCollapsedTitleTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
        // Shows a title only when the app bar is fully collapsed. scrollRange + verticalOffset
        // reaches 0 at full collapse, e.g. a range of 300 with an offset of -300. isShow records
        // that a title is set, so the bar is blanked only once when it expands again.
        mActivityStampCardBinding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            boolean isShow = false;
            int scrollRange = -1;
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // With no card the name is set on every callback. Unless the bar is fully
                // collapsed, the else-branch below blanks it again in the same call, so the name
                // only stays visible while collapsed.
                if (mCurrentStampCard == null) {
                    //スタンプカードが無いときはカード名をタイトルに表示する
                    collapsingToolbarLayout.setTitle(getStr("stamp_card_name"));
                    isShow = true;
                }
                // -1 means not measured yet. The total scroll range is read on the first callback
                // and then reused for all later ones.
                if (scrollRange == -1) {
                    scrollRange = appBarLayout.getTotalScrollRange();
                }
                if (scrollRange + verticalOffset == 0) {
                    if (mCurrentStampCard != null) {
                        collapsingToolbarLayout.setTitle(mCurrentStampCard.cardTitle);
                    }
                    isShow = true;
                } else if (isShow) {
                    collapsingToolbarLayout.setTitle(" ");
                    isShow = false;
                }
            }
        });

        // QR読み取りアイコンのクリックイベント
        mActivityStampCardBinding.fab.setOnClickListener(view -> {
            // Both check-in buttons run the same steps. Without fine or coarse location permission
            // the GPS settings dialog opens. With permission nothing happens until a card is
            // current, and the card's checkInType then picks the QR+GPS path or the GPS-only one.
            GoogleAnalyticsUtil.send(getApplicationContext(), " TAPPED_STAMPCARD_CHECKIN ", getStampCardIdForAnalytics());

            if (this.hasLocationPermission()) {
                if (mCurrentStampCard != null) {
                    if (mCurrentStampCard.checkInType.equals(CHECK_IN_TYPE_QR_GPS)) {
                        // QR + GPS
                        new Logic(this).checkIn(new HashMap<>());
                    } else {
                        // GPS Only
                        new ExplicitCheckInExecutor(this).startCheckInWithGps();
                    }
                }
            } else {
                DialogUtil.showGpsSettingDialog(this);
            }
        });

        // スタンプ取得ボタンのスクエアクリックイベント
        mActivityStampCardBinding.content.squareCheckInButton.setText(getStr("checkin_button"));
        // Same steps as the floating button, for the square button inside the content area.
        mActivityStampCardBinding.content.squareCheckInButton.setOnClickListener(view -> {
            GoogleAnalyticsUtil.send(getApplicationContext(), " TAPPED_STAMPCARD_CHECKIN ", getStampCardIdForAnalytics());

            if (this.hasLocationPermission()) {
                if (mCurrentStampCard != null) {
                    if (mCurrentStampCard.checkInType.equals(CHECK_IN_TYPE_QR_GPS)) {
                        // QR + GPS
                        new Logic(this).checkIn(new HashMap<>());
                    } else {
                        // GPS Only
                        new ExplicitCheckInExecutor(this).startCheckInWithGps();
                    }
                }
            } else {
                DialogUtil.showGpsSettingDialog(this);
            }
        });

        // 表示しているスタンプカードの状態を初期化
        mStampCards = null;
        mCurrentStampCard = null;
        // The saved selection is the default. A card id passed in the intent overrides it.
        mSelectedStampCardId = SharedPreferencesUtil.getString("STAMP_CARD_CURRENT_SELECTED_ID", null);
        if (getIntent().getStringExtra("PARAM_KEY_STAMPCARD_ID") != null) {
            mSelectedStampCardId = getIntent().getStringExtra("PARAM_KEY_STAMPCARD_ID");
        }
        // The extra is removed after it is read, so it is applied only once.
        this.getIntent().removeExtra("PARAM_KEY_STAMPCARD_ID");
        // Both card fields are null at this point, so this draws the no-card layout and collapses
        // the app bar without animation.
        this.onRefreshStampCardData(false);

        //背景色設定
        mActivityStampCardBinding.stampCardCoordinator.setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        mActivityStampCardBinding.content.stampCardExistsLayout.setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        mActivityStampCardBinding.content.noStampCardsLayout.setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        //スタンプカード未保有時のラベル設定
        mActivityStampCardBinding.content.noStampCardsTips.setText( this.getStr("label_stamp_card_non_item_tips"));
        mActivityStampCardBinding.content.noStampCardsDescription.setText( this.getStr("label_stamp_card_non_item_description"));

    }

    /**
     * The change-card item's title comes from getStr. Its visibility is set later in onNext from
     * the number of cards, and only once this menu exists.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_stamp_card, menu);
        Toolbar toolbar = findViewById(R.id.tool_bar);
        MenuItem item = toolbar.getMenu().findItem(R.id.action_change_card);
        item.setTitle(this.getStr("change_card_button"));
        return true;
    }

    /**
     * Returns the current card's id for analytics events. It falls back to an empty string when
     * there is no card or the card has no id.
     */
    private String getStampCardIdForAnalytics() {
        String stampCardId = "";

        if(mCurrentStampCard != null && mCurrentStampCard.cardId != null)  {
            stampCardId =  mCurrentStampCard.cardId;
            LogUtil.d("GA:StampCardID: " + stampCardId);
        }
        return stampCardId;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The dialog opens only when two or more filtered cards exist; with fewer, the tap is only
        // logged. Returns false in every case.
        if (item.getItemId() == R.id.action_change_card) {
            GoogleAnalyticsUtil.send(getApplicationContext(), " TAPPED_STAMPCARD_CARDCHANGE ", "");
            if (mStampCards != null && 1 < mStampCards.size()) {
                //スタンプカード選択ダイアログを表示する。
                showCardSelectDialog();
            }
        }

        return false;
    }

    /**
     * Lists mStampCards in a dialog. Picking one makes it current and redraws at once from the
     * cached list, with no new fetch. The pick updates mSelectedStampCardId but does not write it
     * to preferences here, so it lasts until the activity is recreated.
     */
    private void showCardSelectDialog() {

        AlertDialog.Builder dialog = new AlertDialog.Builder(this);

        dialog.setTitle("スタンプカード一覧");
        StampCardListAdapter itemListAdapter = new StampCardListAdapter(this, (ArrayList<StampCard>)mStampCards);
        dialog.setAdapter(itemListAdapter, (di, position) -> {

            // position indexes the same list that was given to the adapter.
            mCurrentStampCard = mStampCards.get(position);
            if (mCurrentStampCard != null) {
                mSelectedStampCardId = mCurrentStampCard.cardId;
            }

            //表示を更新する。
            onRefreshStampCardData(true);

        });

        dialog.setCancelable(true);
        dialog.setOnCancelListener(DialogInterface::dismiss);

        // Cancel and the close button both just dismiss the dialog, so the current card stays as
        // it was.
        dialog.setNeutralButton(getStr("button_close"), (dialog1, which) -> dialog1.dismiss());

        dialog.create().show();
    }

    @Override
    protected void onStart() {
        // Reports the screen view on each start, including returns from other screens.
        super.onStart();

        // このタイミングでトラッキング処理を実行する。
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        // Fetches on every resume, so coming back to the screen always shows current stamp counts.
        super.onResume();

        this.execGetStampCard();
    }

    @Override
    public void onReloadContents() {
        super.onReloadContents();
        this.execGetStampCard();
    }

    /**
     * 表示するスタンプカードのカードIDを指定して、内容を再読み込みする。
     */
    public void setSelectedStampCardId(String selectedStampCardId) {
        // The new id is only matched when the refetch result arrives. If no filtered card has that
        // id, the first card is shown and saved instead.
        mSelectedStampCardId = selectedStampCardId;
        this.onReloadContents();
    }

    /**
     * Shows the loading layout, cancels any earlier fetch and starts a new one. The observer
     * replaces the card fields and redraws. The last argument is an error mapper that logs and
     * returns the error unchanged.
     */
    private void execGetStampCard() {

        this.showProgress();

        if (mGetStampCardApiSubscription != null) {
            mGetStampCardApiSubscription.unsubscribe();
        }
        mGetStampCardApiSubscription = MaBaasApiUtil.execGetStampCard(this.getWindowId(), this.getUserAgent(),
                new Observer<MaBaasApiGetStampCardResult>() {
                    @Override
                    public void onCompleted() {
                        Log.d(getClass().getPackage().getName(), "onCompleted");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the cached cards are dropped and the no-card layout is drawn
                        // before checkApiFailure handles the error. No result object is passed, so
                        // that call only knows that the request failed.
                        Log.d(getClass().getPackage().getName(), "Error : " + e.toString());

                        //表示をクリアして再描画する。
                        mStampCards = null;
                        mCurrentStampCard = null;
                        StampCardActivity.this.onRefreshStampCardData(true);

                        //APIエラーを処理する。
                        MaBaasApiUtil.checkApiFailure(null, StampCardActivity.this, null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetStampCardResult maBaasApiGetStampCardResult) {
                        Log.d(getClass().getPackage().getName(), "onNext");

                        // The fields are reset first. A response that is not "ok", or whose list
                        // is null or fully filtered out, leaves the screen in the no-card state.
                        mStampCards = null;
                        mCurrentStampCard = null;
                        if (maBaasApiGetStampCardResult != null && "ok".equals(maBaasApiGetStampCardResult.stat)) {
                            // toBlocking().single() runs synchronously over the in-memory list. It
                            // always yields exactly one list, which may be empty.
                            if (maBaasApiGetStampCardResult.stampCardList != null) {

                                //チェックイン可能なカードとコンプリート済みのカードを対象にする。
                                mStampCards = Observable.from(maBaasApiGetStampCardResult.stampCardList)
                                        .filter(stampCard -> {
                                            // A card is kept if it can still be checked in, or if
                                            // it has been completed at least once. For example, a
                                            // card that is no longer checkable and has zero
                                            // completions is dropped.
                                            if (stampCard.isCheckable()) {
                                                return true;
                                            } else if (stampCard.getCompleteNumberOfTimes() > 0) {
                                                return true;
                                            }
                                            return false;
                                        })
                                        .toList().toBlocking().single();
                            }
                            if (mStampCards != null && mStampCards.size() > 0) {
                                //2枚以上所有していると選択ダイアログを最初に表示する。
                                if (2 <= mStampCards.size() && isFirstResume) {
                                    isFirstResume = false;
                                    showCardSelectDialog();
                                }
                                // A stored or passed-in id takes priority over the first card. If
                                // it matches none of the filtered cards, the first card is used.
                                if (!TextUtils.isEmpty(mSelectedStampCardId)) {
                                    for (StampCard s : mStampCards) {
                                        if (mSelectedStampCardId.equals(s.cardId)) {
                                            mCurrentStampCard = s;
                                            break;
                                        }
                                    }
                                }
                                // A matched stored or passed-in id is left as is. Only the
                                // first-card fallback is written back to preferences.
                                if (mCurrentStampCard == null) {
                                    mCurrentStampCard = mStampCards.get(0);
                                    if (mCurrentStampCard != null) {
                                        mSelectedStampCardId = mCurrentStampCard.cardId;
                                        SharedPreferencesUtil.setString("STAMP_CARD_CURRENT_SELECTED_ID", mSelectedStampCardId);
                                    }
                                }
                            }
                        } else {
                            //APIエラーを処理する。
                            MaBaasApiUtil.checkApiFailure(maBaasApiGetStampCardResult, StampCardActivity.this, null);
                        }

                        // 表示を更新する。
                        StampCardActivity.this.onRefreshStampCardData(true);

                        // findItem returns null if the menu has not been inflated yet. In that
                        // case the item's visibility is left unchanged.
                        Toolbar toolbar = findViewById(R.id.tool_bar);
                        MenuItem item = toolbar.getMenu().findItem(R.id.action_change_card);
                        if (item != null) {
                            // Changing cards only makes sense with at least two filtered cards,
                            // the same limit that onOptionsItemSelected checks.
                            if (mStampCards != null && 1 < mStampCards.size()) {
                                item.setVisible(true);
                            } else {
                                item.setVisible(false);
                            }
                        }
                    }
                }, retrofitError -> {
                    // Logs and passes the error through unchanged, so the observer's onError
                    // receives it.
                    LogUtil.d("handleError");
                    return retrofitError;
                });
    }

    /**
     * Hides both content layouts and shows the spinner. onRefreshStampCardData hides the spinner
     * again on every path.
     */
    private void showProgress() {

        //各レイアウトを非表示にする。
        mActivityStampCardBinding.content.noStampCardsLayout.setVisibility(View.GONE);
        mActivityStampCardBinding.content.stampCardExistsLayout.setVisibility(View.GONE);

        //読み込み中レイアウトを表示する。
        mActivityStampCardBinding.content.loadingProgressLayout.setVisibility(View.VISIBLE);

    }

    /**
     * True when either fine or coarse location is granted. checkSelfPermission is the platform
     * check available from API 23.
     */
    private boolean hasLocationPermission() {
        int las = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int lac = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        return (las == PackageManager.PERMISSION_GRANTED || lac == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Cancels the pending fetch so its callbacks no longer update the screen, stops any exchange
     * in progress and empties the prize and stamp containers. onResume refetches and rebuilds all
     * of them.
     */
    @Override
    protected void onPause() {
        super.onPause();

        //バックグラウンドに遷移した場合はAPIレスポンスを受信しない。よって、処理をキャンセルしておく。
        if (mGetStampCardApiSubscription != null) {
            mGetStampCardApiSubscription.unsubscribe();
        }

        //特典交換処理を停止する。
        if (mPrizeExchanger != null) {
            mPrizeExchanger.stop();
        }

        //特典レイアウトを開放しておく。
        mActivityStampCardBinding.content.prizesBaseLayout.removeAllViewsInLayout();
        mActivityStampCardBinding.content.stampImagesTableLayout.removeAllViewsInLayout();

    }

    /**
     * Redraws the content from mCurrentStampCard, with isScroll used as the animate flag of
     * setExpanded. Both tables are emptied first because the stamp cells and prize rows are
     * appended, so skipping this would stack duplicates on each refresh.
     */
    private void onRefreshStampCardData(boolean isScroll) {

        //特典テーブルを空にする。
        mActivityStampCardBinding.content.prizesBaseLayout.removeAllViewsInLayout();
        //スタンプ画像テーブルを空にする。
        mActivityStampCardBinding.content.stampImagesTableLayout.removeAllViewsInLayout();
        //読み込み中レイアウトを非表示にする。
        mActivityStampCardBinding.content.loadingProgressLayout.setVisibility(View.GONE);

        // No card: collapse the header, hide the card layout and both check-in controls, and show
        // the empty layout.
        if (mCurrentStampCard == null) {

            //スタンプカード未所持時のレイアウトを表示して、各レイアウトを非表示にする。
            mActivityStampCardBinding.appBar.setExpanded(false, isScroll);
            mActivityStampCardBinding.content.stampCardExistsLayout.setVisibility(View.GONE);
            StampUtil.setFabVisibility(mActivityStampCardBinding.fab, false);
            mActivityStampCardBinding.content.squareCheckInButton.setVisibility(View.GONE);
            mActivityStampCardBinding.content.squareCheckInButton.setVisibility(View.GONE);
            mActivityStampCardBinding.content.noStampCardsLayout.setVisibility(View.VISIBLE);

            return;

        }

        // From here on a card is present, so the header expands and the card layout replaces the
        // empty one.
        mActivityStampCardBinding.appBar.setExpanded(true, isScroll);

        //スタンプカード所持時のレイアウトを表示して、各必要なレイアウトを表示する。
        mActivityStampCardBinding.content.stampCardExistsLayout.setVisibility(View.VISIBLE);
        mActivityStampCardBinding.fab.show();
        mActivityStampCardBinding.content.squareCheckInButton.setVisibility(View.VISIBLE);

        mActivityStampCardBinding.content.noStampCardsLayout.setVisibility(View.GONE);
        mActivityStampCardBinding.content.stampCardExistsLayout.setVisibility(View.VISIBLE);

        //とりあえず2つは表示しておく
        StampUtil.setFabVisibility(mActivityStampCardBinding.fab, true);
        mActivityStampCardBinding.content.squareCheckInButton.setVisibility(View.VISIBLE);

        mActivityStampCardBinding.content.noStampCardsLayout.setVisibility(View.GONE);

        // Sets the final state of the check-in controls. Only checkable cards show them, so
        // completed-only cards kept by the filter show no buttons.
        if (mCurrentStampCard.isCheckable()) {
            StampUtil.setFabVisibility(mActivityStampCardBinding.fab, true);
            mActivityStampCardBinding.content.squareCheckInButton.setVisibility(View.VISIBLE);
        } else {
            StampUtil.setFabVisibility(mActivityStampCardBinding.fab, false);
            mActivityStampCardBinding.content.squareCheckInButton.setVisibility(View.GONE);
        }

        //スタンプ数に対応するグリッドパターンがある場合はグリッド、ない場合はプログレスバーで表示する。
        if (null != GridUtil.getGridPattern(mCurrentStampCard.stampCount)) {
            //グリッド表示を表示してプログレスバーを非表示にする。
            mActivityStampCardBinding.content.stampProgressBarLayout.setVisibility(View.GONE);
            mActivityStampCardBinding.content.stampImagesTableLayout.setVisibility(View.VISIBLE);
        } else {
            //プログレスバーを表示してグリッドを非表示にする。
            mActivityStampCardBinding.content.stampProgressBarLayout.setVisibility(View.VISIBLE);
            mActivityStampCardBinding.content.stampImagesTableLayout.setVisibility(View.GONE);
        }

        //スタンプカード所持時のレイアウトを配置する。
        mActivityStampCardBinding.content.stampCardOverviewHeader.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        mActivityStampCardBinding.content.stampCardOverviewHeader.setText(getStr("stamp_card_overview_header"));

        mActivityStampCardBinding.content.currentNumberOfStampCardValue.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        // Current and maximum labels use this round's count, and the remaining count comes from
        // getRemainStampCountOfThisTime. The bar takes stampCount as its max, so 3 stamps out of
        // 10 fill 30%.
        mActivityStampCardBinding.content.currentNumberOfStampCardValue.setText(StampUtil.toPointString(
                mCurrentStampCard.getCheckedInStampCountOfThisTime(), this));
        mActivityStampCardBinding.content.maxNumberOfStampCardValue.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        mActivityStampCardBinding.content.maxNumberOfStampCardValue.setText("/ " + StampUtil.toPointString(mCurrentStampCard.stampCount, this) + " (" + getStr("remaining")
                + StampUtil.toPointString(mCurrentStampCard.getRemainStampCountOfThisTime(), this) + ")");
        mActivityStampCardBinding.content.stampCardProgressBar.setMax(mCurrentStampCard.stampCount);
        mActivityStampCardBinding.content.stampCardProgressBar.setProgress(mCurrentStampCard.getCheckedInStampCountOfThisTime());

        mActivityStampCardBinding.content.stampCardProgresssBarMinLabel.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        mActivityStampCardBinding.content.stampCardProgresssBarMinLabel.setText(StampUtil.toPointString(0, this));
        mActivityStampCardBinding.content.stampCardProgresssBarMaxLabel.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        mActivityStampCardBinding.content.stampCardProgresssBarMaxLabel.setText(StampUtil.toPointString(mCurrentStampCard.stampCount, this));

        // The completed-count line shows only for cards where isExchangable is true.
        if (mCurrentStampCard.isExchangable()) {
            mActivityStampCardBinding.content.stampCardCompletedCount.setVisibility(View.VISIBLE);
            mActivityStampCardBinding.content.stampCardCompletedCount.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
            mActivityStampCardBinding.content.stampCardCompletedCount.setText(StampUtil.toPresentationAlreadyCompletedCount(
                    mCurrentStampCard.getCompleteNumberOfTimes(), getStr("stamp_card_name"), this));
        } else {
            mActivityStampCardBinding.content.stampCardCompletedCount.setVisibility(View.GONE);
        }
        mActivityStampCardBinding.content.stampCardExpireDate.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        mActivityStampCardBinding.content.stampCardExpireDate.setText(StampUtil.toPresentationCardExpireDate(mCurrentStampCard.exchangeLimitDate, this));
        mActivityStampCardBinding.content.stampCardCollectableTerm.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        mActivityStampCardBinding.content.stampCardCollectableTerm.setText(StampUtil.toPresentationStampCollectableTerm(
                mCurrentStampCard.cardStartDate, mCurrentStampCard.cardEndDate, this, false));

        // スタンプカードお知らせテキストの表示コントロール
        if (!TextUtils.isEmpty(mCurrentStampCard.noticeText)) {
            mActivityStampCardBinding.content.stampCardNotice.setVisibility(View.VISIBLE);
            mActivityStampCardBinding.content.stampCardNotice.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT_SUB));
            mActivityStampCardBinding.content.stampCardNotice.setText(mCurrentStampCard.noticeText);
        } else {
            mActivityStampCardBinding.content.stampCardNotice.setVisibility(View.GONE);
        }

        //スタンプテーブルレイアウトを作成する。
        prepareStampsGrid(mActivityStampCardBinding.content.stampImagesTableLayout, mCurrentStampCard);

        //達成時のお祝い画像の表示切替
        if (mCurrentStampCard.isJustCleared()) {
            if (null != GridUtil.getGridPattern(mCurrentStampCard.stampCount)) {
                mActivityStampCardBinding.content.congratulationImage2.setVisibility(View.GONE);
                mActivityStampCardBinding.content.congratulationImage.setVisibility(View.VISIBLE);
            } else {
                mActivityStampCardBinding.content.congratulationImage2.setVisibility(View.VISIBLE);
                mActivityStampCardBinding.content.congratulationImage.setVisibility(View.GONE);

            }
        } else {
            mActivityStampCardBinding.content.congratulationImage.setVisibility(View.GONE);
            mActivityStampCardBinding.content.congratulationImage2.setVisibility(View.GONE);
        }

        // A card without a header image URL gets the bundled header drawable.
        if (TextUtils.isEmpty(mCurrentStampCard.headerImage)) {
            Picasso.with(this).load(R.drawable.stamp_header_image).into(mActivityStampCardBinding.headerImage);
        } else {
            Picasso.with(this).load(mCurrentStampCard.headerImage).into(mActivityStampCardBinding.headerImage);
        }

        // スタンプカードの説明（CardDescription or CardDescriptionUrlがない場合は、説明ボタンが表示されない）
        if (TextUtils.isEmpty(mCurrentStampCard.cardDescription) && TextUtils.isEmpty(mCurrentStampCard.cardDescriptionUrl)) {
            mActivityStampCardBinding.content.stampExplainButton.setVisibility(View.GONE);
        } else {
            mActivityStampCardBinding.content.stampExplainButton.setVisibility(View.VISIBLE);
        }
        mActivityStampCardBinding.content.stampExplainButton.setText(getStr("see_description"));
        // The listener is set again on each refresh and reads mCurrentStampCard when tapped. With
        // no text the URL opens directly as web contents. Otherwise a dialog shows the text and
        // offers a detail button only when a URL also exists.
        mActivityStampCardBinding.content.stampExplainButton.setOnClickListener(view -> {
            GoogleAnalyticsUtil.send(getApplicationContext(), " TAPPED_STAMPCARD_DETAIL ", getStampCardIdForAnalytics());

            if (TextUtils.isEmpty(mCurrentStampCard.cardDescription)) {
                Logic logic = new Logic(this);
                HashMap<String, String> params = new HashMap<>();

                GoogleAnalyticsUtil.send(getApplicationContext(),
                                         "TAPPED_STAMPCARD_DESCRIPTION_URL", getStampCardIdForAnalytics());

                params.put("PARAM_KEY_OUTSIDE_URL", mCurrentStampCard.cardDescriptionUrl);
                logic.transWebContents(params);
            } else {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(mCurrentStampCard.cardDescription);
                dialog.setNeutralButton(getStr("button_close"), (dialog1, which) -> dialog1.dismiss());
                if (!TextUtils.isEmpty(mCurrentStampCard.cardDescriptionUrl)) {
                    dialog.setPositiveButton(getStr("see_detail"), (dialog12, which) -> {
                        GoogleAnalyticsUtil.send(getApplicationContext(),
                                                 "TAPPED_STAMPCARD_DESCRIPTION_URL",
                                                 getStampCardIdForAnalytics());

                        Logic logic = new Logic(this);
                        HashMap<String, String> params = new HashMap<>();
                        params.put("PARAM_KEY_OUTSIDE_URL", mCurrentStampCard.cardDescriptionUrl);
                        logic.transWebContents(params);
                    });
                }
                dialog.show();
            }
        });

        //特典がないときは、特典とその下の段組みを非表示に変える。
        if (null == mCurrentStampCard.prizeDataList || 0 == mCurrentStampCard.prizeDataList.size()) {
            mActivityStampCardBinding.content.prizesLayout.setVisibility(View.GONE);
            return;
        }
        mActivityStampCardBinding.content.prizesLayout.setVisibility(View.VISIBLE);

        mActivityStampCardBinding.content.prizesIndexText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT));
        // The header line uses the completion count and this round's remaining count.
        mActivityStampCardBinding.content.prizesIndexText.setText( StampUtil
                .toPrizeExchangeString( mCurrentStampCard.getCompleteNumberOfTimes(), mCurrentStampCard
                        .getRemainStampCountOfThisTime(), false, this ) );

        LinearLayout prizesBaseLayout = mActivityStampCardBinding.content.prizesBaseLayout;
        prizesBaseLayout.removeAllViews();
        // Rows are collected first and added below in the same order as prizeDataList.
        List<View> views = new ArrayList<>();

        //同じセルのレイアウトを配置していく。
        for (final PrizeData prizeData : mCurrentStampCard.prizeDataList) {
            // Because the parent is null, the row is not attached anywhere until it is added to
            // prizesBaseLayout after the loop.
            final RowdataPrizeBinding rowdataPrizeBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.rowdata_prize, null, true);

            //特典名を表示
            if (!TextUtils.isEmpty(prizeData.prizeTitle)) {
                rowdataPrizeBinding.prizeTitle.setVisibility(View.VISIBLE);
                rowdataPrizeBinding.prizeTitle.setText(prizeData.prizeTitle);
            } else {
                rowdataPrizeBinding.prizeTitle.setVisibility(View.GONE);
            }

            //特典本文を表示
            if (!TextUtils.isEmpty(prizeData.prizeText)) {
                rowdataPrizeBinding.prizeText.setVisibility(View.VISIBLE);
                rowdataPrizeBinding.prizeText.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
                rowdataPrizeBinding.prizeText.setText(prizeData.prizeText);
            } else {
                rowdataPrizeBinding.prizeText.setVisibility(View.GONE);
            }

            //特典クーポンの期限を表示
            if (!TextUtils.isEmpty(prizeData.prizeCloseDay)) {
                rowdataPrizeBinding.prizeCloseDate.setVisibility(View.VISIBLE);
                rowdataPrizeBinding.prizeCloseDate.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB));
                rowdataPrizeBinding.prizeCloseDate.setText(getStr("expiration_date_of_exchanged_coupon") + " " + MADateTimeUtil.convertToJSTPresentationDateTimeString(MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(prizeData.prizeCloseDay)));
            } else {
                rowdataPrizeBinding.prizeCloseDate.setVisibility(View.GONE);
            }

            //特典交換ボタンを配置する。
            rowdataPrizeBinding.prizeExchangeButton.setTag(prizeData);
            String buttonText;
            // Point prizes format acquisitionPoint into a string resource; other prizes use a
            // fixed label.
            if (prizeData.prizeType == PRIZE_TYPE_POINT) {
                buttonText = getString(R.string.stamp_prize_point_exchange_button_text, prizeData.acquisitionPoint);
            } else {
                buttonText = getStr("exchange_prize_button");
            }
            rowdataPrizeBinding.prizeExchangeButton.setText(buttonText);
            // A tap sends an analytics event and then asks for confirmation, using the same point
            // or non-point wording as the button.
            rowdataPrizeBinding.prizeExchangeButton.setOnClickListener(view -> {

                PrizeData curPrizeData = (PrizeData) view.getTag();

                //特典交換をしたことをGoogleAnalyticsへ送信する。
                GoogleAnalyticsUtil.send(
                        getApplicationContext(),
                        " TAPPED_STAMPCARD_EXCHANGE ",
                        curPrizeData.prizeId);

                String confirmMessage;
                if (prizeData.prizeType == PRIZE_TYPE_POINT) {
                    confirmMessage = getString(R.string.dialog_prize_point_exchange_message, prizeData.acquisitionPoint);
                } else {
                    confirmMessage = getStr("prize_exchange_confirm_message");
                }

                //交換の確認ダイアログを表示する。
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setMessage(confirmMessage).setPositiveButton(getStr("exchange_prize_button"), (dialog1, which) -> {
                            // Each confirmed exchange creates a new exchanger that replaces the
                            // previous one in mPrizeExchanger.
                            mPrizeExchanger = new PrizeExchanger(this, mCurrentStampCard.cardId, curPrizeData);
                            if (curPrizeData.prizeType == PRIZE_TYPE_POINT) {
                                // The extra event is sent only for point prizes, and only when the
                                // sfmc_endpoint string resource is non-empty.
                                if (!getString(R.string.sfmc_endpoint).isEmpty()) {
                                    // cardId, prizeId and acquisitionPoint must be decimal
                                    // strings. Long.parseLong throws NumberFormatException
                                    // otherwise, and the exchangePoint call below is then not
                                    // reached.
                                    SFMCUtil.INSTANCE.sendSfmcExchangePrize(
                                            this,
                                            Long.parseLong(mCurrentStampCard.cardId),
                                            2L,
                                            mCurrentStampCard.cardTitle,
                                            Long.parseLong(curPrizeData.prizeId),
                                            curPrizeData.prizeTitle,
                                            Long.parseLong(curPrizeData.acquisitionPoint));
                                }
                                // Point prizes go through exchangePoint; every other type goes
                                // through exchange.
                                mPrizeExchanger.exchangePoint();
                            } else {
                                mPrizeExchanger.exchange();
                            }
                            dialog1.dismiss();
                        }
                ).setNegativeButton(getStr("button_close"), (dialog12, which) -> dialog12.dismiss())
                        .setCancelable(true)
                        .setOnCancelListener(DialogInterface::dismiss);
                dialog.create().show();
            });

            //クーポン画像を配置する。
            if (TextUtils.isEmpty(prizeData.prizeImage)) {
                rowdataPrizeBinding.imageLoadProgress.setVisibility(View.GONE);
                Picasso.with(this)
                        .load(R.drawable.no_image)
                        .into(rowdataPrizeBinding.prizeImage);
            } else {
                Picasso.with(this)
                        .load(prizeData.prizeImage)
                        .error(R.drawable.no_image)
                        .into(rowdataPrizeBinding.prizeImage, new Callback() {
                            @Override
                            public void onSuccess() {
                                rowdataPrizeBinding.imageLoadProgress.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError() {
                                rowdataPrizeBinding.imageLoadProgress.setVisibility(View.GONE);
                            }
                        });
            }

            // Each row's root view is kept in views until the loop ends.
            views.add(rowdataPrizeBinding.getRoot());
        }

        //特典レイアウトに列挙した特典要素を追加する。
        for (View v : views) {
            prizesBaseLayout.addView(v);
        }

    }

    /**
     * Builds rowNum × colNum cells, tagging each with its index from 0, so the second loop can
     * find cells by findViewWithTag. If a pattern has more cells than stampCount, e.g. 12 cells
     * for 10 stamps, the extra cells are filled in below. Returns at once when the stamp count has
     * no pattern.
     */
    private void prepareStampsGrid(TableLayout layout, StampCard stampCard) {

        //グリッドにスタンプ画像を配置していく。
        GridPattern gridPattern = GridUtil.getGridPattern(stampCard.stampCount);

        LogUtil.d("GridPattern: stampCount:" + stampCard.stampCount);
        LogUtil.d("GridPattern: row:" + (gridPattern != null ? gridPattern.rowNum : "null"));
        LogUtil.d("GridPattern: col:" + (gridPattern != null ? gridPattern.colNum : "null"));

        if (gridPattern == null) {
            return;
        }

        // Stretching and shrinking all columns makes them share the table width.
        layout.setStretchAllColumns(true);
        layout.setShrinkAllColumns(true);

        int absoluteCellNo = 0;
        for (int r = 0; r < gridPattern.rowNum; r++) {

            TableRow row = new TableRow(this);

            for (int c = 0; c < gridPattern.colNum; c++) {

                //タグにセルの絶対位置番号を関連付ける。
                RelativeLayout cell = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.cell_stamp_image, null);
                // The tag is an Integer, so findViewWithTag(i) below matches it through equals.
                cell.setTag(absoluteCellNo);
                row.addView(cell);

                absoluteCellNo++;
            }
            layout.addView(row);
        }

        //セルの内容を設定する。
        int totalCellNum = gridPattern.rowNum * gridPattern.colNum;
        for (int i = 0; i < totalCellNum; i++) {

            RelativeLayout cell = (RelativeLayout) layout.findViewWithTag(i);
            ImageView stampImage = (ImageView) cell.findViewById(R.id.stamp_image);
            TextView stampLabel = (TextView) cell.findViewById(R.id.stamp_num);
            // Labels are 1-based, so cell 0 reads 1; Locale.US keeps plain ASCII digits.
            stampLabel.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT_SUB));

            //スタンプの番号を表示する。
            stampLabel.setText(String.format(Locale.US, "%d", (i + 1)));

            //スタンプ画像は達成した最終スタンプを除いて同様の処理を行う。
            if (i < stampCard.getCheckedInStampCountOfThisTime()) {
                // Cells below this round's count are stamped, and only index stampCount − 1 gets
                // the final image. With 10 stamps and 4 checked in, cells 0–3 get the stamped
                // image, 4–8 the unstamped one and cell 9 the unstamped final one. With all 10 in,
                // cell 9 gets the stamped final image.
                if (i == stampCard.stampCount - 1) {
                    //最終スタンプを達成する場合は、達成した最終スタンプを表示する。
                    stampLabel.setVisibility(View.VISIBLE);
                    // Each image uses the card's URL when set, or else the bundled drawable, with
                    // no_image as the load-error fallback.
                    if (!TextUtils.isEmpty(stampCard.afterFinalStampImage)) {
                        Picasso.with(this)
                                .load(stampCard.afterFinalStampImage)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    } else {
                        Picasso.with(this)
                                .load(R.drawable.final_after_stamp)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    }
                } else {
                    //通常通り、達成したスタンプ画像を表示する。
                    stampLabel.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(stampCard.afterStampImage)) {
                        Picasso.with(this)
                                .load(stampCard.afterStampImage)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    } else {
                        Picasso.with(this)
                                .load(R.drawable.after_stamp)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    }
                }
            } else if (i < stampCard.stampCount) {
                //まだ達成していないスタンプには、未達成時の画像を配置する。
                stampLabel.setVisibility(View.VISIBLE);
                // Cells from this round's count up to stampCount − 1 get unstamped images. Cells
                // at or past stampCount exist only when the pattern is larger than the card; they
                // are made INVISIBLE so they still hold their column space.
                if (i == stampCard.stampCount - 1) {
                    // 最終スタンプの場合
                    if (!TextUtils.isEmpty(stampCard.beforeFinalStampImage)) {
                        Picasso.with(this)
                                .load(stampCard.beforeFinalStampImage)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    } else {
                        Picasso.with(this)
                                .load(R.drawable.final_before_stamp)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    }
                } else {
                    // 最終スタンプ以外は
                    if (!TextUtils.isEmpty(stampCard.beforeStampImage)) {
                        Picasso.with(this)
                                .load(stampCard.beforeStampImage)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    } else {
                        Picasso.with(this)
                                .load(R.drawable.before_stamp)
                                .error(R.drawable.no_image)
                                .into(stampImage);
                    }
                }
            } else {
                //スタンプ数に満たないレイアウトの部分は、TableRowの列数の関係で発生するので非表示にする。
                stampImage.setVisibility(View.INVISIBLE);
            }

            //変更したスタンプ画像を画面反映する。
            stampImage.invalidate();

        }

        //TableLayoutを再描画する。
        layout.invalidate();
    }
}
