/*
 * Lets the user attach a ten-digit card number that starts with "5" to their account through a
 * point API request. The button click checks the input, shows the progress indicator and calls
 * registerTobuPintCard. That request's subscription then calls either onTobuCardAttached or
 * onError. One attachedCardSubscription field holds the pending request; it is replaced on each
 * call and cancelled in onDestroy. On success, any returned member number is stored encrypted and
 * a dialog closes the screen.
 */
package jp.co.galrezo.ui

import android.os.Bundle
import android.view.View

import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.SharedPreferencesUtil

import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.TobuCardAttachedResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityRegisterNewTobuPointCardBinding
import jp.co.galrezo.util.KeyStoreUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

import rx.Subscription

class RegisterNewTobuPointCardActivity: MAActivity() {
    private lateinit var binding: ActivityRegisterNewTobuPointCardBinding
    private var attachedCardSubscription: Subscription? = null
    /**
     * Set on each click before a request. Because it is lateinit, calling registerTobuPintCard
     * before any click would throw.
     */
    private lateinit var tobuPointCardNumber: String

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        val activity = this
        binding = ActivityRegisterNewTobuPointCardBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setToolbarTitleTextColor()
        addTabBar()

        binding.toolBar.setTitle(getString(R.string.title_register_tobu_point_card))

        binding.registerNewTobuPointCardButton.setOnClickListener {
             tobuPointCardNumber = binding.registerTobuPointCardEditNumber.text.toString()
            // Length is checked before the prefix, so "4123" gets the length message. "4123456789"
            // fails only the prefix check, and "5123456789" passes both.
            if (tobuPointCardNumber.length != 10) {
                Util.showChargeErrorDialog(activity, R.string.register_tobu_point_card_length_error)
                return@setOnClickListener
            }
            if (!tobuPointCardNumber.startsWith("5")) {
                Util.showChargeErrorDialog(
                    activity,
                    R.string.register_new_tobu_point_card_start_1_error
                )
                return@setOnClickListener
            }
            // The indicator also disables the button, which blocks duplicate requests until a
            // failure path re-enables it.
            showIndicator(true)
            registerTobuPintCard(false)
        }

        binding.newCardBanner.setOnClickListener {
            Logic(activity).transTobuCardJoin(HashMap())
        }

    }

    override fun onDestroy() {
        // Results arriving after the screen is closed are discarded.
        attachedCardSubscription?.unsubscribe()
        super.onDestroy()
    }

    internal fun registerTobuPintCard(isRetry: Boolean) {
        val cardNumber: String = MemberAttributeManager.getValue("attribute_manage_code")
        // Cancels any earlier request so that only the latest result reaches the handlers.
        attachedCardSubscription?.unsubscribe()
        val observable = PointInfinityApiImpl.tobuAttachedCard(
            this, cardNumber, tobuPointCardNumber, LoginUtil.getSecret(), LoginUtil.getMemberNo()
        )
        attachedCardSubscription = observable.subscribe({
            onTobuCardAttached(it as TobuCardAttachedResponse, isRetry)
        }, {
            onError(it)
        })
    }

    private fun onError(t: Throwable) {
        showIndicator(false)
        Util.showNetworkErrorDialog(this)
    }

    private fun onTobuCardAttached(tobuCardAttachedResponse: TobuCardAttachedResponse, isRetry: Boolean) {
        // The status goes to ResponseCode with a reference to registerTobuPintCard and the isRetry
        // flag, which lets it call the request again. A true result means the error was handled
        // there, so this method only hides the indicator.
        val isError = ResponseCode.registerTobuPointCardErrorHandle(this, tobuCardAttachedResponse.status, this::registerTobuPintCard, isRetry)
        if (isError) {
            showIndicator(false)
            return
        }
        // If memberNo is null, nothing is stored, but the success dialog is still shown.
        tobuCardAttachedResponse.memberNo?.let {
            SharedPreferencesUtil.setString("tobupo_member_encrypt", KeyStoreUtil.encrypt(this, it))
            LoginUtil.clearCache()
        }
        // The indicator is left visible here, because the screen finishes when the dialog is
        // dismissed.
        Util.showDialog(this, R.string.register_tobu_point_card_success) {
            finish()
        }
    }

    private fun showIndicator(indicator: Boolean) {
        if (indicator) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLayout.visibility = View.VISIBLE
            binding.registerNewTobuPointCardButton.isEnabled = false
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLayout.visibility = View.GONE
            binding.registerNewTobuPointCardButton.isEnabled = true
        }
    }

}
