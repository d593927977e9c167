/*
 * Gson-mapped timetable with up and down TrainOperation lists, both empty by default, and helpers
 * that select trains still to come.
 */
package jp.co.galrezo.ui.top.station

import com.google.gson.annotations.SerializedName

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

data class TimeTable(
    @SerializedName("up_operations") val upOperations: List<TrainOperation> = listOf(),
    @SerializedName("down_operations") val downOperations: List<TrainOperation> = listOf(),
) {
    fun getNextTrainsDown(nextTrainNum: Int = 3): List<TrainOperation> {
        // Keeps list order: with five future trains and the default of 3, the first three are
        // returned, and fewer matches return fewer.
        return downOperations.filter { isNextTrain(it.time) }.take(nextTrainNum)
    }

    fun getNextTrainsUp(nextTrainNum: Int = 3): List<TrainOperation> {
        return upOperations.filter { isNextTrain(it.time) }.take(nextTrainNum)
    }

    private fun isNextTrain(arriveTrainTime: String?): Boolean {
        // A train with no time is left out; any other time is read as Tokyo time and compared with
        // the current moment.
        arriveTrainTime ?: return false
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        format.timeZone = TimeZone.getTimeZone("Asia/Tokyo")
        val date = format.parse(arriveTrainTime)
        val cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"))
        return cal.time.before(date)
    }
}
