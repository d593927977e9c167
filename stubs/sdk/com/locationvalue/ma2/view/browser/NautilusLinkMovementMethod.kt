// Stand-in for the Nautilus (LocationValue MA2) SDK's link handling, which no registry serves. A
// tapped link goes to the app's NautilusTransactionListener when it claims the URL; any other link
// opens in the browser (CHROME_CUSTOM_TABS opens it with a plain ACTION_VIEW intent here).
package com.locationvalue.ma2.view.browser

import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView
import com.locationvalue.ma2.messaging.NautilusMessaging
import java.net.URL

enum class URLBrowseType { CHROME_CUSTOM_TABS }

class NautilusLinkMovementMethod(val browseType: URLBrowseType) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val listener = NautilusMessaging.transactionListener
        if (listener != null && event.action == MotionEvent.ACTION_UP) {
            val layout = widget.layout
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val offset = layout.getOffsetForHorizontal(line, event.x - widget.totalPaddingLeft + widget.scrollX)
            val span = buffer.getSpans(offset, offset, URLSpan::class.java).firstOrNull()
            val url = span?.url?.let { runCatching { URL(it) }.getOrNull() }
            if (url != null && listener.isAppHandlingTransactUrl(url)) {
                listener.transactUrl(url)
                return true
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
