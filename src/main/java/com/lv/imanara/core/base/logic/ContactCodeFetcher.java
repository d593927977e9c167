package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetContactCodeResult;

import rx.Observer;
import rx.Subscription;

/**
 * お問い合わせ用のコンタクトコードを取得する
 */
public class ContactCodeFetcher {

    /**
     * Called only when the request returns ok. Failures go to checkApiFailure instead.
     */
    public interface ContactCodeFetchListener {
        /**
         * @param contactCode 取得したコンタクトコード（空の場合あり）
         */
        void onFetched(String contactCode);
    }

    private final MAActivity mMAActivity;
    private final ContactCodeFetchListener mListener;
    private Subscription mContactCodeSubscription;

    public ContactCodeFetcher(MAActivity maActivity, ContactCodeFetchListener listener) {
        this.mMAActivity = maActivity;
        this.mListener = listener;
    }

    public void start() {
        if (mContactCodeSubscription != null) mContactCodeSubscription.unsubscribe();

        mContactCodeSubscription = MaBaasApiUtil.execGetContactCd(
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiGetContactCodeResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                    }

                    @Override
                    public void onNext(MaBaasApiGetContactCodeResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            return;
                        }
                        if (mListener != null) {
                            mListener.onFetched(result.contactCode);
                        }
                    }
                },
                throwable -> throwable);
    }
}
