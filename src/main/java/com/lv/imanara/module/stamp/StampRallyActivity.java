/*
 * Shows one stamp rally and lets the user check in to it. Each resume or reload fetches the
 * rallies through MaBaasApiUtil and keeps only those in their term or already completed. It picks
 * the one whose cardId is stored in preferences, or else the first, and redraws the screen.
 * mStampRallies and mCurrentStampRally are the shared state: onRefreshStampRallyData draws from
 * the current rally, the options menu offers a rally switch when more than one is kept, and
 * checkIn acts on the current rally. The pending request's Subscription is cancelled on pause and
 * before each new fetch, so only one response is awaited at a time.
 */
package com.lv.imanara.module.stamp;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetStampRallyCardResult;
import com.lv.imanara.core.maapi.result.entity.StampRally;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.ActivityStampRallyBinding;
import jp.co.galrezo.tobupointapp.databinding.CellStampRallyImageBinding;

import rx.Observer;
import rx.Subscription;

/**
 * スタンプラリー画面表示アクティビティ
 * <p>
 * Shows one stamp rally from get_stamp_rally_card (the one whose id is stored under
 * STAMP_RALLY_CURRENT_SELECTED_ID, else the first): its check points as stamps, the remaining
 * count, the term and notice, and the check-in that adds a stamp.
 */
public class StampRallyActivity extends MAActivity {

    /**
     * Used as the analytics screen name, as the toolbar title when no rally is shown, and as the
     * card name in the completed-count text.
     */
    private static final String SCREEN_NAME = "スタンプラリー";

    /**
     * Holds the cardId last chosen in the selection dialog, so the next fetch selects the same
     * rally again.
     */
    private static final String KEY_SELECTED_ID = "STAMP_RALLY_CURRENT_SELECTED_ID";

    /**
     * This checkInType value selects the QR plus GPS check-in.
     */
    private static final String CHECK_IN_TYPE_QR_GPS = "1";

    /**
     * Stamps per row of the stamp table.
     */
    private static final int STAMPS_PER_ROW = 4;

    private ActivityStampRallyBinding mActivityStampRallyBinding;
    /**
     * Root of the included content layout; every findViewById lookup for the body views goes
     * through it.
     */
    private View mContent;

    /**
     * Null before the first successful fetch and after an error or a non-ok result; otherwise it
     * holds the filtered list, possibly empty.
     */
    private List<StampRally> mStampRallies;
    /**
     * The rally being drawn; null makes onRefreshStampRallyData show the no-rally layout and makes
     * checkIn do nothing.
     */
    private StampRally mCurrentStampRally;
    /**
     * Kept so a pending request can be cancelled in onPause and before the next request starts.
     */
    private Subscription mGetStampRallyApiSubscription;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {

        mActivityStampRallyBinding = DataBindingUtil.setContentView(this, R.layout.activity_stamp_rally);
        mContent = mActivityStampRallyBinding.content.getRoot();

        Toolbar toolbar = mActivityStampRallyBinding.toolBar;
        toolbar.setTitle(" ");
        setSupportActionBar(toolbar);

        //タブバー初期化
        addTabBar();

        mActivityStampRallyBinding.toolbarLayout.setCollapsedTitleTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
        mActivityStampRallyBinding.stampRallyCoordinator.setBackgroundColor(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));

        // チェックインボタン（FABと同じ動作）
        mActivityStampRallyBinding.fab.setOnClickListener(view -> checkIn());
        // The FAB and this button call the same checkIn. onRefreshStampRallyData shows or hides
        // both together.
        Button squareCheckInButton = mContent.findViewById(R.id.square_check_in_button);
        squareCheckInButton.setText(getStr("checkin_button"));
        squareCheckInButton.setOnClickListener(view -> checkIn());

        ((TextView) mContent.findViewById(R.id.no_stamp_rally_tips)).setText("新しいスタンプラリーをお待ちください");
        ((TextView) mContent.findViewById(R.id.no_stamp_rally_description)).setText("現在スタンプラリーはありません");

        // Starting with no rally draws the empty layout until the fetch started in onResume
        // returns.
        mStampRallies = null;
        mCurrentStampRally = null;
        onRefreshStampRallyData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_stamp_rally, menu);
        // The change-card item is visible only with two or more rallies. invalidateOptionsMenu
        // after each fetch reruns this check.
        menu.findItem(R.id.action_change_card).setVisible(mStampRallies != null && 1 < mStampRallies.size());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The size is checked again here, so the selection dialog never opens for a list of zero
        // or one.
        if (item.getItemId() == R.id.action_change_card && mStampRallies != null && 1 < mStampRallies.size()) {
            showRallySelectDialog();
        }
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The data is fetched again every time the screen returns to the foreground.
        execGetStampRallyCard();
    }

    @Override
    public void onReloadContents() {
        super.onReloadContents();
        execGetStampRallyCard();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling stops the observer from updating views after the screen is paused. The field
        // is null before the first fetch.
        if (mGetStampRallyApiSubscription != null) {
            mGetStampRallyApiSubscription.unsubscribe();
        }
    }

    /**
     * Location permission is needed for both kinds; "1" goes through Logic (QR plus GPS), any
     * other type is a GPS-only check-in.
     */
    private void checkIn() {
        if (mCurrentStampRally == null) {
            return;
        }
        GoogleAnalyticsUtil.send(getApplicationContext(), "TAPPED_STAMPRALLY_CHECKIN", mCurrentStampRally.cardId);
        // Check-in goes ahead if either fine or coarse location is granted. The GPS settings
        // dialog appears only when both are missing.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            DialogUtil.showGpsSettingDialog(this);
            return;
        }
        // The constant is placed first, so a null checkInType goes to the GPS-only branch instead
        // of throwing.
        if (CHECK_IN_TYPE_QR_GPS.equals(mCurrentStampRally.checkInType)) {
            new Logic(this).checkIn(new HashMap<>());
        } else {
            new ExplicitCheckInExecutor(this).startCheckInWithGps();
        }
    }

    private void showRallySelectDialog() {
        // The titles follow the order of mStampRallies, so the tapped index `which` selects the
        // same entry from the list.
        String[] titles = new String[mStampRallies.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = mStampRallies.get(i).cardTitle;
        }
        new AlertDialog.Builder(this)
                .setTitle("スタンプラリー一覧")
                .setItems(titles, (dialog, which) -> {
                    mCurrentStampRally = mStampRallies.get(which);
                    // Storing the id makes later fetches select this rally. The screen is redrawn
                    // at once from the cached list without a new request.
                    SharedPreferencesUtil.setString(KEY_SELECTED_ID, mCurrentStampRally.cardId);
                    onRefreshStampRallyData();
                })
                .setNeutralButton(getStr("button_close"), (dialog, which) -> dialog.dismiss())
                .create().show();
    }

    private void execGetStampRallyCard() {
        // Both content layouts are hidden behind the progress view. The progress view stays until
        // onNext or onError calls onRefreshStampRallyData, which hides it.
        mContent.findViewById(R.id.no_stamp_rally_layout).setVisibility(View.GONE);
        mContent.findViewById(R.id.stamp_rally_exists_layout).setVisibility(View.GONE);
        mContent.findViewById(R.id.loading_progress_layout).setVisibility(View.VISIBLE);

        if (mGetStampRallyApiSubscription != null) {
            mGetStampRallyApiSubscription.unsubscribe();
        }
        mGetStampRallyApiSubscription = MaBaasApiUtil.execGetStampRallyCard(getWindowId(), getUserAgent(),
                new Observer<MaBaasApiGetStampRallyCardResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(getClass().getPackage().getName(), "Error : " + e);
                        // Clearing both fields makes the redraw show the no-rally layout before
                        // the API failure is handled.
                        mStampRallies = null;
                        mCurrentStampRally = null;
                        onRefreshStampRallyData();
                        MaBaasApiUtil.checkApiFailure(null, StampRallyActivity.this, null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetStampRallyCardResult result) {
                        // Cleared first, so a null or non-ok result ends in the empty layout with
                        // the menu item hidden.
                        mStampRallies = null;
                        mCurrentStampRally = null;
                        if (result != null && "ok".equals(result.stat)) {
                            // Rallies in their term and completed ones are shown.
                            mStampRallies = new ArrayList<>();
                            if (result.stampRallyList != null) {
                                for (StampRally stampRally : result.stampRallyList) {
                                    // For example, of three rallies where one is past its term and
                                    // not completed, two are kept. A completed rally is kept even
                                    // after its term.
                                    if (stampRally.isCheckableTerm() || stampRally.isCompleted()) {
                                        mStampRallies.add(stampRally);
                                    }
                                }
                            }
                            String selectedId = SharedPreferencesUtil.getString(KEY_SELECTED_ID, null);
                            // The loop does not break, so if two rallies share the stored id, the
                            // later one becomes current.
                            for (StampRally stampRally : mStampRallies) {
                                if (TextUtils.equals(selectedId, stampRally.cardId)) {
                                    mCurrentStampRally = stampRally;
                                }
                            }
                            // A stored id that matches no kept rally falls back to the first
                            // entry. The stale id stays in preferences.
                            if (mCurrentStampRally == null && !mStampRallies.isEmpty()) {
                                mCurrentStampRally = mStampRallies.get(0);
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, StampRallyActivity.this, null);
                        }
                        onRefreshStampRallyData();
                        invalidateOptionsMenu();
                    }
                }, retrofitError -> retrofitError);
    }

    private void onRefreshStampRallyData() {
        // The stamp table is emptied on every call, so redrawing the same rally does not pile up
        // rows.
        mContent.findViewById(R.id.loading_progress_layout).setVisibility(View.GONE);
        LinearLayout stampTable = mContent.findViewById(R.id.stamp_rally_image);
        stampTable.removeAllViews();

        if (mCurrentStampRally == null) {
            // With no rally, the app bar collapses without animation and shows the screen name.
            mActivityStampRallyBinding.appBar.setExpanded(false, false);
            mActivityStampRallyBinding.toolbarLayout.setTitle(SCREEN_NAME);
            StampUtil.setFabVisibility(mActivityStampRallyBinding.fab, false);
            mContent.findViewById(R.id.stamp_rally_exists_layout).setVisibility(View.GONE);
            mContent.findViewById(R.id.no_stamp_rally_layout).setVisibility(View.VISIBLE);
            return;
        }
        // Copied to a local so the click listeners below keep this rally even if
        // mCurrentStampRally changes later.
        StampRally rally = mCurrentStampRally;
        mContent.findViewById(R.id.no_stamp_rally_layout).setVisibility(View.GONE);
        mContent.findViewById(R.id.stamp_rally_exists_layout).setVisibility(View.VISIBLE);
        mActivityStampRallyBinding.appBar.setExpanded(true, false);
        mActivityStampRallyBinding.toolbarLayout.setTitle(rally.cardTitle);

        // Completed rallies stay listed but lose both check-in buttons; a rally outside its term
        // loses them too.
        boolean checkable = rally.isCheckableTerm() && !rally.isCompleted();
        StampUtil.setFabVisibility(mActivityStampRallyBinding.fab, checkable);
        mContent.findViewById(R.id.square_check_in_button).setVisibility(checkable ? View.VISIBLE : View.GONE);

        // Clamped at zero. For example, 5 stamps with 2 checked in gives 3, and 5 with 7 gives 0.
        int remain = Math.max(rally.stampCount - rally.checkedInStampCount, 0);
        int textColor = CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT);
        setText(R.id.stamp_rally_overview_header, rally.cardTitle, textColor);
        // Passing 1 for a completed rally yields the exchange-ready text. Otherwise it reads, for
        // example, あと3か所で特典と交換できます, using the rally wording.
        setText(R.id.stamp_rally_remain_checkpoints, StampUtil.toPrizeExchangeString(rally.isCompleted() ? 1 : 0, remain, true, this), textColor);
        TextView completedCount = mContent.findViewById(R.id.stamp_rally_completed_count);
        if (rally.isCompleted()) {
            completedCount.setVisibility(View.VISIBLE);
            // The count shown is fixed at 1 for a completed rally.
            setText(R.id.stamp_rally_completed_count, StampUtil.toPresentationAlreadyCompletedCount(1, SCREEN_NAME, this),
                    CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT));
        } else {
            completedCount.setVisibility(View.GONE);
        }
        // Dates that do not parse are shown as given by StampUtil; null becomes an empty string.
        setText(R.id.stamp_rally_expire_date, StampUtil.toPresentationCardExpireDate(rally.exchangeLimitDate, this), textColor);
        setText(R.id.stamp_rally_collectable_term, StampUtil.toPresentationStampCollectableTerm(rally.cardStartDate, rally.cardEndDate, this, true), textColor);
        TextView notice = mContent.findViewById(R.id.stamp_rally_notice);
        notice.setVisibility(TextUtils.isEmpty(rally.noticeText) ? View.GONE : View.VISIBLE);
        notice.setText(rally.noticeText);

        // Unlike the stamp cells, a header URL that fails to load has no error drawable set.
        if (TextUtils.isEmpty(rally.headerImage)) {
            Picasso.with(this).load(R.drawable.stamp_header_image).into(mActivityStampRallyBinding.headerImage);
        } else {
            Picasso.with(this).load(rally.headerImage).into(mActivityStampRallyBinding.headerImage);
        }

        // 説明ボタン: the description in a dialog, or the description page when there is only a URL
        Button explainButton = mContent.findViewById(R.id.stamp_explain_button);
        explainButton.setText(getStr("see_description"));
        // The button is hidden only when both the description text and its URL are empty.
        explainButton.setVisibility(TextUtils.isEmpty(rally.cardDescription) && TextUtils.isEmpty(rally.cardDescriptionUrl) ? View.GONE : View.VISIBLE);
        explainButton.setOnClickListener(view -> {
            // With a URL but no text, the description page opens directly. Otherwise a dialog
            // shows the text and adds a detail button only when a URL exists.
            if (TextUtils.isEmpty(rally.cardDescription)) {
                openDescriptionUrl(rally);
                return;
            }
            AlertDialog.Builder dialog = new AlertDialog.Builder(this).setMessage(rally.cardDescription)
                    .setNeutralButton(getStr("button_close"), (d, which) -> d.dismiss());
            if (!TextUtils.isEmpty(rally.cardDescriptionUrl)) {
                dialog.setPositiveButton(getStr("see_detail"), (d, which) -> openDescriptionUrl(rally));
            }
            dialog.show();
        });

        prepareStampTable(stampTable, rally);
    }

    private void openDescriptionUrl(StampRally rally) {
        HashMap<String, String> params = new HashMap<>();
        // The URL is passed to Logic.transWebContents under the PARAM_KEY_OUTSIDE_URL key.
        params.put("PARAM_KEY_OUTSIDE_URL", rally.cardDescriptionUrl);
        new Logic(this).transWebContents(params);
    }

    private void setText(int id, String text, int color) {
        TextView textView = mContent.findViewById(id);
        textView.setTextColor(color);
        textView.setText(text);
    }

    /**
     * One cell per check point, STAMPS_PER_ROW to a row: checked-in ones show the after image,
     * the rest the before image.
     */
    private void prepareStampTable(LinearLayout table, StampRally rally) {
        // row is null only until i is 0, which always creates the first row, so addView never
        // receives null. A stampCount of 0 or less adds nothing.
        LinearLayout row = null;
        for (int i = 0; i < rally.stampCount; i++) {
            if (i % STAMPS_PER_ROW == 0) {
                row = new LinearLayout(this);
                // With weight sum 4 and each cell at width 0 and weight 1, cells in a short last
                // row keep a quarter width. For example, 6 stamps give rows of 4 and 2, and the
                // second row is half filled.
                row.setWeightSum(STAMPS_PER_ROW);
                table.addView(row);
            }
            CellStampRallyImageBinding cell = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.cell_stamp_rally_image, row, false);
            View cellView = cell.getRoot();
            cellView.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            ImageView stampImage = cellView.findViewById(R.id.stamp_image);
            TextView stampNum = cellView.findViewById(R.id.stamp_num);
            // Numbers start at 1. Locale.US keeps the digits ASCII.
            stampNum.setText(String.format(Locale.US, "%d", i + 1));
            // The first checkedInStampCount cells are stamped. For example, 3 of 6 gives after
            // images in cells 1 to 3 and before images in 4 to 6.
            boolean stamped = i < rally.checkedInStampCount;
            String url = stamped ? rally.afterStampImage : rally.beforeStampImage;
            // An empty URL uses the bundled before or after drawable; a URL that fails to load
            // shows the no-image drawable.
            if (TextUtils.isEmpty(url)) {
                Picasso.with(this).load(stamped ? R.drawable.after_stamp : R.drawable.before_stamp).into(stampImage);
            } else {
                Picasso.with(this).load(url).error(R.drawable.no_image).into(stampImage);
            }
            row.addView(cellView);
        }
    }
}
