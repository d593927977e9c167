/*
 * Turns screen views and events into prefixed name strings and hands each one to
 * NautilusAnalytics.sendEvent as a single event. A module's ga_screen_name setting, when it is
 * present and non-empty, replaces the screen name before the view is sent.
 */
package com.lv.imanara.core.base.util;

import android.content.Context;
import android.text.TextUtils;

import com.locationvalue.ma2.analytics.NautilusAnalytics;
import com.locationvalue.ma2.analytics.NautilusAnalyticsEvent;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.module.data.ModuleSettingData;

/**
 * 画面表示とイベントの計測. 計測はアナリティクス(NautilusAnalytics)に送る.
 */
public class GoogleAnalyticsUtil {

    /**
     * 計測1件. 名前は "screen:画面名", "event:イベント名" または "event:イベント名:ラベル".
     */
    private static class GoogleAnalyticsEvent extends NautilusAnalyticsEvent {
        /**
         * Holds the whole prefixed name. It is fixed at construction and getEventName returns it
         * unchanged.
         */
        private final String eventName;

        GoogleAnalyticsEvent(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public String getEventName() {
            return eventName;
        }
    }

    public static void send(Context context, String eventName) {
        NautilusAnalytics.sendEvent(new GoogleAnalyticsEvent("event:" + eventName));
    }

    public static void send(Context context, String eventName, String label) {
        // Plain string concatenation: send(ctx, "tap", "banner") sends "event:tap:banner", and a
        // null label becomes the text "null".
        NautilusAnalytics.sendEvent(new GoogleAnalyticsEvent("event:" + eventName + ":" + label));
    }

    public static void sendScreen(Context context, String screenName) {
        NautilusAnalytics.sendEvent(new GoogleAnalyticsEvent("screen:" + screenName));
    }

    /**
     * モジュールの設定に画面名(ga_screen_name)があればその名前で, なければscreenNameで画面表示を記録する.
     */
    public static void sendIfNeededCustomScreen(Context context, String screenName, String moduleKey) {
        ModuleSettingData setting = ModuleSettingManager.getInstance().getModuleSetting(moduleKey);
        // A missing module setting and a blank ga_screen_name both fall back to screenName,
        // because TextUtils.isEmpty treats null and "" alike.
        String customScreenName = setting != null ? setting.getString("ga_screen_name") : null;
        sendScreen(context, TextUtils.isEmpty(customScreenName) ? screenName : customScreenName);
    }
}
