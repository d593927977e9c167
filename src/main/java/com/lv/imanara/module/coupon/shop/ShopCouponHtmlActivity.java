/*
 * Shows a downloaded shop coupon through the HTML template of MACommonResourceHtmlActivity.
 * onCreateCalled titles the toolbar with the coupon's company name. onAddingKeywords adds one
 * keyword per non-null field of the coupon stored on User.
 */
package com.lv.imanara.module.coupon.shop;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

/**
 * お店のクーポン（HTML）。取得したクーポン（User の SelectedDownloadedCoupon）のお店とクーポンの項目を
 * キーワードにしてテンプレートを埋める。null の項目はキーワードを付けない。
 */
public class ShopCouponHtmlActivity extends MACommonResourceHtmlActivity {

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
        Shop coupon = User.getInstance().getSelectedDownloadedCoupon(getApplicationContext());
        // With no selected coupon the title is null, and onAddingKeywords adds nothing.
        setToolbarTitle(coupon != null ? coupon.companyName : null);
    }

    @Override
    protected void onAddingKeywords() {
        Shop coupon = User.getInstance().getSelectedDownloadedCoupon(getApplicationContext());
        if (coupon == null) {
            return;
        }
        // Each key is a template keyword name; its value is the coupon field unchanged.
        put("shop_id", coupon.shopId);
        put("company_name", coupon.companyName);
        put("address", coupon.address);
        put("tel", coupon.tel);
        put("coupon_id", coupon.couponId);
        put("coupon_from", coupon.couponFrom);
        put("coupon_to", coupon.couponTo);
        put("discount_word", coupon.discountWord);
        put("cipher_code", coupon.cipherCode);
        put("last_upd", coupon.lastUpd);
    }

    private void put(String key, String value) {
        // Only null values are skipped; an empty string is still added as a keyword.
        if (value != null) {
            addKeyword(key, value);
        }
    }
}
