package com.lv.imanara.core.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.module.data.ModuleSettingData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 画面表示とイベントの計測. 計測の送信先SDKはこのビルドにないため, 記録はメモリに残しログに出す.
 */
public class GoogleAnalyticsUtil {

    private static final List<String> records = Collections.synchronizedList(new ArrayList<>());

    private static void record(String record) {
        records.add(record);
        LogUtil.d("GoogleAnalyticsUtil", record);
    }

    public static void send(Context context, String eventName) {
        record("event:" + eventName);
    }

    public static void send(Context context, String eventName, String label) {
        record("event:" + eventName + ":" + label);
    }

    public static void sendScreen(Context context, String screenName) {
        record("screen:" + screenName);
    }

    /**
     * モジュールの設定に画面名(ga_screen_name)があればその名前で, なければscreenNameで画面表示を記録する.
     */
    public static void sendIfNeededCustomScreen(Context context, String screenName, String moduleKey) {
        ModuleSettingData setting = ModuleSettingManager.getInstance().getModuleSetting(moduleKey);
        String customScreenName = setting != null ? setting.getString("ga_screen_name") : null;
        sendScreen(context, TextUtils.isEmpty(customScreenName) ? screenName : customScreenName);
    }
}
