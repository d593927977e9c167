/*
 * Collects a phone number in three fields, checks that it is a mobile number, and then either
 * requests an SMS code or starts phone-number authentication through PointInfinityApiImpl. A
 * successful response opens InputAuthCodeActivity or PhoneNumberAuthActivity through one result
 * launcher, and that screen's "NEXT_TRANSITION_SCREEN" extra can run either request again. Member
 * number, auth id and secret come from the starting intent; for member number and secret,
 * LoginUtil values are used when the intent has none. While a request runs, showIndicator disables
 * both buttons, and each response handler enables them again before checking the status.
 */
package jp.co.galrezo.ui

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity

import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.PhoneNumberAuthenticationResponse
import jp.co.galrezo.api.entity.SMSCodeIssuanceResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityInputPhoneNumberBinding
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

import rx.Subscription

class InputPhoneNumberActivity : MAActivity() {
    /**
     * Kept so that a new request cancels the previous one; onPause also drops a pending issuance,
     * while the authentication subscription is cancelled only by a new request or onDestroy.
     */
    private var codeIssuanceSubscription: Subscription? = null
    private var authenticationSubscription: Subscription? = null
    /**
     * These stay null when the screen was started without the matching extras; authId is then
     * forwarded to the next screen as null, with no fallback.
     */
    private var memberNo: String? = null
    private var authId: String? = null
    private var secret: String? = null
    /**
     * Digits of the three fields joined without separators, set on each request and forwarded to
     * the next screen, e.g. 090, 1234, 5678 gives "09012345678".
     */
    private var userTelNumber: String? = null

    private lateinit var binding: ActivityInputPhoneNumberBinding

    /**
     * Registered in a field initializer so the launcher exists before the activity starts. Results
     * other than RESULT_OK, or an unknown extra value, are ignored; a known value reruns the
     * request with whatever the fields currently hold.
     */
    private val registerForActivityResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->

            if (result.resultCode == RESULT_OK) {
                when (result.data?.getStringExtra("NEXT_TRANSITION_SCREEN")) {
                    "ISSUE_SMS_CODE" -> {
                        issueSMSCode()
                    }

                    "AUTHENTICATE_PHONE_NUMBER" -> {
                        authenticatePhoneNumber()
                    }

                    else -> {
                    }
                }
            }
        }

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityInputPhoneNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //ToolBarの色設定
        setToolbarTitleTextColor()
        // タブバー追加
        addTabBar()

        // Both branches set the same title and differ only in the description text.
        if (intent.getBooleanExtra("intent_key_register_phone_number", false)) {
            // Register
            binding.toolBar.title = getString(R.string.title_input_phone_number)
            binding.inputPhoneNumberDescription.text =
                getString(R.string.input_phone_number_description)
        } else {
            // Update
            binding.toolBar.title = getString(R.string.title_input_phone_number)
            binding.inputPhoneNumberDescription.text =
                getString(R.string.update_phone_number_description)
        }

        memberNo = intent.getStringExtra("intent_key_member_no")
        authId = intent.getStringExtra("intent_key_auth_id")
        secret = intent.getStringExtra("intent_key_secret")

        // The title switches to the update title only when none of the three credential extras was
        // passed.
        if (memberNo == null && authId == null && secret == null) {
            binding.toolBar.title = getString(R.string.title_update_phone_number)
        }

        binding.inputPhoneNumberButton.setOnClickListener {
            issueSMSCode()
        }

        binding.inputPhoneNumberAuthenticationButton.setOnClickListener {
            authenticatePhoneNumber()
        }

        //リンクテキスト利用ご案内テキスト
        val guideText = getString(R.string.input_phone_number_authentication_button_description_link)
        // The link covers the first occurrence of this word, so the guide string must contain it;
        // otherwise indexOf gives -1 and the span range is invalid.
        val clickable = "こちら"
        val clickableStart = guideText.indexOf(clickable)
        val clickableEnd = clickableStart + clickable.length
        val contents = binding.inputPhoneNumberAuthenticationDescriptionLink

        // 装飾用のSpan生成
        val spannable = SpannableStringBuilder(guideText)
        // 指定文字列の色変更
        spannable.setSpan(
            ForegroundColorSpan(
                getColor(R.color.input_phone_number_authentication_description)
            ), clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Linkクリックした時のアクション設定
        spannable.setSpan(
            object : ClickableSpan() {
                // Opens the usage guide as web content, passing the guide redirect parameter and
                // the browse type "ext".
                override fun onClick(widget: View) {
                    // 利用ご案内画面へ遷移
                    Logic(this@InputPhoneNumberActivity).transWebContents(
                        hashMapOf(
                            "PARAM_KEY_REDIRECT_PARAM" to getString(R.string.redirect_param_guide_start), "PARAM_KEY_BROWSE_TYPE" to "ext"
                        )
                    )
                }

                // linkの下線を非表示に設定
                override fun updateDrawState(dp: TextPaint) {
                    // super runs first because it turns underlining on; the next line then clears
                    // it.
                    super.updateDrawState(dp)
                    dp.isUnderlineText = false
                }
            }, clickableStart, clickableEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        contents.text = spannable
        // Without LinkMovementMethod the ClickableSpan never receives taps.
        binding.inputPhoneNumberAuthenticationDescriptionLink.movementMethod =
            LinkMovementMethod.getInstance()

    }

    override fun onPause() {
        super.onPause()
        // Unsubscribing drops a pending issuance response, so its handler cannot open the next
        // screen after this one has paused. The buttons are enabled again so it can be retried.
        val issuancePending = codeIssuanceSubscription?.isUnsubscribed == false
        codeIssuanceSubscription?.unsubscribe()
        if (issuancePending) {
            showIndicator(false)
        }
    }

    /**
     * The authentication request survives onPause, so its response can still open
     * PhoneNumberAuthActivity until the activity is destroyed.
     */
    override fun onDestroy() {
        authenticationSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Fields must hold exactly 3, 4 and 4 characters; the joined string is then built with a
     * format resource, and the regex expects hyphens, so that resource must join the parts with
     * "-". For example, 090/1234/5678 gives "090-1234-5678" and matches, while 045/1234/5678 fails
     * the prefix check.
     */
    private fun canUsePhoneNumber(): Boolean {
        if (binding.inputPhoneNumberEdittext1.text.length != 3) {
            return false
        }
        if (binding.inputPhoneNumberEdittext2.text.length != 4) {
            return false
        }
        if (binding.inputPhoneNumberEdittext3.text.length != 4) {
            return false
        }

        val phoneNumber = getString(
            R.string.input_auth_code_phone_number,
            binding.inputPhoneNumberEdittext1.text.toString(),
            binding.inputPhoneNumberEdittext2.text.toString(),
            binding.inputPhoneNumberEdittext3.text.toString()
        )

        val regex = Regex("^(050|070|080|090)-\\d{4}-\\d{4}$")
        return regex.matches(phoneNumber)
    }

    /**
     * The indicator is hidden before the status check, so the buttons work again even when
     * errorHandle reports an error and returns true. On success, response code "131" and the
     * caller's "login_proceed" and "reflection_parameter" extras are passed on, and
     * "reflection_parameter" defaults to true.
     */
    internal fun onIssuanceSuccess(response: SMSCodeIssuanceResponse) {
        showIndicator(false)
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            return
        }

        val intent = Intent(this@InputPhoneNumberActivity, InputAuthCodeActivity::class.java)
        intent.putExtra("intent_key_member_no", memberNo)
        intent.putExtra("intent_key_auth_id", authId)
        intent.putExtra("intent_key_secret", secret)
        intent.putExtra("intent_key_user_tel_number", userTelNumber)
        intent.putExtra("intent_key_response_code", "131")
        intent.putExtra(
            "login_proceed",
            getIntent().getSerializableExtra("login_proceed")
        )
        intent.putExtra(
            "reflection_parameter",
            getIntent().getBooleanExtra("reflection_parameter", true)
        )

        registerForActivityResult.launch(intent)
    }

    /**
     * Uses the authentication-specific error handler; on success it forwards the server's
     * authTelNumber and transactionId with the user's number.
     */
    internal fun onAuthenticationSuccess(response: PhoneNumberAuthenticationResponse) {
        showIndicator(false)
        if (ResponseCode.phoneNumberAuthenticationErrorHandle(
                this, response.status, response.detailCd, response.errorName
            )
        ) {
            return
        }

        val intent = Intent(this@InputPhoneNumberActivity, PhoneNumberAuthActivity::class.java)
        intent.putExtra("intent_key_member_no", memberNo)
        intent.putExtra("intent_key_auth_id", authId)
        intent.putExtra("intent_key_secret", secret)
        intent.putExtra("intent_key_auth_tel_number", response.authTelNumber)
        intent.putExtra("intent_key_user_tel_number", userTelNumber)
        intent.putExtra("intent_key_transaction_id", response.transactionId)

        registerForActivityResult.launch(intent)
    }

    /**
     * Handles transport failures of both requests: the buttons are enabled again and a generic
     * network error dialog is shown.
     */
    private fun onError(t: Throwable) {
        showIndicator(false)
        t.printStackTrace()
        Util.showNetworkErrorDialog(this@InputPhoneNumberActivity)
    }

    /**
     * Showing the indicator also disables both buttons, which is what keeps a second request from
     * being started by a tap while one is pending.
     */
    private fun showIndicator(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.inputPhoneNumberButton.isEnabled = false
            binding.inputPhoneNumberAuthenticationButton.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.inputPhoneNumberButton.isEnabled = true
            binding.inputPhoneNumberAuthenticationButton.isEnabled = true
        }
    }

    /**
     * An invalid number shows an error dialog and sends nothing. Otherwise, member number and
     * secret fall back to the logged-in values, and the previous issuance subscription is
     * cancelled first so that only the newest response reaches onIssuanceSuccess.
     */
    private fun issueSMSCode() {
        if (canUsePhoneNumber()) {
            showIndicator(true)

            userTelNumber = "${binding.inputPhoneNumberEdittext1.text}${binding.inputPhoneNumberEdittext2.text}${binding.inputPhoneNumberEdittext3.text}"
            val memberNo = memberNo ?: LoginUtil.getMemberNo()
            val secret = secret ?: LoginUtil.getSecret()

            codeIssuanceSubscription?.unsubscribe()
            codeIssuanceSubscription = PointInfinityApiImpl
                .issueSMSCode(this, memberNo, secret, userTelNumber)
                .subscribe(
                    { response -> onIssuanceSuccess(response) },
                    { error -> onError(error) }
                )
        } else {
            AlertDialog.Builder(this).run {
                setTitle(R.string.dialog_title_error)
                setMessage(getString(R.string.sms_tel_invalid))
                setPositiveButton(R.string.dialog_ok) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
                show()
            }
        }
    }

    /**
     * Follows the same checks and fallbacks as issueSMSCode. If the API call returns null, nothing
     * is subscribed and authenticationSubscription becomes null.
     */
    private fun authenticatePhoneNumber() {
        if (canUsePhoneNumber()) {
            showIndicator(true)

            userTelNumber = "${binding.inputPhoneNumberEdittext1.text}${binding.inputPhoneNumberEdittext2.text}${binding.inputPhoneNumberEdittext3.text}"
            val memberNo = memberNo ?: LoginUtil.getMemberNo()
            val secret = secret ?: LoginUtil.getSecret()

            userTelNumber?.let {
                showIndicator(true)

                authenticationSubscription?.unsubscribe()
                authenticationSubscription =
                    PointInfinityApiImpl.authenticatePhoneNumber(this, memberNo, secret, it)
                        ?.subscribe(
                            { response -> onAuthenticationSuccess(response) },
                            { error -> onError(error) }
                        )
            }
        } else {
            AlertDialog.Builder(this).run {
                setTitle(R.string.dialog_title_error)
                setMessage(getString(R.string.sms_tel_invalid))
                setPositiveButton(R.string.dialog_ok) { dialogInterface, _ ->
                    dialogInterface.cancel()
                }
                show()
            }
        }
    }


    private fun addLinkedSpan(textView: TextView, s: String, listener: (view: View) -> Unit) {
        val description = getString(R.string.input_phone_number_authentication_button_description)
        val position = description.indexOf(s)

        textView.movementMethod = LinkMovementMethod.getInstance()

        val spannable = SpannableStringBuilder(description)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                listener(widget)
            }
        }, position, position + s.count(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        textView.text = spannable
    }
}
