/*
 * Typed get and set helpers over one private SharedPreferences file, reopened on each call from
 * the context and name held in PreferencesManager. Writes use apply, so the in-memory value
 * changes at once and the disk write happens in the background. The cache helpers store objects as
 * Gson JSON under a string key and read them back into a class or a TypeToken type.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lv.imanara.core.base.manager.PreferencesManager;

/**
 * SharedPreferencesの読み書き. ファイル名とContextはPreferencesManager.initで設定されたものを使う.
 * オブジェクトはJSON文字列にして保存する.
 */
public class SharedPreferencesUtil {

    private static SharedPreferences getPreferences() {
        // PreferencesManager.context must already be set, because every helper here goes through
        // this call.
        return PreferencesManager.context.getSharedPreferences(PreferencesManager.TAG, Context.MODE_PRIVATE);
    }

    /** An absent key reads as "" (callers such as User.getImanaraId take its length). */
    public static String getString(String key) {
        return getString(key, "");
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply returns at once without a success result, and later reads in the same process
        // already see the new value.
        getPreferences().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return getPreferences().getBoolean(key, defValue);
    }

    /**
     * キーが保存されていなければtrueを返す.
     */
    public static boolean getBooleanNonKeyTrue(String key) {
        return getBoolean(key, true);
    }

    public static void setBoolean(String key, boolean value) {
        getPreferences().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key) {
        // Absent keys read as 0 here, and getBoolean(key) reads absent keys as false.
        return getInt(key, 0);
    }

    public static int getInt(String key, int defValue) {
        return getPreferences().getInt(key, defValue);
    }

    public static void setInt(String key, int value) {
        getPreferences().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return getPreferences().getLong(key, defValue);
    }

    public static void setLong(String key, long value) {
        getPreferences().edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return getPreferences().getFloat(key, defValue);
    }

    public static void setFloat(String key, float value) {
        getPreferences().edit().putFloat(key, value).apply();
    }

    public static void remove(String key) {
        getPreferences().edit().remove(key).apply();
    }

    /**
     * オブジェクトをJSON文字列にして保存する.
     */
    public static void saveCacheByJson(String key, Object entity) {
        // Gson serializes the object's fields, and a null entity is stored as the text "null".
        setString(key, new Gson().toJson(entity));
    }

    /**
     * 保存したJSON文字列をクラスの型で読み込む. 保存されていなければnull.
     */
    public static <T> T loadCacheByEntity(String key, Class<T> clazz) {
        String json = getString(key);
        if (json == null) {
            return null;
        }
        return new Gson().fromJson(json, clazz);
    }

    /**
     * 保存したJSON文字列をTypeTokenの型で読み込む. 保存されていなければnull (リスト型は空のリスト).
     */
    public static <T> T loadCacheByEntity(String key, TypeToken<T> typeToken) {
        String json = getString(key);
        // isAssignableFrom also accepts List subtypes such as ArrayList, but not other collections
        // such as Set.
        if (json.isEmpty() && java.util.List.class.isAssignableFrom(typeToken.getRawType())) {
            // Callers take a stored list as never null (MyStationSelectActivity, Logic.retrieveButtonById): nothing stored reads as empty
            json = "[]";
        }
        if (json == null) {
            return null;
        }
        // getType keeps the generic arguments, so list elements come back as their declared class
        // instead of Gson's default maps.
        return new Gson().fromJson(json, typeToken.getType());
    }
}
