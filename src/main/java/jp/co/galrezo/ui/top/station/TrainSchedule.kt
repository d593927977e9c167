/*
 * Groups a schedule's node, line, direction, timetable and unit from JSON, all nullable; the
 * "link" key fills line.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

data class TrainSchedule(
   @SerializedName("node")
    val node: Node? = null,
    @SerializedName("link")
    val line: Line? = null,
    @SerializedName("direction")
    val direction: ScheduleDirection? = null,
    @SerializedName("time_table")
    val timeTable: TimeTable? = null,
    @SerializedName("unit")
    val unit: ScheduleUnit? = null
){
    /**
     * Body properties sit outside equals, hashCode, copy and toString, and are mutable after
     * construction.
     */
    var isDirectionUpSelected: Boolean? = null
    var stationNumber:String? = null
    var lineName:String? = null
    var stationName:String? = null
    var isFromLocal: Boolean = false
}
