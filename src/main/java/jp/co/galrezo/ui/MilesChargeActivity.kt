/*
 * Runs a screen where the logged-in member spends a mile balance in one of two ways: exchanging it
 * into tobu points, or charging it to a PASMO card. On each resume a sequential chain of requests
 * runs: mile balance, then exchange rate, then owned cards. Their results are stored in milePoint,
 * rate and hasPasmoCard, and the validation methods check those fields before any action is
 * allowed. Both charge buttons validate the typed amount, ask for confirmation in a dialog and
 * then call useMilePoint; the PASMO path first fetches a parameter that can block the charge.
 * onPause cancels the chain and clears milePoint and hasPasmoCard, so the chain must finish again
 * before the PASMO path works.
 */
package jp.co.galrezo.ui

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import jp.co.galrezo.CardType
import jp.co.galrezo.Operation
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.ExchangeRateResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityMilesChargeBinding
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma
import rx.Subscription

class MilesChargeActivity : MAActivity() {
    companion object {
        /**
         * Fixed amount used only in the example text shown once a rate arrives; with rate 110,
         * extraPoint(100, 110) gives 110.
         */
        private const val EXAMPLE_POINT = 100L
    }

    private lateinit var binding: ActivityMilesChargeBinding

    /**
     * Each field holds one request's subscription so it can be cancelled; onPause unsubscribes
     * mile, owned, rate and exchange.
     */
    private var mileSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null
    private var rateSubscription: Subscription? = null
    private var exchangeSubscription: Subscription? = null
    private var parameterSubscription: Subscription? = null

    /**
     * These fields are filled by the resume chain, and null means not loaded yet or failed.
     * Validation treats a null rate or hasPasmoCard as a network error. Pausing resets milePoint
     * and hasPasmoCard, while rate keeps its last value.
     */
    private var milePoint: Long? = null
    private var rate: Int? = null
    private var hasPasmoCard: Boolean? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {

        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_miles_charge)
        setToolbarTitleTextColor()
        addTabBar()
        binding.toolBar.setTitle(getString(R.string.title_activity_charge_miles))

        hideKeyboard(this)
        // When the field loses focus, the keyboard is hidden against that field's window. When it
        // gains focus, the next focus-down target is set to the container.
        binding.pasmoMilesInputEdit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(this, v)
            } else {
                v.nextFocusDownId = R.id.container
            }
        }
        binding.tobuPointMilesInputEdit.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                hideKeyboard(this, v)
            } else {
                v.nextFocusDownId = R.id.container
            }
        }

        // The PASMO button starts disabled, and the checkbox listener keeps its enabled state
        // equal to the checkbox.
        binding.pasmoChargeButton.isEnabled = false
        binding.pasmoExchangeCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            binding.pasmoChargeButton.isEnabled = isChecked
        }

        binding.tobuChargeButton.setOnClickListener {
            // Commas are stripped and the text trimmed, so "1,000" is validated and parsed as
            // 1000.
            val usePoint = binding.tobuPointMilesInputEdit.text.toString().replace(",", "").trim()
            if (isValidTobuPoint(usePoint)) {

                // The cursor is moved to the end because isValidTobuPoint has just rewritten the
                // field's text.
                binding.tobuPointMilesInputEdit.setSelection(binding.tobuPointMilesInputEdit.length())
                hideKeyboard(this, it)

                exchange(usePoint.toLong())
            } else {
                // On invalid input, focus and the soft keyboard are requested for the tapped
                // button view.
                it.requestFocus()
                binding.tobuPointMilesInputEdit.setSelection(binding.tobuPointMilesInputEdit.length())
                showKeyboard(this, it)
            }
        }

        binding.pasmoChargeButton.setOnClickListener {
            // Same normalisation as the tobu path: "2,000" becomes "2000" before validation.
            val usePoint = binding.pasmoMilesInputEdit.text.toString().replace(",", "").trim()
            if (isValidPasmo(usePoint)) {

                binding.pasmoMilesInputEdit.setSelection(binding.pasmoMilesInputEdit.length())
                hideKeyboard(this, it)

                charge(usePoint.toLong())
            } else {
                it.requestFocus()
                binding.pasmoMilesInputEdit.setSelection(binding.pasmoMilesInputEdit.length())
                showKeyboard(this, it)
            }
        }

        binding.startPasmoButton.setOnClickListener {
            // hasPasmoCard has three states. Null means the owned-card step has not completed, so
            // a network error dialog appears. True launches the PASMO app through Logic. False
            // explains that no card is held.
            val hasCard = hasPasmoCard
            when {
                hasCard == null -> { Util.showNetworkErrorDialog(this) }
                hasCard -> { Logic(this).startPasmoAppli() }
                else -> {
                    Util.showDialog(this, R.string.pasmo_point_exchange_has_no_card)
                }
            }
        }

        // Makes the FAQ phrase inside the attention text tappable; a tap opens web contents with
        // the FAQ redirect parameter and the "ext" browse type.
        binding.pasmoAttentionText.addLinkedSpan(getString(R.string.pasmo_faq_linked_text)) {
            Logic(this).transWebContents(
                hashMapOf(
                    "PARAM_KEY_REDIRECT_PARAM" to getString(R.string.redirect_param_pasmo_charge_faq),
                    "PARAM_KEY_BROWSE_TYPE" to "ext"
                )
            )
        }
    }

    /**
     * Checks run in order, and the first failure shows its dialog and returns false. Unlike the
     * PASMO path, there is no upper limit here.
     */
    private fun isValidTobuPoint(usePointInput: String): Boolean {
        if (usePointInput.isEmpty()) {
            Util.showDialog(this, R.string.exchange_miles_dialog_point_empty_error)
            return false
        }
        val usePoint = usePointInput.toLong()

        // Writes the comma-free string back, so the field shows "1000" rather than "1,000".
        binding.tobuPointMilesInputEdit.setText(usePointInput)

        return when {
            rate == null -> {
                Util.showNetworkErrorDialog(this)
                false
            }
            usePoint == 0L -> {
                Util.showDialog(this, R.string.exchange_miles_dialog_point_empty_error)
                false
            }
            else -> {
                true
            }
        }
    }

    /**
     * Checks run in this order: empty, rate missing, card state unknown, no card, zero, over
     * limit. Only the first failing check shows a dialog.
     */
    private fun isValidPasmo(usePointInput: String): Boolean {
        if (usePointInput.isEmpty()) {
            Util.showDialog(this, R.string.exchange_miles_dialog_point_empty_error)
            return false
        }
        val usePoint = usePointInput.toLong()
        // Writes back the parsed number, which also drops leading zeros: "0500" is shown as "500".
        binding.pasmoMilesInputEdit.setText(usePoint.toString())

        return when {
            rate == null -> {
                Util.showNetworkErrorDialog(this)
                false
            }
            hasPasmoCard == null -> {
                Util.showNetworkErrorDialog(this)
                false
            }
            // The non-null assertion holds because the previous branch already caught null.
            !(hasPasmoCard!!) -> {
                Util.showDialog(this, R.string.pasmo_point_exchange_has_no_card)
                false
            }
            usePoint == 0L -> {
                Util.showDialog(this, R.string.exchange_miles_dialog_point_empty_error)
                false
            }
            // The limit is inclusive: 20000 passes and 20001 is rejected.
            usePoint > 20000L -> {
                Util.showChargeErrorDialog(this, R.string.pasmo_exchange_over_limit_error)
                false
            }
            else -> {
                true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Every resume restarts the whole chain as a first attempt, not a retry.
        execPointInfinity(false)
    }

    override fun onPause() {
        super.onPause()
        mileSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        rateSubscription?.unsubscribe()
        exchangeSubscription?.unsubscribe()
        // After this, the PASMO actions report a network error until checkOwnedCard runs again.
        milePoint = null
        hasPasmoCard = null
    }

    private fun execPointInfinity(isRetry: Boolean) {
        // The progress overlay stays visible until checkOwnedCard or one of the error paths hides
        // it.
        showProgress(true)
        mileSubscription = PointInfinityApiImpl.fetchMileBalance(
            this, LoginUtil.memberNo, LoginUtil.secret
        ).subscribe(
            { onMileBalanceFetch(it, isRetry) },
            {
                // "---" stands in for the balance when the request fails.
                binding.milesOwnedText.setText("---")
                onErrorRateViews()
                onError(it)
            }
        )
    }

    private fun onMileBalanceFetch(response: MileBalanceInquiryResponse, isRetry: Boolean) {
        // The re-login helper is given a callback that reruns the chain, plus the isRetry flag.
        // When it reports an error, the views are reset and the chain stops here.
        if (ResponseCode.errorHandleWithReLogin(
                this,
                response.status,
                { execPointInfinity(it) }, isRetry
            )) {
            showProgress(false)
            binding.milesOwnedText.setText("---")
            onErrorRateViews()
            return
        }
        // The balance is stored and shown; if it is null, "---" is displayed instead.
        milePoint = response.josyaPtZndk
        binding.milesOwnedText.setText(milePoint?.format3DigitComma() ?: "---")

        // Stored in its own field, which onPause unsubscribes.
        rateSubscription = PointInfinityApiImpl.fetchExchangeRate(
            this, LoginUtil.memberNo
        ).subscribe(
            {
                onRateFetch(it)
            },
            {
                onErrorRateViews()
                onError(it)
            }
        )
    }

    private fun onRateFetch(response: ExchangeRateResponse) {
        // On an error status, progress is hidden and the rate views fall back, so owned cards are
        // never fetched and hasPasmoCard stays null.
        if (ResponseCode.errorHandle(
                this, response.status, response.detailCd, response.errorName
            )) { showProgress(false)
            onErrorRateViews()
            return }
        // A missing rate also ends the chain: progress is hidden, rate is not updated and owned
        // cards are not requested.
        if (response.rate == null) showProgress(false)
        response.rate?.let {
            rate = it
            // Rate 105 gives a difference of 5 and the text that includes "5". A rate of 100 or
            // less shows the plain description.
            val difference = it - 100
            binding.tobuRateDescriptionText.setText(if (difference > 0)
                getString(R.string.tobu_point_rate_description_rate_text,
                    difference.toString()) else {
                        getString(R.string.tobu_point_rate_description_text)
            })
            binding.exchangeExampleText.setText(
                getString(R.string.tobu_point_rate_example_text, EXAMPLE_POINT, extraPoint(EXAMPLE_POINT, it).toString()))
            binding.exchangeExampleText.visibility = View.VISIBLE

            // Owned cards are fetched only after a rate arrives, so the chain stays strictly
            // sequential.
            ownedSubscription = PointInfinityApiImpl.fetchOwnedCards(
                this, LoginUtil.memberNo, LoginUtil.secret
            ).subscribe(
                { checkOwnedCard(it) }, { onError(it) }
            )
        }
    }

    private fun checkOwnedCard(response: OwnedCardsResponse) {
        // Progress is hidden first because this is the chain's last step; on an error status,
        // hasPasmoCard stays null.
        showProgress(false)
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) { return }

        hasPasmoCard = CardUtil.hasCard(response.cardInfoList, CardType.PASMO)
    }

    private fun exchange(usePoint: Long) {
        // only the first tap on the dialog button is handled
        var isClick = false
        // The dialog shows the amount and its rate-adjusted value, for example 1000 at rate 110
        // shows 1100. The rate!! holds because isValidTobuPoint rejects a null rate.
        Util.showDialog(this, getString(R.string.tobu_point_exchange_miles_dialog_text,
            usePoint.format3DigitComma(), extraPoint(usePoint, rate!!).format3DigitComma()
        ), R.string.dialog_ok, R.string.dialog_cancel, DialogInterface.OnClickListener { _, _ ->
            if (!isClick) {
                isClick = true
                // The button is disabled for 500 ms after confirming, then re-enabled.
                binding.tobuChargeButton.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    binding.tobuChargeButton.isEnabled = true
                }, 500)

                execExchangeOrChargeMiles(usePoint, CardType.TOBU_POINT, false)
            }
        })
    }
    private fun charge(usePoint: Long) {
        // The charge is gated by a parameter lookup. An error status hides progress and stops. A
        // parameterTi of "1" shows the not-trading dialog. Any other value leads to the
        // confirmation dialog.
        parameterSubscription = PointInfinityApiImpl.fetchParameter(
            this, "CM", "SEVEN_PS", "TORIHIKI_FLAG"
        ).subscribe(
            {
                if (ResponseCode.errorHandle(
                        this, it.status, it.detailCd, it.errorName)) {
                    showProgress(false)
                    return@subscribe
                }
                if (it.parameterTi == "1") {
                    showProgress(false)
                    Util.showDialog(this, R.string.pasmo_7atm_not_trading)
                    return@subscribe
                }

                // only the first tap on the dialog button is handled
                var isClick = false
                Util.showDialog(this, getString(R.string.pasmo_exchange_miles_dialog_text,
                    usePoint.format3DigitComma()), R.string.dialog_ok, R.string.dialog_cancel, DialogInterface.OnClickListener { _, _ ->
                    if (!isClick) {
                        isClick = true
                        binding.pasmoChargeButton.isEnabled = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            // After the delay, the button follows the checkbox, so it stays
                            // disabled if the box was unchecked meanwhile.
                            binding.pasmoChargeButton.isEnabled = binding.pasmoExchangeCheckbox.isChecked
                        }, 500)

                        execExchangeOrChargeMiles(usePoint, CardType.PASMO, false)
                    }
                })
            },
            {
                onError(it)
            }
        )
    }

    private fun execExchangeOrChargeMiles(usePoint: Long, cardType: CardType, isRetry: Boolean) {
        showProgress(true)
        // The JST time string has the form yyyyMMddHHmmssSSS. Indices 0..7 give the date, 8..13
        // give HHmmss, and 8..16 give the nine-digit HHmmssSSS used as the branch serial number.
        val nowDateTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(MADateTimeUtil.nowJSTDateTime())
        val branchSerialNo = nowDateTime.slice(8..16)
        val tradeDate = nowDateTime.slice(0..7)
        val tradeTime = nowDateTime.slice(8..13)

        // Any earlier use request is cancelled so only the newest response updates the views.
        exchangeSubscription?.unsubscribe()
        exchangeSubscription = PointInfinityApiImpl.useMilePoint(
            this, LoginUtil.memberNo, LoginUtil.secret, cardType,
            branchSerialNo, tradeDate, tradeTime, usePoint,
            Operation.CONTENT_10.cd, cardType.detailCd
        ).subscribe(
            {
                showProgress(false)
                // The re-login helper gets a method reference and its arguments so it can repeat
                // this same request.
                if (ResponseCode.errorHandleWithReLogin(
                        this, it.status,
                        this::execExchangeOrChargeMiles,
                        usePoint, cardType, isRetry)) {
                    return@subscribe
                }
                // The balance from the response is displayed if present; the milePoint field
                // itself is not changed.
                it.zndk?.let { milePoint ->
                    binding.milesOwnedText.setText(milePoint.format3DigitComma())
                }

                // On success the matching input is cleared. The PASMO path also unchecks the box
                // and disables its button, so the next charge needs the box ticked again.
                when (cardType) {
                    CardType.TOBU_POINT -> {
                        binding.tobuPointMilesInputEdit.text.clear()
                        binding.tobuPointMilesInputEdit.clearFocus()
                        Util.showDialog(this, R.string.tobu_point_exchange_miles_dialog_success)
                    }
                    else -> {
                        binding.pasmoMilesInputEdit.text.clear()
                        binding.pasmoMilesInputEdit.clearFocus()
                        binding.pasmoExchangeCheckbox.isChecked = false
                        binding.pasmoChargeButton.isEnabled = false
                        Util.showDialog(this, R.string.pasmo_exchange_miles_dialog_success)
                    }
                }
            },
            {
                onError(it)
            }
        )
    }

    private fun onError(t: Throwable) {
        // Shared failure handler: hides progress, shows the network error dialog and logs the
        // message.
        showProgress(false)
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[MilesChargeActivity] " + t.message)
    }

    private fun onErrorRateViews() {
        // Restores the plain rate description and hides the example, for any path where no rate
        // can be shown.
        binding.tobuRateDescriptionText.setText(getString(R.string.tobu_point_rate_description_text))
        binding.exchangeExampleText.visibility = View.GONE
    }

    private fun hideKeyboard(activity: Activity) {
        var view = activity.currentFocus
        if (view == null) {
            // If nothing has focus, a new View is created so the overload below still has a view
            // to pass.
            view = View(activity)
        }
        hideKeyboard(activity, view)
    }

    private fun hideKeyboard(context: Context, view: View) {
        val inputManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.hideSoftInputFromWindow(
            view.windowToken,
            InputMethodManager.RESULT_UNCHANGED_SHOWN
        )
    }

    private fun showKeyboard(context: Context, view: View) {
        val inputManager: InputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputManager.showSoftInput(view, InputMethodManager.RESULT_UNCHANGED_SHOWN)
    }

    private fun showProgress(isVisible: Boolean) {
        binding.progressLayout.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun TextView.addLinkedSpan(linkedText: String, listener: (View) -> Unit) {
        // Ignores the view's current text and always uses pasmo_attention_text. The linked text
        // must occur in that string; indexOf finds its first occurrence, and the span covers
        // exactly that range.
        val text = getString(R.string.pasmo_attention_text)
        val num = text.indexOf(linkedText)
        setMovementMethod(LinkMovementMethod.getInstance())

        val ssb = SpannableStringBuilder(text)
        ssb.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener(widget)
            }
        }, num, num + linkedText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(ssb)
    }

    /**
     * Integer arithmetic truncates: 150 points at rate 105 gives 15750 / 100 = 157.
     */
    private fun extraPoint(point: Long, rate: Int): Long = point * rate / 100
}
