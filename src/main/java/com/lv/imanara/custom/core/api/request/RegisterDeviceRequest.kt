/*
 * Holds the device registration payload, and Gson writes each field under its SerializedName key.
 * The private constructor means a caller can only get an instance from Builder.build. Builder
 * takes the push key and its type from the caller and reads the shared fields from
 * CustomMa2Helper. It returns null when a required value is missing.
 */
package com.lv.imanara.custom.core.api.request

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.lv.imanara.custom.core.api.CustomMa2Helper

/**
 * デバイス登録APIのリクエストのパラータ。
 */
data class RegisterDeviceRequest private constructor(
        @SerializedName("a_app_version") override val appVersion: String?,
        @SerializedName("n_device_type") override val deviceType: Int?,
        @SerializedName("a_app_locale") override val appLocale: String?,
        @SerializedName("a_os_version") override val osVersion: String?,
        @SerializedName("a_stage") override val stage: String?,
        @SerializedName("n_api_version") override val apiVersion: String?,
        @SerializedName("n_shop_account_app_id") override val shopAccountAppId: String?,
        @SerializedName("a_install_id") override val installId: String?,
        @SerializedName("a_send_target_key") val sendTargetKey: String, // プッシュ通知先キー値
        @SerializedName("n_send_target_key_type") val sendTargetKeyType: Int, // プッシュ通知先キー値の種別
        @SerializedName("n_device_id") val deviceId: String?)

    : BaseRequest() {

    /**
     * リクエスト用の値をセットするためのBuilder
     */
    class Builder() {
        private var sendTargetKey: String? = null // プッシュ通知先キー値
        /**
         * Kept as the enum here; build stores its rawValue Int in the request.
         */
        private var sendTargetKeyType: CustomMa2Helper.SendTargetKeyType? = null // プッシュ通知先キー値の種別

        /**
         * プッシュ通知先キー値をセット
         */
        fun sendTargetKey(value: String?): Builder {
            sendTargetKey = value
            return this
        }

        /**
         * プッシュ通知先キー値の種別をセット
         */
        fun sendTargetKeyType(value: CustomMa2Helper.SendTargetKeyType?): Builder {
            sendTargetKeyType = value
            return this
        }

        /**
         * Checks deviceId, then the key, then the key type, and returns null at the first one
         * missing. For example, if the helper has no deviceId, the null comes back whatever keys
         * were set.
         */
        fun build(context: Context): RegisterDeviceRequest? {
            val helper = CustomMa2Helper(context)

            val deviceId = helper.deviceId
            if (deviceId == null) {
                return null
            }

            // Copying the var into a local lets Kotlin smart-cast it to a non-null String for the
            // constructor.
            val sendTargetKey = this.sendTargetKey
            if (sendTargetKey == null) {
                return null
            }

            val sendTargetKeyType = this.sendTargetKeyType
            if (sendTargetKeyType == null) {
                return null
            }

            // The arguments are positional and must follow the constructor order; for example,
            // sendTargetKeyType.rawValue fills n_send_target_key_type and deviceId comes last.
            return RegisterDeviceRequest(
                    helper.appVersion,
                    helper.deviceType,
                    helper.locale,
                    helper.osVersion,
                    helper.stage,
                    helper.apiVersion,
                    helper.shopAccountAppId,
                    helper.installId,
                    sendTargetKey,
                    sendTargetKeyType.rawValue,
                    deviceId
            )
        }
    }
}
