/*
 * Gson fills this class from only the four shared BaseResult keys, so callers check the outcome
 * through isSuccess and errorCode.
 */
package com.lv.imanara.custom.core.api.result

import com.google.gson.annotations.SerializedName

data class RegisterPushTargetKeyResult (

    @SerializedName("stat")
    override val stat: String,

    @SerializedName("date")
    override val date: String,

    @SerializedName("error_code")
    override val errorCode: String,

    @SerializedName("error_msg")
    override val errorMsg: String
) : BaseResult()
