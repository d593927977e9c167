/*
 * Captures the activity's window into a bitmap, saves it as a PNG through MediaStore and can
 * attach the result to a mail-style send intent. Both capture entry points grab the pixels with
 * PixelCopy and differ only in how they store the file. The API 29 path writes to the primary
 * external volume and marks the item pending until the bytes are written. The other path inserts
 * into the external volume with no pending flag. Each callback receives the new content uri, but
 * only when the pixel copy succeeds, so a failed capture produces no callback at all.
 */
@file:JvmName("ReportExtensionsKt")

package com.lv.imanara.issuereport

import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.MediaStore
import android.view.PixelCopy
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.lv.imanara.issuereport.fragment.IssueReportFragment
import java.io.FileOutputStream
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/**
 * IssueReportFragmentを適用する拡張関数
 */
fun AppCompatActivity.applyIssueReportFragment() {
    IssueReportFragment.apply(this)
}

internal fun AppCompatActivity.takeScreenshotFromApi29(callback: ((Uri) -> Unit)) {
    takeScreenshotFromApi26 { bmp ->
        callback(saveBitmapFromApi29(bmp))
    }
}

internal fun AppCompatActivity.takeScreenshotBelowApi29(callback: ((Uri) -> Unit)) {
    takeScreenshotFromApi26 { bmp ->
        callback(saveBitmapBelowApi29(bmp))
    }
}

@RequiresApi(Build.VERSION_CODES.O)
private fun AppCompatActivity.takeScreenshotFromApi26(callback: ((bmp: Bitmap) -> Unit)) {
    window.let { window ->
        window.decorView.let { decorView ->
            val bmp = Bitmap.createBitmap(decorView.width, decorView.height, Bitmap.Config.ARGB_8888)
            val loc = IntArray(2).apply {
                decorView.getLocationInWindow(this)
            }

            try {
                // PixelCopy completes asynchronously, and the no-argument Handler binds to the
                // calling thread's Looper, so this must be called on a thread that has one.
                PixelCopy.request(window, Rect(loc[0], loc[1], loc[0] + decorView.width, loc[1] + decorView.height), bmp, {
                    if (it == PixelCopy.SUCCESS) {
                        callback(bmp)
                    }
                }, Handler())
            } catch (e: IllegalArgumentException) {
                // The exception is only printed, and the callback is never invoked.
                e.printStackTrace()
            }
        }
    }
}

/**
 * MediaStoreを使用し、Bitmapをファイルへ書き出し保存
 */
@RequiresApi(Build.VERSION_CODES.Q)
private fun AppCompatActivity.saveBitmapFromApi29(bitmap: Bitmap): Uri {
    // The name is built from the app label, falling back to the non-localized label and then the
    // package name, and takes the form "<label>_1.0[1]_<yyyyMMdd_HHmmss>.png".
    val fileName = buildString {
        applicationContext.applicationInfo.apply {
            append(if (labelRes != 0) {
                getString(labelRes)
            } else {
                nonLocalizedLabel?.toString() ?: packageName
            })
        }

        append("_1.0")
        append("[1]")
        append("_${DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMdd_HHmmss"))}")
        append(".png")
    }

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
        // IS_PENDING 1 keeps the item hidden from other apps while the bytes are written; it is
        // reset to 0 below.
        put(MediaStore.MediaColumns.IS_PENDING, 1)
    }

    // Throws NullPointerException if the insert returns no uri.
    val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY), contentValues)!!

    contentResolver.openFileDescriptor(uri, "w", null).use { file ->
        FileOutputStream(file!!.fileDescriptor).use {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG,100,it)
        }
    }

    // Cleared so that the update changes only IS_PENDING.
    contentValues.clear()
    contentValues.put(MediaStore.MediaColumns.IS_PENDING, 0)
    contentResolver.update(uri, contentValues, null, null)

    return uri
}

/**
 * MediaStoreを使用し、Bitmapをファイルへ書き出し保存
 */
@RequiresApi(Build.VERSION_CODES.KITKAT)
private fun AppCompatActivity.saveBitmapBelowApi29(bitmap: Bitmap): Uri {
    val fileName = buildString {
        applicationContext.applicationInfo.apply {
            append(if (labelRes != 0) {
                getString(labelRes)
            } else {
                nonLocalizedLabel?.toString() ?: packageName
            })
        }

        append("_1.0")
        append("[1]")
        append("_${DateTime.now().toString(DateTimeFormat.forPattern("yyyyMMdd_HHmmss"))}")
        append(".png")
    }

    val contentValues = ContentValues().apply {
        put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
        // No pending flag is set here, so the entry is visible before its bytes are written.
        put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
    }

    // Q以前はMEDIA EXTERNALへ保存
    val uri = contentResolver.insert(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), contentValues)!!

    contentResolver.openFileDescriptor(uri, "w", null).use { file ->
        FileOutputStream(file!!.fileDescriptor).use {
            bitmap.compress(Bitmap.CompressFormat.PNG,100,it)
        }
    }

    return uri
}

@Suppress("Deprecation")
@RequiresApi(Build.VERSION_CODES.KITKAT)
private fun AppCompatActivity.takeScreenshotBelowApi26(callback: ((bmp: Bitmap) -> Unit)) {
    window.decorView.let { decorView ->
        decorView.rootView.let { rootView ->
            rootView.isDrawingCacheEnabled = true
            // The bitmap is copied before the drawing cache is turned off, so the callback gets
            // pixels that do not depend on the view's cache.
            Bitmap.createBitmap(rootView.drawingCache).let { bmp ->
                rootView.isDrawingCacheEnabled = false
                callback(bmp)
            }
        }
    }
}

fun AppCompatActivity.callMailIntent(uri: Uri) {
    val intent = Intent(Intent.ACTION_SEND).apply {
        type = "*/*"
        // Recipients come from a string-array resource, and the body is the device profile text
        // from SystemProfile.
        putExtra(Intent.EXTRA_EMAIL, resources.getStringArray(R.array.report_target_email_for_debug))
        putExtra(Intent.EXTRA_SUBJECT, "フィードバック")
        putExtra(Intent.EXTRA_TEXT, SystemProfile(this@callMailIntent).toString())
        putExtra(Intent.EXTRA_STREAM, uri)
    }
    startActivityForResult(intent, 0)
}
