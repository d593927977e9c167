/*
 * Lists the user's favourite shops, whose list is kept on the User singleton, with details loaded
 * by FavoriteShopDetailFetcher. Each onResume calls load. load either shows the empty state at
 * once or shows the progress bar and starts the fetcher. The fetcher reports to showShops, which
 * hides progress and switches between the list and the empty-state views. A long press deletes
 * locally, sends the current favourites, and reloads once the send reports back.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.lv.imanara.core.base.logic.FavoriteShopDetailFetcher;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.FavoriteActivityBinding;

/**
 * お気に入りのお店一覧。表示のたびに shop_detail でお気に入りのお店を取得して並べる。
 * タップでお店詳細、長押しでお気に入りから削除（削除後の一覧を member_info_favorite_shop で送る）、
 * 追加ボタンでお店を探す画面を開く。
 */
public class FavoriteShopListActivity extends MAActivity {

    private FavoriteActivityBinding binding;
    /**
     * Created once with the activity and reused across reloads; setShops replaces its contents.
     */
    private final ShopListAdapter adapter = new ShopListAdapter();
    /**
     * Created once in onCreateCalled with showShops as its listener, and stopped in onPause.
     */
    private FavoriteShopDetailFetcher fetcher;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = FavoriteActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addTabBar();
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("お気に入りのお店");
        setSupportActionBar(binding.toolBar);

        binding.getRoot().setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        binding.favoriteNonItemDescription.setText("お気に入りのお店はありません");
        binding.favoriteNonItemTips.setText(getStr("label_favorite_induction_message"));
        binding.favoriteList.setAdapter(adapter);
        binding.favoriteList.setOnItemClickListener((parent, view, position, id) -> {
            // The tapped shop is stored on User first; the detail screen then starts with an empty
            // parameter map.
            User.getInstance().setSelectedShopEntity(this, adapter.getItem(position));
            new Logic(this).initTransIntent(new HashMap<>(), ShopDetailHtmlActivity.class, false);
        });
        binding.favoriteList.setOnItemLongClickListener((parent, view, position, id) -> {
            confirmDelete(adapter.getItem(position));
            return true;
        });
        // Opens the map screen so the user can search for shops to add.
        binding.favoriteAddButton2.setOnClickListener(v -> new Logic(this).transMap(new HashMap<>()));

        fetcher = new FavoriteShopDetailFetcher(this);
        fetcher.setFavoriteShopDetailFetcherListener(this::showShops);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTabBar();
        load();
    }

    @Override
    protected void onPause() {
        super.onPause();
        fetcher.stop();
    }

    private void load() {
        // With no favourites there is nothing to fetch, so the empty state is shown without
        // starting the fetcher.
        if (User.getInstance().getFavoriteList(this).isEmpty()) {
            showShops(null);
            return;
        }
        // Hidden only in showShops, so it stays visible until the fetcher reports back.
        binding.progressbarSmall.setVisibility(View.VISIBLE);
        fetcher.fetch();
    }

    private void showShops(List<Shop> shops) {
        binding.progressbarSmall.setVisibility(View.GONE);
        adapter.setShops(shops);
        // Null and empty lists both count as empty, for example the null that load passes when
        // there are no favourites.
        boolean empty = shops == null || shops.isEmpty();
        binding.favoriteList.setVisibility(empty ? View.GONE : View.VISIBLE);
        binding.favoriteNonItemDescription.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.favoriteNonItemTips.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    private void confirmDelete(Shop shop) {
        DialogUtil.showOKCancelAndMessageDialog(this, getStr("dlg_favorite_del"), (dialog, which) -> {
            // Removed locally first, so the list sent next no longer holds this shop.
            User.getInstance().deleteFavorite(getApplicationContext(), shop.shopId);
            // This Handler callback runs when the send reports back. It shows the confirmation and
            // calls load, which re-reads the favourites from User.
            User.getInstance().sendCurrentFavoriteShops(getWindowId(), getApplicationContext(), new Handler(msg -> {
                DialogUtil.showOKDialog(this, getStr("dlg_favorite_del_ok"), (d, w) -> d.dismiss());
                load();
                return true;
            }), getUserAgent());
        }, (dialog, which) -> dialog.dismiss());
    }
}
