/*
 * Follows the receipt_ocr command through its two screens: the OCR screen's button starts a
 * content picker, the test answers it with a small temp file, and the finished OCR screen's result
 * is passed back to the home screen, which uploads it. The dialog text and the server's receipts
 * state then show the upload happened.
 */
package com.lv.imanara.module.reciptocr;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The receipt_ocr command: the camera stand-in's shutter takes an image file, the top screen sends it
 * (upload_receipt) and tells the user; the server keeps the image's size with the device.
 */
@RunWith(RobolectricTestRunner.class)
public class ReceiptOCRReaderTest extends TestServer {
    @Test
    public void shutterSendsTheChosenImage() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.logIn());
        // Camera permission is granted first so the command opens the camera screen without
        // stopping at a prompt.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        new Logic(home).gcmCommandTranslate("receipt_ocr", false, false);
        // Kept so the same request intent can be used later when the result is handed back to the
        // home screen.
        Intent camera = TestServer.nextStarted(home);
        OCRCameraActivity ocr = TestServer.open(camera);

        ocr.findViewById(R.id.fab).performClick();
        Intent pick = shadowOf(ocr).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File image = File.createTempFile("receipt", ".jpg");
        // Seven bytes are written, which is the size the server's receipts state must record at
        // the end.
        Files.write(image.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        shadowOf(ocr).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        assertTrue(ocr.isFinishing());
        // The finished screen's result code and data are handed to the home screen by hand; this
        // is where the upload starts.
        shadowOf(home).receiveResult(camera, shadowOf(ocr).getResultCode(), shadowOf(ocr).getResultIntent());
        TestServer.idle(1500);

        assertEquals("レシートを送信しました",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Matched as raw text, so the spacing must follow the server's JSON output exactly.
        assertTrue(TestServer.state("receipts").contains("\"member\": \"3000000000000001\", \"size\": 7}"));
    }
}
