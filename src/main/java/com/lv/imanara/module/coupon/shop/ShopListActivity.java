/*
 * Lists shops around the user's current location. Each onResume calls search, which picks a
 * condition and asks ShopSearchExecutor for shops. The reply comes back to onShopsFetched, which
 * fills ShopListAdapter and switches between the list and the empty message. requestId is shared
 * by search and onShopsFetched, so only the reply to the latest request is shown, and onPause
 * stops the executor. Tapping a row stores that shop as selected in User and opens
 * ShopDetailHtmlActivity, which reads it back.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.ShopSearchExecutor;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.ShopListActivityBinding;

/**
 * お店一覧。現在地の周り（10 km）のお店を、保存された検索条件で shop_list から取得して並べる。
 * 特典から開かれた時（EXTRA_KEY_BENEFIT_ID / EXTRA_KEY_BENEFIT_TYPE）は、その特典を使えるお店を条件なしで探す。
 * タップでお店詳細を開く。
 */
public class ShopListActivity extends MAActivity {

    public static final String EXTRA_KEY_BENEFIT_ID = "EXTRA_KEY_BENEFIT_ID";
    public static final String EXTRA_KEY_BENEFIT_TYPE = "EXTRA_KEY_BENEFIT_TYPE";

    private static final int SEARCH_RADIUS = 10000;

    protected ShopListActivityBinding binding;
    private final ShopListAdapter adapter = new ShopListAdapter();
    private ShopSearchExecutor shopSearchExecutor;
    /**
     * Tag of the latest search, set from System.currentTimeMillis in search and compared in
     * onShopsFetched.
     */
    private long requestId;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = ShopListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addTabBar();
        setToolbarTitleTextColor();
        String title = getIntent().getStringExtra("navbarTitle");
        binding.toolBar.setTitle(TextUtils.isEmpty(title) ? "お店一覧" : title);
        setSupportActionBar(binding.toolBar);

        binding.getRoot().setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        binding.favoriteNonItemDescription.setText(getStr("dlg_no_search_area"));
        binding.favoriteList.setAdapter(adapter);
        binding.favoriteList.setOnItemClickListener((parent, view, position, id) -> showShopDetail(adapter.getItem(position)));
        shopSearchExecutor = new ShopSearchExecutor(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTabBar();
        // Searching on every resume means that changes to the saved condition made while the user
        // was away show up when the screen comes back.
        search();
    }

    @Override
    protected void onPause() {
        super.onPause();
        shopSearchExecutor.stop();
    }

    /**
     * 特典 ID があれば shop_list の n_benefit_id / n_benefit_type に入る引数で渡す。
     */
    protected void search() {
        String benefitId = getIntent().getStringExtra(EXTRA_KEY_BENEFIT_ID);
        String benefitType = getIntent().getStringExtra(EXTRA_KEY_BENEFIT_TYPE);
        // Without a benefit ID this is a normal search with the saved condition. With a benefit
        // ID, a new ShopSearchCondition is used instead of the saved one, so saved keyword or area
        // filters play no part. benefitType is passed either way.
        ShopSearchCondition condition = benefitId == null
                ? ShopSearchConditionUtil.getCurrentShopSearchCondition()
                : new ShopSearchCondition();
        // The spinner stays visible until a reply with the matching request ID arrives.
        binding.progressbarSmall.setVisibility(View.VISIBLE);
        requestId = System.currentTimeMillis();
        shopSearchExecutor.fetch(User.getInstance().getCurrentLocation(), SEARCH_RADIUS, condition, 0, 0,
                benefitId, benefitType, requestId, this::onShopsFetched);
    }

    private void onShopsFetched(List<Shop> shops, long fetchedRequestId) {
        // Replies to older searches are dropped. For example, if onResume ran twice, the first
        // reply carries the older ID and is ignored, and the spinner stays up until the second
        // reply arrives.
        if (fetchedRequestId != requestId) {
            return;
        }
        binding.progressbarSmall.setVisibility(View.GONE);
        adapter.setShops(shops);
        // A null list and an empty list are both treated as no result: the no-search-area message
        // is shown and the list is hidden. The tips text is hidden in every case.
        boolean empty = shops == null || shops.isEmpty();
        binding.favoriteNonItemDescription.setVisibility(empty ? View.VISIBLE : View.GONE);
        binding.favoriteNonItemTips.setVisibility(View.GONE);
        binding.favoriteList.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    protected void showShopDetail(Shop shop) {
        // The selection must be stored before the transition, because the detail screen reads the
        // shop from User and the transition parameters passed here are empty.
        User.getInstance().setSelectedShopEntity(this, shop);
        new Logic(this).initTransIntent(new HashMap<>(), ShopDetailHtmlActivity.class, false);
    }
}
