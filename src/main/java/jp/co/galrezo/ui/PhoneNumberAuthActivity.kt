/*
 * Runs a phone-call authentication screen. The user dials the number passed in the launching
 * intent, then taps complete, which queries the authentication status. The returned status decides
 * the next step: go to the login top, attach a card and then fetch a barcode token before saving
 * encrypted credentials, register an SMS auth phone number and open method selection, or open
 * phone number input. Each request is an Rx subscription kept in its own field; it is unsubscribed
 * before being reissued and again in onDestroy. Results arrive in the success callbacks or
 * onError, and those hide the progress overlay.
 */
package jp.co.galrezo.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User

import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.CardAttachedResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.api.entity.StatusAuthenticationResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityPhoneNumberAuthenticationBinding
import jp.co.galrezo.util.KeyStoreUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util

import rx.Subscription

class PhoneNumberAuthActivity : MAActivity() {

    /**
     * These come from the intent and may be null. memberNo is later overwritten with the member
     * number returned by the status check.
     */
    private var memberNo : String? = null
    private var authId : String? = null
    private var secret : String? = null
    /**
     * Never null after onCreateCalled, because getBooleanExtra defaults to false. It only chooses
     * whether the retry or the back button is shown.
     */
    private var mode :Boolean? = null
    private var authTelNumber: String? = null
    private var userTelNumber: String? = null

    private var inquireTelNumber: String? = null

    /**
     * True only when the intent carried none of member number, auth id or secret. A "000" status
     * then goes straight to transTop and skips card attachment.
     */
    private var isUpdatePhoneNumber: Boolean = false

    /**
     * Assigned first thing in onCreateCalled. showIndicator and the click listeners depend on it
     * being set.
     */
    private lateinit var binding:ActivityPhoneNumberAuthenticationBinding

    /**
     * One field per request type, so a reissued request can cancel only its own predecessor.
     */
    private var phoneNumberSubscription: Subscription? = null
    private var codeIssuanceSubscription: Subscription? = null
    private var barcodeSubscription: Subscription? = null
    private var cardSubscription: Subscription? = null
    private var authenticateStatusSubscription: Subscription? = null

    /**
     * Required by the complete button. When it is null, tapping complete does nothing.
     */
    private var transactionId: String? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityPhoneNumberAuthenticationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()

        addTabBar()
        binding.toolBar.title = getString(R.string.title_phone_number_authentication)

        memberNo = intent.getStringExtra("intent_key_member_no")
        authId = intent.getStringExtra("intent_key_auth_id")
        secret = intent.getStringExtra("intent_key_secret")
        // All three are absent when the screen is opened to update an existing member's phone
        // number instead of during login.
        if (memberNo == null && authId == null && secret == null) {
            isUpdatePhoneNumber = true
        }

        mode = intent.getBooleanExtra("intent_key_mode", false)
        if (mode == true) {
            binding.phoneNumberAuthenticationRetryButton.visibility = View.GONE
            binding.phoneNumberAuthenticationBackButton.visibility = View.VISIBLE
        } else {
            binding.phoneNumberAuthenticationRetryButton.visibility = View.VISIBLE
            binding.phoneNumberAuthenticationBackButton.visibility = View.GONE
        }

        authTelNumber = intent.getStringExtra("intent_key_auth_tel_number")

        userTelNumber = intent.getStringExtra("intent_key_user_tel_number")
        // The dial number is written into the view only when a user number was also supplied.
        // Otherwise the layout's own text stays.
        if (userTelNumber != null) {
            authTelNumber?.let { binding.phoneNumberAuthentication.text = it }
        }

        inquireTelNumber = getString(R.string.phone_number_inquire)
        binding.phoneNumberInquire.text = inquireTelNumber

        transactionId = intent.getStringExtra("intent_key_transaction_id")

        binding.startPhoneApplicationButton.setOnClickListener {
            // ACTION_DIAL only opens the dialer with the number prefilled. It does not place the
            // call, so no call permission is needed.
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$authTelNumber"))
            startActivity(intent)
        }

        // Tapping the displayed number does the same as the dial button.
        binding.phoneNumberAuthentication.setOnClickListener {
            val intent = Intent(Intent.ACTION_DIAL, Uri.parse("tel:$authTelNumber"))
            startActivity(intent)
        }

        binding.phoneNumberInquire.setOnClickListener {
            val intent =
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:$inquireTelNumber"))
            startActivity(intent)
        }

        binding.phoneNumberAuthenticationCompleteButton.setOnClickListener {
            // In the update flow the intent has no credentials, so the values held by LoginUtil
            // are used instead.
            val memberNo = this.memberNo ?: LoginUtil.memberNo
            val secret = this.secret ?: LoginUtil.secret
            // Returns before the indicator is shown, so the screen stays usable.
            if (userTelNumber == null || transactionId == null) {
                return@setOnClickListener
            }

            //認証ステータス問い合わせ
            showIndicator(true)
            // Drops any earlier pending status request so that only the newest result reaches
            // onAuthenticateStatusSuccess.
            authenticateStatusSubscription?.unsubscribe()
            val observable = PointInfinityApiImpl.authenticateStatus(
                this, transactionId ?: "", memberNo, secret, userTelNumber ?: "")
            authenticateStatusSubscription = observable
                .subscribe(
                    this::onAuthenticateStatusSuccess,
                    this::onError
                )
        }

        binding.phoneNumberAuthenticationSmsButton.setOnClickListener {
            // Hands the choice back to the caller through the activity result and does not open
            // the SMS screen itself.
            setResult(RESULT_OK, Intent().putExtra("NEXT_TRANSITION_SCREEN", "ISSUE_SMS_CODE"))
            finish()
        }

        binding.phoneNumberAuthenticationRetryButton.setOnClickListener {
            finish()
        }

        binding.phoneNumberAuthenticationBackButton.setOnClickListener {
            finish()
        }

        val phoneNumberFaqLinkedText = getString(R.string.phone_number_faq_linked_text)
        // Makes the FAQ phrase inside the second message clickable. A tap opens the FAQ as
        // external web content.
        addLinkedSpan(binding.phoneNumberAuthenticationMessage2, phoneNumberFaqLinkedText) {
                Logic(this).transWebContents(hashMapOf(
                    "PARAM_KEY_REDIRECT_PARAM" to getString(R.string.redirect_param_chakushin_faq),
                    "PARAM_KEY_BROWSE_TYPE" to "ext"))
        }
    }

    /**
     * ResponseCode.authenticationStatusErrorHandle returning true means it has already handled an
     * error, so processing stops there. A missing member number also stops silently, with the
     * indicator hidden.
     */
    fun onAuthenticateStatusSuccess(response: StatusAuthenticationResponse) {
        showIndicator(false)
        if(ResponseCode.authenticationStatusErrorHandle(
                this@PhoneNumberAuthActivity,
                response.status,
                response.detailCd,
                response.errorName)
        ) return

        if (response.memberNo == null) {
            return
        }
        val memberNo = response.memberNo
        val secret = this.secret ?: LoginUtil.secret
        val authId = this.authId ?: LoginUtil.authId
        // Stored in the field because onCardAttached and onBarcodeFetch read this.memberNo instead
        // of taking it as a parameter.
        this.memberNo = memberNo

        // Only the status codes "000", "130" and "131" lead anywhere. Any other code leaves the
        // user on this screen.
        when (response.status) {
            "000" -> {
                //認証成功の場合アプリトブポ会員連携
                if (isUpdatePhoneNumber) {
                    transTop()
                } else {

                    cardSubscription?.unsubscribe()
                    val observable = PointInfinityApiImpl.attachedCard(
                        this, memberNo,
                        secret, memberNo)
                    cardSubscription = observable
                        .subscribe(
                            this::onCardAttached,
                            this::onError
                        )
                }
            }

            "130" -> {
                //SMS認証用電話番号の登録要求
                phoneNumberSubscription?.unsubscribe()
                // The indicator was hidden at the top of this method, so this request runs without
                // the overlay.
                val observable = PointInfinityApiImpl.registerSMSAuthPhoneNumber(
                    this@PhoneNumberAuthActivity,"2", memberNo, secret,"")
                phoneNumberSubscription = observable
                    .subscribe(
                        this::onRegistrationSuccess,
                        this::onError
                    )
            }

            "131" -> {
                //電話番号入力画面へ遷移
                showIndicator(false)
                // Carries login_proceed and reflection_parameter over from this screen's intent,
                // with reflection_parameter defaulting to true.
                val intent = Intent(this,InputPhoneNumberActivity::class.java)
                    .putExtra("intent_key_member_no", memberNo)
                    .putExtra("intent_key_auth_id", authId)
                    .putExtra("intent_key_secret", secret)
                    .putExtra("intent_key_register_phone_number", true)
                    .putExtra("login_proceed", this.intent.getSerializableExtra("login_proceed"))
                    .putExtra("reflection_parameter", this.intent.getBooleanExtra("reflection_parameter", true))
                startActivity(intent)
            }

            else -> {

            }
        }

    }

    /**
     * An error result hides the indicator and stops. On success, a returned number replaces
     * authTelNumber; otherwise the previous number is kept and passed to AuthMethodSelectActivity.
     * This activity is not finished.
     */
    fun onRegistrationSuccess(response: SMSAuthenticationInfoResponse) {
            if(ResponseCode.errorHandle(
                this@PhoneNumberAuthActivity,
                response.status,
                response.detailCd,
                response.errorName)
        ) {
            showIndicator(false)
            return
        }

        if (response.smsAuthPhoneNumber != null) {
            authTelNumber = response.smsAuthPhoneNumber
        }

        showIndicator(false)
        val intent = Intent(this,AuthMethodSelectActivity::class.java)
        intent.putExtra("intent_key_member_no", memberNo)
            .putExtra("intent_key_auth_id", authId)
            .putExtra("intent_key_secret", secret)
            .putExtra("intent_key_auth_tel_number", authTelNumber)
            .putExtra("login_proceed", this.intent.getSerializableExtra("login_proceed"))
            .putExtra("reflection_parameter", this.intent.getBooleanExtra("reflection_parameter", true))
        startActivity(intent)
    }

    /**
     * The second step of the "000" path. After the card is attached, the barcode token is fetched
     * using the memberNo field and the secret field as stored, with no LoginUtil fallback.
     */
    fun onCardAttached(response: CardAttachedResponse) {
        showIndicator(false)
        if (ResponseCode.cancellationOfCardRegistrationErrorHandle(
                this, response.status, response.detailCd, response.errorName)) {
            return
        }

        //バーコードトークン取得
        barcodeSubscription?.unsubscribe()
        val observable = PointInfinityApiImpl.fetchMemberBarcodeToken(this,memberNo, secret)
        barcodeSubscription = observable.subscribe (
            this::onBarcodeFetch,
            this::onError
        )
    }

    /**
     * The final step of the card path. Nothing is saved and nothing navigates unless the response
     * has a card number.
     */
    fun onBarcodeFetch(response: QrMemberTokenResponse) {
        showIndicator(false)
        if (ResponseCode.errorHandle(
                this@PhoneNumberAuthActivity, response.status, response.detailCd, response.errorName)
        ) return

        //会員情報更新
        val memberNo = this.memberNo ?: LoginUtil.memberNo
        val secret = this.secret ?: LoginUtil.secret
        val authId = this.authId ?: LoginUtil.authId

        val code = response.cardNo

        if (code != null) {
            // The card number becomes the user's manage code for this window and user agent.
            User.getInstance().updateManageCode(code, windowId, userAgent)

            SharedPreferencesUtil.setBoolean("login_proceed_flg", true)
            SharedPreferencesUtil.setString("selected_image_id", "default_installed_design")

            // authId, secret and memberNo are each encrypted through KeyStoreUtil before storage.
            // The authId is saved under the mail-named key.
            val encryptedMail = KeyStoreUtil.encrypt(this@PhoneNumberAuthActivity, authId)
            val encryptedPw = KeyStoreUtil.encrypt(this@PhoneNumberAuthActivity, secret)
            val encryptedMember = KeyStoreUtil.encrypt(this@PhoneNumberAuthActivity, memberNo)

            SharedPreferencesUtil.setString("tobupo_mail_encrypt", encryptedMail)
            SharedPreferencesUtil.setString("tobupo_pw_encrypt", encryptedPw)
            SharedPreferencesUtil.setString("tobupo_member_encrypt", encryptedMember)

            SharedPreferencesUtil.setString("tobupo_app_card_no", code)

            SharedPreferencesUtil.setBoolean("tobupo_sms_auth_flag", true)

            // The login event is sent before transTop, so it goes out before control passes to
            // LoginUtil.
            SFMCUtil.sendSfmcLoginEvent(this)

            transTop()
        }
    }

    /**
     * Cancelling every pending request keeps callbacks from touching the binding after destroy.
     * super.onDestroy is called last.
     */
    override fun onDestroy() {
        phoneNumberSubscription?.unsubscribe()
        codeIssuanceSubscription?.unsubscribe()
        barcodeSubscription?.unsubscribe()
        cardSubscription?.unsubscribe()
        authenticateStatusSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Handles transport failures for every request. It clears the overlay and shows the network
     * error dialog no matter which call failed.
     */
    private fun onError(t: Throwable) {
        showIndicator(false)
        t.printStackTrace()
        Util.showNetworkErrorDialog(this)
    }

    /**
     * Enables or disables the five action buttons together, so no second request or navigation can
     * start while a request is pending. The number and inquiry texts stay clickable.
     */
    private fun showIndicator(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.startPhoneApplicationButton.isEnabled = false
            binding.phoneNumberAuthenticationCompleteButton.isEnabled = false
            binding.phoneNumberAuthenticationSmsButton.isEnabled = false
            binding.phoneNumberAuthenticationRetryButton.isEnabled = false
            binding.phoneNumberAuthenticationBackButton.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.startPhoneApplicationButton.isEnabled = true
            binding.phoneNumberAuthenticationCompleteButton.isEnabled = true
            binding.phoneNumberAuthenticationSmsButton.isEnabled = true
            binding.phoneNumberAuthenticationRetryButton.isEnabled = true
            binding.phoneNumberAuthenticationBackButton.isEnabled = true
        }
    }

    /**
     * Changes this activity's own intent: login_proceed becomes TOP, and reflection_parameter is
     * rewritten with its current value (default true) so that it is explicitly present.
     * LoginUtil.proceedLogin then receives that intent.
     */
    private fun transTop() {
        intent.putExtra("login_proceed", LoginUtil.LoginProceed.TOP)
        intent.putExtra("reflection_parameter", intent.getBooleanExtra("reflection_parameter", true))
        LoginUtil.proceedLogin(this, intent)
    }

    /**
     * The linked text is looked up in the message2 string, not in tv's current text, and it must
     * occur there. The span covers its first occurrence. For example, in "See FAQ here" with
     * "FAQ", start is 4 and the span runs from 4 to 7. The view's text is replaced entirely.
     */
    private fun addLinkedSpan(tv: TextView, linkedText: String, listener: (View) -> Unit) {
        val authenticationMessage2 = getString(R.string.phone_number_authentication_message2)
        val start = authenticationMessage2.indexOf(linkedText)

        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod.
        tv.movementMethod = LinkMovementMethod.getInstance()
        val ssb = SpannableStringBuilder(authenticationMessage2)
        ssb.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener(widget)
                }
            },
            start, start + linkedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = ssb
    }
}
