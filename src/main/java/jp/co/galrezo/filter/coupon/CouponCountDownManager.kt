/*
 * Tracks a five-minute countdown per coupon, keyed by coupon id and a type string, through one
 * shared instance. Start times live in three maps, chosen by type "1", "2" or "5". startCountDown
 * turns each start time into an Android CountDownTimer that reports ticks and finishes to a single
 * listener, and a finished timer drops its coupon from both its start map and the timer map.
 * saveCountDown writes unexpired start times to shared preferences as JSON and loadCountDown reads
 * them back, so load must run before startCountDown for saved coupons to resume.
 */
package jp.co.galrezo.filter.coupon

import android.os.CountDownTimer
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import java.lang.reflect.Type
import jp.co.galrezo.util.Util

/**
 * クーポンのカウントダウン(クーポンID:タイマー管理)用クラス.
 */
class CouponCountDownManager private constructor() {
    /** カウントダウン情報通知用リスナ */
    interface CountDownListener {

        /** 各タイマーのfinish時に呼ばれる.
         *
         * @param key 更新タイマーID {@link jp.co.galrezo.filter.coupon.CouponCountDownManager.CouponKey}
         */
        fun onFinish(key: CouponKey)

        /** 各タイマーのtick毎に呼ばれる.
         * @param key 更新タイマーID {@link jp.co.galrezo.filter.coupon.CouponCountDownManager.CouponKey}
         * @param millisInFuture 残り時間
         */
        fun onUpdate(key: CouponKey, millisInFuture: Long)
    }

    /**
     * Has no equals or hashCode, so two keys with the same fields are different map keys;
     * field-based lookups go through isNowCountDownCoupon or getStartTime instead.
     */
    class CouponKey(val couponId: String,  val couponType: String)
    /**
     * Shared by every timer's callbacks; replaced on each startCountDown and set to null by
     * stopCountDown.
     */
    var countDownListener: CountDownListener? = null
    private val gson = GsonBuilder().create()
    /**
     * Gives Gson the generic list type, so JSON arrays map to and from CouponState lists.
     */
    private val couponStateTypedArray: Type = object : TypeToken<List<CouponState>>() {}.type

    /**
     * Values are start times in Util.nowMillis milliseconds; a coupon expires at its start time
     * plus MILLIS_FOR_COUPON_EXPIRED.
     */
    var commonCouponStartTimeMap: MutableMap<String, Long> = HashMap(20) // common coupon id to start time
    var individualCouponStartTimeMap: MutableMap<String, Long> = HashMap(20) // individual coupon id to start time
    var stampPrizeCouponStartTimeMap: MutableMap<String, Long> = HashMap(20) // stamp prize coupon id to start time

    /** タイマータスク情報.
     *  @see createTimer
     */
    var countDownTimerMap: MutableMap<CouponKey, CountDownTimer> = HashMap()

    /**
     * 該当クーポンがカウントダウンしているかチェック.
     *
     */
    fun isNowCountDownCoupon(couponKey: CouponKey): Boolean {
        // Matches type and id field by field, because containsKey with a newly built CouponKey
        // would never find an existing timer.
        countDownTimerMap.keys.forEach {
            if (TextUtils.equals(it.couponType, couponKey.couponType) && TextUtils.equals(it.couponId, couponKey.couponId)) {
                LogUtil.d(TAG, "[isNowCountDownCoupon] ${couponKey.couponId} true")
                return true
            }
        }
        LogUtil.d(TAG, "[isNowCountDownCoupon] ${couponKey.couponId} false")
        return false
    }

    /**
     * カウントダウンマネージャー起動中かチェック.
     *
     * @return true:起動中 false:未起動
     */
    fun isRunningCountDown(): Boolean {
        // True while at least one timer remains in the map; each finished timer removes itself.
        return !countDownTimerMap.isEmpty()
    }

    /**
     * カウントダウン用タイマー開始.
     *
     * @param listener カウントダウン情報通知
     */
    fun startCountDown(listener: CountDownListener) {
        this.countDownListener = listener

        // タイマー終了しタイマーIDを破棄
        countDownTimerMap.values.forEach {
            it.cancel()
        }
        countDownTimerMap.clear()
        // One now is used for every coupon: a start two minutes ago gives start + 300000 - now =
        // 180000 ms, while a start seven minutes ago gives -120000.
        val now = Util.nowMillis()
        commonCouponStartTimeMap.forEach {
            val startTime = it.value
            val millis = startTime + MILLIS_FOR_COUPON_EXPIRED - now
            // The type string set here decides which start map onFinish and getStartTime use for
            // this key.
            val couponKey = CouponKey(it.key, "1")
            countDownTimerMap[couponKey] = createTimer(couponKey, millis)
        }

        individualCouponStartTimeMap.forEach {
            val startTime = it.value
            val millis = startTime + MILLIS_FOR_COUPON_EXPIRED - now
            val couponKey = CouponKey(it.key, "2")
            countDownTimerMap[couponKey] = createTimer(couponKey, millis)
        }

        stampPrizeCouponStartTimeMap.forEach {
            val startTime = it.value
            val millis = startTime + MILLIS_FOR_COUPON_EXPIRED - now
            val couponKey = CouponKey(it.key, "5")
            countDownTimerMap[couponKey] = createTimer(couponKey, millis)
        }

        // Every timer is built before any is started. A timer that finishes at once may clear the
        // others, which are then not started.
        countDownTimerMap.values.toList().forEach {
            if (countDownTimerMap.containsValue(it)) it.start()
        }
    }

    /**
     * カウントダウンマネージャー終了.
     * 管理データクリア
     */
    fun finishCountDown() {
        LogUtil.d(TAG, "[finishCountDown]")
        // Also deletes the saved start times, so a later loadCountDown finds nothing.
        clearCouponTimerInfo()
    }

    /**
     * カウントダウンマネージャー終了.
     * 管理データは保持する
     */
    fun stopCountDown() {
        LogUtil.d(TAG, "[stopCountDown]")
        // タイマー終了しタイマーIDを破棄
        countDownTimerMap.values.forEach {
            it.cancel()
        }
        countDownTimerMap.clear()
        // Start maps are kept, so a later startCountDown rebuilds the timers with whatever time is
        // left.
        countDownListener = null
    }

    fun getStartTime(couponKey: CouponKey): Long? {
        // Gives null for any type other than "1", "2" or "5", or for an id missing from the
        // matching map.
        when (couponKey.couponType)  {
            "1" -> {
                return commonCouponStartTimeMap[couponKey.couponId]
            }
            "2" -> {
                return individualCouponStartTimeMap[couponKey.couponId]
            }
            "5" -> {
                return stampPrizeCouponStartTimeMap[couponKey.couponId]
            }
        }
        return null
    }

    /**
     * カウントダウンタイマー生成.
     *
     * @param couponKey カウントダウンクーポンID
     * @param millisInFuture カウント開始時間
     * @return カウントダウンタイマー
     */
    private fun createTimer(couponKey: CouponKey, millisInFuture: Long):CountDownTimer {
        LogUtil.d(TAG,"[createTimer]")
        // Ticks every 500 ms. The timer is only built here; startCountDown starts it.
        val timer =  object : CountDownTimer(millisInFuture, 500) {
            override fun onFinish() {
                LogUtil.d(TAG, "[onFinish] " + couponKey.couponId)
                // The start time and the timer entry are removed before the listener is told, so
                // inside onFinish isNowCountDownCoupon already reports false and a save leaves the
                // coupon out.
                when (couponKey.couponType)  {
                    "1" -> {
                        commonCouponStartTimeMap.remove(couponKey.couponId)
                    }
                    "2" -> {
                        individualCouponStartTimeMap.remove(couponKey.couponId)
                    }
                    "5" -> {
                        stampPrizeCouponStartTimeMap.remove(couponKey.couponId)
                    }
                }

                // 管理用タイマーのエントリから除外
                countDownTimerMap.remove(couponKey)

                countDownListener?.onFinish(couponKey)
            }

            override fun onTick(millisUntilFinished: Long) {
                LogUtil.d(TAG, "[onTick] key = " + couponKey.couponId + " millisUntilFinished = " + millisUntilFinished)
                LogUtil.d(TAG, "[onTick] address = $this");
                countDownListener?.onUpdate(couponKey, millisUntilFinished)
            }
        }
        return timer
    }

    /**
     * Clears saved and in-memory start times and cancels all timers, but leaves the listener set.
     */
    fun clearCouponTimerInfo() {
        LogUtil.d(TAG, "[clearCouponTimerInfo]")
        SharedPreferencesUtil.remove(STATE_COUPON_START_TIME_COMMON)
        SharedPreferencesUtil.remove(STATE_COUPON_START_TIME_INDIVIDUAL)
        SharedPreferencesUtil.remove(STATE_COUPON_START_TIME_STAMP_PRIZE)

        commonCouponStartTimeMap.clear()
        individualCouponStartTimeMap.clear()
        stampPrizeCouponStartTimeMap.clear()

        countDownTimerMap.values.forEach {
            it.cancel()
        }
        countDownTimerMap.clear()
    }

    /**
     * Each type goes under its own preference key. Coupons already past five minutes are left out,
     * so loadCountDown does not bring them back.
     */
    fun saveCountDown() {
        val now = Util.nowMillis()

        var json = toJson(toNotExpiredCouponList(commonCouponStartTimeMap, now))
        LogUtil.d(TAG, "onPause common:$json")
        SharedPreferencesUtil.setString(STATE_COUPON_START_TIME_COMMON, json)
        json = toJson(toNotExpiredCouponList(individualCouponStartTimeMap, now))
        LogUtil.d(TAG, "onPause individual:$json")
        SharedPreferencesUtil.setString(STATE_COUPON_START_TIME_INDIVIDUAL, json)
        json = toJson(toNotExpiredCouponList(stampPrizeCouponStartTimeMap, now))
        LogUtil.d(TAG, "onPause stamp prize:$json")
        SharedPreferencesUtil.setString(STATE_COUPON_START_TIME_STAMP_PRIZE, json)
    }

    /**
     * The check is strict: a start exactly 300000 ms before now is dropped.
     */
    private fun toNotExpiredCouponList(srcMap: MutableMap<String, Long>, now: Long): List<CouponState> {
        // 期限が残っている(有効な)クーポンのみ抽出
        val couponMap = srcMap.filterValues { it + MILLIS_FOR_COUPON_EXPIRED > now }
        return couponMap.map { CouponState(it.key, it.value) }
    }

    private fun toJson(couponList: List<CouponState>): String? {
        return gson.toJson(couponList, couponStateTypedArray)
    }

    private fun readCouponStartTimeMap(key: String): Map<String, Long>? {
        val json = SharedPreferencesUtil.getString(key)
        // Returns null when nothing is stored or the JSON parses to null; loadCountDown then
        // leaves that map empty.
        if (json != null) {
            val list: List<CouponState>? = gson.fromJson(json, couponStateTypedArray)
            if (list != null) {
                // Entries with a null id are skipped; if an id appears twice, toMap keeps the
                // later entry.
                val savedCouponList =  list.filter { it.couponId != null }
                return savedCouponList.map { it.couponId!! to it.startTimeMillis}.toMap()
            }
        }
        return null
    }

    fun loadCountDown() {
        // Each map is cleared first, so loaded data replaces the current entries instead of
        // merging with them.
        commonCouponStartTimeMap.clear()
        var map = readCouponStartTimeMap(STATE_COUPON_START_TIME_COMMON)
        if (map != null) {
            commonCouponStartTimeMap.putAll(map)
        }
        LogUtil.d(TAG, "[loadCountDown] common:$commonCouponStartTimeMap")

        individualCouponStartTimeMap.clear()
        map = readCouponStartTimeMap(STATE_COUPON_START_TIME_INDIVIDUAL)
        if (map != null) {
            individualCouponStartTimeMap.putAll(map)
        }
        LogUtil.d(TAG, "[loadCountDown] individual:$individualCouponStartTimeMap")

        stampPrizeCouponStartTimeMap.clear()
        map = readCouponStartTimeMap(STATE_COUPON_START_TIME_STAMP_PRIZE)
        if (map != null) {
            stampPrizeCouponStartTimeMap.putAll(map)
        }
        LogUtil.d(TAG, "[loadCountDown] stampPrize:$stampPrizeCouponStartTimeMap")
    }

    companion object {
        internal const val TAG = "CouponCountDownManager"

        /** Couponの表示期限(ミリ秒) 5分(5min * 60sec * 1000millisec)  */
        const val MILLIS_FOR_COUPON_EXPIRED = 5 * 60 * 1000L
        private const val STATE_COUPON_START_TIME_COMMON = "STATE_COUPON_START_TIME_COMMON"
        private const val STATE_COUPON_START_TIME_INDIVIDUAL = "STATE_COUPON_START_TIME_INDIVIDUAL"
        private const val STATE_COUPON_START_TIME_STAMP_PRIZE = "STATE_COUPON_START_TIME_STAMP_PRIZE"
        /**
         * Created once with the class; getInstance returns this same object, so all callers share
         * its maps, timers and listener.
         */
        private val instance = CouponCountDownManager()

        @JvmStatic
        fun getInstance(): CouponCountDownManager {
            return instance
        }
    }
}
