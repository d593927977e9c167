/*
 * Holds a response with only the shared status and error fields, filled by Gson from stat, date,
 * error_code and error_msg.
 */
package com.lv.imanara.custom.core.api.result

import com.google.gson.annotations.SerializedName

data class RegisterTokenResult (

    @SerializedName("stat")
    override val stat: String,

    @SerializedName("date")
    override val date: String,

    @SerializedName("error_code")
    override val errorCode: String,

    @SerializedName("error_msg")
    override val errorMsg: String
) : BaseResult()
