/*
 * Sends each module command through Logic.gcmCommandTranslate on the settled top screen. The next
 * started intent must name the matching screen, and that screen must then open. The calendar's
 * first week row must hold seven cells. The second test serves settings with news disabled before
 * the app starts, so only the point card command starts a screen.
 */
package com.lv.imanara.module.basic;

import android.content.Intent;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.module.eventlist.CalendarActivity;
import com.lv.imanara.module.eventlist.EventListActivity;
import com.lv.imanara.module.member.MemberAttributeEditorActivity;
import com.lv.imanara.module.member.MembershipCardActivity;
import com.lv.imanara.module.point.PointCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The modules whose screens fetch nothing: each command opens its screen (event list, calendar,
 * membership card, member attributes, multipurpose 1-5, the receipt camera); the calendar lays out the current month's weeks.
 * A command that the server's settings file turns off opens nothing once the app has fetched it at start.
 */
@RunWith(RobolectricTestRunner.class)
public class ModuleCommandsTest extends TestServer {
    @Test
    public void eachCommandOpensItsScreen() throws Exception {
        HomeActivity home = TestServer.settled(TestServer.logIn());
        // Granted before the loop, which expects receipt_ocr to start OCRCameraActivity.
        shadowOf(home.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        // Each pair is a command and a class-name suffix; bare names such as PointHistoryActivity
        // match whatever package holds them.
        String[][] commands = {{"eventlist", EventListActivity.class.getName()},
                {"membershipcard", MembershipCardActivity.class.getName()},
                {"memberattribute", MemberAttributeEditorActivity.class.getName()},
                {"multipurpose1", "Multipurpose1Activity"}, {"multipurpose2", "PointHistoryActivity"},
                {"multipurpose3", "MemberInfoActivity"}, {"multipurpose4", "Multipurpose4Activity"},
                {"multipurpose5", "Multipurpose5Activity"},
                {"receipt_ocr", "com.lv.imanara.module.reciptocr.OCRCameraActivity"}};
        for (String[] command : commands) {
            new Logic(home).gcmCommandTranslate(command[0], false, false);
            Intent intent = TestServer.nextStarted(home);
            // The command string is each assertion's message, so a failure names the command that
            // caused it.
            assertNotNull(command[0], intent);
            assertEquals(command[0], true, intent.getComponent().getClassName().endsWith(command[1]));
            assertNotNull(command[0], TestServer.open(intent));
        }

        new Logic(home).gcmCommandTranslate("calendar", false, false);
        CalendarActivity calendar = TestServer.open(TestServer.nextStarted(home));
        android.widget.TableRow week1 = calendar.findViewById(R.id.week_1_table_row);
        // Seven children means one cell per weekday in the month's first week row.
        assertEquals(7, week1.getChildCount());
    }

    @Test
    public void aCommandTheServedSettingsTurnOffOpensNothing() throws Exception {
        // The settings are set before startApp because the app fetches them during start-up, and
        // news only turns off once that fetch has happened.
        TestServer.admin("{\"module_setting\": {\"direct_launch\": {\"enable_news\": false}}}");
        HomeActivity home = TestServer.settled(TestServer.startApp());
        new Logic(home).gcmCommandTranslate("news", false, false);
        new Logic(home).gcmCommandTranslate("pointcard", false, false);
        // news started nothing: the next screen is the point card's
        assertEquals(PointCardActivity.class.getName(), TestServer.nextStarted(home).getComponent().getClassName());
    }
}
