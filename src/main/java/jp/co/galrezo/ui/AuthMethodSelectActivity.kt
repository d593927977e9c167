/*
 * Lets the user choose between having an SMS code sent and authenticating by phone number, for the
 * number received in the launching intent's extras. Member number and secret also come from the
 * extras, and LoginUtil supplies them per request when they are absent. Each button starts one Rx
 * request, held in a single subscription that is cancelled before a new request starts and in
 * onDestroy. While a request runs, the indicator also disables both buttons. A successful response
 * that the ResponseCode handlers do not consume opens the next screen through the result launcher,
 * which can ask this screen to run either request again.
 */
package jp.co.galrezo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.lv.imanara.core.base.logic.MAActivity
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.PhoneNumberAuthenticationResponse
import jp.co.galrezo.api.entity.SMSCodeIssuanceResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityAuthenticationMethodSelectBinding
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import rx.Subscription

class AuthMethodSelectActivity :
    MAActivity() {

    private lateinit var binding: ActivityAuthenticationMethodSelectBinding
    /**
     * Holds the only in-flight request, so a replaced request never delivers its callbacks.
     */
    private var subscription : Subscription? = null

    /**
     * These keep the raw extras, which may be null; the LoginUtil fallbacks are used per request
     * and never stored back here, so the success handlers forward these original values.
     */
    private var memberNo : String? = null
    private var authId : String? = null
    private var secret : String? = null
    private var userTelNumber : String? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {

        binding = ActivityAuthenticationMethodSelectBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()

        binding.title.text = getString(R.string.title_authentication_method_select)

        memberNo = intent.getStringExtra("intent_key_member_no")
        authId = intent.getStringExtra("intent_key_auth_id")
        secret = intent.getStringExtra("intent_key_secret")
        userTelNumber = intent.getStringExtra("intent_key_user_tel_number")

        // Splits the number into 3-4-4 digit groups, e.g. "09012345678" gives "090", "1234",
        // "5678"; a value shorter than 11 characters makes subSequence throw.
        userTelNumber?.let { userTelNumber ->
            binding.authenticationMethodDescription.text = getString(R.string.authentication_method_select_description, userTelNumber.subSequence(0, 3), userTelNumber.subSequence(3, 7), userTelNumber
                .subSequence(7, 11))
        }

        binding.authenticationMethodSmsButton.setOnClickListener {
            issueSMSCode()
        }

        binding.authenticationMethodAuthenticationButton.setOnClickListener {
            authenticatePhoneNumber()
        }
    }

    override fun onDestroy() {
        // Cancelling here keeps a late response from touching the binding or launching a screen
        // after destruction.
        subscription?.unsubscribe()
        subscription = null
        super.onDestroy()
    }

    // Retries the requested step when a follow-up screen asks for it
    private val registerForActivityResult = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if(result.resultCode == Activity.RESULT_OK) {
            // A non-OK result, a missing extra or an unrecognised value leaves the screen as it
            // is.
            val nextTransitionScreen = result.data?.getStringExtra("NEXT_TRANSITION_SCREEN")
            nextTransitionScreen?.let {
                when(it) {
                    "ISSUE_SMS_CODE" -> { issueSMSCode() }
                    "AUTHENTICATE_PHONE_NUMBER" -> { authenticatePhoneNumber() }
                }
            }
        }
    }

    private fun issueSMSCode() {
        // With no phone number neither request is made and the indicator is never shown.
        if (userTelNumber == null) {
            return
        }
        // The local copy shadows the field, so the LoginUtil value serves this request only.
        var memberNo = memberNo
        if (memberNo == null) {
            memberNo = LoginUtil.getMemberNo()
        }
        var secret = secret
        if (secret == null) {
            secret = LoginUtil.getSecret()
        }
        showIndicator(true)
        // Drops any earlier request before starting this one.
        subscription?.unsubscribe()
        subscription = PointInfinityApiImpl.issueSMSCode(context = this@AuthMethodSelectActivity, context_num = memberNo, context_veri = secret, pass_word = null)
            .subscribe(
                { response -> onIssuanceSuccess(response) },
                { response -> onError(response) })
    }

    private fun authenticatePhoneNumber() {
        val userTelNumber = userTelNumber ?: return
        var memberNo = memberNo
        if (memberNo == null) {
            memberNo = LoginUtil.getMemberNo()
        }
        var secret = secret
        if (secret == null) {
            secret = LoginUtil.getSecret()
        }
        showIndicator(true)
        subscription?.unsubscribe()
        // The safe call leaves the subscription null when the API hands back no observable.
        subscription = PointInfinityApiImpl.authenticatePhoneNumber(context = this@AuthMethodSelectActivity, context_num = memberNo, context_veri = secret, phone_number_native = userTelNumber)
            ?.subscribe(
                { response -> onPhoneNumberAuthenticationSuccess(response) },
                { response -> onError(response) })
    }

    private fun onIssuanceSuccess(response : SMSCodeIssuanceResponse)
    {
        showIndicator(false)
        // A true result means the handler has dealt with the error status, so no transition
        // happens.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            return
        }

        val intentNext = Intent(this@AuthMethodSelectActivity, InputAuthCodeActivity::class.java)
        intentNext.putExtra("intent_key_member_no", memberNo)
        intentNext.putExtra("intent_key_auth_id", authId)
        intentNext.putExtra("intent_key_secret", secret)
        intentNext.putExtra("intent_key_user_tel_number", userTelNumber)
        intentNext.putExtra("intent_key_response_code", "130")
        // Passes login_proceed through unchanged; reflection_parameter defaults to true when the
        // extra is absent.
        intentNext.putExtra("login_proceed", intent.getSerializableExtra("login_proceed"))
        intentNext.putExtra("reflection_parameter", intent.getBooleanExtra("reflection_parameter", true))
        registerForActivityResult.launch(intentNext)
    }

    private fun onPhoneNumberAuthenticationSuccess(response : PhoneNumberAuthenticationResponse)
    {
        showIndicator(false)
        // Phone-number authentication uses its own error handler, separate from the one for SMS
        // issuance.
        if (ResponseCode.phoneNumberAuthenticationErrorHandle(this, response.status, response.detailCd, response.errorName)) {
            return
        }

        val intentNext = Intent(this@AuthMethodSelectActivity, PhoneNumberAuthActivity::class.java)
        intentNext.putExtra("intent_key_member_no", memberNo)
        intentNext.putExtra("intent_key_auth_id", authId)
        intentNext.putExtra("intent_key_secret", secret)
        // The number to use and the transaction id come from the server response, not from this
        // screen's extras.
        intentNext.putExtra("intent_key_auth_tel_number", response.authTelNumber)
        intentNext.putExtra("intent_key_user_tel_number", userTelNumber)
        intentNext.putExtra("intent_key_transaction_id", response.transactionId)
        intentNext.putExtra("intent_key_mode", true)

        registerForActivityResult.launch(intentNext)
    }

    private fun onError(t : Throwable)
    {
        showIndicator(false)
        // Every failure, whatever its type, ends in the same network error dialog.
        t.printStackTrace()
        Util.showNetworkErrorDialog(this@AuthMethodSelectActivity)
    }

    /**
     * Disabling both buttons together with the progress views stops a second request from starting
     * while one is pending.
     */
    private fun showIndicator(show : Boolean)
    {
        if(show) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.authenticationMethodSmsButton.isEnabled = false
            binding.authenticationMethodAuthenticationButton.isEnabled = false
        }
        else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.authenticationMethodSmsButton.isEnabled = true
            binding.authenticationMethodAuthenticationButton.isEnabled = true
        }
    }

    /**
     * Only the first occurrence of str in the fixed string resource becomes clickable, whatever
     * text the view had; if str is absent, indexOf gives -1, which is coerced to 0, so a
     * 3-character str would span characters 0 to 3.
     */
    private fun addLinkedSpan(textView: TextView, str: String, listener: (View) -> Unit) {
        val fullText = getString(R.string.input_phone_number_authentication_button_description)
        val index = fullText.indexOf(str).coerceAtLeast(0)
        // LinkMovementMethod is needed for taps to reach the ClickableSpan.
        textView.movementMethod = LinkMovementMethod.getInstance()
        val spannable = SpannableStringBuilder(fullText)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener(widget)
            }
        }, index, index + str.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }
}
