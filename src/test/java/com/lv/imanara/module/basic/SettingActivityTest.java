/*
 * Opens settings from tab item 5 on a logged-in top screen and drives its WebView page through
 * native-scheme links passed to tap. The ready signal answers with the login flag, and legal
 * notices open LicensesActivity and then a licence page. The contact code appears in a dialog. A
 * web-content link opens WebServiceActivity, whose WebViewClient turns a my-station link into
 * MyStationSelectActivity.
 */
package com.lv.imanara.module.basic;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.mystation.MyStationSelectActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings job, from its tab: the login state, its rows (terms, licences, contact code) and the in-app browser's own links. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends TestServer {
    @Test
    public void settingsShowTheLoginStateAndItsRowsOpenTheirPages() throws Exception {
        HomeActivity home = TestServer.logIn();
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(5, true);
        SettingActivity setting = TestServer.open(TestServer.nextStarted(home));
        WebView page = setting.findViewById(R.id.topWebView);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("native://showLegalNotices"));
        tap(page, "native://informJsReady");
        // The login flag is true because the test logged in first; the page receives it as a
        // javascript: URL.
        assertEquals("javascript:updateAsync.setData({\"login_flag\":true});", shadowOf(page).getLastLoadedUrl());

        tap(page, "native://showLegalNotices");
        LicensesActivity licenses = TestServer.open(TestServer.nextStarted(setting));
        ListView rows = licenses.findViewById(R.id.licenses_listview);
        // performItemClick needs a view for the row, so the adapter builds row 0 to click.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        Activity licence = TestServer.open(TestServer.nextStarted(licenses));
        // The wait gives the licence page time to fill its text before the texts are collected.
        TestServer.idle(300);
        assertTrue(texts(licence).contains("Apache License"));

        tap(page, "native://showContactCode");
        TestServer.idle(1500);
        String code = ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
        // The dialog message must be exactly eight digits and nothing else.
        assertTrue(code, code.matches("\\d{8}"));

        tap(page, "native://transWebContents?PARAM_KEY_REDIRECT_PARAM=terms&PARAM_KEY_BROWSE_TYPE=int");
        WebServiceActivity browser = TestServer.open(TestServer.nextStarted(setting));
        WebView web = (WebView) ((android.view.ViewGroup) browser.findViewById(R.id.webview_parent)).getChildAt(0);
        assertEquals("http://127.0.0.1:18080/redirect?p=terms", shadowOf(web).getLastLoadedUrl());
        // True means the client handles the link itself rather than loading it, and here it starts
        // the my-station screen.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://www.company.example/app/mystationsetting"));
        assertEquals(MyStationSelectActivity.class.getName(), TestServer.nextStarted(browser).getComponent().getClassName());
    }

    private static String texts(Activity a) {
        StringBuilder sb = new StringBuilder();
        collect(a.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    /**
     * Walks the view tree depth-first, appending each TextView's text and a newline, including
     * subclasses such as buttons.
     */
    private static void collect(android.view.View v, StringBuilder sb) {
        if (v instanceof TextView) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), sb);
            }
        }
    }
}
