/*
 * Holds one station as parsed from JSON by Gson, with each property bound to a snake_case key
 * through @SerializedName.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a key absent from the JSON can leave a non-null property
 * null at runtime.
 */
data class Station(
    @SerializedName("id")
    val stationId: String,

    @SerializedName("order")
    val stationOrder: Int,

    @SerializedName("name")
    val stationName: String,

    @SerializedName("name_show")
    val stationNameShow: String,

    @SerializedName("sta_line_id")
    val stationLineId: String,

    @SerializedName("number")
    val number: String,

    @SerializedName("color")
    val color: String,

    @SerializedName("bus_url")
    val busUrl: String,

    @SerializedName("disaster_url")
    val disasterUrl: String
)
