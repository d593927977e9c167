/*
 * Keeps the confirmed shop search condition in SharedPreferences as JSON under one fixed key. The
 * condition being edited lives in a static field only as long as the process does.
 * setTemporaryShopSearchCondition must run before the overwrite call, which stores whatever the
 * field holds.
 */
package com.lv.imanara.core.base.manager;

import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.module.data.ShopSearchCondition;

/**
 * 店舗検索条件. 現在の条件は保存し, 編集中の条件(一時条件)はメモリに持つ.
 */
public class ShopSearchConditionUtil {

    private static final String PREF_CURRENT_SHOP_SEARCH_CONDITION = "PREF_CURRENT_SHOP_SEARCH_CONDITION";

    private static ShopSearchCondition temporaryShopSearchCondition;

    /**
     * 現在の検索条件. 保存されていなければ空の条件.
     */
    public static ShopSearchCondition getCurrentShopSearchCondition() {
        ShopSearchCondition condition = SharedPreferencesUtil.loadCacheByEntity(PREF_CURRENT_SHOP_SEARCH_CONDITION, ShopSearchCondition.class);
        // The fallback is a new empty condition on each call and is not saved.
        return condition != null ? condition : new ShopSearchCondition();
    }

    public static void setTemporaryShopSearchCondition(ShopSearchCondition condition) {
        temporaryShopSearchCondition = condition;
    }

    /**
     * 一時条件を現在の条件として保存する.
     */
    public static void overwriteCurrentShopSearchConditionByTemporaryShopSearchCondition() {
        SharedPreferencesUtil.saveCacheByJson(PREF_CURRENT_SHOP_SEARCH_CONDITION, temporaryShopSearchCondition);
    }
}
