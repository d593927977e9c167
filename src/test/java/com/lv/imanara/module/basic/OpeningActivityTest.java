package com.lv.imanara.module.basic;

import android.app.Activity;
import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestKeyStore;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up job: OpeningActivity checks the version and loads its data from the server
 * replacement (started here on the port the app's settings name), shows the terms of use on a
 * fresh install; agreeing opens tab bar item 0, the top screen; a second start skips the terms.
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
}
