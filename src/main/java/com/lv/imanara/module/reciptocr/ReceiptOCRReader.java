/*
 * Reads a receipt in two steps. readReceipt starts OCRCameraActivity, and onActivityResult, called
 * with the host MAActivity, takes the image path that screen returns and uploads the file as one
 * multipart part. A loading indicator covers the upload and is hidden on every outcome. Success
 * and server refusals carrying a message end in alert dialogs, and transport errors end in the
 * network-error dialog.
 */
package com.lv.imanara.module.reciptocr;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAOnActivityResultCallback;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiUploadReceiptResult;

import java.io.File;
import java.util.HashMap;

import retrofit.mime.TypedFile;
import rx.Observer;

/**
 * レシート読み取り
 * readReceipt opens OCRCameraActivity; MAActivity passes its result here, and the receipt image is
 * sent to the server (act upload_receipt), which reads it.
 */
public class ReceiptOCRReader implements MAOnActivityResultCallback {
    /**
     * Used both when starting OCRCameraActivity and when filtering results, so results of other
     * requests pass through untouched.
     */
    private static final int REQUEST_CODE_OCR_CAMERA = 3000;
    /**
     * The multipart part name the upload sends the image under.
     */
    private static final String PART_NAME_RECEIPT_IMAGE = "receipt_image";

    public static void readReceipt(MAActivity activity) {
        activity.startActivityForResult(new Intent(activity, OCRCameraActivity.class), REQUEST_CODE_OCR_CAMERA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data, MAActivity activity) {
        // Ignores results of other requests, cancelled results, and results with no data.
        if (requestCode != REQUEST_CODE_OCR_CAMERA || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        final String imagePath = data.getStringExtra(OCRCameraActivity.EXTRA_IMAGE_PATH);
        // A missing or empty path ends without any upload or dialog.
        if (TextUtils.isEmpty(imagePath)) {
            return;
        }

        final HashMap<String, TypedFile> files = new HashMap<>();
        // Declared as image/jpeg, matching the .jpg name OCRCameraActivity gives its copy.
        files.put(PART_NAME_RECEIPT_IMAGE, new TypedFile("image/jpeg", new File(imagePath)));

        // Shown before the request; both onError and onNext hide it first thing.
        activity.showLoading();
        MaBaasApiUtil.execUploadReceipt(files, activity.getWindowId(), activity.getUserAgent(),
                new Observer<MaBaasApiUploadReceiptResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        activity.hideLoading();
                        MaBaasApiUtil.checkApiFailure(null, activity, null);
                        DialogUtil.showAlertDialog(activity, activity.getStr("dlg_network_error"));
                    }

                    @Override
                    public void onNext(MaBaasApiUploadReceiptResult result) {
                        activity.hideLoading();
                        // A refusal with an empty errorMsg shows no dialog of its own, only what
                        // checkApiFailure does.
                        if (result != null && "ok".equals(result.stat)) {
                            DialogUtil.showAlertDialog(activity, "レシートを送信しました");
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, activity, null);
                            if (result != null && !TextUtils.isEmpty(result.errorMsg)) {
                                DialogUtil.showAlertDialog(activity, result.errorMsg);
                            }
                        }
                    }
                },
                cause -> cause);
    }
}
