package com.lv.imanara.core.base.logic;

import android.content.Intent;

/**
 * Module内でonActivityResultを受け取るためのコールバック
 * MAActivity passes every result to every registered callback, so each one filters by
 * requestCode itself.
 */
public interface MAOnActivityResultCallback {
    void onActivityResult(int requestCode, int resultCode, Intent data, MAActivity activity);
}
