package com.moduleapps

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import com.lv.imanara.custom.push.customSend

/**
 * Gets the FCM registration token and hands it to customSend, which registers it with the push
 * server. Enqueued by WorkerManager at start-up; runs on WorkManager's background thread, so it
 * may wait for the token.
 */
class MAFCMRegistrationWorker(context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        return try {
            val token = Tasks.await(FirebaseMessaging.getInstance().token)
            customSend(token, applicationContext)
            Result.success()
        } catch (e: Exception) {
            Result.failure()
        }
    }
}
