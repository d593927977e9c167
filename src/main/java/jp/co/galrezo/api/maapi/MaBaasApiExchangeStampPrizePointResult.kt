package jp.co.galrezo.api.maapi

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * スタンプ特典ポイント交換レスポンス. commonCouponList stays null when no common_coupon is sent; a MutableList, so
 * that the field is List<CommonCoupon> (no wildcard) and Simple XML knows the entry class.
 */
@Root(name = "RESPONSE", strict = false)
class MaBaasApiExchangeStampPrizePointResult : MaBaasApiBaseResult() {
    @JvmField
    @field:ElementList(name = "common_coupon", inline = true, required = false)
    var commonCouponList: MutableList<CommonCoupon>? = null
}
