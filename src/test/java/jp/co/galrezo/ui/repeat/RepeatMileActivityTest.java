/*
 * Checks the repeat-mile screen for the logged-in test member. The screen is opened through
 * Logic.transRepeatMile, and the test waits for the data, lays the list out at a fixed size and
 * reads the texts of its single row for the 200-yen section.
 */
package jp.co.galrezo.ui.repeat;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;

/** The logged-in member sees this month's repeat-ride miles per fare section. */
@RunWith(RobolectricTestRunner.class)
public class RepeatMileActivityTest extends TestServer {
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void seedMembersRidesThisMonthShowPerFareSection() throws Exception {
        HomeActivity home = TestServer.logIn();
        new Logic(home).transRepeatMile(new HashMap<>());
        RepeatMileActivity screen = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        RecyclerView list = screen.findViewById(R.id.recycler_repeat_mile);
        // findViewHolderForAdapterPosition returns null for a position that has no bound view. The
        // list is measured and laid out first so that row 0 exists; 2000 px is ample height for
        // one row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("200円区間", text(row, R.id.text_yen_section));
        assertEquals("3回", text(row, R.id.text_repeat_mile_ride_times));
        assertEquals("30回", text(row, R.id.text_seekbar_repeat_mile_max_times));
        assertEquals("未達成", text(row, R.id.text_repeat_mile_grant_rate));
        // Read together, 3 rides plus the 7 still needed put the 1% grant at 10 rides. That is why
        // the grant rate above still reads 未達成.
        assertEquals("あと7回1%付与", text(row, R.id.text_present_repeat_mile_condition));
    }
}
