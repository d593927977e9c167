/*
 * Gson maps a JSON response onto this class by its SerializedName keys, adding a device_id string
 * to the shared status fields from BaseResult.
 */
package com.lv.imanara.custom.core.api.result

import com.google.gson.annotations.SerializedName

data class RegisterDeviceResult (

    @SerializedName("stat")
    override val stat: String,

    @SerializedName("date")
    override val date: String,

    @SerializedName("error_code")
    override val errorCode: String,

    @SerializedName("error_msg")
    override val errorMsg: String,

    @SerializedName("device_id")
    val deviceId: String
) : BaseResult()
