@file:JvmName("MAActivityReportExtensionsKt")

package com.lv.imanara.module.report

import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import com.lv.imanara.issuereport.applyIssueReportFragment
import com.lv.imanara.issuereport.takeScreenshotBelowApi29
import com.lv.imanara.issuereport.takeScreenshotFromApi29
import jp.co.galrezo.tobupointapp.BuildConfig

/**
 * 不具合報告（デバッグビルドのみ）
 * In a debug build every MAActivity carries the IssueReportFragment, and its screenshot is saved
 * as a PNG and handed to the callback (MAActivity mails it). A release build does nothing.
 */
fun applyIssueReportFragmentForDebug(activity: AppCompatActivity) {
    if (BuildConfig.DEBUG) {
        activity.applyIssueReportFragment()
    }
}

fun takeScreenshotForDebugBelowApi29(activity: AppCompatActivity, callback: (Uri) -> Unit) {
    if (BuildConfig.DEBUG) {
        activity.takeScreenshotBelowApi29(callback)
    }
}

fun takeScreenshotForDebugFromApi29(activity: AppCompatActivity, callback: (Uri) -> Unit) {
    if (BuildConfig.DEBUG) {
        activity.takeScreenshotFromApi29(callback)
    }
}
