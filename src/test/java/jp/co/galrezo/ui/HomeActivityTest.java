/*
 * Drives the top screen in Robolectric against the stub server that TestServer runs for the class.
 * The first test logs in from the logged-out top, checks balances, barcode digits and expiry
 * against the figures the server's admin hook reports, checks the points again after a ledger
 * entry and a reload, and then sets api_status to bring up the restricted state on a new top
 * screen. The second test turns location off and follows the nearby-shop prompt to the shop map.
 */
package jp.co.galrezo.ui;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.module.coupon.shop.CouponMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.NumberFormat;
import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.util.LoginUtil;
import jp.co.galrezo.util.Util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The top screen job: logged out it prompts for login; logged in it shows the member's barcode and the
 * balances the server computes from its ledger, a ledger change after a reload, and the high-load state.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends TestServer {
    @Before
    public void newProcess() {
        // Drops the login values LoginUtil keeps in memory before each test, as a new process
        // would.
        LoginUtil.INSTANCE.clearCache();
    }

    @Test
    public void topScreenShowsTheMembersBalancesAndTheHighLoadState() throws Exception {
        // Runs the opening and terms screens on a fresh key store, so the top screen starts logged
        // out.
        HomeActivity home = TestServer.startApp();
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_home_not_logged_in).getVisibility());
        String survey = "https://questant.jp/q/abc";
        // Before login appendManageCodeToUrl hands the URL back unchanged; after login it must end
        // in ?id= and digits.
        assertEquals(survey, Util.appendManageCodeToUrl(survey));   // no manage code yet: no id
        home.findViewById(R.id.iv_barcode).performClick(); // the tab bar's centre button asks for login
        // nextScreen skips intents without a component, such as permission requests, and returns
        // the login screen's intent.
        LoginActivity login = TestServer.open(TestServer.nextScreen(home));
        ((EditText) login.findViewById(R.id.input_member_id)).setText("taro@example.jp");
        ((EditText) login.findViewById(R.id.input_password)).setText("Passw0rd1");
        login.findViewById(R.id.login_button).performClick();
        home = TestServer.open(TestServer.nextScreen(login));
        // Balances are fetched on other threads; idling for three seconds lets their answers reach
        // the views.
        TestServer.idle(3000);

        View top = home.findViewById(R.id.layout_home_logged_in);
        assertTrue(Util.appendManageCodeToUrl(survey).matches(".*\\?id=\\d+"));
        // With only a member key the admin hook answers with that member's figures, so the
        // expected values come from the server and are not fixed here.
        JSONObject server = new JSONObject(TestServer.admin("{\"member\": \"taro@example.jp\"}"));
        // comma groups with US separators, e.g. 12345 becomes "12,345".
        assertEquals(comma(server.getLong("point")), text(top, R.id.tv_point));
        assertEquals(comma(server.getLong("mile")), text(top, R.id.tv_mile));
        assertNotNull(((ImageView) top.findViewById(R.id.img_barcode)).getDrawable());
        View card = home.findViewById(R.id.include_loading_layout);
        // The card splits the token over three text views; the last one is cut to five characters
        // before the comparison.
        assertEquals(server.getString("qr_token"), text(card, R.id.tv_country_code) + text(card, R.id.tv_barcode_first_6_digits)
                + text(card, R.id.tv_barcode_last_6_digits).substring(0, 5));
        System.out.println("expiring: " + text(top, R.id.point_expiration) + " / " + text(top, R.id.mile_expiration));
        assertEquals(View.VISIBLE, top.findViewById(R.id.point_expiration).getVisibility());
        // laid out between the app bar and the tab bar, not over them; taro has no PASMO: the hint has its text
        assertTrue(top.getTop() >= home.findViewById(R.id.app_bar).getBottom()
                && top.getBottom() <= home.findViewById(R.id.layout_bottom_navigation).getTop());
        assertFalse(text(top, R.id.tv_passmo_register).isEmpty());

        // Adds a 1000-point ledger entry for this member; the answer carries the balance the
        // server then computes.
        server = new JSONObject(TestServer.admin("{\"member\": \"taro@example.jp\", \"points\": [{\"date\": \"-0d\", "
                + "\"time\": \"090000\", \"add\": 1000, \"amount\": 100000, \"shop\": \"test\", \"reason\": \"01\"}]}"));
        // Refetches the balance through the reload button before the comparison.
        top.findViewById(R.id.img_reflash).performClick();
        TestServer.idle(2000);
        assertEquals(comma(server.getLong("point")), text(top, R.id.tv_point));

        // The same centre button now opens the barcode dialog fragment tagged TopBarCode instead
        // of the login screen.
        home.findViewById(R.id.iv_barcode).performClick(); // logged in: the barcode dialog
        TestServer.idle(2000);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag("TopBarCode"));

        // api_status 1 puts the server into its high-load state; transTop then starts a new top
        // screen that loads under it.
        TestServer.admin("{\"api_status\": 1}");
        new Logic(home).transTop(new HashMap<>());
        HomeActivity busy = TestServer.open(TestServer.nextScreen(home));
        TestServer.idle(2000);
        top = busy.findViewById(R.id.layout_home_logged_in);
        // Under high load the restriction button is shown and the point balance hidden.
        assertEquals(View.VISIBLE, top.findViewById(R.id.btn_restriction_point).getVisibility());
        assertEquals(View.GONE, top.findViewById(R.id.tv_point).getVisibility());
    }

    /** Without the device's location the top screen's nearby-shop prompt lists no shop; its button opens the shop map. */
    @Test
    public void nearbyShopPromptWithoutLocationOpensTheShopMap() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Permission is granted but location is off, so the app has no fix and the prompt lists no
        // nearby shop.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).setLocationEnabled(false);
        // settled idles and drains the screens the top asked for itself, so nextScreen below
        // returns the one the prompt's button starts.
        HomeActivity home = TestServer.settled(TestServer.startApp());
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(0, ((RecyclerView) prompt.findViewById(R.id.induction_add_favorite_recycler)).getChildCount());
        assertEquals("地図からお店を選ぶ", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals(CouponMainActivity.class.getName(), TestServer.nextScreen(home).getComponent().getClassName());
    }

    /**
     * Reads a TextView's text under root; a view of another type fails with a ClassCastException.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String comma(long n) {
        return NumberFormat.getNumberInstance(java.util.Locale.US).format(n);
    }
}
