/*
 * Multipurpose screen tied to the module key multipurpose5. onCreateCalled sets the toolbar title
 * from that module's settings, onStart reports the screen together with the key, and onResume
 * clears the keyword each time the screen comes back.
 */
package com.lv.imanara.module.basic;

import android.os.Bundle;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.module.data.ModuleSettingData;

/**
 * 多目的画面5
 * The title comes from the "multipurpose5" module setting; the page is html/Multipurpose5Activity.html.
 */
public class Multipurpose5Activity extends MultipurposeActivity {
    private static final String SCREEN_NAME = "多目的画面5";
    private static final String MODULE_KEY = "multipurpose5";

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        // getModuleSetting may return null when no module exists for this key.
        final ModuleSettingData moduleSettingData = ModuleSettingManager.getInstance().getModuleSetting(MODULE_KEY);
        if (moduleSettingData != null) {
            // In that case no title is set here, so the toolbar keeps whatever title it already
            // had.
            setToolbarTitle(moduleSettingData.getString("title"));
        }
        // The toolbar is shown whether or not a title was found.
        setToolbarVisible(true);
    }

    @Override
    protected void onAddingKeywords() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(getApplicationContext(), SCREEN_NAME, MODULE_KEY);
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearKeyWord();
    }
}
