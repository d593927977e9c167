/*
 * Holds one inbox message as Gson maps it from snake_case JSON keys; every field is nullable with
 * a null default, so absent keys simply stay null.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

data class InBox(
    @SerializedName("delivery_no")
    var deliveryNo: Int? = null,
    @SerializedName("delivery_date")
    var deliveryDate: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("img")
    var img: String? = null,
    @SerializedName("url")
    var url: String? = null,
    @SerializedName("code_for_coupon_receiving")
    var codeForCouponReceiving: String? = null
) {
}
