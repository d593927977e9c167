/*
 * Stores common coupons in TABLE_DL_COMMON_COUPON, one row per saved CommonCoupon with every field
 * plus the two image blobs. insertDLCommonCoupon writes fields to columns named by CommonCoupon's
 * TAG_KEY_* and DB_COLUMN_* constants, and selectDLCommonCouponAll reads them back through the
 * same constants. A column added to one must therefore be added to the other and to
 * DatabaseHelper.onCreate. Deleting and the status update find rows by the coupon triple, whose
 * SQL where builds and whose arguments whereArgs builds, so those two must stay in step.
 */
package com.lv.imanara.core.base.device.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lv.imanara.core.base.device.db.helper.DatabaseHelper;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import java.util.ArrayList;
import java.util.List;

/**
 * ダウンロード済み(status 1)・引換済み(status 2)の共通クーポン。
 * 1枚のクーポンはクーポンID、クーポン種別、引換ID（nullどうしも同じとみなす）の組で決まる。
 */
public class CommonCouponDao {

    /**
     * Taken once in the constructor from the shared DatabaseHelper, so all DAOs work on the same
     * database object.
     */
    private final SQLiteDatabase db;

    public CommonCouponDao(Context context) {
        db = DatabaseHelper.getInstance(context).getWritableDatabase();
    }

    /**
     * Always adds a row, because the table's only key is the autoincrement _id. Saving the same
     * triple twice leaves two rows, and later deletes and updates then match both. The value
     * returned by insert (-1 on failure) is not checked.
     */
    public void insertDLCommonCoupon(CommonCoupon coupon) {
        ContentValues values = new ContentValues();
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_ID, coupon.commonCouponId);
        values.put(CommonCoupon.TAG_KEY_COUPON_TYPE, coupon.couponType);
        values.put(CommonCoupon.TAG_KEY_EXCHANGE_ID, coupon.exchangeId);
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_DOWNLOAD_ID, coupon.downloadId);
        values.put(CommonCoupon.TAG_KEY_STATUS, coupon.status);
        values.put(CommonCoupon.TAG_KEY_EXCHANGE_TYPE, coupon.exchangeType);
        values.put(CommonCoupon.TAG_KEY_EXPIRE_LIMIT, coupon.expireLimit);
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_TITLE, coupon.commonCouponTitle);
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_TEXT, coupon.commonCouponText);
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_IMAGE, coupon.commonCouponImageUrl);
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_OUTLINE, coupon.commonCouponOutline);
        values.put(CommonCoupon.TAG_KEY_NOTICE_TEXT, coupon.noticeText);
        values.put(CommonCoupon.TAG_KEY_RELEASE_DATE, coupon.releaseDate);
        values.put(CommonCoupon.TAG_KEY_CLOSE_DATE, coupon.closeDate);
        values.put(CommonCoupon.TAG_KEY_MAX_SHEET, coupon.maxSheet);
        values.put(CommonCoupon.TAG_KEY_URL, coupon.url);
        values.put(CommonCoupon.TAG_KEY_IS_ACTIVE, coupon.isActive);
        values.put(CommonCoupon.TAG_KEY_INACTIVE_TITLE, coupon.inactiveTitle);
        values.put(CommonCoupon.TAG_KEY_INACTIVE_TEXT, coupon.inactiveText);
        values.put(CommonCoupon.TAG_KEY_INACTIVE_IMAGE, coupon.inactiveImage);
        values.put(CommonCoupon.TAG_KEY_BARCODE, coupon.barcode);
        values.put(CommonCoupon.TAG_KEY_BARCODE_IMAGE, coupon.barcodeImageUrl);
        values.put(CommonCoupon.TAG_KEY_COMMON_COUPON_NUMBER, coupon.commonCouponNumber);
        values.put(CommonCoupon.TAG_KEY_DOWNLOAD_COUNT, coupon.downloadCount);
        values.put(CommonCoupon.TAG_KEY_EXCHANGE_COUNT, coupon.exchangeCount);
        values.put(CommonCoupon.TAG_KEY_CATEGORY_ID, coupon.categoryId);
        values.put(CommonCoupon.TAG_KEY_CATEGORY_NAME, coupon.categoryName);
        values.put(CommonCoupon.TAG_KEY_CATEGORY_ORDER, coupon.categoryOrder);
        values.put(CommonCoupon.TAG_KEY_SEARCH_WORD, coupon.searchWord);
        values.put(CommonCoupon.DB_COLUMN_COMMON_COUPON_IMAGE_BINARY, coupon.commonCouponImageByteArray);
        values.put(CommonCoupon.DB_COLUMN_BARCODE_IMAGE_BINARY, coupon.barcodeImageByteArray);
        db.insert(DatabaseHelper.TABLE_DL_COMMON_COUPON, null, values);
    }

    /**
     * 保存順
     */
    public List<CommonCoupon> selectDLCommonCouponAll() {
        List<CommonCoupon> list = new ArrayList<>();
        // Sorted by _id, which grows with each insert, so coupons come back in saving order. An
        // empty table gives an empty list.
        try (Cursor c = db.query(DatabaseHelper.TABLE_DL_COMMON_COUPON, null, null, null, null, null, "_id")) {
            while (c.moveToNext()) {
                CommonCoupon coupon = new CommonCoupon();
                // Columns are looked up by name, so their order in onCreate does not matter. A
                // missing column makes getColumnIndexOrThrow throw IllegalArgumentException.
                coupon.commonCouponId = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_ID);
                coupon.couponType = getString(c, CommonCoupon.TAG_KEY_COUPON_TYPE);
                coupon.exchangeId = getString(c, CommonCoupon.TAG_KEY_EXCHANGE_ID);
                coupon.downloadId = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_DOWNLOAD_ID);
                coupon.status = getInt(c, CommonCoupon.TAG_KEY_STATUS);
                coupon.exchangeType = getInt(c, CommonCoupon.TAG_KEY_EXCHANGE_TYPE);
                coupon.expireLimit = getString(c, CommonCoupon.TAG_KEY_EXPIRE_LIMIT);
                coupon.commonCouponTitle = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_TITLE);
                coupon.commonCouponText = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_TEXT);
                coupon.commonCouponImageUrl = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_IMAGE);
                coupon.commonCouponOutline = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_OUTLINE);
                coupon.noticeText = getString(c, CommonCoupon.TAG_KEY_NOTICE_TEXT);
                coupon.releaseDate = getString(c, CommonCoupon.TAG_KEY_RELEASE_DATE);
                coupon.closeDate = getString(c, CommonCoupon.TAG_KEY_CLOSE_DATE);
                coupon.maxSheet = getInt(c, CommonCoupon.TAG_KEY_MAX_SHEET);
                coupon.url = getString(c, CommonCoupon.TAG_KEY_URL);
                coupon.isActive = getString(c, CommonCoupon.TAG_KEY_IS_ACTIVE);
                coupon.inactiveTitle = getString(c, CommonCoupon.TAG_KEY_INACTIVE_TITLE);
                coupon.inactiveText = getString(c, CommonCoupon.TAG_KEY_INACTIVE_TEXT);
                coupon.inactiveImage = getString(c, CommonCoupon.TAG_KEY_INACTIVE_IMAGE);
                coupon.barcode = getString(c, CommonCoupon.TAG_KEY_BARCODE);
                coupon.barcodeImageUrl = getString(c, CommonCoupon.TAG_KEY_BARCODE_IMAGE);
                coupon.commonCouponNumber = getString(c, CommonCoupon.TAG_KEY_COMMON_COUPON_NUMBER);
                coupon.downloadCount = getInt(c, CommonCoupon.TAG_KEY_DOWNLOAD_COUNT);
                coupon.exchangeCount = getInt(c, CommonCoupon.TAG_KEY_EXCHANGE_COUNT);
                coupon.categoryId = getString(c, CommonCoupon.TAG_KEY_CATEGORY_ID);
                coupon.categoryName = getString(c, CommonCoupon.TAG_KEY_CATEGORY_NAME);
                coupon.categoryOrder = getInt(c, CommonCoupon.TAG_KEY_CATEGORY_ORDER);
                coupon.searchWord = getString(c, CommonCoupon.TAG_KEY_SEARCH_WORD);
                // The two image columns are read as raw bytes, with no decoding into images here.
                coupon.commonCouponImageByteArray = c.getBlob(c.getColumnIndexOrThrow(CommonCoupon.DB_COLUMN_COMMON_COUPON_IMAGE_BINARY));
                coupon.barcodeImageByteArray = c.getBlob(c.getColumnIndexOrThrow(CommonCoupon.DB_COLUMN_BARCODE_IMAGE_BINARY));
                list.add(coupon);
            }
        }
        return list;
    }

    public void deleteDLCommonCoupon(String commonCouponId, String couponType, String exchangeId) {
        // Removes every row matching the triple, not just one; where shows how a null exchangeId
        // is matched.
        db.delete(DatabaseHelper.TABLE_DL_COMMON_COUPON, where(exchangeId), whereArgs(commonCouponId, couponType, exchangeId));
    }

    /**
     * 引換済み(status 2)にする
     */
    public void updateExchangeCommonCoupon(String commonCouponId, String couponType, String exchangeId) {
        ContentValues values = new ContentValues();
        values.put(CommonCoupon.TAG_KEY_STATUS, CommonCoupon.STATUS_EXCHANGED);
        // Only the status column changes. Every other saved field, the image blobs included, keeps
        // its downloaded value.
        db.update(DatabaseHelper.TABLE_DL_COMMON_COUPON, values, where(exchangeId), whereArgs(commonCouponId, couponType, exchangeId));
    }

    /**
     * SQL "= ?" never matches NULL, so a null exchangeId switches the last clause to IS NULL. For
     * example ("c1","2",null) gives "<id> = ? AND <type> = ? AND <exchange> IS NULL" with
     * arguments {"c1","2"}. ("c1","2","e9") instead ends in "= ?" and takes three arguments.
     */
    private static String where(String exchangeId) {
        return CommonCoupon.TAG_KEY_COMMON_COUPON_ID + " = ? AND " + CommonCoupon.TAG_KEY_COUPON_TYPE + " = ? AND "
                + CommonCoupon.TAG_KEY_EXCHANGE_ID + (exchangeId == null ? " IS NULL" : " = ?");
    }

    private static String[] whereArgs(String commonCouponId, String couponType, String exchangeId) {
        // Leaves out exchangeId exactly when where uses IS NULL, because the number of arguments
        // must equal the number of ? placeholders or SQLite rejects the statement.
        return exchangeId == null ? new String[]{commonCouponId, couponType} : new String[]{commonCouponId, couponType, exchangeId};
    }

    private static String getString(Cursor c, String column) {
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    private static int getInt(Cursor c, String column) {
        return c.getInt(c.getColumnIndexOrThrow(column));
    }
}
