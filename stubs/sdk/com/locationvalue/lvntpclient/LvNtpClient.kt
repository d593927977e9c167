// Stand-in for the LocationValue NTP client SDK (com.locationvalue.lvntpclient), which no registry
// serves. It takes the time from the HTTP Date header of the URL it is given and falls back to the
// device clock while that URL cannot be reached.
package com.locationvalue.lvntpclient

import android.content.Context
import android.util.Log
import java.net.HttpURLConnection
import java.net.URL

object LvNtpClient {

    /** Server time minus device time, in ms; 0 until a Date header has been read. */
    @Volatile
    private var offsetMillis = 0L

    /** Reads the Date header of [url] on a background thread and keeps the offset to it. */
    @JvmStatic
    fun init(context: Context, url: String, debug: Boolean) {
        Thread {
            try {
                val sent = System.currentTimeMillis()
                val conn = URL(url).openConnection() as HttpURLConnection
                conn.requestMethod = "HEAD"
                conn.connectTimeout = 5000
                conn.readTimeout = 5000
                conn.responseCode
                val date = conn.getHeaderFieldDate("Date", 0L)
                val received = System.currentTimeMillis()
                conn.disconnect()
                if (date > 0L) offsetMillis = date - (sent + received) / 2
                if (debug) Log.d("LvNtpClient", "offset $offsetMillis ms from $url")
            } catch (e: Exception) {
                if (debug) Log.d("LvNtpClient", "$url not reached, device time is used: $e")
            }
        }.start()
    }

    /** The current time in ms: device time corrected by the last offset read. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis() + offsetMillis
}
