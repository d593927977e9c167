/*
 * Runs the screen where the user types an SMS code and then either goes to the top screen or
 * finishes login. The entered code goes to one of two API calls, chosen by whether the caller
 * passed the response code 131. When the call succeeds and both the member number and the secret
 * came as extras, the handler chains a card-link check and then a barcode-token fetch before
 * writing login data to shared preferences. Each request is held in a Subscription field, which is
 * cancelled before the field is reused and in onPause. showIndicator locks the buttons while a
 * request runs, and each handled error turns the indicator off again.
 */
package jp.co.galrezo.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User

import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.CardAttachedResponse
import jp.co.galrezo.api.entity.PhoneNumberAuthenticationResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.api.entity.SMSCodeAuthenticationResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityInputAuthCodeBinding
import jp.co.galrezo.util.KeyStoreUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util

import rx.Subscription

class InputAuthCodeActivity : MAActivity() {
    private lateinit var binding: ActivityInputAuthCodeBinding
    /**
     * Filled only from the launching intent. memberNo and secret stay null when the caller omits
     * them, and that makes isUpdatePhoneNumber return true.
     */
    private var memberNo: String? = null
    private var authId: String? = null
    private var secret: String? = null
    /**
     * There is one field per kind of request, so each can be cancelled on its own before it is
     * reissued.
     */
    private var phoneNumberSubscription: Subscription? = null
    private var codeAuthenticationSubscription: Subscription? = null
    private var cardSubscription: Subscription? = null
    private var barcodeSubscription: Subscription? = null
    private var authenticationSubscription: Subscription? = null
    private var userTelNumber: String? = null
    private var isRegisterAuthInfo: Boolean = false

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityInputAuthCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setToolbarTitleTextColor()

        addTabBar()

        binding.toolBar.findViewById<TextView>(R.id.title)?.text = getString(R.string.title_input_auth_code)

        userTelNumber = intent.getStringExtra("intent_key_user_tel_number")
        // Assumes an 11-character number: for 09012345678 the parts are 090, 1234 and 5678. A
        // shorter value makes subSequence throw.
        userTelNumber?.let {
            // 電話番号を3つに分けて表示
            val areaCode = it.subSequence(0, 3)
            val middleSegmentNumber = it.subSequence(3, 7)
            val interiorNumber = it.subSequence(7, 11)
            binding.inputAuthCodeDescription.text = getString(R.string.input_auth_code_description, areaCode, middleSegmentNumber, interiorNumber)
        }
        memberNo = intent.getStringExtra("intent_key_member_no")
        authId = intent.getStringExtra("intent_key_auth_id")
        secret = intent.getStringExtra("intent_key_secret")
        // Only the response code 131 selects the registration call. Any other value, or a missing
        // extra, selects code verification.
        isRegisterAuthInfo = intent.getStringExtra("intent_key_response_code") == "131"

        // 次へボタン
        binding.inputAuthCodeButton.setOnClickListener {
            // Shown before the request and cleared by whichever handler ends the chain, or by
            // onError.
            showIndicator(true)
            val authCode = binding.inputAuthCodeEdittext.text.toString()
            // The LoginUtil fallbacks feed only this request. The fields keep their null, so the
            // success handler still treats the flow as a phone number change and goes straight to
            // the top screen.
            val memberNo = memberNo ?: LoginUtil.memberNo
            val secret = secret ?: LoginUtil.secret

            if (isRegisterAuthInfo) {
                // 認証情報が存在しないとき、認証情報を登録
                phoneNumberSubscription?.unsubscribe()
                // The previous request is cancelled first, so a repeated tap cannot deliver two
                // results to the handlers.
                phoneNumberSubscription = PointInfinityApiImpl.registerSMSAuthPhoneNumber(this, "1", memberNo, secret, authCode).subscribe(
                    { result ->
                        onRegistrationSuccess(result)
                    },
                    { error -> onError(error) }
                )
            } else {
                // 認証情報が存在する場合、認証コードの確認
                codeAuthenticationSubscription?.unsubscribe()
                codeAuthenticationSubscription = PointInfinityApiImpl.authenticateSMSCode(this, memberNo, authCode).subscribe(
                    { result ->
                        onAuthenticationSuccess(result)
                    },
                    { error -> onError(error) }
                )
            }
        }
        // 別の方法で認証はこちら
        binding.inputAuthCodeAuthenticationButton.setOnClickListener {
            // 電話番号認証画面への遷移を呼び出し元に伝えて終了する
            setResult(RESULT_OK, Intent().putExtra("NEXT_TRANSITION_SCREEN", "AUTHENTICATE_PHONE_NUMBER"))
            finish()
        }
        // 再送信
        binding.inputAuthCodeResend.setOnClickListener {
            // Finishes without calling setResult, so the caller gets RESULT_CANCELED and no
            // NEXT_TRANSITION_SCREEN extra, unlike the other-method button.
            finish()
        }
        // よくある質問
        binding.inputAuthCodeFaq.setOnClickListener {
            val paramMap = hashMapOf(
                "PARAM_KEY_REDIRECT_PARAM" to getString(R.string.redirect_param_sms_faq),
                "PARAM_KEY_BROWSE_TYPE" to "ext"
            )
            Logic(this).transWebContents(paramMap)
        }

    }

    /**
     * Cancels pending requests so their callbacks do not run while the screen is paused. The
     * indicator is hidden so the user can tap again.
     */
    override fun onPause() {
        super.onPause()
        phoneNumberSubscription?.unsubscribe()
        codeAuthenticationSubscription?.unsubscribe()
        cardSubscription?.unsubscribe()
        barcodeSubscription?.unsubscribe()
        showIndicator(false)
    }

    // 登録コードにより、SMS認証情報を登録
    fun onRegistrationSuccess(response: SMSAuthenticationInfoResponse) {
        // A true result means the shared SMS error handler has already dealt with the response.
        // Here only the indicator is reset and the chain stops.
        if (ResponseCode.smsAuthErrorHandle(this, response.status, response.detailCd, response.errorName)) {
            showIndicator(false)
            return
        }

        if (this.isUpdatePhoneNumber()) {
            // SMS認証情報の変更の場合はトップ画面へ遷移
            this.transTop()
            return
        }

        // カード紐づきをチェック
        val currentMemberNo = this.memberNo
        cardSubscription?.unsubscribe()
        // memberNo cannot be null here because isUpdatePhoneNumber returned false, so let always
        // starts the card check. The member number is passed in two argument positions.
        cardSubscription = currentMemberNo?.let { PointInfinityApiImpl.attachedCard(this, it, this.secret, currentMemberNo).subscribe(
            { result ->
                onCardAttached(result)
            },
            { error -> onError(error) }
        ) }
    }

    // 確認コードにより、SMS認証情報を登録
    private fun onAuthenticationSuccess(response: SMSCodeAuthenticationResponse) {
        // Follows the same sequence as onRegistrationSuccess, only for the verification response
        // type.
        if (ResponseCode.smsAuthErrorHandle(this, response.status, response.detailCd, response.errorName)) {
            showIndicator(false)
            return
        }

        if (this.isUpdatePhoneNumber()) {
            // SMS認証情報の変更の場合はトップ画面へ遷移
            this.transTop()
            return
        }

        // カード紐づきをチェック
        val currentMemberNo = this.memberNo
        cardSubscription?.unsubscribe()
        cardSubscription = currentMemberNo?.let { PointInfinityApiImpl.attachedCard(this, it, this.secret, currentMemberNo).subscribe(
            { result ->
                onCardAttached(result)
            },
            { error -> onError(error) }
        ) }
    }

    /**
     * This is the step after the card check. On success it fetches the member barcode token, and
     * onBarcodeFetch ends the chain, so the indicator stays on until then.
     */
    fun onCardAttached(response: CardAttachedResponse) {
        if (ResponseCode.cancellationOfCardRegistrationErrorHandle(this, response.status, response.detailCd, response.errorName)) {
            showIndicator(false)
            return
        }

        // カードが紐づいている場合、メンバーコードを取得
        barcodeSubscription?.unsubscribe()
        barcodeSubscription = PointInfinityApiImpl.fetchMemberBarcodeToken(this, memberNo, secret).subscribe(
            { result ->
                onBarcodeFetch(result)
            },
            { error -> onError(error) }
        )
    }

    fun onBarcodeFetch(response: QrMemberTokenResponse) {
        // Cleared before the error check because this is the last network step on every path that
        // reaches it.
        showIndicator(false)

        // If a non-error response has a null cardNo, nothing is saved and the screen stays open
        // with the indicator off.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            return
        }

        // エラーレスポンス以外の場合、自動ログイン処理を実行
        response.cardNo?.let {
            // カードの更新
            User.getInstance().updateManageCode(it, windowId, userAgent)
            // 自動ログインフラグをtrueに設定
            SharedPreferencesUtil.setBoolean("login_proceed_flg", true)
            // 選択中デザインを初期値に設定
            SharedPreferencesUtil.setString("selected_image_id", "default_installed_design")

            // Credentials are stored encrypted through KeyStoreUtil. A null field passes null to
            // setString instead of an encrypted value.
            SharedPreferencesUtil.setString(
                "tobupo_mail_encrypt",
                this.authId?.let { id -> KeyStoreUtil.encrypt(this, id) }
            )

            SharedPreferencesUtil.setString(
                "tobupo_pw_encrypt",
                this.secret?.let { secret -> KeyStoreUtil.encrypt(this, secret) }
            )

            SharedPreferencesUtil.setString(
                "tobupo_member_encrypt",
                this.memberNo?.let { memberNo -> KeyStoreUtil.encrypt(this, memberNo) }
            )

            // 取得したmanageCodeをカード番号として保存(暗号化なし)
            SharedPreferencesUtil.setString("tobupo_app_card_no", it)

            // SMS認証完了フラグを設定
            SharedPreferencesUtil.setBoolean("tobupo_sms_auth_flag", true)
            // sfmcログインイベントの送信
            SFMCUtil.sendSfmcLoginEvent(this)
            // トップ画面へ
            this.transTop()
        }
    }

    /**
     * Opens PhoneNumberAuthActivity with this screen's values plus the returned transaction id.
     * The indicator is hidden before the error check, so it is off on both paths.
     */
    private fun onAuthenticationSuccess(response: PhoneNumberAuthenticationResponse) {
        showIndicator(false)
        if (ResponseCode.phoneNumberAuthenticationErrorHandle(this, response.status, response.detailCd, response.errorName)) {
            return
        }

        // その他の電話番号認証画面へ
        val intent = Intent(this, PhoneNumberAuthActivity::class.java).apply {
            putExtra("intent_key_member_no", memberNo)
            putExtra("intent_key_auth_id", authId)
            putExtra("intent_key_secret", secret)
            putExtra("intent_key_user_tel_number", userTelNumber)
            putExtra("intent_key_transaction_id", response.transactionId)
        }
        startActivity(intent)
    }

    /**
     * Errors from every request in the chain end here. The indicator is cleared and a generic
     * network dialog is shown, with no retry.
     */
    private fun onError(throwable: Throwable) {
        showIndicator(false)
        throwable.printStackTrace()
        Util.showNetworkErrorDialog(this)
    }

    /**
     * Locks the next, resend and FAQ buttons while a request runs. The other-method button stays
     * enabled.
     */
    private fun showIndicator(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.inputAuthCodeButton.isEnabled = false
            binding.inputAuthCodeResend.isEnabled = false
            binding.inputAuthCodeFaq.isEnabled = false

        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.inputAuthCodeButton.isEnabled = true
            binding.inputAuthCodeResend.isEnabled = true
            binding.inputAuthCodeFaq.isEnabled = true

        }
    }

    private fun isUpdatePhoneNumber(): Boolean {
        // True when either extra was missing. For example, memberNo given but secret null still
        // counts as a phone number change.
        return (memberNo == null) || (secret == null)
    }

    // トップ画面へ遷移
    private fun transTop() {
        SharedPreferencesUtil.setBoolean("key_launch_app_flag", true)
        // トップ画面へ
        val newIntent = intent.apply {
            putExtra("login_proceed", LoginUtil.LoginProceed.TOP)
            putExtra("reflection_parameter", getBooleanExtra("reflection_parameter", true))
        }
        LoginUtil.proceedLogin(this, newIntent)
    }
}
