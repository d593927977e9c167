/*
 * Shows the event list as a shared HTML resource page with the toolbar visible, adds no keywords
 * of its own, and reports the screen to Google Analytics each time it starts.
 */
package com.lv.imanara.module.eventlist;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

/**
 * イベント一覧画面（共通リソースHTML html/EventListActivity.html）
 */
public class EventListActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "イベント一覧";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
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
}
