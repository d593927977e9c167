package com.lv.imanara.module.news;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.model.actor.User;

/**
 * お知らせ詳細画面（共通リソースHTML html/NewsDetailActivity.html）
 * The page acts on the selected news through the transWebContentsOfSelectedNewsData and
 * showShareMenuBySelectedNewsData commands; it is handed the selected news as "news".
 */
public class NewsDetailActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "お知らせ詳細";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
        executeJavaScriptFunction("news", User.getInstance().getSelectedNewsData(this));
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
