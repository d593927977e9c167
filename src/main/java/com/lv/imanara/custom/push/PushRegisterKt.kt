/*
 * Hooks push registration into app startup and token delivery. customLoadAppData requests a device
 * id and, only if that succeeds, registers the cid. After a successful cid registration it sets
 * the flag that requestRegisterCid checks, so later launches skip that request. A failure at
 * either step goes straight to the caller's listener.
 */
@file:JvmName("PushRegisterKt")

package com.lv.imanara.custom.push

import android.content.Context
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.module.basic.OpeningActivity
import com.moduleapps.MAFCMRegistrationWorker

fun OpeningActivity.customLoadAppData(listener: PushRegister.PushRegisterListener?) {
    PushRegister.requestDeviceId(this, object : PushRegister.PushRegisterListener {
        override fun onComplete(isSuccess: Boolean) {
            if (isSuccess) {
                PushRegister.requestRegisterCid(this@customLoadAppData,  object : PushRegister.PushRegisterListener {
                    override fun onComplete(isSuccess: Boolean) {
                        if (isSuccess) {
                            SharedPreferencesUtil.setBoolean("custom_ma2_register_cid_flag", true)
                        }
                        listener?.onComplete(isSuccess)
                    }
                })
            } else {
                listener?.onComplete(isSuccess)
            }
        }
    })
}

fun MAFCMRegistrationWorker.customSend(token: String?, context: Context) {
    // No listener is given, so the result of the token registration is dropped.
    PushRegister.requestRegisterToken(context, token, null)
}
