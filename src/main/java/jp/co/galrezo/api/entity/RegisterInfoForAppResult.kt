package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

/**
 * 送信先情報登録APIレスポンス
 */
data class RegisterInfoForAppResult(
    @SerializedName("result")
    override val result: String,

    @SerializedName("status_code")
    override val statusCode: Int,

    @SerializedName("errMessage")
    val errorMessage: String? = null,
) : SFMCCommonResponse
