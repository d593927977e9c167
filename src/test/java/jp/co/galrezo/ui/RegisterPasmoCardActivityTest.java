/*
 * Drives my page through its card flows against the test server. The tab bar at index 4 starts my
 * page, which is kept as one ActivityController so that back() can pause and resume it after each
 * sub-screen and wait for its reloads. The transit card screen opens from my page and gets its
 * numbers through register(), and answer() reads each dialog's message. The point card screen then
 * merges a card, and the test checks the balance and the card label on my page.
 */
package jp.co.galrezo.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.member.MemberInfoActivity;

import static org.junit.Assert.assertEquals;

/**
 * The cards on my page: a PASMO linked by its number and removed again, and an older point card
 * merged into the account with its points.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterPasmoCardActivityTest extends TestServer {
    @Test
    public void pasmoIsLinkedAndRemovedAndAPointCardMerged() throws Exception {
        HomeActivity home = TestServer.logIn();
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(4, true);
        ActivityController<MemberInfoActivity> page =
                Robolectric.buildActivity(MemberInfoActivity.class, TestServer.nextStarted(home)).setup();
        MemberInfoActivity my = back(page);
        my.findViewById(R.id.card_pasmo).performClick();
        RegisterPasmoCardActivity pasmo = TestServer.open(TestServer.nextStarted(my));
        // Only three parts are given, so register() blanks the fourth field, and the app answers
        // with the invalid-number message.
        assertEquals("PASMO番号が正しくありません。", register(pasmo, "012", "3456", "789"));
        // Four filled parts are not enough by themselves: this number gets the same invalid
        // message.
        assertEquals("PASMO番号が正しくありません。", register(pasmo, "999", "9999", "9999", "9999"));
        assertEquals("PASMOを登録しました。", register(pasmo, "012", "3456", "789a", "bcde"));

        my = back(page);
        // The saved number comes back masked except for its last group, upper-cased: the fourth
        // part bcde shows as BCDE.
        assertEquals("PB****-****-****-BCDE", text(my, R.id.id_card_pasmo));
        my.findViewById(R.id.tv_remove_pasmo_card).performClick();
        assertEquals("PASMOの登録を解除します。よろしいですか？", answer());
        // The first answer() reads the unlink question and the test goes on to the result, so the
        // wait lets the server call finish before the result dialog is read.
        TestServer.idle(1500);
        assertEquals("PASMOの登録を解除しました。", answer());
        // My page is built afresh from the intent the old one started, and its card field must
        // read as unregistered.
        page = Robolectric.buildActivity(MemberInfoActivity.class, TestServer.nextStarted(my)).setup();
        my = back(page);
        assertEquals("未登録", text(my, R.id.id_card_pasmo));

        assertEquals("1,780", text(my, R.id.my_point));
        my.findViewById(R.id.tobu_card_registered).performClick();
        RegisterTobuPointCardActivity card = TestServer.open(TestServer.nextStarted(my));
        ((EditText) card.findViewById(R.id.register_tobu_point_card_edit_number)).setText("1234500041");
        card.findViewById(R.id.register_tobu_point_card_button).performClick();
        TestServer.idle(1500);
        // The result dialog is read only to clear it; its message is not checked.
        answer();
        my = back(page);
        // Merging the card adds its points: 1,780 before and 2,100 after means 320 came with it,
        // and the card field switches to the registered label.
        assertEquals("2,100", text(my, R.id.my_point));
        assertEquals("横型東武カード登録済", text(my, R.id.tobu_card_registered));
    }

    /** Back on my page (shown again), its server calls done. */
    private static MemberInfoActivity back(ActivityController<MemberInfoActivity> page) throws Exception {
        // Pausing and then resuming runs my page's resume path again, as on return from another
        // screen, so it asks the server afresh; the idle lets those calls settle before the
        // activity is returned.
        page.pause().resume();
        TestServer.idle(3000);
        return page.get();
    }

    /** Enters the number's parts, taps register and answers the dialog that follows. */
    private static String register(RegisterPasmoCardActivity pasmo, String... parts) throws Exception {
        int[] ids = {R.id.register_pasmo_card_edit_number_1, R.id.register_pasmo_card_edit_number_2,
                R.id.register_pasmo_card_edit_number_3, R.id.register_pasmo_card_edit_number_4};
        // Every one of the four fields is set, with missing parts as empty strings, so no input is
        // left over from an earlier call; parts beyond the fourth are ignored.
        for (int i = 0; i < ids.length; i++) {
            ((EditText) pasmo.findViewById(ids[i])).setText(i < parts.length ? parts[i] : "");
        }
        pasmo.findViewById(R.id.register_pasmo_card_button).performClick();
        TestServer.idle(1500);
        return answer();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
