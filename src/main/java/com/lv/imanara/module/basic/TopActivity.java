/*
 * Sets the toolbar title from the header_top string and shows the toolbar. On every resume it
 * clears the keyword and passes the current login state to the page.
 */
package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

import jp.co.galrezo.util.LoginUtil;

/**
 * トップ画面（共通リソースHTML html/TopActivity.html）
 */
public class TopActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "トップ画面";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(getStr("header_top"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reports under the fixed key "top", the way the multipurpose screens pass their module
        // keys.
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, "top");
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearKeyWord();
        // Because this runs on every resume, a login or logout done on another screen reaches the
        // page when the user returns.
        executeJavaScriptFunction("login_flag", LoginUtil.INSTANCE.isLogin());
    }
}
