/*
 * Sends member identity and app events to the Salesforce Marketing Cloud SDK, and builds device
 * and OS description strings. The profile id and the API key both start from the card number read
 * from member attributes, and both use the current user's cid. Each send method returns early
 * unless the sfmc_endpoint resource is non-empty. It then adds event-specific keys to a fresh base
 * map and passes the custom event to SFMCSdk.track.
 */
package jp.co.galrezo.util

import android.os.Build
import android.text.TextUtils
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.model.actor.User
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.components.events.EventManager
import java.lang.reflect.Field
import java.security.MessageDigest
import jp.co.galrezo.tobupointapp.R

object SFMCUtil {

	private const val SFMC_SALT_VALUE: String = "SFMC_SALT_PLACEHOLDER"  // SaltValue ^-^

	// プロフィール更新
	fun updateProfile() {

		// The block receives the SDK instance from requestSdk, so the identity updates happen
		// inside that callback, not before this method returns.
		SFMCSdk.requestSdk { sdkObj ->

			sdkObj.identity.setProfileId(getCardNo())
			// A null cid is sent as an empty attribute value.
			sdkObj.identity.setProfileAttribute("cid", User.getInstance().cid ?: "")
			sdkObj.mp {
				LogUtil.d("MarketingCloudSdk complete contact key? : [isSuccess] : ${it.moduleIdentity.profileId}")
			}
		}
	}

	/**
	 * A null cid adds the text "null" to the hashed input, unlike updateProfile, which uses an
	 * empty string. The result is 64 lowercase hex characters.
	 */
	fun getSFMCApiKey(): String = (getCardNo() + User.getInstance().cid + SFMC_SALT_VALUE).sha256()

	private fun getCardNo(): String = MemberAttributeManager.getValue("attribute_manage_code") ?: ""

	fun String.sha256(): String = hashString(this, "SHA-256")

	// ダイジェストを16進文字列に変換
	private fun hashString(input: String, algorithm: String): String {
		// The formatter treats each signed byte as unsigned, so every byte becomes exactly two hex
		// digits; for example, byte -1 becomes "ff".
		return MessageDigest.getInstance(algorithm).digest(input.toByteArray())
				.fold("", { str, it -> str + "%02x".format(it) })
	}

	fun getDeviceInfo(): String {
		val manufacturer = Build.MANUFACTURER
		val model = Build.MODEL
		// The check is case-sensitive. Manufacturer "samsung" with model "SM-G991B" gives "Samsung
		// SM-G991B", while "Google" with "Google Pixel" gives "Google Pixel".
		return if (model.startsWith(manufacturer)) {
			capitalize(model)
		} else {
			capitalize(manufacturer) + " " + model
		}
	}

	/**
	 * Uppercases the first letter at the start of the text and after each whitespace. Non-letters
	 * before that letter keep the flag set, so "my 2nd phone" becomes "My 2nd Phone".
	 */
	private fun capitalize(str: String): String {
		if (TextUtils.isEmpty(str)) {
			return str
		}
		val arr = str.toCharArray()
		var capitalizeNext = true
		val phrase = StringBuilder()
		for (c in arr) {
			if (capitalizeNext && Character.isLetter(c)) {
				phrase.append(Character.toUpperCase(c))
				capitalizeNext = false
				// Skips the append below so the letter is not added twice.
				continue
			} else if (Character.isWhitespace(c)) {
				capitalizeNext = true
			}
			phrase.append(c)
		}

		return phrase.toString()
	}

	// VERSION_CODES から現在の SDK_INT に一致する名前を探す
	fun getOSInfo(): String {
		val builder = StringBuilder().append("android").append(":").append(Build.VERSION.RELEASE)

		// The constants are static, so the Any() passed to getInt is ignored. If the read fails,
		// the value stays -1 and can never match SDK_INT. If several names share the current
		// value, each one is appended, as in "android:13:TIRAMISU:sdk=33".
		val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
		for (field in fields) {
			val fieldName = field.name
			var fieldValue = -1
			try {
				fieldValue = field.getInt(Any())
			} catch (e: IllegalArgumentException) {
				e.printStackTrace()
			} catch (e: IllegalAccessException) {
				e.printStackTrace()
			} catch (e: NullPointerException) {
				e.printStackTrace()
			}

			if (fieldValue == Build.VERSION.SDK_INT) {
				builder.append(":").append(fieldName).append(":").append("sdk=").append(fieldValue)
			}
		}

		return builder.toString()
	}

	/**
	 * Returns a new map on each call, so callers can add their own keys. unix_time holds
	 * milliseconds from currentTimeMillis.
	 */
	private fun eventBaseMap(maa: MAActivity): MutableMap<String, Any?> {
		return mutableMapOf(
				"cid" to User.getInstance().cid,
				"test_flag" to false,
				"unix_time" to System.currentTimeMillis()
		)
	}

	fun sendSfmcLoginEvent(maa: MAActivity) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val event = EventManager.customEvent("login", eventBaseMap(maa))
			SFMCSdk.track(event)
		}
	}

	/**
	 * Null detail arguments are left out of the map, not stored as null values.
	 */
	fun sendSfmcViewScreenEvent(maa: MAActivity, screenName: String, detailId: Long?, detailType: Long?, detailTitle: String?) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val dataMap = eventBaseMap(maa)
			dataMap["screen_name"] = screenName

			detailId?.let {
				dataMap["detail_id"] = it
			}

			detailType?.let {
				dataMap["detail_type"] = it
			}

			detailTitle?.let {
				dataMap["detail_title"] = it
			}

			val event = EventManager.customEvent("view_screen", dataMap)
			SFMCSdk.track(event)
		}
	}

	fun sendSfmcStartAppEvent(maa: MAActivity, triger: String) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val dataMap = eventBaseMap(maa)
			dataMap["triger"] = triger

			val event = EventManager.customEvent("start_app", dataMap)
			SFMCSdk.track(event)
		}
	}

	fun sendSfmcOpenUrlEvent(maa: MAActivity, url: String, browser_type: Int) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val dataMap = eventBaseMap(maa)
			dataMap["url"] = url
			dataMap["browser_type"] = browser_type

			val event = EventManager.customEvent("open_url", dataMap)
			SFMCSdk.track(event)
		}
	}

	/**
	 * The base map is sent even when all three coupon values are null.
	 */
	fun sendSfmcUseCouponEvent(maa: MAActivity, couponId: Long?, couponType: Long?, couponTitle: String?) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val dataMap = eventBaseMap(maa)
			couponId?.let {
				dataMap["coupon_id"] = it
			}

			couponType?.let {
				dataMap["coupon_type"] = it
			}

			couponTitle?.let {
				dataMap["coupon_title"] = it
			}

			val event = EventManager.customEvent("use_coupon", dataMap)
			SFMCSdk.track(event)
		}
	}

	fun sendSfmcOpenGameEvent(maa: MAActivity) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val dataMap = eventBaseMap(maa)
			val event = EventManager.customEvent("open_game", dataMap)
			SFMCSdk.track(event)
		}
	}

	fun sendSfmcExchangePrize(maa: MAActivity, stampId: Long?, stampType: Long?, stampTitle: String?, prizeId: Long?, prizeTitle: String?, prizePoint: Long?) {
		if (maa.getString(R.string.sfmc_endpoint).isNullOrEmpty().not()) {
			val dataMap = eventBaseMap(maa)
			stampId?.let {
				dataMap["stamp_id"] = it
			}
			stampType?.let {
				dataMap["stamp_type"] = it
			}
			stampTitle?.let {
				dataMap["stamp_title"] = it
			}
			prizeId?.let {
				dataMap["prize_id"] = it
			}
			// prize_titleは無しで作る
			prizePoint?.let {
				dataMap["prize_point"] = it
			}

			val event = EventManager.customEvent("exchange_prize", dataMap)
			SFMCSdk.track(event)
		}
	}
}
