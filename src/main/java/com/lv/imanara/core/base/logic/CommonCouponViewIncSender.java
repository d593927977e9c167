/*
 * Sends one view-count request per viewed common coupon through MaBaasApiUtil. Each request
 * carries the coupon ID, its numeric type and the attribute_manage_code value read from
 * MemberAttributeManager. Each call drops any earlier send still running.
 */
package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiCommonCouponViewIncResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import rx.Observer;
import rx.Subscription;

/**
 * 全店共通クーポンの閲覧回数を送信する
 * The result is only checked for the shared failure handling; nothing is reported back.
 */
public class CommonCouponViewIncSender {

    private final MAActivity mMAActivity;
    private Subscription mCommonCouponViewIncSubscription;

    public CommonCouponViewIncSender(MAActivity activity) {
        this.mMAActivity = activity;
    }

    /**
     * @param commonCoupon 閲覧したクーポン。its couponType is sent as the numeric coupon type
     */
    public void sendCouponView(CommonCoupon commonCoupon) {
        // A send still running for an earlier view is dropped.
        if (mCommonCouponViewIncSubscription != null) mCommonCouponViewIncSubscription.unsubscribe();

        // Integer.parseInt runs before the request. A couponType such as "2" is sent as 2, while
        // null or non-numeric text throws NumberFormatException out of sendCouponView.
        mCommonCouponViewIncSubscription = MaBaasApiUtil.execCommonCouponViewInc(
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                commonCoupon.commonCouponId,
                Integer.parseInt(commonCoupon.couponType),
                MemberAttributeManager.getValue("attribute_manage_code"),
                new Observer<MaBaasApiCommonCouponViewIncResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both failure paths pass false as the extra argument, unlike the
                        // three-argument form the other updaters use.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null, false);
                    }

                    @Override
                    public void onNext(MaBaasApiCommonCouponViewIncResult result) {
                        // A result with stat "ok" needs no action.
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null, false);
                        }
                    }
                },
                throwable -> throwable);
    }
}
