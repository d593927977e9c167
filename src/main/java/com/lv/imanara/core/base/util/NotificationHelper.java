/*
 * Registers the app's default notification channel, taking its id and title from string resources.
 */
package com.lv.imanara.core.base.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import jp.co.galrezo.tobupointapp.R;

/**
 * 通知チャンネル.
 */
public class NotificationHelper {

    /**
     * 既定の通知チャンネルを作る. 同じIDのチャンネルがあれば名前だけ更新される.
     */
    public static void createDefaultNotificationChannel(Context context) {
        // NotificationChannel exists only from API level 26, so this must not run on older Android
        // versions.
        NotificationChannel channel = new NotificationChannel(
                context.getString(R.string.notification_channel_id),
                context.getString(R.string.notification_channel_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(channel);
    }
}
