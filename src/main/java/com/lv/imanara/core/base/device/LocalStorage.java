/*
 * Reads and writes files under the app's files directory and prepares the HTML bundle shown in
 * WebViews. The bundle reaches files/html.zip either from the asset (copyFromAssets) or from a
 * download written with writeBinaryFile. deCompress then unpacks it into files/html, which
 * getLocalStorageURIPathToHTML addresses through WebViewAssetLoader's default domain. Every read
 * goes through readAll, so whole files are held in memory.
 */
package com.lv.imanara.core.base.device;

import android.content.Context;

import androidx.webkit.WebViewAssetLoader;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * アプリ専用のローカルストレージ(context.getFilesDir())にあるファイルの読み書き。
 * パスはすべてgetFilesDir()からの相対パス。
 */
public class LocalStorage {

    /**
     * アセットから取り出すHTML一式のzip
     */
    private static final String ASSETS_HTML_ZIP = "html.zip";

    /**
     * HTML一式を展開するフォルダ
     */
    private static final String HTML_DIR = "html";

    private LocalStorage() {
    }

    public static boolean exists(Context context, String path) {
        return new File(context.getFilesDir(), path).exists();
    }

    /**
     * ファイルの内容をUTF-8の文字列で返す。読めないときはnull。
     */
    public static String readFile(Context context, String path) {
        // Any IOException, a missing file included, gives null, so callers cannot tell an absent
        // file from an unreadable one.
        try (InputStream in = new FileInputStream(new File(context.getFilesDir(), path))) {
            return new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * ファイルを書く（同名のファイルは置き換える）
     */
    public static void writeBinaryFile(Context context, byte[] data, String path) throws IOException {
        // FileOutputStream truncates an existing file, but parent folders are not created, so a
        // path into a missing folder throws.
        try (OutputStream out = new FileOutputStream(new File(context.getFilesDir(), path))) {
            out.write(data);
        }
    }

    /**
     * ローカルストレージのHTMLフォルダ(files/html)を指すURL。
     * 画面のWebViewAssetLoaderが /html/ を files/html に割り当てている。
     */
    public static String getLocalStorageURIPathToHTML() {
        return "https://" + WebViewAssetLoader.DEFAULT_DOMAIN + "/" + HTML_DIR + "/";
    }

    /**
     * アセットのhtml.zipをローカルストレージにコピーする
     */
    public static void copyFromAssets(Context context) throws IOException {
        // Written as files/html.zip, the name to hand to deCompress afterwards.
        try (InputStream in = context.getAssets().open(ASSETS_HTML_ZIP);
             OutputStream out = new FileOutputStream(new File(context.getFilesDir(), ASSETS_HTML_ZIP))) {
            out.write(readAll(in));
        }
    }

    /**
     * ローカルストレージのzipをfiles/htmlに展開する（同名のファイルは置き換える）
     */
    public static void deCompress(Context context, String zipFileName) throws IOException {
        File htmlDir = new File(context.getFilesDir(), HTML_DIR);
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(context.getFilesDir(), zipFileName)))) {
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(htmlDir, entry.getName());
                // Entries whose canonical path is not strictly inside files/html are skipped. For
                // example "../x" resolves to files/x and is dropped, and an entry naming
                // files/html itself fails because the check needs the trailing separator.
                if (!file.getCanonicalPath().startsWith(htmlDir.getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // This also creates files/html on the first file entry, since nothing creates it
                // beforehand. Files not in the zip stay as they are.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    // ZipInputStream reports end of stream at the end of the current entry, so
                    // readAll takes only this entry's bytes.
                    out.write(readAll(zip));
                }
            }
        }
    }

    /**
     * Reads 8 KB at a time until -1 and leaves closing the stream to the caller.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int length;
        while ((length = in.read(buffer)) != -1) {
            out.write(buffer, 0, length);
        }
        return out.toByteArray();
    }
}
