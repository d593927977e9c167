/*
 * Opens my page from the tab bar for a logged-in member, checks the values it shows, then follows
 * two paths from it. nextRank() compares my page's next-rank line with the rank detail screen
 * opened from the rank image, so both must agree on the rank and on the points left. The family
 * screen registers a child through its input row, a date picker dialog and the policy checkbox,
 * then deletes the child again. answer() reads each result or confirmation dialog along the way.
 */
package jp.co.galrezo.ui.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.FamilyRelationRegisterActivity;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.RankDetailActivity;

import static org.junit.Assert.assertEquals;

/**
 * My page from the tab bar: the seed member's rank, cards and numbers as the server computes them,
 * the rank detail naming the same next rank and points (also for a REGULAR member), and a child
 * linked and unlinked on the family screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberInfoActivityTest extends TestServer {
    @Test
    public void myPageShowsTheMemberRankDetailAndFamilyLinking() throws Exception {
        MemberInfoActivity my = myPage(TestServer.logIn());
        // These are the server's data for the member that TestServer.logIn() signs in. Points and
        // miles are grouped with commas, the card number is masked except for its last four
        // digits, the phone number is masked at the end, and there are no family members.
        assertEquals("SILVER", text(my, R.id.current_rank));
        assertEquals("1,780", text(my, R.id.my_point));
        assertEquals("216", text(my, R.id.my_miles));
        assertEquals("*** *** 0011", text(my, R.id.id_card_tobu));
        assertEquals("未登録", text(my, R.id.id_card_pasmo));
        assertEquals("090-1111-XXXX", text(my, R.id.phone_member));
        assertEquals("2024年04月01日", text(my, R.id.first_login));
        assertEquals("0名", text(my, R.id.family_number));

        // This member needs 1,380 more points to reach GOLD, and the detail screen's current-rank
        // label also reads SILVER.
        assertEquals("SILVER", text(nextRank(my, "1,380", "GOLD"), R.id.rank_text));

        my.findViewById(R.id.family).performClick();
        FamilyRelationRegisterActivity family = TestServer.open(TestServer.nextStarted(my));
        TestServer.idle(1500);
        View row = ((RecyclerView) family.findViewById(R.id.list_input_children)).getChildAt(0);
        ((EditText) row.findViewById(R.id.number_input_edit)).setText("3000000000000002");
        // With a number entered but no birth date, the row shows the birth date error.
        assertEquals("生年月日を選択してください。", text(row, R.id.error_birthdate));
        row.findViewById(R.id.birth_date_result).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(2012, 7, 15);
        ((AlertDialog) picker).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button applies the date, and the short idle lets the list update before the
        // row is looked up again.
        TestServer.idle(300);
        row = ((RecyclerView) family.findViewById(R.id.list_input_children)).getChildAt(0);
        ((EditText) row.findViewById(R.id.input_password)).setText("Secret2222");
        ((android.widget.CheckBox) family.findViewById(R.id.checkbox_policy)).setChecked(true);
        // Registering uses the number, the birth date, the password and the ticked policy box; the
        // wait lets the server call finish before the success message is read.
        family.findViewById(R.id.register).performClick();
        TestServer.idle(1500);
        assertEquals("家族会員を登録しました。", answer());
        TestServer.idle(1500);
        // After the second idle, the list of linked children must hold exactly the new child with
        // its number.
        RecyclerView children = family.findViewById(R.id.list_children);
        assertEquals(1, children.getChildCount());
        assertEquals("3000000000000002", text(children.getChildAt(0), R.id.tv_number));

        children.getChildAt(0).findViewById(R.id.button_delete).performClick();
        // answer() reads the delete confirmation; the wait then lets the deletion finish, so the
        // list and the count label are empty.
        assertEquals("家族会員の登録を削除します。よろしいですか？", answer());
        TestServer.idle(2000);
        assertEquals(0, children.getChildCount());
        assertEquals("登録人数 0名", text(family, R.id.size));
    }

    @Test
    public void regularMemberSeesTheSameNextRankOnMyPageAndTheRankDetail() throws Exception {
        // A second account at the lowest rank checks the same agreement: 1,000 points short of
        // SILVER.
        MemberInfoActivity my = myPage(TestServer.logIn("saburo@example.jp", "Passw0rd4"));
        assertEquals("REGULAR", text(my, R.id.current_rank));
        nextRank(my, "1,000", "SILVER");
    }

    private static MemberInfoActivity myPage(HomeActivity home) throws Exception {
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(4, true);
        // Tab index 4 starts my page; the idle lets its server calls finish before any values are
        // read.
        MemberInfoActivity my = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(3000);
        return my;
    }

    /** My page's next rank and points, then the rank detail (from the rank image) naming the same. */
    private static RankDetailActivity nextRank(MemberInfoActivity my, String points, String rank) throws Exception {
        assertEquals("あと" + points + "ポイントで" + rank, text(my, R.id.next_rank_amount));
        my.findViewById(R.id.image_current_rank).performClick();
        RankDetailActivity detail = TestServer.open(TestServer.nextStarted(my));
        TestServer.idle(1500);
        assertEquals("次のランクは" + rank + "です", text(detail, R.id.next_rank));
        assertEquals("次のランクまであと" + points + "ポイント", text(detail, R.id.next_rank_point));
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Overload for views inside list rows rather than whole activities.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
