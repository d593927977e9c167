/*
 * Fills an HTML template screen with the shop that is currently selected. onCreateCalled sets the
 * toolbar title, onAddingKeywords turns each non-null shop field into a keyword through put, and
 * refresh rebuilds those keywords and reloads the page. The shop is read from User on every call,
 * so the screen shows whichever shop was last stored with setSelectedShopEntity.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

/**
 * お店詳細（HTML）。選択中のお店（User の SelectedShopEntity）の項目をキーワードにしてテンプレートを埋める。
 * null の項目はキーワードを付けない。お気に入りに追加した後は refresh() で is_favorite を反映する。
 */
public class ShopDetailHtmlActivity extends MACommonResourceHtmlActivity {

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
        Shop shop = User.getInstance().getSelectedShopEntity(getApplicationContext());
        setToolbarTitle(shop != null ? shop.companyName : null);
    }

    @Override
    protected void onAddingKeywords() {
        Shop shop = User.getInstance().getSelectedShopEntity(getApplicationContext());
        // With no selected shop, no keywords are added, so the template gets none of these fields.
        if (shop == null) {
            return;
        }
        put("shop_id", shop.shopId);
        put("company_name", shop.companyName);
        put("address", shop.address);
        put("tel", shop.tel);
        put("copy", shop.copy);
        put("mobile_access", shop.mobileAccess);
        put("shop_gps_lat", shop.shopGpsLat);
        put("shop_gps_lon", shop.shopGpsLon);
        put("distance", shop.getDistanceForPresentation());
        // String.valueOf turns the boolean into "true" or "false", so this key is always present
        // once a shop is selected.
        put("is_favorite", String.valueOf(User.getInstance().isFavoriteIn(getApplicationContext(), shop.shopId)));
    }

    /**
     * キーワードを作り直してページを読み直す。
     */
    public void refresh() {
        // The keywords are cleared before they are rebuilt, and the reload comes last, so the
        // reloaded page sees only the current values, including a changed is_favorite.
        clearKeyWord();
        onAddingKeywords();
        reload();
    }

    /**
     * A null field yields no keyword rather than a null one, while an empty string is still added.
     */
    private void put(String key, String value) {
        if (value != null) {
            addKeyword(key, value);
        }
    }
}
