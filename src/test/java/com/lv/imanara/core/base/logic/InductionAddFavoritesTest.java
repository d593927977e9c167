package com.lv.imanara.core.base.logic;

import android.location.LocationManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.module.coupon.shop.FavoriteShopListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;
import jp.co.galrezo.ui.member.MemberInfoActivity;
import jp.co.galrezo.ui.member.MenuOptions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The nearby-shop prompt: at the start near two seed shops the top screen lists them; the tapped one is kept
 * as a favourite (on the server too) and shown in my page's favourite list after login. (A class of its own:
 * the app keeps its database in a static, so favourites of another test in the same JVM would hide the prompt.)
 */
@RunWith(RobolectricTestRunner.class)
public class InductionAddFavoritesTest extends TestServer {
    @Test
    public void promptListsTheNearbyShopsAndKeepsTheTappedOneAsAFavorite() throws Exception {
        LocationManager gps = TestServer.gpsOn();
        HomeActivity home = TestServer.startApp();
        TestServer.gpsFix(gps, 35.7297, 139.7100);   // Ikebukuro
        TestServer.idle(1500);

        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        RecyclerView rows = prompt.findViewById(R.id.induction_add_favorite_recycler);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("地図からほかのお店を選ぶ", prompt.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals("東武百貨店 池袋店", ((TextView) rows.getChildAt(0).findViewById(R.id.nearest_shop_name)).getText().toString());
        rows.getChildAt(0).performClick();
        TestServer.idle(2000);
        assertEquals("お気に入りに登録しました", TestServer.answer());
        assertTrue(TestServer.state("member_attributes"), TestServer.state("member_attributes").contains("\"favorite_shops\": [\"S001\"]"));

        home = TestServer.logIn();
        TabBarController.onTappedBottomNavigationItem(ModuleSettingManager.getInstance().getTabBarItemDataList().get(4), home);
        MemberInfoActivity myPage = TestServer.open(TestServer.nextScreen(home));
        myPage.onOptionsSelected(MenuOptions.FAVORITE_STORES);
        FavoriteShopListActivity favorites = TestServer.open(TestServer.nextStarted(myPage));
        TestServer.idle(1500);
        ListView list = favorites.findViewById(R.id.favorite_list);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("東武百貨店 池袋店", ((Shop) list.getAdapter().getItem(0)).companyName);
    }
}
