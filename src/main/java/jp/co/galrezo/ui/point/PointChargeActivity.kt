/*
 * Shows the user's point and mile balances, previews how many points a chosen number of miles
 * converts to at the current rate, and submits that conversion. Each onResume starts a chain of
 * requests in a fixed order: point balance, then mile balance, then exchange rate, then owned
 * cards. Each step starts only after the previous response passes its status check, and the last
 * step refreshes the preview and hides the loading indicator. The balances and rate are shared
 * fields that previewExchange and the confirm button read, and onPause cancels every request and
 * clears them. The input field accepts plain digits while focused and shows comma-grouped digits
 * otherwise.
 */
package jp.co.galrezo.ui.point

import android.os.Bundle
import android.text.Editable
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import jp.co.galrezo.CardType
import jp.co.galrezo.Operation
import jp.co.galrezo.RankRate
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.ExchangeRateResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.UseMilesResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityPointExchangeBinding
import jp.co.galrezo.ui.MAActivityKTX
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma
import rx.Observable
import rx.Subscription
import android.text.InputFilter
import android.text.Spanned
import android.widget.EditText

/**
 * ポイントチャージ画面
 */
class PointChargeActivity : MAActivityKTX() {

    /**
     * Bound to activity_point_exchange. It is assigned first in onCreateCalled, so every later
     * view access depends on that call having run.
     */
    private lateinit var binding: ActivityPointExchangeBinding
    /**
     * Point balance from the first request. It stays null until that response arrives and is reset
     * in onPause; previewExchange shows no total while it is null.
     */
    private var mPoint: Long? = null
    /**
     * Mile balance from josyaPtZndk. After a successful exchange it is replaced by the response's
     * zndk, and it is reset in onPause.
     */
    private var mMiles: Long? = null
    /**
     * True when the owned-card list contains a PASMO card. While false, previewExchange disables
     * the input, both quick-fill buttons and confirm.
     */
    private var isHasPassmoCard = false
    /**
     * Conversion percentage, where 100 means one point per mile. It is null until onRateFetch
     * succeeds, and both the preview and the confirm button need it.
     */
    private var rate: Int? = null

    // Subscriptions
    private var pointSubscription: Subscription? = null
    /**
     * Each request keeps its own handle so that onPause can cancel whichever one is still running.
     */
    private var mileSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null
    private var rateSubscription: Subscription? = null
    private var exchangeSubscription: Subscription? = null

    /**
     * Wires the quick-fill buttons, the confirm button and the input field. The data itself is
     * loaded in onResume, not here.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_point_exchange)
        setToolbarTitleTextColor()
        binding.title.text = getString(R.string.title_point_exchange)

        binding.allButton.setOnClickListener {
            // The text is set with commas and read back through asLongMiles, which strips them. If
            // mMiles is null the field becomes empty, and the preview treats the empty value as 0.
            binding.inputMilesCharge.setText(mMiles?.format3DigitComma())
            previewExchange(binding.inputMilesCharge.text?.asLongMiles(), true)
        }

        binding.halfButton.setOnClickListener {
            // Integer halving rounds down, so a balance of 1,001 fills in 500.
            binding.inputMilesCharge.setText(mMiles?.let { miles -> (miles / 2).format3DigitComma() })
            previewExchange(binding.inputMilesCharge.text?.asLongMiles(), true)
        }
        // 確定ボタン
        binding.confirm.setOnClickListener {
            // Nothing happens until a rate has loaded. A blank, unparsable or zero amount is also
            // ignored.
            rate?.let { rate ->
                val usePoint = binding.inputMilesCharge.text.asLongMiles()
                if (usePoint != null && usePoint != 0L) {
                    exchange(usePoint, rate)
                }
            }
        }
        with(binding.inputMilesCharge) {
            // Replaces the field's filter array with the leading-zero filter.
            preventInputInvalidPoint(this)
            // 入力中はカンマなし、入力完了時はカンマ区切りで表示する
            setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    text.let {
                        setSelection(this.length())
                        // On gaining focus, the commas are stripped so the user edits bare digits.
                        // For example, "1,234" becomes "1234".
                        text.asLongMiles().let { setText(it?.toString()) }
                    }
                } else {
                    text.asLongMiles().let {
                        setText(it?.format3DigitComma())
                    }
                    // The preview runs only after focus is lost, because previewExchange returns
                    // early while the field is focused.
                    previewExchange(text?.asLongMiles(), true)
                }
            }
        }
    }

    /**
     * チャージ操作
     * @param usePoint マイル数
     */
    private fun exchange(usePoint: Long, rate: Int) {
        val miles = usePoint.format3DigitComma()
        // extraPoint rounds down. For example, 1,234 miles at rate 110 gives 123,740 / 100 =
        // 1,357.
        val point = extraPoint(usePoint, rate).format3DigitComma()
        val message = getString(R.string.tobu_point_exchange_miles_dialog_text, miles)
        // The flag ensures the request is sent at most once, however often this dialog callback
        // fires.
        var isClick = false
        Util.showDialog(this, message, R.string.dialog_yes, R.string.dialog_no) { _, _ ->
            if (!isClick) {
                isClick = true
                // This is always sent as a TOBU_POINT operation, with isRetry false for the first
                // attempt.
                execExchangeOrChargeMiles(usePoint, CardType.TOBU_POINT, false)
            }
        }
    }

    /**
     * 画面表示時
     */
    override fun onResume() {
        super.onResume()

        showLoading()
        // Starts the balance chain on every resume, because onPause discards the loaded values.
        execPointInfinity(false)
    }

    /**
     * 画面非表示
     */
    override fun onPause() {
        super.onPause()

        // リクエストをキャンセル
        pointSubscription?.unsubscribe()
        mileSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        rateSubscription?.unsubscribe()
        exchangeSubscription?.unsubscribe()

        // データ初期化
        mMiles = null
        mPoint = null
        // Clearing these makes the preview and the confirm button wait for fresh data after the
        // next resume.
        rate = null
    }

    /**
     * ポイント・マイルの残高を取得する
     */
    private fun execPointInfinity(isRetry: Boolean) {
        // The first request in the chain. Its success handler starts the mile-balance request.
        val observable: Observable<PointBalanceInquiryResponse> =
            PointInfinityApiImpl.fetchPointBalance(
                this,
                memberNo = LoginUtil.getMemberNo(),
                secret = LoginUtil.getSecret()
            )

        pointSubscription = observable.subscribe(
            { response ->
                onFetchPointBalance(response, isRetry)
            },
            ::onError
        )
    }

    /**
     * ポイント残高取得
     * @param response APIのレスポンス
     */
    private fun onFetchPointBalance(response: PointBalanceInquiryResponse, isRetry: Boolean) {
        // When this returns true, the error has been handled and the chain stops. The retry
        // callback is execPointInfinity, which re-runs the whole chain.
        if (ResponseCode.errorHandleWithReLogin(
                this,
                response.status,
                ::execPointInfinity,
                isRetry
            )
        ) {
            hideLoading()
            return
        }
        // A missing or non-numeric balance leaves mPoint null, which suppresses the preview total.
        mPoint = response.pointBalance?.toLongOrNull()

        val observable: Observable<MileBalanceInquiryResponse> =
            PointInfinityApiImpl.fetchMileBalance(
                this,
                memberNo = LoginUtil.getMemberNo(),
                secret = LoginUtil.getSecret()
            )
        mileSubscription = observable.subscribe(
            { response ->
                onMileBalanceFetch(response, isRetry)
            },
            { e ->
                binding.resultNumberMiles.text = SYMBOL_LOADING
                onErrorRateViews()
                onError(e)
            }
        )
    }

    /**
     * マイル残高取得
     * @param response APIのレスポンス
     */
    private fun onMileBalanceFetch(response: MileBalanceInquiryResponse, isRetry: Boolean) {
        if (ResponseCode.errorHandleWithReLogin(
                this,
                response.status,
                ::execPointInfinity,
                isRetry
            )
        ) {
            hideLoading()
            binding.resultNumberMiles.text = SYMBOL_LOADING
            onErrorRateViews()
            return
        }
        mMiles = response.josyaPtZndk
        binding.resultNumberMiles.text = mMiles?.format3DigitComma() ?: SYMBOL_LOADING
        // Provisional state. previewExchange at the end of the chain sets both buttons again from
        // isHasPassmoCard.
        binding.halfButton.isEnabled = mMiles == null || mMiles != 0L
        binding.allButton.isEnabled = mMiles == null || mMiles != 0L

        val observable: Observable<ExchangeRateResponse> =
            PointInfinityApiImpl.fetchExchangeRate(this, memberNo = LoginUtil.getMemberNo())
        rateSubscription = observable.subscribe(
            { response ->
                onRateFetch(response)
            },
            { e ->
                onErrorRateViews()
                onError(e)
            }
        )
    }

    /**
     * レート取得
     * @param response APIのレスポンス
     */
    private fun onRateFetch(response: ExchangeRateResponse) {
        // A failed rate leaves rate null, which keeps confirm disabled. The chain also stops here,
        // so the owned-card list is not fetched.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            hideLoading()
            onErrorRateViews()
            return
        }
        response.rate?.let {
            this.rate = it
            // The bonus above the base rate. For example, rate 120 gives "20" in the description,
            // while rate 100 or below shows the default text.
            val rankRate = it - 100
            val drawable = ContextCompat.getDrawable(this, RankRate.getResource(rate = it))
            binding.tobuRateDescription.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
            binding.tobuRateDescription.text = if (rankRate > 0) getString(
                R.string.point_exchange_description1,
                rankRate.toString()
            ) else getString(R.string.tobu_point_rate_description_text)
        }

        val observable: Observable<OwnedCardsResponse> =
            PointInfinityApiImpl.fetchOwnedCards(
                this,
                memberNo = LoginUtil.getMemberNo(),
                secret = LoginUtil.getSecret()
            )

        ownedSubscription = observable.subscribe(
            { response ->
                // レスポンス
                onFetchOwnedCards(response)
            },
            ::onError
        )
    }

    /**
     * 所有カード一覧取得終了
     * @param response APIのレスポンス
     */
    private fun onFetchOwnedCards(response: OwnedCardsResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            hideLoading()
            return
        }
        // Only the PASMO check is kept from the card list.
        this.isHasPassmoCard =
            CardUtil.hasCard(response.cardInfoList, CardType.PASMO)
        // The first preview runs with 0 and isPointInputChanged false, so the "input required"
        // message is not shown yet.
        previewExchange(0L)

        hideLoading()
    }

    /**
     * マイルからポイント、ポイントからマイルへチャージする
     * @param usePoint 操作するポイント/マイル
     * @param cardType 操作するカード種別
     */
    private fun execExchangeOrChargeMiles(usePoint: Long, cardType: CardType, isRetry: Boolean) {
        // 操作中Loadingを表示する
        showLoading()

        // 現在日時から日付・時刻を切り出す
        val date = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(MADateTimeUtil.nowJSTDateTime())
        // The timestamp is 17 characters in yyyyMMddHHmmssSSS form. Indices 8..16 give HHmmssSSS,
        // 0..7 give yyyyMMdd, and 8..13 give HHmmss.
        val time = date.slice(8..16)
        val ymd = date.slice(0..7)
        val hms = date.slice(8..13)

        // Cancels any earlier exchange request so only one response is handled.
        exchangeSubscription?.unsubscribe()
        val observable: Observable<UseMilesResponse> =
            PointInfinityApiImpl.useMilePoint(
                this,
                LoginUtil.getMemberNo(),
                LoginUtil.getSecret(),
                cardType,
                time,
                ymd,
                hms,
                usePoint,
                Operation.CONTENT_10.cd,
                cardType.detailCd
            )

        exchangeSubscription = observable.subscribe(
            { response ->
                hideLoading()
                // エラー処理
                if (ResponseCode.errorHandleWithReLogin(
                        this,
                        response.status,
                        ::execExchangeOrChargeMiles,
                        usePoint, cardType, isRetry
                    )
                ) {
                    return@subscribe
                }
                // Shows the new mile balance from the response right away, before the refresh
                // started from the dialog.
                response.zndk?.let {
                    binding.resultNumberMiles.text = it.format3DigitComma()
                    mMiles = it
                }
                when (cardType) {
                    CardType.TOBU_POINT -> {
                        Util.showDialog(this, getString(R.string.tobu_point_exchange_miles_dialog_success), false) {
                            // Closing the success dialog reloads the whole chain so the point
                            // balance and rate are current again.
                            showLoading()
                            execPointInfinity(false)
                        }
                    }
                    else -> {
                        Util.showDialog(
                            this,
                            getString(R.string.pasmo_exchange_miles_dialog_success),
                            false
                        ) {
                            showLoading()
                            execPointInfinity(false)
                        }
                    }
                }
                // Clears the amount after success so the same exchange cannot be confirmed again
                // from the old input.
                binding.inputMilesCharge.text.clear()
                binding.inputMilesCharge.clearFocus()
            },
            ::onError
        )
    }

    /**
     * 交換処理のプレビューを表示する
     * @param miles 交換したいマイル
     */
    @Suppress("SameParameterValue")
    private fun previewExchange(
        miles: Long? = 0,
        isPointInputChanged: Boolean = false
    ) {
        // Copies the fields into locals so the null checks below apply to the values that were
        // actually used.
        val rate = this.rate
        val point = this.mPoint
        // An unknown balance counts as 0, which keeps confirm disabled.
        val ownCurrentMiles = this.mMiles ?: 0
        val exchangeMiles: Long = miles ?: 0

        // 入力中はプレビューを更新しない
        if (binding.inputMilesCharge.isFocused) {
            // No updates happen while the user is typing, not even to the enabled states further
            // down.
            return
        }

        if (rate != null && point != null) {
            // Three outcomes. A zero amount from user input asks for an amount. An amount up to
            // the balance shows the resulting total. An amount above the balance is flagged as
            // invalid. For example, with 500 miles owned, 600 shows the invalid message.
            if (exchangeMiles == 0L && isPointInputChanged) {
                binding.tvCharge.text = getString(R.string.input_point_change_required)
                binding.tvCharge.setTextColor(ContextCompat.getColor(this, R.color.point_change_text_error))
            } else if (exchangeMiles in 0..ownCurrentMiles) {
                // The total is the current points plus the converted miles. For example, 1,000
                // points plus 200 miles at rate 100 gives 1,200.
                val afterMiles = point + this.extraPoint(exchangeMiles, rate)
                binding.tvCharge.text =
                    getString(R.string.point_exchange_total, afterMiles.format3DigitComma())
                binding.tvCharge.setTextColor(ContextCompat.getColor(this, R.color.tobu_point_main_text_color))
            } else {
                binding.tvCharge.text = getString(R.string.input_point_change_invalid)
                binding.tvCharge.setTextColor(ContextCompat.getColor(this, R.color.point_change_text_error))
            }
        }
        // Confirm needs all of these: a loaded rate, a nonzero balance, an amount from 1 up to the
        // balance, and a PASMO card.
        binding.confirm.isEnabled =
            !(rate == null || ownCurrentMiles == 0L || exchangeMiles !in 1..ownCurrentMiles || !isHasPassmoCard)

        binding.inputMilesCharge.isEnabled = isHasPassmoCard
        binding.halfButton.isEnabled = isHasPassmoCard
        binding.allButton.isEnabled = isHasPassmoCard
        binding.isPassmoRegistered = isHasPassmoCard
        // Applies the binding changes immediately instead of on the next frame.
        binding.executePendingBindings()
    }

    /** TOBUポイント体験アップレート取得失敗時の表示制御 */
    private fun onErrorRateViews() {
        // Falls back to the base-rate text whenever the rate cannot be shown.
        binding.tobuRateDescription.text = getString(R.string.tobu_point_rate_description_text)
    }

    /**
     * エラー発生時に呼ばれる関数
     */
    private fun onError(t: Throwable) {
        // Every request failure ends the same way: the loader is hidden and the network-error
        // dialog is shown.
        hideLoading()
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[$TAG] ${t.message}")
    }

    /**
     * Strips commas and spaces before parsing. For example, "1,234" gives 1234, and empty or
     * non-numeric text gives null.
     */
    private fun Editable.asLongMiles(): Long? =
        this.toString().asMiles().toLongOrNull()

    private fun String.asMiles(): String =
        this.replace(",", "").trim()

    /**
     * Multiplies before dividing and truncates the result. For example, 10 miles at rate 115 gives
     * 1,150 / 100 = 11.
     */
    private fun extraPoint(miles: Long, rate: Int): Long =
        miles * rate / 100

    companion object {

        /** ログ出力用タグ名 */
        private const val TAG = "PointExchangeActivity"
        /**
         * Shown in place of the mile balance when it is unknown or failed to load.
         */
        private const val SYMBOL_LOADING = "---"
    }
}

// 先頭が0の状態で、さらに0が先頭に入力されるのを防ぐ
fun preventInputInvalidPoint(editText: EditText) {
    // Returning null accepts the input unchanged, and returning "" drops it.
    val filter = object : InputFilter {
        override fun filter(
            source: CharSequence?,
            start: Int,
            end: Int,
            dest: Spanned?,
            dstart: Int,
            dend: Int
        ): CharSequence? {
            // Only input that starts with '0' and is inserted at position 0 or 1 is checked.
            if (source.isNullOrEmpty() || source[0] != '0' || (dstart != 0 && dstart != 1)) return null
            // The input is rejected only if the field already starts with '0'. For example, with
            // "0" in the field, typing another "0" at position 1 is dropped.
            if (dest == null || dest.isEmpty() || dest[0] != '0') return null
            return ""
        }
    }

    // Assigning a new array removes any filters the field had before.
    editText.filters = arrayOf(filter)
}
