/*
 * Picks a prefecture for the saved shop search. The list is "すべて" followed by PREFECTURES. A tap
 * stores the derived prefecture ID with the municipality cleared. It then opens
 * ShopSearchMunicipalityInputActivity for that ID, or, for the all row, simply closes.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.ActivityShopSearchPrefectureAndMunicipalityBinding;

/**
 * お店検索の都道府県選択。先頭の「すべて」は地域の条件を外す。都道府県 ID は JIS の都道府県コード（1〜47）。
 * 都道府県を選ぶと市区町村の条件を外して保存し、その都道府県の市区町村選択へ進む。
 */
public class ShopSearchPrefectureInputActivity extends MAActivity {

    /**
     * The order defines the IDs: the prefecture at index i gets ID i + 1, so this order must not
     * change.
     */
    private static final List<String> PREFECTURES = Arrays.asList((
            "北海道,青森県,岩手県,宮城県,秋田県,山形県,福島県,茨城県,栃木県,群馬県,埼玉県,千葉県,東京都,神奈川県,"
            + "新潟県,富山県,石川県,福井県,山梨県,長野県,岐阜県,静岡県,愛知県,三重県,滋賀県,京都府,大阪府,兵庫県,"
            + "奈良県,和歌山県,鳥取県,島根県,岡山県,広島県,山口県,徳島県,香川県,愛媛県,高知県,福岡県,佐賀県,長崎県,"
            + "熊本県,大分県,宮崎県,鹿児島県,沖縄県").split(","));

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        ActivityShopSearchPrefectureAndMunicipalityBinding binding = ActivityShopSearchPrefectureAndMunicipalityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("都道府県");
        setSupportActionBar(binding.toolBar);

        List<String> rows = new ArrayList<>();
        rows.add("すべて");
        rows.addAll(PREFECTURES);
        binding.categoryList.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
        binding.categoryList.setOnItemClickListener((parent, view, position, id) -> {
            // Row 0 is the all row, so a row's position equals its prefecture ID. For example, 東京都
            // is index 12 of PREFECTURES, row 13, ID "13".
            String prefectureId = position == 0 ? null : String.valueOf(position);
            ShopSearchCondition condition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
            condition.setPrefectureId(prefectureId);
            // The municipality is cleared on every pick, because one chosen under the previous
            // prefecture would not belong to the new one.
            condition.setMunicipalityId(null);
            ShopSearchConditionUtil.setTemporaryShopSearchCondition(condition);
            ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
            if (prefectureId != null) {
                Intent intent = new Intent(this, ShopSearchMunicipalityInputActivity.class);
                intent.putExtra(ShopSearchMunicipalityInputActivity.EXTRA_KEY_PREFECTURE_ID, prefectureId);
                startActivity(intent);
            }
            // This screen closes in both cases, so leaving the municipality screen returns to the
            // screen that opened this one.
            finish();
        });
    }
}
