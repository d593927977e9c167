/*
 * Gson-mapped optional strings read from the "up" and "down" keys.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

data class ScheduleDirection(
    @SerializedName("up")
    val up: String? = null,
    @SerializedName("down")
    val down: String? = null
)
