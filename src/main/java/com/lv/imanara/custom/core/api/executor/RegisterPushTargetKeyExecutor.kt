/*
 * Issues the call that creates a push target key and parses the body into a
 * RegisterPushTargetKeyResult. Each exec replaces any call still in flight, and the base observer
 * delivers the outcome to the listener.
 */
package com.lv.imanara.custom.core.api.executor

import android.content.Context
import com.google.gson.Gson
import com.lv.imanara.custom.core.api.CustomMa2ApiUtil
import com.lv.imanara.custom.core.api.request.RegisterPushTargetKeyRequest
import com.lv.imanara.custom.core.api.result.RegisterPushTargetKeyResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * Push通知宛先の発行API実行のExecutor
 */
class RegisterPushTargetKeyExecutor(override val listener: ExecutorListener<RegisterPushTargetKeyResult>?)
    : Executor<RegisterPushTargetKeyResult>() {

    override fun convert(response: Response?): RegisterPushTargetKeyResult? {
        return try {
            GsonConverter(Gson()).fromBody(response?.body, RegisterPushTargetKeyResult::class.java)
                    as? RegisterPushTargetKeyResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * APIを実行
     */
    fun exec(context: Context, request: RegisterPushTargetKeyRequest) {
        // Only the newest exec stays subscribed, so its response is the only one to reach the
        // listener.
        super.subscription?.unsubscribe()
        super.subscription = CustomMa2ApiUtil.execRegisterPushTargetKey(context, request, observer)
    }
}
