/*
 * Lets the user choose an image through the system content picker, copies it into the app cache
 * under a fixed name, and returns that file's absolute path to the caller. onCreateCalled wires
 * the shutter button to the picker request. onActivityResult accepts only that request's
 * successful result with a Uri, calls copyToCache and finishes with RESULT_OK. If the copy fails,
 * a toast is shown and the screen stays open so the user can pick again.
 */
package com.lv.imanara.module.reciptocr;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import jp.co.galrezo.tobupointapp.databinding.ActivityOcrcameraBinding;

/**
 * レシート撮影画面
 * Stand-in for the camera: the shutter button (fab) takes an image file chosen by the user
 * instead of a photo. The image is copied to the cache and its path returned in EXTRA_IMAGE_PATH
 * with RESULT_OK. There is no camera light, so the flash button stays hidden.
 */
public class OCRCameraActivity extends MAActivity {
    private static final String SCREEN_NAME = "レシート撮影";
    /**
     * The key under which the caller reads the copied file's absolute path.
     */
    public static final String EXTRA_IMAGE_PATH = "EXTRA_IMAGE_PATH";
    /**
     * Marks the picker's result in onActivityResult; other request codes are ignored.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 3001;
    /**
     * A fixed name, so each new copy overwrites the previous receipt file in the cache.
     */
    private static final String RECEIPT_FILE_NAME = "receipt.jpg";

    @Override
    protected void onCreateCalled(Bundle state) {
        final ActivityOcrcameraBinding binding = ActivityOcrcameraBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        setSupportActionBar(binding.toolBar);

        binding.buttonFlash.setVisibility(View.GONE);
        binding.fab.setOnClickListener(view -> {
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request's result, or a missing Uri returns quietly and leaves
        // the screen open.
        if (requestCode != REQUEST_CODE_PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        try {
            final File file = copyToCache(data.getData());
            // The result is set before finish so the caller receives RESULT_OK with the path.
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_IMAGE_PATH, file.getAbsolutePath()));
            finish();
        } catch (IOException e) {
            LogUtil.e("OCRCameraActivity: " + e);
            Toast.makeText(this, "画像を読み込めませんでした", Toast.LENGTH_SHORT).show();
        }
    }

    private File copyToCache(Uri uri) throws IOException {
        final File file = new File(getCacheDir(), RECEIPT_FILE_NAME);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // The output stream is already open at this point, so the cache file has been created
            // or truncated even when this throws.
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            final byte[] buffer = new byte[8192];
            int length;
            // Copies in chunks of up to 8192 bytes until read reports end of stream with -1.
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
        }
        return file;
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }
}
