/*
 * Holds the member-attribute brand master as brand_id/brand_name rows. insertMemberAttributeMaster
 * rewrites the whole table and selectBrandAll reads it back.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;
import com.lv.imanara.core.maapi.result.entity.Brand;

import java.util.ArrayList;
import java.util.List;

/**
 * 会員属性のブランドマスタ
 */
public class MemberAttributeBrandMasterDao {

    private final SQLiteDatabase db;

    public MemberAttributeBrandMasterDao(Context context) {
        db = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * ブランドマスタを渡された一覧で置き換える
     */
    public void insertMemberAttributeMaster(List<Brand> brands) {
        // The delete and the inserts run in one transaction. If anything throws before
        // setTransactionSuccessful, endTransaction rolls back and the old rows remain.
        db.beginTransaction();
        try {
            db.delete(DatabaseHelper.TABLE_MEMBER_ATTRIBUTE_BRAND_MASTER, null, null);
            // An empty list leaves the table empty.
            for (Brand brand : brands) {
                ContentValues values = new ContentValues();
                values.put("brand_id", brand.brandId);
                values.put("brand_name", brand.brandName);
                // For a brand_id already inserted in this pass, insert returns -1 without
                // throwing, so the first brand with that ID is kept.
                db.insert(DatabaseHelper.TABLE_MEMBER_ATTRIBUTE_BRAND_MASTER, null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 登録順
     */
    public List<Brand> selectBrandAll() {
        List<Brand> list = new ArrayList<>();
        try (Cursor c = db.query(DatabaseHelper.TABLE_MEMBER_ATTRIBUTE_BRAND_MASTER, new String[]{"brand_id", "brand_name"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                Brand brand = new Brand();
                brand.brandId = c.getString(0);
                brand.brandName = c.getString(1);
                list.add(brand);
            }
        }
        return list;
    }
}
