/*
 * Drives the gallery screens through the app's own entry points: a home-screen command opens the
 * list, a Logic bridge call plays the page's ready signal, and tapped native URLs play the page's
 * links. Each step waits on TestServer.idle so the server reply and the WebView load have landed
 * before the shadow WebView's last loaded URL is read.
 */
package com.lv.imanara.module.gallery;

import android.net.Uri;
import android.webkit.WebView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery (menu) module: the gallery command opens the menu list page, which is handed the
 * server's top-level menu (menu_l1) once the page reports ready; a row opens that entry's detail,
 * titled with it and handed its children (menu_l2).
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryListActivityTest extends TestServer {
    @Test
    public void galleryCommandListsTheMenuAndARowOpensItsDetail() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.startApp());
        new Logic(home).gcmCommandTranslate("gallery", false, false);
        GalleryListActivity gallery = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        new Logic(gallery).informJsReady(new HashMap<>()); // as the page's native://informJsReady
        TestServer.idle(500);
        WebView page = gallery.findViewById(R.id.topWebView);
        String sent = shadowOf(page).getLastLoadedUrl();
        // The app pushes the menu data by loading a javascript: URL, so the last loaded URL holds
        // it; passing sent as the message prints it when the check fails.
        assertTrue(sent, sent.startsWith("javascript:updateAsync.setData({\"menu_l1\":"));
        assertTrue(sent, sent.contains("\"季節のおすすめ\"") && sent.contains("\"フードメニュー\""));

        // The list HTML must call back transMenuDetail, so tapping that native URL next matches
        // what a row on the page sends.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("callApp('transMenuDetail'"));
        // Uri.encode percent-encodes the title; the title check below proves the detail decodes it
        // back.
        tap(page, "native://transMenuDetail?PARAM_KEY_MENU_ID=M1&PARAM_KEY_MENU_TITLE=" + Uri.encode("季節のおすすめ"));
        GalleryDetailActivity detail = TestServer.open(TestServer.nextStarted(gallery));
        assertEquals("季節のおすすめ", detail.getSupportActionBar().getTitle().toString());
        TestServer.idle(1500);
        WebView detailPage = detail.findViewById(R.id.topWebView);
        // This time the ready signal goes in as a tapped native URL rather than a direct Logic
        // call, so the page's URL routing is exercised as well.
        tap(detailPage, "native://informJsReady");
        sent = shadowOf(detailPage).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:updateAsync.setData({\"menu_l2\":") && sent.contains("\"冬ギフト\""));
    }
}
