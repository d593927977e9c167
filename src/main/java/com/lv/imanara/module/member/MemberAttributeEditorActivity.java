package com.lv.imanara.module.member;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

/**
 * 会員属性編集画面（共通リソースHTML html/MemberAttributeEditorActivity.html）
 * The page receives the member attributes as "member_attribute" on every resume and saves them
 * with the updateMemberAttribute command. Opened from the opening screen
 * (KEY_CALL_FROM_OPENING = "true") it is the first screen, so it shows no back button.
 */
public class MemberAttributeEditorActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "会員属性編集";
    private static final String KEY_CALL_FROM_OPENING = "KEY_CALL_FROM_OPENING";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
    }

    @Override
    protected void enableToolbarUpButton(boolean flag) {
        super.enableToolbarUpButton(flag && !"true".equals(getIntent().getStringExtra(KEY_CALL_FROM_OPENING)));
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
