/*
 * Asks the version API whether the app and its downloaded resource files are current, and turns
 * each answer into one listener callback. check cancels any earlier request, sends the three file
 * versions kept by MAApplication, and maps the result to one of five outcomes: newer version,
 * forced update, up to date, maintenance or failure. cancel drops a pending request, and no
 * callback follows.
 */
package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiVersionResult;

import rx.Observer;
import rx.Subscription;

public class VersionChecker {
    private Subscription mVersionApiSubscription;
    private final MAActivity mMAActivity;
    private final VersionCheckListener mListener;

    public interface VersionCheckListener {
        void onNewerVersionAvailable(boolean commonResourceUpdate);

        /**
         * isDummyMustVersion is true only when the server's latest version is the exact string
         * "99.9.9".
         */
        void onMustVersionUp(boolean commonResourceUpdate, boolean isDummyMustVersion);

        void onChecked(boolean commonResourceUpdate);

        void onUnderMaintenance(String errorMsg);

        void onCheckFailed();
    }

    public VersionChecker(MAActivity mMAActivity, VersionCheckListener listener) {
        this.mMAActivity = mMAActivity;
        this.mListener = listener;
    }

    public void check() {

        // Only one check runs at a time; calling again drops the callbacks of the earlier request.
        if(mVersionApiSubscription != null) mVersionApiSubscription.unsubscribe();

        mVersionApiSubscription = MaBaasApiUtil.execVersionApi(((MAApplication)mMAActivity.getApplicationContext()).getZipFileVersion(),
                ((MAApplication)mMAActivity.getApplicationContext()).getMouduleSettingFileVersion(),
                ((MAApplication)mMAActivity.getApplicationContext()).getLiteralFileVersion(),
                mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiVersionResult>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport error goes through the shared failure handler with no result
                        // and always ends in onCheckFailed.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if(mListener != null) mListener.onCheckFailed();
                    }

                    @Override
                    public void onNext(MaBaasApiVersionResult result) {

                        if(result != null && "ok".equals(result.stat)) {
                            // True only for the value "1", and passed unchanged to whichever of
                            // the three success callbacks runs.
                            boolean commonResourceUpdate = "1".equals(result.commonResourceUpdate);

                            // 1がnewer、2が強制
                            if("1".equals(result.status)) {
                                if(mListener != null) mListener.onNewerVersionAvailable(commonResourceUpdate);
                            } else if("2".equals(result.status)) {
                                // 強制バージョンアップのケースも有り得る
                                boolean isDummyMustVersion = "99.9.9".equals(result.latestVersion);
                                if(mListener != null) mListener.onMustVersionUp(commonResourceUpdate, isDummyMustVersion);
                            } else {
                                // Any other status, including a missing one, is reported as up to
                                // date.
                                if(mListener != null) mListener.onChecked(commonResourceUpdate);
                            }
                        }  else {

                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null, false);
                            // メンテナンスの場合
                            if(mListener != null) {
                                // A non-ok result with the maintenance error code is reported with
                                // the server's message; a null result or any other code is a plain
                                // failure.
                                if(result != null && ErrorCode.UNDER_MAINTENANCE.getCode().equals(result.errorCode)) {
                                    mListener.onUnderMaintenance(result.errorMsg);
                                } else {
                                    mListener.onCheckFailed();
                                }
                            }
                        }
                    }
                }, e -> {
                    return e;
                });
    }

    public void cancel() {
        if(mVersionApiSubscription != null) mVersionApiSubscription.unsubscribe();
    }
}
