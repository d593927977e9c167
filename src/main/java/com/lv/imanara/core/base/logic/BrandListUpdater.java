/*
 * Requests the brand master through MaBaasApiUtil and passes a good result to User, which saves
 * it. Failures go to the shared checkApiFailure handling. Only one request is live at a time,
 * because update unsubscribes the previous one first.
 */
package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiBrandListResult;
import com.lv.imanara.core.model.actor.User;

import rx.Observer;
import rx.Subscription;

/**
 * ブランドマスタを取得してローカルDBに保存する
 * The listener is told after every attempt, also after a failure; it then reads whatever brand
 * master is stored.
 */
public class BrandListUpdater {

    public interface BrandListUpdateListener {
        void onUpdated();
    }

    private final MAActivity mMAActivity;
    private BrandListUpdateListener mBrandListUpdateListener;
    /**
     * Kept so a later update can cancel this request.
     */
    private Subscription mBrandListSubscription;

    public BrandListUpdater(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    public void setBrandListUpdateListener(BrandListUpdateListener listener) {
        this.mBrandListUpdateListener = listener;
    }

    public void update() {
        // Unsubscribing drops the earlier request's callbacks, so only the latest update reaches
        // the listener.
        if (mBrandListSubscription != null) mBrandListSubscription.unsubscribe();

        mBrandListSubscription = MaBaasApiUtil.execBrandListApi(
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiBrandListResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No result exists on this path, so null is passed where the result goes.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        notifyUpdated();
                    }

                    @Override
                    public void onNext(MaBaasApiBrandListResult result) {
                        // A null result, a null stat or any stat other than "ok" counts as
                        // failure.
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                        } else {
                            // A null or empty list keeps the stored master.
                            User.getInstance().setBrandMaster(mMAActivity, result.brandList);
                        }
                        notifyUpdated();
                    }
                },
                throwable -> throwable);
    }

    private void notifyUpdated() {
        if (mBrandListUpdateListener != null) {
            mBrandListUpdateListener.onUpdated();
        }
    }
}
