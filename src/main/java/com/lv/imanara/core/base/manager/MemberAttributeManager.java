/*
 * Reads member attribute definitions from the "member_attribute" module of ModuleSettingManager
 * and stores each attribute's chosen value on the device under the attribute key itself. Every
 * definition lookup goes back to ModuleSettingManager, so its init must already have loaded a file
 * containing that module. Keys come from comma-separated settings, and flags and choices come from
 * settings named after each key. Multi-select values are gathered into a map that is turned into
 * JSON.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.module.data.ModuleSettingData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会員属性. 属性の定義は設定ファイルのモジュール"member_attribute"から読み, 値は端末に保存する.
 * 定義のキー: keys / multi_select_keys (カンマ区切り), 属性ごとに &lt;key&gt;_use, &lt;key&gt;_necessary,
 * &lt;key&gt;_update, &lt;key&gt;_master (選択肢のJSON).
 */
public class MemberAttributeManager {

    private static final String MODULE_KEY = "member_attribute";
    private static final String BRAND_KEY = "attribute_brand";

    /**
     * 属性の定義. 画面(JS)へもそのまま渡す.
     */
    public static class MemberAttributeProperty {
        private final boolean use;
        private final boolean necessary;
        private final boolean update;

        MemberAttributeProperty(boolean use, boolean necessary, boolean update) {
            this.use = use;
            this.necessary = necessary;
            this.update = update;
        }

        public boolean isUse() {
            return use;
        }
    }

    private static ModuleSettingData getSetting() {
        return ModuleSettingManager.getInstance().getModuleSetting(MODULE_KEY);
    }

    /**
     * Splits on commas without trimming: "a,b" gives [a, b] and "a, b" gives [a, " b"]. Java's
     * split drops trailing empty parts, so "a,b," also gives [a, b]. A null or empty setting
     * yields an empty list.
     */
    private static List<String> splitKeys(String settingKey) {
        String keys = getSetting().getString(settingKey);
        if (TextUtils.isEmpty(keys)) {
            return new ArrayList<>();
        }
        // Copied into an ArrayList because Arrays.asList is fixed-size and callers may add or
        // remove keys.
        return new ArrayList<>(Arrays.asList(keys.split(",")));
    }

    /**
     * 単一選択の属性キー. 呼び出し元で変更してよい新しいリスト.
     */
    public static List<String> getKeyList() {
        return splitKeys("keys");
    }

    /**
     * 複数選択の属性キー.
     */
    public static List<String> getMultiSelectKeyList() {
        return splitKeys("multi_select_keys");
    }

    /**
     * Builds a new property on every call from the settings "<key>_use", "<key>_necessary" and
     * "<key>_update". Nothing is cached, so a reloaded setting file is seen at once.
     */
    public static MemberAttributeProperty getProperty(String key) {
        ModuleSettingData setting = getSetting();
        return new MemberAttributeProperty(
                setting.getBoolean(key + "_use"),
                setting.getBoolean(key + "_necessary"),
                setting.getBoolean(key + "_update"));
    }

    public static boolean isNecessaryFromAttribute(String key) {
        return getProperty(key).necessary;
    }

    public static boolean isUpdateFromAttribute(String key) {
        return getProperty(key).update;
    }

    /**
     * 属性の選択肢. ブランドは端末のブランドマスタ, それ以外は設定の選択肢. なければnull.
     */
    public static Object getMasterData(Context context, String key) {
        // The brand attribute takes its choices from the local brand master table instead of the
        // settings, so callers get the DAO result rather than a JsonElement.
        if (BRAND_KEY.equals(key)) {
            return new MemberAttributeBrandMasterDao(context).selectBrandAll();
        }
        String master = getSetting().getString(key + "_master");
        if (TextUtils.isEmpty(master)) {
            return null;
        }
        // Parses the setting text into a JsonElement; text that is not valid JSON makes JsonParser
        // throw.
        return JsonParser.parseString(master);
    }

    /**
     * 保存されている属性の値. なければnull.
     */
    public static String getValue(String key) {
        return SharedPreferencesUtil.getString(key);
    }

    /**
     * 属性の値を保存する. nullなら消す.
     */
    public static void setValue(String key, String value) {
        if (value == null) {
            SharedPreferencesUtil.remove(key);
        } else {
            SharedPreferencesUtil.setString(key, value);
        }
    }

    /**
     * 複数選択の属性の値(キー → 値).
     */
    public static Map<String, String> getMultiSelectMap() {
        Map<String, String> map = new HashMap<>();
        for (String key : getMultiSelectKeyList()) {
            map.put(key, getValue(key));
        }
        return map;
    }

    /**
     * 複数選択の属性の値をJSONにしたもの(サーバーへの送信用).
     */
    public static String getMultiSelectValue() {
        // For example, keys "a,b" with stored values "1" and "2" give {"a":"1","b":"2"}. Key order
        // follows HashMap iteration and is not fixed.
        return new Gson().toJson(getMultiSelectMap());
    }
}
