/*
 * Follows the notices from a logged-in top screen through the list and back, in Robolectric
 * against TestServer's stub server. The list's rows are collected by title in screen order, and
 * each step checks both the views and the server's state read through TestServer.state: opening
 * the push clears its unread mark and is recorded, opening the benefit counts a view, and the
 * all-read button clears the top screen's unread dot.
 */
package jp.co.galrezo.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.TabBarController;
import com.lv.imanara.core.base.manager.ModuleSettingManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The notice list job: from the top screen's notice button the member sees the seed's push and
 * notice benefit, her own pushes and the inbox unread, newest first with readable dates (an expired push
 * and one sent to another member are dropped), opening the push marks it read and the server records
 * the opening; once all are read the top screen's unread dot goes away.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeListActivityTest extends TestServer {
    /**
     * Row titles from the server's seed, used as keys into rows(); they must match the shown text
     * exactly.
     */
    private static final String PUSH = "冬のポイントキャンペーンが始まりました";
    private static final String BENEFIT = "ポイント2倍デー";

    @Test
    public void seedNoticesShowUnreadOpeningOneMarksItReadAndReadingAllClearsTheBadge() throws Exception {
        HomeActivity home = TestServer.logIn();
        TestServer.idle(1500);
        assertEquals(View.VISIBLE, home.findViewById(R.id.dot_unread).getVisibility());

        home.findViewById(R.id.btn_notice).performClick();
        NoticeListActivity list = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(2000);
        Map<String, View> rows = rows(list);
        assertEquals(Arrays.asList("太郎様へ クーポンをお届けしました", PUSH, BENEFIT, "ご利用ありがとうございます", "太郎様へ 会員ランクのお知らせ"),
                new ArrayList<>(rows.keySet()));
        List<String> dates = new ArrayList<>();
        for (View row : rows.values()) {
            dates.add(((TextView) row.findViewById(R.id.notice_item_date)).getText().toString());
        }
        assertTrue(dates.toString(), dates.stream().allMatch(d -> d.matches("\\d{4}/\\d{2}/\\d{2}")));
        List<String> newestFirst = new ArrayList<>(dates);
        // Zero-padded yyyy/MM/dd text sorts like the dates it shows, so reversed string order is
        // newest first.
        newestFirst.sort(Collections.reverseOrder());
        assertEquals(newestFirst, dates);
        assertEquals(View.VISIBLE, rows.get(PUSH).findViewById(R.id.notice_item_unread_mark).getVisibility());
        assertEquals(View.VISIBLE, rows.get(BENEFIT).findViewById(R.id.notice_item_unread_mark).getVisibility());

        rows.get(PUSH).performClick();
        // Waits until the push's detail screen is started; that screen is not opened.
        TestServer.nextStarted(list);
        // A fresh rows() call reads the views as they are after the read.
        assertEquals(View.INVISIBLE, rows(list).get(PUSH).findViewById(R.id.notice_item_unread_mark).getVisibility());
        assertEquals(View.VISIBLE, rows(list).get(BENEFIT).findViewById(R.id.notice_item_unread_mark).getVisibility());
        // The server's member_state must list the push under "opened"; on failure the whole state
        // is the message.
        assertTrue(TestServer.state("member_state"), TestServer.state("member_state").contains("\"opened\": [401]"));

        // a benefit opens its detail and the server counts the view
        rows(list).get(BENEFIT).performClick();
        assertTrue(TestServer.nextStarted(list).getComponent().getClassName().endsWith("BenefitsDetailActivity"));
        assertTrue(TestServer.state("benefits"), TestServer.state("benefits").contains("\"view_count\": 1"));

        list.findViewById(R.id.notice_list_all_read_button).performClick();
        TestServer.idle(300);
        // Taps the first tab bar item the way the tab bar does, to get back to the top screen.
        TabBarController.onTappedBottomNavigationItem(ModuleSettingManager.getInstance().getTabBarItemDataList().get(0), list);
        HomeActivity top = TestServer.open(TestServer.nextStarted(list));
        TestServer.idle(1500);
        assertEquals(View.GONE, top.findViewById(R.id.dot_unread).getVisibility());
    }

    private static Map<String, View> rows(NoticeListActivity list) throws Exception {
        TestServer.idle(300);
        RecyclerView recycler = list.findViewById(R.id.notice_list_recyclerview);
        // Measures and lays out at 1080 by 4000 pixels, since only rows the recycler has laid out
        // exist as its children.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        // LinkedHashMap keeps screen order; a repeated title would replace the earlier row.
        Map<String, View> rows = new LinkedHashMap<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.notice_item_title)).getText().toString(), row);
        }
        return rows;
    }
}
