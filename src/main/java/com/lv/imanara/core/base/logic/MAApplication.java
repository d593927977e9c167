/*
 * Application subclass that prepares process-wide state before any screen runs and then holds data
 * shared across screens. onCreate runs init, which does the steps below in order. It loads
 * preferences, deletes serialized files and applies the upgrade check. On a first boot it unpacks
 * the bundled HTML. It starts the settings, literal, database and API managers and caches their
 * file versions. It creates the notification channel, starts NTP and may start Marketing Cloud.
 * Nautilus is then started with this object as its listener, and in-app URL transitions run
 * through the stored current activity.
 */
package com.lv.imanara.core.base.logic;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDexApplication;

import com.locationvalue.lvntpclient.LvNtpClient;
import com.locationvalue.ma2.core.NautilusGlobalEventListener;
import com.locationvalue.ma2.messaging.NautilusMessaging;
import com.locationvalue.ma2.messaging.NautilusMessagingEventListener;
import com.locationvalue.ma2.messaging.NautilusTransactionListener;
import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.NotificationHelper;
import com.lv.imanara.core.module.data.PushPayload;
import com.lv.imanara.custom.nautilus.NautilusUtil;
import com.salesforce.marketingcloud.MarketingCloudConfig;
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk;
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkModuleConfig;

import java.net.URL;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.util.SFMCUtil;
import jp.co.galrezo.util.Util;

import kotlin.Unit;

import net.danlew.android.joda.JodaTimeAndroid;

import permissions.dispatcher.PermissionUtils;

/**
 * MAアプリケーション
 *
 */
public class MAApplication extends MultiDexApplication implements
        NautilusGlobalEventListener,
        NautilusTransactionListener,
        NautilusMessagingEventListener {

    /**
     * 現在表示されているMAActivity
     */
    private MAActivity currentActivity;
    /**
     * スキーマによるアプリ起動方法をチェックするための変数
     */
    private boolean launchedByURLScheme = false;
    /**
     * URLスキーマによる起動時のURI
     */
    private Uri schemeBootUri;
    /**
     * URLスキーマによる起動時のコマンド
     */
    private String schemeCommand;
    /**
     * プッシュペイロード
     */
    private PushPayload payload;

    /**
     * zipファイルバージョン
     */
    private String zipFileVersion;
    /**
     * モジュールセッティングファイルバージョン
     */
    private String mouduleSettingFileVersion;
    /**
     * リテラルファイルバージョン
     */
    private String literalFileVersion;

    /**
     * getter 現在表示されているMAActivityの取得
     *
     * @return MAActivity
     */
    public MAActivity getCurrentActivity() {
        // Returns the activity last passed to setCurrentActivity, or null if none has been set.
        return currentActivity;
    }

    /**
     * setter currentActivity
     *
     * @param currentActivity MAActivity
     */
    public void setCurrentActivity(MAActivity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * スキーマによる起動時のURIを設定する
     */
    public void setSchemeBootUri(Uri uri) {
        schemeBootUri = uri;
    }

    /**
     * スキーマによる起動時のURIが設定されているか
     */
    public boolean hasSchemeBootUri() {
        // Becomes true once setSchemeBootUri has been called with a non-null URI.
        return schemeBootUri != null;
    }

    /**
     * プッシュペイロードが設定されているか
     * @return プッシュペイロードの有無
     */
    public boolean hasPushPayload() {
        // Becomes true once setPushPayload has been called with a non-null payload.
        return payload != null;
    }

    /**
     * setter payload
     * @param payload プッシュペイロード
     */
    public void setPushPayload(PushPayload payload) {
        this.payload = payload;
    }

    /**
     * getter payload
     *
     * @return プッシュペイロード取得
     */
    public PushPayload getPushPayload() {
        return this.payload;
    }

    /**
     * getter launchedByURLScheme
     * @return スキーマ起動チェック
     */
    public boolean isLaunchedByURLScheme() {
        return launchedByURLScheme;
    }

    /**
     * setter launchedByURLScheme
     * @param launchedByURLScheme スキーマ起動チェック
     */
    public void setLaunchedByURLScheme(boolean launchedByURLScheme) {
        this.launchedByURLScheme = launchedByURLScheme;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.d("MAApplication#onCreate called");

        // Any Throwable from init is only logged, and onCreate goes on to register the observer
        // and start Nautilus. The init steps after the failing one are skipped, so cached file
        // versions can stay null and Marketing Cloud may never start.
        try {
            // 初期化
            this.init();
        } catch (Throwable e) {
            LogUtil.d("MAApplication#onCreate Throwable:" + e);
        }

        // フォアグランドの状態を知りたい
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new MALifecycleObserver());

        // Nautilusの初期化
        NautilusUtil.initialize(this);
        // The listener is set after Nautilus initialization has been started, so messaging events
        // reach the methods below.
        NautilusMessaging.setEventListener(this);
    }

    /**
     * Registered on the process lifecycle, so ON_START fires when the app as a whole comes to the
     * foreground, not for each activity. It only logs.
     */
    public class MALifecycleObserver implements LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onStart() {
            LogUtil.i("App moved foreground");
        }
    }

    /**
     * 初期化
     */
    private void init() throws Throwable {
        LogUtil.d("MAApplication#init called");

        // Joda-Timeライブラリの初期化
        JodaTimeAndroid.init(getApplicationContext());

        // Must come before checkVersion and the isFirstBoot check, which both read and write
        // through PreferencesManager.
        PreferencesManager.init(getApplicationContext());

        // シリアライズデータ削除
        deleteSavedSerializeData();

        // 通りすがりのバージョンアップ対応
        checkVersion();

        // 初回起動時のみ
        if (PreferencesManager.isFirstBoot()) {
            // A first-boot state here also covers the first launch after an upgrade, because
            // checkVersion runs just before and can set the first-boot flag. The bundled zip is
            // copied and unpacked, its version is recorded, and the flag is cleared.
            LogUtil.d("初回起動のみ、ファイルをコピーする");
            // Assetsフォルダに格納されているzipファイルをローカルに保存
            LocalStorage.copyFromAssets(getApplicationContext());
            // zipファイル解凍(ファイル展開ディレクトリ：context.getFilesDir()/html)
            LocalStorage.deCompress(getApplicationContext(), "html.zip");
            LogUtil.i("Zip Load OK");
            // バージョンチェック用の識別子を設定
            PreferencesManager.setZipFileVersion(getZipFileVersion(getApplicationContext()));
            // 初回起動時の処理完了
            PreferencesManager.setFirstBoot(false);
        }

        // Settings and literals load after the possible unzip above, so they can read freshly
        // unpacked files.
        ModuleSettingManager.getInstance().init(getApplicationContext());
        // 初期化処理後にリテラルファイルマネージャの初期化を行う
        LiteralManager.getInstance().init(getApplicationContext());
        // ローカルデータベースの初期化
        DatabaseHelper.getInstance(getApplicationContext());
        // データベース生成
        DatabaseHelper.createDatabase();
        // The version getters read these cached values, which are only set here, after the
        // managers have loaded.
        ApiConnectManager.init(getApplicationContext());
        // zipFileVersion設定
        setZipFileVersion(PreferencesManager.getZipFileVersion());
        // mouduleSettingFileVersion設定
        setMouduleSettingFileVersion(ModuleSettingManager.getInstance().getSettingFileVersion());
        // literalFileVersion設定
        setLiteralFileVersion(LiteralManager.getInstance().getLiteralFileVersion());

        // 通知チャンネルの作成
        createDefaultNotificationChannel();

        // NTP
        LvNtpClient.init(this, getString(R.string.ma_baas_time_check_url), false);

        // Salesforce Marketing Cloud Push初期化（endpoint情報あるとき）
        if(!getString(R.string.sfmc_endpoint).isEmpty()) {
            // Runs only when the endpoint string resource is non-empty; otherwise the Marketing
            // Cloud SDK is never configured.
            initSMFC();
        }
    }

    // ==============================================================
    // NautilusInitSuccess
    // ==============================================================
    @Override
    public void onNautilusInitialized() {
        LogUtil.d("onNautilusInitialized");
        // Activation waits for this success callback. On failure, onNautilusInitializeFailed does
        // nothing, so Nautilus is never activated.
        NautilusUtil.activate(this);
    }

    // ==============================================================
    // NautilusInitError
    // ==============================================================
    @Override
    public void onNautilusInitializeFailed(final Throwable throwable) {
    }

    // ==============================================================
    // NautilusTransactionListener
    // ==============================================================
    @Override
    public boolean isAppHandlingTransactUrl(URL url) {
        // Returning true makes the URL go to transactUrl below instead of being handled by the
        // messaging library.
        return Util.isSpecificUrl(url.toString());
    }

    @Override
    public void transactUrl(URL url) {
        invokeInAppTransition(url.toString());
    }

    @Override
    public void invokeInAppTransition(String url) {
        // If no activity is stored, the URL is dropped without any action or log.
        if(currentActivity != null) {
            // A new Logic is built for each call, bound to the activity showing at that moment.
            Logic logic = new Logic(currentActivity);
            logic.gcmCommandTranslate(url, false, false);
        }
    }

    // ==============================================================
    // NautilusMessagingEventListener
    // ==============================================================
    @Override
    public void afterCloseInAppMessage(Integer messageId) {
        // These messaging callbacks only log the message ID; none of them changes app state.
        LogUtil.d("MAApplication", String.format("afterCloseInAppMessage messageId:%d", messageId));
    }
    @Override
    public void afterDisplayInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("afterDisplayInAppMessage messageId:%d", messageId));
    }
    @Override
    public void beforeCloseInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("beforeCloseInAppMessage messageId:%d", messageId));
    }
    @Override
    public void beforeDisplayInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("beforeDisplayInAppMessage messageId:%d", messageId));
    }
    @Override
    public void onClickActionButtonInAppMessage(Integer messageId, int i) {
        LogUtil.d("MAApplication", String.format("onClickActionButtonInAppMessage messageId:%d buttonId:%d", messageId, i));
    }
    @Override
    public void onClickCloseButtonInAppMessage(Integer messageId) {
        LogUtil.d("MAApplication", String.format("onClickCloseButtonInAppMessage called: messageId: %d", messageId));
    }
    @Override
    public void undisplayedInAppMessage(String s) {
        LogUtil.d("MAApplication", String.format("undisplayedInAppMessage eventId:%s", s));
    }

    /**
     * バージョンチェック<br>
     * 初回とバージョンアップ起動時(versionがアップ or ダウン)<br>
     * は同等の処理
     */
    private static void checkVersion() {

        // The version string literal is logged and saved as the current app version on every
        // launch.
        LogUtil.d("MAApplication#checkVersion called: VERSION_NAME: 1.6.6");
        // バージョン情報を保持
        PreferencesManager.setSavedAppVersionName("1.6.6");

        // This check reads the first-boot flag before the block below changes it. On an upgraded
        // install the flag for this version is unset and first boot is false, so version-up-first
        // is set. A fresh install has first boot true and skips it.
        if (!PreferencesManager.getVersionUpInitFlag("1.6.6")
                && !PreferencesManager.isFirstBoot()) {
            LogUtil.e("MAApplication#checkVersion version_up_first_boot");
            PreferencesManager.setVersionUpFirst(true);
        }

        // バージョンアップ時の初期化処理
        if (!PreferencesManager.getVersionUpInitFlag("1.6.6")) {
            // Runs once per version string. Setting first boot true makes init re-copy and unzip
            // the bundled HTML and clears the introduction-shown flag. Recording the version flag
            // makes later launches take the else branch.
            LogUtil.d("MAApplication#checkVersion 派生アプリのバージョンアップ有り 派生アプリの共通リソース更新処理");
            // バージョンアップ初回起動フラグをON
            PreferencesManager.setFirstBoot(true);
            // バージョンアップさせる処理が完了した暁に識別子を設定
            PreferencesManager.setVersionUpInitFlag("1.6.6");

            // チュートリアルの表示有無を判定するフラグを上書き
            PreferencesManager.setIsIntroductionAlreadyDisplayed(false);
        } else {
            LogUtil.d("MAApplication#checkVersion 派生アプリのバージョンアップ無し");
        }
    }

    /**
     * Zipファイルバージョンチェック用の識別子取得
     *
     * @return zipFileIdentifier
     */
    public static String getZipFileVersion(Context context) {
        // Returns "Z00" when html/version.txt is missing or empty; otherwise it returns the file
        // contents trimmed, so a trailing newline is dropped.
        if (!LocalStorage.exists(context, "html/version.txt")) {
            return "Z00";
        } else {
            String version = LocalStorage.readFile(context, "html/version.txt");
            return TextUtils.isEmpty(version) ? "Z00" : version.trim();
        }
    }

    /**
     * getter zipFileVersion
     *
     * @return zipFileVersion
     */
    public String getZipFileVersion() {
        // Unlike the static overload, which reads the file, this returns the value cached from
        // preferences during init. It stays null if init failed before that step.
        return zipFileVersion;
    }

    /**
     * setter zipFileVersion
     *
     * @param zipFileVersion
     */
    private void setZipFileVersion(String zipFileVersion) {
        this.zipFileVersion = zipFileVersion;
    }

    /**
     * getter mouduleSettingFileVersion
     *
     * @return mouduleSettingFileVersion
     */
    public String getMouduleSettingFileVersion() {
        return mouduleSettingFileVersion;
    }

    /**
     * setter mouduleSettingFileVersion
     *
     * @param mouduleSettingFileVersion
     */
    private void setMouduleSettingFileVersion(String mouduleSettingFileVersion) {
        this.mouduleSettingFileVersion = mouduleSettingFileVersion;
    }

    /**
     * getter literalFileVersion
     *
     * @return literalFileVersion
     */
    public String getLiteralFileVersion() {
        return literalFileVersion;
    }

    /**
     * setter literalFileVersion
     *
     * @param literalFileVersion
     */
    private void setLiteralFileVersion(String literalFileVersion) {
        this.literalFileVersion = literalFileVersion;
    }

    /**
     * getter schemeCommand
     *
     * @return schemeCommand
     */
    public String getSchemeCommand() {
        return schemeCommand;
    }

    /**
     * setter schemeCommand
     *
     * @param schemeCommand
     */
    public void setSchemeCommand(String schemeCommand) {
        this.schemeCommand = schemeCommand;
    }

    /**
     * notification通知を作成します。
     */
    private void createDefaultNotificationChannel() {
        // Android13以上では許可が必要
        // 許可されていなければ通知チャネル作成をスキップ
        boolean isGrantedNotification = true;
        // The notification permission is only checked on API 33 and above; below that, it is
        // treated as granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            isGrantedNotification = PermissionUtils.hasSelfPermissions(this, "android.permission.POST_NOTIFICATIONS");
        }

        if (isGrantedNotification) {
            // When permission is missing the channel is not created at this point, and init
            // continues without it.
            NotificationHelper.createDefaultNotificationChannel(getApplicationContext());
        }
    }

    /**
     * シリアライズデータ削除
     */
    private void deleteSavedSerializeData() {
        LogUtil.d("MAApplication#deleteSavedSerializeData called");
        // 使用するキーのシリアライズデータ削除
        CoreUtil.deleteSerialData(getApplicationContext(), "selectDownloadCoupon.dat");
        CoreUtil.deleteSerialData(getApplicationContext(), "selectShopEntity.dat");
        CoreUtil.deleteSerialData(getApplicationContext(), "selectMenuData.dat");
    }

    /**
     * SalesForceMarketingCloud初期化処理
     *
     */
    private void initSMFC() {
        // The config fields all come from string resources, and the notification icon is gcm_icon.
        LogUtil.d("MarketingCloudSdk initSMFC");

        // 変数設定
        final MarketingCloudConfig marketingCloudConfig = MarketingCloudConfig.builder()
                .setApplicationId(getString(R.string.sfmc_application_id))
                .setAccessToken(getString(R.string.sfmc_access_token))
                .setSenderId(getString(R.string.sfmc_sender_id))
                .setMarketingCloudServerUrl(getString(R.string.sfmc_endpoint))
                .setMid(getString(R.string.sfmc_mid))
                .setNotificationCustomizationOptions(NotificationCustomizationOptions.create(R.drawable.gcm_icon))
                .setAnalyticsEnabled(true) // MobilePushのデバイスデータを有効にする設定
                .setPiAnalyticsEnabled(true) // PIのイベントデータを有効にする設定
                // Inbox機能を有効化するためにtrue
                .setInboxEnabled(true)
                .build(this);

        // 初期化処理
        SFMCSdk.configure(this,
                SFMCSdkModuleConfig.build(sdkModuleConfigBuilder -> {
                    // The builder callback is a Kotlin function type, so it must return
                    // Unit.INSTANCE after setting the push module config.
                    sdkModuleConfigBuilder.setPushModuleConfig(marketingCloudConfig);
                    sdkModuleConfigBuilder.build();
                    return Unit.INSTANCE;
                }),
                // 初期化完了時のコールバック処理
                initializationStatus -> {
                    // The status is logged before the switch, which is the only trace left for
                    // status values other than 1 and -1.
                    LogUtil.d("MarketingCloudSdk complete 000 : " + initializationStatus.getStatus());
                    // Status 1 is treated as success and -1 as failure; any other value matches no
                    // case and does nothing more.
                    switch (initializationStatus.getStatus()) {
                        // 成功
                        case 1:
                            LogUtil.d("MarketingCloudSdk complete 001 : Successful");

                            // 会員IDをMarketingCloudに登録
                            final String manageCode = MemberAttributeManager.getValue("attribute_manage_code");
                            LogUtil.d("MarketingCloudSdk manageCode : " + manageCode);
                            // The profile is sent only when the member attribute
                            // attribute_manage_code is non-empty, so users without it are not
                            // registered.
                            if (!TextUtils.isEmpty(manageCode)) {
                                SFMCUtil.INSTANCE.updateProfile();
                            }

                            LogUtil.d("MarketingCloudSdk complete 002 : [isSuccess] : " + initializationStatus.getStatus());
                            break;

                        // 失敗
                        case -1:
                            LogUtil.d("MarketingCloudSdk complete 00x : Failed Marketing Cloud failed to initialize.");
                            break;
                    }
                    // The completion callback's return value is null; only its side effects matter
                    // here.
                    return null;
        });
    }

}
