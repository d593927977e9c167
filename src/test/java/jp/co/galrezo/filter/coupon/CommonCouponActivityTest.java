/*
 * Drives the coupon screens against the shared TestServer. The member logs in, opens the coupon
 * list from the home screen and reads each card as "title|label" text. The test then filters by
 * the one category offered, uses a coupon and advances the looper clock through its count-down,
 * and opens coupons through Logic's push-command and detail calls. The helpers read lists by
 * binding every adapter position into a fresh holder, so nothing depends on what the RecyclerView
 * has laid out.
 */
package jp.co.galrezo.filter.coupon;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coupon job: the seed coupons by category from the top screen, a filter, a coupon used with its
 * count-down until it ends, a sold-out coupon, and a push command that names a coupon (an unknown
 * one opens nothing).
 */
@RunWith(RobolectricTestRunner.class)
public class CommonCouponActivityTest extends TestServer {
    /** The items of a list as its adapter binds them. */
    @SuppressWarnings("unchecked")
    private static List<View> items(RecyclerView list) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        List<View> out = new ArrayList<>();
        // A missing adapter yields an empty list instead of failing. Each position gets its own
        // holder of the right view type, so the returned views stay valid together.
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            out.add(holder.itemView);
        }
        return out;
    }

    /** The cards of the coupon page on screen (the empty text hidden while they are listed). */
    private static List<View> cardViews(CommonCouponActivity coupons) {
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            // Among the list fragments, only the resumed one is the page in front; the others may
            // still hold another page's data.
            if (f instanceof CommonCouponListFragment && f.isResumed()) {
                RecyclerView list = f.getView().findViewById(R.id.recycler);
                // A hidden list counts as no cards; when the list is shown, the empty-state text
                // must be hidden.
                if (list.getVisibility() != View.VISIBLE) {
                    return new ArrayList<>();
                }
                assertFalse(f.getView().findViewById(R.id.no_coupon_description).isShown());
                return items(list);
            }
        }
        // Reached when no resumed list fragment exists, for example before the page has attached.
        throw new AssertionError("no coupon page");
    }

    /** The cards of the page on screen: "title|status label" each. */
    private static List<String> cards(CommonCouponActivity coupons) throws InterruptedException {
        // Two seconds of idling let the server's coupon replies arrive and bind before the cards
        // are read.
        TestServer.idle(2000);
        List<String> out = new ArrayList<>();
        for (View card : cardViews(coupons)) {
            out.add(text(card, R.id.common_coupon_title) + "|" + text(card, R.id.download_count));
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View card(CommonCouponActivity coupons, String title) {
        for (View card : cardViews(coupons)) {
            if (text(card, R.id.common_coupon_title).equals(title)) {
                return card;
            }
        }
        throw new AssertionError("no card " + title);
    }

    @Test
    public void couponsByCategoryFilteredUsedWithCountDownAndOpenedByAPushCommand() throws Exception {
        HomeActivity home = TestServer.logIn();
        home.findViewById(R.id.layout_home_logged_in).findViewById(R.id.tv_seemore_coupon).performClick();
        CommonCouponActivity coupons = TestServer.open(TestServer.nextStarted(home));

        List<String> all = cards(coupons);
        System.out.println("all: " + all);
        // The seed has these three coupons: one with one left, one with three left, and one whose
        // distribution has ended.
        assertTrue(all.toString(), all.contains("100円引きクーポン|残り 1枚"));
        assertTrue(all.toString(), all.contains("入園料10%オフ|残り 3枚"));
        assertTrue(all.toString(), all.contains("ソフトクリーム無料券|配布終了"));

        // the filter: the categories offered, one picked
        shadowOf(coupons).clickMenuItem(R.id.category_search);
        TestServer.idle(2000);
        // The filter opens as a bottom sheet found by its fragment tag; its category list is read
        // the same way as the coupon list.
        DialogFragment sheet = (DialogFragment) coupons.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogFragment");
        List<View> categories = items(sheet.getDialog().findViewById(R.id.recycler));
        // Only one category is offered, and picking it leaves two coupons.
        assertEquals(1, categories.size());
        assertEquals("レジャー", text(categories.get(0), R.id.check_box_category_condition));
        categories.get(0).findViewById(R.id.check_box_category_condition).performClick();
        sheet.getDialog().findViewById(R.id.condition_search).performClick();
        List<String> leisure = cards(coupons);
        System.out.println("filtered: " + leisure);
        assertEquals(2, leisure.size());
        assertTrue(leisure.toString(), leisure.contains("入園料10%オフ|残り 3枚"));

        // use a coupon: got and used at the server, its count-down runs, then it ends
        card(coupons, "入園料10%オフ").performClick();
        Dialog detail = ShadowDialog.getLatestDialog();
        detail.findViewById(R.id.button_download_and_exchange).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Real-time idling lets the get-and-use calls reach the server. The two-second looper
        // advance then ticks the count-down, so it reads just under five minutes, such as 4:58 or
        // 04:58.
        TestServer.idle(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        String remain = text(detail.findViewById(android.R.id.content), R.id.text_remain);
        System.out.println("remain: " + remain);
        assertTrue(remain, remain.matches("0?4:5\\d"));
        assertTrue(cards(coupons).toString(), cards(coupons).contains("入園料10%オフ|使用中"));
        // Advancing the looper clock five minutes runs the count-down past zero. The detail then
        // shows the end text, and the list card shows the coupon as used.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        TestServer.idle(2000);
        assertEquals("終了", text(detail.findViewById(android.R.id.content), R.id.text_remain));
        assertTrue(cards(coupons).toString(), cards(coupons).contains("入園料10%オフ|使用済み"));

        // a push command naming a coupon opens that coupon
        new Logic(home).gcmCommandTranslate("common_coupon:201", false, false);
        TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(3000);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertTrue(opened.isShowing());
        assertEquals("100円引きクーポン", text(opened.findViewById(android.R.id.content), R.id.dialog_common_coupon_title));

        // a coupon id the list does not hold (e.g. an ended coupon) opens nothing
        HashMap<String, String> unknown = new HashMap<>();
        unknown.put("coupon_id", "999");
        new Logic(home).showCouponDetail(unknown);
        TestServer.idle(500);
        // No new dialog appears for an id the list lacks, so the latest dialog is still the one
        // opened above.
        assertSame(opened, ShadowDialog.getLatestDialog());
    }
}
