/*
 * App-specific analytics events; the only subclass shown reports its event under the name "show
 * user info".
 */
package com.lv.imanara.custom.analytics

import com.locationvalue.ma2.analytics.NautilusAnalyticsEvent

sealed class TobuAnalyticsEvent : NautilusAnalyticsEvent() {
    class ShowUserInfo : TobuAnalyticsEvent() {
        override val eventName: String = "show user info"
    }
}
