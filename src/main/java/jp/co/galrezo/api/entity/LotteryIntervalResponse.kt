/*
 * Maps a lottery interval reply's status, error fields, date, install id and result; every
 * property is nullable, so absent keys yield null.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

data class LotteryIntervalResponse(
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
    @SerializedName("result")
    val result: String?
)
