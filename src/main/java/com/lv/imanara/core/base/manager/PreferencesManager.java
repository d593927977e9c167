/*
 * Keeps the app's persisted settings. Each setting has a key string and a static getter and setter
 * pair that forward to SharedPreferencesUtil, and the getter chooses the default passed when
 * nothing is stored. Everything is static, so every caller reads and writes the same values. init
 * stores a Context and fills TAG from a string resource, so those two fields stay null until it
 * runs. Some getters return the negation of the stored boolean, several methods take their key
 * from the caller, and two setters write one key, so a key's name alone does not tell what its
 * value means.
 */
package com.lv.imanara.core.base.manager;

import android.content.Context;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MapUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;

import jp.co.galrezo.tobupointapp.R;

public class PreferencesManager {

	/**
	 * Set by init from the app_identify_name string resource and null before init runs.
	 */
	public static String TAG;
	/**
	 * Whatever context init receives stays reachable through this static field for as long as the
	 * class is loaded.
	 */
	public static Context context;
	
	// **** ・キー定義
	// 初期データ生成済フラグ
	private static final String CREATE_DB_FLAG 			= "CreateDbFlag";
	// ブログ画面選択情報通知
	private static final String FIRST_INFO_FLAG 		= "FIRST_INFO_FLAG";
	// 最終更新日
	private static final String LAST_UPDATE 			= "LAST_UPD";
	// DLクーポン用フラグ
	private static final String PREF_DL_COUPON_FLAG 	= "DL_COUPON_FLAG";
	// 地図の周囲
	private static final String PREF_KEY_NAME_RANGE 	= "PREF_KEY_NAME_RANGE";
	// 地図のズームレベル
	private static final String PREF_KEY_NAME_ZOOM_LEVEL = "ZOOM_LEVEL";
	// 緯度
	private static final String PREF_KEY_NAME_LAT 		= "LAT";
	// 経度
	private static final String PREF_KEY_NAME_LON		= "LON";
	// 起動時イメージ表示
	private static final String PREF_CM_LINK 			= "CM_LINK";
	/**
	 * Text, id and payload for the start-up image; getCM_TEXT and getCOMMERCIAL pass "" as the
	 * default, while getCM_ID passes none.
	 */
	private static final String PREF_CM_TEXT 			= "CM_TEXT";
	private static final String PREF_CM_ID 				= "CM_ID";
	/**
	 * Read and written only through getCOMMERCIAL and setCOMMERCIAL, both of which log the value
	 * at debug level.
	 */
	private static final String PREF_COMMERCIAL 		= "COMMERCIAL";

	
	/**
	 * Stored as a long; getCM_TIME passes 0 as the default, so 0 means nothing has been recorded
	 * yet.
	 */
	private static final String PREF_CM_TIME				= "CM_TIME";
	/**
	 * A boolean read with the one-argument getBoolean, so its default is whatever that form of
	 * SharedPreferencesUtil returns.
	 */
	private static final String PREF_CM_RESUME				= "CM_RESUME";

	// お得な情報更新日
	private static final String PREF_LAST_APP_BENEFITS_UPDATE = "LAST_APP_BENEFITS_UPDATE";
	/**
	 * The saved data lives under the string value, so changing the string would orphan values
	 * already stored; renaming only the constant is harmless.
	 */
	private static final String PREF_NEWIY_BENEFITS_FLAG = "NEWIY_BENEFITS_FLAG";
	// 起動時イメージ表示
	private static final String PREF_CM_IMAGE			= "CM_IMAGE";
	// お気に入りの数
	private static final String PREF_FAVORITE_COUNT		= "FAVORITE_COUNT";

	// ZIPファイルバージョン
	private static final String ZIP_FILE_VERSION = "ZIP_FILE_VERSION";
	
	/**
	 * Read through getBooleanNonKeyTrue, not getBoolean.
	 */
	private static final String FIRST_BOOT = "FIRST_BOOT";
	
	/**
	 * getInstallId passes null as the default, so a null result means no id has been saved.
	 */
	private static final String INSTALL_ID = "INSTALL_ID";

	/**
	 * One key read by two getters that pass opposite defaults, so they disagree only while nothing
	 * is stored.
	 */
	private static final String GCM_CHECK_KEY = "gcm_pref_enable";
	
	/**
	 * Read with no default argument and written by setSavedAppVersionName.
	 */
	private static final String SAVE_APP_VERSION = "save_app_version";
	
	/** バージョンアップの最初に設定しておくフラグ **/
	private static final String KEY_VERSION_UP_FIRST= "version_up_first";
	/** imanara ID の保存 */
	private static final String KEY_IMANARA_ID = "IMANARA_ID";
	/** アプリ紹介済みフラグ */
	private static final String KEY_INTRODUCTION_ALREADY_DISPLAYED = "isIntroductionAlreadyDisplayed";
	/** 利用規約同意済みフラグ */
	private static final String KEY_AGREE_TO_TERMS = "isAgreeToTerms";
	/** お気に入り追加促しダイアログ未表示フラグ */
	private static final String KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG = "isShowInductionAddFavoritesDialog";
	/** 会員登録促しダイアログ表示済みフラグ */
	private static final String KEY_REGISTER_MEMBER_ALREADY_DISPLAYED = "isRegisterMemberAlreadyDisplayed";
	/** お客様属性 */
	private static final String KEY_REGISTER_ATTRIBUTE = "register_attribute";
	/** InstallID 有効フラグ */
	private static final String KEY_VALID_INSTALL_ID = "valid_install_id";
	/** コモンクーポンバッチ起動日時更新済みフラグ **/
	private static final String KEY_COMMON_COUPON_BATCH = "key_common_coupon_batch";
	/** OCRチュートリアル表示済みフラグ */
	public static final String KEY_OCR_TUTORIAL_HAS_SHOWN = "key_ocr_tutorial_has_shown";
	/** PUSH利用履歴 */
	private static final String LAST_PUSH_HISTORY_UPDATE 					= "LAST_PUSH_HISTORY_UPDATE";
	/**
	 * Paired with LAST_PUSH_HISTORY_UPDATE and read with the one-argument getBoolean.
	 */
	private static final String NEWLY_PUSH_HISTORY_FLAG = "NEWLY_PUSH_HISTORY_FLAG";
	
	/**
	 * Both screen-state flags are read with an explicit false default.
	 */
	private static final String PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW = "PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW";
	private static final String PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW = "PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW";
	
	//ショップ検索設定格納用キー
	/** 地点の中心緯度 */
	public static final String PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_CENTRAL_LATITUDE_OF_PLACE";
	/** 地点の中心経度 */
	public static final String PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_CENTRAL_LONGTITUDE_OF_PLACE";
	/** 地点の名前 */
	public static final String PREF_SHOP_SEARCH_CONDITION_NAME_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_NAME_OF_PLACE";
	/** 地点の範囲 */
	public static final String PREF_SHOP_SEARCH_CONDITION_RANGE_OF_PLACE = "PREF_SHOP_SEARCH_CONDITION_RANGE_OF_PLACE";
	/** 業種カテゴリID */
	public static final String PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_ID = "PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_ID";
	/** 業種カテゴリ名 */
	public static final String PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_NAME = "PREF_SHOP_SEARCH_CONDITION_BUSINESS_CATEGORY_NAME";
	/** 検索キーワード */
	public static final String PREF_SHOP_SEARCH_CONDITION_KEYWORD = "PREF_SHOP_SEARCH_CONDITION_KEYWORD";
	/** 都道府県ID */
	public static final String PREF_SHOP_SEARCH_CONDITION_PREFECTURE_ID = "PREF_SHOP_SEARCH_CONDITION_PREFECTURE_ID";
	/** 都道府県名 */
	public static final String PREF_SHOP_SEARCH_CONDITION_PREFECTURE_NAME = "PREF_SHOP_SEARCH_CONDITION_PREFECTURE_NAME";
	/** 市区町村ID */
	public static final String PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_ID = "PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_ID";
	/** 市区町村名 */
	public static final String PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_NAME = "PREF_SHOP_SEARCH_CONDITION_MUNICIPALITY_NAME";
	/** クーポンのみの検索 */
	public static final String PREF_SHOP_SEARCH_CONDITION_COUPON_ONLY_SEARCH = "PREF_SHOP_SEARCH_CONDITION_COUPON_ONLY_SEARCH";

	/**
	 * Both badge counts are read with 0 as the default.
	 */
	private static final String PREF_NEWS_BADGE_NUM = "PREF_NEWS_BADGE_NUM";
	private static final String PREF_LASTPOS_BADGE_NUM = "PREF_LASTPOS_BADGE_NUM";
	/**
	 * The stored key string differs from the constant name, and only the string matters for
	 * finding saved values.
	 */
	private static final String PREF_SELECTED_CALENDAR_ID = "PREF_GARBAGE_CALENDAR_SELECTED_CALENDAR_ID";

	//history cmID
	private static final String PREF_LATEST_CMVIEW_SENT_ID = "PREF_LATEST_CMVIEW_SENT_ID";
	/**
	 * Pairs with PREF_LATEST_CMVIEW_SENT_ID: the id getter passes no default, while the millis
	 * getter passes 0.
	 */
	private static final String PREF_LATEST_CMVIEW_SENT_MILLIS = "PREF_LATEST_CMVIEW_SENT_MILLIS";
	//**notice
	//contents last update
	private static final String PREF_CONTENTS_LAST_UPDATE = "tobu_contents_last_update";
	// 未読有りフラグ
	private static final String PREF_UNREAD_NOTICE_FLG = "tobu_unread_notice_flag";
	// SFMC関連
	private static final String PREF_SFMC_MY_STATION_NOTICE_FLG = "sfmc_my_station_notice_flag";
	/**
	 * Both SFMC flags here, and PREF_SFMC_MY_STATION_NOTICE_FLG above, are read with an explicit
	 * false default.
	 */
	private static final String PREF_SFMC_PUSH_DELIVERY_NOTICE_FLG = "sfmc_push_delivery_notice_flag";
	private static final String PREF_SFMC_LOGIN_NOTICE_FLG = "sfmc_login_notice_flag";

	/*** 以下、ガーベジカレンダー関連 **********************************************************************************************/
	public static final String PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE = "PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_ENABLE";
	/**
	 * These keys are public and this class has no accessors for them, so any code that uses them
	 * calls SharedPreferencesUtil with them directly.
	 */
	public static final String PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME = "PREF_GARBAGE_CALENDAR_TODAY_NOTIFICATION_TIME";
	public static final String PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE = "PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_ENABLE";
	public static final String PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME = "PREF_GARBAGE_CALENDAR_TOMORROW_NOTIFICATION_TIME";
	public static final String PREF_GARBAGE_CALENDAR_EXEC_INITIAL_FETCH_FLAG = "PREF_GARBAGE_CALENDAR_EXEC_INITIAL_FETCH_FLAG";
	public static final String PREF_ALERT_ALTERNATIVE_FLAG = "PREF_ALERT_ALTERNATIVE_FLAG";
	public static final String PREF_GARBAGE_CALENDAR_SELECTED_ALERT_EVENT_IDS = "PREF_GARBAGE_CALENDAR_SELECTED_ALERT_EVENT_IDS";
	
	/**暗証キーをセットする必要があるかどうかのフラグ*/
	private static final String KEY_SHOULD_SET_MANAGE_CODE = "should_set_manage_code";

	// **** ・メソッド定義
	/**
	 * 初期化<br>
	 * @param context
	 */
	public static void init(Context context) {
		// Stored before TAG is read, so a null argument leaves context null and then throws on the
		// next line.
		PreferencesManager.context = context;
		
		// Resolves the label through the context just stored.
		TAG = context.getString(R.string.app_identify_name);
	}

	/**
	 * 初期データ生成済フラグを返す。
	 * @return 初期データ生成済フラグ
	 */
	public static boolean getCreateDbFlag() {
		// The one-argument getBoolean leaves the default to SharedPreferencesUtil, unlike
		// getFirstInfoFlag, which passes true.
		return SharedPreferencesUtil.getBoolean(CREATE_DB_FLAG);
	}
	/**
	 * 初期データ生成済フラグを保存する。
	 * @param flg 保存するフラグ情報
	 */
	public static void setCreateDbFlag(boolean flg) {
		SharedPreferencesUtil.setBoolean(CREATE_DB_FLAG, flg);
	}

	/**
	 * ブログ画面選択イベントを返す。
	 * @return ブログ画面選択イベント
	 */
	public static boolean getFirstInfoFlag() {
		// Passes true, so the flag reads true on a fresh install until setFirstInfoFlag(false) is
		// called.
		return SharedPreferencesUtil.getBoolean(FIRST_INFO_FLAG, true);
	}
	/**
	 * ブログ画面選択イベントを保存する
	 * @param flg ブログ画面選択イベント
	 */
	public static void setFirstInfoFlag(boolean flg) {
		SharedPreferencesUtil.setBoolean(FIRST_INFO_FLAG, flg);
	}

	/**
	 * 最終更新日を返す。
	 * @return 最終更新日
	 */
	public static String getLastUpdateDate(String nowDate) {

		// nowDate is only the fallback when nothing is saved and is not written back, so reading
		// never records a date; only setLastUpdateDate does.
		return SharedPreferencesUtil.getString(LAST_UPDATE, nowDate);
	}
	/**
	 * 最終更新日を保存する。
	 * @param nowDate 最終更新日
	 */
	public static void setLastUpdateDate(String nowDate) {
		SharedPreferencesUtil.setString(LAST_UPDATE, nowDate);
	}

	/**
	 * DLクーポンフラグを返す。
	 * @return フラグ boolean
	 */
	public static boolean getDLCouponFlag() {
		return SharedPreferencesUtil.getBoolean(PREF_DL_COUPON_FLAG);
	}
	/**
	 * DLクーポンフラグを保存する
	 * @param flg true:DLクーポン表示状態false:非表示状態
	 */
	public static void setDLCouponFlag(boolean flg) {
		SharedPreferencesUtil.setBoolean(PREF_DL_COUPON_FLAG, flg);
	}

	/**
	 * お得な情報更新フラグを返す。
	 * @return フラグ boolean
	 */
	public static boolean getNewlyBenefitsFlag() {
		// The key constant is spelled NEWIY while the method says Newly; both refer to the same
		// stored value.
		return SharedPreferencesUtil.getBoolean(PREF_NEWIY_BENEFITS_FLAG);
	}
	/**
	 * お得な情報更新フラグを保存する
	 * @param flg true:未読有り false:未読なし
	 */
	public static void setNewlyBenefitsFlag(boolean flg) {
		SharedPreferencesUtil.setBoolean(PREF_NEWIY_BENEFITS_FLAG, flg);
	}

	/**
	 * お得な情報最終更新日を返す。
	 * @return お得な情報最終更新日
	 */
	public static String getLastAppBenefitsUpdateDate(String nowDate) {

		// Same pattern as getLastUpdateDate: the caller's date is returned only when no benefits
		// date has been saved, and nothing is stored.
		return SharedPreferencesUtil.getString(PREF_LAST_APP_BENEFITS_UPDATE, nowDate);
	}
	/**
	 * お得な情報最終更新日を保存する。
	 * @param nowDate お得な情報最終更新日
	 */
	public static void setLastAppBenefitsUpdateDate(String nowDate) {
		SharedPreferencesUtil.setString(PREF_LAST_APP_BENEFITS_UPDATE, nowDate);
	}

	/**
	 * お気に入りの数を返す。
	 * @return お気に入りの数 int
	 */
	public static int getFavoriteCount() {
		// Uses the one-argument getInt, so an unset count is whatever SharedPreferencesUtil
		// returns by default.
		return SharedPreferencesUtil.getInt(PREF_FAVORITE_COUNT);
	}
	/**
	 * お気に入りの数を保存する
	 * @param count お気に入りの数
	 */
	public static void setFavoriteCount(int count) {
		SharedPreferencesUtil.setInt(PREF_FAVORITE_COUNT, count);
	}

	/**
	 * リンク先を返す
	 * @return リンク先
	 */
	public static String getCM_LINK() {
		// Returns "" rather than null when no link is saved.
		return SharedPreferencesUtil.getString(PREF_CM_LINK, "");
	}
	/**
	 * リンク先を保存する
	 * @param link リンク先
	 */
	public static void setCM_LINK(String link) {
		SharedPreferencesUtil.setString(PREF_CM_LINK, link);
	}
	
	/**
	 * CM情報を返す
	 * @return CM情報
	 */
	public static String getCOMMERCIAL(){
		String commercial = SharedPreferencesUtil.getString(PREF_COMMERCIAL, "");
		// Every read is logged at debug level together with the value.
		LogUtil.d("CM getCOMMERCIAL: "+commercial);
		return commercial;
		
	}
	/**
	 * Setter of CommersialPrerence
	 * @param commercial CM情報
	 */
	public static void setCOMMERCIAL(String commercial ){
		LogUtil.d("CM setCOMMERCIAL: "+commercial);
		SharedPreferencesUtil.setString(PREF_COMMERCIAL, commercial);
		return;
	}
	/**
	 * start-up image: CM_id
	 * @return 識別id
	 */
	  public static String getCM_ID(){
		  // No default argument here, unlike getCM_TEXT and getCM_LINK, which pass "".
		  return SharedPreferencesUtil.getString(PREF_CM_ID);
		  
	  }
	/**
	 * 識別idを保存
	 * @param CM_id
	 */
	  public static void setCM_ID(String CM_id){  
		  SharedPreferencesUtil.setString(PREF_CM_ID, CM_id); 
	  }	  

	/*
	 * CM表示のためのtext,　定義
	 */
	  public static String getCM_TEXT() {
		// Returns "" when no text has been saved.
		return SharedPreferencesUtil.getString(PREF_CM_TEXT, "");
	}
	public static void setCM_TEXT(String text) {
		SharedPreferencesUtil.setString(PREF_CM_TEXT, text);
	}  
	
	/**
	 * マップのズームレベルを返す
	 * @return ズームレベル
	 */
	public static float getZoomLevel() {

		// The ternary is evaluated on every call, even when a zoom level is stored:
		// MapUtil.getDefaultZoomLevel() is used when ModuleSettingManager has a shop coupon search
		// setting, and 14 is used otherwise.
		return SharedPreferencesUtil.getFloat(PREF_KEY_NAME_ZOOM_LEVEL, 
				(float) (
						ModuleSettingManager.getInstance().getShopCouponSearchSetting() != null ? MapUtil.getDefaultZoomLevel() : 14));
	}
	/**
	 * マップのズームレベルを保存する
	 * @param zoomLevel ズームレベル
	 */
	public static void setZoomLevel(float zoomLevel) {
		SharedPreferencesUtil.setFloat(PREF_KEY_NAME_ZOOM_LEVEL, zoomLevel);
	}

	/**
	 * マップの距離を返す
	 * @return 距離
	 */
	public static int getRange() {

		// Returns 0 when no range has been saved.
		return SharedPreferencesUtil.getInt(PREF_KEY_NAME_RANGE, 0);
	}
	/**
	 * マップの距離を保存する
	 * @param range 距離
	 */
	public static void setRange(final int range) {
		SharedPreferencesUtil.setInt(PREF_KEY_NAME_RANGE, range);
	}

	/**
	 * start-up imageタイマー
	 * @return 時刻
	 */
	public static long getCM_TIME() {
		long time = SharedPreferencesUtil.getLong(PREF_CM_TIME, 0);
		// Each read is logged at debug level, as each write is in setCM_TIME.
		LogUtil.d("PreferencesManager getCM_TIME: "+time);
		
		return time;
	}
	public static void setCM_TIME(long time) {
		LogUtil.d("PreferencesManager setCM_TIME: "+time);
		SharedPreferencesUtil.setLong(PREF_CM_TIME, time);
	}
	
	public static boolean getCM_RESUME() {
		// One-argument getBoolean, so an unset resume flag takes SharedPreferencesUtil's default.
		return SharedPreferencesUtil.getBoolean(PREF_CM_RESUME);
	}
	public static void setCM_RESUME(boolean resume) {
		SharedPreferencesUtil.setBoolean(PREF_CM_RESUME, resume);
	}
	
	/**
	 * start-up  imageURL
	 * @return 画像URL
	 */  
	public static String getCM_IMAGE() {
		// No default argument, as with getCM_ID.
		return SharedPreferencesUtil.getString(PREF_CM_IMAGE);
	}
	public static void setCM_IMAGE(String imageUrl) {
		SharedPreferencesUtil.setString(PREF_CM_IMAGE, imageUrl);
	}	




	/**
	 * 緯度を返す
	 * @return 緯度
	 */
	public static String getLat() {
		// Latitude is kept as a string, and "0" is returned when none is saved, so a caller that
		// parses it gets 0.
		return SharedPreferencesUtil.getString(PREF_KEY_NAME_LAT, "0");
	}
	/**
	 * 緯度を保存する
	 * @param lat 緯度
	 */
	public static void setLat(String lat) {
		SharedPreferencesUtil.setString(PREF_KEY_NAME_LAT, lat);
	}

	/**
	 * 経度を返す
	 * @return 経度
	 */
	public static String getLon() {
		// Same as getLat: a string value with "0" as the default.
		return SharedPreferencesUtil.getString(PREF_KEY_NAME_LON, "0");
	}
	/**
	 * 経度を保存する
	 * @param lon 経度
	 */
	public static void setLon(String lon) {
		SharedPreferencesUtil.setString(PREF_KEY_NAME_LON, lon);
	}

	/**
	 * ZIPファイルバージョン<br>
	 */
	public static String getZipFileVersion() {
		// No default argument, so the unset value comes from SharedPreferencesUtil.
		return SharedPreferencesUtil.getString(ZIP_FILE_VERSION);
	}
	public static void setZipFileVersion(String version) {
		SharedPreferencesUtil.setString(ZIP_FILE_VERSION, version);
	}

	/**
	 * 対象端末での初回ブートかどうか<br>
	 */
	public static boolean isFirstBoot() {
		// Uses getBooleanNonKeyTrue, while setFirstBoot writes with the ordinary setBoolean.
		return SharedPreferencesUtil.getBooleanNonKeyTrue(FIRST_BOOT);
	}
	public static void setFirstBoot(boolean val) {
		SharedPreferencesUtil.setBoolean(FIRST_BOOT, val);
	}

	/**
	 * 独自ユーザIDを取得<br>
	 * @return
	 */
	public static String getInstallId() {
		// A null result means no install id has been stored yet.
		return SharedPreferencesUtil.getString(INSTALL_ID, null);
	}

	/**
	 * 独自ユーザIDを設定<br>
	 * @param id
	 */
	public static void setInstallId(String id) {
		SharedPreferencesUtil.setString(INSTALL_ID, id);
	}


	/**
	 * 独自ユーザIDをGCMクラウドサーバに登録するかどうかを取得<br>
	 * @return
	 */
	public static boolean getGCMCheckKey() {
		// Passes true, so this getter reports true on a fresh install.
		return SharedPreferencesUtil.getBoolean(GCM_CHECK_KEY, true);
	}

	/**
	 * 独自ユーザIDをGCMクラウドサーバに登録するかどうかを設定<br>
	 * @param b
	 */
	public static void setGCMCheckKey(boolean b) {
		// Every write is logged at error level, whatever the value.
		LogUtil.e("GCMを登録する:" + b );
		SharedPreferencesUtil.setBoolean(GCM_CHECK_KEY, b);
	}
	/**
	 * 独自ユーザIDをGCMクラウドサーバに登録するかどうかを取得<br>
	 * @return
	 */
	public static boolean getGCMCheckKeyDefaultFalse() {
		// Same key as getGCMCheckKey. On a fresh install that getter returns true and this one
		// returns false. After setGCMCheckKey(false) both return false.
		return SharedPreferencesUtil.getBoolean(GCM_CHECK_KEY, false);
	}

	/**
	 * 保存しているアプリのバージョンを獲得<br>
	 * @return
	 */
	public static String getSavedAppVersionName(){
		// Holds whatever version name the caller last saved, with no default passed.
		return SharedPreferencesUtil.getString(SAVE_APP_VERSION);
	}

	/**
	 * アプリのバージョンを保存<br>
	 * @param versionName
	 */
	public static void setSavedAppVersionName(String versionName){
		SharedPreferencesUtil.setString(SAVE_APP_VERSION, versionName);
	}

	/**
	 * バージョンアップ時の初期化フラグを立てる
	 * @param flgName
	 */
	public static void setVersionUpInitFlag(String flgName){
		// The key comes from the caller, and this method can only write true.
		SharedPreferencesUtil.setBoolean(flgName, true);
	}
	/**
	 * バージョンアップ時の初期化フラグを返す
	 * @param flgName
	 */
	public static Boolean getVersionUpInitFlag(String flgName){
		// Reads the caller-supplied key with the one-argument getBoolean, so a flag never set
		// returns SharedPreferencesUtil's default.
		return SharedPreferencesUtil.getBoolean(flgName);
	}	

	/** 
	 * ImanaraIDを保存する
	 * @param imanaraId
	 */
	public static void setImanaraID(String imanaraId) {
		SharedPreferencesUtil.setString(KEY_IMANARA_ID, imanaraId);
	}

	/**
	 * ImanaraIDを取得する
	 * @return
	 */
	public static String getImanaraId() {
		return SharedPreferencesUtil.getString(KEY_IMANARA_ID);
	}
	/**
	 * IntroductionAlreadyDisplayedを取得する
	 * @return
	 */

	public static boolean getIsIntroductionAlreadyDisplayed() {
		// One-argument getBoolean, so the value before the first set comes from
		// SharedPreferencesUtil.
		return SharedPreferencesUtil.getBoolean(KEY_INTRODUCTION_ALREADY_DISPLAYED);
	}
	/**
	 * IntroductionAlreadyDisplayedを保存する
	 * @param isIntroductionAlreadyDisplayed
	 */
	public static void setIsIntroductionAlreadyDisplayed(boolean isIntroductionAlreadyDisplayed) {
		SharedPreferencesUtil.setBoolean(KEY_INTRODUCTION_ALREADY_DISPLAYED, isIntroductionAlreadyDisplayed);
	}

	/**
	 * 利用規約同意済フラグを保存する
	 * @param isAgree
	 */
	public static void setAgreeToTerms(boolean isAgree) {
		// Stored as given, but isAgreedToTerms returns the negation: setAgreeToTerms(false) makes
		// isAgreedToTerms() return true, and setAgreeToTerms(true) makes it return false.
		SharedPreferencesUtil.setBoolean(KEY_AGREE_TO_TERMS, isAgree);
	}

	/**
	 * 利用規約同意済フラグを返す
	 * @return boolean 利用規約同意済フラグ
	 */
	public static boolean isAgreedToTerms() {
		// 互換性のため、フラグを逆転させる
		return !SharedPreferencesUtil.getBoolean(KEY_AGREE_TO_TERMS);
	}
	/**
	 * お気に入り追加促しダイアログ未表示フラグを返す
	 * @return
	 */
	public static boolean isShowInductionAddFavoritesDialog() {
		// Read with getBooleanNonKeyTrue, while setShowFavoriteDialog writes the same key with
		// setBoolean.
		return SharedPreferencesUtil.getBooleanNonKeyTrue(KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG);

	}
	/***
	 * お気に入り追加促しダイアログ未表示フラグを保存する
	 * @param isShowInductionAddFavoritesDialog
	 */
	public static void setShowFavoriteDialog(boolean isShowInductionAddFavoritesDialog) {
		// The setter name differs from the getter name, but both use
		// KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG.
		SharedPreferencesUtil.setBoolean(KEY_SHOW_INDUCTION_ADD_FAVORITES_DIALOG, isShowInductionAddFavoritesDialog);

	}

	/**
	 * 会員登録促しダイアログ表示済みフラグを取得<br>
	 * @return
	 */
	public static boolean getIsRegisterMemberAlreadyDisplayed() {
		// 互換性のため、フラグを逆転させる
		return !SharedPreferencesUtil.getBoolean(KEY_REGISTER_MEMBER_ALREADY_DISPLAYED);
	}

	/**
	 * 会員登録を促すダイアログ表示済みのフラグを設定
	 * @param isRegisterMemberAlreadyDisplayed
	 */
	public static void setIsRegisterMemberAlreadyDisplayed(boolean isRegisterMemberAlreadyDisplayed) {
		// Stored as given, while getIsRegisterMemberAlreadyDisplayed returns its negation, so
		// passing false makes the getter report true.
		SharedPreferencesUtil.setBoolean(KEY_REGISTER_MEMBER_ALREADY_DISPLAYED, isRegisterMemberAlreadyDisplayed);
	}

	/**
	 * メンバー属性項目の値を保存する<br>
	 * @param key
	 * @param val
	 */
	public static void setMemberAttributeValue(String key, String val){
		// The caller's key is used with no prefix, so it sits beside the fixed keys, and a key
		// equal to one of the constants would overwrite that setting.
		SharedPreferencesUtil.setString(key, val);
	}
	/**
	 * 保存されたメンバー属性を取得
	 * @param key
	 * @return
	 */
	public static String getMemberAttributeValue(String key){
		// Returns "" for an attribute never saved.
		return SharedPreferencesUtil.getString(key, "") ;
	}

	/**
	 * 会員登録向け属性値を送信したかどうか
	 * @return
	 */
	public static boolean isRegisterAttribute(){
		// One-argument getBoolean on KEY_REGISTER_ATTRIBUTE.
		return SharedPreferencesUtil.getBoolean(KEY_REGISTER_ATTRIBUTE);
	}

	/**
	 * 属性値を送信したかどうかを保存する
	 * @param was_registed
	 */
	public static void setRegisterAttribute(boolean was_registed){
		SharedPreferencesUtil.setBoolean(KEY_REGISTER_ATTRIBUTE, was_registed);
	}

	/**
	 * 有効Install IDかどうかのフラグを返す
	 * @return boolean 有効Install IDかどうかのフラグ
	 */
	public  static boolean isValidInstallId() {
		// 互換性のため、フラグを逆転させる
		return !SharedPreferencesUtil.getBoolean(KEY_VALID_INSTALL_ID);
	}
	/**
	 * Install IDの状態を保存する
	 * @param isValidInstallId
	 */
	public  static void setValidInstallId(boolean isValidInstallId) {
		// isValidInstallId returns the negation of this value, so storing false makes it report a
		// valid install id.
		SharedPreferencesUtil.setBoolean(KEY_VALID_INSTALL_ID, isValidInstallId);
	}

	/**
	 * バージョンアップ後初回起動フラグを返す
	 * @return
	 */
	public static boolean isVersionUpFirst() {
		// One-argument getBoolean on KEY_VERSION_UP_FIRST.
		return SharedPreferencesUtil.getBoolean(KEY_VERSION_UP_FIRST);
	}

	/**
	 * バージョンアップ後初回起動フラグを保存する
	 * @param val
	 */
	public static void setVersionUpFirst(boolean val) {
		SharedPreferencesUtil.setBoolean(KEY_VERSION_UP_FIRST, val);
	}

	/**
	 * コモンクーポンバッチ起動日時が更新済みのフラグを返す
	 * @return
	 */
	public static boolean isCommonCouponBach() {
		// One-argument getBoolean on KEY_COMMON_COUPON_BATCH; the method name says Bach.
		return SharedPreferencesUtil.getBoolean(KEY_COMMON_COUPON_BATCH);
	}

	/**
	 * コモンクーポンバッチ起動日時更新済みフラグを保存する
	 * @param val
	 */
	public static void setCommonCouponBach(boolean val) {
		SharedPreferencesUtil.setBoolean(KEY_COMMON_COUPON_BATCH, val);
	}	
	

	/**
	 * PUSH利用履歴を返す
	 */
	public static String getLastPushHistoryUpdateDate(String nowDate) {

		// Returns the caller's nowDate only when nothing is saved, and never stores it.
		return SharedPreferencesUtil.getString(LAST_PUSH_HISTORY_UPDATE, nowDate);
	}
	/**
	 * PUSH利用履歴を保存する。
	 * @param nowDate PUSH利用履歴
	 */
	public static void setLastPushHistoryUpdateDate(String nowDate) {
		SharedPreferencesUtil.setString(LAST_PUSH_HISTORY_UPDATE, nowDate);
	}
	
	/**
	 * お知らせ更新フラグを返す。
	 * @return フラグ boolean
	 */
	public static boolean getNewlyPushHistoryFlag() {
		// One-argument getBoolean, as with getNewlyBenefitsFlag.
		return SharedPreferencesUtil.getBoolean(NEWLY_PUSH_HISTORY_FLAG);
	}
	/**
	 * お知らせ更新フラグを保存する
	 * @param flg true:未読有り false:未読なし
	 */
	public static void setNewlyPushHistoryFlag(boolean flg) {
		SharedPreferencesUtil.setBoolean(NEWLY_PUSH_HISTORY_FLAG, flg);
	}	

	/**
	 * ショップ検索結果画面の表示状態を返す<br>
	 * @return 結果画面表示中かどうか
	 */
	public static boolean getCurrentStateOfShopSearchResultView() {
		// Defaults to false, so the result screen counts as not showing until a true is saved.
		return SharedPreferencesUtil.getBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW, false);
	}
	/**
	 * ショップ検索結果画面の表示状態を保存する<br>
	 * @param flg
	 */
	public static void setCurrentStateOfShopSearchResultView(boolean flg){
		SharedPreferencesUtil.setBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_RESULT_VIEW, flg);
	}

	/**
	 * ショップ検索条件画面の表示状態を返す<br>
	 * @return 条件画面表示中かどうか
	 */
	public static boolean getCurrentStateOfShopSearchConditionView() {
		// Defaults to false, like the result-view flag.
		return SharedPreferencesUtil.getBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW, false);
	}
	/**
	 * ショップ検索条件画面の表示状態を保存する<br>
	 * @param flg
	 */
	public static void setCurrentStateOfShopSearchConditionView(boolean flg){
		SharedPreferencesUtil.setBoolean(PREF_CURRENT_STATE_OF_SHOP_SEARCH_CONDITION_VIEW, flg);
	}
	
	/**
	 * 選択されているカレンダーIDを取得する<br>
	 * 
	 * @return calendor id select or null
	 */
	public static String getSelectedCalendarId(){
		// Returns null when no calendar has been selected.
		return SharedPreferencesUtil.getString(PREF_SELECTED_CALENDAR_ID, null);
	}

	/**
	 * 選択されているカレンダーIDを保存<br>
	 * 
	 * @param calendarId
	 */
	public static void setSelectedCalendarId(String calendarId){
		SharedPreferencesUtil.setString(PREF_SELECTED_CALENDAR_ID, calendarId);
	}
	
	public static int getLastPosBadgeNum() {
		// Returns 0 when no count is stored.
		return SharedPreferencesUtil.getInt(PREF_LASTPOS_BADGE_NUM, 0);
	}

	public static void setLastPosBadgeNum(int num) {
		SharedPreferencesUtil.setInt(PREF_LASTPOS_BADGE_NUM, num);
	}

	public static int getNewsBadgeNum() {
		// Returns 0 when no count is stored.
		return SharedPreferencesUtil.getInt(PREF_NEWS_BADGE_NUM, 0);
	}

	public static void setNewsBadgeNum(int num) {
		SharedPreferencesUtil.setInt(PREF_NEWS_BADGE_NUM, num);
	}

	public static String getLatestCMViewSentCmid() {
		// No default argument, while the paired millis getter passes 0.
		return SharedPreferencesUtil.getString(PREF_LATEST_CMVIEW_SENT_ID);
	}

	public static long getLatestCMViewSentMillis() {
		// Returns 0 when no send time is recorded.
		return SharedPreferencesUtil.getLong(PREF_LATEST_CMVIEW_SENT_MILLIS, 0);
	}

	public static void setLatestCMViewSentCmid(String cmid) {
		SharedPreferencesUtil.setString(PREF_LATEST_CMVIEW_SENT_ID, cmid);
	}

	public static void setLatestCMViewSentMillis(long millis) {
		SharedPreferencesUtil.setLong(PREF_LATEST_CMVIEW_SENT_MILLIS, millis);
	}
	
	/**
	 * ib oshirase: history notice
	 * @param key, noticeId
	 * @return 既読かどうか												
	 */
	public static boolean isAlreadyReadNotice(String key) {
		// The key is a notice id from the caller, read with the one-argument getBoolean.
		return SharedPreferencesUtil.getBoolean(key);
		
	}
	/**
	 * ib oshirase: Already read
	 * @param key, noticeId
	 */
	public static void setAlreadyReadNotice(String key) {  
		// Always writes true, so this method cannot mark a notice unread; removedNoticeHistory
		// deletes the entry instead.
		SharedPreferencesUtil.setBoolean(key, true); 
	}
	
	/**
	 * remove notice read history, if notice removed
	 * @param key, noticeId
	 */
	public static void removedNoticeHistory(String key) {  
		// Deletes the caller's key, after which isAlreadyReadNotice falls back to
		// SharedPreferencesUtil's default for that key.
		SharedPreferencesUtil.remove(key); 
	}	
	
	/**
	 * ib: contents last update
	 * defaultValue can be null
	 * @return
	 */
	public static String getContentsLastUpdateDate(String defaultValue) {
		// The caller's defaultValue, which may be null, is returned only when nothing has been
		// saved.
		return SharedPreferencesUtil.getString(PREF_CONTENTS_LAST_UPDATE, defaultValue);
	}
	public static void setContentsLastUpdateDate(String lastUpdateDate) {
		SharedPreferencesUtil.setString(PREF_CONTENTS_LAST_UPDATE, lastUpdateDate);
	}	
	
	public static void setSFMCInboxUpdateDate(String lastUpdateDate) {
		// Writes the same key as setContentsLastUpdateDate, so whichever setter runs last decides
		// what getContentsLastUpdateDate returns.
		SharedPreferencesUtil.setString(PREF_CONTENTS_LAST_UPDATE, lastUpdateDate);
	}	
	
	/**
	 * 未読ありフラグを返す
	 * @return 未読ありかどうか
	 */
	public static boolean hasUnreadNotice() {
		// Explicit false default, so no unread notices are reported until setUnreadNotice(true).
		return SharedPreferencesUtil.getBoolean(PREF_UNREAD_NOTICE_FLG, false);
	}
	
	public static void setUnreadNotice(boolean unread) {
		SharedPreferencesUtil.setBoolean(PREF_UNREAD_NOTICE_FLG, unread);
	}	
	
	public static boolean hasSFMCMyStationAPIFailedNotice() {
		// Explicit false default, so no failure is reported until it has been set.
		return SharedPreferencesUtil.getBoolean(PREF_SFMC_MY_STATION_NOTICE_FLG, false);
	}
	
	public static void setSFMCMyStationAPIFailedNotice(boolean failedOrNot) {
		SharedPreferencesUtil.setBoolean(PREF_SFMC_MY_STATION_NOTICE_FLG, failedOrNot);
	}	
	
	public static boolean hasSFMCPushSettingAPIFailedNotice() {
		// Explicit false default, so no failure is reported until it has been set.
		return SharedPreferencesUtil.getBoolean(PREF_SFMC_PUSH_DELIVERY_NOTICE_FLG, false);
	}
	
	public static void setSFMCPushSettingAPIFailedNotice(boolean failedOrNot) {
		SharedPreferencesUtil.setBoolean(PREF_SFMC_PUSH_DELIVERY_NOTICE_FLG, failedOrNot);
	}
	
	public static boolean hasSFMCLoginAPIFailedNotice() {
		// Explicit false default, so no failure is reported until it has been set.
		return SharedPreferencesUtil.getBoolean(PREF_SFMC_LOGIN_NOTICE_FLG, false);
	}
	
	public static void setSFMCLoginAPIFailedNotice(boolean failedOrNot) {
		SharedPreferencesUtil.setBoolean(PREF_SFMC_LOGIN_NOTICE_FLG, failedOrNot);
	}
	
	public static boolean shouldSetManageCode(){
		// Passes true, so shouldSetManageCode() returns true until setShouldSetManageCode(false)
		// has been called.
		return SharedPreferencesUtil.getBoolean(KEY_SHOULD_SET_MANAGE_CODE,true);
	}
	public static void setShouldSetManageCode(boolean shouldSet){
		SharedPreferencesUtil.setBoolean(KEY_SHOULD_SET_MANAGE_CODE, shouldSet);
	}
	
}
