/*
 * Gson maps a JSON response onto this, bundling processing status, error details, the CAPTCHA
 * verdict and a nested lottery result.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent JSON keys leave it null.
 */
data class ResultLotteryResponse(
    /*処理状態*/
    @SerializedName("stat")
    val stat: String?,

    /*エラーコード*/
    @SerializedName("error_code")
    val errorCode: String?,

    /*エラーメッセージ*/
    @SerializedName("error_msg")
    val errorMsg: String?,

    /*日付*/
    @SerializedName("date")
    val date: String?,

    /*インストールID*/
    @SerializedName("install_id")
    val installId: String?,

    /*
    CAPTCHAトークン判定結果
    1:OK
    0:NG
     */
    @SerializedName("result")
    val result: String?,

    /*抽選結果*/
    @SerializedName("lottery_result")
    val lotteryResult: LotteryResult?,
)
