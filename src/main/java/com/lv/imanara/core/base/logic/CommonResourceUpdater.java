/*
 * execute sends the three local versions held by MAApplication to the API. A good result goes to
 * store, which does the file work on an io thread and reports back on the main thread. The request
 * subscription and the storing subscription are both kept so that cancel, which execute also calls
 * first, can stop a previous run. Listener calls are the only output; nothing is returned.
 */
package com.lv.imanara.core.base.logic;

import android.content.Context;

import com.lv.imanara.core.base.device.LocalStorage;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCommonResourceResult;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 共通リソース（HTML一式のzip、設定ファイル、文言ファイル）を取得して端末に保存する
 * get_common_resource tells, for each of the three, whether the device copy is outdated. An
 * outdated HTML zip is downloaded from zip_file_url and unpacked to files/html; outdated setting
 * and literal files come inline and are written to files/module_setting.json and
 * files/literal.json, where ModuleSettingManager and LiteralManager read them, and both managers
 * are initialised again. The listener gets onProceed twice (after the HTML, after the two
 * files), then onSucceeded, or onFailed once at the first failure.
 */
public class CommonResourceUpdater {

    public interface CommonResourceFetchedListener {
        void onProceed();

        void onSucceeded();

        /**
         * @param e 失敗の原因。null when the server answered with an error
         */
        void onFailed(Throwable e);
    }

    /**
     * LocalStorage.copyFromAssets uses this same name, so a downloaded zip overwrites the asset
     * copy in files/html.zip.
     */
    private static final String HTML_ZIP_FILE_NAME = "html.zip";
    private static final String SETTING_FILE_NAME = "module_setting.json";
    private static final String LITERAL_FILE_NAME = "literal.json";

    private final MAActivity mMAActivity;
    private final CommonResourceFetchedListener mListener;

    private Subscription mGetCommonResourceSubscription;
    private Subscription mStoreSubscription;

    public CommonResourceUpdater(MAActivity maActivity, CommonResourceFetchedListener listener) {
        this.mMAActivity = maActivity;
        this.mListener = listener;
    }

    public void execute() {
        // Stops any previous run first, so only the latest execute reports to the listener.
        cancel();

        final MAApplication application = (MAApplication) mMAActivity.getApplicationContext();
        // The server compares these versions to decide, resource by resource, whether the device
        // copy is outdated.
        mGetCommonResourceSubscription = MaBaasApiUtil.execGetCommonResource(
                application.getZipFileVersion(),
                application.getMouduleSettingFileVersion(),
                application.getLiteralFileVersion(),
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiGetCommonResourceResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error has no result, so null goes to the shared failure
                        // check and e goes to the listener.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if (mListener != null) mListener.onFailed(e);
                    }

                    @Override
                    public void onNext(MaBaasApiGetCommonResourceResult result) {
                        // Ends the run with onFailed(null) before anything is written.
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            if (mListener != null) mListener.onFailed(null);
                            return;
                        }
                        store(result);
                    }
                },
                throwable -> throwable);
    }

    /**
     * Downloading and writing run on an io thread; the listener is called on the main thread.
     */
    private void store(final MaBaasApiGetCommonResourceResult result) {
        final Context context = mMAActivity.getApplicationContext();

        // Emits 1 after the HTML step and 2 after the file step. The numbers themselves are
        // unused: each onNext just becomes one onProceed.
        mStoreSubscription = Observable.<Integer>create(subscriber -> {
            try {
                // HTML一式
                if ("1".equals(result.zipFileUpdate)) {
                    // Only the string "1" means outdated; any other value, null included, skips
                    // the step. The zip is written and unpacked before its version is saved. If
                    // the download or the unpacking throws, the saved version stays old and the
                    // next execute asks for the zip again.
                    LocalStorage.writeBinaryFile(context, download(result.zipFileUrl), HTML_ZIP_FILE_NAME);
                    LocalStorage.deCompress(context, HTML_ZIP_FILE_NAME);
                    PreferencesManager.setZipFileVersion(MAApplication.getZipFileVersion(context));
                    LogUtil.d("CommonResourceUpdater html updated: " + PreferencesManager.getZipFileVersion());
                }
                // Emitted even when the zip was up to date, so a successful run always gives two
                // onProceed calls.
                subscriber.onNext(1);

                // 設定ファイル
                if ("1".equals(result.settingUpdate)) {
                    LocalStorage.writeBinaryFile(context, result.settingFile.getBytes(StandardCharsets.UTF_8), SETTING_FILE_NAME);
                    // Re-reads the file just written, so later readers of ModuleSettingManager see
                    // the new settings.
                    ModuleSettingManager.getInstance().init(context);
                    LogUtil.d("CommonResourceUpdater setting updated: " + ModuleSettingManager.getInstance().getSettingFileVersion());
                }
                // 文言ファイル
                if ("1".equals(result.literalUpdate)) {
                    LocalStorage.writeBinaryFile(context, result.literalFile.getBytes(StandardCharsets.UTF_8), LITERAL_FILE_NAME);
                    // As for the settings, LiteralManager re-reads the new literal file at once.
                    LiteralManager.getInstance().init(context);
                    LogUtil.d("CommonResourceUpdater literal updated: " + LiteralManager.getInstance().getLiteralFileVersion());
                }
                subscriber.onNext(2);
                subscriber.onCompleted();
            } catch (Exception e) {
                // Any exception in either step ends the run with a single onFailed(e), whether it
                // comes from downloading, writing, unpacking or a manager init. The remaining
                // steps are skipped, and steps already done stay done.
                subscriber.onError(e);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onCompleted() {
                        if (mListener != null) mListener.onSucceeded();
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("CommonResourceUpdater store failed: " + e);
                        if (mListener != null) mListener.onFailed(e);
                    }

                    @Override
                    public void onNext(Integer step) {
                        if (mListener != null) mListener.onProceed();
                    }
                });
    }

    private static byte[] download(String url) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Any status other than 200 throws an IOException carrying the code and the URL, which
            // store turns into onFailed.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + connection.getResponseCode() + " " + url);
            }
            try (InputStream in = connection.getInputStream()) {
                // The whole body is held in memory before it is written to html.zip.
                final ByteArrayOutputStream out = new ByteArrayOutputStream();
                final byte[] buffer = new byte[8192];
                int length;
                while ((length = in.read(buffer)) != -1) {
                    out.write(buffer, 0, length);
                }
                return out.toByteArray();
            }
        } finally {
            // The finally block disconnects whether reading succeeded or threw.
            connection.disconnect();
        }
    }

    /**
     * Stops the request and the storing; the listener is not called afterwards. A file already
     * written stays.
     */
    public void cancel() {
        // Either subscription is null until its step has started, hence the checks.
        if (mGetCommonResourceSubscription != null) mGetCommonResourceSubscription.unsubscribe();
        if (mStoreSubscription != null) mStoreSubscription.unsubscribe();
    }
}
