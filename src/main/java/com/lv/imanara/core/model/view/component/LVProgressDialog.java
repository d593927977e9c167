/*
 * Wraps a horizontal ProgressDialog; the caller shows it, calls proceed once for each finished
 * step, and hides it at the end.
 */
package com.lv.imanara.core.model.view.component;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 進捗バー付きのダイアログ。proceed()のたびに進捗がincrementだけ進む。
 */
public class LVProgressDialog {

    private final ProgressDialog mProgressDialog;

    private final int mIncrement;

    /**
     * @param context   表示するActivity
     * @param message   メッセージ
     * @param title     タイトル（nullなら表示しない）
     * @param max       進捗の最大値
     * @param increment proceed()1回で進む量
     */
    public LVProgressDialog(Context context, String message, String title, int max, int increment) {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMessage(message);
        if (title != null) {
            mProgressDialog.setTitle(title);
        }
        mProgressDialog.setMax(max);
        // Back cannot close it, so it stays until hide() is called.
        mProgressDialog.setCancelable(false);
        mIncrement = increment;
    }

    public void show() {
        mProgressDialog.show();
    }

    public void proceed() {
        // Example: max 100 with increment 25 fills the bar after four calls.
        mProgressDialog.incrementProgressBy(mIncrement);
    }

    /**
     * ダイアログを閉じる。表示していないときは何もしない。
     */
    public void hide() {
        mProgressDialog.dismiss();
    }
}
