package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult;

import jp.co.galrezo.tobupointapp.R;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import rx.Observer;
import rx.Subscription;

/**
 * Decides whether the unread-notice badge should be set, checking a local unread notice first,
 * then push history, then notice-category benefits, and tells the listener after the flag is
 * written.
 */
public class BadgeUpdater {

    private final MAActivity mMAActivity;
    private OnBadgeUpdatedListener mOnBadgeUpdatedListener;
    private Subscription mGetCommonCouponApiSubscription;
    private Subscription mPushHistorySubscription;
    private Subscription mAppInfoSubscription;
    private Subscription mFavoriteCouponSubscription;

    public interface OnBadgeUpdatedListener {
        void onBadgeUpdated();
    }

    BadgeUpdater(MAActivity activity) {
        this.mMAActivity = activity;
    }

    public void setOnBadgeUpdatedListener(OnBadgeUpdatedListener listener) {
        this.mOnBadgeUpdatedListener = listener;
    }

    public void start() {
        if (mMAActivity == null) return;

        // A local unread notice is enough on its own, so no request is made and the flag is only
        // ever set to true on this path.
        if( PreferencesManager.hasUnreadNotice() ) {
            PreferencesManager.setNewlyPushHistoryFlag(true);
            if (mOnBadgeUpdatedListener != null) {
                mOnBadgeUpdatedListener.onBadgeUpdated();
            }
        } else {
            // Any earlier push-history request is cancelled first, so only one of its callbacks
            // can still arrive.
            if (mPushHistorySubscription != null) {
                mPushHistorySubscription.unsubscribe();
            }
            // Only history newer than the last recorded push-history update date is requested.
            mPushHistorySubscription = MaBaasApiUtil.execPushHistory(
                    1,
                    0,
                    PreferencesManager.getLastPushHistoryUpdateDate(null),
                    mMAActivity.getWindowId(),
                    mMAActivity.getUserAgent(),
                    new Observer<MaBaasApiPushHistoryResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(MaBaasApiPushHistoryResult result) {

                            // Errors and results whose stat is not "ok" leave the flag as it was
                            // and do not notify the listener.
                            if( result != null && "ok".equals(result.stat) ) {

                                // update
                                if( result.pushHistoryList != null && !result.pushHistoryList.isEmpty() ) {
                                    PreferencesManager.setNewlyPushHistoryFlag(true);
                                    if (mOnBadgeUpdatedListener != null) {
                                        mOnBadgeUpdatedListener.onBadgeUpdated();
                                    }
                                } else {
                                    // Notice benefits are only checked when there is no new push
                                    // history.
                                    MaBaasApiUtil.execGetUserIndividualCategoryBenefit(
                                            mMAActivity.getString(R.string.benefit_category_id_notice),
                                            PreferencesManager.getContentsLastUpdateDate(null),
                                            mMAActivity.getWindowId(),
                                            mMAActivity.getUserAgent(),
                                            new Observer<MaBaasApiGetUserIndividualBenefitResult>() {
                                                @Override
                                                public void onCompleted() {

                                                }

                                                @Override
                                                public void onError(Throwable e) {

                                                }

                                                @Override
                                                public void onNext(MaBaasApiGetUserIndividualBenefitResult result) {
                                                    if( result != null && "ok".equals(result.stat) ) {
                                                        // This is the only place in this class where the
                                                        // flag can be cleared: it becomes false when the
                                                        // benefit list is null or empty.
                                                        PreferencesManager.setNewlyPushHistoryFlag(result.benefitDataList != null && !result.benefitDataList.isEmpty());
                                                        if( mOnBadgeUpdatedListener != null ) {
                                                            mOnBadgeUpdatedListener.onBadgeUpdated();
                                                        }
                                                    }
                                                }
                                            },
                                            new ErrorHandler() {
                                                @Override
                                                public Throwable handleError(RetrofitError cause) {
                                                    return cause;
                                                }
                                            }
                                    );
                                }
                            }
                        }
                    },
                    new ErrorHandler() {
                        @Override
                        public Throwable handleError(RetrofitError cause) {
                            return cause;
                        }
                    });

        }
    }

    /**
     * Fields that were never assigned are still null and are skipped.
     */
    public void stop() {
        if (mGetCommonCouponApiSubscription != null) {
            mGetCommonCouponApiSubscription.unsubscribe();
        }
        if (mPushHistorySubscription != null) {
            mPushHistorySubscription.unsubscribe();
        }
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        if (mFavoriteCouponSubscription != null) {
            mFavoriteCouponSubscription.unsubscribe();
        }
    }

}
