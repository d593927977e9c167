package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

/**
 * イントロダクション画面（共通リソースHTML html/IntroductionActivity.html）
 * The page ends itself with the didFinishIntroductionView command, which closes this screen with
 * RESULT_OK. Leaving it by the back key gives RESULT_CANCELED.
 */
public class IntroductionActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "イントロダクション";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(false);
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
