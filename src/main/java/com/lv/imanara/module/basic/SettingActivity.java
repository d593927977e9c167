/*
 * INFO screen on MACommonResourceHtmlActivity. It titles and shows the toolbar, reports the screen
 * name on each onStart, and on each onResume clears the keyword and passes the current login state
 * to the page's JavaScript function "login_flag".
 */
package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

import jp.co.galrezo.util.LoginUtil;

/**
 * INFO 画面
 *
 */
public class SettingActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "INFO画面";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarTitle(getStr("header_info"));
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearKeyWord();
        executeJavaScriptFunction("login_flag", LoginUtil.INSTANCE.isLogin());
    }

}
