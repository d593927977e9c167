// Stand-in for the Nautilus (LocationValue MA2) SDK's config module, which no registry serves.
package com.locationvalue.ma2.config

object NautilusConfig {
    /** True once the app has activated the SDK's features (after initialisation). */
    @JvmStatic
    var isActivated = false
        private set

    @JvmStatic
    fun activate() {
        isActivated = true
    }
}
