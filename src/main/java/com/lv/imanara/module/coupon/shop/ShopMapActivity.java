/*
 * Shows where shops are as a list of marker rows instead of a map. onCreateCalled builds a
 * ListView next to the route button, then fills it either with the single target from findTarget
 * or with the result of NearByShopFetcher. showShops keeps the shops field and the adapter in the
 * same order, so a row position indexes shops directly. Tapping a row, or the route button when
 * there is a single target, hands that shop's coordinates to an external map app through
 * openInMapApp.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.NearByShopFetcher;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.ShopMapActivityBinding;
import jp.co.galrezo.util.MarkerUtil;

/**
 * お店の位置。地図の部品は無いので、地図の代わりにマーカーの一覧（MarkerUtil のピン画像・名前・住所・緯度経度）を出し、
 * タップや経路ボタンで端末の地図アプリへ渡す。
 * 表示するお店は Logic.PARAM_KEY_SHOW_MAP_TARGET で決まる（選択中のお店・取得したクーポンのお店・チェックポイント）。
 * 指定が無い時は今の検索条件で現在地の周りのお店（検索結果）を出す。
 */
public class ShopMapActivity extends MAActivity {

    private ShopMapActivityBinding binding;
    private ArrayAdapter<Shop> adapter;
    /**
     * Holds the same shops, in the same order, as the adapter. The click handlers index into this
     * list rather than into the adapter.
     */
    private final List<Shop> shops = new ArrayList<>();

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = ShopMapActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("お店の場所");
        setSupportActionBar(binding.toolBar);

        // The list is built in code and added to the route button's parent LinearLayout with
        // height 0 and weight 1, so it fills the space left over in that layout.
        ListView listView = new ListView(this);
        listView.setId(R.id.shop_markers);
        adapter = new ArrayAdapter<Shop>(this, android.R.layout.simple_list_item_1, new ArrayList<>()) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView marker = (TextView) super.getView(position, convertView, parent);
                Shop shop = getItem(position);
                // Each row shows the name, the address only when it is non-empty, and the raw
                // latitude and longitude.
                marker.setText(shop.companyName
                        + (TextUtils.isEmpty(shop.address) ? "" : "\n" + shop.address)
                        + "\n緯度 " + shop.shopGpsLat + " / 経度 " + shop.shopGpsLon);
                marker.setCompoundDrawablesWithIntrinsicBounds(MarkerUtil.INSTANCE.getMarkerResourceId(shop, false), 0, 0, 0);
                return marker;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> openInMapApp(shops.get(position)));
        ((LinearLayout) binding.route.getParent()).addView(listView,
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        binding.route.setText("経路");
        binding.route.setOnClickListener(v -> {
            // Opens only the first shop. With an empty list the tap does nothing.
            if (!shops.isEmpty()) openInMapApp(shops.get(0));
        });

        Shop target = findTarget(getIntent().getStringExtra(Logic.PARAM_KEY_SHOW_MAP_TARGET));
        if (target != null) {
            // A found target is shown on its own, and the route button stays visible.
            showShops(Collections.singletonList(target));
        } else {
            // For nearby results the route button is hidden, and only row taps open the map app.
            // NearByShopFetcher calls showShops back with the results.
            binding.route.setVisibility(View.GONE);
            new NearByShopFetcher(this).searchShops(this::showShops);
        }
    }

    private Shop findTarget(String showMapTarget) {
        // An unknown or missing target value returns null, and so does a stored selection that is
        // null. Either way the screen falls back to the nearby search.
        if ("SHOW_MAP_TARGET_SELECTED_SHOP".equals(showMapTarget)) {
            return User.getInstance().getSelectedShopEntity(this);
        } else if ("SHOW_MAP_TARGET_SELECTED_DOWNLOADED_COUPON".equals(showMapTarget)) {
            return User.getInstance().getSelectedDownloadedCoupon(this);
        } else if ("SHOW_MAP_TARGET_SELECTED_CHECKPOINT".equals(showMapTarget)) {
            return User.getInstance().getSelectedCheckPoint(this);
        }
        return null;
    }

    /**
     * Both lists are cleared before adding, so each call replaces what was shown instead of
     * appending to it.
     */
    private void showShops(List<? extends Shop> list) {
        shops.clear();
        shops.addAll(list);
        adapter.clear();
        adapter.addAll(shops);
    }

    private void openInMapApp(Shop shop) {
        // geo:0,0 with a q parameter asks the map app to search for the given point, labelled with
        // the shop name. Uri.encode keeps a name containing spaces, parentheses or other reserved
        // characters from breaking the query.
        Uri uri = Uri.parse("geo:0,0?q=" + shop.shopGpsLat + "," + shop.shopGpsLon + "(" + Uri.encode(shop.companyName) + ")");
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the URI, the failure is only logged and the user sees
            // nothing.
            LogUtil.d("ShopMapActivity no map app: " + e.getMessage());
        }
    }
}
