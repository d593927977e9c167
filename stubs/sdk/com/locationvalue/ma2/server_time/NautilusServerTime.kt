// Stand-in for the Nautilus (LocationValue MA2) SDK's server clock, which no registry serves. It
// takes the time from the Date header of the Nautilus server's replies (NautilusApp.baseUrl), read
// at NautilusApp.initialize and on every campaign call; now() is null until one has been read.
package com.locationvalue.ma2.server_time

import com.locationvalue.ma2.core.datetime.NautilusZonedDateTime
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object NautilusServerTime {

    /** Server time minus device time, in ms; null until a Date header has been read. */
    @Volatile
    private var offsetMillis: Long? = null

    fun now(): NautilusZonedDateTime? {
        val offset = offsetMillis ?: return null
        val text = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US).format(Date(System.currentTimeMillis() + offset))
        return NautilusZonedDateTime(text)
    }

    /** Keeps the offset to a reply's Date header; [sent] and [received] are device times in ms. */
    internal fun update(conn: HttpURLConnection, sent: Long, received: Long) {
        val date = conn.getHeaderFieldDate("Date", 0L)
        if (date > 0L) offsetMillis = date - (sent + received) / 2
    }

    /** Asks [baseUrl] for its Date header (called off the main thread). */
    internal fun sync(baseUrl: String) {
        val sent = System.currentTimeMillis()
        val conn = URL(baseUrl).openConnection() as HttpURLConnection
        try {
            conn.requestMethod = "HEAD"
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.responseCode
            update(conn, sent, System.currentTimeMillis())
        } finally {
            conn.disconnect()
        }
    }
}
