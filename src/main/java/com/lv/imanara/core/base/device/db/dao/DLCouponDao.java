/*
 * Keeps downloaded shop coupons in TABLE_DL_COUPON, one row per coupon_id. Each row holds some
 * Shop fields plus the discount word and cipher code, which callers pass separately. toShop turns
 * a row back into a Shop, filling discountWord and cipherCode as well.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;
import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.ArrayList;
import java.util.List;

/**
 * ダウンロードしたクーポン。クーポンIDごとに1行で、店舗とクーポンの項目、割引文言、暗号化クーポンコードを持つ。
 */
public class DLCouponDao {

    /**
     * Projection for both queries. toShop reads by index, so this order must match its getString
     * positions.
     */
    private static final String[] COLUMNS = {"coupon_id", "shop_id", "company_name", "coupon_from", "coupon_to", "discount_word", "cipher_code"};

    private final SQLiteDatabase db;

    public DLCouponDao(Context context) {
        db = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * 同じクーポンIDの行は置き換える
     */
    public void insertDLCoupon(Shop shop, String discountWord, String cipherCode) {
        ContentValues values = new ContentValues();
        values.put("coupon_id", shop.couponId);
        values.put("shop_id", shop.shopId);
        values.put("company_name", shop.companyName);
        values.put("coupon_from", shop.couponFrom);
        values.put("coupon_to", shop.couponTo);
        values.put("discount_word", discountWord);
        values.put("cipher_code", cipherCode);
        // coupon_id is the primary key, so REPLACE deletes the old row and inserts a new one. A
        // replaced coupon therefore moves to the end of the rowid order used by selectDLCouponAll.
        db.insertWithOnConflict(DatabaseHelper.TABLE_DL_COUPON, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * なければnull
     */
    public Shop selectDLCoupon(String couponId) {
        try (Cursor c = db.query(DatabaseHelper.TABLE_DL_COUPON, COLUMNS, "coupon_id = ?", new String[]{couponId}, null, null, null)) {
            // coupon_id is unique, so at most one row can match.
            return c.moveToFirst() ? toShop(c) : null;
        }
    }

    /**
     * 登録順
     */
    public List<Shop> selectDLCouponAll() {
        List<Shop> list = new ArrayList<>();
        try (Cursor c = db.query(DatabaseHelper.TABLE_DL_COUPON, COLUMNS, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                list.add(toShop(c));
            }
        }
        return list;
    }

    public void deleteDLCoupon(String couponId) {
        db.delete(DatabaseHelper.TABLE_DL_COUPON, "coupon_id = ?", new String[]{couponId});
    }

    private static Shop toShop(Cursor c) {
        Shop shop = new Shop();
        shop.couponId = c.getString(0);
        shop.shopId = c.getString(1);
        shop.companyName = c.getString(2);
        shop.couponFrom = c.getString(3);
        shop.couponTo = c.getString(4);
        shop.discountWord = c.getString(5);
        shop.cipherCode = c.getString(6);
        return shop;
    }
}
