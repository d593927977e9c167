package jp.co.galrezo.model

import com.google.gson.annotations.SerializedName

/** Data class for coupons */
data class TopCouponItem(
    @SerializedName("coupon_id")
    val couponId: String,

    @SerializedName("coupon_title")
    val couponTitle: String? = "",

    @SerializedName("coupon_image_url")
    val couponImageUrl: String? = ""
)
