/*
 * Wraps a map from key to string with typed getters that convert the text on every read.
 */
package com.lv.imanara.core.module.data;

import java.util.Map;

/**
 * 設定ファイルの1モジュール分の設定。use（モジュールを使うかどうか）と、キーごとの値（文字列）を持つ。
 */
public class ModuleSettingData {

    private final boolean use;

    private final Map<String, String> values;

    public ModuleSettingData(boolean use, Map<String, String> values) {
        this.use = use;
        this.values = values;
    }

    public boolean getUse() {
        return use;
    }

    /**
     * 値がないキーはnull
     */
    public String getString(String key) {
        return values.get(key);
    }

    /**
     * "true"のときだけtrue
     */
    public boolean getBoolean(String key) {
        // The comparison ignores case, so "TRUE" also gives true; null and any other text give
        // false.
        return Boolean.parseBoolean(values.get(key));
    }

    /**
     * 値がないキーは0
     */
    public double getDouble(String key) {
        String value = values.get(key);
        // A value that is present but not numeric, such as "abc", throws NumberFormatException;
        // only a missing key falls back to 0.
        return value == null ? 0 : Double.parseDouble(value);
    }
}
