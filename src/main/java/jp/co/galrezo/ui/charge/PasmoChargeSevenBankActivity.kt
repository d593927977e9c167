/*
 * Lets a logged-in member spend miles as a charge onto a PASMO-type card. On each resume it
 * fetches the mile balance and then the owned cards, storing the results in mMile and
 * hasPasmoCard, which gate the input field and the confirm button. Pressing confirm first reads a
 * server parameter, then shows a confirmation dialog, and only then posts the use-mile request. A
 * successful response replaces the shown balance and resets the form. onPause cancels requests and
 * clears both state fields, so input stays invalid until the next fetch completes.
 */
package jp.co.galrezo.ui.charge

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.databinding.DataBindingUtil

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil

import jp.co.galrezo.CardType
import jp.co.galrezo.Operation
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.extension.setHtml
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.AcvitityPasmoChargeSevenBankBinding
import jp.co.galrezo.ui.MAActivityKTX
import jp.co.galrezo.ui.point.preventInputInvalidPoint
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma

import rx.Subscription

/**
 * Pasmoへのチャージに関する画面
 */
class PasmoChargeSevenBankActivity : MAActivityKTX() {
    private lateinit var binding: AcvitityPasmoChargeSevenBankBinding

    /**
     * Handles to in-flight requests, kept so they can be cancelled; each new subscribe overwrites
     * the previous handle.
     */
    private var mileSubscription: Subscription? = null
    private var parameterSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null
    private var exchangeSubscription: Subscription? = null

    /**
     * Balance from the last successful fetch or use response. Null means unknown, which keeps
     * confirm disabled and makes the over-balance check compare against 0.
     */
    private var mMile: Long? = null
    /**
     * Set only by checkOwnedCard; while false, the input and confirm stay disabled.
     */
    private var hasPasmoCard = false

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView<AcvitityPasmoChargeSevenBankBinding>(
            this,
            R.layout.acvitity_pasmo_charge_seven_bank
        )
        setToolbarTitleTextColor()
        binding.title.text = getString(R.string.pasmo_charge_seven_bank_title)

        // The string resource uses plain newlines, so they are turned into <br> before it is
        // rendered as HTML.
        binding.noteDescription.setHtml(getString(R.string.pasmo_charge_seven_bank_note).replace("\n", "<br>"))

        // Toggling the policy checkbox re-evaluates confirm with the current input, mirroring the
        // text watcher below.
        binding.checkboxPolicy.setOnCheckedChangeListener { _, isChecked ->
            val entryPoint = binding.inputMilesCharge.text.asLongMiles()
            binding.confirm.isEnabled = entryPoint.isValidMiles(isChecked)
        }

        with(binding.inputMilesCharge) {
            preventInputInvalidPoint(this)
            addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val entryPoint = binding.inputMilesCharge.text.asLongMiles()
                    binding.confirm.isEnabled = entryPoint.isValidMiles(binding.checkboxPolicy.isChecked)

                    // Shows the error only when the entry exceeds the balance. With mMile null the
                    // comparison is against 0, so any positive entry shows it.
                    binding.errorMessage.visibility =
                        if ((entryPoint ?: 0L) > (mMile ?: 0L)) View.VISIBLE else View.GONE
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            })
            // フォーカスが当たった場合、カンマを外す
            this.setOnFocusChangeListener { _, isFocus ->
                if (isFocus) {
                    // On focus, "1,234" becomes "1234" for editing; on blur it is formatted again.
                    // Each setText also fires the watcher above.
                    this.setText(this.text.asLongMiles()?.toString())
                } else {
                    this.setText(this.text.asLongMiles()?.format3DigitComma())
                }
            }
        }

        binding.allButton.setOnClickListener {
            binding.inputMilesCharge.setText(mMile?.format3DigitComma())
        }
        binding.halfButton.setOnClickListener {
            // Integer division: a balance of 1,235 fills in 617. A null balance sets null text,
            // which empties the field.
            binding.inputMilesCharge.setText((mMile?.div(2))?.format3DigitComma())
        }
        binding.confirm.setOnClickListener {
            val entryPoint = binding.inputMilesCharge.text.asLongMiles()

            // Unlike the watcher check, this one also requires the entry not to exceed mMile. An
            // entry of 500 against a balance of 300 only shows the error.
            if (entryPoint.isValidRangeMiles(binding.checkboxPolicy.isChecked)) {
                // The non-null assertion relies on isValidRangeMiles having already rejected null.
                execCharge(entryPoint!!)
                binding.errorMessage.visibility = View.GONE
            } else {
                binding.errorMessage.visibility = View.VISIBLE
            }
        }

        binding.detailButton.setOnClickListener {
            val bundle = hashMapOf(
                "PARAM_KEY_REDIRECT_PARAM" to getString(R.string.redirect_param_pasmo_charge_faq),
                "PARAM_KEY_BROWSE_TYPE" to "ext"
            )
            // Opens the FAQ by passing a redirect parameter and a browse type to
            // Logic.transWebContents.
            Logic(this as MAActivity).transWebContents(bundle as HashMap<String, String>?)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume because onPause clears mMile and hasPasmoCard.
        execPointInfinity(false)
    }

    override fun onPause() {
        super.onPause()
        mileSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        exchangeSubscription?.unsubscribe()
        mMile = null
        hasPasmoCard = false
    }

    /**
     * Enables confirm when the entry and balance are both known, the entry is nonzero, the policy
     * is checked and a card is owned. The balance ceiling is checked only on submit.
     */
    private fun Long?.isValidMiles(isChecked: Boolean): Boolean =
        this != null && mMile != null && this != 0L && isChecked && hasPasmoCard

    private fun Long?.isValidRangeMiles(isChecked: Boolean): Boolean =
        this != null && mMile != null && this <= (mMile ?: 0L) && this != 0L && isChecked && hasPasmoCard

    /**
     * マイル数を取得
     */
    internal fun execPointInfinity(isRetry: Boolean) {
        // isRetry is handed on to the re-login handler, which also receives this method as its
        // retry target.
        val fetch = PointInfinityApiImpl.fetchMileBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        )

        mileSubscription = fetch.subscribe(
            { response ->
                onMileBalanceFetch(response, isRetry)
            },
            { e ->
                binding.resultNumberMiles.text = SYMBOL_LOADING
                onError(e)
            }
        )
    }

    private fun onMileBalanceFetch(response: MileBalanceInquiryResponse, isRetry: Boolean) {
        // When the handler reports the status as handled, the balance stays shown as the
        // placeholder and the card fetch is skipped.
        if (ResponseCode.errorHandleWithReLogin(
                this,
                response.status,
                this::execPointInfinity,
                isRetry
            )
        ) {
            binding.resultNumberMiles.text = SYMBOL_LOADING
            return
        }

        mMile = response.josyaPtZndk
        binding.resultNumberMiles.text = mMile?.format3DigitComma() ?: SYMBOL_LOADING
        // Owned cards are fetched only after a usable balance response, so the two requests run
        // one after the other.
        val fetch = PointInfinityApiImpl.fetchOwnedCards(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        )

        ownedSubscription = fetch.subscribe(
            { response ->
                checkOwnedCard(response)
            }, {
                onError(it)
            })
    }

    /**
     * Pasmoカードの所有有無を判定する
     */
    internal fun checkOwnedCard(response: OwnedCardsResponse) {
        if (ResponseCode.errorHandle(
                this, response.status, response.detailCd, response.errorName
            )
        ) {
            return
        }
        // Any PASMO card number in the list enables charging. An empty list shows the card-missing
        // message and locks the input.
        val cardNoList =
            CardUtil.getCardNo(response.cardInfoList, CardType.PASMO)
        hasPasmoCard = cardNoList.isNotEmpty()
        binding.errorMessagePasmo.visibility = if (hasPasmoCard) View.GONE else View.VISIBLE
        binding.inputMilesCharge.isEnabled = hasPasmoCard
    }

    private fun execCharge(usePoint: Long) {
        // Before charging, a parameter is read with these three fixed keys; its parameterTi value
        // decides whether charging may proceed.
        val fetch = PointInfinityApiImpl.fetchParameter(
            this,
            "CM",
            "SEVEN_PS",
            "TORIHIKI_FLAG"
        )
        parameterSubscription = fetch.subscribe(
            { response ->
                if (ResponseCode.errorHandle(
                        this, response.status, response.detailCd, response.errorName
                    )
                ) {
                    return@subscribe
                }

                // A value of "1" shows a notice dialog instead of the confirmation dialog below.
                if (response.parameterTi == "1") {
                    Util.showDialog(this, R.string.pasmo_7atm_not_trading)
                    return@subscribe
                }

                // Guards against a second tap on OK sending the charge twice from the same dialog.
                var isClicked = false
                Util.showDialog(
                    this,
                    getString(R.string.pasmo_exchange_miles_dialog_text, usePoint.format3DigitComma()),
                    R.string.dialog_ok,
                    R.string.dialog_cancel,
                    DialogInterface.OnClickListener { _, _ ->
                        if (!isClicked) {
                            isClicked = true
                            execExchangeOrChargeMiles(usePoint, CardType.PASMO, false)
                        }
                    }
                )
            },
            this::onError
        )
    }

    internal fun execExchangeOrChargeMiles(usePoint: Long, cardType: CardType, isRetry: Boolean) {
        // The loading indicator stays until the use response or onError hides it.
        showLoading()

        val nowJSTDateTime = MADateTimeUtil.convertToJSTyyyyMMddHHmmssSSS(MADateTimeUtil.nowJSTDateTime())
        // Assuming the yyyyMMddHHmmssSSS layout that the converter's name gives (17 characters),
        // slice 0..7 is the date yyyyMMdd, 8..13 is the time HHmmss, and 8..16 is the
        // nine-character HHmmssSSS used as the transaction id.
        val transactionId = nowJSTDateTime.slice(8..16) // TIMEを元に生成
        val date = nowJSTDateTime.slice(0..7)
        val time = nowJSTDateTime.slice(8..13)

        // Cancels any earlier use request before starting another.
        exchangeSubscription?.unsubscribe()
        val fetch = PointInfinityApiImpl.useMilePoint(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret(),
            cardType,
            transactionId,
            date,
            time,
            usePoint,
            Operation.CONTENT_10.cd,
            cardType.detailCd
        )
        exchangeSubscription = fetch.subscribe(
            { response ->
                hideLoading()
                // If the re-login helper handles the status, the form is left as it is. The helper
                // receives this method and its arguments for a retry.
                if (ResponseCode.errorHandleWithReLogin(
                        this,
                        response.status,
                        this::execExchangeOrChargeMiles,
                        usePoint,
                        cardType,
                        isRetry
                    )
                ) {
                    return@subscribe
                }
                // The returned balance replaces both the label and mMile; without it the old
                // values stay.
                response.zndk?.let {
                    binding.resultNumberMiles.text = it.format3DigitComma()
                    mMile = it
                }

                // Within this class the only call passes CardType.PASMO, so the else branch is the
                // one reached from here.
                when (cardType) {
                    CardType.TOBU_POINT ->
                        Util.showDialog(
                            this,
                            R.string.tobu_point_exchange_miles_dialog_success
                        )
                    else ->
                        Util.showDialog(
                            this,
                            R.string.pasmo_exchange_miles_dialog_success
                        )
                }
                // Resets the form after success. Clearing the text fires the watcher, and confirm
                // is disabled explicitly because the checkbox is now unchecked.
                binding.inputMilesCharge.text.clear()
                binding.inputMilesCharge.clearFocus()
                binding.checkboxPolicy.isChecked = false
                binding.confirm.isEnabled = false
                binding.errorMessage.visibility = View.GONE
            },
            this::onError
        )
    }

    /**
     * Shared failure path for every request in this class: hides the loader, shows a network error
     * dialog and logs the message.
     */
    private fun onError(t: Throwable) {
        hideLoading()
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[" + TAG + "] " + t.message)
    }


    /**
     * Strips commas and surrounding spaces before parsing. Empty, non-numeric or overflowing text
     * gives null.
     */
    private fun Editable.asLongMiles(): Long? = this.toString().asMiles().toLongOrNull()

    private fun String.asMiles(): String = replace(",", "").trim()

    companion object {
        private const val TAG = "PasmoChargeSevenBankActivity"
        // Placeholder shown while the balance is unknown or its fetch failed.
        private const val SYMBOL_LOADING = "---"
    }
}
