/*
 * Describes a Gson-serialized request body that registers or clears a push send-target key
 * together with shared app and device fields. Callers set the key and its type on the Builder,
 * then call build with a Context. build copies the shared fields from a CustomMa2Helper made from
 * that Context. The constructor is private, so Builder.build is the only way to get an instance.
 */
package com.lv.imanara.custom.core.api.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.core.api.CustomMa2Helper

data class RegisterPushTargetKeyRequest private constructor(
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
     * 送信対象キー
     */
    @SerializedName("a_send_target_key")
    val sendTargetKey: String,

    /**
     * 送信対象キー種類
     */
    @SerializedName("n_send_target_key_type")
    val sendTargetKeyType: Int,

    /**
     * デバイス識別子
     */
    @SerializedName("n_device_id")
    val deviceId: String?
) : BaseRequest() {

    class Builder {
        private var sendTargetKey: String? = null
        private var sendTargetKeyType: CustomMa2Helper.SendTargetKeyType? = null

        fun sendTargetKey(sendTargetKey: String?): Builder = apply { this.sendTargetKey = sendTargetKey }
        fun sendTargetKeyType(sendTargetKeyType: CustomMa2Helper.SendTargetKeyType?): Builder =
            apply { this.sendTargetKeyType = sendTargetKeyType }

        fun build(context: Context): RegisterPushTargetKeyRequest? {
            val helper = CustomMa2Helper(context)
            // If the helper yields no device ID, build returns null instead of a request, so
            // callers must handle null.
            val deviceId = helper.deviceId ?: return null
            // The enum's rawValue is what gets serialized as n_send_target_key_type; an unset type
            // also makes build return null.
            val sendTargetKeyType = sendTargetKeyType?.rawValue ?: return null

            // 空の場合は "deleted" を送信する
            val sendTargetKey = if (sendTargetKey.orEmpty().isEmpty()) {
                "deleted"
            } else {
                // A non-empty key is sent unchanged. orEmpty makes null count as empty, so both
                // sendTargetKey(null) and sendTargetKey("") send "deleted".
                sendTargetKey.orEmpty()
            }

            // Arguments are positional and must follow the constructor's parameter order;
            // helper.locale fills appLocale.
            return RegisterPushTargetKeyRequest(
                helper.appVersion,
                helper.deviceType,
                helper.locale,
                helper.osVersion,
                helper.stage,
                helper.apiVersion,
                helper.shopAccountAppId,
                helper.installId,
                sendTargetKey,
                sendTargetKeyType,
                deviceId
            )
        }
    }
}
