/*
 * Thin wrappers over android.util.Log at the debug, info and error levels. The one-argument forms
 * use the fixed tag "imanara".
 */
package com.lv.imanara.core.base.util;

import android.util.Log;

/**
 * ログ出力. タグを省いた呼び出しは共通タグで出力する.
 */
public class LogUtil {

    private static final String TAG = "imanara";

    public static void d(String msg) {
        // String.valueOf turns a null message into the text "null" before it reaches Log.
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
