/*
 * Describes a Gson-serialized request body that registers a push send token together with shared
 * app and device fields. Callers set the token on the Builder and call build with a Context, which
 * copies the shared fields from a CustomMa2Helper made from that Context. build returns null if
 * the device ID or the token is missing, so both fields are always non-null. The Builder is the
 * only way to create an instance.
 */
package com.lv.imanara.custom.core.api.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.core.api.CustomMa2Helper

data class RegisterTokenRequest private constructor(
    @SerializedName("a_app_version")
    override val appVersion: String?,
    @SerializedName("n_device_type")
    override val deviceType: Int?,
    @SerializedName("a_app_locale")
    override val appLocale: String?,
    @SerializedName("a_os_version")
    override val osVersion: String?,
    @SerializedName("a_stage")
    override val stage: String?,
    @SerializedName("n_api_version")
    override val apiVersion: String?,
    @SerializedName("n_shop_account_app_id")
    override val shopAccountAppId: String?,
    @SerializedName("a_install_id")
    override val installId: String?,

    /**
     * 送信用トークン
     */
    @SerializedName("a_push_send_key")
    val pushSendKey: String,

    /**
     * デバイス識別子
     */
    @SerializedName("n_device_id")
    val deviceId: String
) : BaseRequest() {

    class Builder {
        private var pushSendKey: String? = null

        fun pushSendKey(pushSendKey: String?): RegisterTokenRequest.Builder =
            apply { this.pushSendKey = pushSendKey }

        fun build(context: Context): RegisterTokenRequest? {
            val helper = CustomMa2Helper(context)
            val deviceId = helper.deviceId ?: return null
            // Only a null token aborts the build; unlike the push target key request, an empty
            // token is sent as is.
            val pushSendKey = pushSendKey ?: return null
            return RegisterTokenRequest(
                helper.appVersion,
                helper.deviceType,
                helper.locale,
                helper.osVersion,
                helper.stage,
                helper.apiVersion,
                helper.shopAccountAppId,
                helper.installId,
                pushSendKey,
                deviceId
            )
        }
    }
}
