/*
 * Builds today's date in the device's default time zone as a slash-separated string.
 */
package jp.co.galrezo.util

import java.util.Calendar

object CalendarUtil {

    /**
     * 現在日付取得処理
     *
     * @return 現在日付文字列
     */
    fun asCurrentDate(): String {

        // 現在日付取得
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1) // add 1, because January = 0
        val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))

        // Month and day are zero-padded to two digits; the year is not padded.
        return "$year/$month/$day"
    }
}
