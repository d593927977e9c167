package jp.co.galrezo.ui;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.model.PointHistory;
import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.member.MemberInfoActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Point and mile history from the start: the member page's history button opens the two tabs with
 * the seed ledger grouped by date, the points about to expire open from the point tab, an
 * exchange on the combined miles screen shows in both tabs after a reload; the rows are laid out
 * on the screen; a member with no history sees the empty text.
 */
@RunWith(RobolectricTestRunner.class)
public class PointHistoryActivityTest extends TestServer {
    private static String day(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /** A day as the rows show it. */
    private static String shownDay(int daysAgo) {
        return LocalDate.now().minusDays(daysAgo).format(DateTimeFormatter.ofPattern("yyyy/MM/dd"));
    }

    /** The texts a view draws, in order: a list shows only the rows it has laid out. */
    private static String shown(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText() + " ";
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            s.append(child.getVisibility() == View.VISIBLE ? shown(child) : "");
        }
        return s.toString();
    }

    /** The member page (the tab bar's Logic call), then its history button. */
    private static Intent historyIntent(HomeActivity home) throws Exception {
        new Logic(home).transMultipurpose3(new HashMap<>());
        MemberInfoActivity info = TestServer.open(TestServer.nextStarted(home));
        info.findViewById(R.id.history_button).performClick();
        return TestServer.nextStarted(info);
    }

    private static Fragment tab(PointHistoryActivity history, Class<?> type) {
        for (Fragment f : history.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f;
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** A tab's list as the adapter holds it: a date for each header, +added / -used for each entry. */
    private static List<String> rows(Fragment tab) {
        RecyclerView list = tab.getView().findViewById(R.id.recycler);
        List<String> rows = new ArrayList<>();
        for (HistoryItem item : ((PointHistoryListAdapter) list.getAdapter()).getCurrentList()) {
            if (item instanceof HistoryItem.Header) {
                rows.add(((HistoryItem.Header) item).getDate());
            } else {
                PointHistory p = ((HistoryItem.PointHistoryItem) item).getPointHistory();
                rows.add(p.getAddPoint() > 0 ? "+" + p.getAddPoint() : "-" + p.getUsePoint());
            }
        }
        return rows;
    }

    @Test
    public void historyTabsShowTheLedgerByDateAndAnExchangeAfterAReload() throws Exception {
        HomeActivity home = TestServer.logIn();
        Intent intent = historyIntent(home);
        PointHistoryActivity history = TestServer.open(intent);
        TestServer.idle(2000);

        Fragment points = tab(history, PointHistoryFragment.class);
        assertEquals(Arrays.asList(day(3), "+80", day(10), "-100", day(20), "+200", day(40), "-400",
                day(60), "+500", day(90), "+300", day(150), "+1200"), rows(points));
        // the last six months: the miles of 200 days ago are left out
        assertEquals(Arrays.asList(day(0), "+2", "+2", "+2", day(30), "+60"),
                rows(tab(history, MileHistoryFragment.class)));
        // on the screen: date, shop or ride, points, unit, operation
        assertTrue(shown(points.getView().findViewById(R.id.recycler)).startsWith(shownDay(3) + " 東武百貨店 船橋店 +80 pt 獲得 "));
        assertTrue(shown(tab(history, MileHistoryFragment.class).getView().findViewById(R.id.recycler)).startsWith(shownDay(0) + " 乗車 +2 マイル 獲得 "));

        // the limited points left: 500 - 100 used, and 200
        points.getView().findViewById(R.id.ln_revocation).performClick();
        PointExpirationActivity expiring = TestServer.open(TestServer.nextStarted(history));
        TestServer.idle(1500);
        assertEquals("600", ((TextView) expiring.findViewById(R.id.tv_total_point)).getText().toString());
        assertEquals(shownDay(-20) + " 400 " + shownDay(-75) + " 200 ", shown(expiring.findViewById(R.id.rcv_point_expiration)));

        // 100 miles to points on the combined screen (the page's use-miles command); rate 110 for this rank
        new Logic(history).transUseTobupoMile(new HashMap<>());
        MilesChargeActivity charge = TestServer.open(TestServer.nextStarted(history));
        TestServer.idle(1500);
        ((EditText) charge.findViewById(R.id.tobu_point_miles_input_edit)).setText("100");
        charge.findViewById(R.id.tobu_charge_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idle(1500);
        assertEquals("116", ((TextView) charge.findViewById(R.id.miles_owned_text)).getText().toString());

        PointHistoryActivity reloaded = TestServer.open(intent);
        TestServer.idle(2000);
        assertEquals(Arrays.asList(day(0), "+110", day(3), "+80"), rows(tab(reloaded, PointHistoryFragment.class)).subList(0, 4));
        List<String> miles = rows(tab(reloaded, MileHistoryFragment.class));
        assertEquals(day(0), miles.get(0));
        assertTrue(miles.subList(1, 5).contains("-100"));   // today's group: the exchange beside today's rides
    }

    @Test
    public void memberWithoutHistorySeesTheEmptyText() throws Exception {
        PointHistoryActivity history = TestServer.open(historyIntent(TestServer.logIn("saburo@example.jp", "Passw0rd4")));
        TestServer.idle(2000);
        for (Class<?> type : Arrays.asList(PointHistoryFragment.class, MileHistoryFragment.class)) {
            TextView empty = tab(history, type).getView().findViewById(R.id.no_history_text);
            assertEquals(View.VISIBLE, empty.getVisibility());
            assertEquals("履歴はありません。", empty.getText().toString());
        }
        assertTrue(rows(tab(history, PointHistoryFragment.class)).isEmpty());
    }
}
