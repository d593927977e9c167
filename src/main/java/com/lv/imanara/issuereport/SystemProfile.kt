/*
 * Builds a six-line plain-text profile on each toString call, reading the package info, display
 * metrics, build constants and default locale at that moment.
 */
package com.lv.imanara.issuereport

import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * 不具合報告の本文に載せる端末とアプリの情報
 */
class SystemProfile(private val context: Context) {

    override fun toString(): String {
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        // displayMetrics gives the current pixel size, so the reported width and height follow the
        // screen's present orientation.
        val metrics = context.resources.displayMetrics
        return buildString {
            appendLine("App: ${context.getString(R.string.app_name)} ${packageInfo.versionName} (${packageInfo.longVersionCode})")
            appendLine("Package: ${context.packageName}")
            appendLine("Device: ${Build.MANUFACTURER} ${Build.MODEL}")
            appendLine("OS: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})")
            appendLine("Locale: ${Locale.getDefault()}")
            // append, not appendLine, so the text ends without a trailing line break.
            append("Screen: ${metrics.widthPixels}x${metrics.heightPixels} (${metrics.densityDpi}dpi)")
        }
    }
}
