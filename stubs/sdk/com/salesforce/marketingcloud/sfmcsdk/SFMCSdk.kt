// Stand-in for the Salesforce Marketing Cloud SDK (com.salesforce.marketingcloud.sfmcsdk), which no
// registry serves. configure() reports its status on the main looper (SUCCESS when the push module
// has an application id and access token, else FAILURE); requestSdk() hands the SDK over once it is
// configured; tracked events (SFMCSdk.trackedEvents) and the profile (identity) are kept in memory
// instead of being sent. No push is delivered.
package com.salesforce.marketingcloud.sfmcsdk

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.sfmcsdk.components.events.Event
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

class InitializationStatus(val status: Int) {
    companion object {
        const val SUCCESS = 1
        const val FAILURE = -1
    }
}

class SFMCSdkModuleConfig private constructor(val pushModuleConfig: MarketingCloudConfig?) {
    class Builder {
        var pushModuleConfig: MarketingCloudConfig? = null
        fun build() = SFMCSdkModuleConfig(pushModuleConfig)
    }

    companion object {
        @JvmStatic
        fun build(block: (Builder) -> Unit): SFMCSdkModuleConfig = Builder().also(block).build()
    }
}

class ModuleIdentity {
    @Volatile
    var profileId: String? = null
}

/** The push module as handed to SFMCSdk.mp blocks. */
class PushModuleInterface(val config: MarketingCloudConfig?) {
    val moduleIdentity = ModuleIdentity()
}

class Identity internal constructor(private val push: PushModuleInterface) {
    /** Profile attributes set so far. */
    val profileAttributes: MutableMap<String, String> = ConcurrentHashMap()

    /** The contact key; the push module's identity takes it too. */
    fun setProfileId(profileId: String) {
        push.moduleIdentity.profileId = profileId
    }

    fun setProfileAttribute(key: String, value: String) {
        profileAttributes[key] = value
    }
}

class SFMCSdk private constructor(val config: SFMCSdkModuleConfig) {
    private val push = PushModuleInterface(config.pushModuleConfig)
    val identity = Identity(push)

    fun mp(block: (PushModuleInterface) -> Unit) = block(push)

    companion object {
        /** Every event tracked, oldest first. */
        @JvmStatic
        val trackedEvents: MutableList<Event> = Collections.synchronizedList(mutableListOf())

        private var sdk: SFMCSdk? = null
        private val waiting = mutableListOf<(SFMCSdk) -> Unit>()

        @JvmStatic
        fun configure(context: Context, config: SFMCSdkModuleConfig, onInitialized: (InitializationStatus) -> Unit) {
            val push = config.pushModuleConfig
            val ok = !push?.applicationId.isNullOrEmpty() && !push?.accessToken.isNullOrEmpty()
            val ready = mutableListOf<(SFMCSdk) -> Unit>()
            val instance = SFMCSdk(config)
            synchronized(this) {
                if (ok) {
                    sdk = instance
                    ready += waiting
                    waiting.clear()
                }
            }
            Handler(Looper.getMainLooper()).post {
                onInitialized(InitializationStatus(if (ok) InitializationStatus.SUCCESS else InitializationStatus.FAILURE))
                ready.forEach { it(instance) }
            }
        }

        /** Runs [block] with the SDK now if it is configured, else once configure succeeds. */
        @JvmStatic
        fun requestSdk(block: (SFMCSdk) -> Unit) {
            val instance = synchronized(this) { sdk ?: null.also { waiting += block } }
            instance?.let(block)
        }

        @JvmStatic
        fun track(event: Event) {
            trackedEvents.add(event)
        }
    }
}
