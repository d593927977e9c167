/*
 * Acts as the single shared holder through which screens read and write the user's local state:
 * selected shops, news and benefit items as serialized files, favorite shops and downloaded
 * coupons in database tables, map and search-view settings in preferences, and the generated IDs.
 * Member attributes take a two-step path: updateLocalMemberAttribute validates and decodes a
 * key-to-value map and only then stores it, and the server calls that follow read the stored
 * values back through MemberAttributeManager. The local write must therefore succeed before
 * anything is sent. Coupon expiry is handled by checkMyCoupon, which prunes stale rows and sets
 * the flag that isDLCoupon reads.
 */
package com.lv.imanara.core.model.actor;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.lv.imanara.core.base.device.db.dao.DLCouponDao;
import com.lv.imanara.core.base.device.db.dao.FavoriteDao;
import com.lv.imanara.core.base.device.db.dao.MemberAttributeBrandMasterDao;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ApiConnectManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.base.util.SharedPreferencesUtil;
import com.lv.imanara.core.base.util.TimeUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMemberInfoResult;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.maapi.result.entity.Brand;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.InfoData;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.MemberAttributeData;
import com.lv.imanara.core.module.data.MemberAttributeToJsonData;
import com.lv.imanara.module.benefits.BenefitRepositoryImpl;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observer;

public class User {
	
	/**
	 * Names of the files that CoreUtil serializes single selected items into; each getter and
	 * setter pair below shares one name, so saving replaces the previous selection of that kind.
	 */
	private final static String BUFFER_BENEFIT_FILE_NAME = "selectBenefitData.dat";
	public final static String BUFFER_NEWS_FILE_NAME = "selectMenuData.dat";
	public final static String BUFFER_SHOP_FILE_NAME = "selectShopEntity.dat";
	public final static String BUFFER_DOWNLOADED_LIMITED_COUPON_FILE_NAME = "selectDownloadCoupon.dat";
	private final static String BUFFER_CHECK_POINT_FILE_NAME = "selectCheckPoint.dat";
	private final static String BUFFER_NEAREST_SHOP_FILE_NAME = "nearestShopEntity.dat";
	
	/**
	 * Held only in memory on the singleton, so it starts as a default LVLocation on each process
	 * start and is not written to preferences; the setter stores whatever reference it gets,
	 * including null.
	 */
	private LVLocation currentLocation = new LVLocation();
	
	/**
	 * Created eagerly when the class loads, and the private constructor keeps it the only
	 * instance.
	 */
	private final static User instance = new User();
	
	private User() {
		
	}
	
	public static User getInstance() {
		return instance;
	}
	
	// 期限から6時間以上過ぎていればtrue
	private static boolean checkLimitValueHour(String limitValue) {
		boolean isJustHour = false;
		long timeDiffProHour = 1000 * 60 * 60 * 6;
		long timeDiffmillisecond = TimeUtil.getRemainTimeMillis(limitValue);
		if (timeDiffmillisecond < -timeDiffProHour) {
			isJustHour = true;
		}
		return isJustHour;
	}

	/**
	 * Returns the last Shop saved by the setter below, cast from the deserialized object.
	 */
	public Shop getSelectedDownloadedCoupon(Context context) {
		return (Shop) CoreUtil.loadSerialData(context, BUFFER_DOWNLOADED_LIMITED_COUPON_FILE_NAME);
	}

	public void setSelectedDownloadedCoupon(Context context, Shop shopEntity) {
		CoreUtil.saveSerialData(context, shopEntity, BUFFER_DOWNLOADED_LIMITED_COUPON_FILE_NAME);
	}

	public Shop getSelectedCheckPoint(Context context) {
		return (Shop) CoreUtil.loadSerialData(context, BUFFER_CHECK_POINT_FILE_NAME);
	}
	
	public void setSelectedCheckPoint(Context context, Shop shopEntity) {
		CoreUtil.saveSerialData(context, shopEntity, BUFFER_CHECK_POINT_FILE_NAME);
	}

	public InfoData getSelectedNewsData(Context context) {
		return (InfoData) CoreUtil.loadSerialData(context, BUFFER_NEWS_FILE_NAME);
	}

	public void setSelectedNewsData(Context context, InfoData data) {
		CoreUtil.saveSerialData(context, data, BUFFER_NEWS_FILE_NAME);
	}
	
	/**
	 * Reads the flag that checkMyCoupon writes, so it reflects the last check rather than the
	 * current coupon table.
	 */
	public boolean isDLCoupon() {
		return PreferencesManager.getDLCouponFlag();
	}
	
	public LVLocation getCurrentLocation() {
		return currentLocation;
	}
	
	public void setCurrentLocation(LVLocation loc) {
		currentLocation = loc;
	}
	
	/**
	 * True when the favorites table holds at least one id; the whole list is loaded just to test
	 * its size.
	 */
	public boolean isRegisteringFavorites(Context con) {
		List<String> item = getFavoriteDao(con).selectFavoriteALL();
		return item.size() > 0;
	}
	
	public List<String> getFavoriteList(Context con) {
		return getFavoriteDao(con).selectFavoriteALL();
	}

	public void addFavorite(Context con, String id) {
		getFavoriteDao(con).insertFavorite(id);
	}
	
	public void deleteFavorite(Context con, String id) {
		getFavoriteDao(con).deleteFavorite(id);
	}

	/**
	 * Sends the full stored favorite list, not only shopId, through ApiConnectManager; the reply
	 * arrives through the given handler.
	 */
	public void sendCurrentFavoriteShops(String urlPath,Context con, Handler handler, String shopId) {
		List<String> favorite = getFavoriteList(con);
		ApiConnectManager.getInstance().sendFavoriteShops(urlPath, favorite, handler, shopId);
	}

	/**
	 * An id counts as a favorite whenever the DAO lookup returns a non-null row.
	 */
	public boolean isFavoriteIn(Context con, String id) {
		boolean ret = false;
		if (getFavoriteDao(con).selectFavorite(id) != null) {
			ret = true;
		}
		return ret;
	}

	/**
	 * Logs the coupon details and inserts the row; an IllegalStateException from the insert is
	 * rethrown unchanged to the caller.
	 */
	public void addDlCoupon(Context con, Shop shopEntity, String discount_word, String cipherCode) {
		
		try {
			LogUtil.i("クーポンを追加する");
			LogUtil.i("discount_word:" + discount_word);
			LogUtil.i("cipher_code:" + cipherCode);
			getDlCouponDao(con).insertDLCoupon(shopEntity, discount_word, cipherCode);

		} catch (IllegalStateException e) {
			throw e;
		}
	}

	public boolean isDlCoupon(Context con, String coupon_id) {
		boolean ret = false;
		if (getDlCoupon(con, coupon_id) != null) {
			ret = true;
		}
		return ret;
	}
	
	private Shop getDlCoupon(Context con, String coupon_id) {
		return getDlCouponDao(con).selectDLCoupon(coupon_id);
	}

	/**
	 * A new DAO is built on each call, so no connection or cache is held on the singleton.
	 */
	private FavoriteDao getFavoriteDao(Context con) {
		return new FavoriteDao(con);
	}
	
	public List<Shop> getDlShopList(Context con) {
		return getDlCouponDao(con).selectDLCouponAll();
	}
	
	/**
	 * Like getFavoriteDao, builds a fresh DAO on every call.
	 */
	private DLCouponDao getDlCouponDao(Context con) {
		return new DLCouponDao(con);
	}

	// DLクーポンの期限をチェックし、有効なクーポンがあればフラグをtrueにする
	public void checkMyCoupon(Context con) {
		
		// Walks the downloaded coupons in the order the DAO returns them, deleting each one more
		// than six hours past its end time, and stops at the first one still inside that window.
		DLCouponDao d_dao = new DLCouponDao(con);
		
		//ここでDLクーポンの有無を確認する
		List<Shop> dl_coupons = d_dao.selectDLCouponAll();
		
		// With no rows the flag is cleared at once and no expiry check runs.
		if (dl_coupons.size() <= 0) {
			PreferencesManager.setDLCouponFlag(false);
			return;
		}
		
		boolean result = false;
		
		for (Shop shop : dl_coupons) {
			
			boolean isOver = checkLimitValueHour(shop.getCouponTo());
			if (isOver == false) {
				// 期限切れてないなら
				result = true;
				// Coupons after the first live one are neither checked nor deleted in this pass;
				// one live coupon is enough to set the flag.
				break;
			} else {
				//期限切れならばDBから削除
				d_dao.deleteDLCoupon(shop.getCouponId());
			}
		}
		
		// 有効なクーポンが1件以上あるならばフラグをtrueにする
		PreferencesManager.setDLCouponFlag(result);
	}
	
	// 店舗検索表示における直近の着地を保存（現在のMapの中心地を保存）
	public void saveCenterPositionOfShopSearchMap(LVLocation loc) {
		// Latitude and longitude are saved as separate preference entries and recombined by the
		// loader below.
		PreferencesManager.setLat(loc.getLat());
		PreferencesManager.setLon(loc.getLon());
	}
	
	// 店舗検索表示における直近の着地を読み出す（現在のMapの中心地を読み出す）
	public LVLocation loadCenterPositionOfShopSearchMap() {
		return new LVLocation(PreferencesManager.getLat(), PreferencesManager.getLon());
	}
	
	// 店舗検索表示における範囲を保存
	public void saveRangeOfShopSearchMap(int range) {
		PreferencesManager.setRange(range);
	}
	
	// 店舗検索表示における範囲を読み込み
	public int loadRangeOfShopSearchMap() {
		return PreferencesManager.getRange();
	}
	
	// 店舗検索表示におけるZoomLevelを保存
	public void saveZoomLevelOfShopSearchMap(int zoom_level) {
		// Stored as an int but read back by loadZoomLevelOfShopSearchMap as a float.
		PreferencesManager.setZoomLevel(zoom_level);
	}
	
	// 店舗検索結果表示の状態を取得
	public boolean getSavedCurrentStateOfShopSearchResultView() {
		return PreferencesManager.getCurrentStateOfShopSearchResultView();
	}
	
	// 店舗検索結果表示の状態を保存
	public void setSavedCurrentStateOfShopSearchResultView(boolean isDisplay) {
		PreferencesManager.setCurrentStateOfShopSearchResultView(isDisplay);
	}
	
	// 店舗検索条件における表示の状態を取得
	public boolean getSavedCurrentStateOfShopSearchConditionView() {
		return PreferencesManager.getCurrentStateOfShopSearchConditionView();
	}
	
	// 店舗検索条件指定画面の表示の状態の保存
	public void setSavedCurrentStateOfShopSearchConditionView(boolean isOpen) {
		PreferencesManager.setCurrentStateOfShopSearchConditionView(isOpen);
	}
	
	// 店舗検索表示におけるZoomLevelを読み込み
	public float loadZoomLevelOfShopSearchMap() {
		return PreferencesManager.getZoomLevel();
	}
	
	public int getFavoriteShopCouponNum() {
		return PreferencesManager.getFavoriteCount();
	}

	public void setFavoriteShopCouponNum(int num) {
		PreferencesManager.setFavoriteCount(num);
	}

	public Shop getSelectedShopEntity(Context context) {
		return (Shop) CoreUtil.loadSerialData(context, BUFFER_SHOP_FILE_NAME);
	}

	public void setSelectedShopEntity(Context context, Shop shoptEntity) {
		CoreUtil.saveSerialData(context, shoptEntity, BUFFER_SHOP_FILE_NAME);
	}
	
	public Shop getNearestShopEntity(Context context) {
		return (Shop) CoreUtil.loadSerialData(context, BUFFER_NEAREST_SHOP_FILE_NAME);
	}
	
	public void setNearestShopEntity(Context context, Shop shoptEntity) {
		CoreUtil.saveSerialData(context, shoptEntity, BUFFER_NEAREST_SHOP_FILE_NAME);
	}

	/**
	 * Builds a new ID as the MD5 digest of the install id joined with the current JST time in
	 * milliseconds, so each call gives a different value; with a null or empty install id nothing
	 * is stored and the old ID stays.
	 */
	public void refreshImanaraID() {
		String installId = PreferencesManager.getInstallId();
		if (installId != null && installId.length() != 0) {
			PreferencesManager.setImanaraID(CreateMd5.createDigest(installId + MADateTimeUtil.nowJSTDateTime().getMillis()));
		}
	}

	public String getImanaraId() {
		// An empty stored ID triggers generation; if the install id is also empty the refresh
		// stores nothing and an empty string is returned.
		if (PreferencesManager.getImanaraId().length() == 0) {
			User.getInstance().refreshImanaraID();
		}
		return PreferencesManager.getImanaraId();
	}

	public String getCID() {
		// Unlike the ID above, this digest has no time part, so it stays the same as long as the
		// install id does.
		String originId = PreferencesManager.getInstallId();
		// md5にする
		return CreateMd5.createDigest(originId);
	}

	/**
	 * Stores the attributes locally first; only when that succeeds is the registered flag set and
	 * the stored values sent to the server. A null map or a failed validation shows an alert and
	 * leaves the stored values untouched.
	 */
	public void updateMemberAttribute(final MAActivity con, HashMap<String, String> attribute) {
		LogUtil.e("reg:updateMemberAttribute");
		if (attribute != null &&  updateLocalMemberAttribute(attribute)) {
			PreferencesManager.setRegisterAttribute(true);
			//上書き処理
			LogUtil.e("上書き処理");
			User.getInstance().updateServerMemberAttribute(con, new Handler(new Handler.Callback() {
				@Override
				public boolean handleMessage(Message msg) {
					// msg is not inspected, so any message posted to this handler starts the
					// benefit refetch, resets the last benefit update date and closes the
					// activity.
					BenefitRepositoryImpl.getInstance(con).fetchAll(success -> {}, con);
					PreferencesManager.setLastAppBenefitsUpdateDate(null);
					con.finish();
					return false;
				}
			}));

		} else {
			LogUtil.e("reg:updateMemberAttribute");
			DialogUtil.showAlertDialog(con, "登録に失敗しました");
		}
	}

	/**
	 * Bundles the attribute's property, stored value and master data, all read from
	 * MemberAttributeManager, into one record.
	 */
	private MemberAttributeData getMemberAttribute(Context con, String key) {
		MemberAttributeData p_data = new MemberAttributeData(
				MemberAttributeManager.getProperty(key),
				MemberAttributeManager.getValue(key),
				MemberAttributeManager.getMasterData(con, key)
			);
		return p_data;
	}

	//存在の保証がされている値だけセットされるように
	private boolean updateLocalMemberAttribute(HashMap<String, String> data) {
		LogUtil.e("reg:---------------------");

		// Validated values are collected here first and written only after every key passes, so a
		// failure leaves all stored attributes unchanged.
		HashMap<String, String> work_data = new HashMap<>();

		try {
			// The checked set is the plain keys plus the multi-select keys, and entries in data
			// under any other key are dropped. The multi-select keys are appended to the list
			// returned by getKeyList itself.
			List<String> keys = MemberAttributeManager.getKeyList();
			keys.addAll(MemberAttributeManager.getMultiSelectKeyList());
			for (String key : keys) {
				String buf_str = data.get(key);

				// A missing key is treated as an empty value, so it fails only when the attribute
				// is required.
				if (buf_str == null) {
					buf_str = "";
				}
				LogUtil.e("reg:bufferString:" + buf_str);
				if (MemberAttributeManager.isNecessaryFromAttribute(key) && TextUtils.isEmpty(buf_str)) {
					throw new Exception("必須なのに、値が無い！:" + key + ":" + buf_str);
				}

				// Incoming values are URL-encoded UTF-8 and stored decoded; for example "a%20b"
				// and "a+b" both store as "a b". A malformed escape throws and is caught below as
				// a failure.
				String store_str = URLDecoder.decode(buf_str, "UTF-8");

				// An attribute that may not be updated can still be set while its stored value is
				// empty, or resent with the same value; any different value fails the whole
				// update.
				if (MemberAttributeManager.isUpdateFromAttribute(key) == false) {
					String server_str = MemberAttributeManager.getValue(key);
					if (TextUtils.isEmpty(server_str) == false) {
						if (server_str.equals(store_str) == false) {
							throw new Exception("既存値があるのに、上書き:" + key + ":" + store_str + ":old:" + server_str);
						}
					}
				}
				work_data.put(key, store_str);
			}
		} catch (Exception e) {
			// Every validation failure, decode errors included, ends here and reports false
			// without writing anything.
			LogUtil.e("登録失敗:" + e.toString());
			e.printStackTrace();
			return false;
		}

		// Writes go through MemberAttributeManager one key at a time and run only after the whole
		// loop above has passed.
		for (String anAttribute_data_key : work_data.keySet()) {
			LogUtil.e("登録する:" + anAttribute_data_key + ":" + work_data.get(anAttribute_data_key));
			MemberAttributeManager.setValue(anAttribute_data_key, work_data.get(anAttribute_data_key));
		}
		return true;
	}

	/**
	 * Returns the stored values URL-encoded so they come back unchanged from the decode in
	 * updateLocalMemberAttribute. Keys with a null value are left out, so validation treats them
	 * as empty. The key list is copied before the multi-select keys are added, and if encoding
	 * fails the raw value is kept.
	 */
	private HashMap<String, String> currentMemberAttributeValues() {
		HashMap<String, String> values = new HashMap<>();
		List<String> keys = new ArrayList<>(MemberAttributeManager.getKeyList());
		keys.addAll(MemberAttributeManager.getMultiSelectKeyList());
		for (String key : keys) {
			String current = MemberAttributeManager.getValue(key);
			if (current != null) {
				try {
					values.put(key, URLEncoder.encode(current, "UTF-8"));
				} catch (UnsupportedEncodingException e) {
					values.put(key, current);
				}
			}
		}
		return values;
	}

	/**
	 * Sends the values already stored in MemberAttributeManager, so updateLocalMemberAttribute
	 * must run first for new input to reach the server; the two empty strings fill fixed argument
	 * positions and the multi-select values go last.
	 */
	public void updateServerMemberAttribute(MAActivity con, Handler handler) {
		ApiConnectManager.getInstance().registMemberAttribute(
				con,
				con.getWindowId(),
				handler,
				MemberAttributeManager.getValue("attribute_name"),
				MemberAttributeManager.getValue("attribute_gender"),
				MemberAttributeManager.getValue("attribute_birth_year"),
				MemberAttributeManager.getValue("attribute_birth_month"),
				MemberAttributeManager.getValue("attribute_birth_day"),
				MemberAttributeManager.getValue("attribute_blood_type"),

				MemberAttributeManager.getValue("attribute_job"),
				MemberAttributeManager.getValue("attribute_zip_code"),
				MemberAttributeManager.getValue("attribute_prefecture"),
				MemberAttributeManager.getValue("attribute_manage_code"),
				"",
				MemberAttributeManager.getValue("attribute_brand"),
				"",
				MemberAttributeManager.getValue("attribute_opt1"),
				MemberAttributeManager.getValue("attribute_opt2"),
				MemberAttributeManager.getValue("attribute_opt3"),
				MemberAttributeManager.getValue("attribute_opt4"),
				MemberAttributeManager.getValue("attribute_opt5"),
				MemberAttributeManager.getValue("attribute_opt6"),
				MemberAttributeManager.getValue("attribute_opt7"),
				MemberAttributeManager.getValue("attribute_opt8"),
				MemberAttributeManager.getValue("attribute_opt9"),
				MemberAttributeManager.getValue("attribute_opt10"),
				MemberAttributeManager.getMultiSelectValue()

		);
	}

	/**
	 * The register flag comes from preferences; each plain key gets a MemberAttributeData record,
	 * while multi-select values are copied as a whole map rather than through the key list.
	 */
	public MemberAttributeToJsonData getMemberAttributeJsonString(Context con) {
		MemberAttributeData p_data;
		MemberAttributeToJsonData p_j_data = new MemberAttributeToJsonData();
		p_j_data.register = PreferencesManager.isRegisterAttribute();

		List<String> keys = MemberAttributeManager.getKeyList();
		for (String key : keys) {
			p_data = getMemberAttribute(con, key);
			p_j_data.member_attribute_data.put(key,p_data);
		}
		p_j_data.member_attribute_multi_data.putAll(MemberAttributeManager.getMultiSelectMap());
		return p_j_data;
	}

	public boolean isMemberAttributeRegister() {
		return PreferencesManager.isRegisterAttribute();
	}

	/**
	 * A null or empty brand list returns early and leaves the stored brand master as it is.
	 */
	public void setBrandMaster(Context con, List<Brand> brands) {
		if (brands == null || brands.size() == 0) {
			return;
		}
		MemberAttributeBrandMasterDao dao = new MemberAttributeBrandMasterDao(con);
		dao.insertMemberAttributeMaster(brands);
	}

	public BenefitData getSelectedBenefitData(Context context) {
		return (BenefitData) CoreUtil.loadSerialData(context, BUFFER_BENEFIT_FILE_NAME);
	}

	public void setSelectedBenefitData(Context context, BenefitData data) {
		CoreUtil.saveSerialData(context, data, BUFFER_BENEFIT_FILE_NAME);
	}

	/**
	 * Takes every current attribute, replaces the manage code, and runs the map through
	 * updateLocalMemberAttribute; only if that passes is the full stored set sent with uuid and
	 * accessKey. The code goes through the same URL-decode as the encoded values, so a "+" in it
	 * is stored as a space.
	 */
	public void updateManageCode(final String code, String accessKey, String uuid) {

		//データーベースの値を更新する。
		HashMap<String, String> value = new HashMap<String, String>() {{
			putAll(currentMemberAttributeValues());
			put("attribute_manage_code", code);
		}};

		if (updateLocalMemberAttribute(value)) {

			//送信に成功したら"send_manage_code_flg"をtrueにする
			Observer<MaBaasApiMemberInfoResult> callback = new Observer<MaBaasApiMemberInfoResult>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(MaBaasApiMemberInfoResult result) {
					// Only an "ok" status sets send_manage_code_flg; errors and other statuses
					// leave it as it was, and the local update above is not undone.
					if (result.stat.equals("ok")) {
						SharedPreferencesUtil.setBoolean("send_manage_code_flg", true);
					}
				}
			};

			MaBaasApiUtil.execMemberInfo(
					MemberAttributeManager.getValue("attribute_name"),
					MemberAttributeManager.getValue("attribute_gender"),
					MemberAttributeManager.getValue("attribute_birth_year"),
					MemberAttributeManager.getValue("attribute_birth_month"),
					MemberAttributeManager.getValue("attribute_birth_day"),
					MemberAttributeManager.getValue("attribute_blood_type"),

					MemberAttributeManager.getValue("attribute_job"),
					MemberAttributeManager.getValue("attribute_zip_code"),
					MemberAttributeManager.getValue("attribute_prefecture"),
					MemberAttributeManager.getValue("attribute_manage_code"),
					"",
					MemberAttributeManager.getValue("attribute_brand"),
					"",
					MemberAttributeManager.getValue("attribute_opt1"),
					MemberAttributeManager.getValue("attribute_opt2"),
					MemberAttributeManager.getValue("attribute_opt3"),
					MemberAttributeManager.getValue("attribute_opt4"),
					MemberAttributeManager.getValue("attribute_opt5"),
					MemberAttributeManager.getValue("attribute_opt6"),
					MemberAttributeManager.getValue("attribute_opt7"),
					MemberAttributeManager.getValue("attribute_opt8"),
					MemberAttributeManager.getValue("attribute_opt9"),
					MemberAttributeManager.getValue("attribute_opt10"),
					uuid, accessKey, callback, throwable -> {
						// The error mapper passes the throwable on unchanged.
						return throwable;
					}
			);

		}
	}

	/**
	 * Follows the same path as updateManageCode. The line selection is added to the attribute map
	 * under tobu_route and is also passed directly to the request, so the request carries it even
	 * when validation drops tobu_route as an unmanaged key.
	 */
	public void sendTobuLinePushSettings(String lines,String accessKey,String uuid) {

		//データーベースの値を更新する。
		HashMap<String, String> value = new HashMap<String, String>() {{
			putAll(currentMemberAttributeValues());
			put("tobu_route", lines);
			// The manage code is put back as read from MemberAttributeManager, replacing the
			// encoded copy from putAll, and validation then URL-decodes it.
			put("attribute_manage_code", MemberAttributeManager.getValue("attribute_manage_code"));
		}};

		if (updateLocalMemberAttribute(value)) {
			Observer<MaBaasApiMemberInfoResult> callback = new Observer<MaBaasApiMemberInfoResult>() {
				@Override
				public void onCompleted() {

				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onNext(MaBaasApiMemberInfoResult result) {
					// The result is only logged; nothing is stored on success or on error.
					if (result.stat.equals("ok")) {
						LogUtil.i("Push通知設定送信 OK");
					}
				}
			};
			MaBaasApiUtil.execMemberInfoTobu(
					MemberAttributeManager.getValue("attribute_name"),
					MemberAttributeManager.getValue("attribute_gender"),
					MemberAttributeManager.getValue("attribute_birth_year"),
					MemberAttributeManager.getValue("attribute_birth_month"),
					MemberAttributeManager.getValue("attribute_birth_day"),
					MemberAttributeManager.getValue("attribute_blood_type"),

					MemberAttributeManager.getValue("attribute_job"),
					MemberAttributeManager.getValue("attribute_zip_code"),
					MemberAttributeManager.getValue("attribute_prefecture"),
					MemberAttributeManager.getValue("attribute_manage_code"),
					"",
					MemberAttributeManager.getValue("attribute_brand"),
					"",
					MemberAttributeManager.getValue("attribute_opt1"),
					MemberAttributeManager.getValue("attribute_opt2"),
					MemberAttributeManager.getValue("attribute_opt3"),
					MemberAttributeManager.getValue("attribute_opt4"),
					MemberAttributeManager.getValue("attribute_opt5"),
					MemberAttributeManager.getValue("attribute_opt6"),
					MemberAttributeManager.getValue("attribute_opt7"),
					MemberAttributeManager.getValue("attribute_opt8"),
					MemberAttributeManager.getValue("attribute_opt9"),
					MemberAttributeManager.getValue("attribute_opt10"),
					lines, uuid, accessKey, callback, throwable -> {
						return throwable;
					}
			);
		}
	}
}
