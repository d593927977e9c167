/*
 * Adds an options menu to ShopListActivity for the shared shop search condition kept by
 * ShopSearchConditionUtil. The keyword and area items open input screens. On every onResume the
 * current keyword is shown as the toolbar subtitle. The clear item resets the condition and
 * searches again at once. The map item opens ShopMapActivity.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.manager.ShopSearchConditionUtil;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.HashMap;

/**
 * お店を探す画面（タブバーなし）。お店一覧に検索条件のメニュー（キーワード・都道府県・条件クリア）を加え、
 * 条件を変えて戻るたびに探し直す。お店を距離つきの一覧で出し、「地図」で同じ条件の結果を地図（ShopMapActivity）で出す。
 */
public class CouponMainActivity extends ShopListActivity {

    /**
     * Item ids used only to tell this screen's menu items apart in onOptionsItemSelected.
     */
    private static final int MENU_KEYWORD = 1;
    private static final int MENU_PREFECTURE = 2;
    private static final int MENU_CLEAR = 3;
    private static final int MENU_MAP = 4;

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        // The parent sets up the binding first, so the title can only be set after it.
        super.onCreateCalled(savedInstanceState);
        binding.toolBar.setTitle("お店を探す");
    }

    @Override
    protected void onResume() {
        super.onResume();
        ShopSearchCondition condition = ShopSearchConditionUtil.getCurrentShopSearchCondition();
        // An empty or missing keyword removes the subtitle rather than leaving a blank line.
        binding.toolBar.setSubtitle(TextUtils.isEmpty(condition.getKeyword()) ? null : condition.getKeyword());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(Menu.NONE, MENU_KEYWORD, Menu.NONE, "キーワード");
        menu.add(Menu.NONE, MENU_PREFECTURE, Menu.NONE, "地域");
        menu.add(Menu.NONE, MENU_CLEAR, Menu.NONE, "条件をクリア");
        menu.add(Menu.NONE, MENU_MAP, Menu.NONE, "地図");
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case MENU_KEYWORD:
                startActivity(new Intent(this, ShopSearchKeywordInputActivity.class));
                return true;
            case MENU_PREFECTURE:
                startActivity(new Intent(this, ShopSearchPrefectureInputActivity.class));
                return true;
            case MENU_CLEAR:
                // A fresh default condition is staged as the temporary condition and then copied
                // over the current one, so the search below runs with the default condition.
                ShopSearchConditionUtil.setTemporaryShopSearchCondition(new ShopSearchCondition());
                ShopSearchConditionUtil.overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition();
                // Cleared directly, because onResume does not run again here to update it.
                binding.toolBar.setSubtitle(null);
                search();
                return true;
            case MENU_MAP:
                // Opens the map screen with an empty parameter map.
                new Logic(this).initTransIntent(new HashMap<>(), ShopMapActivity.class, false);
                return true;
            default:
                // Ids not listed here go to the parent's handling.
                return super.onOptionsItemSelected(item);
        }
    }
}
