/*
 * A stateless singleton function that maps a CommonCoupon to a TopCouponItem, copying the id and
 * image URL and defaulting a missing title.
 */
package jp.co.galrezo.ui

import com.lv.imanara.core.maapi.result.entity.CommonCoupon

import jp.co.galrezo.model.TopCouponItem

import kotlin.jvm.internal.Lambda

/**
 * CommonCoupon を TopCouponItem に変換する
 */
object CouponToTopCouponItem : Lambda<TopCouponItem>(1), Function1<CommonCoupon, TopCouponItem> {
    override fun invoke(coupon: CommonCoupon): TopCouponItem {
        val id = coupon.commonCouponId
        // A null title becomes an empty string, while the id and image URL pass through unchanged.
        val title = coupon.commonCouponTitle ?: ""
        val url = coupon.commonCouponImageUrl
        return TopCouponItem(id, title, url)
    }
}
