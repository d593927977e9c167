/*
 * Registers this install with a push backend through three separate requests: getting a device id,
 * registering the current user's cid as the send target, and registering a push token. Each method
 * first cancels the in-flight executor of its own kind, which is held in a field of this
 * singleton. It then builds a request and reports a single Boolean to an optional
 * PushRegisterListener. The device id and cid steps report success at once, without a request,
 * when their result is already stored locally. If a request builder returns null, the method
 * returns without ever calling the listener.
 */
package com.lv.imanara.custom.push

import android.content.Context
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.custom.core.api.CustomMa2Helper
import com.lv.imanara.custom.core.api.executor.ExecutorListener
import com.lv.imanara.custom.core.api.executor.RegisterDeviceExecutor
import com.lv.imanara.custom.core.api.executor.RegisterPushTargetKeyExecutor
import com.lv.imanara.custom.core.api.executor.RegisterTokenExecutor
import com.lv.imanara.custom.core.api.request.RegisterDeviceRequest
import com.lv.imanara.custom.core.api.request.RegisterPushTargetKeyRequest
import com.lv.imanara.custom.core.api.request.RegisterTokenRequest
import com.lv.imanara.custom.core.api.result.RegisterDeviceResult
import com.lv.imanara.custom.core.api.result.RegisterPushTargetKeyResult
import com.lv.imanara.custom.core.api.result.RegisterTokenResult
import retrofit.client.Response

object PushRegister {
    /**
     * Kept only so the next call of the same method can cancel it before starting a new one.
     */
    private var registerDeviceExecutor: RegisterDeviceExecutor? = null
    private var registerTokenExecutor: RegisterTokenExecutor? = null
    private var registerPushTargetKeyExecutor: RegisterPushTargetKeyExecutor? = null

    fun requestDeviceId(context: Context, listener: PushRegisterListener?) {
        registerDeviceExecutor?.cancel()
        val helper = CustomMa2Helper(context)
        // A stored non-empty device id means registration already happened, so no request is sent.
        if (!helper.deviceId.isNullOrEmpty()) {
            listener?.onComplete(true)
        } else {
            // If build returns null the method returns here and the listener is never called.
            val request = RegisterDeviceRequest.Builder().sendTargetKeyType(CustomMa2Helper.SendTargetKeyType.Cid)
                    .sendTargetKey(User.getInstance().cid)
                    .build(context) ?: return
            registerDeviceExecutor = RegisterDeviceExecutor(object : ExecutorListener<RegisterDeviceResult> {
                        override fun onCompleted(result: RegisterDeviceResult?, response: Response?) {
                    val isSuccess = result?.isSuccess ?: false
                    val deviceId = result?.deviceId
                    // Failure covers a null result, isSuccess false, or a null or empty device id.
                    if (!isSuccess || deviceId.isNullOrEmpty()) {
                        listener?.onComplete(false)
                    } else {
                        // Stored on the helper so the check above short-circuits on later calls.
                        helper.deviceId = deviceId
                        listener?.onComplete(true)
                    }
                }
            })
            registerDeviceExecutor?.exec(context, request)
        }
    }

    fun requestRegisterToken(context: Context, token: String?, listener: PushRegisterListener?) {
        registerTokenExecutor?.cancel()
        // The token is passed to the builder as given, even when null.
        val request = RegisterTokenRequest.Builder().pushSendKey(token).build(context) ?: return
        registerTokenExecutor = RegisterTokenExecutor(object : ExecutorListener<RegisterTokenResult> {
            override fun onCompleted(result: RegisterTokenResult?, response: Response?) {
                // A null result is reported as failure.
                listener?.onComplete(result?.isSuccess ?: false)
            }
        })
        registerTokenExecutor?.exec(context, request)
    }

    fun requestRegisterCid(context: Context, listener: PushRegisterListener?) {
        registerPushTargetKeyExecutor?.cancel()
        // The flag is only read here; it is written by customLoadAppData after this method reports
        // success.
        if (SharedPreferencesUtil.getBoolean("custom_ma2_register_cid_flag")) {
            listener?.onComplete(true)
            return
        }
        val request = RegisterPushTargetKeyRequest.Builder().sendTargetKey(User.getInstance().cid)
                .sendTargetKeyType(CustomMa2Helper.SendTargetKeyType.Cid).build(context) ?: return
        registerPushTargetKeyExecutor = RegisterPushTargetKeyExecutor(object : ExecutorListener<RegisterPushTargetKeyResult> {
            override fun onCompleted(result: RegisterPushTargetKeyResult?, response: Response?) {
                listener?.onComplete(result?.isSuccess ?: false)
            }
        })
        registerPushTargetKeyExecutor?.exec(context, request)
    }

    interface PushRegisterListener {
        fun onComplete(isSuccess: Boolean)
    }
}
