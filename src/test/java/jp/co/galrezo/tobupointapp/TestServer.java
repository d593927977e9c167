package jp.co.galrezo.tobupointapp;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.module.basic.OpeningActivity;
import com.lv.imanara.module.basic.TermsOfUseActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.LoginActivity;
import jp.co.galrezo.util.LoginUtil.LoginProceed;
import jp.co.galrezo.util.LoginUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: the server replacement (fresh seed state) on the port the app's settings name, the
 * host's AndroidKeyStore, waiting for the screen an activity starts, and the program's own way in:
 * the start-up (terms agreed), the top screen, and a seed member's login through LoginActivity.
 * Test classes extend it to have the server started before their tests and stopped after them.
 */
public class TestServer {
    private static Process server;
    private static volatile String lastSmsCode;

    protected TestServer() {
    }

    @BeforeClass
    public static void start() throws Exception {
        server = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "18080")
                .directory(new File(".")).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), StandardCharsets.UTF_8));
        for (String line = out.readLine(); line != null && !line.contains("listening on"); line = out.readLine()) {
        }
        new Thread(() -> {
            try {
                for (String line = out.readLine(); line != null; line = out.readLine()) {
                    System.out.println("[server] " + line);
                    java.util.regex.Matcher sms = java.util.regex.Pattern.compile("^SMS to .*: code (\\d+)").matcher(line);
                    if (sms.find()) {
                        lastSmsCode = sms.group(1);
                    }
                }
            } catch (Exception ignored) {
            }
        }).start();
    }

    @AfterClass
    public static void stop() {
        server.destroy();
        // the next test class's server binds the same port
        server.onExit().join();
    }

    /** What the server holds under a key of its state (JSON text), e.g. "member_state". */
    public static String state(String key) throws Exception {
        java.net.URLConnection c = new java.net.URL("http://127.0.0.1:18080/_state/" + key).openConnection();
        try (java.io.InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The last SMS code the server printed on its console (null before one was sent). */
    public static String lastSmsCode() {
        return lastSmsCode;
    }

    /** Changes the server's state through its test hook POST /_admin (JSON); returns its JSON answer. */
    public static String admin(String json) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL("http://127.0.0.1:18080/_admin").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Lets the app work (its server calls run on other threads) until it starts a screen. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            if (intent != null) {
                return intent;
            }
            Thread.sleep(50);
        }
        return null;
    }

    /** Like nextStarted, but passes over system requests the app makes on the way (e.g. the permission request). */
    public static Intent nextScreen(Activity activity) throws InterruptedException {
        Intent intent = nextStarted(activity);
        while (intent != null && intent.getComponent() == null) {
            intent = nextStarted(activity);
        }
        return intent;
    }

    /** The device's GPS turned on, with the location permission granted. */
    public static LocationManager gpsOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager gps = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(gps).setLocationEnabled(true);
        shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        return gps;
    }

    /** A GPS fix at a place, as the device reports it. */
    public static void gpsFix(LocationManager gps, double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        shadowOf(gps).simulateLocation(fix);
    }

    /** Lets the app work for a while. */
    public static void idle(long millis) throws InterruptedException {
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the top screen finish its start and drops the screens it asked for itself (e.g. the notification permission). */
    public static HomeActivity settled(HomeActivity home) throws InterruptedException {
        idle(1500);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the top screen's own requests go first
        }
        return home;
    }

    /** The message of the dialog on top, answered with its OK (or its only) button. */
    public static String answer() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        View ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        (ok.getVisibility() == View.VISIBLE ? ok : dialog.getButton(DialogInterface.BUTTON_NEGATIVE)).performClick();
        return message;
    }

    /** A link the page's JS loads (location.href), as the web view hands it to the app. */
    public static void tap(WebView page, String url) throws InterruptedException {
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new HashMap<>(); }
        }));
        idle(200);
    }

    /** Opens the screen an intent names, as Android would. */
    public static <T extends Activity> T open(Intent intent) throws Exception {
        assertNotNull("no screen was started", intent);
        @SuppressWarnings("unchecked")
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The start-up as the program runs it, the terms agreed on a fresh install; ends on the top screen. */
    public static HomeActivity startApp() throws Exception {
        TestKeyStore.install();
        // a fresh process too: no login values kept in memory by an earlier test class in this JVM
        LoginUtil.INSTANCE.clearCache();
        LoginUtil.INSTANCE.setRankCd(null);
        LoginUtil.INSTANCE.setNextRankCd(null);
        LoginUtil.INSTANCE.setNextRankRate(null);
        OpeningActivity opening = Robolectric.buildActivity(OpeningActivity.class).setup().get();
        Intent next = nextScreen(opening);
        assertNotNull(next);
        if (TermsOfUseActivity.class.getName().equals(next.getComponent().getClassName())) {
            TermsOfUseActivity terms = open(next);
            terms.findViewById(R.id.agree_button).performClick();
            shadowOf(opening).receiveResult(next, Activity.RESULT_OK, null);
            next = nextScreen(opening);
        }
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        return open(next);
    }

    /** From the start, logs a seed member in through LoginActivity; returns the top screen it opens. */
    public static HomeActivity logIn(String loginId, String password) throws Exception {
        HomeActivity home = startApp();
        nextStarted(home);
        LoginUtil.INSTANCE.attemptLogin(home, LoginProceed.TOP);
        LoginActivity login = open(nextStarted(home));
        ((EditText) login.findViewById(R.id.input_member_id)).setText(loginId);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
        Intent top = nextStarted(login);
        // after an earlier login in the same run the top screen may ask for the login screen twice
        while (top != null && LoginActivity.class.getName().equals(top.getComponent().getClassName())) {
            top = nextStarted(login);
        }
        assertEquals(true, LoginUtil.INSTANCE.isLogin());
        HomeActivity topScreen = open(top);
        // The top screen asks for the location permission as it resumes. The started-screen list hands
        // back its newest first, so that request would come back in place of a screen the app starts
        // after a server's answer, whenever a test looks before the answer is in.
        Intent asked = shadowOf(topScreen).peekNextStartedActivity();
        if (asked != null && asked.getComponent() == null) {
            shadowOf(topScreen).getNextStartedActivity();
        }
        return topScreen;
    }

    /** The seed member who logs in without the SMS step. */
    public static HomeActivity logIn() throws Exception {
        return logIn("taro@example.jp", "Passw0rd1");
    }
}
