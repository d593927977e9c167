/*
 * Holds one train entry parsed by Gson, each property bound to a snake_case JSON key; destination
 * alone is non-null with no default.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

/**
 * Only type and color are var, so they can be reassigned after parsing.
 */
data class TrainOperation(
    @SerializedName("time")
    val time: String? = null,
    @SerializedName("id")
    val id: String? = null,
    @SerializedName("train_id")
    val trainId: String? = null,
    @SerializedName("type")
    var type: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    var color: String? = null,
    @SerializedName("destination")
    val destination: Destination,
    @SerializedName("is_departure")
    val isDeparture: Boolean = false

)
