package com.lv.imanara.module.member;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

/**
 * 会員証画面（共通リソースHTML html/MembershipCardActivity.html）
 * The page may raise the screen brightness with the brightnessIncrease command;
 * MACommonResourceHtmlActivity restores it on pause.
 */
public class MembershipCardActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "会員証";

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
