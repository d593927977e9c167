/*
 * Reads a barcode or QR code from an image the user picks with the system content picker and acts
 * on its text. The three public entry points differ only in the request code they start the picker
 * with. That code is the only state carried from the start of a read to its result.
 * onActivityResult filters on these codes and decodes the image with ZXing. It then branches:
 * check-in reads go to the check-in API, QR web addresses open in the web contents screen, and any
 * other text appears in an alert.
 */
package com.lv.imanara.module.codereader;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAOnActivityResultCallback;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiCheckInResult;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

import rx.Observer;

/**
 * バーコード・QRコードリーダー
 * Stand-in for the camera scanner: the code is read from an image file the user picks, decoded
 * with ZXing. MAActivity passes every activity result here; this class keeps to its own request
 * codes. A QR code holding a web address opens it; any other code is shown in a dialog. A QR code
 * read for check-in is sent as the first check-in code a_code1 (act check_in), and the screen is
 * reloaded.
 */
public class CodeReader implements MAOnActivityResultCallback {
    /**
     * onActivityResult recognises results by these values alone, so they must not collide with
     * other request codes used by the same activity.
     */
    private static final int REQUEST_CODE_BARCODE = 4000;
    private static final int REQUEST_CODE_QR_CODE = 4001;
    private static final int REQUEST_CODE_QR_CODE_FOR_CHECK_IN = 4002;

    public static void readBarcode(MAActivity activity) {
        startReader(activity, REQUEST_CODE_BARCODE);
    }

    public static void readQRCode(MAActivity activity) {
        startReader(activity, REQUEST_CODE_QR_CODE);
    }

    public static void readQRCodeForCheckIn(MAActivity activity) {
        startReader(activity, REQUEST_CODE_QR_CODE_FOR_CHECK_IN);
    }

    /**
     * The picker is limited to image MIME types. Its result returns to onActivityResult under the
     * given request code.
     */
    private static void startReader(MAActivity activity, int requestCode) {
        final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, MAActivity activity) {
        // Results for any other request code are left untouched.
        if (requestCode != REQUEST_CODE_BARCODE && requestCode != REQUEST_CODE_QR_CODE
                && requestCode != REQUEST_CODE_QR_CODE_FOR_CHECK_IN) {
            return;
        }
        // A cancelled pick, or a result without a content Uri, ends silently with no dialog.
        if (resultCode != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }

        // Decoding finishes synchronously here, before any branch runs.
        final String code = decode(activity, data.getData());
        if (code == null) {
            DialogUtil.showAlertDialog(activity, "コードを読み取れませんでした");
            return;
        }

        if (requestCode == REQUEST_CODE_QR_CODE_FOR_CHECK_IN) {
            checkIn(activity, code);
        } else if (requestCode == REQUEST_CODE_QR_CODE && (code.startsWith("http://") || code.startsWith("https://"))) {
            final HashMap<String, String> param = new HashMap<>();
            param.put(Logic.PARAM_KEY_OUTSIDE_URL, code);
            new Logic(activity).transWebContents(param);
        } else {
            DialogUtil.showAlertDialog(activity, code);
        }
    }

    /**
     * @return the text of the first code found in the image, or null
     */
    private static String decode(MAActivity activity, Uri uri) {
        // Try-with-resources closes the stream even when decoding fails partway.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            final Bitmap bitmap = BitmapFactory.decodeStream(in);
            // A file that is not a decodable image gives null here, which the caller reports as
            // unreadable.
            if (bitmap == null) {
                return null;
            }
            final int width = bitmap.getWidth();
            final int height = bitmap.getHeight();
            // Holds one ARGB int per pixel. For example, a 1000 by 800 image needs 800,000 ints,
            // about 3.2 MB, on top of the bitmap itself.
            final int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            // HybridBinarizer turns luminance into black and white. MultiFormatReader has no hints
            // set, so it tries every format it supports and returns the first result.
            final BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
            return new MultiFormatReader().decode(binaryBitmap).getText();
        } catch (IOException | NotFoundException e) {
            LogUtil.e("CodeReader: " + e);
            return null;
        }
    }

    /**
     * The loading indicator stays up until onError or onNext hides it. The code is sent as the
     * fourth argument, with every other check-in field null.
     */
    private static void checkIn(MAActivity activity, String code) {
        activity.showLoading();
        MaBaasApiUtil.execCheckIn(
                null, null, null,
                code, null, null, null, null,
                null, null, null, null, null, null,
                activity.getWindowId(),
                activity.getUserAgent(),
                new Observer<MaBaasApiCheckInResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport failure goes to checkApiFailure with no result object, and
                        // then the network error dialog is shown.
                        activity.hideLoading();
                        MaBaasApiUtil.checkApiFailure(null, activity, null);
                        DialogUtil.showAlertDialog(activity, activity.getStr("dlg_network_error"));
                    }

                    @Override
                    public void onNext(MaBaasApiCheckInResult result) {
                        activity.hideLoading();
                        // Only a stat of "ok" counts as success, which reloads the screen's
                        // contents.
                        if (result != null && "ok".equals(result.stat)) {
                            activity.onReloadContents();
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, activity, null);
                            // A failed result without an errorMsg gets no dialog of its own here.
                            if (result != null && result.errorMsg != null) {
                                DialogUtil.showAlertDialog(activity, result.errorMsg);
                            }
                        }
                    }
                },
                cause -> cause);
    }
}
