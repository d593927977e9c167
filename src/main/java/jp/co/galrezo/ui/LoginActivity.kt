/*
 * Runs the member login screen: it checks that both fields are non-blank, calls the authentication
 * API, and branches on the returned status. Status "000" chains card attachment and then a
 * barcode-token fetch; on success it stores the credentials and card number in preferences and
 * hands off to LoginUtil.proceedLogin, while a separate registration call only sets a
 * failure-notice flag. Status "130" registers the SMS auth phone number and opens
 * AuthMethodSelectActivity, and "131" opens InputPhoneNumberActivity directly. Each request keeps
 * its Subscription in a field so that a repeat call or onPause can unsubscribe it, and
 * showIndicator disables the buttons while a chain is running.
 */
package jp.co.galrezo.ui

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.core.view.MenuProvider
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.model.actor.User
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.AuthenticationResponse
import jp.co.galrezo.api.entity.CardAttachedResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityLoginBinding
import jp.co.galrezo.util.KeyStoreUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util
import rx.Observer
import rx.Subscription
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import androidx.databinding.BindingAdapter
import com.google.android.material.textfield.TextInputEditText

class LoginActivity : MAActivity() {

    companion object {
        /**
         * Sent to analytics from onStart, so it is logged each time the screen becomes visible
         * again, not only when it is created.
         */
        private const val SCREEN_NAME = "ログイン画面"
    }

    private lateinit var authId: String
    private lateinit var secret: String
    private lateinit var memberNo: String
    private var authSubscription: Subscription? = null
    private var cardSubscription: Subscription? = null
    private var barcodeSubscription: Subscription? = null
    private var phoneNumberSubscription: Subscription? = null
    private var codeIssuanceSubscription: Subscription? = null
    private var sfmcLoginSubscription: Subscription? = null
    /**
     * Overwritten only when a registration response carries a non-null number, so otherwise the
     * value from an earlier response is forwarded.
     */
    private var userTelNumber: String? = null
    /**
     * Hold the values typed at the moment of the tap, so later callbacks use what was submitted
     * even if the fields are edited while the request runs. They are copied into authId and secret
     * only after authentication passes.
     */
    private var pendingAuthId: String = ""
    private var pendingSecret: String = ""

    private lateinit var binding: ActivityLoginBinding
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()

        binding.toolBar.findViewById<TextView>(R.id.title)?.text =
            getString(R.string.title_activity_login)

        // Pre-fills both fields only when LoginUtil has both values. The version-up note appears
        // only while the SMS auth flag, which onBarcodeFetch sets to true, is still false.
        if (!TextUtils.isEmpty(LoginUtil.authId) && !TextUtils.isEmpty(LoginUtil.secret)) {
            binding.inputMemberId.setText(LoginUtil.authId)
            binding.inputPassword.setText(LoginUtil.secret)
            if (!SharedPreferencesUtil.getBoolean("tobupo_sms_auth_flag")) {
                binding.loginVersionUpDescription.visibility = View.VISIBLE
            } else {
                binding.loginVersionUpDescription.visibility = View.GONE
            }
        } else {
            binding.loginVersionUpDescription.visibility = View.GONE
        }

        val inputMethodManager =
            getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager

        // The hint is emptied while the field has focus. When focus leaves, the keyboard is hidden
        // and the bold hint is put back through setHintBold.
        val passwordFocusListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 2)
                setHintBold(
                    binding.inputPassword,
                    getString(R.string.hint_member_password)
                )
            } else {
                binding.inputPassword.hint = ""
            }
        }

        // Same pattern as the password listener, applied to the member ID field and its own hint
        // string.
        val memberFocusListener = View.OnFocusChangeListener { view, hasFocus ->
            if (!hasFocus) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 2)
                setHintBold(
                    binding.inputMemberId,
                    getString(R.string.hint_member_id)
                )
            } else {
                binding.inputMemberId.hint = ""
            }
        }

        // The bold hint is set once here because the listeners re-apply it only when focus is
        // lost.
        binding.inputMemberId.apply {
            setHintBold(this, getString(R.string.hint_member_id))
            onFocusChangeListener = memberFocusListener
        }

        binding.inputPassword.apply {
            setHintBold(this, getString(R.string.hint_member_password))
            onFocusChangeListener = passwordFocusListener
        }

        binding.loginButton.setOnClickListener {
            val memberId = binding.inputMemberId.text.toString()
            val password = binding.inputPassword.text.toString()
            // 会員IDとパスワードの形式を確認
            val isValidId = isValidEmailFormat(memberId)
            // Both validators run before the check, so a blank ID and a blank password each get
            // their error text from the same tap.
            val isValidPassword = isValidPassword(password)

            if (isValidId && isValidPassword) {
                // APIを実行
                showIndicator(true)
                // An earlier auth request is unsubscribed so its result can no longer reach
                // onAuthSuccess and overwrite the pending values.
                authSubscription?.unsubscribe()
                pendingAuthId = memberId
                pendingSecret = password
                authSubscription = PointInfinityApiImpl.authenticate(
                    this,
                    memberId,
                    password
                )
                    .subscribe(
                        { response -> onAuthSuccess(response) },
                        { error -> onError(error) }
                    )
            } else {
                // Focus goes to the first invalid field, ID before password. For a blank ID,
                // isValidEmailFormat has already requested focus as well.
                var focusView: View? = null
                if (!isValidId) {
                    focusView = binding.inputMemberIdLayout
                } else if (!isValidPassword) {
                    focusView = binding.inputPasswordLayout
                }
                focusView?.requestFocus()
                inputMethodManager.showSoftInput(focusView, 0)
            }
        }

        // Both link buttons pass a string-resource redirect parameter to openBrowser.
        binding.loginButtonMemberRegister.setOnClickListener {
            val param = getString(R.string.redirect_param_member_register)
            openBrowser(param)
        }

        binding.loginButtonForgetPassword.setOnClickListener {
            val param = getString(R.string.redirect_param_forgot_password)
            openBrowser(param)
        }

        addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_login, menu)
            }

            override fun onMenuItemSelected(item: MenuItem): Boolean {
                item.itemId
                return true
            }
        })
    } // onCreateCalled is finished here.

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.sendScreen(this, SCREEN_NAME)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including a return from the screens this activity starts, so a
        // session that exists by then sends the user to the top screen.
        if (LoginUtil.isLogin()) {
            // すでにログイン済みであれば、トップ画面に遷移
            Logic(this).transTop(hashMapOf())
        }
    }

    // ブラウザを開く処理
    private fun openBrowser(param: String) {
        // Passes the redirect parameter and a browse type of "ext" under the keys that
        // transWebContents reads from the map.
        Logic(this).transWebContents(
            hashMapOf<String, String>().apply {
                put("PARAM_KEY_REDIRECT_PARAM", param)
                put("PARAM_KEY_BROWSE_TYPE", "ext")
            }
        )
    }

    // 認証成功時の処理
    private fun onAuthSuccess(response: AuthenticationResponse) {
        // Only statuses for which loginAuth returns false reach the when below, so "130" and "131"
        // branch only if loginAuth treats them as non-errors.
        var errorFlg = ResponseCode.loginAuth(this, response.status)
        if (errorFlg) {
            showIndicator(false)
            return
        }
        // memberNoが取得できない場合、処理を終了
        val memberNo = response.memberNo ?: run {
            showIndicator(false)
            return
        }
        // These lateinit fields must be set before any later callback reads them; onCardAttached,
        // onBarcodeFetch and onRegistrationSuccess would throw if they ran first. The values are
        // the ones entered when the button was tapped.
        authId = pendingAuthId
        secret = pendingSecret
        this.memberNo = memberNo
        // Statuses other than these three start no further step from here.
        when (response.status) {
            "000" -> {
                // アプリ仮会員登録API実行
                cardSubscription?.unsubscribe()
                // First link of the chain. Its success goes to onCardAttached, which starts the
                // barcode fetch, and the indicator stays up until onBarcodeFetch or onError hides
                // it.
                cardSubscription = PointInfinityApiImpl.attachedCard(
                    this,
                    memberNo,
                    secret,
                    memberNo
                )
                    .subscribe(
                        { cardAttachedResponse ->
                            onCardAttached(
                                cardAttachedResponse
                            )
                        },
                        { error -> onError(error) }
                    )

                // This registration runs only when the endpoint resource is non-empty. It runs
                // alongside the card chain and changes only the failure-notice flag, never the
                // login outcome.
                if (getString(R.string.api_sfmc_endpoint).isNotEmpty()) {
                    sfmcLoginSubscription?.unsubscribe()
                    sfmcLoginSubscription = TobuSFMCApiUtil.execRegisterInfoForApp(
                        this,
                        SFMCUtil.getSFMCApiKey(),
                        SFMCInfo(deviceInfo = SFMCUtil.getDeviceInfo(), osInfo = SFMCUtil.getOSInfo()),
                        object : Observer<RegisterInfoForAppResult> {
                            override fun onCompleted() {
                            }

                            override fun onError(e: Throwable) {
                                PreferencesManager.setSFMCLoginAPIFailedNotice(true)
                            }

                            override fun onNext(response: RegisterInfoForAppResult?) {

                                // The flag is cleared only for a result of exactly "success". A
                                // null response or any other result sets it, as an error does.
                                if (response?.result == "success") {
                                    PreferencesManager.setSFMCLoginAPIFailedNotice(false)
                                } else {
                                    PreferencesManager.setSFMCLoginAPIFailedNotice(true)
                                }

                            }
                        }
                    )
                }
            }
            // SMS認証電話番号登録API実行
            "130" -> {
                phoneNumberSubscription?.unsubscribe()
                // The indicator stays visible until onRegistrationSuccess or onError hides it. The
                // literal arguments are passed unchanged to the API.
                phoneNumberSubscription = PointInfinityApiImpl.registerSMSAuthPhoneNumber(
                    this,
                    "2",
                    memberNo,
                    secret,
                    ""
                )
                    .subscribe(
                        { registrationResponse -> onRegistrationSuccess(registrationResponse) },
                        { error -> onError(error) }
                    )
            }
            // SMS認証FLG未設定の処理
            "131" -> {
                // This branch makes no request, so the indicator is hidden here. The member number
                // and credentials go forward with this intent's login_proceed and
                // reflection_parameter, which defaults to true when absent.
                showIndicator(false)
                val intent1 = Intent(this, InputPhoneNumberActivity::class.java).apply {
                    putExtra("intent_key_member_no", memberNo)
                    putExtra("intent_key_auth_id", authId)
                    putExtra("intent_key_secret", secret)
                    putExtra(
                        "intent_key_register_phone_number",
                        true
                    )
                    putExtra("login_proceed", intent.getSerializableExtra("login_proceed"))
                    putExtra("reflection_parameter", intent.getBooleanExtra("reflection_parameter", true))
                }
                startActivity(intent1)
            }
        }
    }

    // SMS認証到達確認済登録成功時の処理
    private fun onRegistrationSuccess(response: SMSAuthenticationInfoResponse) {
        showIndicator(false)
        // The indicator is already hidden above, so an error return leaves the screen usable.
        var errorFlg = ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)
        if (errorFlg) {
            showIndicator(false)
            return
        }
        if (response.smsAuthPhoneNumber != null) {
            userTelNumber = response.smsAuthPhoneNumber
        }
        // Carries the same extras as the "131" branch plus the phone number, and leaves out the
        // register-phone-number flag.
        val intent1 = Intent(this, AuthMethodSelectActivity::class.java).apply {
            putExtra("intent_key_member_no", memberNo)
            putExtra("intent_key_auth_id", authId)
            putExtra("intent_key_secret", secret)
            putExtra("intent_key_user_tel_number", userTelNumber)
            putExtra("login_proceed", intent.getSerializableExtra("login_proceed"))
            putExtra("reflection_parameter", intent.getBooleanExtra("reflection_parameter", true))
        }
        startActivity(intent1)
    }

    // アプリ仮会員登録成功時の処理
    private fun onCardAttached(response: CardAttachedResponse) {
        // On an error status the chain stops here. Otherwise the indicator stays visible for the
        // barcode fetch.
        var errorFlg = ResponseCode.cancellationOfCardRegistrationErrorHandle(this, response.status, response.detailCd, response.errorName)
        if (errorFlg) {
            showIndicator(false)
            return
        }

        // 会員バーコード取得API実行
        barcodeSubscription?.unsubscribe()
        barcodeSubscription = PointInfinityApiImpl.fetchMemberBarcodeToken(
            this,
            memberNo,
            secret
        )
            .subscribe(
                { barcodeResponse -> onBarcodeFetch(barcodeResponse) },
                { error -> onError(error) }
            )
    }

    // 会員バーコード取得成功時の処理
    private fun onBarcodeFetch(response: QrMemberTokenResponse) {
        // The indicator is hidden first, so the early returns for an error status or a null cardNo
        // both leave the buttons enabled.
        showIndicator(false)
        var errorFlg = ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)
        if (errorFlg) {
            return
        }
        // Without a card number nothing is stored, and the user stays on this screen.
        var cardNo = response.cardNo ?: return

        User.getInstance().updateManageCode(cardNo, windowId, userAgent)
        // Every value is written before the login event and proceedLogin run. The ID, password and
        // member number go through KeyStoreUtil.encrypt, and the card number is stored as is.
        SharedPreferencesUtil.setBoolean("login_proceed_flg", true)
        SharedPreferencesUtil.setString("selected_image_id", "default_installed_design")
        SharedPreferencesUtil.setString("tobupo_mail_encrypt", KeyStoreUtil.encrypt(this, authId))
        SharedPreferencesUtil.setString("tobupo_pw_encrypt", KeyStoreUtil.encrypt(this, secret))
        SharedPreferencesUtil.setString("tobupo_member_encrypt", KeyStoreUtil.encrypt(this, memberNo))
        SharedPreferencesUtil.setString("tobupo_app_card_no", cardNo)
        // Setting this flag keeps the version-up note hidden the next time onCreateCalled
        // pre-fills the fields.
        SharedPreferencesUtil.setBoolean("tobupo_sms_auth_flag", true)
        SFMCUtil.sendSfmcLoginEvent(this)
        LoginUtil.proceedLogin(this, intent)
    }

    // エラーハンドリング
    private fun onError(t: Throwable) {
        // Every failed request in any chain ends here and shows the network error dialog, whatever
        // the cause.
        showIndicator(false)
        t.printStackTrace()
        Util.showNetworkErrorDialog(this)
    }

    /**
     * Any in-flight step is dropped when the screen pauses, so a login interrupted here must be
     * started again with another tap. The indicator is hidden so the buttons are enabled on
     * return.
     */
    override fun onPause() {
        super.onPause()
        authSubscription?.unsubscribe()
        cardSubscription?.unsubscribe()
        barcodeSubscription?.unsubscribe()
        phoneNumberSubscription?.unsubscribe()
        codeIssuanceSubscription?.unsubscribe()
        sfmcLoginSubscription?.unsubscribe()
        showIndicator(false)
    }

    // 会員IDのバリデーション
    private fun isValidEmailFormat(email: String): Boolean {
        // Only checks for blank input, so whitespace-only text counts as empty. No email pattern
        // is tested.
        val isEmpty = email.isBlank()
        return if (isEmpty) {
            binding.inputMemberIdLayout.error = getString(R.string.error_text_empty)
            binding.inputMemberIdLayout.requestFocus()
            false
        } else {
            // An empty string clears the error message shown on the layout.
            binding.inputMemberIdLayout.error = ""
            true
        }
    }

    // パスワードのバリデーション
    private fun isValidPassword(password: String): Boolean {
        // Unlike the ID check, this does not request focus. The click handler moves focus instead.
        val isEmpty = password.isBlank()
        return if (isEmpty) {
            binding.inputPasswordLayout.error = getString(R.string.error_text_empty)
            false
        } else {
            binding.inputPasswordLayout.error = ""
            true
        }
    }

    // インジケーターの表示切替とボタンの有効/無効化
    private fun showIndicator(isVisible: Boolean) {
        // All three buttons are disabled while a request chain runs, so no second tap can start a
        // parallel login or open the browser.
        if (isVisible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.loginButton.isEnabled = false
            binding.loginButtonMemberRegister.isEnabled = false
            binding.loginButtonForgetPassword.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.loginButton.isEnabled = true
            binding.loginButtonMemberRegister.isEnabled = true
            binding.loginButtonForgetPassword.isEnabled = true
        }
    }

}

/**
 * Used both as the "hintBold" binding attribute and by direct calls. A null hint returns early and
 * leaves the current hint unchanged. The span covers the whole string; for "abc" it runs from 0 to
 * 3.
 */
@BindingAdapter("hintBold")
fun setHintBold(editText: TextInputEditText, hint: String?) {
    if (hint == null) {
        return
    }
    val spannableString = SpannableString(hint)
    spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, hint.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    editText.hint = spannableString
}
