/*
 * A content provider registered by ReportExtensionsTest for the media authority. insert hands out
 * numbered Uris, and openFile maps each number to a PNG file in the cache directory, so an image
 * written through a Uri can be read back through the same Uri.
 */
package com.lv.imanara.issuereport;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Test side: stands in for the device's media provider (authority "media"), which the host has not;
 * an inserted image is a file under the test's cache directory.
 */
public class TestMediaStore extends ContentProvider {
    /**
     * Ids start at 1 and rise with each insert on this provider instance.
     */
    private int next = 1;

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return ContentUris.withAppendedId(uri, next++);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getCacheDir(), "media-" + uri.getLastPathSegment() + ".png");
        // Any write mode becomes rwt, which truncates an earlier file. A read before any write
        // fails because the file does not yet exist.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode.contains("w") ? "rwt" : mode));
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }
}
