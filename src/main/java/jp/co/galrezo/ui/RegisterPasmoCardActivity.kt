/*
 * Builds a card number from four input fields, or from a pasted clipboard value, and sends it to
 * PointInfinityApiImpl.attachedCard. The register button stores the number in pasmoCardNumber and
 * shows the progress indicator before calling registerPasmoCard. Responses go to
 * onPasmoCardAttached, which can retry through ResponseCode.registerPasmoCardErrorHandle. Failures
 * go to onError. One subscription field holds the current request; each new request replaces it,
 * and onDestroy releases it.
 */
package jp.co.galrezo.ui

import android.content.ClipboardManager
import android.os.Bundle
import android.text.InputFilter
import android.text.Spanned
import android.view.View
import android.widget.TextView
import com.lv.imanara.core.base.logic.MAActivity
import java.util.Locale
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.CardAttachedResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityRegisterPasmoCardBinding
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import rx.Subscription

/**
 * The activity is also the InputFilter attached to every number field, so all typed or set text
 * passes through filter below.
 */
class RegisterPasmoCardActivity: MAActivity(), InputFilter{

    private lateinit var binding: ActivityRegisterPasmoCardBinding

    private var attachedCardSubscription: Subscription? = null
    /**
     * Set only by the register button, so it must be assigned before registerPasmoCard runs;
     * retries reuse the same value.
     */
    private lateinit var pasmoCardNumber: String

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = ActivityRegisterPasmoCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()

        binding.toolBar.title = getString(R.string.title_register_pasmo_card)

        // 入力文字数の制限・大文字変換
        binding.registerPasmoCardEditNumber1.filters = arrayOf(InputFilter.LengthFilter(3), this)
        // The caps 3+4+4+4 total 15 characters, matching the split done by the paste button.
        binding.registerPasmoCardEditNumber2.filters = arrayOf(InputFilter.LengthFilter(4), this)
        binding.registerPasmoCardEditNumber3.filters = arrayOf(InputFilter.LengthFilter(4), this)
        binding.registerPasmoCardEditNumber4.filters = arrayOf(InputFilter.LengthFilter(4), this)

        // "貼り付け"ボタン
        binding.registerPasmoCardPasteButton.setOnClickListener {

            val clipboardManager = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager?

            var input = clipboardManager?.primaryClip?.getItemAt(0)?.text?.toString() ?: ""
            // A leading "PB" is dropped so the same check accepts both forms, e.g. a 17-character
            // "PB…" value becomes 15.
            if (input.startsWith("PB")) {
                input = input.substring(2)
            }

            // Any other length fails, including an empty or missing clip, which becomes "" above.
            if (input.length == 15) {

                // Offsets 0–3, 3–7, 7–11 and 11–15 give pieces of 3, 4, 4 and 4 characters, one
                // per field.
                val number1 = input.substring(0, 3)
                val number2 = input.substring(3, 7)
                val number3 = input.substring(7, 11)
                val number4 = input.substring(11, 15)

                binding.registerPasmoCardEditNumber1.setText(number1, TextView.BufferType.NORMAL)
                binding.registerPasmoCardEditNumber2.setText(number2, TextView.BufferType.NORMAL)
                binding.registerPasmoCardEditNumber3.setText(number3, TextView.BufferType.NORMAL)
                binding.registerPasmoCardEditNumber4.setText(number4, TextView.BufferType.NORMAL)

            } else {
                Util.showDialog(this, R.string.register_pasmo_card_paste_error)
            }
        }

        // "登録"ボタン
        binding.registerPasmoCardButton.setOnClickListener {
            // Re-adds the "PB" prefix that pasting strips; Locale.ENGLISH keeps the uppercasing
            // independent of the device locale.
            pasmoCardNumber = ("PB" +
                    binding.registerPasmoCardEditNumber1.text +
                    binding.registerPasmoCardEditNumber2.text +
                    binding.registerPasmoCardEditNumber3.text +
                    binding.registerPasmoCardEditNumber4.text).uppercase(Locale.ENGLISH)

            showIndicator(true)
            registerPasmoCard(false)
        }
    }

    private fun registerPasmoCard(isRetry: Boolean) {

        // Cancels any request still running so that only the newest one can deliver a callback.
        attachedCardSubscription?.unsubscribe()

        attachedCardSubscription = PointInfinityApiImpl.attachedCard(
            this, LoginUtil.getMemberNo(), LoginUtil.getSecret(), LoginUtil.getMemberNo(),
            "1", pasmoCardNumber, "0301").subscribe(
            { onPasmoCardAttached(it, isRetry) },
            { onError(it) }
        )
    }

    private fun onError(throwable: Throwable) {

        showIndicator(false)
        Util.showNetworkErrorDialog(this)
    }

    private fun onPasmoCardAttached(response: CardAttachedResponse, isRetry: Boolean) {

        showIndicator(false)
        // Passes registerPasmoCard as the retry callback along with isRetry; a true result means
        // the status was handled, so the fields are kept and no success dialog is shown.
        if (ResponseCode.registerPasmoCardErrorHandle(this, response.status,  this::registerPasmoCard, isRetry)) {
            return
        }

        binding.registerPasmoCardEditNumber1.text.clear()
        binding.registerPasmoCardEditNumber2.text.clear()
        binding.registerPasmoCardEditNumber3.text.clear()
        binding.registerPasmoCardEditNumber4.text.clear()

        Util.showDialog(this, R.string.register_pasmo_card_success) {
            finish()
        }
    }

    override fun onDestroy() {
        // Unsubscribing first stops late callbacks from touching views after destruction.
        attachedCardSubscription?.unsubscribe()
        super.onDestroy()
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence {
        // Replaces the inserted text with its uppercase form; a null source gives an empty
        // replacement.
        return source?.toString()?.uppercase(Locale.ENGLISH) ?: ""
    }

    private fun showIndicator(visible: Boolean) {

        // Disabling the register button while a request runs keeps a second tap from overwriting
        // pasmoCardNumber mid-request.
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.registerPasmoCardButton.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.registerPasmoCardButton.isEnabled = true
        }
    }
}
