package com.lv.imanara.module.basic;

import androidx.appcompat.app.ActionBar;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;

/**
 * 多目的画面の雛形
 * Each multipurpose screen loads html/&lt;class name&gt;.html like every MACommonResourceHtmlActivity.
 * The getters pair with the setters of MACommonResourceHtmlActivity, so subclasses may use the
 * toolbar title and visibility as properties.
 */
public abstract class MultipurposeActivity extends MACommonResourceHtmlActivity {

    protected String getToolbarTitle() {
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar == null || actionBar.getTitle() == null) {
            return null;
        }
        return actionBar.getTitle().toString();
    }

    protected boolean getToolbarVisible() {
        final ActionBar actionBar = getSupportActionBar();
        return actionBar != null && actionBar.isShowing();
    }
}
