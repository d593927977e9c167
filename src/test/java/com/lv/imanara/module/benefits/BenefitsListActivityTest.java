/*
 * Walks the benefits tab with 52 extra benefits served on top of the seed data. It covers the
 * campaign tab's first page, the next page on scrolling, the category filter in its bottom sheet
 * and a benefit's detail page. It then sets a push payload naming a benefit, which the top screen
 * turns into a pick-up list, and sends an unknown id that leaves that list empty. shown and
 * campaignTab read the campaign tab's data list, while texts and find search the view tree by id
 * for what is on screen.
 */
package com.lv.imanara.module.benefits;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAApplication;
import com.lv.imanara.core.module.data.PushPayload;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import jp.co.galrezo.filter.benefit.BenefitsListFragment;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The benefits job: from the tab bar, the seed benefits by category, the next page on scrolling, a category filter, a benefit's detail and the pick-up of the benefit a push names. */
@RunWith(RobolectricTestRunner.class)
public class BenefitsListActivityTest extends TestServer {
    @Test
    public void benefitsShowByCategoryAFilterNarrowsThemAndTheDetailShowsTheText() throws Exception {
        StringBuilder more = new StringBuilder();
        // Ids 1001 to 1052 give 52 benefits in one category, each titled 特典 plus its id, joined
        // into a JSON array with commas only between items.
        for (int id = 1001; id <= 1052; id++) {
            more.append(more.length() == 0 ? "" : ",").append("{\"shop_account_benefit_id\": ").append(id)
                    .append(", \"benefit_title\": \"特典").append(id).append("\", \"benefit_text\": \"-\", \"category_id\": 1, \"benefit_type\": 1,")
                    .append(" \"shop_id\": \"S001\", \"release_day\": \"-9d000000\", \"close_day\": \"+9d235959\"}");
        }
        TestServer.admin("{\"benefits\": [" + more + "]}");
        HomeActivity home = TestServer.logIn();
        ((AHBottomNavigation) home.findViewById(R.id.ah_bottom_navigation)).setCurrentItem(3, true);
        BenefitsListActivity list = TestServer.open(TestServer.nextStarted(home));
        TestServer.idle(1500);
        assertEquals(List.of("年末年始の営業時間", "駅ナカグルメフェア", "動物公園 春のイベント"), shown(list).subList(0, 3));
        // The first page holds 50 of the benefits, starting with the three seed titles checked
        // above.
        assertEquals(50, shown(list).size());

        // scrolled to the end, the list loads the next page
        RecyclerView recycler = campaignTab(list).binding.recycler;
        // Scrolling to the last item makes the list load its next page. The 52 added benefits plus
        // the three seed titles make 55, ending with 特典1052 at index 54.
        recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
        TestServer.idle(1500);
        assertEquals(55, shown(list).size());
        assertEquals("特典1052", shown(list).get(54));

        shadowOf(list).clickMenuItem(R.id.category_search);
        TestServer.idle(1500);
        DialogFragment sheet = (DialogFragment) list.getSupportFragmentManager().findFragmentByTag("BottomSheetDialogFragment");
        View sheetView = sheet.requireView();
        // A null clickText only reads the labels; the next call clicks the グルメ checkbox and
        // ignores the returned list.
        assertEquals(List.of("グルメ", "おでかけ"), texts(sheetView, R.id.check_box_category_condition, null));
        texts(sheetView, R.id.check_box_category_condition, "グルメ");
        sheetView.findViewById(R.id.condition_search).performClick();
        TestServer.idle(1500);
        assertEquals(List.of("駅ナカグルメフェア"), shown(list));

        List<View> cards = new ArrayList<>();
        find(list.getWindow().getDecorView(), R.id.benefit_item_card, cards);
        // Clicks the first benefit card found on screen, whose detail page must carry the fair's
        // text.
        cards.get(0).performClick();
        BenefitsDetailActivity detail = TestServer.open(TestServer.nextStarted(list));
        TestServer.idle(500);
        String page = shadowOf((WebView) detail.findViewById(R.id.topWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("池袋駅の駅ナカ店舗でグルメフェアを開催。"));

        // a push carrying benefit_app:ID, opened on the top screen, picks up that benefit, whose detail opens from there
        ((MAApplication) detail.getApplication()).setPushPayload(new PushPayload("1", "1", "お知らせ", "benefit_app:101"));
        // With the payload set on the application, opening the top screen leads on to a
        // PickUpBenefitsListActivity for benefit 101.
        HomeActivity top = TestServer.open(new Intent(detail, HomeActivity.class));
        PickUpBenefitsListActivity pickUp = TestServer.open(TestServer.nextScreen(top));
        TestServer.idle(1500);
        assertEquals(List.of("年末年始の営業時間"), texts(pickUp.getWindow().getDecorView(), R.id.benefit_title, null));
        cards.clear();
        find(pickUp.getWindow().getDecorView(), R.id.benefit_item_card, cards);
        cards.get(0).performClick();
        BenefitsDetailActivity picked = TestServer.open(TestServer.nextStarted(pickUp));
        TestServer.idle(500);
        page = shadowOf((WebView) picked.findViewById(R.id.topWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("年末年始は営業時間が変わります。"));

        // an id with no benefit shows the list's empty state
        new Logic(picked).gcmCommandTranslate("benefit_app:999", false, false);
        PickUpBenefitsListActivity none = TestServer.open(TestServer.nextStarted(picked));
        TestServer.idle(1500);
        assertEquals(List.of("お知らせはありません"), texts(none.getWindow().getDecorView(), R.id.no_benefit_title, null));
    }

    /** The titles of the benefits the first tab's list holds. */
    private static List<String> shown(BenefitsListActivity list) {
        // Reads the fragment's data list rather than its views, so benefits not yet laid out still
        // count.
        List<String> out = new ArrayList<>();
        for (BenefitData d : campaignTab(list).getBenefitDataList()) {
            out.add(d.benefitTitle);
        }
        return out;
    }

    /**
     * Returns the first BenefitsListFragment whose category is not the shop benefit category. If
     * none is found, an AssertionError is thrown so the test fails with a plain message.
     */
    private static BenefitsListFragment campaignTab(BenefitsListActivity list) {
        for (Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof BenefitsListFragment && !((BenefitsListFragment) f).benefitCategory.isShopBenefitCategory()) {
                return (BenefitsListFragment) f;
            }
        }
        throw new AssertionError("no campaign tab");
    }

    /** The non-empty texts of the views with the id; clicks the one whose text is clickText. */
    private static List<String> texts(View root, int id, String clickText) {
        // Every view with the id must be a TextView, and the one clicked must be a CheckBox. The
        // click happens before the visibility check, and the result keeps tree order while leaving
        // out empty or hidden texts.
        List<View> views = new ArrayList<>();
        find(root, id, views);
        List<String> out = new ArrayList<>();
        for (View v : views) {
            String t = ((TextView) v).getText().toString();
            if (t.equals(clickText)) {
                ((CheckBox) v).performClick();
            }
            if (!t.isEmpty() && v.isShown()) {
                out.add(t);
            }
        }
        return out;
    }

    private static void find(View v, int id, List<View> out) {
        // Checks the root itself before its children, so results come in depth-first pre-order.
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                find(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }
}
