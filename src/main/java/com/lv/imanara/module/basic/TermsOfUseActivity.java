/*
 * Shows the terms-of-use text on a screen whose toolbar is titled from a string lookup, with the
 * up button and tab bar hidden. Pressing the agree button stores the agreement in preferences,
 * returns RESULT_OK to the caller and closes the screen. The screen view is reported to analytics
 * each time the activity starts.
 */
package com.lv.imanara.module.basic;

import android.os.Bundle;
import android.text.SpannableString;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

import jp.co.galrezo.tobupointapp.R;

public class TermsOfUseActivity extends MAActivity {

    private static final String SCREEN_NAME = "利用規約";

    public static final int REQUEST_CODE = 2000;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        setContentView(R.layout.activity_terms_of_use);

        setToolbarTitleTextColor();
        final Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(getStr("header_terms_of_use"));
        setSupportActionBar(toolbar);

        // The up button is turned off so the toolbar offers no way to leave the screen.
        enableToolbarUpButton(false);

        hideTabBar();

        TextView contextView = findViewById(R.id.textView);
        final SpannableString spannableStr = new SpannableString(getStr("terms_of_use_content"));

        contextView.setText(spannableStr);

        final Button acceptButton = findViewById(R.id.agree_button);
        acceptButton.setText(getStr("terms_of_use_agree_button_text"));
        // The agreement is stored before setResult and finish, so it is already saved by the time
        // the caller handles RESULT_OK.
        acceptButton.setOnClickListener(view -> {
            PreferencesManager.setAgreeToTerms(true);
            setResult(RESULT_OK);
            finish();
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The up button is turned off again on every resume, so it stays off even if it was
        // enabled while the screen was in the background.
        enableToolbarUpButton(false);
    }

}
