// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's config (com.salesforce.marketingcloud),
// which no registry serves. It only holds the values the app sets.
package com.salesforce.marketingcloud

import android.content.Context
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions

class MarketingCloudConfig private constructor(
    val applicationId: String?,
    val accessToken: String?,
    val senderId: String?,
    val marketingCloudServerUrl: String?,
    val mid: String?,
    val notificationCustomizationOptions: NotificationCustomizationOptions?,
    val analyticsEnabled: Boolean,
    val piAnalyticsEnabled: Boolean,
    val inboxEnabled: Boolean,
) {
    class Builder {
        private var applicationId: String? = null
        private var accessToken: String? = null
        private var senderId: String? = null
        private var serverUrl: String? = null
        private var mid: String? = null
        private var options: NotificationCustomizationOptions? = null
        private var analytics = false
        private var piAnalytics = false
        private var inbox = false

        fun setApplicationId(value: String) = apply { applicationId = value }
        fun setAccessToken(value: String) = apply { accessToken = value }
        fun setSenderId(value: String) = apply { senderId = value }
        fun setMarketingCloudServerUrl(value: String) = apply { serverUrl = value }
        fun setMid(value: String) = apply { mid = value }
        fun setNotificationCustomizationOptions(value: NotificationCustomizationOptions) = apply { options = value }
        fun setAnalyticsEnabled(value: Boolean) = apply { analytics = value }
        fun setPiAnalyticsEnabled(value: Boolean) = apply { piAnalytics = value }
        fun setInboxEnabled(value: Boolean) = apply { inbox = value }
        /**
         * This build checks nothing and never reads context, so a null application id or access
         * token passes through; the SDK's own builder rejects missing required values. Here such a
         * config only fails later, when SFMCSdk.configure reports FAILURE.
         */
        fun build(context: Context) = MarketingCloudConfig(applicationId, accessToken, senderId, serverUrl, mid, options,
            analytics, piAnalytics, inbox)
    }

    companion object {
        @JvmStatic
        fun builder() = Builder()
    }
}
