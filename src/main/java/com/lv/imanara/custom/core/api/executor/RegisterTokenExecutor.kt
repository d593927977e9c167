/*
 * Sends the push token registration request and parses the body into a RegisterTokenResult. The
 * outcome goes to the listener through the observer it shares with the base class.
 */
package com.lv.imanara.custom.core.api.executor

import android.content.Context
import com.google.gson.Gson
import com.lv.imanara.custom.core.api.CustomMa2ApiUtil
import com.lv.imanara.custom.core.api.request.RegisterTokenRequest
import com.lv.imanara.custom.core.api.result.RegisterTokenResult
import retrofit.client.Response
import retrofit.converter.ConversionException
import retrofit.converter.GsonConverter

/**
 * Push通知宛先登録API実行のExecutor
 */
class RegisterTokenExecutor(override val listener: ExecutorListener<RegisterTokenResult>?)
    : Executor<RegisterTokenResult>() {

    override fun convert(response: Response?): RegisterTokenResult? {
        return try {
            GsonConverter(Gson()).fromBody(response?.body, RegisterTokenResult::class.java)
                    as? RegisterTokenResult
        } catch (e: ConversionException) {
            e.printStackTrace()
            null
        }
    }

    /**
     * APIを実行する
     */
    fun exec(context: Context, request: RegisterTokenRequest) {
        // Drops any call still pending before it subscribes the new one.
        super.subscription?.unsubscribe()
        super.subscription = CustomMa2ApiUtil.execRegisterToken(context, request, observer)
    }
}
