/*
 * Defines imanara.db and creates its four tables on first open, naming each through the TABLE_*
 * constants the DAOs use. getInstance makes one helper bound to the application context, and each
 * DAO takes its SQLiteDatabase from it. The dl_common_coupon columns come from CommonCoupon's
 * constants, so that entity and this schema change together.
 */
package com.lv.imanara.core.base.device.db.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

/**
 * アプリのローカルデータベース。アプリで1つだけ作り（getInstance）、DAOが使う。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "imanara.db";

    /**
     * SQLiteOpenHelper compares this number with the one stored in the file and calls onUpgrade
     * when it is higher. onCreate runs only for a new file.
     */
    private static final int DB_VERSION = 1;

    /**
     * お気に入り店舗
     */
    public static final String TABLE_FAVORITE = "favorite";

    /**
     * ダウンロードしたクーポン（店舗クーポン）
     */
    public static final String TABLE_DL_COUPON = "dl_coupon";

    /**
     * ダウンロード・引換した共通クーポン。列名はCommonCouponのTAG_KEY_*とDB_COLUMN_*。
     */
    public static final String TABLE_DL_COMMON_COUPON = "dl_common_coupon";

    /**
     * 会員属性のブランドマスタ
     */
    public static final String TABLE_MEMBER_ATTRIBUTE_BRAND_MASTER = "member_attribute_brand_master";

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        // Keeps the application context, so the singleton does not hold on to whichever Activity
        // asked first.
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    /**
     * Synchronized so two threads calling at once cannot build two helpers. Later calls ignore the
     * Context they pass.
     */
    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * データベースを開く（なければ作る）。getInstanceの後に呼ぶ。
     */
    public static void createDatabase() {
        // instance stays null until getInstance has run, so calling this first throws
        // NullPointerException. Otherwise it makes onCreate run now rather than at the first DAO
        // call.
        instance.getWritableDatabase();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The shop_id primary key is what lets FavoriteDao's CONFLICT_IGNORE skip duplicates.
        db.execSQL("CREATE TABLE " + TABLE_FAVORITE + " ("
                + "shop_id TEXT PRIMARY KEY)");
        // The coupon_id primary key backs DLCouponDao's CONFLICT_REPLACE.
        db.execSQL("CREATE TABLE " + TABLE_DL_COUPON + " ("
                + "coupon_id TEXT PRIMARY KEY, "
                + "shop_id TEXT, "
                + "company_name TEXT, "
                + "coupon_from TEXT, "
                + "coupon_to TEXT, "
                + "discount_word TEXT, "
                + "cipher_code TEXT)");
        // There is no unique constraint on the coupon triple. AUTOINCREMENT _id gives the saving
        // order that CommonCouponDao sorts by.
        db.execSQL("CREATE TABLE " + TABLE_DL_COMMON_COUPON + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_ID + " TEXT, "
                + CommonCoupon.TAG_KEY_COUPON_TYPE + " TEXT, "
                + CommonCoupon.TAG_KEY_EXCHANGE_ID + " TEXT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_DOWNLOAD_ID + " TEXT, "
                + CommonCoupon.TAG_KEY_STATUS + " INTEGER, "
                + CommonCoupon.TAG_KEY_EXCHANGE_TYPE + " INTEGER, "
                + CommonCoupon.TAG_KEY_EXPIRE_LIMIT + " TEXT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_TITLE + " TEXT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_TEXT + " TEXT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_IMAGE + " TEXT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_OUTLINE + " TEXT, "
                + CommonCoupon.TAG_KEY_NOTICE_TEXT + " TEXT, "
                + CommonCoupon.TAG_KEY_RELEASE_DATE + " TEXT, "
                + CommonCoupon.TAG_KEY_CLOSE_DATE + " TEXT, "
                + CommonCoupon.TAG_KEY_MAX_SHEET + " INTEGER, "
                + CommonCoupon.TAG_KEY_URL + " TEXT, "
                + CommonCoupon.TAG_KEY_IS_ACTIVE + " TEXT, "
                + CommonCoupon.TAG_KEY_INACTIVE_TITLE + " TEXT, "
                + CommonCoupon.TAG_KEY_INACTIVE_TEXT + " TEXT, "
                + CommonCoupon.TAG_KEY_INACTIVE_IMAGE + " TEXT, "
                + CommonCoupon.TAG_KEY_BARCODE + " TEXT, "
                + CommonCoupon.TAG_KEY_BARCODE_IMAGE + " TEXT, "
                + CommonCoupon.TAG_KEY_COMMON_COUPON_NUMBER + " TEXT, "
                + CommonCoupon.TAG_KEY_DOWNLOAD_COUNT + " INTEGER, "
                + CommonCoupon.TAG_KEY_EXCHANGE_COUNT + " INTEGER, "
                + CommonCoupon.TAG_KEY_CATEGORY_ID + " TEXT, "
                + CommonCoupon.TAG_KEY_CATEGORY_NAME + " TEXT, "
                + CommonCoupon.TAG_KEY_CATEGORY_ORDER + " INTEGER, "
                + CommonCoupon.TAG_KEY_SEARCH_WORD + " TEXT, "
                + CommonCoupon.DB_COLUMN_COMMON_COUPON_IMAGE_BINARY + " BLOB, "
                + CommonCoupon.DB_COLUMN_BARCODE_IMAGE_BINARY + " BLOB)");
        // The brand_id primary key makes a repeated brand fail on insert.
        db.execSQL("CREATE TABLE " + TABLE_MEMBER_ATTRIBUTE_BRAND_MASTER + " ("
                + "brand_id TEXT PRIMARY KEY, "
                + "brand_name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
