/*
 * Shows a pick-up benefit list in one of two modes, chosen once in onCreateCalled from the intent
 * extras. Each onResume calls fetch, which loads by that mode. onPause cancels the repository's
 * work and unsubscribes the pick-up request. Adapter state is refreshed only by replacing its
 * whole list and calling notifyDataSetChanged. Taps and the list's buttons reach the screen
 * through the fragment listener interface.
 */
package com.lv.imanara.module.benefits;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lv.imanara.core.base.logic.EndlessScrollListener;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.ActivityPickUpBenefitsListBinding;
import rx.Observable;
import rx.Subscription;

/**
 * ピックアップのお得な情報一覧。benefitID があれば、その特典（benefitType の種別、isShopBenefit なら
 * お店の特典）だけを取得して並べる。無ければ BenefitRepositoryImpl が持つアプリの特典を一列に並べ、
 * 末尾近くまでスクロールすると続きを読み込む。表示のたびに取り直し、タップで詳細を開く。
 */
public class PickUpBenefitsListActivity extends MAActivity
        implements BenefitsListFragment.OnListFragmentInteractionListener {

    /**
     * Built once from the isShopBenefit extra. Its shop flag also decides which API call pickUp
     * makes.
     */
    private BenefitCategory benefitCategory;
    /**
     * Any non-empty value puts the screen into single-benefit mode for its whole life. A null or
     * empty value uses the repository list.
     */
    private String benefitId;
    private String benefitType;

    private ActivityPickUpBenefitsListBinding binding;
    private BenefitsListRecyclerViewAdapter adapter;
    /**
     * Kept so onPause can unsubscribe. It stays null until the first pickUp.
     */
    private Subscription pickUpSubscription;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = ActivityPickUpBenefitsListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addTabBar();
        setToolbarTitleTextColor();
        String title = getIntent().getStringExtra("navbarTitle");
        // Falls back to the list title string when the caller passes no navbarTitle.
        binding.toolBar.setTitle(title != null ? title : getStr("benefits_list_title"));
        setSupportActionBar(binding.toolBar);

        benefitId = getIntent().getStringExtra("benefitID");
        benefitType = getIntent().getStringExtra("benefitType");
        // Only the exact text "true" counts. A missing extra or any other text means not a shop
        // benefit.
        boolean isShopBenefit = "true".equals(getIntent().getStringExtra("isShopBenefit"));
        // Only the id differs between the two cases: the shop constant or an empty string. The
        // name is empty and the last argument is 1 either way.
        benefitCategory = new BenefitCategory(isShopBenefit ? BenefitCategory.CATEGORY_ID_SHOP_BENEFIT : "", "", 1);

        BenefitRepositoryImpl repository = BenefitRepositoryImpl.getInstance(this);
        // In single-benefit mode the adapter starts with a null list until pickUp delivers one.
        adapter = new BenefitsListRecyclerViewAdapter(benefitCategory,
                TextUtils.isEmpty(benefitId) ? repository.getListByCategory(benefitCategory) : null, this, false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.recycler.setLayoutManager(layoutManager);
        binding.recycler.setAdapter(adapter);
        binding.recycler.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND));
        // Single-benefit mode stops here, so it never gets the endless-scroll listener.
        if (!TextUtils.isEmpty(benefitId)) {
            return;
        }
        // 末尾近くまでスクロールしたら次の特典を読み込む
        binding.recycler.addOnScrollListener(new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The page number is unused. The callback repaints only when something was added,
                // and it re-reads the repository's whole category list rather than appending.
                repository.executeAddNext(benefitCategory, added -> {
                    if (added) {
                        adapter.setBenefitDataList(repository.getListByCategory(benefitCategory));
                        adapter.notifyDataSetChanged();
                    }
                }, PickUpBenefitsListActivity.this);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTabBar();
        fetch();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops repository work started by fetch or the scroll listener. The pick-up request is
        // stopped separately below.
        BenefitRepositoryImpl.getInstance(this).cancel();
        if (pickUpSubscription != null) {
            pickUpSubscription.unsubscribe();
        }
    }

    /**
     * Single-benefit mode goes to pickUp. Otherwise the repository fetches everything and the
     * adapter is redrawn from its category list.
     */
    private void fetch() {
        if (!TextUtils.isEmpty(benefitId)) {
            pickUp();
            return;
        }
        BenefitRepositoryImpl repository = BenefitRepositoryImpl.getInstance(this);
        // The success flag is ignored: the adapter is refreshed from the repository list whether
        // the fetch succeeded or not.
        repository.fetchAll(succeeded -> {
            adapter.setBenefitDataList(repository.getListByCategory(benefitCategory));
            adapter.notifyDataSetChanged();
        }, this);
    }

    /**
     * benefitID の特典を取得して表示する。無ければ空の一覧（特典なし）になる。
     */
    private void pickUp() {
        // Shop benefits use the shop benefit call. Others use the individual multi-category call,
        // which also passes benefitType. Both are keyed by benefitId and mapped down to their
        // benefitDataList.
        Observable<List<BenefitData>> picked = benefitCategory.isShopBenefitCategory()
                ? MaBaasApiUtil.execGetShopBenefit(null, null, 1, 0, benefitId, getWindowId(), getUserAgent(), cause -> cause)
                        .map(result -> result.benefitDataList)
                : MaBaasApiUtil.execGetUserIndividualMultiCategoryBenefit(null, 1, 0, benefitId, null, benefitType,
                        null, null, null, null, null, getWindowId(), getUserAgent(), cause -> cause)
                        .map(result -> result.benefitDataList);
        // Success and failure both repaint the list; on failure the list is cleared by passing
        // null.
        pickUpSubscription = picked.subscribe(list -> {
            adapter.setBenefitDataList(list);
            adapter.notifyDataSetChanged();
        }, e -> {
            adapter.setBenefitDataList(null);
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onSeeDetail(BenefitData data) {
        BenefitsUtil.seeDetail(this, data);
    }

    @Override
    public void onSearchShopAndAddToFavoriteButtonClick() {
        // Opens the map screen with an empty parameter map.
        new Logic(this).transMap(new HashMap<>());
    }

    @Override
    public void onFetchAllButtonClick() {
        // Reruns the current mode's load, so in single-benefit mode this refetches only that one
        // benefit.
        fetch();
    }
}
