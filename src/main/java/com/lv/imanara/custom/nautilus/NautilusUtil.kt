/*
 * Static helpers that start the Nautilus SDK for an Application: initialize sets full logging and
 * initializes the app against the public production environment, and activate enables the config
 * module and registers the transaction listener.
 */
package com.lv.imanara.custom.nautilus

import android.app.Application

import com.locationvalue.ma2.config.NautilusConfig
import com.locationvalue.ma2.core.DevelopmentEnvironment
import com.locationvalue.ma2.core.NautilusApp
import com.locationvalue.ma2.core.NautilusAppConfig
import com.locationvalue.ma2.core.NautilusGlobalEventListener
import com.locationvalue.ma2.messaging.NautilusMessaging
import com.locationvalue.ma2.messaging.NautilusTransactionListener
import com.locationvalue.ma2.tools.logging.LogLevel

class NautilusUtil {

    companion object {
        @JvmStatic
        fun activate(application: Application) {
            NautilusConfig.activate()
            // Throws ClassCastException unless the Application implements
            // NautilusTransactionListener.
            NautilusMessaging.setTransactionListener(application as NautilusTransactionListener)
        }

        @JvmStatic
        fun initialize(application: Application) {
            NautilusApp.setLogLevel(LogLevel.All)
            val builder = NautilusAppConfig.Builder()
            // The Application must implement NautilusGlobalEventListener, or the cast passed here
            // throws ClassCastException.
            NautilusApp.initialize(
                    application,
                    builder
                            .setEnvironment(DevelopmentEnvironment.PUBLIC_PRODUCTION)
                            .build(),
                    application as NautilusGlobalEventListener
            )
        }
    }
}
