/*
 * Supplies device, app and locale values for the custom MA2 requests. Some fields are fixed when
 * the helper is constructed, while the getters read resources, preferences or the default Locale
 * on each access. deviceId is persisted through SharedPreferencesUtil, so it survives across
 * helper instances.
 */
package com.lv.imanara.custom.core.api

import android.content.Context
import android.os.Build

import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import java.util.Locale

import jp.co.galrezo.tobupointapp.R

class CustomMa2Helper(private val context: Context) {

    /**
     * Hard-coded version string; it is not read from the package info.
     */
    val appVersion: String = "1.6.6"
    val deviceType: Int = DeviceTypeAndroid
    /**
     * Read once per instance from the running system.
     */
    val osVersion: String? = Build.VERSION.RELEASE
    val apiVersion: String = ApiVersion

    /**
     * Recomputed on every access, so a locale change is picked up without creating a new helper.
     */
    val locale: String
        get()= Locale.getDefault().toString()

    val stage: String
        get(){
            return context.getString(R.string.custom_ma2_stage)
        }

    val shopAccountAppId: String?
        get() = context.getString(R.string.custom_ma2_app_id)

    val installId: String?
        get() {
            return PreferencesManager.getInstallId()
        }

    /**
     * Backed by shared preferences under KeyDeviceId; setting it writes through immediately, and
     * reading returns whatever was stored last.
     */
    var deviceId: String?
        get(){
            return SharedPreferencesUtil.getString(KeyDeviceId)
        }
        set(value) {
            SharedPreferencesUtil.setString(KeyDeviceId, value)
        }

    companion object {
        private const val ApiVersion: String = "1"
        private const val DeviceTypeAndroid: Int = 2
        private const val KeyDeviceId: String = "ACMDJsfyJGbY"

    }
    /**
     * rawValue is the integer form of each key type: Cid is 1 and ManageCode is 2.
     */
    enum class SendTargetKeyType(val rawValue : Int) {
        Cid(1),
        ManageCode(2);
    }
}
