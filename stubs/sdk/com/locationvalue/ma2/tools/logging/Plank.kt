// Stand-in for the Nautilus (LocationValue MA2) SDK's logger, which no registry serves.
package com.locationvalue.ma2.tools.logging

import android.util.Log

enum class LogLevel { All }

object Plank {
    /** Set by NautilusApp.setLogLevel; nothing is logged while it is null. */
    @JvmStatic
    var level: LogLevel? = null

    @JvmStatic
    fun d(message: String) {
        if (level == LogLevel.All) Log.d("Nautilus", message)
    }
}
