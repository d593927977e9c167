package com.lv.imanara.module.coupon.shop;

import android.location.LocationManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.maapi.result.entity.Shop;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.TestServer;
import jp.co.galrezo.ui.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shop search job: near the member's location (sent from the top screen) a keyword search lists the
 * matching seed shops, the map holds their markers, a shop's detail opens and is added to the favourites
 * (the favourite list and the server have it), and a search that matches nothing shows the empty message.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopSearchTest extends TestServer {
    @Test
    public void keywordSearchListsMapsAndFavoritesShops() throws Exception {
        LocationManager gps = TestServer.gpsOn();
        HomeActivity home = TestServer.logIn();
        TestServer.gpsFix(gps, 35.7490, 139.8050);   // Kita-Senju
        TestServer.idle(1000);

        new Logic(home).transMap(new HashMap<>());
        ActivityController<CouponMainActivity> search = Robolectric.buildActivity(CouponMainActivity.class, TestServer.nextStarted(home)).setup();
        searchFor(search, "東武");
        // within 10 km of Kita-Senju: the Ikebukuro and Kita-Senju shops, not the zoo nor Funabashi
        assertEquals(List.of("東武ストア 北千住店", "東武百貨店 池袋店"), names(search.get().findViewById(R.id.favorite_list)));

        shadowOf(search.get()).clickMenuItem(4);
        ShopMapActivity map = TestServer.open(TestServer.nextStarted(search.get()));
        TestServer.idle(1500);
        ListView markers = map.findViewById(R.id.shop_markers);
        assertEquals(List.of("東武ストア 北千住店", "東武百貨店 池袋店"), names(markers));

        ListView list = search.get().findViewById(R.id.favorite_list);
        list.performItemClick(list.getChildAt(0), 0, 0);
        ShopDetailHtmlActivity detail = TestServer.open(TestServer.nextStarted(search.get()));
        assertEquals("東武ストア 北千住店", detail.getSupportActionBar().getTitle().toString());
        HashMap<String, String> param = new HashMap<>();
        param.put("PARAM_KEY_SHOP_ID", "S002");
        new Logic(detail).addFavorite(param);   // native://addFavorite?PARAM_KEY_SHOP_ID=S002 from the page
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.idle(2000);

        new Logic(detail).transFavorite(new HashMap<>());
        FavoriteShopListActivity favorites = TestServer.open(TestServer.nextStarted(detail));
        TestServer.idle(1500);
        assertEquals(List.of("東武ストア 北千住店"), names(favorites.findViewById(R.id.favorite_list)));
        // the server knows the favourite: the favourite-shop campaign of S002 is shown to the member
        try (InputStream in = new URL("http://127.0.0.1:18080/campaign/list?member=3000000000000001&type=favorite_shop").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("603"));
        }

        searchFor(search, "該当しない店");
        assertEquals(View.GONE, search.get().findViewById(R.id.favorite_list).getVisibility());
        TextView empty = search.get().findViewById(R.id.favorite_non_item_description);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(search.get().getStr("dlg_no_search_area"), empty.getText().toString());
    }

    /** Enters the keyword on the keyword screen the search menu opens, then comes back to the search. */
    private static void searchFor(ActivityController<CouponMainActivity> search, String keyword) throws Exception {
        shadowOf(search.get()).clickMenuItem(1);
        ShopSearchKeywordInputActivity input = TestServer.open(TestServer.nextStarted(search.get()));
        EditText edit = input.findViewById(R.id.keyword_edittext);
        edit.setText(keyword);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(input.isFinishing());
        search.pause().resume();
        TestServer.idle(1500);
    }

    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((Shop) list.getAdapter().getItem(i)).companyName);
        }
        return names;
    }
}
