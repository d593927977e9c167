/*
 * Shows one open-source library's license text. onCreateCalled reads the library name and the
 * license text from the launching Intent's extras, puts the name in the toolbar subtitle and
 * applies the module background colour. onResume turns the text into links on a worker thread and
 * hands the result to a Handler, which fills the TextView and swaps the progress bar for the
 * scroll view. The screen name goes to analytics on each onStart.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;

import jp.co.galrezo.tobupointapp.R;

public class LicensesDetailActivity extends MAActivity {
    private static final String SCREEN_NAME = "OSSライセンス詳細";
    static final String EXTRA_LIBRARY_NAME = "EXTRA_LIBRARY_NAME";
    static final String EXTRA_LICENSE_TEXT = "EXTRA_LICENSE_TEXT";

    /**
     * Set in onCreateCalled and read by the worker thread that onResume starts, so onCreateCalled
     * has to run before onResume.
     */
    private String mLicenseText;

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.activity_licenses_detail);
        setToolbarTitleTextColor();

        Intent intent = getIntent();

        if (intent == null) {
            finish();
        }

        String libraryName = intent.getStringExtra(EXTRA_LIBRARY_NAME);
        mLicenseText = intent.getStringExtra(EXTRA_LICENSE_TEXT);

        // TextUtils.isEmpty treats both null and "" as empty, so either missing extra leads to
        // finish().
        if (TextUtils.isEmpty(libraryName) || TextUtils.isEmpty(mLicenseText)) {
            finish();
        }

        Toolbar toolBar = findViewById(R.id.tool_bar);
        toolBar.setTitle("Open Source Licenses");
        toolBar.setSubtitle(libraryName);
        LinearLayout background = findViewById(R.id.background);
        background.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND));
        setSupportActionBar(toolBar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on the main thread, so this Handler is bound to the main looper and its
        // callback can touch views. Returning false lets the Handler's own handleMessage run after
        // the callback.
        final Handler handler = new Handler(msg -> {
            TextView textView = findViewById(R.id.license_text_view);
            textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT));
            textView.setText((SpannableString) msg.obj);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            findViewById(R.id.progress_bar).setVisibility(View.GONE);
            findViewById(R.id.scrollView).setVisibility(View.VISIBLE);
            return false;
        });

        // Linking is redone on a new thread each time the activity resumes. Linkify.ALL marks web
        // addresses, email addresses, phone numbers and similar patterns, and LinkMovementMethod
        // in the Handler makes them clickable.
        Thread thread = new Thread(() -> {
            SpannableString spannableString = new SpannableString(mLicenseText);
            Linkify.addLinks(spannableString, Linkify.ALL);
            Message msg = new Message();
            msg.obj = spannableString;
            handler.sendMessage(msg);
        });
        thread.start();
    }
}
