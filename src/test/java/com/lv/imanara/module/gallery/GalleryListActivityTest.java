package com.lv.imanara.module.gallery;

import android.webkit.WebView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gallery (menu) module: the gallery command opens the menu list page, which is handed the
 * server's top-level menu (menu_l1) once the page reports ready.
 */
@RunWith(RobolectricTestRunner.class)
public class GalleryListActivityTest extends TestServer {
    @Test
    public void galleryCommandHandsTheMenuToThePage() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.startApp());
        new Logic(home).gcmCommandTranslate("gallery", false, false);
        GalleryListActivity gallery = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        new Logic(gallery).informJsReady(new HashMap<>()); // as the page's native://informJsReady
        TestServer.idle(500);
        String sent = shadowOf((WebView) gallery.findViewById(R.id.topWebView)).getLastLoadedUrl();
        assertTrue(sent, sent.startsWith("javascript:updateAsync.setData({\"menu_l1\":"));
        assertTrue(sent, sent.contains("\"季節のおすすめ\"") && sent.contains("\"フードメニュー\""));
    }
}
