/*
 * Loads the app's module setting JSON and exposes it in three forms: server and color strings in
 * public static fields, a list of tab bar items, and a map from module key to ModuleSettingData.
 * Each ModuleSettingData holds that module's values as strings plus a use flag. init reads the
 * saved file in the files directory when present, otherwise the bundled asset, and falls back to
 * the asset when the saved file does not parse. All of these, including the static fields other
 * classes read, hold values only after a successful init, and a later init replaces them.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.module.data.ModuleSettingData;
import com.lv.imanara.core.module.data.TabBarItemData;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 設定ファイル(module_setting.json)の管理.
 * 共通リソース取得でファイル領域に保存された設定ファイルがあればそれを, なければアプリ同梱(assets)のものを読む.
 * initを呼び直すと読み直す.
 */
public class ModuleSettingManager {

    private static final String SETTING_FILE_NAME = "module_setting.json";

    /* サーバー */
    public static String MA_BAAS_API_DOMAIN;
    /**
     * Like every public static field here, this is null until the first successful init and is
     * overwritten by each later one. Other classes read these fields directly, so they see a
     * reload at once.
     */
    public static String SHOP_ACCOUNT_APP_ID;
    public static String INQUIRY_MAIL_ADDRESS;
    /** リダイレクトパラメータを付けて開く転送サーバーのURL */
    public static String MA_BAAS_REDIRECTOR_URL;

    /* 色 (#RRGGBB または #AARRGGBB) */
    public static String COLOR_MAIN_BACKGROUND;
    /**
     * Each color is kept as the raw text from the file; CoreUtil.createColorCode turns it into a
     * color int and also accepts it without the leading #.
     */
    public static String COLOR_MAIN_TEXT;
    public static String COLOR_MAIN_TEXT_SUB;
    public static String COLOR_NORMAL_BACKGROUND;
    public static String COLOR_NORMAL_TEXT;
    public static String COLOR_NORMAL_TEXT_SUB;
    public static String COLOR_NORMAL_DARK_BACKGROUND;
    public static String COLOR_NORMAL_DARK_TEXT;
    public static String COLOR_NORMAL_DARK_TEXT_SUB;
    public static String COLOR_NORMAL_FRAME;
    public static String COLOR_NORMAL_BORDER;
    public static String COLOR_ACCENT;
    public static String COLOR_ACCENT_OPPOSITE;
    public static String COLOR_FILTER_LIGHT;
    public static String COLOR_TABBAR_BACKGROUND_ANDROID;
    public static String COLOR_TABBAR_ACTIVE_ANDROID;
    public static String COLOR_TABBAR_NON_ACTIVE_ANDROID;

    /**
     * Eager singleton shared by all callers.
     */
    private static final ModuleSettingManager instance = new ModuleSettingManager();

    private String settingFileVersion;
    /**
     * Starts as an empty list, so the getter never returns null before init. init assigns a newly
     * built list instead of changing this one, so a list obtained earlier keeps the old items
     * after a reload.
     */
    private List<TabBarItemData> tabBarItemDataList = new ArrayList<>();
    /**
     * Filled by init with one entry per key under "modules".
     */
    private final Map<String, ModuleSettingData> moduleSettingMap = new HashMap<>();

    private ModuleSettingManager() {
    }

    public static ModuleSettingManager getInstance() {
        return instance;
    }

    /**
     * 設定ファイルを読み込む.
     */
    public void init(Context context) {
        JsonObject root;
        // An I/O error while opening or closing ends init in the outer catch without trying the
        // asset, leaving all previous values in place.
        try (Reader reader = new InputStreamReader(openSettingFile(context), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(reader).getAsJsonObject();
        } catch (JsonParseException | IllegalStateException e) {
            // IllegalStateException covers a top-level value that is not a JSON object;
            // getAsJsonObject throws it.
            LogUtil.e("ModuleSettingManager saved setting file unreadable, using bundled: " + e);
            try (Reader reader = new InputStreamReader(context.getAssets().open(SETTING_FILE_NAME), StandardCharsets.UTF_8)) {
                root = JsonParser.parseReader(reader).getAsJsonObject();
            } catch (IOException ioe) {
                LogUtil.e("ModuleSettingManager init failed: " + ioe);
                return;
            }
        } catch (IOException e) {
            LogUtil.e("ModuleSettingManager init failed: " + e);
            return;
        }

        // Each field below is read with get(...).getAsString(), so the file must contain every
        // listed key under "version", "server" and "color".
        settingFileVersion = root.get("version").getAsString();

        JsonObject server = root.getAsJsonObject("server");
        MA_BAAS_API_DOMAIN = server.get("ma_baas_api_domain").getAsString();
        SHOP_ACCOUNT_APP_ID = server.get("shop_account_app_id").getAsString();
        INQUIRY_MAIL_ADDRESS = server.get("inquiry_mail_address").getAsString();
        MA_BAAS_REDIRECTOR_URL = server.get("ma_baas_redirector_url").getAsString();

        JsonObject color = root.getAsJsonObject("color");
        COLOR_MAIN_BACKGROUND = color.get("main_background").getAsString();
        COLOR_MAIN_TEXT = color.get("main_text").getAsString();
        COLOR_MAIN_TEXT_SUB = color.get("main_text_sub").getAsString();
        COLOR_NORMAL_BACKGROUND = color.get("normal_background").getAsString();
        COLOR_NORMAL_TEXT = color.get("normal_text").getAsString();
        COLOR_NORMAL_TEXT_SUB = color.get("normal_text_sub").getAsString();
        COLOR_NORMAL_DARK_BACKGROUND = color.get("normal_dark_background").getAsString();
        COLOR_NORMAL_DARK_TEXT = color.get("normal_dark_text").getAsString();
        COLOR_NORMAL_DARK_TEXT_SUB = color.get("normal_dark_text_sub").getAsString();
        COLOR_NORMAL_FRAME = color.get("normal_frame").getAsString();
        COLOR_NORMAL_BORDER = color.get("normal_border").getAsString();
        COLOR_ACCENT = color.get("accent").getAsString();
        COLOR_ACCENT_OPPOSITE = color.get("accent_opposite").getAsString();
        COLOR_FILTER_LIGHT = color.get("filter_light").getAsString();
        COLOR_TABBAR_BACKGROUND_ANDROID = color.get("tabbar_background_android").getAsString();
        COLOR_TABBAR_ACTIVE_ANDROID = color.get("tabbar_active_android").getAsString();
        COLOR_TABBAR_NON_ACTIVE_ANDROID = color.get("tabbar_non_active_android").getAsString();

        // Items keep the array order of the file; the "order" value is only stored in each item,
        // and the list is not sorted by it here.
        List<TabBarItemData> tabBarItems = new ArrayList<>();
        JsonArray tabBar = root.getAsJsonArray("tab_bar");
        for (JsonElement element : tabBar) {
            JsonObject item = element.getAsJsonObject();
            tabBarItems.add(new TabBarItemData(
                    item.get("order").getAsInt(),
                    item.get("title").getAsString(),
                    item.get("base_window_id").getAsString(),
                    item.get("badge").getAsString(),
                    item.get("ga_event_name").getAsString(),
                    item.get("reflection_method_name").getAsString()));
        }
        tabBarItemDataList = tabBarItems;

        // Cleared before refilling, so modules absent from the new file disappear and
        // getModuleSetting returns null for them.
        moduleSettingMap.clear();
        JsonObject modules = root.getAsJsonObject("modules");
        for (Map.Entry<String, JsonElement> module : modules.entrySet()) {
            JsonObject settings = module.getValue().getAsJsonObject();
            Map<String, String> values = new HashMap<>();
            for (Map.Entry<String, JsonElement> setting : settings.entrySet()) {
                // Every value must be a JSON primitive and is stored as text: true becomes "true"
                // and 3 becomes "3". The "use" entry is stored here too.
                values.put(setting.getKey(), setting.getValue().getAsString());
            }
            // A module without a "use" key counts as in use: {"use": false} gives false, while {}
            // gives true.
            boolean use = !settings.has("use") || settings.get("use").getAsBoolean();
            moduleSettingMap.put(module.getKey(), new ModuleSettingData(use, values));
        }
    }

    private InputStream openSettingFile(Context context) throws IOException {
        File updated = new File(context.getFilesDir(), SETTING_FILE_NAME);
        if (updated.exists()) {
            return new FileInputStream(updated);
        }
        return context.getAssets().open(SETTING_FILE_NAME);
    }

    /**
     * Null until the first successful init.
     */
    public String getSettingFileVersion() {
        return settingFileVersion;
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<TabBarItemData> getTabBarItemDataList() {
        return tabBarItemDataList;
    }

    /**
     * モジュールの設定. 設定ファイルにないモジュールはnull.
     */
    public ModuleSettingData getModuleSetting(String moduleKey) {
        return moduleSettingMap.get(moduleKey);
    }

    /**
     * This and the getters below pass a fixed module key to getModuleSetting, so they also return
     * null when the file lacks that module.
     */
    public ModuleSettingData getOpening() {
        return getModuleSetting("opening");
    }

    public ModuleSettingData getDirectLaunchSetting() {
        return getModuleSetting("direct_launch");
    }

    public ModuleSettingData getShopCouponSearchSetting() {
        return getModuleSetting("shop_coupon_search");
    }

    public ModuleSettingData getCommonCouponList() {
        return getModuleSetting("common_coupon_list");
    }

    public ModuleSettingData getMultipurpose1() {
        return getModuleSetting("multipurpose1");
    }

    public ModuleSettingData getMultipurpose3() {
        return getModuleSetting("multipurpose3");
    }

    public ModuleSettingData getQ_and_A() {
        return getModuleSetting("q_and_a");
    }

    public ModuleSettingData getTransWebContentsTabBar1() {
        return getModuleSetting("trans_web_contents_tab_bar1");
    }

    public ModuleSettingData getTransWebContentsTabBar2() {
        return getModuleSetting("trans_web_contents_tab_bar2");
    }

    public ModuleSettingData getTransWebContentsTabBar3() {
        return getModuleSetting("trans_web_contents_tab_bar3");
    }

    public ModuleSettingData getTransWebContentsTabBar4() {
        return getModuleSetting("trans_web_contents_tab_bar4");
    }

    public ModuleSettingData getTransWebContentsTabBar5() {
        return getModuleSetting("trans_web_contents_tab_bar5");
    }
}
