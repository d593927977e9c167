package com.lv.imanara.module.basic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestKeyStore;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up job: OpeningActivity checks the version and loads its data from the server
 * replacement (started here on the port the app's settings name), shows the terms of use on a
 * fresh install; agreeing opens tab bar item 0, the top screen; a second start skips the terms.
 * A link of the app's URL schemes starts it too. Saved setting and literal files that cannot be
 * read give way to the bundled ones.
 */
@RunWith(RobolectricTestRunner.class)
public class OpeningActivityTest extends TestServer {
    @BeforeClass
    public static void installKeyStore() throws Exception {
        TestKeyStore.install();
    }

    @Test
    public void freshInstallShowsTermsThenTheTopScreenAndASecondStartSkipsTheTerms() throws Exception {
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        Intent terms = TestServer.nextStarted(opening);
        assertNotNull(terms);
        assertEquals(TermsOfUseActivity.class.getName(), terms.getComponent().getClassName());

        TermsOfUseActivity termsActivity = Robolectric.buildActivity(TermsOfUseActivity.class, terms).setup().get();
        termsActivity.findViewById(R.id.agree_button).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(termsActivity).getResultCode());
        shadowOf(opening).receiveResult(terms, Activity.RESULT_OK, null);
        Intent top = TestServer.nextStarted(opening);
        assertNotNull(top);
        assertEquals(HomeActivity.class.getName(), top.getComponent().getClassName());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, top).setup().get();
        TestServer.nextStarted(home);
        assertEquals(false, home.isFinishing());

        OpeningActivity second = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        Intent next = TestServer.nextStarted(second);
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A train-position link as a browser hands it on: the system resolves it to the start, which opens the train-position page. */
    @Test
    public void trainPositionLinkStartsTheAppOnTheTrainPositionPage() throws Exception {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("tobulineapp://?l=TD&s=0412")).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = pm.resolveActivity(link, PackageManager.MATCH_DEFAULT_ONLY).activityInfo;
        assertEquals(OpeningActivity.class.getName(), target.name);
        Intent own = new Intent(Intent.ACTION_VIEW, Uri.parse("tobupointapp://news")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(OpeningActivity.class.getName(), pm.resolveActivity(own, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.name);

        ActivityController<OpeningActivity> start = Robolectric.buildActivity(OpeningActivity.class, link.setClassName(target.packageName, target.name)).setup();
        WebServiceActivity page = TestServer.open(TestServer.nextScreen(start.get()));
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webview_parent)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("http://127.0.0.1:18080/web/trainposition/TD.html?st=0412&tc="));
        // covered by the page, the start pauses as on a device and opens nothing over it: the link ends on the page
        start.pause();
        TestServer.idle(3000);
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }

    @Test
    public void truncatedSavedSettingAndLiteralFilesGiveWayToTheBundledOnes() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        for (String name : new String[]{"module_setting.json", "literal.json"}) {
            Files.write(new File(app.getFilesDir(), name).toPath(), "{\"version\": \"S02\", \"server\": {".getBytes(StandardCharsets.UTF_8));
        }
        ModuleSettingManager.getInstance().init(app);
        LiteralManager.getInstance().init(app);
        assertEquals("S01", ModuleSettingManager.getInstance().getSettingFileVersion());
        assertEquals("L01", LiteralManager.getInstance().getLiteralFileVersion());
    }
}
