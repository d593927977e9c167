/*
 * Checks the issue report flow on the top screen. A started app has no IssueReportFragment until
 * applyIssueReportFragment adds it. After that, the notification it posts, when fired, shows a
 * wait toast and starts no mail. The screenshot step then writes a PNG through TestMediaStore and
 * hands its Uri to callMailIntent. Native graphics mode gives real bitmaps, so the saved PNG
 * decodes to the window's size.
 */
package com.lv.imanara.issuereport;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.util.Arrays;

import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import kotlin.Unit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The issue report job through the report extension: this build is a release one, so the top
 * screen carries no report and sends no mail; applied as a debug build applies it, the report's
 * notification asks the screen for its screenshot, and the screenshot extension saves the screen's
 * PNG that the mail intent carries to the report addresses.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ReportExtensionsTest extends TestServer {
    @Test
    public void aReportFromTheTopScreenMailsItsPngToTheReportAddresses() throws Exception {
        HomeActivity home = TestServer.startApp();
        TestServer.idle(1000);
        assertNull(home.getSupportFragmentManager().findFragmentByTag("IssueReportFragment"));

        ReportExtensionsKt.applyIssueReportFragment(home);
        TestServer.idle(200);
        NotificationManager nm = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification report = shadowOf(nm).getNotification(0x1550);
        assertEquals("不具合報告", report.extras.getString(Notification.EXTRA_TITLE));
        // Sending the content intent delivers the notification's action to the app, as a tap on
        // the notification would.
        report.contentIntent.send();
        TestServer.idle(500);
        assertEquals("しばらくお待ちください", ShadowToast.getTextOfLatestToast());
        // mail drains every started intent, so the later call only sees what the screenshot step
        // starts.
        assertNull(mail(home));

        // The provider must be registered before the screenshot so the insert and the file write
        // resolve against the media authority.
        Robolectric.setupContentProvider(TestMediaStore.class, "media");
        ReportExtensionsKt.takeScreenshotFromApi29(home, uri -> {
            ReportExtensionsKt.callMailIntent(home, uri);
            // Java code must return Unit.INSTANCE to satisfy the Kotlin callback's function type.
            return Unit.INSTANCE;
        });
        TestServer.idle(500);
        Intent mail = mail(home);
        assertNotNull(mail);
        assertArrayEquals(home.getResources().getStringArray(R.array.report_target_email_for_debug), mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals(Arrays.asList("issue-report@example.com"), Arrays.asList(mail.getStringArrayExtra(Intent.EXTRA_EMAIL)));
        try (InputStream png = home.getContentResolver().openInputStream((Uri) mail.getParcelableExtra(Intent.EXTRA_STREAM))) {
            Bitmap shot = BitmapFactory.decodeStream(png);
            // Width and height matching the decor view show that the whole window was captured.
            assertEquals(home.getWindow().getDecorView().getWidth(), shot.getWidth());
            assertEquals(home.getWindow().getDecorView().getHeight(), shot.getHeight());
        }
    }

    private static Intent mail(HomeActivity home) {
        // Pops started intents until the queue is empty and returns the first send intent. Intents
        // before it are discarded, and null means none was started.
        for (Intent i = shadowOf(home).getNextStartedActivity(); i != null; i = shadowOf(home).getNextStartedActivity()) {
            if (Intent.ACTION_SEND.equals(i.getAction())) {
                return i;
            }
        }
        return null;
    }
}
