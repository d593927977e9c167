/*
 * Plays a whole stamp card session. Each check-in taps the card's button, answers the content
 * picker with a PNG holding a freshly encoded QR code, then waits for the server. Stamp counts are
 * read from the card's text view, refusals from the latest dialog, and the point balance straight
 * from the server's point service over HTTP, so the prize exchange can be checked on both sides.
 * The check-ins run in order, and the card must be full before its point prize is exchanged.
 */
package com.lv.imanara.module.stamp;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.maapi.result.entity.PrizeData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The stamp card job: the logged-in member opens the stamp card, checks in by QR code (the code reader
 * hands on the code of a picked image) at the seed card's check points, and exchanges the full card for
 * its point prize.
 */
@RunWith(RobolectricTestRunner.class)
public class StampCardActivityTest extends TestServer {
    @Test
    public void checkInByQrCodeAddsStampsAndFullCardGivesPoints() throws Exception {
        HomeActivity home = TestServer.logIn();
        // Location and camera permissions are granted on the application before the card opens, so
        // no check-in waits on a prompt.
        shadowOf((Application) RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        new Logic(home).transStampCard(new HashMap<>());
        StampCardActivity card = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        // The seed card starts empty; counts are compared as the shown text.
        assertEquals("0", stampCount(card));

        checkIn(card, "CP-IKEBUKURO");
        assertEquals("1", stampCount(card));
        // A second scan of the same point is refused with a dialog and adds no stamp.
        checkIn(card, "CP-IKEBUKURO");
        assertEquals("このチェックポイントではすでにチェックインしています", message(ShadowDialog.getLatestDialog()));
        // A code that is no check point is refused too; the count stays 1 across both refusals.
        checkIn(card, "CP-UNKNOWN");
        assertEquals("このコードではチェックインできません", message(ShadowDialog.getLatestDialog()));
        assertEquals("1", stampCount(card));
        checkIn(card, "CP-KITASENJU");
        checkIn(card, "CP-ASAKUSA");
        // Three distinct points give 3 stamps, which makes the card full for the point prize.
        assertEquals("3", stampCount(card));

        // the point prize (50 points) of the full card goes into the member's point ledger
        int before = balance();
        // Of the card's prizes only the one of type 3 is exchanged; the positive button of the
        // confirmation sends it.
        pointPrizeButton(card).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idle(2000);
        assertEquals("50ポイントを付与しました。", message(ShadowDialog.getLatestDialog()));
        assertEquals(before + 50, balance());
        // The exchange uses the full card, so the count is back at 0.
        assertEquals("0", stampCount(card));
        // After the exchange the local coupon table holds exactly one row.
        assertEquals(1, new CommonCouponDao(card).selectDLCommonCouponAll().size());
    }

    /**
     * Scans every prize row for its exchange button, whose tag is that row's PrizeData, and
     * returns the first with prizeType 3; with no such row the test fails with an AssertionError.
     */
    private static View pointPrizeButton(StampCardActivity card) {
        ViewGroup rows = card.findViewById(R.id.prizes_base_layout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View button = rows.getChildAt(i).findViewById(R.id.prize_exchange_button);
            if (((PrizeData) button.getTag()).prizeType == 3) {
                return button;
            }
        }
        throw new AssertionError("no point prize");
    }

    /** The member's point balance in the server's point service (ZNDK of if0000). */
    private static int balance() throws Exception {
        // Asks the server's point service directly, so the balance does not depend on what the app
        // shows.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/if0000.do").openConnection();
        c.setDoOutput(true);
        // setDoOutput with a written body sends the member number and password as a POST form.
        c.getOutputStream().write("KAIIN_NO=3000000000000001&NINSYO_PASSWD=Passw0rd1".getBytes(StandardCharsets.UTF_8));
        // The whole reply is read as UTF-8 and the digits inside the first ZNDK element are taken;
        // a reply without it fails the assertion below.
        Matcher m = Pattern.compile("<ZNDK>(\\d+)</ZNDK>").matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(m.find());
        return Integer.parseInt(m.group(1));
    }

    /**
     * Returned as text, so callers compare against strings such as "0".
     */
    private static String stampCount(StampCardActivity card) {
        return ((TextView) card.findViewById(R.id.current_number_of_stamp_card_value)).getText().toString();
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    /** Taps the check-in button and hands the code reader an image holding the QR code. */
    private static void checkIn(StampCardActivity card, String code) throws Exception {
        card.findViewById(R.id.square_check_in_button).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(card).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // Encodes the code into a 200 by 200 QR bit matrix, the same size as the image drawn
        // below.
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 200, 200);
        BufferedImage image = new BufferedImage(200, 200, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // A set module becomes black (0) and a clear one white (0xFFFFFF), so the reader
                // sees a dark code on a white ground.
                image.setRGB(x, y, matrix.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        File file = File.createTempFile("qrcode", ".png");
        ImageIO.write(image, "png", file);
        // The file's Uri is the picker's answer; the card reads the QR code from that image and
        // checks in, and idle lets the request finish.
        shadowOf(card).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        TestServer.idle(1500);
    }
}
