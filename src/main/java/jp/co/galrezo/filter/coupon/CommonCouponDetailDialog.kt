/*
 * Shows a full-width dialog for one common coupon and drives its use flow from the footer button.
 * Construction lays out the image, texts, notice, link and barcode from the CommonCoupon fields,
 * wires the footer, shows the dialog and may raise screen brightness. The use button leads through
 * showExchangeDialog to download, exchange or exchangeMayHaveCode. Those call the coupon API
 * through MaBaasApiUtil and turn result codes into alerts or view changes. Local state is kept in
 * step through CommonCouponDao and the coupon's status field. The countdown belongs to
 * CouponCountDownManager and the OnCouponConditionUpdateListener, whose start and expiry callbacks
 * switch the barcode area on and off; the host pushes ticks and expiries in through
 * updateCountDown and expireCoupon.
 */
package jp.co.galrezo.filter.coupon

import android.app.Dialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.Editable
import android.text.Spannable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.google.android.material.textfield.TextInputEditText
import com.lv.imanara.core.base.device.db.dao.CommonCouponDao
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.DialogUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiDownloadCommonCouponResult
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeCommonCouponResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.module.coupon.common.CommonCouponUtils
import com.squareup.picasso.Picasso

import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.util.SFMCUtil

import org.joda.time.DateTime

import rx.Observer
import rx.Subscription

/**
 * The dialog keeps the activity for navigation, API parameters and as owner of its child dialogs.
 * commonCoupon is changed in place (status, downloadId), so the caller's reference sees the same
 * changes.
 */
class CommonCouponDetailDialog(
        val maActivity: MAActivity,
        val commonCoupon: CommonCoupon,
        val listener: OnCouponConditionUpdateListener) : Dialog(maActivity) {

    companion object {
        /**
         * Log tag for the LogUtil.d calls in exchange and expireCoupon.
         */
        private val TAG = "CommonCouponDetailDialog"
    }

    /**
     * Assigned from execDownloadCommonCoupon inside download. The onError handlers test
     * isInitialized first, because reading an unassigned lateinit property throws.
     */
    lateinit var downloadCommonCouponSubscription: Subscription
    /**
     * Both exchange onError handlers check isInitialized before touching this, for the same
     * lateinit reason.
     */
    lateinit var exchangeCommonCouponSubscription: Subscription

    /**
     * Id used in the countdown key. Coupon type "5" uses the exchange id with a "5_" prefix; every
     * other type uses commonCouponId. For example, type "5" with exchangeId "12" gives "5_12", and
     * type "1" with commonCouponId "42" gives "42".
     */
    private val couponId = if ("5" == commonCoupon.couponType) "5_" + commonCoupon.exchangeId else commonCoupon.commonCouponId

    /**
     * Identifies this coupon to CouponCountDownManager. isNowCountDownCoupon, getStartTime,
     * updateCountDown and expireCoupon all compare against it, so both id and type must match
     * exactly.
     */
    val couponKey = CouponCountDownManager.CouponKey(couponId, commonCoupon.couponType)
    /**
     * Obtained through getInstance() in init. Its countdown state decides how the exchanged stamp,
     * the use button and the remaining-time text are shown.
     */
    private val couponManager: CouponCountDownManager

    /**
     * 共通クーポン交換時の入力フォームダイアログ
     */
    var alertExchangeCouponDialog: AlertDialog? = null

    /**
     * Order matters here: every findViewById needs the content view set first, and the footer is
     * wired before show(). Brightness is checked only after initButtonVisibility has decided
     * whether the barcode container is visible.
     */
    init {
        couponManager = CouponCountDownManager.getInstance()

        // The title bar is removed; this has to happen before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // ownerActivity is the context later used by the ProgressDialogs, Toasts and DialogUtil
        // alerts.
        ownerActivity = maActivity

        // ダイアログのコンテンツ領域
        setContentView(R.layout.countdown_coupon_detail_dialog)
        val titleView = findViewById<TextView>(R.id.common_coupon_detail_dialog_title)
        if (titleView != null) {
            titleView.text = getStr("header_common_coupon_detail_dialog")
        }

        initColor()

        // コンテンツの初期化
        initContents()
        // フッターのボタンの生成
        initFooterButtonController()

        // show() runs before the window attributes are changed, so the width change below applies
        // to the window of the shown dialog.
        show()

        // ブライトネスアップ
        val barcodeContainer = findViewById<LinearLayout?>(R.id.container_barcode)
        // Brightness is raised only when the layout or initButtonVisibility left the barcode
        // container visible.
        if (barcodeContainer?.visibility == View.VISIBLE) {
            CoreUtil.startBrightnessIncrease(maActivity)
        }

        //クーポン利用用ダイアログはディスプレイ幅いっぱい
        var attr = window?.attributes
        // MATCH_PARENT makes the dialog span the display width. The height is left as the window
        // had it, and nothing changes when attributes is null.
        attr?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
        }
        window?.setAttributes(attr)
        // Fills the remaining-time label if the countdown manager already holds a start time for
        // this coupon.
        setCouponRemainTime()
    }

    /**
     * Colors come from ModuleSettingManager keys converted by CoreUtil.createColorCode. These
     * views are used without null checks, so the layout must contain all five ids. expireCoupon
     * calls this again after a status change.
     */
    private fun initColor() {
        val backgroundColor = CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND)
        findViewById<ConstraintLayout>(R.id.dialog_header_common_coupon).setBackgroundColor(backgroundColor)
        findViewById<TextView>(R.id.common_coupon_detail_dialog_title).setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT))
        findViewById<LinearLayout>(R.id.dialog_base_linearlayout).setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND))
        findViewById<View>(R.id.dialog_footer_border).setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_FRAME))
        findViewById<ConstraintLayout>(R.id.dialog_footer_common_coupon).setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND))
    }

    /**
     * クーポン利用ダイアログのコンテンツ設定
     */
    private fun initContents() {

        // For display, a coupon counts as exchanged only when it is exchanged and its countdown is
        // not running. During a live countdown the exchanged stamp, the date and the download
        // count therefore stay hidden.
        val isExchanged: Boolean = commonCoupon.isExchanged() && !couponManager.isNowCountDownCoupon(couponKey)

        val exchangeOS =  findViewById<ImageView?>(R.id.exchange_after_imageView)
        exchangeOS?.visibility = if (isExchanged) View.VISIBLE else View.GONE
        val exchangeDate = findViewById<TextView?>(R.id.finished_time)
        exchangeDate?.run {
            visibility = if (isExchanged) View.VISIBLE else View.GONE
            // The exchange date string is built from couponExchangeCreated only when it is shown;
            // otherwise the text is cleared.
            text = if (isExchanged) CommonCouponUtils.getExchangeDateString(commonCoupon.couponExchangeCreated) else null
        }

        // 共通クーポンのサムネイル画像
        val thumbnailView = findViewById<ImageView?>(R.id.dialog_common_coupon_image)
        thumbnailView?.let{
            // 画像読み込み先タグを決める
            it.tag = commonCoupon.commonCouponImageUrl
            CommonCouponUtils.initCommonCouponImage(it.context, it, findViewById(R.id.dialog_item_cover_frame), findViewById(R.id.dialog_image_load_progress), commonCoupon)
            // Inactive coupons hide the thumbnail and show the inactive image below instead.
            it.visibility = if (commonCoupon.isActiveAsBoolean()) View.VISIBLE else View.GONE
        }

        //inactive_image
        val inactiveImageView = findViewById<ImageView?>(R.id.dialog_inactive_image)
        inactiveImageView?.let{
            val setVisible: Int
            // Exactly one of the thumbnail and the inactive image is visible. For an inactive
            // coupon, Picasso loads the bundled inactive_image drawable when inactiveImage is
            // empty. Otherwise it loads the URL, with that drawable as the error fallback.
            if(commonCoupon.isActiveAsBoolean()){
                setVisible = View.GONE
            }else{
                if (TextUtils.isEmpty(commonCoupon.inactiveImage)) {
                    Picasso.with(it.context).load(R.drawable.inactive_image).into(it)
                } else {
                    Picasso.with(it.context).load(commonCoupon.inactiveImage).error(R.drawable.inactive_image).into(it)
                }
                setVisible = View.VISIBLE
            }
            it.visibility = setVisible
        }
       // 共通クーポンの個別バナー
        val individualIconView = findViewById<ImageView?>(R.id.common_coupon_individual_icon)
        individualIconView?.let{
            CommonCouponUtils.initCommonCouponIndividualIcon(it,commonCoupon)
        }
        //クーポン利用開始前の場合は、利用開始前の表示を出す
        val reservationView = findViewById<TextView?>((R.id.textview_coupon_before_start))
        // Shown only for coupons that CommonCouponUtils treats as reservation coupons.
        // initButtonVisibility also disables the use button for them.
        reservationView?.visibility = if (CommonCouponUtils.isReservationCoupon(commonCoupon)) View.VISIBLE else View.GONE

        // 共通クーポン名
        val couponTitleView = findViewById<TextView?>(R.id.dialog_common_coupon_title)
        couponTitleView?.let{
            CommonCouponUtils.initCommonCouponTitle(1, it, commonCoupon)
        }
        // ダウンロード数
        val downloadCount = findViewById<TextView?>(R.id.dialog_common_coupon_download_count)
        downloadCount?.let{
            CommonCouponUtils.initCommonCouponDownloadCount(it, commonCoupon)
            // The download count is visible only under the same exchanged-and-not-counting rule as
            // the stamp.
            it.visibility = if (isExchanged) View.VISIBLE else View.GONE
        }

        // クーポンの利用期間
        val closeDateView = findViewById<TextView?>(R.id.dialog_common_coupon_close_date)
        closeDateView?.let{
            CommonCouponUtils.initCommonCouponCloseDate(it, commonCoupon)
        }

        // クーポン説明
        val textvTextColor = CommonCouponUtils.getDialogContentsTextColor(commonCoupon)
        // The notice title and notice text take the main contents color when the coupon is both
        // exchanged and sold, and the sub text color otherwise.
        val subTextColor = if (commonCoupon.isExchanged() && commonCoupon.isSold()) {
            textvTextColor
        } else {
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB)
        }
        // Inactive coupons show inactiveText in place of commonCouponText. An empty value hides
        // the view through insertTextViewContents.
        val displayTextView: TextView? = if (commonCoupon.isActiveAsBoolean()) {
            insertTextViewContents(R.id.dialog_common_coupon_text, commonCoupon.commonCouponText)
        } else {
            insertTextViewContents(R.id.dialog_common_coupon_text, commonCoupon.inactiveText)
        }
        displayTextView?.setTextColor(textvTextColor)

        // クーポンの注意事項(タイトル)
        val noticeTitle = insertTextViewContents(R.id.dialog_common_coupon_notice_title, "ご利用条件")?.apply {
            // 注意事項があり、かつactiveの場合のみ表示
            visibility = when {
                // This visibility replaces whatever insertTextViewContents set. The title is shown
                // only for an active coupon whose notice from getNoticeText is non-empty.
                !CommonCouponUtils.getNoticeText(commonCoupon).isNullOrEmpty() && commonCoupon.isActiveAsBoolean() -> View.VISIBLE
                else -> View.GONE
            }
            setTextColor(subTextColor)
        }

        // クーポンの注意事項のボーダー
        findViewById<View?>(R.id.common_coupon_detail_dialog_inner_border)?.let {
            it.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BORDER))
            //特定の状況ではボーダービュー不要
            if (!commonCoupon.isActiveAsBoolean()){
                it.visibility = View.GONE
            }
        }

        // クーポンの注意事項
        val noticeTextView = insertTextViewContents(R.id.dialog_common_coupon_notice, CommonCouponUtils.getNoticeText(commonCoupon))?.apply {
            //特定の場合は表示なし
            visibility = when {
                // Unlike the title, this depends only on the active flag. An active coupon
                // therefore shows the notice view even when its text was empty and
                // insertTextViewContents had hidden it.
                !commonCoupon.isActiveAsBoolean() -> View.GONE
                else -> View.VISIBLE
            }
            setTextColor(subTextColor)
        }

        val outlineTextView = findViewById<TextView?>(R.id.dialog_common_coupon_outline)
        outlineTextView?.apply {
            // The outline view is always hidden; only its color is kept in step.
            visibility = View.GONE
            setTextColor(textvTextColor)
        }


        // 商品の利用先
        val urlTextView = insertTextViewContents(R.id.common_coupon_url, commonCoupon.url)
        // The click listener is attached even when the url is empty; in that case
        // insertTextViewContents has already hidden the view.
        urlTextView?.let { textView ->
            if (!TextUtils.isEmpty(commonCoupon.url)) {
                // URLに下線を付ける
                val spannableText = commonCoupon.url
                var spannable = Spannable.Factory.getInstance().newSpannable(spannableText)
                val underlineSpan = UnderlineSpan()
                // The underline spans the whole URL, from index 0 to its length.
                spannable.setSpan(underlineSpan, 0, spannableText.length, spannable.getSpanFlags(underlineSpan))
                textView.setText(spannable, TextView.BufferType.SPANNABLE)
            }
            // URL部分ののリンク先設定処理
            textView.setOnClickListener {
                // The analytics label is couponType, an underscore, then commonCouponId; type "1"
                // with id "42" gives "1_42". The URL then opens through Logic.transWebContents
                // with an empty title.
                GoogleAnalyticsUtil.send(it.context.applicationContext, "TAPPED_C_COUPON_DETAIL_LINK", commonCoupon.couponType + "_" + commonCoupon.commonCouponId)
                val logic = Logic(maActivity)
                val paramMap = HashMap<String, String>()
                paramMap["PARAM_KEY_OUTSIDE_URL"] = commonCoupon.url
                paramMap["PARAM_KEY_OUTSIDE_TITLE"] = ""
                logic.transWebContents(paramMap)
            }
            if (!commonCoupon.isActiveAsBoolean()) {
                textView.visibility = View.GONE
            }
            // Uses the exchanged-and-not-counting test from the top of this method: accent color
            // after an exchange, contents color otherwise.
            if (commonCoupon.isExchanged() && !couponManager.isNowCountDownCoupon(couponKey)) {
                textView.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_ACCENT))
            } else {
                textView.setTextColor(textvTextColor)
            }
        }

        // クーポンのバーコード画像
        val barcodeView = findViewById<ImageView?>(R.id.common_coupon_barcode_image)
        barcodeView?.let{
            // The tag is set before initCommonCouponBarcode, as for the thumbnail. Inactive
            // coupons hide the barcode image.
            it.tag = commonCoupon.barcodeImageUrl
            CommonCouponUtils.initCommonCouponBarcode(it.context, it, commonCoupon)
            if (!commonCoupon.isActiveAsBoolean()) {
                it.visibility = View.GONE
            }
        }
        // Coupons with EXCHANGE_TYPE_NONE never show the barcode warning; interruptDismiss also
        // closes them without asking.
        if (commonCoupon.exchangeType == CommonCoupon.EXCHANGE_TYPE_NONE) {
            val barcodeWarningView = findViewById<TextView?>(R.id.textview_barcode_warning)
            barcodeWarningView?.let{
                it.visibility = View.GONE
            }
        }

        // カテゴリー
        val categoryNameView = findViewById<TextView?>(R.id.dialog_common_coupon_category_name)
        categoryNameView?.run {
            // categoryName is written through insertTextViewContents, so an empty name hides the
            // view. The sub color is applied either way.
            insertTextViewContents(R.id.dialog_common_coupon_category_name, commonCoupon.categoryName)?.run {
                setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB))
            }
        }
    }

    /**
     * Sets the text when insertText is non-empty and hides the view otherwise. It never sets
     * VISIBLE, so a view hidden earlier stays hidden. It returns the view, or null when the id is
     * absent, so callers can chain apply or let.
     */
    private fun insertTextViewContents(resId: Int, insertText: String?): TextView? {
        return findViewById<TextView?>(resId)?.apply {
            if (!TextUtils.isEmpty(insertText)) {
                text = insertText
            } else {
                visibility = View.GONE
            }
        }
    }

    /**
     * Every keyed label comes from the LiteralManager instance.
     */
    private fun getStr(key: String): String {
        return LiteralManager.getInstance().getStr(key)
    }

    /**
     * 中断dismiss処理
     * バーコード表示中ならダイアログ表示
     * 利用のクーポンダイアログを表示中ならaleartを出す
     */
    private fun interruptDismiss() {
        // Closes right away unless the barcode is showing. With the barcode showing and an
        // exchange type other than NONE, the user must confirm. Confirming dismisses, ends the
        // manager's countdown and calls onUpdated so the host refreshes; cancel leaves everything
        // as it is.
        val barcodeContainer = findViewById<LinearLayout?>(R.id.container_barcode)
        val isVisibleBarcode = if (barcodeContainer?.visibility == View.VISIBLE) true else false
        if (!isVisibleBarcode) {
            dismiss()
        } else {
            if (commonCoupon.exchangeType == CommonCoupon.EXCHANGE_TYPE_NONE) {
                dismiss()
            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setMessage(builder.context.getString(R.string.warn_make_sure_close_coupon_dialog))
                builder.setNegativeButton(LiteralManager.getInstance().getStr("button_cancel"), null)
                builder.setPositiveButton(builder.context.getString(R.string.button_coupon_exchange)) { _, _ ->
                    dismiss()
                    couponManager.finishCountDown()
                    listener.onUpdated()
                }
                builder.show()
            }
        }
    }


    //フッター
    private fun initFooterButtonController() {
        // The close icon and the back button both go through interruptDismiss, so the barcode
        // confirmation applies to both.
        val closeButton = findViewById<ImageButton?>(R.id.dialog_common_coupon_close_button)
        closeButton?.let {
            it.setOnClickListener {
                interruptDismiss()
            }
        }

        // 利用するボタン
        val downloadAndExchangeButton = findViewById<Button?>(R.id.button_download_and_exchange)?.let { exchangeBtn ->

            // 暗証番号利用場合はボタンのtextを変更
            exchangeBtn.text = if (isNeedShowExchangeDialogInputCode()) {
                // The label follows isNeedShowExchangeDialogInputCode, which depends only on the
                // exchange type and notice text. initButtonVisibility may later replace it with
                // the exchange label.
                exchangeBtn.context.getString(R.string.dialog_exchange_button_have_code)
            } else {
                getStr("common_coupon_dialog_now_use_button")
            }
            exchangeBtn.setOnClickListener {

                // google analitics
                GoogleAnalyticsUtil.send(it.context.applicationContext, "TAPPED_C_COUPON_EXCHANGED_BUTTON", "${commonCoupon.couponType}${'_'}${commonCoupon.commonCouponId}")

                // 利用確認ダイアログ表示
                showExchangeDialog(exchangeBtn)
            }
            // The let block returns the button so it can be passed to initButtonVisibility.
            exchangeBtn
        }


        val backButton = findViewById<Button?>(R.id.button_back)?.also {
            it.text = getStr("button_close")
            it.setOnClickListener {
                interruptDismiss()

            }
        }
        // Visibility is decided after both buttons have their text and listeners.
        initButtonVisibility(downloadAndExchangeButton, backButton)
    }

    /**
     * ボタンの表示非表示
     *
     * @param downloadAndExchangeButton 利用ボタン
     * @param backButton                閉じるボタン
     */
    private fun initButtonVisibility(downloadAndExchangeButton: Button?, backButton: Button?) {
        // Without the common coupon module settings nothing is changed, and the buttons keep their
        // layout visibility.
        val moduleConfs = ModuleSettingManager.getInstance().commonCouponList
        if (moduleConfs == null) {
            return
        }
        //利用開始前ボタン 利用開始前クーポン取得ボタンの表示設定
        val beforeDownload = moduleConfs.getBoolean("show_exchange_befor_download_button")
        // Default state: use button hidden, back button shown. Inactive coupons hide both buttons
        // and stop here.
        downloadAndExchangeButton?.visibility = View.GONE
        backButton?.visibility = View.VISIBLE
        if (!commonCoupon.isActiveAsBoolean()) {
            backButton?.visibility = View.GONE
            return
        }
        //利用開始前か、利用開始後ボタン 利用開始後クーポン取得ボタンの表示設定
        downloadAndExchangeButton?.isEnabled = !CommonCouponUtils.isReservationCoupon(commonCoupon)
        // Only the two exchange types that go through a countdown keep the countdown, barcode and
        // warning views. Any other type hides them and leaves the use button hidden.
        if (commonCoupon.exchangeType != CommonCoupon.EXCHANGE_TYPE_EXCHANGE_NOT_USE_CODE && commonCoupon.exchangeType != CommonCoupon.EXCHANGE_TYPE_EXCHANGE_USE_CODE) {

            val countDownView = findViewById<TextView?>(R.id.text_remain)
            countDownView?.visibility = View.GONE
            val barcodeContainer = findViewById<LinearLayout?>(R.id.container_barcode)
            barcodeContainer?.visibility = View.GONE
            val barcodeWarningView = findViewById<TextView?>(R.id.textview_barcode_warning)
            barcodeWarningView?.visibility = View.GONE
            return
        }

        LiteralManager.getInstance().getStr("common_coupon_download_status_label")

        // && binds tighter than ||, so this reads: the coupon's countdown is running, or (it is
        // not exchanged, not sold, not expired, and the before-download setting is on). A running
        // countdown therefore shows a button even when the setting is off.
        if (couponManager.isNowCountDownCoupon(couponKey) || (!commonCoupon.isExchanged() && !commonCoupon.isSold() && !commonCoupon.isExpired()) && beforeDownload) {
            //未ダウンロードの場合
            if (!commonCoupon.isDownloaded()) {
                // Not yet downloaded: the use button keeps the label set in
                // initFooterButtonController and takes the back button's place.
                downloadAndExchangeButton?.visibility = View.VISIBLE
                backButton?.visibility = View.GONE


            } else {
                downloadAndExchangeButton?.visibility = View.VISIBLE
                // Downloaded: the button is relabelled as the exchange button, and the listener
                // decides the rest through onDownloaded. The first callback shows the barcode and
                // swaps to the back button. The second shows the finished state: the "終了" label,
                // the exchanged stamp and the exchange date.
                downloadAndExchangeButton?.text = getStr("common_coupon_dialog_exchange_button")
                backButton?.visibility = View.GONE

                listener.onDownloaded({
                    findViewById<LinearLayout?>(R.id.container_barcode)?.visibility = View.VISIBLE
                    findViewById<TextView?>(R.id.textview_barcode_warning)?.visibility = View.VISIBLE
                    downloadAndExchangeButton?.visibility = View.GONE
                    backButton?.visibility = View.VISIBLE

                }, {
                    findViewById<TextView?>(R.id.text_remain)?.text = "終了"
                    findViewById<LinearLayout?>(R.id.container_barcode)?.visibility = View.GONE
                    findViewById<TextView?>(R.id.textview_barcode_warning)?.visibility = View.GONE
                    downloadAndExchangeButton?.visibility = View.GONE
                    backButton?.visibility = View.VISIBLE
                    findViewById<ImageView?>(R.id.exchange_after_imageView)?.visibility = View.VISIBLE
                    findViewById<TextView?>(R.id.finished_time)?.also {
                        it.text = CommonCouponUtils.getExchangeDateString(commonCoupon.couponExchangeCreated)
                        it.visibility = View.VISIBLE
                    }
                })

            }
        }
    }


    /**
     * Builds one watcher for each code box. prevInput and nextInput move the focus backward on an
     * emptied box and forward on a filled one. inputs is the full set of boxes, checked on every
     * change.
     */
    private fun createTextWatcher(prevInput: TextInputEditText?, nextInput: TextInputEditText?, btnExchangeCoupon: Button, vararg inputs: TextInputEditText?): TextWatcher {
        return object : TextWatcher {

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            /**
             * Example with four boxes: typing into box 2 moves the focus to box 3, and clearing
             * box 3 moves it back to box 2. A null neighbour leaves the focus where it is; that
             * covers backward from the first box and forward from the last.
             */
            override fun afterTextChanged(p0: Editable?) {
                if (p0 == null || p0.isBlank()) {
                    prevInput?.requestFocus()
                } else {
                    nextInput?.requestFocus()
                }

                // True only if every box has non-blank text. A null box, or a null or blank text,
                // gives false for that entry, and all() stops at the first false.
                val isActive = inputs.all {
                    it?.text?.let { editText ->
                        if (!editText.isBlank()) {
                            return@all true
                        }
                    }
                    false
                }

                // Tint and enabled state follow the same flag, so the exchange button only looks
                // active when it can be pressed.
                btnExchangeCoupon.backgroundTintList = when {
                    isActive -> {
                        ColorStateList.valueOf(ContextCompat.getColor(context,R.color.bg_button_exchange_active))
                    }
                    else -> {
                        ColorStateList.valueOf(ContextCompat.getColor(context,R.color.bg_button_exchange_inactive))
                    }
                }
                btnExchangeCoupon.isEnabled = isActive
            }

        }
    }

    /**
     * カウントダウン開始
     */
    private fun showBarcode(btnExchangeCoupon: Button) {
        // カウントダウン開始
        listener.startCountDown({
            // This start callback runs when the listener starts the countdown. setCouponRemainTime
            // can only fill the end time once the manager holds a start time for couponKey.
            setCouponRemainTime()
            // バーコード表示
            findViewById<LinearLayout?>(R.id.container_barcode)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.textview_barcode_warning)?.visibility = View.VISIBLE
            // Scrolls to the top once the barcode area has been shown.
            findViewById<ScrollView?>(R.id.scroll_view)?.fullScroll(View.FOCUS_UP)

            // ブライトネスアップ
            CoreUtil.startBrightnessIncrease(maActivity)
        }, {
            // This expiry callback does part of what expireCoupon does. It skips the database
            // update, the contents rebuild and the brightness reset.
            findViewById<TextView?>(R.id.text_remain)?.text = "終了"
            findViewById<LinearLayout?>(R.id.container_barcode)?.visibility = View.GONE
            findViewById<TextView?>(R.id.textview_barcode_warning)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.exchange_after_imageView)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.finished_time)?.also {
                it.text = CommonCouponUtils.getExchangeDateString(commonCoupon.couponExchangeCreated)
                it.visibility = View.VISIBLE
            }
        })
        //利用ボタンを閉じるボタンに変更
        findViewById<Button?>(R.id.button_back)?.visibility = View.VISIBLE
        // The button swap happens as soon as startCountDown returns, whether or not a callback has
        // run yet.
        btnExchangeCoupon.visibility = View.GONE
    }

    /**
     *API　クーポン利用実行
     */
    private fun exchange(btnExchangeCoupon: Button) {
        // Runs the exchange call without a code. A progress dialog that cannot be cancelled blocks
        // input until onError or onNext dismisses it.
        LogUtil.d(TAG, "exchange")
        //API通信中ダイアログ表示
        val waitProgressDialog = ProgressDialog(ownerActivity)
        waitProgressDialog.setMessage("通信中")
        waitProgressDialog.setCancelable(false)
        waitProgressDialog.show()

        // Arguments: downloadId, coupon type, null in place of a code, current latitude and
        // longitude, the activity's window id and user agent, and the attribute_manage_code member
        // attribute.
        MaBaasApiUtil.execExchangeCommonCoupon(
                commonCoupon.downloadId, commonCoupon.couponType, null, User.getInstance().currentLocation.lat, User.getInstance().currentLocation.lon,
                maActivity.windowId, maActivity.userAgent, MemberAttributeManager.getValue("attribute_manage_code"),
                object : Observer<MaBaasApiExchangeCommonCouponResult> {
                    override fun onError(e: Throwable) {
                        // The container is looked up from the button and used only in the log
                        // line.
                        val containerBarcode = btnExchangeCoupon.findViewById<View?>(R.id.container_barcode)
                        LogUtil.d(TAG, "exchange onError:" + e + " container_barcode:" + (null == containerBarcode))
                        waitProgressDialog.dismiss()
                        if (this@CommonCouponDetailDialog::exchangeCommonCouponSubscription.isInitialized && exchangeCommonCouponSubscription.isUnsubscribed) {
                            exchangeCommonCouponSubscription.unsubscribe()
                        }
                        // Failures without a response go to checkApiFailure with a null result,
                        // followed by a short failure toast.
                        MaBaasApiUtil.checkApiFailure(null, ownerActivity, null)
                        Toast.makeText(ownerActivity, getStr("common_coupon_connect_failure"), Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(result: MaBaasApiExchangeCommonCouponResult?) {
                        LogUtil.d(TAG, "exchange onNext:" + (result?.result))
                        waitProgressDialog.dismiss()
                        // A null result, or a stat other than "ok", goes to checkApiFailure and
                        // skips the result codes, so onExchanged is not called.
                        if (result == null || "ok" != result.stat) {
                            MaBaasApiUtil.checkApiFailure(result, ownerActivity, null)
                            return
                        }
                        val containerBarcode = btnExchangeCoupon.findViewById<View?>(R.id.container_barcode)
                        LogUtil.d(TAG, "result:" + result.result + " container_barcode:" + (null == containerBarcode))
                        // onExchanged is called for every ok response, before any result code is
                        // looked at.
                        listener.onExchanged()
                        // ECC000 starts the countdown through showBarcode, and ECC100 shows the
                        // expired alert. ECC101 marks the coupon finished and used, then shows an
                        // OK dialog whose button calls onUpdated. ECC102 and ECC999 show their own
                        // alerts, and any other code does nothing.
                        result?.result?.let{
                            when (it) {
                                "ECC000" -> showBarcode(btnExchangeCoupon)
                                "ECC100" -> {
                                    DialogUtil.showAlertDialog(ownerActivity, btnExchangeCoupon.context.getString(R.string.coupon_expired_alert_text))
                                }
                                "ECC101" -> {
                                    // expireCoupon is given this dialog's own key, so its id and
                                    // type check always passes.
                                    expireCoupon(couponKey.couponId, couponKey.couponType, commonCoupon.couponExchangeCreated)
                                    exchangeCommonCoupon()
                                    DialogUtil.showOKDialog(ownerActivity, getStr("common_coupon_connect_ng_ecc101"), DialogInterface.OnClickListener { _, _ ->
                                        listener.onUpdated()
                                    }, false)
                                }
                                "ECC102" -> DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_ecc102"))
                                "ECC999" -> DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_ecc999"))
                            }
                        }
                    }

                    override fun onCompleted() {
                    }
                }, { e -> e })
    }

    /**
     * 差し込みコード
     */
    private fun exchangeMayHaveCode(btnExchangeCoupon: Button, exchangeCode: String) {
        //API通信中ダイアログ表示
        val waitProgressDialog = ProgressDialog(ownerActivity)
        // Same request as exchange, but it sends the entered code, shows the progress_connecting
        // string and handles the results differently.
        waitProgressDialog.setMessage(waitProgressDialog.context.getString(R.string.progress_connecting))
        waitProgressDialog.setCancelable(false)
        waitProgressDialog.show()

        MaBaasApiUtil.execExchangeCommonCoupon(
                commonCoupon.downloadId, commonCoupon.couponType, exchangeCode, User.getInstance().currentLocation.lat, User.getInstance().currentLocation.lon,
                maActivity.windowId, maActivity.userAgent, MemberAttributeManager.getValue("attribute_manage_code"),
                object : Observer<MaBaasApiExchangeCommonCouponResult> {
                    override fun onError(e: Throwable) {
                        waitProgressDialog.dismiss()
                        if (this@CommonCouponDetailDialog::exchangeCommonCouponSubscription.isInitialized && exchangeCommonCouponSubscription.isUnsubscribed) {
                            exchangeCommonCouponSubscription.unsubscribe()
                        }
                        MaBaasApiUtil.checkApiFailure(null, ownerActivity, null)
                        Toast.makeText(ownerActivity, getStr("common_coupon_connect_failure"), Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(result: MaBaasApiExchangeCommonCouponResult?) {
                        waitProgressDialog.dismiss()
                        // As in exchange, a missing or non-ok response goes to checkApiFailure
                        // without calling onExchanged.
                        if (result == null || "ok" != result.stat) {
                            MaBaasApiUtil.checkApiFailure(result, ownerActivity, null)
                            return
                        }
                        val containerView = btnExchangeCoupon.findViewById<View?>(R.id.container_barcode)
                        LogUtil.d(TAG, "result:" + result.result + " container_barcode:" + (null == containerView))
                        // As in exchange, onExchanged is called for every ok response, whatever
                        // result code follows.
                        listener.onExchanged()
                        result?.let { it ->
                            it.result?.also {
                                when (it) {
                                    "ECC000" -> {
                                        // ECC000 marks the coupon used at once. When OK is
                                        // pressed, it calls onUpdated and closes both the code
                                        // dialog and this dialog. This path starts no countdown
                                        // and shows no barcode.
                                        exchangeCommonCoupon()
                                        DialogUtil.showOKDialog(ownerActivity, getStr("common_coupon_exchange_result_ok"), DialogInterface.OnClickListener { _, _ ->
                                            listener.onUpdated()
                                            alertExchangeCouponDialog?.dismiss()
                                            dismiss()
                                        }, false)
                                    }
                                    "ECC100" -> {
                                        // ECC100 calls onUpdated at once, while the alert is still
                                        // showing.
                                        DialogUtil.showAlertDialog(ownerActivity, btnExchangeCoupon.context.getString(R.string.coupon_expired_alert_text))
                                        listener.onUpdated()
                                    }
                                    "ECC101" -> {
                                        // ECC101 marks the coupon finished and used, but unlike
                                        // exchange it only shows an alert.
                                        expireCoupon(couponKey.couponId, couponKey.couponType, commonCoupon.couponExchangeCreated)
                                        exchangeCommonCoupon()
                                        DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_ecc101"))
                                    }
                                    "ECC102" -> DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_ecc102"))
                                    "ECC999" -> DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_ecc999"))
                                    else -> {
                                    }
                                }
                            }
                        }
                    }

                    override fun onCompleted() {

                    }
                }, { e -> e })
    }

    /**
     *クーポン取得API
     *
     * @param callBack           クーポン取得後処理
     * @param showSuccessMessage ステータスOKメッセージ表示
     * @param showWaitMessage    待ちメッセージ表示
     */
    private fun download(btnExchangeCoupon: Button, callBack: Handler, showSuccessMessage: Boolean, showWaitMessage: Boolean) {
        //API通信中ダイアログ表示
        val waitProgressDialog = ProgressDialog(ownerActivity)
        // The progress dialog is always created but shown only when showWaitMessage is true;
        // dismiss is called either way.
        waitProgressDialog.setMessage("通信中")
        waitProgressDialog.setCancelable(false)
        if (showWaitMessage) {
            waitProgressDialog.show()
        }
        // Set in onNext for DCC000 and DCC100 only, and read by onCompleted. It is a local var
        // captured by the observer.
        var downloadSucceeded = false
        // The request sends commonCouponId, type, exchangeId, location, window id, user agent and
        // attribute_manage_code. The returned Subscription is kept in the lateinit field.
        downloadCommonCouponSubscription = MaBaasApiUtil.execDownloadCommonCoupon(commonCoupon.commonCouponId, commonCoupon.couponType, commonCoupon.exchangeId, User.getInstance().currentLocation.lat, User.getInstance().currentLocation.lon,
                maActivity.windowId, maActivity.userAgent, MemberAttributeManager.getValue("attribute_manage_code"),
                object : Observer<MaBaasApiDownloadCommonCouponResult> {
                    override fun onError(e: Throwable) {
                        waitProgressDialog.dismiss()
                        if (this@CommonCouponDetailDialog::downloadCommonCouponSubscription.isInitialized && downloadCommonCouponSubscription.isUnsubscribed) {
                            downloadCommonCouponSubscription.unsubscribe()
                        }
                        MaBaasApiUtil.checkApiFailure(null, ownerActivity, null)
                        Toast.makeText(ownerActivity, getStr("common_coupon_connect_failure"), Toast.LENGTH_SHORT).show()
                    }

                    override fun onNext(result: MaBaasApiDownloadCommonCouponResult?) {
                        waitProgressDialog.dismiss()
                        // A null result shows the DCC999 alert; a stat other than "ok" goes to
                        // checkApiFailure.
                        if (result == null) {
                            DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_dcc999"))
                            return
                        }
                        if ("ok" == result.stat) {
                            // DCC000 and DCC100 both count as success: the returned download id is
                            // stored locally, then callBack receives a Message with the result in
                            // obj. With showSuccessMessage the message is sent only after the user
                            // presses OK on the DCC000 or DCC100 text.
                            if ("DCC000" == result.result) {
                                downloadSucceeded = true
                                downloadCommonCoupon(result.commonCouponDownloadId)
                                if (showSuccessMessage) {
                                    DialogUtil.showOKDialog(ownerActivity, getStr("common_coupon_download_result_ok"), DialogInterface.OnClickListener { _, _ ->
                                        val downloadMessage = Message.obtain()
                                        downloadMessage.obj = result
                                        // Both callers pass a main-looper Handler, so its callback
                                        // runs later on the main thread, not inside onNext.
                                        callBack.sendMessage(downloadMessage)
                                    }, false)
                                } else {
                                    val downloadMessage = Message.obtain()
                                    downloadMessage.obj = result
                                    callBack.sendMessage(downloadMessage)
                                }
                            } else if ("DCC100" == result.result) {
                                downloadSucceeded = true
                                downloadCommonCoupon(result.commonCouponDownloadId)
                                if (showSuccessMessage) {
                                    DialogUtil.showOKDialog(ownerActivity, getStr("common_coupon_connect_ng_dcc100"), DialogInterface.OnClickListener { _, _ ->
                                        val downloadMessage = Message.obtain()
                                        downloadMessage.obj = result
                                        callBack.sendMessage(downloadMessage)
                                    }, false)
                                } else {
                                    val downloadMessage = Message.obtain()
                                    downloadMessage.obj = result
                                    callBack.sendMessage(downloadMessage)
                                }
                            } else if ("DCC101" == result.result) {
                                DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_dcc101"))
                            } else if ("DCC102" == result.result) {
                                DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_dcc102"))
                            } else if ("DCC999" == result.result) {
                                DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_dcc999"))
                            } else {
                                DialogUtil.showAlertDialog(ownerActivity, getStr("common_coupon_connect_ng_dcc999"))
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, ownerActivity, null)
                        }
                    }

                    // Runs only when the stream ends without error, after onNext. For coupons that
                    // need no code, this is what starts the exchange after a download that
                    // returned DCC000 or DCC100. Coupons that need a code are exchanged from the
                    // Handler callback instead.
                    override fun onCompleted() {
                        // 差し込みコード不要ならクーポン利用実行
                        if (downloadSucceeded && !isNeedShowExchangeDialogInputCode()) {
                            exchange(btnExchangeCoupon)
                        }
                    }

                }, { e -> e })
    }

    /**
     * 利用する共通クーポン選択時のダイアログ表示
     */
    private fun showExchangeDialogInputCode(button: Button) {
        // Builds the four-box code dialog. The code sent is the four texts joined in order, so
        // boxes holding 1, 2, 3 and 4 give "1234".
        val builder = AlertDialog.Builder(button.context)
        val dialogView = layoutInflater.inflate(R.layout.custom_dialog_exchange_coupon, null)
        val btnExchangeCoupon = dialogView.findViewById<Button>(R.id.btn_exchange_coupon)
        // Focus starts on the first box; SOFT_INPUT_STATE_ALWAYS_VISIBLE below opens the keyboard
        // for it.
        val input1 = dialogView.findViewById<TextInputEditText>(R.id.text_input_number_1).also { it.requestFocus() }
        val input2 = dialogView.findViewById<TextInputEditText>(R.id.text_input_number_2)
        val input3 = dialogView.findViewById<TextInputEditText>(R.id.text_input_number_3)
        val input4 = dialogView.findViewById<TextInputEditText>(R.id.text_input_number_4)
        // Box 1 has no previous neighbour and box 4 no next one. All four boxes are passed as
        // inputs to every watcher.
        input1.addTextChangedListener(createTextWatcher(null, input2, btnExchangeCoupon, input1, input2, input3, input4))
        input2.addTextChangedListener(createTextWatcher(input1, input3, btnExchangeCoupon, input1, input2, input3, input4))
        input3.addTextChangedListener(createTextWatcher(input2, input4, btnExchangeCoupon, input1, input2, input3, input4))
        input4.addTextChangedListener(createTextWatcher(input3, null, btnExchangeCoupon, input1, input2, input3, input4))
        btnExchangeCoupon.setOnClickListener {
            val inputCode = input1.text.toString() + input2.text.toString() + input3.text.toString() + input4.text.toString()
            // The detail dialog's use button is disabled for 3000 ms; the code dialog's own button
            // is not touched here.
            button.isEnabled = false
            val handler = Handler(Looper.getMainLooper())
            handler.postDelayed({
                button.isEnabled = true
            }, 3000)
            // ダウンロード済みならそのまま利用、未ダウンロードの場合はダウンロードを行う
            if (commonCoupon.status == CommonCoupon.STATUS_DOWNLOADED) {
                exchangeMayHaveCode(button, inputCode)
            } else {
                download(button, Handler(Looper.getMainLooper(), { msg ->
                    // クーポン取得成功
                    exchangeMayHaveCode(button, inputCode)
                    // Returning false lets the Handler go on to its own handleMessage, which does
                    // nothing for a plain Handler.
                    false
                }), false, false)
            }
        }
        builder.setView(dialogView)
        // Kept in the field so that exchangeMayHaveCode can dismiss it after a successful
        // exchange.
        alertExchangeCouponDialog = builder.create().apply {
            this.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
        }
        alertExchangeCouponDialog?.show()
    }

    /**
     * 利用ボタン押した時のダイアログ
     *
     * @param btnExchangeCoupon 利用ボタン
     */
    private fun showExchangeDialog(btnExchangeCoupon: Button) {
        //ダウンロード済み
        if (commonCoupon.isDownloaded()) {
            // For a downloaded coupon, an inactive one rebuilds the contents and footer. Otherwise
            // the listener's isCountDownStarted decides: true goes to showBarcode, null rebuilds,
            // and false falls through to the normal flow.
            if (!commonCoupon.isActiveAsBoolean()) {
                initContents()
                initFooterButtonController()
                return
            }
            val isCountDownStarted = listener.isCountDownStarted()
            if (isCountDownStarted == true) {
                showBarcode(btnExchangeCoupon)
                return
            } else if (isCountDownStarted == null) {
                initContents()
                initFooterButtonController()
                return
            }
        }

        // 既にカウントダウン中の場合は利用できない
        if (couponManager.isRunningCountDown()) {
            // While the manager reports a running countdown, a new use is blocked and only a
            // warning with a "はい" button is shown.
            val countDownDialogBuilder = AlertDialog.Builder(btnExchangeCoupon.context)
            countDownDialogBuilder.setMessage(R.string.warn_already_coupon_countdown_dialog)
            countDownDialogBuilder.setPositiveButton("はい", null).create()
            countDownDialogBuilder.show()
            return
        }

        // 暗証番号 差し込みコードが必要か
        if (isNeedShowExchangeDialogInputCode()) {
            // Coupons that need a code go to the code dialog; all others get a yes/no
            // confirmation.
            showExchangeDialogInputCode(btnExchangeCoupon)
        } else {
            val alertDialogBuilder = AlertDialog.Builder(btnExchangeCoupon.context)
            alertDialogBuilder.setMessage(getStr("common_coupon_exchange_confirmation_text"))
            alertDialogBuilder.setNegativeButton("いいえ", null)
            // On yes, the SFMCUtil event is sent and the flow branches on status. toLongOrNull
            // passes null for an id or type that is not numeric, such as "A1".
            alertDialogBuilder.setPositiveButton("はい") { _, _ ->

                // SFMC 共通クーポン利用イベント送信
                SFMCUtil.sendSfmcUseCouponEvent(maActivity, commonCoupon.commonCouponId.toLongOrNull(), commonCoupon.couponType.toLongOrNull(), commonCoupon.commonCouponTitle)

                // 既に利用済み状態の場合は、APIリクエストは行わない
                if (commonCoupon.status == CommonCoupon.STATUS_EXCHANGED) {
                    //カウントダウン開始
                    showBarcode(btnExchangeCoupon)
                    // STATUS_EXCHANGED skips the API and starts the countdown; STATUS_DOWNLOADED
                    // calls only the exchange API.
                    return@setPositiveButton
                }
                //ダウンロード済の場合は、利用APIのみ実行
                if (commonCoupon.status == CommonCoupon.STATUS_DOWNLOADED) {
                    exchange(btnExchangeCoupon)
                    return@setPositiveButton
                }
                // Any other status disables the use button for 3000 ms while the download runs,
                // with the wait message shown.
                btnExchangeCoupon.isEnabled = false
                // 利用ボタン3秒間無効化
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed(object : Runnable {
                    override fun run() {
                        btnExchangeCoupon.isEnabled = true
                    }

                }, 3000)
                // クーポンダウンロード処理
                download(btnExchangeCoupon, Handler(Looper.getMainLooper(), {
                    // After a successful download, onDownloaded gets a start callback that fills
                    // the remaining time and an expiry callback that shows the finished state. The
                    // exchange itself comes from download's onCompleted, since no code is needed
                    // on this path.
                    listener.onDownloaded({
                        setCouponRemainTime()
                    }, {
                        findViewById<TextView?>(R.id.text_remain)?.text = "終了"
                        findViewById<LinearLayout?>(R.id.container_barcode)?.visibility = View.GONE
                        findViewById<TextView?>(R.id.textview_barcode_warning)?.visibility = View.GONE
                        findViewById<ImageView?>(R.id.exchange_after_imageView)?.visibility = View.VISIBLE
                        findViewById<TextView?>(R.id.finished_time)?.also {
                            it.text = CommonCouponUtils.getExchangeDateString(commonCoupon.couponExchangeCreated)
                            it.visibility = View.VISIBLE
                        }
                    })
                    false
                }), false, true)
            }
            val dialog = alertDialogBuilder.create()
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE)
            dialog.show()
        }
    }

    /**
     * 暗証番号などの差し込みコードを入力するダイアログを表示する必要があるか
     *
     * @return true:ダイアログ表示 false:ダイアログを表示しない
     */
    fun isNeedShowExchangeDialogInputCode(): Boolean {
        // 交換タイプ: 2は差し込みコードが必須とする
        if (commonCoupon.exchangeType == CommonCoupon.EXCHANGE_TYPE_EXCHANGE_USE_CODE) {
            // EXCHANGE_TYPE_EXCHANGE_USE_CODE always needs a code.
            return true
        }

        // 注意事項に差し込みコードの文言が含まれる場合
        if (commonCoupon.noticeText != null) {
            // Otherwise a code is needed when noticeText contains either notice_exchange_code or
            // notice_exchange_code_extra, and a null noticeText means no code. This reads
            // noticeText directly, not CommonCouponUtils.getNoticeText.
            if (commonCoupon.noticeText!!.contains(context.getString(R.string.notice_exchange_code)) ||
                    commonCoupon.noticeText!!.contains(context.getString(R.string.notice_exchange_code_extra))) {
                return true
            }
        }
        return false
    }

    /**
     * クーポンを利用済みにする
     *
     * @param commonCouponId クーポンID
     */
    fun expireCoupon(commonCouponId: String, couponType: String, exchangeDate: String?) {
        // Acts only when both the id and the type equal couponKey, so for type "5" the id must
        // carry the "5_" prefix.
        LogUtil.d(TAG, "expireCoupon commonCouponId:" + commonCouponId + " commonCouponType:" + couponType)
        //自分の対象クーポンだった場合
        if (couponKey.couponId == commonCouponId && couponKey.couponType == couponType) {
            // Puts the dialog into the finished state: fixed label, barcode and warning hidden,
            // and the exchanged stamp with exchangeDate. The download count is relabelled with
            // swapped colors, and the back button replaces the use button.
            findViewById<TextView>(R.id.text_remain)?.text = "終了"
            findViewById<LinearLayout?>(R.id.container_barcode)?.visibility = View.GONE
            findViewById<TextView?>(R.id.textview_barcode_warning)?.visibility = View.GONE
            findViewById<ImageView?>(R.id.exchange_after_imageView)?.visibility = View.VISIBLE
            findViewById<TextView?>(R.id.finished_time)?.also {
                it.text = CommonCouponUtils.getExchangeDateString(exchangeDate)
                it.visibility = View.VISIBLE
            }
            findViewById<TextView?>(R.id.dialog_common_coupon_download_count)?.let {
                it.text = LiteralManager.getInstance().getStr("common_coupon_exchange_status_label")
                it.setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_BACKGROUND))
                it.setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_TEXT_SUB))
                it.visibility = View.VISIBLE
            }
            findViewById<Button?>(R.id.button_download_and_exchange)?.visibility = View.GONE
            findViewById<Button?>(R.id.button_back)?.visibility = View.VISIBLE
            //クーポン利用済にする
            exchangeCommonCoupon()
            // exchangeCommonCoupon runs before the rebuild, so initColor and initContents read the
            // exchanged status.
            initColor()
            initContents()
            //ブライトネスを戻す
            CoreUtil.stopToUserSetBrightness()
        }
    }

    /**
     *　クーポンを利用済みにする
     */
    fun exchangeCommonCoupon() {
        // Writes the exchanged state to the DAO by id, type and exchangeId. It then updates the
        // in-memory status that the status checks in showExchangeDialog read.
        val commonCouponDao = CommonCouponDao(context)
        commonCouponDao.updateExchangeCommonCoupon(commonCoupon.commonCouponId, commonCoupon.couponType, commonCoupon.exchangeId)
        commonCoupon.status = CommonCoupon.STATUS_EXCHANGED
    }

    /**
     * クーポンをダウンロード済み状態にする
     * @param downloadId
     */
    fun downloadCommonCoupon(downloadId: String?) {
        val commonCouponDao = CommonCouponDao(context)
        // A null or empty downloadId is stored as an empty string.
        commonCoupon.downloadId = if (TextUtils.isEmpty(downloadId)) "" else downloadId
        commonCoupon.status = CommonCoupon.STATUS_DOWNLOADED
        // The stored row for this id, type and exchangeId is deleted before the current coupon is
        // inserted, so the insert carries the new downloadId and status.
        commonCouponDao.deleteDLCommonCoupon(commonCoupon.commonCouponId, commonCoupon.couponType, commonCoupon.exchangeId)
        commonCouponDao.insertDLCommonCoupon(commonCoupon)
    }

    fun setCouponRemainTime() {
        // The end time is the start time plus MILLIS_FOR_COUPON_EXPIRED, formatted by
        // convertToCouponRemainFormat. When the manager has no start time for couponKey nothing
        // changes, and the info view keeps its layout visibility.
        val couponStartTime = couponManager.getStartTime(couponKey)

        if(couponStartTime != null) {
            val endTimestamp = couponStartTime + CouponCountDownManager.MILLIS_FOR_COUPON_EXPIRED
            val dateTime = DateTime(endTimestamp)
            findViewById<TextView>(R.id.text_coupon_remain_date)?.also {
                it.text = MADateTimeUtil.convertToCouponRemainFormat(dateTime)
            }
            findViewById<TextView?>(R.id.text_coupon_remain_info)?.also {
                it.visibility = View.VISIBLE
            }
        }
    }


    fun updateCountDown(commonCouponId: String, couponType: String, millisUntilFinished: Long) {
        // Ticks for other coupons are ignored. TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(commonCouponId, couponKey.couponId) && TextUtils.equals(couponType, couponKey.couponType)) {
            findViewById<TextView?>(R.id.text_remain)?.text = MADateTimeUtil.convertMillisTommss(millisUntilFinished)
        }
    }

    /**
     * Implemented by the host. The dialog calls onExchanged after every ok exchange response and
     * onUpdated when the host should refresh. It passes start and expiry callbacks to onDownloaded
     * and startCountDown.
     */
    interface OnCouponConditionUpdateListener {
        fun onExchanged()
        fun onDownloaded(callbackOnStart: (CommonCoupon) -> Unit, callbackOnExpired: (CommonCoupon) -> Unit)
        fun onUpdated()
        /**
         * Three outcomes: true, false or null, each handled differently in showExchangeDialog.
         */
        fun isCountDownStarted(): Boolean?
        fun startCountDown(callbackOnStart: (CommonCoupon) -> Unit, callbackOnExpired: (CommonCoupon) -> Unit)
    }
}
