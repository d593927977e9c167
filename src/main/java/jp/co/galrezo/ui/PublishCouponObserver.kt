/*
 * An RxJava Observer that only logs the outcome of the coupon publish call, telling apart success
 * with coupons, success with an empty list, and failure; it changes no state.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult

import rx.Observer

/**
 * クーポン発行APIの結果をログ出力する
 */
class PublishCouponObserver : Observer<MaBaasApiPublishCouponResult> {
    override fun onCompleted() {
        LogUtil.d("Publish Coupon onCompleted")
    }

    /**
     * The error is only logged at debug level and is not rethrown, so a failed publish stays
     * silent to the caller.
     */
    override fun onError(e: Throwable) {
        LogUtil.d("Publish Coupon onError: ${e.message}")
    }

    override fun onNext(result: MaBaasApiPublishCouponResult?) {
        // Success requires a non-null result whose stat equals "ok"; a null coupon list counts as
        // size 0 and takes the empty branch.
        if (result != null && "ok" == result.stat) {
            val realSize = result.commonCouponList?.size?:0
            if (realSize > 0) {
                LogUtil.d("Publish Coupon Success!${result.commonCouponList}")
            } else {
                LogUtil.d("Publish Coupon commonCouponList.size == 0")
            }
        } else {
            LogUtil.d("Publish Coupon Error!")
        }
    }
}
