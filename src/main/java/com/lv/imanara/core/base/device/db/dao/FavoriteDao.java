/*
 * Keeps favourite shops in a one-column table whose primary key is shop_id, so each shop appears
 * at most once. Every method reads or writes just that column.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * お気に入り店舗（店舗IDの一覧）
 */
public class FavoriteDao {

    private final SQLiteDatabase db;

    public FavoriteDao(Context context) {
        db = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * 登録順の店舗ID一覧
     */
    public List<String> selectFavoriteALL() {
        List<String> list = new ArrayList<>();
        // rowid grows with each new row, so the list follows the order shops were added.
        try (Cursor c = db.query(DatabaseHelper.TABLE_FAVORITE, new String[]{"shop_id"}, null, null, null, null, "rowid")) {
            while (c.moveToNext()) {
                list.add(c.getString(0));
            }
        }
        return list;
    }

    /**
     * 登録されていれば店舗ID、なければnull
     */
    public String selectFavorite(String shopId) {
        try (Cursor c = db.query(DatabaseHelper.TABLE_FAVORITE, new String[]{"shop_id"}, "shop_id = ?", new String[]{shopId}, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * 登録済みの店舗IDはそのまま
     */
    public void insertFavorite(String shopId) {
        ContentValues values = new ContentValues();
        values.put("shop_id", shopId);
        // Because shop_id is the primary key, IGNORE turns a repeat insert into a no-op and leaves
        // the existing row in its place in the rowid order.
        db.insertWithOnConflict(DatabaseHelper.TABLE_FAVORITE, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    public void deleteFavorite(String shopId) {
        // Deleting a shop ID that is not registered changes nothing.
        db.delete(DatabaseHelper.TABLE_FAVORITE, "shop_id = ?", new String[]{shopId});
    }
}
