/*
 * Rx observer for a coupon publish call that only writes debug logs: completion, errors, and
 * whether the emitted result succeeded with coupons. It keeps no state.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult

import rx.Observer

class HomeActivityPublishCoupon1:Observer<MaBaasApiPublishCouponResult?>
{
    override fun onCompleted()
    {

        LogUtil.d("Publish Coupon onCompleted")
    }

    override fun onError(e:Throwable)
    {
        LogUtil.d("Publish Coupon onError: " +e.message)
    }

    override fun onNext(maBaasApiPublishCouponResult:MaBaasApiPublishCouponResult?)
    {
        // Success needs a non-null result whose stat is exactly "ok"; a null result goes to the
        // error log.
        if(null != maBaasApiPublishCouponResult&&"ok"
          ==maBaasApiPublishCouponResult.stat)
        {
            // A null coupon list counts as size 0.
            if(0<(maBaasApiPublishCouponResult.commonCouponList?.size?:0))
            {
                LogUtil.d("Publish Coupon Success!"+maBaasApiPublishCouponResult.commonCouponList)
            }
            else
            {
                LogUtil.d("Publish Coupon commonCouponList.size == 0")
            }
        }
        else
        {
            LogUtil.d("Publish Coupon Error!")
        }
    }

}
