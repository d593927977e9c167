// Stand-in for the Nautilus (LocationValue MA2) SDK's analytics module, which no registry serves.
// Events are kept in memory (NautilusAnalytics.sentEvents) instead of being uploaded.
package com.locationvalue.ma2.analytics

import com.locationvalue.ma2.tools.logging.Plank
import java.util.Collections

abstract class NautilusAnalyticsEvent {
    abstract val eventName: String
    override fun toString() = eventName
}

abstract class NautilusBasicAnalyticsEvent : NautilusAnalyticsEvent() {
    class ShowContentsListAll : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show contents list all"
    }

    class ShowCouponListAll : NautilusBasicAnalyticsEvent() {
        override val eventName: String = "show coupon list all"
    }
}

object NautilusAnalytics {
    /** Every event sent, oldest first. */
    @JvmStatic
    val sentEvents: MutableList<NautilusAnalyticsEvent> = Collections.synchronizedList(mutableListOf())

    @JvmStatic
    fun sendEvent(event: NautilusAnalyticsEvent) {
        sentEvents.add(event)
        Plank.d("analytics event: ${event.eventName}")
    }
}
