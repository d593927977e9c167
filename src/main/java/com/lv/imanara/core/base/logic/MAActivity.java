/*
 * Base class for the app's screens: it sets up each screen, routes push and URL-scheme launches,
 * manages runtime permission requests and runs the version check. onCreate sets orientation and
 * window transitions and creates the permission and activity-result callback lists. When the
 * instance is OpeningActivity, it stores launch data on MAApplication; it then derives the window
 * id, builds the tab bar controller and calls the subclass hook onCreateCalled before setting up
 * the toolbar and starting helpers. onResume marks this as the application's current activity,
 * runs the version check and, on the first tab's base screen or CommonCouponActivity, chains the
 * location permission request into the notification prompt. Each permission's requests are queued,
 * and one result settles the whole queue; version-check outcomes lead to dialogs and to the
 * overridable hooks startSecondStageProcesses, startSecondStageProcessesAfterCustom and
 * getCommonResource.
 */
package com.lv.imanara.core.base.logic;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.text.format.DateFormat;
import android.transition.Explode;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.IfLiteral;
import com.lv.imanara.core.base.manager.LVWindowManager;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.FCMUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.PushPayload;
import com.lv.imanara.core.module.data.TabBarItemData;
import com.lv.imanara.issuereport.ReportExtensionsKt;
import com.lv.imanara.issuereport.ScreenshotEnableActivity;
import com.lv.imanara.module.basic.OpeningActivity;
import com.lv.imanara.module.basic.WebServiceActivity;
import com.lv.imanara.module.benefits.BenefitsListActivity;
import com.lv.imanara.module.codereader.CodeReader;
import com.lv.imanara.module.coupon.shop.MyCouponActivity;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.reciptocr.ReceiptOCRReader;
import com.lv.imanara.module.report.MAActivityReportExtensionsKt;
import com.lv.imanara.module.stamp.ExplicitCheckInExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

import jp.co.galrezo.ResponseCode;
import jp.co.galrezo.api.PointInfinityApiImpl;
import jp.co.galrezo.api.entity.QrMemberTokenResponse;
import jp.co.galrezo.filter.coupon.CommonCouponActivity;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.PointHistoryActivity;
import jp.co.galrezo.ui.TopActivity;
import jp.co.galrezo.ui.dialog.LoadingDialog;
import jp.co.galrezo.util.LoginUtil;
import jp.co.galrezo.util.Util;

import kotlin.Unit;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionUtils;
import permissions.dispatcher.RuntimePermissions;

@SuppressWarnings("OptionalUsedAsFieldOrParameterType")
@RuntimePermissions
abstract public class MAActivity extends AppCompatActivity implements IfLiteral, NavigationView.OnNavigationItemSelectedListener, BadgeUpdater.OnBadgeUpdatedListener, CurrentLocationSender.OnLocationFoundListener, CurrentPointFetcher.OnCurrentPointFetchedListener, ScreenshotEnableActivity {

    /**
     * Replaced on every performVersionUpCheck call, which cancels the previous checker first;
     * onPause also cancels it.
     */
    protected VersionChecker mVersionChecker;
    /**
     * Created only for the first tab's base screen, TopActivity or HomeActivity, and null on other
     * screens. It is started in onResume and stopped in onPause.
     */
    private BadgeUpdater mBadgeUpdater;
    /**
     * Created for the first tab's base screen and CommonCouponActivity. Whether it is non-null
     * decides if onResume asks for the location permission at all.
     */
    private CurrentLocationSender mCurrentLocationSender;
    /**
     * Recreated on every onResume of the first tab's base screen or CommonCouponActivity, and
     * again on every onLocationFound of the first tab's base screen.
     */
    private InductionAddFavorites mInductionAddFavorites;
    private CurrentPointFetcher mCurrentPointFetcher;

    // タブバー
    public TabBarController tabBarController;
    /**
     * Public so other code can set it; when it is set, onPause stops it.
     */
    public ExplicitCheckInExecutor mExplicitCheckInExecutor = null;

    /**
     * Falls back to the toolbar view when no parent was set, so the result can be null on a layout
     * without tool_bar.
     */
    public View getSnackBarParent() {
        return mSnackBarParent == null ? findViewById(R.id.tool_bar) : mSnackBarParent;
    }

    /**
     * Passing null restores the toolbar fallback in getSnackBarParent.
     */
    public void setSnackBarParent(@Nullable View snackBarParent) {
        mSnackBarParent = snackBarParent;
    }

    /**
     * Set to true once location is refused and never set back to false in this class. Once it is
     * true, onResume skips the permission request and turns isMyLocationEnabled off.
     */
    public boolean mLocationPermissionDenied = false;

    private View mSnackBarParent;

    /**
     * Kept so it can be dismissed before a new one is shown and when the screen pauses.
     */
    private AppCompatDialog mFloatingAdDialog;

    /**
     * Assigned in onCreate before any tab bar lookup; every tab check compares this id against
     * each item's base window id.
     */
    private String windowId = "";

    /**
     * One queue per permission. A queue holds every callback that waits on a pending request, and
     * the grant or denial handler notifies them all and then empties the queue.
     */
    private ArrayList<PermissionsCallback> mAccessFineLocationPermissionsCallBacks;
    private ArrayList<PermissionsCallback> mCameraPermissionsCallbacks;
    private ArrayList<PermissionsCallback> mWriteExternalStoragePermissionsCallbacks;
    private ArrayList<PermissionsCallback> mPostNotificationsPermissionsCallbacks;

    /**
     * Makes the notification prompt run at most once per activity instance.
     */
    private boolean shouldShowPostNotificationPermissionPrompt = true;

    /**
     * Replaced on each searchShopNearBy call while location is enabled.
     */
    private NearByShopFetcher mNearByShopFetcher;

    /**
     * Starts true and becomes false after a location denial. While it is false, searchShopNearBy
     * returns an empty result without searching.
     */
    private boolean isMyLocationEnabled = true;

    /**
     * MAActivityResulコールバック
     */
    private ArrayList<MAOnActivityResultCallback> mMaOnActivityResultCallbacks;

    // Push通知起動時に開封を送信する
    private OpenPushMessageSender openPushMessageSender;

    /**
     * onCreate内でサブクラスの初期化処理を行う
     *
     * @param state Bundle
     */
    abstract protected void onCreateCalled(Bundle state);

    /**
     * Hook for subclasses; the base version only logs.
     */
    public void onReloadContents() {
        LogUtil.d("MAActivity onReloadContents");
    }

    /**
     * The order matters: super.onCreate, orientation and window features first, then the window id
     * and tab bar controller, then onCreateCalled, and only then the steps that find views in the
     * subclass's layout.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onCreate(Bundle state) {

        LogUtil.d("MAActivity onCreate class：" + this.getClass());

        super.onCreate(state);

        // Attaches the issue-report helper used for debug screenshots, see takeScreenshot.
        MAActivityReportExtensionsKt.applyIssueReportFragmentForDebug(this);

        // OpeningActivity keeps its own orientation. Other screens are unlocked only when the
        // resource string is exactly "true", and portrait is forced for any other value.
        if (!(this instanceof OpeningActivity)) {
            if ("true".equals(getString(R.string.screen_orientation_unspecified))) {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
            } else {
                this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Window.requestFeature must come before content is set, so it runs ahead of
        // onCreateCalled, where subclasses may set their layout.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        getWindow().setExitTransition(new Explode());

        // Created before onCreateCalled so that subclass setup can already queue permission
        // requests and add result callbacks.
        mAccessFineLocationPermissionsCallBacks = new ArrayList<>();
        mCameraPermissionsCallbacks = new ArrayList<>();
        mWriteExternalStoragePermissionsCallbacks = new ArrayList<>();
        mPostNotificationsPermissionsCallbacks = new ArrayList<>();
        mMaOnActivityResultCallbacks = new ArrayList<>();

        // Only the launch screen inspects the starting intent; what it finds is stored on
        // MAApplication, and a later base screen consumes it in initCommandTranslate.
        if (this instanceof OpeningActivity) {
            // Push通知から起ち上げられたパターンを考慮。Boot後に処理を実施する

            // GCM or FCM からの起動を判断 //
            final Intent intent = getIntent();
            // If this bundle is present, the app was opened from a push notification, and the
            // notification permission flow starts right away.
            final Bundle extrasFromPush = intent.getBundleExtra("this_is_FCM_key");

            if (extrasFromPush != null) {
                // 初回時におけるNotifications権限の確認
                showPostNotificationPermissionPrompt();
            }

            // For a VIEW intent the scheme command is built as host, a colon, then the path with
            // every slash removed. For example, host "coupon" with path "/list/" gives
            // "coupon:list".
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                LogUtil.d("スキーマ起動");

                final Uri urlscheme = intent.getData();
                if (urlscheme != null) {
                    ((MAApplication) getApplicationContext()).setLaunchedByURLScheme(true);

                    final String host = urlscheme.getHost();
                    final String path = urlscheme.getPath().replace("/", "");
                    final String schemeCommand = host + ":" + path;
                    ((MAApplication) getApplicationContext()).setSchemeCommand(schemeCommand);

                    // Only the train-scheme launch opens a web page here; any other scheme's URI
                    // is kept as the boot URI for later handling.
                    if (urlscheme.getScheme().compareTo(getString(R.string.scheme_tobulineapp)) == 0) { // tobulineapp:// のURLスキーマ起動の場合 //

                        // URLスキーマのクエリをチェック
                        final Set<String> queryNames = urlscheme.getQueryParameterNames(); // クエリ名の一覧
                        // Both the "l" and "s" queries are required. Without either one, no page
                        // opens, but the scheme command stored above still stands.
                        if (queryNames.contains("l") && queryNames.contains("s")) {

                            // クエリ名 "l","s" があった場合
                            final String qu = urlscheme.getQueryParameter("l"); // クエリから路線CDの取り出し
                            final String st = urlscheme.getQueryParameter("s"); // クエリ "s" の取り出し

                            // Webのレスポンスを表示させるURLを生成する
                            String url = getString(R.string.scheme_tobulineapp_web_prefix) + qu + ".html?st=" + st + "&tc=" + DateFormat.format("yyyyMMddhhmmss", new Date());

                            (new Logic(this)).transTrainPostionWeb(getString(R.string.scheme_tobulineapp_web_title), url);
                        }
                    } else {
                        ((MAApplication) getApplicationContext()).setSchemeBootUri(urlscheme);
                    }
                }
            }
        }

        // Must come before the tab bar checks below, which all compare against this id.
        setWindowId(LVWindowManager.getWindowId(this.getClass()));
        ApiConnectManager.getInstance().initErrorHandler();

        // Built before onCreateCalled so that subclasses can call addTabBar, hideTabBar or
        // resumeTabBar during their own setup.
        tabBarController = new TabBarController(this);

        // The subclass sets up its screen here; lockDrawer and the toolbar steps that follow find
        // views by id and do nothing when those views are absent.
        onCreateCalled(state);

        lockDrawer();

        removeToolbarShadowIfNeeded();

        initToolbarUpButtonVisibility();

        // Only the first tab's base screen gets the logo, the badge updater, the location sender
        // and the one-shot attribute and favorite-shop senders.
        if (isTabBar1BaseActivity()) {
            // タブバー表示内のベースアクティビティの場合
            final Toolbar mTopNextBackToolbar = findViewById(R.id.tool_bar);

            // HomeActivity keeps its title; the other screens show the logo with an empty title.
            if (!(this instanceof HomeActivity)) {
                mTopNextBackToolbar.setLogo(R.drawable.toolbar_logo);
                mTopNextBackToolbar.setTitle("");
            }

            mBadgeUpdater = new BadgeUpdater(this);
            mBadgeUpdater.setOnBadgeUpdatedListener(this);

            // ユーザー位置情報送信
            mCurrentLocationSender = new CurrentLocationSender(this);
            mCurrentLocationSender.setOnLocationFoundListener(this);

            // ユーザ属性情報送信
            final MemberAttributeSender msender = new MemberAttributeSender(this);
            msender.start();

            // お気に入り店舗送信
            final FavoriteShopSender fsender = new FavoriteShopSender(this);
            fsender.start();

            // スキーマ起動もしくはPush通知起動でスキーマを通す
            final boolean isFCMBootFlag = ((MAApplication) getApplicationContext()).getPushPayload() != null;
            final boolean isLaunchedByURLScheme = ((MAApplication) getApplicationContext()).getSchemeCommand() != null;

            if (isFCMBootFlag || isLaunchedByURLScheme) {
                initCommandTranslate();
                return;
            }

        } else if (this instanceof TopActivity || this instanceof HomeActivity) {
            // 未ログインでも表示対象となるベースアクティビティ
            mBadgeUpdater = new BadgeUpdater(this);
            mBadgeUpdater.setOnBadgeUpdatedListener(this);
        }

        // CommonCouponActivity also gets a location sender, which makes it go through the location
        // permission flow in onResume.
        if ((this instanceof CommonCouponActivity)) {
            mCurrentLocationSender = new CurrentLocationSender(this);
            mCurrentLocationSender.setOnLocationFoundListener(this);
        }

        // Scan系プラグインへの対応
        CodeReader codeReader = new CodeReader();
        mMaOnActivityResultCallbacks.add(codeReader);

        // OCR系プラグインへの対応
        ReceiptOCRReader receiptReader = new ReceiptOCRReader();
        mMaOnActivityResultCallbacks.add(receiptReader);

        //画面の向きが回転する場合
        if ("true".equals(getString(R.string.screen_orientation_unspecified))) {
            toggleMemberShipCardOverlay();
        }
    }

    /**
     * A URL-scheme launch wins over a push payload when both are present. If neither is present,
     * command stays null and is still passed on. The four launch fields on MAApplication are
     * cleared before dispatching, so a later base screen does not handle the same launch again.
     */
    private void initCommandTranslate() {

        LogUtil.d("MAActivity initCommandTranslate");

        // Set to true on both the push and the URL-scheme paths.
        FCMUtil.isBootFromPush = true;
        final PushPayload payload = ((MAApplication) getApplicationContext()).getPushPayload();

        final boolean isLaunchedByURLScheme = ((MAApplication) getApplicationContext()).isLaunchedByURLScheme();

        String command = null;

        if (isLaunchedByURLScheme) {
            command = ((MAApplication) getApplicationContext()).getSchemeCommand();

            // GAイベントログの送信
            GoogleAnalyticsUtil.send(getApplicationContext(), "ACTION_BOOT_FROM_URL_SCHEME", command);

        } else if (payload != null) {
            command = payload.command;

            // GAイベントログの送信
            GoogleAnalyticsUtil.send(getApplicationContext(), "BOOT_FROM_PUSH_NOTIFICATION", command);

            // Reports that the push was opened, using its id, the member attribute code, the last
            // known location, this window id and the user agent; onPause stops it.
            openPushMessageSender = new OpenPushMessageSender(payload.pushId, payload.pushIdType, "1", MemberAttributeManager.getValue("attribute_manage_code"),
                    User.getInstance().getCurrentLocation(), getWindowId(), getUserAgent());
            openPushMessageSender.start();
        }

        ((MAApplication) getApplicationContext()).setSchemeBootUri(null);
        ((MAApplication) getApplicationContext()).setSchemeCommand(null);
        ((MAApplication) getApplicationContext()).setPushPayload(null);
        ((MAApplication) getApplicationContext()).setLaunchedByURLScheme(false);

        (new Logic(this)).gcmCommandTranslate(command, false, isLaunchedByURLScheme);
    }

    /**
     * タブバー1つ目のベースアクティビティかどうかの判断
     */
    private boolean isTabBar1BaseActivity() {

        final List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();

        if (tabBarItemDataList != null) {
            final TabBarItemData tab1Item = tabBarItemDataList.get(0);
            if (this.getWindowId().equals(tab1Item.getBaseWindowId())) {
                LogUtil.d("MAActivity isTabBar1BaseActivity true");
                return true;
            }
        }

        LogUtil.d("MAActivity isTabBar1BaseActivity false");
        return false;
    }

    /**
     * タブバー対象のベースアクティビティかどうかの判断
     */
    public boolean isIncludedInTabBar() {

        final List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        if (tabBarItemDataList != null) {
            for (TabBarItemData item : tabBarItemDataList) {
                if (this.getWindowId().equals(item.getBaseWindowId())) {
                    LogUtil.d("MAActivity isIncludedInTabBar true");
                    return true;
                }
            }
        }
        LogUtil.d("MAActivity isIncludedInTabBar false");
        return false;
    }

    /**
     * Returns -1 when no item matches. With duplicate matches, the loop keeps going and the last
     * match's order wins: if items with orders 2 and 4 both match, the result is 4.
     */
    public int getCurrentOrderOfTabBar() {
        int order = -1;
        final List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
        if (tabBarItemDataList != null) {
            for (TabBarItemData item : tabBarItemDataList) {
                if (this.getWindowId().equals(item.getBaseWindowId())) {
                    order = item.getOrder();
                }
            }
        }
        LogUtil.d("MAActivity getCurrentOrderOfTabBar: " + order);
        return order;
    }

    /**
     * Called by BadgeUpdater; refreshes every tab badge, not only this screen's.
     */
    @Override
    public void onBadgeUpdated() {
        LogUtil.d("MAActivity onBadgeUpdated");

        if (tabBarController != null) {
            tabBarController.refreshAllTabBarBadge();
        }
    }

    /**
     * Locking it closed stops the drawer from opening by swipe; onNavigationItemSelected and
     * onBackPressed can still close it.
     */
    private void lockDrawer() {
        final DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        }
    }

    public String getStr(final String key) {
        return LiteralManager.getInstance().getStr(key);
    }

    public String getWindowId() {
        return windowId;
    }

    protected void setWindowId(final String windowId) {
        this.windowId = windowId;
    }

    public String getUserAgent() {
        return CoreUtil.getUserAgent(this);
    }

    /**
     * Back is swallowed while in landscape. In portrait the screen finishes and the event is still
     * passed to super.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {

        switch (keycode) {
            case KeyEvent.KEYCODE_BACK: //戻るボタン

                if (Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
                    Toast.makeText(this, "端末を縦画面に戻してください", Toast.LENGTH_SHORT).show();
                    return true;
                } else {
                    finish();
                }

                break;
        }
        return super.onKeyDown(keycode, e);
    }

    /**
     * タブバー表示処理
     */
    protected void addTabBar() {
        // tabBarController is assigned in onCreate before onCreateCalled, so the null check only
        // covers calls made before that point.
        if (tabBarController != null) {
            tabBarController.addTabBar();
        }
    }

    /**
     * タブバー非表示処理
     */
    protected void hideTabBar() {
        if (tabBarController != null) {
            tabBarController.hideTabBar();
        }
    }

    /**
     * タブバー再起動（表示）処理
     */
    protected void resumeTabBar() {
        if (tabBarController != null) {
            tabBarController.resumeTabBar();
        }
    }

    /**
     * Colors come from the module settings, not from the theme.
     */
    protected void setToolbarTitleTextColor() {
        final Toolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setTitleTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT));
            toolbar.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND));
        }
    }

    /**
     * For screens other than those listed in isNeedRemoveToolbarShadow, this swaps the toolbar
     * background and turns off the app bar's elevation animation, which removes the shadow.
     */
    private void removeToolbarShadowIfNeeded() {
        if (!isNeedRemoveToolbarShadow()) return;

        final Toolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar != null) {
            toolbar.setBackgroundResource(R.drawable.bg_toolbar);
        }

        AppBarLayout appBarLayout = findViewById(R.id.app_bar);
        if (appBarLayout != null) {
            appBarLayout.setStateListAnimator(AnimatorInflater.loadStateListAnimator(this, R.animator.appbar_elevation_off));
        }
    }

    /**
     * The choice follows isIncludedInTabBar, so it depends on the window id set earlier in
     * onCreate.
     */
    private void initToolbarUpButtonVisibility() {
        // タブバー対象の画面には戻るボタンを表示しない

        if (isIncludedInTabBar()) {
            enableToolbarUpButton(false);
        } else {
            enableToolbarUpButton(true);
        }
    }

    /**
     * The listed screens keep the default toolbar shadow.
     */
    private boolean isNeedRemoveToolbarShadow() {
        return !(this instanceof PointHistoryActivity)
                && !(this instanceof BenefitsListActivity)
                && !(this instanceof MyCouponActivity)
                && !(this instanceof CalendarActivity)
                && !(this instanceof CommonCouponActivity)
                && !(this instanceof WebServiceActivity);
    }

    /**
     * The back icon finishes the activity. Passing false only removes the icon and leaves any
     * earlier click listener in place.
     */
    protected void enableToolbarUpButton(final boolean enable) {
        final Toolbar toolbar = findViewById(R.id.tool_bar);
        if (toolbar == null) return;

        if (enable) {
            toolbar.setNavigationIcon(R.drawable.ic_header_back);
            toolbar.setNavigationOnClickListener(view -> finish());
        } else {
            toolbar.setNavigationIcon(null);
        }
    }

    /**
     * Checks fine location again itself. If it is not held, location is marked as denied, the
     * denial handler runs, and when the location service is off the queued callbacks get onDenied
     * here. Otherwise every queued callback, including the one passed in, gets onPermitted and the
     * queue is emptied.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    synchronized void onNeedsAccessFineLocation(final PermissionsCallback callback) {
        if (!PermissionUtils.hasSelfPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Location permission has not been granted yet, request it.
            LogUtil.d(getClass().getSimpleName(), "onNeedsAccessFineLocation ACCESS_FINE_LOCATION PERMISSION_DENIED(PermissionDispatcher)");

            // 位置情報権限拒否状態を記録
            mLocationPermissionDenied = true;

            // 拒否された場合の処理
            onDeniedAccessFineLocation();

            LocationManager locationManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
            boolean isLocationEnabled = locationManager != null && locationManager.isLocationEnabled();

            // This can follow onDeniedAccessFineLocation's own call to onLocationPermissionDenied.
            // The second call finds the queue already empty, so no callback is notified twice.
            if (!isLocationEnabled) {
                // Locationサービス設定が切なので、OSからのコールバックが発生しないので、ここで処理してあげる
                onLocationPermissionDenied();
            }
        } else {

            // アクセス権限があるので、処理
            if (mAccessFineLocationPermissionsCallBacks != null) {
                for (PermissionsCallback permissionsCallback : mAccessFineLocationPermissionsCallBacks) {
                    LogUtil.d("PermissionsCallback onPermitted");
                    permissionsCallback.onPermitted();
                }
                mAccessFineLocationPermissionsCallBacks.clear();
            }
        }
    }

    /**
     * Not queued: the given callback is told directly.
     */
    @NeedsPermission(Manifest.permission.RECORD_AUDIO)
    void onNeedsRecordAudio(final PermissionsCallback callback) {
        if (callback != null) {
            callback.onPermitted();
        }
    }

    /**
     * Notifies every waiting camera callback once, then empties the queue so the next request asks
     * the dispatcher again.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    synchronized void onNeedsCamera(final PermissionsCallback callback) {
        if (mCameraPermissionsCallbacks != null) {
            for (PermissionsCallback permissionsCallback : mCameraPermissionsCallbacks) {
                LogUtil.d("PermissionsCallback onPermitted");
                permissionsCallback.onPermitted();
            }
            mCameraPermissionsCallbacks.clear();
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onNeedsWriteExternalStorage(final PermissionsCallback callback) {
        if (mWriteExternalStoragePermissionsCallbacks != null) {
            for (PermissionsCallback permissionsCallback : mWriteExternalStoragePermissionsCallbacks) {
                LogUtil.d("PermissionsCallback onPermitted");
                permissionsCallback.onPermitted();
            }
            mWriteExternalStoragePermissionsCallbacks.clear();
        }
    }

    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    void onNeedsPostNotifications(final PermissionsCallback callback) {
        if(mPostNotificationsPermissionsCallbacks != null) {
            for (PermissionsCallback permissionsCallback: mPostNotificationsPermissionsCallbacks) {
                LogUtil.d("PermissionsCallback onPermitted");
                permissionsCallback.onPermitted();
            }
            mPostNotificationsPermissionsCallbacks.clear();
        }
    }

    /**
     * The settings hint shows when a rationale applies to either fine or coarse location. Queued
     * callbacks are failed only when neither of the two permissions is held.
     */
    void onDeniedAccessFineLocation() {
        LogUtil.d("onDeniedAccessFineLocation called");
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_COARSE_LOCATION)
        ) {
            MAToast.makeText(this, "現在、位置情報取得の許可はオフになっています。現在位置情報を利用するには設定画面から位置情報取得の許可をオンにしてください。", Toast.LENGTH_LONG).toMultipleLineSnackbar().show();
        }

        if (!hasLocationPermission()) {
            onLocationPermissionDenied();
        }
    }

    /**
     * True when either fine or coarse location is granted.
     */
    private boolean hasLocationPermission() {

        boolean result = true;

        int fine = checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION);
        int coarse = checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION);
        if ((fine == PackageManager.PERMISSION_GRANTED) || (coarse == PackageManager.PERMISSION_GRANTED)) {
            result = true;
        } else {
            result = false;
        }

        return result;
    }

    /**
     * Waiting screens are always released through onDenied. The queue is emptied so the next
     * request starts a new permission check.
     */
    void onLocationPermissionDenied() {
        LogUtil.d("onLocationPermissionDenied called");
        mLocationPermissionDenied = true;

        // 拒否されても画面待機を抜けるため、各CallbackのonDeniedを呼ぶ
        if (mAccessFineLocationPermissionsCallBacks != null) {
            for (PermissionsCallback callback : mAccessFineLocationPermissionsCallBacks) {
                callback.onDenied();
            }
            mAccessFineLocationPermissionsCallBacks.clear();
        }
    }

    /**
     * The message depends on whether a rationale should be shown: without one, the user is sent to
     * the settings screen.
     */
    void onDeniedRecordAudio() {
        if (PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
            MAToast.makeText(this, "チェックインするにはマイクの許可が必要です。", Toast.LENGTH_LONG).show();
        } else {
            MAToast.makeText(this, "現在、マイクの許可はオフになっています。チェックインするには設定画面からマイクを許可してください。", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Waiting callbacks are failed first. The settings hint appears only when no rationale
     * applies, which means the system will not ask again.
     */
    void onDeniedCamera() {
        LogUtil.d("OnPermissionDenied called");
        if (mCameraPermissionsCallbacks != null) {
            for (PermissionsCallback callback : mCameraPermissionsCallbacks) {
                callback.onDenied();
            }
            mCameraPermissionsCallbacks.clear();
        }

        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
            MAToast.makeText(this, "現在、カメラの許可はオフになっています。カメラを利用するには設定画面からカメラの許可をオンにしてください。", Toast.LENGTH_LONG).show();
        }
    }

    void onDeniedWriteExternalStorage() {
        LogUtil.d("OnPermissionDenied called");
        if (mWriteExternalStoragePermissionsCallbacks != null) {
            for (PermissionsCallback callback : mWriteExternalStoragePermissionsCallbacks) {
                callback.onDenied();
            }
            mWriteExternalStoragePermissionsCallbacks.clear();
        }

        if (!PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            MAToast.makeText(this, "現在、ストレージ、もしくは、ファイルとメディアの許可はオフになっています。データを保存するには、設定画面から許可をオンにしてください。", Toast.LENGTH_LONG).show();
        }
    }

    void onDeniedPostNotifications() {
        LogUtil.d("OnPermissionDenied called");
        if(mPostNotificationsPermissionsCallbacks != null) {
            for(PermissionsCallback callback: mPostNotificationsPermissionsCallbacks) {
                callback.onDenied();
            }
            mPostNotificationsPermissionsCallbacks.clear();
        }

        if(!PermissionUtils.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
            MAToast.makeText(this, "現在、通知の許可はオフになっています。通知を受信するには、設定画面から許可をオンにしてください。", Toast.LENGTH_LONG).toMultipleLineSnackbar().show();
        }
    }

    /**
     * Queues the callback, and only the first one in an empty queue starts a dispatcher request;
     * size below 2 means the queue was empty before this add. For example, if two components ask
     * before the result arrives, the second one only waits, and then both get the same outcome.
     */
    public synchronized void requestAccessFineLocationPermissionWithCheck(final PermissionsCallback callback) {
        mAccessFineLocationPermissionsCallBacks.add(callback);
        if (mAccessFineLocationPermissionsCallBacks.size() < 2) {
            // 権限を持っていない場合にダイアログを表示する
            MAActivityPermissionsDispatcher.onNeedsAccessFineLocationWithPermissionCheck(this, callback);
        }
    }

    /**
     * Not queued, so each call starts its own dispatcher check.
     */
    void requestRecordAudioPermissionWithCheck(final PermissionsCallback callback) {
        MAActivityPermissionsDispatcher.onNeedsRecordAudioWithPermissionCheck(this, callback);
    }

    /**
     * Same queuing rule as the location request: only the first waiting callback triggers a
     * request.
     */
    synchronized void requestCameraPermissionWithCheck(final PermissionsCallback callback) {
        mCameraPermissionsCallbacks.add(callback);
        if (mCameraPermissionsCallbacks.size() < 2) {
            // 権限を持っていない場合にダイアログを表示する
            MAActivityPermissionsDispatcher.onNeedsCameraWithPermissionCheck(this, callback);
        }
    }

    public synchronized void requestWriteExternalStoragePermissionWithCheck(final PermissionsCallback callback) {
        mWriteExternalStoragePermissionsCallbacks.add(callback);
        if (mWriteExternalStoragePermissionsCallbacks.size() < 2) {
            // 権限を持っていない場合にダイアログを表示する
            MAActivityPermissionsDispatcher.onNeedsWriteExternalStorageWithPermissionCheck(this, callback);
        }
    }

    /**
     * Same queuing rule as the other permissions, applied to the notification permission.
     */
    synchronized void requestPostNotifications(final PermissionsCallback callback) {
        mPostNotificationsPermissionsCallbacks.add(callback);
        if(mPostNotificationsPermissionsCallbacks.size() < 2) {
            MAActivityPermissionsDispatcher.onNeedsPostNotificationsWithPermissionCheck(this, callback);
        }
    }

    /**
     * On API 33 and above it is reached through initFCMUtilWithPermissionCheck, so messaging setup
     * waits for the notification permission.
     */
    @NeedsPermission(Manifest.permission.POST_NOTIFICATIONS)
    public void initFCMUtil() {
        FCMUtil.initFCMMessage(this);
    }

    /**
     * An empty result array is not passed on to the dispatcher.
     */
    @Override
    @SuppressLint("NeedOnRequestPermissionsResult")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        if (grantResults.length >= 1) {
            MAActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        }
    }

    /**
     * Registers this activity as current on MAApplication; clearReferences undoes that in onPause
     * and onDestroy.
     */
    @Override
    protected void onResume() {

        LogUtil.d("MAActivity onResume class：" + this.getClass());
        super.onResume();

        ((MAApplication) getApplicationContext()).setCurrentActivity(this);

        // Every screen except the launch screen checks the version on each resume, and an optional
        // update does not show a dialog.
        if (!(this instanceof OpeningActivity)) {
            LogUtil.d("MAActivity onResume: Calling performVersionUpCheck()");
            performVersionUpCheck(false);
        }

        if (mBadgeUpdater != null) {
            mBadgeUpdater.start();
        }

        if (tabBarController != null) {
            tabBarController.refreshAllTabBarBadge();

            // Gives focus to every tab item whose base window id matches this screen.
            if (isIncludedInTabBar()) {
                final List<TabBarItemData> tabBarItemDataList = ModuleSettingManager.getInstance().getTabBarItemDataList();
                for (TabBarItemData item : tabBarItemDataList) {
                    if (this.getWindowId().equals(item.getBaseWindowId())) {
                        tabBarController.setFocus(item);
                    }
                }
            }
        }

        if (mCurrentPointFetcher != null) {
            mCurrentPointFetcher.start();
        }

        // タブバー1つ目のベースアクティビティとCommonCouponActivityで実行
        if (this.isTabBar1BaseActivity() || (this instanceof CommonCouponActivity)) {

            LogUtil.d("MAActivity onResume isTabBar1BaseActivity");
            // Rebuilt on each resume, so dialog state from before a pause is not carried over.
            mInductionAddFavorites = new InductionAddFavorites(this);

            // The notification prompt runs only after the location request has been settled, so
            // the two system prompts do not overlap.
            if (mCurrentLocationSender != null) {
                if (!mLocationPermissionDenied) {
                    // 位置情報が許可されていれば表示する
                    requestAccessFineLocationPermissionWithCheck(
                            new PermissionsCallback() {
                                @Override
                                public void onPermitted() {
                                    isMyLocationEnabled = true;
                                    LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                    boolean isLocationEnabled = locationManager != null && locationManager.isLocationEnabled();
                                    // 端末のLocationサービス設定が有効かどうかを確認する
                                    if (isLocationEnabled) {
                                        if (mCurrentLocationSender != null) {
                                            mCurrentLocationSender.start();
                                        }
                                    // 端末のLocationサービス設定が無効の場合
                                    } else {
                                        if (mInductionAddFavorites != null) {
                                            mInductionAddFavorites.showInductionAddFavoritesDialog(null);
                                        }
                                    }
                                    MAActivity.this.showPostNotificationPermissionPrompt();
                                }

                                @Override
                                public void onDenied() {
                                    isMyLocationEnabled = false;

                                    // Only the first tab's base screen shows the favorites dialog
                                    // here; CommonCouponActivity does not.
                                    if (isTabBar1BaseActivity() && mInductionAddFavorites != null) {
                                        mInductionAddFavorites.showInductionAddFavoritesDialog(null);
                                    }

                                    MAActivity.this.showPostNotificationPermissionPrompt();
                                }
                            }
                    );
                } else {
                    // A location denial from earlier skips both the request and the notification
                    // prompt on this resume.
                    isMyLocationEnabled = false;
                }
            } else {

                // 位置情報を取得できない場合でもお気に入り誘導の可能性があれば表示する
                if (!mInductionAddFavorites.shouldShowInductionAddFavoritesDialog()) {
                    isMyLocationEnabled = false;
                    showFloatingDialog();
                    showPostNotificationPermissionPrompt();
                }
            }
        }
    }

    /**
     * On API 33 and above the notification permission is requested before messaging is set up; on
     * older versions it is set up directly. Either way, the flag makes this run once per instance.
     */
    private void showPostNotificationPermissionPrompt() {
        if (shouldShowPostNotificationPermissionPrompt) {
            if (Build.VERSION.SDK_INT >= 33) {
                MAActivityPermissionsDispatcher.initFCMUtilWithPermissionCheck(MAActivity.this);
            } else {
                FCMUtil.initFCMMessage(MAActivity.this);
            }
            shouldShowPostNotificationPermissionPrompt = false;
        }
    }

    /**
     * Dismisses any previous ad dialog before showing the next. The returned dialog may be null
     * when no ad is shown.
     */
    public void showFloatingDialog() {
        if (mFloatingAdDialog != null) {
            mFloatingAdDialog.dismiss();
        }

        mFloatingAdDialog = FloatingAdvertisement.showFloatingAdvertisementIfNeeded(this);
    }

    @Override
    protected void onPause() {

        super.onPause();
        // The current-activity reference is released first, so a screen that resumes next is not
        // unset afterwards.
        clearReferences();

        LogUtil.d("MAActivity onPause class：" + this.getClass());

        // Stops or cancels the helpers that onCreate and onResume start. onResume restarts the
        // badge updater and the version check, but the location sender restarts only through the
        // permission callback.
        if (mVersionChecker != null) {
            mVersionChecker.cancel();
        }

        if (mExplicitCheckInExecutor != null) {
            mExplicitCheckInExecutor.stop();
        }

        if (mBadgeUpdater != null) {
            mBadgeUpdater.stop();
        }

        if (mCurrentLocationSender != null) {
            mCurrentLocationSender.stop();
        }

        if (mFloatingAdDialog != null) {
            mFloatingAdDialog.dismiss();
        }

        if (mInductionAddFavorites != null) {
            mInductionAddFavorites.cancel();
        }

        if (mCurrentPointFetcher != null) {
            mCurrentPointFetcher.cancel();
        }

        if (openPushMessageSender != null) {
            openPushMessageSender.stop();
        }
    }

    /**
     * Every registered callback receives every result together with this activity. The list is
     * empty on a screen whose onCreate returned early for a launch command.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.d("MAActivity onActivityResult requestCode:" + requestCode + " resultCode:" + resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        // Module内に実装するときはMAOnActivityResultCallbackをimplementする
        if (mMaOnActivityResultCallbacks != null) {
            for (MAOnActivityResultCallback callback : mMaOnActivityResultCallbacks) {
                callback.onActivityResult(requestCode, resultCode, data, this);
            }
        }
    }

    /**
     * No item has its own handling; the drawer is closed and the selection is reported as handled.
     */
    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        final DrawerLayout mDrawer = findViewById(R.id.drawer_layout);
        if (mDrawer != null) {
            mDrawer.closeDrawer(GravityCompat.START);
        }
        return true;
    }

    /**
     * An open drawer takes the back press; otherwise the default back handling runs.
     */
    @Override
    public void onBackPressed() {
        final DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if ((drawer != null) && drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Only the first tab's base screen acts on a found location: it replaces the favorites helper
     * and searches shops near that location. CommonCouponActivity also receives locations but
     * ignores them here.
     */
    @Override
    public void onLocationFound(Location location) {
        LogUtil.d("MAActivity onLocationFound");

        if (isTabBar1BaseActivity()) {
            mInductionAddFavorites = new InductionAddFavorites(this);
            mInductionAddFavorites.searchShops(location);
        }
    }

    /**
     * When location is off, the listener is called at once, on the caller's thread, with an empty
     * list.
     */
    public void searchShopNearBy(final NearByShopSearchListener listener) {

        if (isMyLocationEnabled) {
            mNearByShopFetcher = new NearByShopFetcher(this);
            mNearByShopFetcher.searchShops(listener);
        } else {
            listener.onSearchFinished(new ArrayList<>());
        }
    }

    /**
     * Hook for subclasses; the base version only logs.
     */
    @Override
    public void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult result) {
        LogUtil.d("MAActivity onCurrentPointFetched");
    }

    /**
     * In landscape the overlay is shown with an empty click listener, so taps stop at the overlay
     * instead of reaching the views under it. In portrait it is hidden.
     */
    private void toggleMemberShipCardOverlay() {
        LogUtil.d("hoshino onConfigurationChanged");
        final View cardOverlay = findViewById(R.id.members_card_overlay);
        if (cardOverlay != null) {
            if (Configuration.ORIENTATION_LANDSCAPE == this.getResources().getConfiguration().orientation) {
                //横向の場合
                cardOverlay.setOnClickListener(view -> { });
                cardOverlay.setVisibility(View.VISIBLE);
            } else {
                //縦向きの場合
                cardOverlay.setVisibility(View.GONE);
            }
        }
    }

    private void callMailIntent(Uri uri) {
        ReportExtensionsKt.callMailIntent(this, uri);
    }

    /**
     * Below API 29 the storage write permission is requested first, and a denial simply ends the
     * request. From API 29 the screenshot is taken directly. Either way, the image URI is passed
     * to a mail intent.
     */
    @Override
    public void takeScreenshot() {
        if (Build.VERSION.SDK_INT < 29) {
            requestWriteExternalStoragePermissionWithCheck(new PermissionsCallback() {
                @Override
                public void onPermitted() {
                    MAActivityReportExtensionsKt.takeScreenshotForDebugBelowApi29(MAActivity.this, uri -> {
                        callMailIntent(uri);
                        return Unit.INSTANCE;
                    });
                }

                @Override
                public void onDenied() {
                    // do nothing
                }
            });
        } else {
            MAActivityReportExtensionsKt.takeScreenshotForDebugFromApi29(this, uri -> {
                callMailIntent(uri);
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Each call adds a new dialog under the same tag; hideLoading dismisses one fragment found by
     * that tag.
     */
    public void showLoading() {
        final LoadingDialog dialog = new LoadingDialog();
        dialog.show(getSupportFragmentManager(), "loading_dialog_fragment");
    }

    public void hideLoading() {
        final Fragment fragment = getSupportFragmentManager().findFragmentByTag("loading_dialog_fragment");
        if (fragment instanceof LoadingDialog) {
            ((LoadingDialog) fragment).dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        clearReferences();
        super.onDestroy();
    }

    /**
     * The reference is cleared only while MAApplication still points at this instance, so a newer
     * activity registered in the meantime stays current.
     */
    private void clearReferences() {
        final Activity currentActivity = ((MAApplication) getApplicationContext()).getCurrentActivity();
        if (this.equals(currentActivity)) {
            ((MAApplication) getApplicationContext()).setCurrentActivity(null);
        }
    }

    /**
     * The flag decides whether an optional update shows the update dialog (true) or moves straight
     * on to the second stage (false). Without a common resource update, mConnectFinished is set to
     * true; with one, getCommonResource runs instead.
     */
    protected void performVersionUpCheck(final boolean performNormalUpdateOnUpdateAvailable) {
        LogUtil.d("MAActivity performVersionUpCheck");
        if (mVersionChecker != null) {
            mVersionChecker.cancel();
        }
        final MAActivity activity = this;
        mVersionChecker = new VersionChecker(this, new VersionChecker.VersionCheckListener() {

            @Override
            public void onChecked(boolean isCommonResourceUpdated) {
                LogUtil.d("MAActivity VersionChecker onChecked" +
                        " shouldCommonResourceUpdate: " + isCommonResourceUpdated
                );

                MAActivity.this.startSecondStageProcesses();

                if (isCommonResourceUpdated) {
                    getCommonResource();
                } else {
                    mConnectFinished = true;
                }
            }

            @Override
            public void onNewerVersionAvailable(boolean isCommonResourceUpdated) {
                LogUtil.d("MAActivity VersionChecker onNewerVersionAvailable" +
                        " shouldCommonResourceUpdate: " + isCommonResourceUpdated
                );

                // When the dialog is shown, the second stage waits for the user to dismiss it; see
                // showNormalVersionUpDialog.
                if (performNormalUpdateOnUpdateAvailable) {
                    activity.showNormalVersionUpDialog();
                } else {
                    MAActivity.this.startSecondStageProcesses();
                }

                if (isCommonResourceUpdated) {
                    getCommonResource();
                } else {
                    mConnectFinished = true;
                }
            }

            @Override
            public void onMustVersionUp(boolean isCommonResourceUpdated, boolean forceLogout) {
                LogUtil.d("MAActivity VersionChecker onMustVersionUp shouldCommonResourceUpdate: " + isCommonResourceUpdated);
                activity.showForceVersionUpDialog(isCommonResourceUpdated, forceLogout);
            }

            @Override
            public void onCheckFailed() {
                LogUtil.d("MAActivity VersionChecker onCheckFailed");
                MAActivity.this.showErrorDialogWithActions(performNormalUpdateOnUpdateAvailable);
            }

            @Override
            public void onUnderMaintenance(String versionUpMessage) {
                LogUtil.d("MAActivity VersionChecker onUnderMaintenance");
                // If the screen cannot show a dialog, it returns without changing
                // mConnectFinished.
                if (!canShowDialog()) {
                    return;
                }

                mConnectFinished = false;

                // Confirming the maintenance notice finishes this activity.
                DialogUtil.showUnderMaintenance(activity, versionUpMessage, (dialog, which) -> {
                    mDialogShown = true;
                    dialog.dismiss();
                    activity.finish();
                });
            }
        });
        mVersionChecker.check();
    }

    /**
     * The dialog cannot be cancelled. Retry runs the check again with the same flag, and the other
     * button finishes every activity of this task.
     */
    private void showErrorDialogWithActions(final boolean performNormalUpdateOnUpdateAvailable) {

        if (!canShowDialog()) {
            return;
        }

        final AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setMessage(this.getString(R.string.version_up_retry_message))
                .setCancelable(false)
                .setPositiveButton(this.getString(R.string.version_up_retry_positive_button), (dialog, which) -> {
                    dialog.dismiss();
                    performVersionUpCheck(performNormalUpdateOnUpdateAvailable);
                })
                .setNegativeButton(this.getString(R.string.version_up_retry_negative_button), (dialog, which) -> {
                    dialog.dismiss();
                    MAActivity.this.finishAffinity();
                })
                .show();
    }

    /**
     * mDialogShown stays false until the user picks a button. The store button leaves the dialog
     * open, while the other button closes it and continues with the second stage.
     */
    protected void showNormalVersionUpDialog() {

        if (!canShowDialog()) {
            return;
        }

        mDialogShown = false;

        DialogUtil.showNormalVersionUpDialog(this, (dialog, which) -> {
            mDialogShown = true;
            CoreUtil.startGooglePlay(MAActivity.this);
        }, (dialog, which) -> {
            mDialogShown = true;
            dialog.dismiss();
            // 普通のバージョンアップニュースダイアログは、次のステージに進むだけ
            startSecondStageProcesses();
        });
    }

    /**
     * Four cases. A forced logout while logged in asks first, then logs out and continues. A
     * forced logout while logged out continues without a dialog. With no forced logout, a
     * logged-in user sees the update dialog with a member barcode, and a logged-out user sees the
     * plain update dialog.
     */
    protected void showForceVersionUpDialog(final boolean isCommonResourceUpdated, final boolean isAllLogout) {
        if (!canShowDialog()) return;

        mDialogShown = false;

        final boolean isLogin = LoginUtil.INSTANCE.isLogin();
        if (isAllLogout && isLogin) { // allLogout=true ログインあり
            DialogUtil.showForceLogoutDialog(this, (dialog, which) -> {
                mDialogShown = true;
                dialog.dismiss();
                LoginUtil.INSTANCE.logoutDoNotTransTop(this);
                if (isCommonResourceUpdated) {
                    getCommonResource();
                } else {
                    mConnectFinished = true;
                }
                // After the resource step, the flow continues in
                // startSecondStageProcessesAfterCustom instead of startSecondStageProcesses.
                startSecondStageProcessesAfterCustom();
            });
        } else if (isAllLogout) { // allLogout=true ログインなし
            mDialogShown = true;
            if (isCommonResourceUpdated) {
                getCommonResource();
            } else {
                mConnectFinished = true;
            }
            startSecondStageProcessesAfterCustom();

        } else if (LoginUtil.INSTANCE.isLogin()) {
            loadBarcode();
        } else {  // allLogout=false ログインなし
            // Both buttons send the task to the background, so the app stays unusable until it is
            // updated.
            DialogUtil.showForceVersionUpDialog(this, (dialog, which) -> {
                CoreUtil.startGooglePlay(MAActivity.this);
                moveTaskToBack(true);
            }, (dialog, which) -> {
                mDialogShown = true;
                dialog.dismiss();
                moveTaskToBack(true);
            });
        }
    }

    /**
     * Fetches the member barcode token with the stored member number and secret. Success goes to
     * onReloadBarcode and failure goes to onError.
     */
    protected void loadBarcode() {
        PointInfinityApiImpl.INSTANCE.fetchMemberBarcodeToken(
                this,
                LoginUtil.INSTANCE.getMemberNo(),
                LoginUtil.INSTANCE.getSecret()
        ).subscribe(this::onReloadBarcode, this::onError);
    }

    private void onReloadBarcode(@NonNull final QrMemberTokenResponse response) {
        // errorHandle returns true when the response is an error; in that case no dialog is shown.
        if (ResponseCode.INSTANCE.errorHandle(
                this,
                response.getStatus(),
                response.getDetailCd(),
                response.getErrorName()
        )) {
            hideLoading();
            return;
        }

        // Same buttons as the plain forced-update dialog, with the member's QR token shown as
        // well.
        DialogUtil.showForceVersionUpDialogWithBarcode(this, response.getQrToken(), (dialog, which) -> {
            CoreUtil.startGooglePlay(this);
            moveTaskToBack(true);
        }, (dialog, which) -> {
            mDialogShown = true;

            dialog.dismiss();
            moveTaskToBack(true);
        }
        );
    }

    /**
     * Any failure while fetching the token leads to the generic network error dialog.
     */
    private void onError(Throwable throwable) {
        hideLoading();
        Util.INSTANCE.showNetworkErrorDialog(this);
    }

    /**
     * Every check must pass: not finishing, not destroyed, at least RESUMED, and a window whose
     * decor view is attached (it has a window token) and visible.
     */
    @SuppressWarnings("all")
    public boolean canShowDialog() {
        if (isFinishing()) {
            LogUtil.d("canShowDialog isFinishing");
            return false;
        }

        if (isDestroyed()) {
            LogUtil.d("canShowDialog isDestroyed");
            return false;
        }

        final boolean resumed = getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        if (!resumed) {
            LogUtil.d("canShowDialog not resumed");
            return false;
        }

        final Window window = getWindow();
        if (window == null) {
            LogUtil.d("canShowDialog window == null");
            return false;
        }

        final View decorView = window.getDecorView();
        if (decorView == null) {
            LogUtil.d("canShowDialog decorView == null");
            return false;
        }

        final IBinder windowToken = decorView.getWindowToken();
        final boolean shown = decorView.isShown();

        final boolean last = windowToken != null && shown;
        LogUtil.d("canShowDialog last = " + last);

        return last;
    }

    /**
     * バージョンアップ確認、最新マスターデータの取得が成功したら走らせたい処理を後続させる
     */
    protected void startSecondStageProcesses() {
    }

    /**
     * 強制バージョンアップでログアウト、start処理
     */
    protected void startSecondStageProcessesAfterCustom() {
    }

    /**
     * 最新マスターデータの取得
     */
    protected void getCommonResource() {
    }

    /**
     * Starts true. It is set to false while a version dialog waits for the user and back to true
     * once the user acts. Being volatile, a write is seen at once by reads on any thread.
     */
    protected volatile boolean mDialogShown = true;
    /**
     * Set to true when the version flow ends without a common resource update and to false when
     * maintenance is shown.
     */
    protected volatile boolean mConnectFinished = false;
}
