/*
 * Picks the timetable date string used for cache keys and request URLs.
 */
@file:JvmName("TrainScheduleViewModelKt")

package jp.co.galrezo.ui.top.station

import java.util.Calendar
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

internal fun getDisplayTimetableDate(): String {
    // Before 3 a.m. the previous day's date is returned, for example at 2:30.
    val now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
    // 午前3時までは前日のダイヤを表示
    return if (now >= 3)
        DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMdd"))
    else
        DateTime.now().minusDays(1).toString(DateTimeFormat.forPattern("yyyyMMdd"))
}
