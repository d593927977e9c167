/*
 * Checks the top screen's function icons. find() walks the window's view tree to the list whose
 * FavoriteListAdapter reports the home screen, laidOut() forces a layout so that its rows exist as
 * children, and titles() reads the adapter's own list. The last icon opens the icon list, and from
 * there the edit screen moves items between the favourites and the other icons. After saving, the
 * newly started top screen is searched again. icon() picks a row by its label for the icon-list
 * taps.
 */
package jp.co.galrezo.ui.favorites;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.module.basic.WebServiceActivity;
import com.lv.imanara.module.stamp.StampCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.favorites.adapter.EditModel;
import jp.co.galrezo.ui.favorites.adapter.FavoriteListAdapter;
import jp.co.galrezo.ui.game.RPSGameActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The function icon job: from the top screen's "more" icon the member edits the icons, moves one
 * favourite out and an other icon in, saves, and the top screen shows the favourites in that order.
 * The top screen's banner opens its page; the game and the stamp card open from the icon list.
 */
@RunWith(RobolectricTestRunner.class)
public class EditFavoriteActivityTest extends TestServer {
    @Test
    public void anIconMovedIntoTheFavouritesShowsOnTheTopScreenInThatOrder() throws Exception {
        HomeActivity home = TestServer.logIn();
        TestServer.idle(2000);
        // Before editing there are seven favourites, in the order the adapter holds them.
        RecyclerView icons = laidOut(functionIcons(home));
        assertEquals(Arrays.asList("発車時刻案内", "マイ駅登録", "列車走行位置", "運行情報", "推し鉄", "ランク詳細", "リピートマイル"), titles(icons));
        // The last child of the laid-out list is the icon that opens the full icon list.
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        FavoriteListActivity list = TestServer.open(TestServer.nextStarted(home));
        list.findViewById(R.id.txt_favorite_list_edit).performClick();
        EditFavoriteActivity edit = TestServer.open(TestServer.nextStarted(list));

        // Tapping the second favourite moves it out, and tapping the first of the other icons
        // moves that one in. The expected list afterwards lacks the old second title and ends with
        // the new one, so an icon moved in goes to the end.
        laidOut(edit.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        RecyclerView others = laidOut(edit.findViewById(R.id.recycler_view_2));
        others.getChildAt(0).performClick();
        // Saving asks for confirmation, and the latest dialog's positive button accepts it; the
        // edit screen then starts a new top screen.
        edit.findViewById(R.id.btn_save).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        HomeActivity top = TestServer.open(TestServer.nextStarted(edit));
        TestServer.idle(2000);
        assertEquals(Arrays.asList("発車時刻案内", "列車走行位置", "運行情報", "推し鉄", "ランク詳細", "リピートマイル", "時刻表"),
                titles(laidOut(functionIcons(top))));
    }

    @Test
    public void theBannerOpensItsPageAndTheGameAndTheStampCardOpenFromTheIconList() throws Exception {
        HomeActivity home = TestServer.logIn();
        TestServer.idle(2000);
        // The first row of the campaign list is the banner, and its title is checked before it is
        // tapped.
        View banner = laidOut(home.findViewById(R.id.rcv_campaign_list)).getChildAt(0);
        assertEquals("キャンペーン", ((TextView) banner.findViewById(R.id.title_banner)).getText().toString());
        banner.performClick();
        Intent page = TestServer.nextStarted(home);
        assertEquals(WebServiceActivity.class.getName(), page.getComponent().getClassName());
        // Only the start of the URL extra is compared, so anything appended after the campaign
        // page address is allowed.
        assertTrue(page.getStringExtra(WebServiceActivity.EXTRA_KEY_URL).startsWith("https://www.company.example/campaign/winter"));

        RecyclerView icons = laidOut(functionIcons(home));
        icons.getChildAt(icons.getChildCount() - 1).performClick();
        FavoriteListActivity list = TestServer.open(TestServer.nextStarted(home));
        // The game and stamp card icons are found by label, not by position, in the icon list's
        // feature list.
        RecyclerView others = laidOut(list.findViewById(R.id.recycler_view_feature));
        icon(others, "ゲーム").performClick();
        assertEquals(RPSGameActivity.class.getName(), TestServer.nextStarted(list).getComponent().getClassName());
        icon(others, "スタンプカード").performClick();
        assertEquals(StampCardActivity.class.getName(), TestServer.nextStarted(list).getComponent().getClassName());
    }

    /**
     * Only children made by the last layout are searched; a title that is not among them ends the
     * test with an AssertionError naming it.
     */
    private static View icon(RecyclerView icons, String title) {
        for (int i = 0; i < icons.getChildCount(); i++) {
            if (title.equals(((TextView) icons.getChildAt(i).findViewById(R.id.icon_text)).getText().toString())) {
                return icons.getChildAt(i);
            }
        }
        throw new AssertionError("no icon " + title);
    }

    private static List<String> titles(RecyclerView icons) {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's list in its order, not from the views, so an item counts
        // whether or not it has been laid out.
        for (EditModel m : ((FavoriteListAdapter) icons.getAdapter()).getList()) {
            titles.add(m.getTitle());
        }
        return titles;
    }

    private static RecyclerView functionIcons(HomeActivity home) {
        return find(home.getWindow().getDecorView());
    }

    /**
     * Depth first, in child order. The first RecyclerView whose adapter is a FavoriteListAdapter
     * reporting isHomeScreen is returned, so other lists using the same adapter type do not match.
     * Returns null when none exists.
     */
    private static RecyclerView find(View v) {
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof FavoriteListAdapter
                && ((FavoriteListAdapter) ((RecyclerView) v).getAdapter()).isHomeScreen()) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) {
                    return r;
                }
            }
        }
        return null;
    }

    private static RecyclerView laidOut(RecyclerView rows) throws Exception {
        // A short idle lets pending posts run. Then an exact measure and layout at 1080 by 4000
        // make the list create views for the rows that fit, which getChildAt depends on.
        TestServer.idle(200);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 4000);
        return rows;
    }
}
