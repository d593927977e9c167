/*
 * Helpers for push messaging: one reports whether Google Play services are usable on the device.
 * The other reads the Bundle that the activity's launching Intent carries under INTENT_KEY and
 * cancels the matching notification. When ID, type and message are all present, it stores a
 * PushPayload and the command on the MAApplication object for later reading.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.lv.imanara.core.base.logic.MAApplication;
import com.lv.imanara.core.module.data.PushPayload;

/**
 * FCM導入に伴い、FCM用のUtil.
 * 
 *
 */
public class FCMUtil{
	
	private static final String PUSH_ID = "push_id";
	private static final String PUSH_ID_TYPE = "push_id_type";
	public static final String MAIN_CONTENT = "message";
	public static final String FCM_COMMAND = "cmd_trans";
	public static final String SOUND_MODE = "sound";
	public static final String IMAGE_URL = "image_url";
	public static final String PUSH_TITLE = "title";
	public static final String INTENT_KEY = "this_is_FCM_key";

	/**
	 * A public mutable flag shared across the app; nothing in this class sets or reads it.
	 */
	public static Boolean isBootFromPush = false;

	/**
	 * Google Play Servicesが存在するか否かチェックします。
	 * 
	 * @param pContext
	 * @return
	 */
	public static boolean isGooglePlayServicesAvailable(Context pContext) {

	     // Starts false, so any status other than SUCCESS, or any Throwable from the check,
	     // reports unavailable.
	     boolean result = false;
	    	 try {
	             GoogleApiAvailability api = GoogleApiAvailability.getInstance();
	             int ret = api.isGooglePlayServicesAvailable(pContext);
	             if (ret == ConnectionResult.SUCCESS) {
	                 // play servicesが有効
	                 result = true;
	             }
	         } catch (Throwable e) {
	             // 判定できない場合は無効として扱う
	         }

	     return result;
	}
	
	/**
	 * FCMから受け取ったメッセージの構造のBundleを展開してPushPayload形式でメッセージを保存するメソッド
	 */
	public static void initFCMMessage(Activity activity){
		// FCMのメッセージを中身を取り出す
		LogUtil.e("FCMメッセージの中身を取得する");
		Intent intent = activity.getIntent();
		Bundle bundle = intent.getBundleExtra(INTENT_KEY);
		// Without a Bundle under INTENT_KEY there is nothing to unpack, and no notification is
		// touched.
		if(bundle == null) {
			return;
		}else{
			// The calendar-alert flags pick which notification ID to cancel; when neither flag is
			// set, a default ID is cancelled.
			if(bundle.getBoolean("is_today_calendar_alert")){
				((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(22222);
			}else if(bundle.getBoolean("is_tomorrow_calendar_alert")){
				((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(33333);
			}else{
				((NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(11111);
			}

		String pushId = bundle.getString(PUSH_ID);
		String pushIdType = bundle.getString(PUSH_ID_TYPE);
		String message = bundle.getString(MAIN_CONTENT);
		String command = bundle.getString(FCM_COMMAND);

		LogUtil.d("initFCMMessage pushId: " + pushId);
		LogUtil.d("initFCMMessage pushIdType: " + pushIdType);
		LogUtil.d("initFCMMessage message: " + message);
		LogUtil.d("initFCMMessage command: " + command);

		// The ID, ID type and message must all be non-empty; the command may be missing and is
		// stored as is. The application context must be an MAApplication.
		if(!TextUtils.isEmpty(pushId) && !TextUtils.isEmpty(pushIdType) && !TextUtils.isEmpty(message)){
			PushPayload pushPayload = new PushPayload(pushId, pushIdType, message, command);
			((MAApplication)activity.getApplicationContext()).setSchemeCommand(command);
			((MAApplication)activity.getApplicationContext()).setPushPayload(pushPayload);
			}
		}
	}

}
