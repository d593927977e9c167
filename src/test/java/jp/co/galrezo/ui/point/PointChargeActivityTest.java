package jp.co.galrezo.ui.point;

import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.platform.app.InstrumentationRegistry;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.charge.PasmoChargeSevenBankActivity;
import jp.co.galrezo.ui.member.MemberInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Miles to points from the start: the member page's TOBU POINT button opens the charge screen; an
 * amount above the mile balance is refused with its message, 1,000 miles become 1,100 points at the
 * member's rate (110) on the screens and in the point service; the ATM charge screen tells when the
 * miles asked exceed the balance.
 */
@RunWith(RobolectricTestRunner.class)
public class PointChargeActivityTest extends TestServer {
    /** A balance as the point service answers it now (ZNDK of if0000, JOSYA_PT_ZNDK of if1012). */
    private static String served(String api, String element) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:18080/" + api).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write("KAIIN_NO=3000000000000005&NINSYO_PASSWD=Passw0rd3".getBytes(StandardCharsets.UTF_8));
        }
        String xml = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A").next();
        Matcher m = Pattern.compile("<" + element + ">(\\d+)<").matcher(xml);
        assertTrue(xml, m.find());
        return m.group(1);
    }

    private static String text(PointChargeActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Types an amount as the member does (by touch): the preview follows when the field loses focus. */
    private static void type(PointChargeActivity a, String miles) {
        EditText input = a.findViewById(R.id.input_miles_charge);
        input.requestFocusFromTouch();
        input.setText(miles);
        input.clearFocus();
    }

    @Test
    public void milesBecomePointsByTheRateAndMoreThanTheBalanceIsRefused() throws Exception {
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // a phone: the member types by touch
        HomeActivity home = TestServer.logIn("shiro@example.jp", "Passw0rd3");
        new Logic(home).transMultipurpose3(new HashMap<>());
        MemberInfoActivity info = TestServer.open(TestServer.nextStarted(home));
        info.findViewById(R.id.img_tobu_point).performClick();
        PointChargeActivity charge = TestServer.open(TestServer.nextStarted(info));
        TestServer.idle(2000);
        assertEquals("1,500", text(charge, R.id.result_number_miles));

        type(charge, "2000");
        assertEquals("交換できないマイル数です", text(charge, R.id.tv_charge));
        assertFalse(charge.findViewById(R.id.confirm).isEnabled());

        type(charge, "1000");
        assertEquals("交換後 1,400ポイント", text(charge, R.id.tv_charge));
        assertTrue(charge.findViewById(R.id.confirm).isEnabled());
        charge.findViewById(R.id.confirm).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idle(1500);
        assertEquals("500", text(charge, R.id.result_number_miles));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        TestServer.idle(2000);

        // the member page shows the new balances
        new Logic(charge).transMultipurpose3(new HashMap<>());
        MemberInfoActivity after = TestServer.open(TestServer.nextStarted(charge));
        TestServer.idle(3000);
        assertEquals("1,400", ((TextView) after.findViewById(R.id.my_point)).getText().toString());
        assertEquals("500", ((TextView) after.findViewById(R.id.my_miles)).getText().toString());

        assertEquals("500", served("if1012.do", "JOSYA_PT_ZNDK"));
        assertEquals("1400", served("if0000.do", "ZNDK"));

        // the ATM charge from the member page: more miles than the balance shows why it can't be charged
        after.findViewById(R.id.img_pasmo).performClick();
        PasmoChargeSevenBankActivity atm = TestServer.open(TestServer.nextStarted(after));
        TestServer.idle(2000);
        ((EditText) atm.findViewById(R.id.input_miles_charge)).setText("600");
        TextView error = atm.findViewById(R.id.error_message);
        assertTrue(error.isShown());
        assertEquals("マイルが不足しています。", error.getText().toString());
    }
}
