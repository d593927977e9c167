/*
 * Runs the device registration call and turns its JSON body into a RegisterDeviceResult with Gson.
 * The result reaches the listener through the base observer.
 */
package com.lv.imanara.custom.core.api.executor

import android.content.Context
import com.google.gson.Gson
import com.lv.imanara.custom.core.api.CustomMa2ApiUtil
import com.lv.imanara.custom.core.api.request.RegisterDeviceRequest
import com.lv.imanara.custom.core.api.result.RegisterDeviceResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * デバイス登録API実行のExecutor
 */
class RegisterDeviceExecutor(override val listener: ExecutorListener<RegisterDeviceResult>?)
    : Executor<RegisterDeviceResult>() {

    override fun convert(response: Response?): RegisterDeviceResult? {
        return try {
            GsonConverter(Gson()).fromBody(response?.body, RegisterDeviceResult::class.java)
                    as? RegisterDeviceResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * APIを実行
     */
    fun exec(context: Context, request: RegisterDeviceRequest) {
        // Unsubscribing the earlier call first means a repeated exec drops the old response and
        // does not call the listener twice.
        super.subscription?.unsubscribe()
        super.subscription = CustomMa2ApiUtil.execRegisterDebive(context, request, observer)
    }
}
