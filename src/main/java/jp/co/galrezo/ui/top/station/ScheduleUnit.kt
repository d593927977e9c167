/*
 * Wraps one optional string that Gson reads from the "time" key.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

data class ScheduleUnit(
    @SerializedName("time")
    val time: String? = null,
)
