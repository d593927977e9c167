/*
 * Shows a member barcode built from a token, with the member's point balance and a countdown,
 * inside a dialog. The token, balance and a flag come in through the fragment arguments set by
 * newInstance and are drawn in onViewCreated. When the 5-minute countdown ends, a new token and
 * balance are fetched; a successful token response redraws the barcode and restarts the countdown.
 * On resume the window's brightness is set to full, and onPause and onDestroyView put back the
 * value that was saved. The Rx subscriptions and the timer are cancelled when the view is
 * destroyed.
 */
package jp.co.galrezo.ui

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.provider.Settings
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.lv.imanara.core.base.logic.MAActivity
import java.util.concurrent.TimeUnit
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.DialogCustomBarcodeBinding
import jp.co.galrezo.ui.dialog.LoadingDialog
import jp.co.galrezo.ui.member.MemberInfoActivity
import jp.co.galrezo.util.BarcodeUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import rx.Subscription

class TopBarCodeDialog : DialogFragment() {

    /**
     * These are nullable because they are read back from the arguments bundle, whose getters can
     * return null.
     */
    private var qrToken: String? = ""
    private var point: String? = "0"
    private var isFromHome: Boolean? = false

    /**
     * Set to null in onDestroyView, so every later use goes through ?. and does nothing once the
     * view is gone.
     */
    protected var binding: DialogCustomBarcodeBinding? = null

    private var reloadBarCodeCountDownTimer: CountDownTimer? = null
    /**
     * Holds the subscription for the token request started by reloadBarcode.
     */
    private var intervalSubscription: Subscription? = null
    private var pointSubscription: Subscription? = null

    companion object {
        const val QR_TOKEN = "QR_TOKEN"
        const val POINT = "POINT"
        const val IS_FROM_HOME = "IS_FROM_HOME"

        /**
         * The values go into fragment arguments rather than fields, so the framework restores them
         * when the fragment is recreated.
         */
        fun newInstance(qrToken: String, point: String, isFromHome: Boolean): TopBarCodeDialog {
            val fragment = TopBarCodeDialog()
            val args = Bundle()
            args.putString(QR_TOKEN, qrToken)
            args.putString(POINT, point)
            args.putBoolean(IS_FROM_HOME, isFromHome)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.dialog_custom_barcode, null, false)

        // A transparent window background lets only the inflated layout show.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The root view must hold focus to get key events. Because setupViews makes the dialog
        // non-cancelable, this listener is what lets Back close it.
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dismiss()
                true
            } else {
                false
            }
        }

        qrToken = arguments?.getString(QR_TOKEN)
        point = arguments?.getString(POINT)
        // getBoolean returns false when the key is absent, so isFromHome is null only when
        // arguments is null.
        isFromHome = arguments?.getBoolean(IS_FROM_HOME)

        setupViews()
    }

    private fun setupViews() {
        // Taps outside the dialog do not close it.
        isCancelable = false
        binding?.btnClose?.setOnClickListener {
            dismiss()
            (activity as? HomeActivity)?.apply {
                reloadBarcode()
            }
        }
        // Refresh fetches a new token and balance together. Failures of the balance call are only
        // printed.
        binding?.btnReflash?.setOnClickListener {
            reloadBarcode()
            pointSubscription = activity?.let { act ->
                PointInfinityApiImpl.fetchPointBalance(
                    act,
                    LoginUtil.getMemberNo(),
                    LoginUtil.getSecret()
                )
                    .subscribe(
                        { response ->
                            onFetchPointInfo(response)
                        },
                        { exception -> exception.printStackTrace() }
                    )
            }
        }
        setUpPointBarcode()
    }

    private fun setUpPointBarcode() {
        binding?.tvPoint?.run {
            // "%,d" uses the default locale's grouping, and dots are turned into commas. In a
            // locale that groups with dots, 12345 becomes "12.345" and then "12,345". A null or
            // non-numeric point shows 0.
            text = String.format("%,d", point?.toLongOrNull() ?: 0).replace(".", ",")
        }
        exportQrCodeFromString(qrToken)
        startCountdown()
    }

    internal fun onFetchPointInfo(response: PointBalanceInquiryResponse) {
        // errorHandle returning true means the response is an error it has handled, so the balance
        // text is left as it was.
        if (ResponseCode.errorHandle(
                activity as MAActivity,
                response.status,
                response.detailCd,
                response.errorName
            )
        ) {
            hideLoading()
            return
        } else {
            (response.pointBalance)?.let { point ->
                binding?.tvPoint?.run {
                    text = String.format("%,d", point.toLongOrNull() ?: 0).replace(".", ",")
                }
            }
        }
        hideLoading()
    }

    /**
     * Saved in onResume and restored in onPause and onDestroyView.
     */
    private var originalBrightness: Float = 0f

    override fun onResume() {
        super.onResume()
        dialog?.window?.let { window ->
            val displayMetrics = resources.displayMetrics
            // Subtracts 16dp for each side. At density 3 and 1080px wide, the margin is 96 and the
            // width is 984px.
            val margin = 16 * displayMetrics.density * 2
            val width = (displayMetrics.widthPixels - margin).toInt()
            val params = window.attributes
            params?.width = width
            window.attributes = params
        }

        // Saved before the window is forced to full brightness, so pausing can restore it.
        originalBrightness = getScreenBrightness()
        setScreenBrightness(1.0f)

        //Kiểm tra barcode qua phiên làm việc
        if (activity !is HomeActivity && isFromHome == true) {
            // The loading dialog is skipped when the host is MemberInfoActivity, but the refresh
            // still runs.
            if (activity !is MemberInfoActivity) {
                showLoading()
            }
            reloadBarcode()
            pointSubscription = activity?.let { act ->
                PointInfinityApiImpl.fetchPointBalance(
                    act,
                    LoginUtil.getMemberNo(),
                    LoginUtil.getSecret()
                )
                    .subscribe({ response ->
                        onFetchPointInfo(response)
                    }, { exception ->
                        exception.printStackTrace()
                        hideLoading()
                    })
            }
        }

        // A dialog created with false skips the refresh on its first resume only. Later resumes in
        // a non-Home host then refetch the token and balance.
        if (isFromHome == false) {
            isFromHome = true
        }

    }

    /**
     * The response goes to onReloadBarcode and a thrown error goes to onError.
     */
    private fun reloadBarcode() {
        intervalSubscription = activity?.let {
            PointInfinityApiImpl.fetchMemberBarcodeToken(
                it,
                LoginUtil.getMemberNo(),
                LoginUtil.getSecret()
            )
                .subscribe({ result ->
                    onReloadBarcode(result)
                }, { error ->
                    onError(error)
                })
        }
    }

    /**
     * On an error response, the old barcode stays and no new countdown starts, since the timer has
     * already finished.
     */
    internal fun onReloadBarcode(result: QrMemberTokenResponse) {
        if (ResponseCode.errorHandle(
                activity as MAActivity,
                result.status,
                result.detailCd,
                result.errorName
            )
        ) {
            return
        }

        exportQrCodeFromString(result.qrToken)
        startCountdown()
    }

    /**
     * Clears any loading dialog before showing the network error dialog.
     */
    fun onError(t: Throwable) {
        hideLoading()
        Util.showNetworkErrorDialog(activity as MAActivity)

    }
    private fun rotateBitmap(originalBitmap: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // filter = true smooths the rotated pixels.
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.width, originalBitmap.height, matrix, true)
    }
    override fun onPause() {
        super.onPause()
        // Only the token request is cancelled here. The countdown and balance request keep running
        // until onDestroyView.
        intervalSubscription?.unsubscribe()
        setScreenBrightness(originalBrightness)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        reloadBarCodeCountDownTimer?.cancel()
        intervalSubscription?.unsubscribe()
        pointSubscription?.unsubscribe()
        binding = null
        setScreenBrightness(originalBrightness)
    }

    private fun startCountdown() {
        // Cancelling first keeps a single timer alive when a reload restarts the countdown.
        reloadBarCodeCountDownTimer?.cancel()
        reloadBarCodeCountDownTimer = object : CountDownTimer(
            TimeUnit.MINUTES.toMillis(5) + TimeUnit.SECONDS.toMillis(1),
            TimeUnit.SECONDS.toMillis(1)
        ) {
            // CountDownTimer's first tick comes right at start, with about 301000 ms left. That
            // becomes 301 s, which the clamp shows as 05:00, so the display starts from a full
            // five minutes.
            override fun onTick(millisUntilFinished: Long) {
                updateCountdownText(millisUntilFinished / TimeUnit.SECONDS.toMillis(1))
            }

            // Fetches a new token and balance. The countdown restarts only when the token response
            // succeeds.
            override fun onFinish() {
                reloadBarcode()
                pointSubscription = activity?.let {
                    PointInfinityApiImpl.fetchPointBalance(
                        it,
                        LoginUtil.getMemberNo(),
                        LoginUtil.getSecret()
                    )
                        .subscribe({ response ->
                            onFetchPointInfo(response)
                        }, { exception ->
                            exception.printStackTrace()
                        })
                }
            }

        }.start()
    }

    private fun updateCountdownText(remainingTimeInSeconds: Long) {
        // Clamps the value to 0..300 seconds. For example, 125 s splits into 2 and 5 and shows
        // "02:05".
        val validTimeInSeconds = remainingTimeInSeconds.coerceAtMost(TimeUnit.MINUTES.toSeconds(5)).coerceAtLeast(0)
        val minutes = validTimeInSeconds / 60
        val seconds = validTimeInSeconds % 60
        val timeString = String.format("%02d:%02d", minutes, seconds)
        binding?.tvTime?.text = timeString
    }

    /**
     * Sets screenBrightness (0..1) on the host activity's window, overriding the system level for
     * that window only.
     */
    private fun setScreenBrightness(brightness: Float) {
        activity?.let {
            val layoutParams = it.window.attributes
            layoutParams.screenBrightness = brightness
            it.window.attributes = layoutParams
        }
    }

    private fun getScreenBrightness(): Float {
        return try {
            // The system setting is on a 0..255 scale, so 255 maps to 1.0. If the setting is
            // missing, 0.5 is used.
            Settings.System.getFloat(activity?.contentResolver, Settings.System.SCREEN_BRIGHTNESS) / 255f
        } catch (e: Settings.SettingNotFoundException) {
            e.printStackTrace()
            0.5f
        }
    }

    private fun exportQrCodeFromString(qrToken: String?) {
        // A null token leaves the image unchanged. If a barcode step returns null, the image is
        // set to null.
        qrToken?.let { token ->
            val barcodeUtil = activity?.let { BarcodeUtil(it) }
            val barcodeImageText = barcodeUtil?.let { util ->
                val barcodeImage = util.createBarcodeImage(token)
                barcodeImage?.let {
                    // The caption under the bars is the token followed by its checksum.
                    util.addTextToBitmap(it, token + util.getCheckSum(token))
                }
            }
            val barcodeImageRotate = barcodeImageText?.let {
                // Rotating by -90 degrees turns the barcode a quarter turn counterclockwise.
                // FIT_XY then stretches it to fill the view.
                rotateBitmap(it, -90f)
            }
            binding?.imgBarcode?.setImageBitmap(barcodeImageRotate)
            binding?.imgBarcode?.scaleType = ImageView.ScaleType.FIT_XY
        }
    }

    /**
     * Lets a host that already has a token redraw the barcode and restart the countdown without a
     * network call.
     */
    fun reloadBarcodeHome(qrCode: String) {
        exportQrCodeFromString(qrCode)
        startCountdown()
    }

    fun showLoading() {
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        fragmentManager?.let { manager ->
            val loadingDialogFragment: LoadingDialog = LoadingDialog()
            // The tag is what hideLoading uses to find this dialog again.
            loadingDialogFragment.show(manager, "loading_dialog_fragment")
        }
    }

    fun hideLoading() {
        val fragmentManager: FragmentManager? = activity?.supportFragmentManager
        val loadingDialogFragment: Fragment? = fragmentManager?.findFragmentByTag("loading_dialog_fragment")
        if (loadingDialogFragment is LoadingDialog) {
            // The loading dialog closes 500 ms later, on the looper of the calling thread.
            Handler().postDelayed({ loadingDialogFragment.dismiss() }, 500)
        }
    }


}
