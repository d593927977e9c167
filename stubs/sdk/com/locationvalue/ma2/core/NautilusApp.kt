// Stand-in for the Nautilus (LocationValue MA2) SDK's core (com.locationvalue.ma2.core), which no
// registry serves. The SDK's server is the project's server replacement: its base URL is
// NautilusApp.baseUrl: the environment PUBLIC_PRODUCTION stands for the server replacement on this
// machine (system property nautilus.base.url, default http://127.0.0.1:18080); a test may set it.
package com.locationvalue.ma2.core

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.locationvalue.ma2.server_time.NautilusServerTime
import com.locationvalue.ma2.tools.logging.LogLevel
import com.locationvalue.ma2.tools.logging.Plank

enum class DevelopmentEnvironment { PUBLIC_PRODUCTION }

interface NautilusGlobalEventListener {
    fun onNautilusInitialized()
    fun onNautilusInitializeFailed(throwable: Throwable)
}

class NautilusAppConfig private constructor(val environment: DevelopmentEnvironment?) {
    class Builder {
        private var environment: DevelopmentEnvironment? = null
        fun setEnvironment(environment: DevelopmentEnvironment): Builder = apply { this.environment = environment }
        fun build(): NautilusAppConfig = NautilusAppConfig(environment)
    }
}

object NautilusApp {

    /** Base URL of the Nautilus server (no trailing slash needed). */
    @JvmStatic
    var baseUrl: String? = System.getProperty("nautilus.base.url", "http://127.0.0.1:18080")

    @JvmStatic
    fun setLogLevel(level: LogLevel) {
        Plank.level = level
    }

    /**
     * Reads the server's clock in the background when a base URL is set, then reports
     * onNautilusInitialized on the main looper.
     */
    @JvmStatic
    fun initialize(application: Application, config: NautilusAppConfig, listener: NautilusGlobalEventListener) {
        val main = Handler(Looper.getMainLooper())
        val base = baseUrl
        if (base == null) {
            main.post { listener.onNautilusInitialized() }
            return
        }
        Thread {
            try {
                NautilusServerTime.sync(base)
            } catch (e: Exception) {
                Plank.d("server time not read from $base: $e")
            }
            main.post { listener.onNautilusInitialized() }
        }.start()
    }
}
