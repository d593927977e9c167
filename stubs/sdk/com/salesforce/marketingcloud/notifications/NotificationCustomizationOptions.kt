// Stand-in for the Salesforce Marketing Cloud MobilePush SDK's notification options, which no
// registry serves. It holds the small icon the app gives for push notifications.
package com.salesforce.marketingcloud.notifications

class NotificationCustomizationOptions private constructor(val smallIconResId: Int) {
    companion object {
        @JvmStatic
        fun create(smallIconResId: Int) = NotificationCustomizationOptions(smallIconResId)
    }
}
