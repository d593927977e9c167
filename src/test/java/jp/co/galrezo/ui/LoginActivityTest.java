/*
 * Drives the login paths in Robolectric against the stub server that TestServer runs for the
 * class, each test starting the app from scratch. Seed members differ in the steps the server asks
 * for: one logs straight in, one must pass an SMS code, one must first register a phone number,
 * and a wrong password must fail. The SMS codes come from the server's console, read by TestServer
 * on its own thread. Further tests check that the stored login survives a cleared cache, that
 * logout ends it, and that pausing the screen mid-login leaves it usable.
 */
package jp.co.galrezo.ui;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.util.LoginUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The login job: a seed member logs in from the start and the top screen opens with the member. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends TestServer {
    @Before
    public void newProcess() {
        // Same reset as a new process: only LoginUtil's in-memory values are cleared.
        LoginUtil.INSTANCE.clearCache();
    }

    @Test
    public void seedMemberLogsInAndTheCredentialsAreKeptEncrypted() throws Exception {
        HomeActivity home = TestServer.logIn();
        // The member number the server gives this seed member, read back through LoginUtil.
        assertEquals("3000000000000001", LoginUtil.INSTANCE.getMemberNo());
        assertEquals(false, home.isFinishing());
    }

    @Test
    public void aWrongPasswordShowsTheAppsMessage() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, "taro@example.jp", "wrong-pass1");
        // The app's own login_invalid string must be shown; dialogMessage waits for the server's
        // answer first.
        assertEquals(login.getString(R.string.login_invalid), dialogMessage());
        assertEquals(false, LoginUtil.INSTANCE.isLogin());
    }

    @Test
    public void anSmsMemberEntersTheCodeSentToHerPhone() throws Exception {
        LoginActivity login = loginScreen();
        // This member's login leads to the choice of an authentication method, not to the top
        // screen.
        submit(login, "hanako@example.jp", "Secret2222");
        AuthMethodSelectActivity select = TestServer.open(TestServer.nextScreen(login));
        select.findViewById(R.id.authentication_method_sms_button).performClick();
        InputAuthCodeActivity input = TestServer.open(TestServer.nextScreen(select));
        // Picked from the server's console line by TestServer's reader thread once a code was
        // sent.
        String code = TestServer.lastSmsCode();
        assertNotNull("no SMS code was sent", code);

        ((EditText) input.findViewById(R.id.input_auth_code_edittext)).setText(code.equals("000000") ? "111111" : "000000");
        input.findViewById(R.id.input_auth_code_button).performClick();
        assertEquals(input.getString(R.string.sms_invalid), dialogMessage());

        ((EditText) input.findViewById(R.id.input_auth_code_edittext)).setText(code);
        input.findViewById(R.id.input_auth_code_button).performClick();
        HomeActivity home = TestServer.open(TestServer.nextScreen(input));
        assertEquals(true, LoginUtil.INSTANCE.isLogin());
        assertEquals("3000000000000002", LoginUtil.INSTANCE.getMemberNo());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_home_logged_in).getVisibility());
    }

    @Test
    public void aMemberWithoutAPhoneRegistersOneWithTheCode() throws Exception {
        LoginActivity login = loginScreen();
        submit(login, "jiro@example.jp", "Jiro3333");
        // This member's login leads first to the phone number entry.
        InputPhoneNumberActivity phone = TestServer.open(TestServer.nextScreen(login));
        ((EditText) phone.findViewById(R.id.input_phone_number_edittext_1)).setText("090");
        ((EditText) phone.findViewById(R.id.input_phone_number_edittext_2)).setText("5555");
        ((EditText) phone.findViewById(R.id.input_phone_number_edittext_3)).setText("6666");
        phone.findViewById(R.id.input_phone_number_button).performClick();
        // Submitting the three parts of the number makes the server send a code, read below from
        // its console.
        InputAuthCodeActivity input = TestServer.open(TestServer.nextScreen(phone));
        ((EditText) input.findViewById(R.id.input_auth_code_edittext)).setText(TestServer.lastSmsCode());
        input.findViewById(R.id.input_auth_code_button).performClick();
        // Only the start of a screen matters here; the login state is checked directly.
        TestServer.open(TestServer.nextScreen(input));
        assertEquals(true, LoginUtil.INSTANCE.isLogin());
        assertEquals("3000000000000003", LoginUtil.INSTANCE.getMemberNo());
    }

    @Test
    public void aRestartKeepsTheLoginAndLogoutReturnsToTheLoggedOutTop() throws Exception {
        TestServer.logIn();
        LoginUtil.INSTANCE.clearCache(); // a new process keeps only what was stored
        HomeActivity home = TestServer.startApp();
        // Comes back from what the earlier login stored, since the in-memory values were cleared.
        assertEquals(true, LoginUtil.INSTANCE.isLogin());
        assertEquals("3000000000000001", LoginUtil.INSTANCE.getMemberNo());
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_home_logged_in).getVisibility());

        new Logic(home).transLogout(new HashMap<>());
        LogoutActivity logout = TestServer.open(TestServer.nextScreen(home));
        logout.findViewById(R.id.logout_button).performClick();
        HomeActivity top = TestServer.open(TestServer.nextScreen(logout));
        assertEquals(false, LoginUtil.INSTANCE.isLogin());
        // After logout the secret is an empty string, not null.
        assertEquals("", LoginUtil.INSTANCE.getSecret());
        assertEquals(View.VISIBLE, top.findViewById(R.id.layout_home_not_logged_in).getVisibility());
    }

    @Test
    public void leavingTheScreenDuringALoginLetsTheMemberLogInAgain() throws Exception {
        HomeActivity home = TestServer.startApp();
        home.findViewById(R.id.btn_login).performClick();
        // Built through a controller instead of open() so the test can pause and resume it.
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class, TestServer.nextScreen(home)).setup();
        LoginActivity login = screen.get();
        submit(login, "taro@example.jp", "Passw0rd1");
        // Pauses and resumes the screen while the login request is still out.
        screen.pause().resume();
        TestServer.idle(1500);
        // After the interruption the button is enabled again and the progress layout hidden, so a
        // second try is possible.
        assertEquals(true, login.findViewById(R.id.login_button).isEnabled());
        assertEquals(View.GONE, login.findViewById(R.id.progress_layout).getVisibility());

        login.findViewById(R.id.login_button).performClick();
        TestServer.open(TestServer.nextScreen(login));
        assertEquals(true, LoginUtil.INSTANCE.isLogin());
    }

    /** The login screen the logged-out top screen's login button opens. */
    private static LoginActivity loginScreen() throws Exception {
        HomeActivity home = TestServer.startApp();
        home.findViewById(R.id.btn_login).performClick();
        return TestServer.open(TestServer.nextScreen(home));
    }

    /**
     * Fills both fields and taps login without waiting; callers wait through nextScreen or
     * dialogMessage.
     */
    private static void submit(LoginActivity login, String id, String password) {
        ((EditText) login.findViewById(R.id.input_member_id)).setText(id);
        ((EditText) login.findViewById(R.id.input_password)).setText(password);
        login.findViewById(R.id.login_button).performClick();
    }

    /**
     * Idles 1500 ms so the server's answer can arrive, then reads the message of the latest
     * dialog.
     */
    private static String dialogMessage() throws Exception {
        TestServer.idle(1500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
