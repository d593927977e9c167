/*
 * Shows a coupon detail dialog and ties it to a five-minute countdown whose start times live in
 * CouponCountDownManager. showCouponDetailDialog closes any earlier dialog, records a view count
 * and a screen event, then builds the dialog with a listener that routes its calls back into the
 * private startCountDown, onCommonCouponExchanged and the host callbacks. The private
 * startCountDown reads or records a start timestamp in one of three per-type maps and decides
 * whether the coupon is still live or has expired. If time remains, it calls the public
 * startCountDown, which pushes ticks to the dialog and, on finish, refetches the coupon to mark it
 * ended. Tick and expiry updates only reach the dialog held in couponDetailDialog, which is the
 * one most recently shown.
 */
package jp.co.galrezo.filter.coupon

import com.lv.imanara.core.base.logic.CommonCouponViewIncSender
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.result.entity.CommonCoupon

import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util

class CouponCountDownDetailHelper(private val activity: MAActivity) {

    companion object {
        private const val TAG = "CouponCountDownDetailHelper"
        /**
         * Remaining time is COUPON_ALIVE_MILLS + startTime - now. For a start at t and now at
         * t+120000, that gives 300000 - 120000 = 180000 ms left.
         */
        private const val COUPON_ALIVE_MILLS = 300_000L // クーポンの有効時間（5分）
    }

    /**
     * Set after each show and replaced by the next one. The dismiss listener does not null it, so
     * it keeps pointing at the last dialog even after that dialog is closed.
     */
    private var couponDetailDialog: CommonCouponDetailDialog? = null

    /**
     * Created on the first view count and reused for every later coupon shown by this helper.
     */
    private var commonCouponViewIncSender: CommonCouponViewIncSender? = null

    /**
     * Taken from getInstance. This helper reads and writes the manager's start-time maps directly,
     * keyed by coupon id or by the type-5 exchange key.
     */
    private val couponCountDownManager = CouponCountDownManager.getInstance()

    private var couponStateCallback: CouponStateCallback? = null

    /**
     * The callback is set only when the host activity implements CouponStateCallback; otherwise
     * every onChanged and onDismiss notification is skipped.
     */
    init {
        if (activity is CouponStateCallback) {
            this.couponStateCallback = activity
        }
    }

    /**
     * onChanged fires when the dialog reports an update and after a countdown finishes; onDismiss
     * fires whenever the dialog closes.
     */
    interface CouponStateCallback {
        fun onChanged()
        fun onDismiss()
    }

    /**
     * Dismissing first keeps only one detail dialog open, so countdown updates never target a
     * dialog hidden behind another.
     */
    fun showCouponDetailDialog(commonCoupon: CommonCoupon) {
        couponDetailDialog?.let {
            it.dismiss()
        }
        // Counted on every show, including a repeated show of the same coupon.
        sendCouponViewCount(commonCoupon)

        // toLongOrNull sends null instead of throwing when the id or type is not numeric.
        SFMCUtil.sendSfmcViewScreenEvent(
            activity,
            "coupon_detail",
            commonCoupon.commonCouponId.toLongOrNull(),
            commonCoupon.couponType.toLongOrNull(),
            commonCoupon.commonCouponTitle
        )

        //DetailDialog calllback
        val couponDetailDialog = CommonCouponDetailDialog(activity, commonCoupon, object: CommonCouponDetailDialog.OnCouponConditionUpdateListener{
            override fun onUpdated() {
                couponStateCallback?.onChanged()
            }
            // Both listener paths share the private startCountDown. The isDownload flag decides
            // whether a missing start time may be created (false here) or means nothing should
            // start (true, in onDownloaded).
            override fun startCountDown(callbackOnStart: (CommonCoupon) -> Unit, callbackOnExpired: (CommonCoupon) -> Unit) {
                this@CouponCountDownDetailHelper.startCountDown(commonCoupon, callbackOnStart, callbackOnExpired, false)
            }
            override fun onDownloaded(callbackOnStart: (CommonCoupon) -> Unit, callbackOnExpired: (CommonCoupon) -> Unit) {
                this@CouponCountDownDetailHelper.startCountDown(commonCoupon, callbackOnStart, callbackOnExpired, true)
            }
            override fun onExchanged() {
                this@CouponCountDownDetailHelper.onCommonCouponExchanged(commonCoupon)
            }
            // Returns null for exchanged coupons and unknown types, true when a start time is
            // recorded, and false otherwise. Type 5 is looked up under "5_" plus exchangeId, for
            // example "5_42" for exchangeId 42.
            override fun isCountDownStarted(): Boolean? {
                return when (commonCoupon.couponType) {
                    "1" -> {
                        val commonCouponId = commonCoupon.commonCouponId
                        if (commonCoupon.isExchanged) null else {
                            this@CouponCountDownDetailHelper.couponCountDownManager.commonCouponStartTimeMap[commonCouponId] != null
                        }
                    }
                    "2" -> {
                        val commonCouponId = commonCoupon.commonCouponId
                        if (commonCoupon.isExchanged) null else {
                            this@CouponCountDownDetailHelper.couponCountDownManager.individualCouponStartTimeMap[commonCouponId] != null
                        }
                    }
                    "5" -> {
                        val exchangeId: String = "${commonCoupon.couponType}_${commonCoupon.exchangeId}" // E:交換ID単位でカウントダウンするため
                        if (commonCoupon.isExchanged) null else {
                            this@CouponCountDownDetailHelper.couponCountDownManager.stampPrizeCouponStartTimeMap[exchangeId] != null
                        }
                    }
                    else -> null
                }
            }
        })
        couponDetailDialog.apply {
            // The dialog cannot be closed with back or an outside tap, so dismissal always goes
            // through the dialog's own controls.
            setCancelable(false)
            setOnDismissListener {
                couponStateCallback?.onDismiss()
                // Runs on every dismissal, so the host is told and screen brightness is handed
                // back to the user setting.
                CoreUtil.stopToUserSetBrightness()
            }
            show()
        }
        // Stored after show so that the countdown listener's updateCountDown and expireCoupon
        // calls reach this dialog.
        this.couponDetailDialog = couponDetailDialog
    }

    /**
     * クーポン画面閲覧時回数カウント
     *
     */
    private fun sendCouponViewCount(commonCoupon: CommonCoupon) {
        if (commonCouponViewIncSender == null) {
            commonCouponViewIncSender = CommonCouponViewIncSender(activity)
        }
        commonCouponViewIncSender?.sendCouponView(commonCoupon)
    }

    /**
     * Each call hands the manager a new listener. Ticks are forwarded by couponKey, so the dialog
     * matches them against its coupon id and type.
     */
    fun startCountDown() {
        couponCountDownManager.startCountDown(
            object :
                CouponCountDownManager.CountDownListener {
                override fun onUpdate(
                    couponKey: CouponCountDownManager.CouponKey,
                    millisInFuture: Long
                ) {
                    LogUtil.d(TAG, "[onUpdate] millisInFuture = $millisInFuture")
                    // Ticks that arrive before any dialog has been shown are dropped.
                    if (couponDetailDialog == null) {
                        LogUtil.d("[onUpdate] couponDetailDialog is not Initialized")
                        return
                    }
                    couponDetailDialog?.updateCountDown(
                        commonCouponId = couponKey.couponId,
                        couponType = couponKey.couponType,
                        millisUntilFinished = millisInFuture
                    )
                }

                // On finish the coupon is fetched again so the dialog can show the server's
                // exchange date when it marks the coupon ended.
                override fun onFinish(couponKey: CouponCountDownManager.CouponKey) {
                    LogUtil.d(TAG, "[onFinish]")
                    FilterCouponCategoryRepository.getInstance(activity)
                        .fetchMultiCategoryCoupon(
                            couponKey.couponId,
                            couponKey.couponType
                        )
                        .subscribe(
                            {
                                val couponList = it.commonCouponList
                                // A response without "ok" or without a list leaves the dialog
                                // unchanged. An empty list falls through to the null-date expiry
                                // below.
                                if (it.stat == "ok" && couponList != null) {
                                    val coupon = couponList.firstOrNull()
                                    LogUtil.d("[onFinish] couponExchangeCreated: ${coupon?.couponExchangeCreated}")
                                    coupon?.let { coupon ->
                                        // ダイアログの状態を「クーポン終了」に
                                        expireCoupon(coupon)
                                    } ?: run {
                                        couponDetailDialog?.expireCoupon(
                                            commonCouponId = couponKey.couponId,
                                            couponType = couponKey.couponType,
                                            exchangeDate = null
                                        )
                                    }
                                }
                            },
                            {
                                // A failed fetch still marks the coupon ended, just without an
                                // exchange date.
                                couponDetailDialog?.expireCoupon(
                                    commonCouponId = couponKey.couponId,
                                    couponType = couponKey.couponType,
                                    exchangeDate = null
                                )
                                LogUtil.d("[onFinish] onError ${it.message}")
                            }
                        )
                    // These run after subscribe returns, whether or not the fetch has delivered
                    // its result yet.
                    couponCountDownManager.finishCountDown()
                    couponStateCallback?.onChanged()
                }
            }
        )
    }

    /**
     * Within each known type, exchanged coupons whose countdown is no longer running are expired,
     * and a recorded start time is turned into remaining time. With no start time, one is
     * recorded, unless isDownload is set, in which case the method returns without any callback.
     * callbackOnStart or callbackOnExpired is called once per path before returning.
     */
    private fun startCountDown(
        commonCoupon: CommonCoupon,
        callbackOnStart: (CommonCoupon) -> Unit,
        callbackOnExpired: (CommonCoupon) -> Unit,
        isDownload: Boolean
    ) {
        LogUtil.d(TAG, "onStartCountDown commonCouponId:${commonCoupon.commonCouponId}")

        // Despite the name, this holds the recorded start timestamp, not a remaining time.
        var leftTime: Long? = null // カウントダウン開始時刻
        var millisInFuture: Long? = null // タイマーにかける時間
        val systemTime = Util.nowMillis()

        when (commonCoupon.couponType) {
            "1" -> { // 共通クーポン
                val commonCouponId = commonCoupon.commonCouponId
                val couponKey = CouponCountDownManager.CouponKey(
                    couponId = commonCouponId,
                    couponType = commonCoupon.couponType
                )
                /**
                 * 交換済クーポンの場合 現在時刻 < カウントダウン終了時刻 なのか確認
                 * カウントダウン終了時刻を過ぎていた場合は無効化
                 **/
                if (commonCoupon.isExchanged && !couponCountDownManager.isNowCountDownCoupon(couponKey)) {
                    couponCountDownManager.commonCouponStartTimeMap.remove(couponKey.couponId)
                    callbackOnExpired(commonCoupon)
                    expireCoupon(commonCoupon)
                    return
                }

                // 有効期限を表す情報
                leftTime =
                    couponCountDownManager.commonCouponStartTimeMap[couponKey.couponId]
                // For a start 350000 ms ago, 300000 - 350000 = -50000, so the coupon is expired.
                // For a start 60000 ms ago, 240000 ms remain and the timer resumes.
                leftTime?.let {
                    millisInFuture =
                        COUPON_ALIVE_MILLS + leftTime!! - systemTime
                    if (millisInFuture!! <= 0) {
                        //有効期限切れの場合、クーポンを無効化する
                        callbackOnExpired(commonCoupon)
                        expireCoupon(commonCoupon)
                        return
                    } else {
                        callbackOnStart(commonCoupon)
                        // すでにクーポンのカウントダウンが始まっている
                    }
                } ?: run {
                    // A download does not begin the five-minute window; it only resumes one that
                    // was already started.
                    if (isDownload) {
                        return
                    }
                    // クーポンのタイマーを設定: タイムスタンプ
                    couponCountDownManager.commonCouponStartTimeMap.put(couponKey.couponId, systemTime)
                    millisInFuture = COUPON_ALIVE_MILLS
                    callbackOnStart(commonCoupon)
                }
            }
            "2" -> { // 個別クーポン
                val commonCouponId = commonCoupon.commonCouponId
                val couponKey = CouponCountDownManager.CouponKey(
                    couponId = commonCouponId,
                    couponType = commonCoupon.couponType
                )
                // カウントダウン終了時刻を過ぎていた場合は無効化
                if (commonCoupon.isExchanged && !couponCountDownManager.isNowCountDownCoupon(
                        couponKey
                    )
                ) {
                    // Individual coupons use their own map, so an id equal to a common coupon's id
                    // does not clash.
                    couponCountDownManager.individualCouponStartTimeMap.remove(couponKey.couponId)
                    callbackOnExpired(commonCoupon)
                    expireCoupon(commonCoupon)
                    return
                }

                // 有効期限を表す情報
                leftTime =
                    couponCountDownManager.individualCouponStartTimeMap[couponKey.couponId]
                leftTime?.let {
                    millisInFuture =
                        COUPON_ALIVE_MILLS + leftTime!! - systemTime
                    if (millisInFuture!! <= 0) {
                        //有効期限切れの場合、クーポンを無効化する
                        callbackOnExpired(commonCoupon)
                        expireCoupon(commonCoupon)
                        return
                    } else {
                        callbackOnStart(commonCoupon)
                        // すでにクーポンのカウントダウンが始まっている
                    }
                } ?: run {
                    if (isDownload) {
                        return
                    }
                    // クーポンのタイマーを設定: タイムスタンプ
                    couponCountDownManager.individualCouponStartTimeMap.put(couponKey.couponId, systemTime)
                    millisInFuture = COUPON_ALIVE_MILLS
                    callbackOnStart(commonCoupon)
                }
            }
            "5" -> { // スタンプ景品クーポン
                // Prize coupons count down per exchange, so two exchanges of the same coupon keep
                // separate timers.
                val exchangeId: String = "${commonCoupon.couponType}_${commonCoupon.exchangeId}" // E:交換ID単位でカウントダウンするため

                val couponKey = CouponCountDownManager.CouponKey(
                    couponId = exchangeId,
                    couponType = commonCoupon.couponType
                )
                // カウントダウン終了時刻を過ぎていた場合は無効化
                if (commonCoupon.isExchanged && !couponCountDownManager.isNowCountDownCoupon(
                        couponKey
                    )
                ) {
                    // The removal uses the "5_"-prefixed key, matching how the start time was
                    // stored.
                    couponCountDownManager.stampPrizeCouponStartTimeMap.remove(couponKey.couponId)
                    callbackOnExpired(commonCoupon)
                    expireCoupon(commonCoupon)
                    return
                }

                // 有効期限を表す情報
                leftTime =
                    couponCountDownManager.stampPrizeCouponStartTimeMap[couponKey.couponId]
                leftTime?.let {
                    millisInFuture =
                        COUPON_ALIVE_MILLS + leftTime!! - systemTime
                    if (millisInFuture!! <= 0) {
                        //有効期限切れの場合、クーポンを無効化する
                        callbackOnExpired(commonCoupon)
                        expireCoupon(commonCoupon)
                        return
                    } else {
                        callbackOnStart(commonCoupon)
                        // すでにクーポンのカウントダウンが始まっている
                    }
                } ?: run {
                    if (isDownload) {
                        return
                    }
                    // クーポンのタイマーを設定: タイムスタンプ
                    couponCountDownManager.stampPrizeCouponStartTimeMap.put(couponKey.couponId, systemTime)
                    millisInFuture = COUPON_ALIVE_MILLS
                    callbackOnStart(commonCoupon)
                }
            }
            else -> {
                // 不明なクーポン種別は無視
            }
        }
        // millisInFuture stays null only for unknown types, so no timer starts for them. A
        // positive value hands over to the manager-driven countdown.
        millisInFuture?.let {
            if (millisInFuture!! <= 0) {
                // おかしいので無効化
                expireCoupon(commonCoupon)
                return
            } else {
                startCountDown()
            }
        }
    }

    /**
     * クーポンの利用が完了した場合のカウントダウン削除
     */
    private fun onCommonCouponExchanged(commonCoupon: CommonCoupon) {
        // All three known types make the same clearCouponTimerInfo call; the type only changes the
        // log line. Unknown types leave the timer info untouched.
        when (commonCoupon.couponType) {
            "1" -> { // 共通クーポン
                LogUtil.d(TAG, "onCommonCouponExchanged[共通クーポン] commonCouponId:${commonCoupon.commonCouponId}")
                couponCountDownManager.clearCouponTimerInfo()
            }
            "2" -> { // 個別クーポン
                LogUtil.d(TAG, "onCommonCouponExchanged[個別クーポン] commonCouponId:${commonCoupon.commonCouponId}")
                couponCountDownManager.clearCouponTimerInfo()
            }
            "5" -> { // スタンプ景品クーポン
                LogUtil.d(TAG, "onCommonCouponExchanged[スタンプ景品クーポン] exchangeId:${commonCoupon.exchangeId}")
                couponCountDownManager.clearCouponTimerInfo()
            }
            else -> { // 不明なクーポン種別は無視
            }
        }
    }

    /**
     * Passes the coupon's own couponExchangeCreated as the exchange date, whereas the fallbacks in
     * onFinish pass null.
     */
    private fun expireCoupon(commonCoupon: CommonCoupon) {
        LogUtil.d(TAG, "expireCoupon commonCouponId:${commonCoupon.commonCouponId}")
        couponDetailDialog?.expireCoupon(
            commonCouponId = commonCoupon.commonCouponId,
            couponType = commonCoupon.couponType,
            exchangeDate = commonCoupon.couponExchangeCreated
        )
    }
}
