/*
 * Drives the route push setting screen against the test server in two passes. In the first, the
 * screen is opened from my page through the fifth tab and the menu option, the first and fifth
 * laid-out rows are tapped and saved, and the server state "sfmc_info" must then hold the two
 * lines. In the second, the app starts again and the screen's adapter selection is read back. Both
 * passes share openFromMyPage and laidOut, and laidOut must run before any row is touched.
 */
package jp.co.galrezo.ui.push;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.TabBarController;
import com.lv.imanara.core.base.manager.ModuleSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.member.MemberInfoActivity;
import jp.co.galrezo.ui.member.MenuOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The line push setting job: from my page the member chooses two lines and saves; the server
 * (marketing-cloud bridge) holds them, and the screen opened again shows the same two chosen.
 */
@RunWith(RobolectricTestRunner.class)
public class PushSettingActivityTest extends TestServer {
    /**
     * assertEquals on two lists compares them element by element, so a selection returned in
     * another order fails the test.
     */
    private static final List<String> CHOSEN = Arrays.asList("日光線特急", "東武スカイツリーライン〜久喜・南栗橋");

    @Test
    public void twoChosenLinesAreHeldByTheServerAndKeptAfterARestart() throws Exception {
        HomeActivity home = TestServer.logIn();
        PushSettingActivity setting = openFromMyPage(home);
        RecyclerView rows = laidOut(setting);
        rows.getChildAt(0).performClick();
        rows.getChildAt(4).performClick();
        setting.findViewById(R.id.btn_save).performClick();
        TestServer.idle(1500);
        // contains is a plain substring match, so the spacing and quoting must match the server's
        // JSON exactly; a change in how the server formats it breaks this line even when the lines
        // saved are right.
        String held = "\"optionRoute\": [\"日光線特急\", \"東武スカイツリーライン〜久喜・南栗橋\"]";
        // The whole state is passed as the failure message, so a failed check prints what the
        // server actually holds.
        assertTrue(TestServer.state("sfmc_info"), TestServer.state("sfmc_info").contains(held));

        // a restart: the app starts again, logged in from storage
        PushSettingActivity again = openFromMyPage(TestServer.startApp());
        List<String> lines = new ArrayList<>();
        for (SettingModel m : ((PushSettingAdapter) laidOut(again).getAdapter()).getSelection()) {
            lines.add(m.getLine());
        }
        assertEquals(CHOSEN, lines);
        // Checked again after the restart, so reopening the screen must not have overwritten the
        // lines held by the server.
        assertTrue(TestServer.state("sfmc_info"), TestServer.state("sfmc_info").contains(held));
    }

    private static PushSettingActivity openFromMyPage(HomeActivity home) throws Exception {
        TestServer.idle(500);
        TabBarController.onTappedBottomNavigationItem(ModuleSettingManager.getInstance().getTabBarItemDataList().get(4), home);
        MemberInfoActivity myPage = TestServer.open(TestServer.nextStarted(home));
        myPage.onOptionsSelected(MenuOptions.PUSH_NOTIFICATION_ROUTE_SETTINGS);
        return TestServer.open(TestServer.nextStarted(myPage));
    }

    private static RecyclerView laidOut(PushSettingActivity setting) throws Exception {
        TestServer.idle(200);
        RecyclerView rows = setting.findViewById(R.id.recycler_view_push);
        // A RecyclerView has no child views until it is measured and laid out. The 4000 px height
        // gives room for the rows up to index 4 to be created; with a shorter height getChildAt(4)
        // could return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }
}
