/*
 * Gson fills line from the JSON key line and lineOrder from the key order.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

data class NotificationOrder(
        @SerializedName("line") val line : String,
        @SerializedName("order") val lineOrder : Int
)
