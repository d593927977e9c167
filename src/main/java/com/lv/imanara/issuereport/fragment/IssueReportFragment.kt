/*
 * Each time the fragment resumes, it registers a receiver that only this app can reach and posts
 * an ongoing notification, and it removes both when it pauses, so the notification exists only
 * while the host is in front. Tapping the notification sends a broadcast limited to this package,
 * with an action built from the package name. The receiver catches it and calls takeScreenshot if
 * the host is a ScreenshotEnableActivity; otherwise it only shows a failure toast. apply attaches
 * one instance that has no view, under a fixed tag.
 */
package com.lv.imanara.issuereport.fragment

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.lv.imanara.issuereport.R
import com.lv.imanara.issuereport.ScreenshotEnableActivity

/**
 * 不具合報告用の画面を持たないFragment
 * While its activity is in front it shows a notification; tapping the notification asks the
 * activity (a ScreenshotEnableActivity) for a screenshot, which it sends as a report.
 */
class IssueReportFragment : Fragment() {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Copying the host into a local lets the is-check smart-cast it. A detached fragment
            // gives null here, which falls to the failure branch.
            val activity = activity
            if (activity is ScreenshotEnableActivity) {
                Toast.makeText(context, R.string.report_wait_a_moment, Toast.LENGTH_SHORT).show()
                activity.takeScreenshot()
            } else {
                Toast.makeText(context, R.string.report_failed_to_take_screenshot, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        // RECEIVER_NOT_EXPORTED limits delivery to broadcasts from this app, which the
        // package-scoped intent below satisfies.
        ContextCompat.registerReceiver(context, receiver, IntentFilter(actionName(context)), ContextCompat.RECEIVER_NOT_EXPORTED)

        // With request code 0 and FLAG_UPDATE_CURRENT, every resume reuses one PendingIntent slot
        // instead of adding a new one. Current Android versions require FLAG_IMMUTABLE or
        // FLAG_MUTABLE to be set.
        val pendingIntent = PendingIntent.getBroadcast(
            context, 0, Intent(actionName(context)).setPackage(context.packageName),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        // On Android 8 and later, the channel with this id has to exist before notify, or nothing
        // is shown.
        val notification = NotificationCompat.Builder(context, context.getString(R.string.notification_channel_id))
            .setSmallIcon(R.drawable.ic_sentiment_dissatisfied_black_24dp)
            .setContentTitle(context.getString(R.string.report_notification_title))
            .setContentText(context.getString(R.string.report_notification_description))
            .setContentIntent(pendingIntent)
            .setOngoing(true)
            .build()
        // The fixed id makes repeated resumes replace the one notification instead of stacking
        // copies.
        notificationManager(context).notify(NOTIFICATION_ID, notification)
    }

    override fun onPause() {
        val context = requireContext()
        notificationManager(context).cancel(NOTIFICATION_ID)
        // Unregistering pairs with the registration in onResume. Calling it for a receiver that is
        // not registered throws IllegalArgumentException.
        context.unregisterReceiver(receiver)
        super.onPause()
    }

    private fun notificationManager(context: Context) =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Putting the package name in the action keeps two apps that use this code from receiving each
     * other's taps.
     */
    private fun actionName(context: Context) = "${context.packageName}.issuereport.TAKE_SCREENSHOT"

    companion object {
        private const val TAG = "IssueReportFragment"
        private const val NOTIFICATION_ID = 0x1550

        /**
         * Adds the fragment to the activity once.
         */
        fun apply(activity: AppCompatActivity) {
            val fragmentManager = activity.supportFragmentManager
            // commitNow adds the fragment synchronously, so a second apply right after the first
            // already finds the tag and adds nothing.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                fragmentManager.beginTransaction().add(IssueReportFragment(), TAG).commitNow()
            }
        }
    }
}
