/*
 * Receives the broadcast sent when the exact alarm and reminder permission state changes;
 * onReceive only writes a debug log line and takes no other action.
 */
package com.lv.imanara.module.eventlist

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import com.lv.imanara.core.base.util.LogUtil

/**
 * アラームおよびリマインダーの権限が変更された場合に受信するレシーバー
 */
class ScheduleExactAlarmPermissionStateChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        LogUtil.d(TAG, "onReceive")
    }

    companion object {
        /** ログ出力用タグ */
        private const val TAG = "ScheduleExactAlarmPermissionStateChangedReceiver"
    }
}
