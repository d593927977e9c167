/*
 * Schedules MAFCMRegistrationWorker once through WorkManager; each call enqueues a separate
 * request that is not unique work, so repeated calls queue repeated runs.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.moduleapps.MAFCMRegistrationWorker;

/**
 * WorkManagerへの処理の登録.
 */
public class WorkerManager {

    /**
     * FCMトークンの登録処理を1回分登録する.
     */
    public static void enqueueMAFCMRegistrationWorker(Context context) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MAFCMRegistrationWorker.class).build();
        WorkManager.getInstance(context).enqueue(request);
    }
}
