package com.lv.imanara.core.base.logic;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.snackbar.Snackbar;

/**
 * Toast.makeText の代わり。show() shows a plain Toast; toMultipleLineSnackbar() turns the same
 * text into a Snackbar on the activity's snackbar parent, with the text allowed to wrap.
 */
public class MAToast {

    /**
     * 複数行Snackbarの最大行数
     */
    private static final int SNACKBAR_MAX_LINES = 5;

    private final Context mContext;
    private final CharSequence mText;
    private final int mDuration;

    private MAToast(Context context, CharSequence text, int duration) {
        mContext = context;
        mText = text;
        mDuration = duration;
    }

    /**
     * @param duration Toast.LENGTH_SHORT or Toast.LENGTH_LONG
     */
    public static MAToast makeText(Context context, CharSequence text, int duration) {
        return new MAToast(context, text, duration);
    }

    public void show() {
        Toast.makeText(mContext, mText, mDuration).show();
    }

    /**
     * The context must be an MAActivity. Toast.LENGTH_LONG maps to Snackbar.LENGTH_LONG, anything
     * else to Snackbar.LENGTH_SHORT.
     */
    public Snackbar toMultipleLineSnackbar() {
        final MAActivity activity = (MAActivity) mContext;
        final Snackbar snackbar = Snackbar.make(activity.getSnackBarParent(), mText,
                mDuration == Toast.LENGTH_LONG ? Snackbar.LENGTH_LONG : Snackbar.LENGTH_SHORT);
        final TextView textView = snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_text);
        if (textView != null) {
            textView.setMaxLines(SNACKBAR_MAX_LINES);
        }
        return snackbar;
    }
}
