/*
 * Provides top-level and extension helpers compiled into the UtilKt class for Java callers: JST
 * date checks built on MADateTimeUtil, digit grouping of numbers, Base64 image decoding, an
 * in-place list swap and a network check. within30Days and removeTime work together to compare
 * whole JST days, and the other functions stand alone.
 */
@file:JvmName("UtilKt")

package jp.co.galrezo.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Base64

import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.MADateTimeUtil

import org.joda.time.DateTime
import org.joda.time.Days
import org.joda.time.Duration

fun MAActivity.getShopTabText(): String {
    // Falls back to a fixed label when getStr returns null.
    return getStr("shop_benefits_list_tab_text") ?: "お気に入り店舗"
}

/**
 * 渡された日付がJSTで現在日時から30日以内かを判定する
 *
 * @return 30日以内か
 */
fun DateTime.within30Days(): Boolean {
    val nowDate = MADateTimeUtil.nowJSTDateTime().removeTime()
    // The window is [today 00:00, today+30 00:00) in JST. A time 29 days ahead passes, one at
    // midnight 30 days ahead does not, and any time before today fails.
    val thirtyDaysAfterDate = nowDate.plus(Days.days(30)).removeTime()

    return (isAfter(nowDate) || isEqual(nowDate)) && isBefore(thirtyDaysAfterDate)
}

/**
 * 日付型から時間情報を取り除く
 *
 * @return 時間情報を取り除いたもの。
 */
fun DateTime.removeTime(): DateTime {
    // Keeps the receiver's calendar date as read in its own zone and builds midnight of that date
    // in JST.
    return DateTime(
        this.year,
        this.monthOfYear,
        this.dayOfMonth,
        0,
        0,
        MADateTimeUtil.DATE_TIME_ZONE_JST
    )
}

fun diffFromToday(dateTime: DateTime?): Long {
    if (dateTime == null) {
        return -1
    }
    // standardDays truncates toward zero and is negative for past dates, e.g. 36 hours ahead gives
    // 1 and under a day ahead gives 0. A past date can also give -1, the same value as a null
    // input.
    return Duration(MADateTimeUtil.nowJSTDateTime(), dateTime).standardDays
}

/**
 * Long型の値をカンマ区切りに変換する。
 *
 * e.g. 1000→1,000
 *      500→500
 */
fun Long.format3DigitComma(): String {
    // %,d groups by the default locale. Dots become commas for locales that group with dots, e.g.
    // 1234567 gives 1,234,567.
    return String.format("%,d", this).replace(".", ",")
}

/**
 * 文字列の値をカンマ区切りに変換する。
 *
 * e.g. 1000→1,000
 *      500→500
 */
fun String.format3DigitComma(): String {
    // A non-numeric string formats as 0.
    return String.format("%,d", this.toLongOrNull() ?: 0L).replace(".", ",")
}

fun decodeBase64(input: String): Bitmap {
    // Flag 0 is Base64.DEFAULT; malformed input makes decode throw IllegalArgumentException.
    val decodedByte = Base64.decode(input, 0)
    return BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
}

/**
 * Swaps in place and returns the same list for chaining; an index out of range throws.
 */
fun <T> MutableList<T>.swap(idx1: Int, idx2: Int): MutableList<T> {
    val temp = this[idx1]
    this[idx1] = this[idx2]
    this[idx2] = temp
    return this
}

/**
 * Contextの拡張関数、ネットワー接続のステータスを返す
 *
 * @return ネットワークの接続ステータス。接続済みならtrue, 未接続ならfalse
 */
fun Context.isNetworkConnected(): Boolean {
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return connectivityManager?.let {
        // With no active network, getNetworkCapabilities returns null and the result is false.
        val network = connectivityManager.activeNetwork
        val isConnected: Boolean? =
            connectivityManager.getNetworkCapabilities(network)?.run {
                // Only Wi-Fi, cellular or Ethernet transports count; this shows that a link
                // exists, not that the internet can be reached.
                this.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                        this.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
            }
        isConnected
    } ?: false
}
