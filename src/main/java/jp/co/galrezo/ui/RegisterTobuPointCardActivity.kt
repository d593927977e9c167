/*
 * Lets a member enter a point card number, checks it locally, and sends it with the stored manage
 * code, secret and member number to a card-attach API through an Rx subscription. The click
 * handler validates the input, shows the progress overlay and starts the request. The response
 * handler passes the status to ResponseCode along with a callback that reissues the request with a
 * retry flag. On success, a returned member number is encrypted into shared preferences, the login
 * cache is cleared, and a dialog closes the screen. One subscription is kept and cancelled on
 * reissue or destroy.
 */
package jp.co.galrezo.ui

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ScaleXSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.TobuCardAttachedResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityRegisterTobuPointCardBinding
import jp.co.galrezo.util.KeyStoreUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

import rx.Subscription

class RegisterTobuPointCardActivity : MAActivity() {
    private lateinit var binding: ActivityRegisterTobuPointCardBinding
    /**
     * Assigned on each button click before registerTobuPintCard runs; reading it before the first
     * click would throw because it is lateinit.
     */
    private lateinit var tobuPointCardNumber: String
    private var attachedCardSubscription: Subscription? = null

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityRegisterTobuPointCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()

        addTabBar()

        binding.toolBar.title = getString(R.string.title_register_tobu_point_card)

        binding.registerTobuPointCardButton.setOnClickListener {
            tobuPointCardNumber = binding.registerTobuPointCardEditNumber.text.toString()

            // Length counts characters, so "123456789" fails here, while "1234567890" passes this
            // check and the leading-1 check below.
            if (tobuPointCardNumber.length != 10) {
                Util.showChargeErrorDialog(this, R.string.register_tobu_point_card_length_error)
                return@setOnClickListener
            }

            if (!tobuPointCardNumber.startsWith("1")) {
                Util.showChargeErrorDialog(this, R.string.register_tobu_point_card_start_1_error)
                return@setOnClickListener
            }

            // Disables the button so a second tap cannot start a parallel request; only the error
            // paths re-enable it, since success finishes the screen.
            showIndicator(true)

            registerTobuPintCard(isRetry = false)
        }

        // The FAQ phrase must occur inside the description string, because addLinkedSpan locates
        // it there with indexOf.
        addLinkedSpan(
            binding.cardDescription,
            getString(R.string.phone_number_faq_linked_text)
        ) {
            Logic(this).transWebContents(
                hashMapOf(
                    "PARAM_KEY_OUTSIDE_URL" to getString(R.string.register_tobu_point_card_hint_url),
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
            )
        }
    }

    override fun onDestroy() {
        this.attachedCardSubscription?.unsubscribe()
        super.onDestroy()
    }

    /**
     * Cancels any pending request before subscribing again, so at most one response reaches
     * onTobuCardAttached. The manage code is forced non-null with !! and throws if the attribute
     * is missing.
     */
    fun registerTobuPintCard(isRetry: Boolean) {
        val manageCode =
            MemberAttributeManager.getValue("attribute_manage_code")
        this.attachedCardSubscription?.unsubscribe()
        this.attachedCardSubscription = PointInfinityApiImpl.tobuAttachedCard(
            this,
            manageCode!!,
            tobuPointCardNumber,
            LoginUtil.getSecret(),
            LoginUtil.getMemberNo()
        ).subscribe({
            // isRetry is forwarded so the status handler can tell a first attempt from a reissued
            // one.
            onTobuCardAttached(it, isRetry)
        }, { error ->
            onError(error)
        })
    }

    /**
     * 通信エラーダイアログ表示
     */
    private fun onError(t: Throwable) {
        showIndicator(false)
        Util.showNetworkErrorDialog(this)
    }

    private fun onTobuCardAttached(response: TobuCardAttachedResponse, isRetry: Boolean) {
        // A true result means ResponseCode treated the status as an error. The indicator is then
        // hidden and nothing is stored; false falls through to the success steps.
        if (ResponseCode.registerTobuPointCardErrorHandle(
                this,
                response.status,
                { registerTobuPintCard(it) },
                isRetry
            )
        ) {
            showIndicator(false)
            return
        }
        // A null member number skips storing and cache clearing, but the success dialog is still
        // shown.
        response.memberNo?.let {
            val encryptedMemberNo: String =
                KeyStoreUtil.encrypt(this, it)
            SharedPreferencesUtil.setString("tobupo_member_encrypt", encryptedMemberNo)

            LoginUtil.clearCache()
        }
        Util.showDialog(this, R.string.register_tobu_point_card_success) {
            finish()
        }
    }

    /**
     * インジケータ表示更新
     */
    private fun showIndicator(isVisible: Boolean) {
        if (isVisible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.registerTobuPointCardButton.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.registerTobuPointCardButton.isEnabled = true
        }
    }

    /**
     * Builds the text from the fixed description string rather than the view's current text. It
     * styles only the first occurrence of linkedText and replaces the view's text.
     */
    private fun addLinkedSpan(textView: TextView, linkedText: String, listener: (View) -> Unit) {
        val wholeText = getString(R.string.register_tobu_point_card_description_2)
        val startIndex = wholeText.indexOf(linkedText)

        // Without LinkMovementMethod the ClickableSpan would draw but never receive taps.
        textView.movementMethod = LinkMovementMethod.getInstance()

        val builder = SpannableStringBuilder(wholeText)

        builder.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    listener(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Keeps the rest of the default link styling but removes the underline; the
                    // colour span added next sets the visible colour.
                    ds.isUnderlineText = false
                }
            },
            startIndex,
            startIndex + linkedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        builder.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(textView.context, R.color.add_link)),
            startIndex,
            startIndex + linkedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Stretches the linked phrase horizontally to 1.2 times its normal width.
        builder.setSpan(
            ScaleXSpan(1.2f),
            startIndex,
            startIndex + linkedText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        textView.text = builder
    }
}
