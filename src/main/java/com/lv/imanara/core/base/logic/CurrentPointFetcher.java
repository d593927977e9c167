package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointHistoryTotalResult;

import rx.Observer;
import rx.Subscription;

/**
 * 現在のポイント合計を取得する
 */
public class CurrentPointFetcher {

    /**
     * Called only with an ok result. Failures go to checkApiFailure instead.
     */
    public interface OnCurrentPointFetchedListener {
        void onCurrentPointFetched(MaBaasApiGetPointHistoryTotalResult result);
    }

    private final MAActivity mMAActivity;
    private Subscription mPointHistoryTotalSubscription;

    /**
     * The activity is also the listener.
     */
    public CurrentPointFetcher(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    public void start() {
        cancel();

        mPointHistoryTotalSubscription = MaBaasApiUtil.execGetPointHistoryTotal(
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiGetPointHistoryTotalResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetPointHistoryTotalResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            return;
                        }
                        mMAActivity.onCurrentPointFetched(result);
                    }
                },
                throwable -> throwable);
    }

    public void cancel() {
        if (mPointHistoryTotalSubscription != null) mPointHistoryTotalSubscription.unsubscribe();
    }
}
