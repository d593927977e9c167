// Stand-in for the Nautilus (LocationValue MA2) SDK's messaging module, which no registry serves.
// It keeps the app's listeners; NautilusLinkMovementMethod hands tapped links to the transaction
// listener. No in-app messages are delivered by this stand-in.
package com.locationvalue.ma2.messaging

import java.net.URL

interface NautilusTransactionListener {
    fun isAppHandlingTransactUrl(url: URL): Boolean
    fun transactUrl(url: URL)
    fun invokeInAppTransition(url: String)
}

interface NautilusMessagingEventListener {
    fun beforeDisplayInAppMessage(messageId: Int?)
    fun afterDisplayInAppMessage(messageId: Int?)
    fun beforeCloseInAppMessage(messageId: Int?)
    fun afterCloseInAppMessage(messageId: Int?)
    fun onClickActionButtonInAppMessage(messageId: Int?, buttonIndex: Int)
    fun onClickCloseButtonInAppMessage(messageId: Int?)
    fun undisplayedInAppMessage(eventId: String?)
}

object NautilusMessaging {
    @JvmField
    var eventListener: NautilusMessagingEventListener? = null

    @JvmField
    var transactionListener: NautilusTransactionListener? = null

    @JvmStatic
    fun setEventListener(listener: NautilusMessagingEventListener) {
        eventListener = listener
    }

    @JvmStatic
    fun setTransactionListener(listener: NautilusTransactionListener) {
        transactionListener = listener
    }
}
