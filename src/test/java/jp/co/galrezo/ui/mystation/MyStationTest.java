/*
 * Covers the member's saved stations, from registration to the top screen's timetable rows. row()
 * scrolls and lays out a list so that the view for a given adapter position exists. tap() presses
 * the centre of a visible text through the window's touch dispatch, and clickOk() accepts the
 * latest dialog. The first test registers three stations, deletes and reorders them in edit mode,
 * restarts the app, then checks the first station's next departures and the pages its rows open.
 * The second test fills the ten allowed stations and shows that an eleventh is refused and that
 * adding then starts nothing.
 */
package jp.co.galrezo.ui.mystation;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.module.basic.WebServiceActivity;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.timetable.TimeTableActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the top screen the member registers stations, reorders and deletes
 * them; after a restart the top screen shows the first station's next departures from the served timetable, and
 * its timetable page, the train position and a station's bus and disaster pages open from there.
 */
@RunWith(RobolectricTestRunner.class)
public class MyStationTest extends TestServer {
    private static View row(RecyclerView list, int position) {
        // Scrolling first puts the position inside the laid-out area. The fixed 1080 by 4000
        // layout then binds its view holder, which would be null for a row that was never laid
        // out.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A finger on the word the screen shows: down and up at its middle, taken by the control it stands in. */
    private static void tap(android.app.Activity screen, int word) throws InterruptedException {
        // Idling before and after means the screen is settled when it is searched, and the tap's
        // effects have run when the method returns.
        TestServer.idle(100);
        View root = screen.getWindow().getDecorView();
        View shown = shown(root, screen.getString(word));
        assertNotNull(screen.getString(word) + " is not shown", shown);
        int[] at = new int[2];
        shown.getLocationInWindow(at);
        // The centre of the text in window coordinates: its location plus half its width and half
        // its height.
        float x = at[0] + shown.getWidth() / 2f, y = at[1] + shown.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        // Down and up are sent through the decor view with the same time stamp, so whatever view
        // lies under that point handles them as a tap, even when the text sits inside a parent
        // control that owns the click.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        TestServer.idle(100);
    }

    private static View shown(View view, String word) {
        // A view matches only if it is a TextView that is shown, has a non-zero height and holds
        // exactly the word. contentEquals compares the CharSequence, so styled text still matches.
        if (view.isShown() && view.getHeight() > 0 && view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Children are searched in order, depth first, and the first match wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), word);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Accepts the latest dialog with its positive button, then idles so that whatever follows the
     * confirmation has run.
     */
    private static void clickOk() throws InterruptedException {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestServer.idle(200);
    }

    @Test
    public void registeredStationsAreOrderedDeletedAndTheFirstShowsItsNextDepartures() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));   // a device in Japan: the timetable date
        org.joda.time.DateTimeZone.setDefault(org.joda.time.DateTimeZone.forID("Asia/Tokyo"));
        HomeActivity home = TestServer.logIn();
        home.findViewById(R.id.switch_bar_code).performClick();
        home.findViewById(R.id.btn_intent_regist_station).performClick();
        MyStationSelectActivity select = TestServer.open(TestServer.nextStarted(home));

        // Adding a station opens the registration screen; the wait lets its list of lines load
        // from the server.
        tap(select, R.string.custom_add_station);
        MyStationRegistrationActivity registration = TestServer.open(TestServer.nextStarted(select));
        TestServer.idle(1500);
        RecyclerView lines = registration.findViewById(R.id.recycler_my_station);
        row(lines, 0).performClick();                  // スカイツリーライン: 浅草, 北千住
        row(lines, 1).performClick();                  // 浅草
        row(lines, 2).performClick();                  // 北千住
        row(lines, 3).performClick();                  // 東上線
        row(lines, 4).performClick();                  // 池袋
        // Tapping a line header expands that line's stations and is not counted, so the three
        // station taps give a count of 3 out of the limit of 10.
        assertEquals("駅選択数 3/10", ((TextView) registration.findViewById(R.id.tv_station_count)).getText().toString());
        tap(registration, R.string.my_station_save);
        clickOk();
        // Once the save is confirmed, the registration screen closes.
        assertTrue(registration.isFinishing());

        new Logic(home).transMyStationSetting(new HashMap<>());
        select = TestServer.open(TestServer.nextStarted(home));
        RecyclerView mine = select.findViewById(R.id.recycler_my_station);
        tap(select, R.string.custom_button_edit);
        // Edit mode shows the delete button in the first row, and the assert checks that it is
        // really visible.
        View delete = row(mine, 0).findViewById(R.id.btn_delete);
        assertTrue("the delete button shows in edit mode", delete.isShown() && delete.getHeight() > 0);
        delete.performClick();                         // 浅草 goes
        TestServer.idle(300);
        // drag 池袋 above 北千住, as the edit mode's ItemTouchHelper does
        java.lang.reflect.Field f = MyStationSelectActivity.class.getDeclaredField("itemTouchHelper$delegate");
        f.setAccessible(true);
        // The activity holds its ItemTouchHelper in a lazy property, so the field holds a kotlin
        // Lazy whose value is the helper. The helper's private callback is then called directly.
        // After the deletion the order is 北千住 then 池袋, so moving position 1 to position 0 puts 池袋
        // first.
        Object helper = ((kotlin.Lazy<?>) f.get(select)).getValue();
        java.lang.reflect.Field cb = androidx.recyclerview.widget.ItemTouchHelper.class.getDeclaredField("mCallback");
        cb.setAccessible(true);
        ((androidx.recyclerview.widget.ItemTouchHelper.Callback) cb.get(helper)).onMove(mine,
                mine.findViewHolderForAdapterPosition(1), mine.findViewHolderForAdapterPosition(0));
        // Saving in edit mode stores both the deletion and the new order.
        tap(select, R.string.my_station_save);

        // a restart: the top screen shows 池袋 first, with its next departures after now
        HomeActivity top = TestServer.startApp();
        TestServer.idle(2000);
        RecyclerView schedules = top.findViewById(R.id.rv_train_schedule);
        // Three stations minus the deleted one leave two schedule rows.
        assertEquals(2, schedules.getAdapter().getItemCount());
        View first = row(schedules, 0);
        assertEquals("池袋", ((TextView) first.findViewById(R.id.tv_name_station)).getText().toString());
        RecyclerView trains = first.findViewById(R.id.rlt_train);
        View next = row(trains, 0);
        SimpleDateFormat hm = new SimpleDateFormat("HH:mm");
        hm.setTimeZone(TimeZone.getTimeZone("Asia/Tokyo"));
        String time = ((TextView) next.findViewById(R.id.tv_time_train)).getText().toString();
        String now = hm.format(new Date());
        String in10 = hm.format(new Date(System.currentTimeMillis() + 10 * 60_000));
        // The next departure must be after now and no more than 10 minutes ahead. HH:mm strings
        // compare in time order within a day, and the in10-before-now case covers the wrap past
        // midnight: at 23:55, in10 is 00:05 and both checks pass.
        assertTrue(time + " after " + now, time.compareTo(now) > 0 || in10.compareTo(now) < 0);
        assertTrue(time + " within 10 min of " + now, time.compareTo(in10) <= 0 || in10.compareTo(now) < 0);

        // the station's timetable page, the train position, and 北千住's bus and disaster pages
        while (shadowOf(top).getNextStartedActivity() != null) {
        }
        first.findViewById(R.id.ln_train_schedule).performClick();
        TimeTableActivity timetable = TestServer.open(TestServer.nextStarted(top));
        ViewGroup page = timetable.findViewById(R.id.webview_parent);
        // The timetable screen's web view is the last child of its parent, and the URL it last
        // loaded must end with the expected direction, node and railroad query.
        String loaded = shadowOf((WebView) page.getChildAt(page.getChildCount() - 1)).getLastLoadedUrl();
        assertTrue(loaded, loaded.endsWith("?direction=down&nodeId=TJ01&railroadId=TJ"));
        first.findViewById(R.id.ln_train_position).performClick();
        Intent position = TestServer.nextStarted(top);
        assertEquals(WebServiceActivity.class.getName(), position.getComponent().getClassName());
        // The train position opens the web screen with its train-position flag set.
        assertTrue(position.getBooleanExtra(WebServiceActivity.EXTRA_KEY_TRAIN_POSITION_FLG, false));
        // The second row is the other remaining station. Its bus and disaster buttons open web
        // pages whose URLs end with a parameter for the page type and the station.
        View second = row(schedules, 1);
        second.findViewById(R.id.ln_bus_info).performClick();
        assertTrue(TestServer.nextStarted(top).getStringExtra(WebServiceActivity.EXTRA_KEY_URL).endsWith("p=bus_TS09"));
        second.findViewById(R.id.ln_disaster_evacuation_info).performClick();
        assertTrue(TestServer.nextStarted(top).getStringExtra(WebServiceActivity.EXTRA_KEY_URL).endsWith("p=disaster_TS09"));
    }

    @Test
    public void anEleventhStationIsRefusedAndTenStopTheAdding() throws Exception {
        HomeActivity home = TestServer.logIn();
        // Opens the station setting directly through Logic, without the top screen's buttons.
        new Logic(home).transMyStationSetting(new HashMap<>());
        MyStationSelectActivity select = TestServer.open(TestServer.nextStarted(home));
        tap(select, R.string.custom_add_station);
        MyStationRegistrationActivity registration = TestServer.open(TestServer.nextStarted(select));
        TestServer.idle(1500);
        RecyclerView lines = registration.findViewById(R.id.recycler_my_station);
        row(lines, 0).performClick();                  // スカイツリーライン: rows 1-2, 東上線 at 3
        row(lines, 3).performClick();                  // 東上線: rows 4-12
        // Eleven station taps follow: 2 from the first line and 9 from the second. The count stops
        // at 10, so one tap is refused.
        for (int position : new int[]{1, 2, 4, 5, 6, 7, 8, 9, 10, 11, 12}) {
            row(lines, position).performClick();
        }
        assertEquals("駅選択数 10/10", ((TextView) registration.findViewById(R.id.tv_station_count)).getText().toString());
        // The refused tap shows the registration-limit dialog, which is closed before saving.
        assertEquals(DialogUtil.getStr("dlg_registration_limited_my_station"),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();
        tap(registration, R.string.my_station_save);
        clickOk();

        new Logic(home).transMyStationSetting(new HashMap<>());
        select = TestServer.open(TestServer.nextStarted(home));
        // All ten stations were saved.
        assertEquals(10, ((RecyclerView) select.findViewById(R.id.recycler_my_station)).getAdapter().getItemCount());
        tap(select, R.string.custom_add_station);
        // With ten stations saved, the add button starts no screen, so no intent is queued.
        assertNull(TestServer.nextStarted(select));
    }
}
