package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiCommercialResult;

import rx.Observer;
import rx.Subscription;

/**
 * フローティング広告を取得して保存する
 * On an ok answer the commercial is stored where FloatingAdvertisement reads it, with status
 * "success", and the dialog is allowed to show again (CM_RESUME). Any failure stores status
 * "failure", so no stale commercial is shown. The listener is told in every case.
 */
public class FloatingAdvertisementFetcher {

    public interface OnFetchFinishedListener {
        void onFetchFinished();
    }

    private final MAActivity mMAActivity;
    private final OnFetchFinishedListener mListener;
    private Subscription mCommercialSubscription;

    public FloatingAdvertisementFetcher(MAActivity maActivity, OnFetchFinishedListener listener) {
        this.mMAActivity = maActivity;
        this.mListener = listener;
    }

    public void fetch() {
        cancel();

        mCommercialSubscription = MaBaasApiUtil.execCommercial(
                null,
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiCommercialResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null, false);
                        PreferencesManager.setCOMMERCIAL("failure");
                        notifyFinished();
                    }

                    @Override
                    public void onNext(MaBaasApiCommercialResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null, false);
                            PreferencesManager.setCOMMERCIAL("failure");
                        } else {
                            // An answer without a commercial stores an empty id, which
                            // FloatingAdvertisement treats as nothing to show.
                            PreferencesManager.setCM_ID(result.cmId);
                            PreferencesManager.setCM_TEXT(result.cmText);
                            PreferencesManager.setCM_LINK(result.cmLink);
                            PreferencesManager.setCM_IMAGE(result.cmImage);
                            PreferencesManager.setCOMMERCIAL("success");
                            PreferencesManager.setCM_RESUME(true);
                        }
                        notifyFinished();
                    }
                },
                throwable -> throwable);
    }

    private void notifyFinished() {
        if (mListener != null) {
            mListener.onFetchFinished();
        }
    }

    public void cancel() {
        if (mCommercialSubscription != null) mCommercialSubscription.unsubscribe();
    }
}
