/*
 * Groups one line's id, order and name with its stations, all read from JSON by Gson.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

data class StationsItem(
    @SerializedName("line_id")
    val lineId: String,

    @SerializedName("line_order")
    val lineOrder: Int,

    @SerializedName("line_name")
    val lineName: String,

    @SerializedName("stations")
    val stations: List<Station>
)
