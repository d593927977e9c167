/*
 * Screen for PASMO mobile charging that shows the member's mile balance. Its button opens the
 * PASMO app and is enabled only when the member owns a PASMO card. Each onResume runs two calls in
 * sequence: the mile balance fetch, then the owned cards fetch once the balance succeeds. onPause
 * unsubscribes both, so their callbacks stop touching the views after the screen is paused. Any
 * network failure shows a dialog and is logged.
 */
package jp.co.galrezo.ui.charge

import android.os.Bundle

import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil

import jp.co.galrezo.CardType
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.AcvitityPasmoChargeMobileBinding
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma

import rx.Subscription

class PasmoChargeMobileActivity : MAActivity() {

    private lateinit var binding: AcvitityPasmoChargeMobileBinding

    private var mileSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.acvitity_pasmo_charge_mobile)
        setToolbarTitleTextColor()
        binding.title.text = getString(R.string.pasmo_charge_mobile_title)
        binding.confirm.setOnClickListener {
            Logic(this).startPasmoAppli()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen so the balance and card state are refreshed. It
        // starts as a first attempt rather than a retry.
        execPointInfinity(false)
    }

    override fun onPause() {
        super.onPause()
        mileSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
    }

    private fun execPointInfinity(isRetry: Boolean) {
        val observer = PointInfinityApiImpl.fetchMileBalance(this, LoginUtil.memberNo, LoginUtil.secret)
        mileSubscription = observer.subscribe({ response ->
            onMileBalanceFetch(response, isRetry)
        }, { e ->
            binding.resultNumberMiles.text = SYMBOL_LOADING
            onError(e)
        })
    }

    private fun onMileBalanceFetch(response: MileBalanceInquiryResponse, isRetry: Boolean) {
        // Passes execPointInfinity as the retry action along with the current isRetry flag. A true
        // result means the status was an error, so the card fetch is skipped.
        if (ResponseCode.errorHandleWithReLogin(this, response.status, ::execPointInfinity, isRetry)) {
            // 表示しないか入力を受け付けない
            binding.resultNumberMiles.text = SYMBOL_LOADING
            return
        }

        // A null balance shows the placeholder; otherwise the value is formatted with
        // format3DigitComma.
        binding.resultNumberMiles.text = response.josyaPtZndk?.format3DigitComma() ?: SYMBOL_LOADING

        // カード情報 取得
        val observer = PointInfinityApiImpl.fetchOwnedCards(this, LoginUtil.memberNo, LoginUtil.secret)
        // Stored separately so that onPause can cancel this second call as well.
        ownedSubscription = observer.subscribe(::onFetchOwnedCards, ::onError)
    }

    private fun onFetchOwnedCards(response: OwnedCardsResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            // 表示しないか入力を受け付けない
            binding.confirm.isEnabled = false
            return
        }

        // カード確認
        val cardNo = CardUtil.getCardNo(response.cardInfoList, CardType.PASMO)
        val state = cardNo.isNotEmpty()
        // With a card, the button is enabled and the error text is hidden; without one, the button
        // is disabled and the error text is shown.
        binding.confirm.isEnabled = state
        binding.errorMessage.isVisible = !state
    }

    private fun onError(t: Throwable) {
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[PasmoChargeMobileActivity] ${t.message}")
    }

    companion object {
        /**
         * Shown in place of the mile balance after an error or when no balance is returned.
         */
        private const val SYMBOL_LOADING = "---"

        private const val TAG = "PasmoChargeMobileActivity"
    }
}
