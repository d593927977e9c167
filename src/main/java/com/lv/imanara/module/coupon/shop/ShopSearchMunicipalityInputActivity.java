/*
 * Lets the user pick a municipality within one prefecture. onCreateCalled shows the "すべて" row at
 * once, then requests the list for the prefecture ID from the intent and appends each entry of the
 * reply to both the municipalities field and the adapter. A tap writes the choice into the saved
 * search condition through the temporary condition and finishes with RESULT_OK. The request's
 * Subscription is cancelled in onDestroy, so the observer stops receiving once the screen is
 * destroyed.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMunicipalityListResult;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.ActivityShopSearchPrefectureAndMunicipalityBinding;
import rx.Observer;
import rx.Subscription;

/**
 * お店検索の市区町村選択。選んだ都道府県（EXTRA_KEY_PREFECTURE_ID）の市区町村を municipality_list で取得して並べる。
 * 先頭の「すべて」は市区町村の条件を外す。選ぶと条件を保存して前の画面へ戻る。
 */
public class ShopSearchMunicipalityInputActivity extends MAActivity {

    public static final String EXTRA_KEY_PREFECTURE_ID = "EXTRA_KEY_PREFECTURE_ID";

    /**
     * Holds the entries behind adapter rows 1 onward. Row 0 is the all row, so row n maps to index
     * n - 1.
     */
    private final List<MaBaasApiMunicipalityListResult.Municipality> municipalities = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private Subscription subscription;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        ActivityShopSearchPrefectureAndMunicipalityBinding binding = ActivityShopSearchPrefectureAndMunicipalityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("市区町村");
        setSupportActionBar(binding.toolBar);

        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        adapter.add("すべて");
        binding.categoryList.setAdapter(adapter);
        binding.categoryList.setOnItemClickListener((parent, view, position, id) -> {
            ShopSearchCondition condition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
            // For example, with three municipalities loaded, tapping row 2 takes
            // municipalities.get(1), and tapping row 0 clears the filter with null. Until the
            // reply arrives, only row 0 exists.
            condition.setMunicipalityId(position == 0 ? null : municipalities.get(position - 1).municipalityId);
            ShopSearchConditionUtil.setTemporaryShopSearchCondition(condition);
            ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
            setResult(RESULT_OK);
            finish();
        });

        subscription = MaBaasApiUtil.execMunicipalityList(getIntent().getStringExtra(EXTRA_KEY_PREFECTURE_ID), getWindowId(), getUserAgent(),
                new Observer<MaBaasApiMunicipalityListResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error from the request is reported with a null result, and the list
                        // keeps only the all row.
                        MaBaasApiUtil.checkApiFailure(null, ShopSearchMunicipalityInputActivity.this, null);
                    }

                    @Override
                    public void onNext(MaBaasApiMunicipalityListResult result) {
                        // A null reply, or one whose stat is not "ok", is handed to
                        // checkApiFailure and nothing is added.
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, ShopSearchMunicipalityInputActivity.this, null);
                            return;
                        }
                        // A null municipality list adds nothing. Otherwise each entry is added to
                        // both lists in the same order, which keeps the n - 1 mapping valid.
                        if (result.municipalityList != null) {
                            for (MaBaasApiMunicipalityListResult.Municipality municipality : result.municipalityList) {
                                municipalities.add(municipality);
                                adapter.add(municipality.municipalityName);
                            }
                        }
                    }
                }, cause -> cause);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is null if onCreateCalled never assigned it.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }
}
