/*
 * Reads a whole file from the app's bundled assets into a UTF-8 string.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * assetsのファイル.
 */
public class AssetUtil {

    /**
     * assetsのファイルをUTF-8の文字列で読む.
     */
    public static String getAssetsFile(Context context, String filePath) throws IOException {
        try (InputStream in = context.getAssets().open(filePath)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            // Bytes are gathered in 8192-byte chunks and decoded only once at the end, so a
            // multibyte character split across two reads still decodes correctly.
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
