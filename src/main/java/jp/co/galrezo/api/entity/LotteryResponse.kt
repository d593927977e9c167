/*
 * Maps a lottery reply: status, error fields, date and install id, plus lottery_list as Lottery
 * entries, null when that key is absent.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

data class LotteryResponse(
    @SerializedName("stat")
    val stat: String?,
    @SerializedName("error_code")
    val errorCode: String?,
    @SerializedName("error_msg")
    val errorMsg: String?,
    @SerializedName("date")
    val date: String?,
    @SerializedName("install_id")
    val installId: String?,
    @SerializedName("lottery_list")
    val lotteries: List<Lottery>?
)
