/*
 * Runs the top screen: it fills a PointCardItem through a chain of network calls and passes it as
 * JSON to executeJavaScriptFunction, showing a loading overlay until the chain ends. When logged
 * in, onResume first checks an API status. A normal status starts the chain at execPointInfinity:
 * barcode token, point balance, mile balance, owned cards, member info, rank, coupons, stamp
 * cards, stamp rallies and card image, then finishLoading. Any other outcome marks every section
 * as high load, and the execApi methods then fill sections one at a time. Each step writes into
 * the shared item created anew in onResume, and onPause cancels the subscriptions kept in fields.
 * Separately, it merges server feature icons with two cached icon lists and sends the resulting
 * buttons, and it forwards SFMC inbox codes and failed-notice data to their APIs.
 */
package jp.co.galrezo.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.cardview.widget.CardView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.manager.PreferencesManager
import com.lv.imanara.core.base.util.FCMUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import jp.co.galrezo.CardType
import jp.co.galrezo.DefaultType
import jp.co.galrezo.PointType
import jp.co.galrezo.Rank
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.InBox
import jp.co.galrezo.api.entity.InBoxListResponse
import jp.co.galrezo.api.entity.MemberInfoInquiryResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.api.maapi.MaBaasApiGetTOBUApiStatusResult
import jp.co.galrezo.filter.coupon.CouponCountDownDetailHelper
import jp.co.galrezo.filter.coupon.CouponCountDownManager
import jp.co.galrezo.filter.coupon.FilterCouponCategoryRepository
import jp.co.galrezo.model.HighLoadFlagData
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.model.PointCardItem
import jp.co.galrezo.model.TopButtonsItem
import jp.co.galrezo.model.TopCouponItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.favorites.FavoriteData
import jp.co.galrezo.ui.favorites.adapter.EditModel
import jp.co.galrezo.ui.favorites.api.EditIconsInteract
import jp.co.galrezo.ui.favorites.api.model.EditIconsListModel
import jp.co.galrezo.ui.favorites.common.FeatureUtil
import jp.co.galrezo.ui.push.SettingModel
import jp.co.galrezo.util.BarcodeUtil
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.ReloadListener
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.within30Days
import retrofit.RetrofitError
import com.lv.imanara.core.maapi.result.MaBaasApiPublishCouponResult
import jp.co.galrezo.api.entity.RegisterInfoForAppResult
import rx.Observable
import rx.Observer
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class TopActivity :
    MACommonResourceHtmlActivity(),
    ReloadListener,
    CouponCountDownDetailHelper.CouponStateCallback {
    /**
     * Each field holds the subscription of one kind of request so onPause can unsubscribe it;
     * assigning a new subscription replaces the stored handle without unsubscribing the earlier
     * one.
     */
    private var ownedSubscription: Subscription? = null
    private var milesSubscription: Subscription? = null
    private var pointSubscription: Subscription? = null
    private var barcodeSubscription: Subscription? = null
    private var memberSubscription: Subscription? = null
    private var rankSubscription: Subscription? = null
    private var intervalSubscription: Subscription? = null
    private var couponSubscription: Subscription? = null
    private var sfmcInboxSubscription: Subscription? = null
    private var sfmcAppInfoSubscription: Subscription? = null
    private var stampCardSubscription: Subscription? = null
    private var stampRallySubscription: Subscription? = null
    /**
     * Set from the last successful inbox response in execSFMCInbox, whose entries are then scanned
     * for coupon codes.
     */
    private var sfmcInboxList: List<InBox>? = null
    /**
     * Page container; kept INVISIBLE under the loading overlay while logged in, until
     * finishLoading shows it.
     */
    private lateinit var defaultLayout: View
    /**
     * Loading overlay holding the animated GIFs and the barcode card; finishLoading sets it to
     * GONE.
     */
    private lateinit var loadingLayout: View
    /**
     * Shared instance: onResume loads its saved countdowns, onPause stops and saves them, and
     * getTopCouponItems asks it which coupons are counting down.
     */
    private val couponCountDownManager = CouponCountDownManager.getInstance()
    /**
     * Receives this activity as its CouponStateCallback; its countdown is started in onResume.
     */
    private val couponCountDownDetailHelper: CouponCountDownDetailHelper = CouponCountDownDetailHelper(this)
    private var highLoadFlagData = HighLoadFlagData()

    companion object {
        private const val SCREEN_NAME = "トップ画面"
    }

    private lateinit var cardView: CardView
    /**
     * Data sent to the page; recreated in each onResume and filled step by step by the loading
     * chain and the execApi methods before item.toJson() is passed on.
     */
    lateinit var item: PointCardItem
    /**
     * Page-loadable path of the selected card image, set only when Glide has fetched the image
     * file.
     */
    private var cardLocalPath: String? = null
    /**
     * At most one loading error dialog is kept here, so a new one replaces the old and onPause can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Picks the first layout state: logged-in users see the loading overlay, others see the page
     * at once.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)

        // This block clears the flag whichever branch is taken, so later launches skip it unless
        // the flag is set true again.
        if (SharedPreferencesUtil.getBoolean("key_first_start_flag")) {
            // SMS認証が未完了で認証情報が保存されている場合はログイン画面を表示する
            if (!SharedPreferencesUtil.getBoolean("tobupo_sms_auth_flag") &&
                !TextUtils.isEmpty(LoginUtil.getAuthId()) &&
                !TextUtils.isEmpty(LoginUtil.getSecret())
            ) {
                val intent = Intent(this, LoginActivity::class.java)
                // CLEAR_TOP brings an existing LoginActivity to the front and finishes the
                // activities above it, instead of stacking another one.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("login_proceed", LoginUtil.LoginProceed.TOP)
                startActivity(intent)
                SharedPreferencesUtil.setBoolean("login_proceed_flg", false)
            }
            SharedPreferencesUtil.setBoolean("key_first_start_flag", false)
        }

        setToolbarTitle(getStr("header_top"))

        // The show_header value of the top module setting decides whether the toolbar is shown.
        val moduleSetting = ModuleSettingManager.getInstance().getModuleSetting("top")
        LogUtil.d("TopActivity onCreateCalled show_header:" + moduleSetting.getBoolean("show_header"))
        setToolbarVisible(moduleSetting.getBoolean("show_header"))

        defaultLayout = findViewById(R.id.include_base_html_layout)
        loadingLayout = findViewById(R.id.include_loading_layout)
        cardView = loadingLayout.findViewById(R.id.barcode_card_view)

        // The three GIFs animate while the chain runs; the barcode card stays invisible until
        // onFetchBarcode has a token to show.
        if (LoginUtil.isLogin()) {
            defaultLayout.visibility = View.INVISIBLE
            loadingLayout.visibility = View.VISIBLE
            Glide.with(loadingLayout.findViewById<ImageView>(R.id.cloud_gif))
                .asGif()
                .load(R.drawable.cloud)
                .into(loadingLayout.findViewById(R.id.cloud_gif))
            Glide.with(loadingLayout.findViewById<ImageView>(R.id.loading_icon_gif))
                .asGif()
                .load(R.drawable.loading)
                .into(loadingLayout.findViewById(R.id.loading_icon_gif))
            Glide.with(loadingLayout.findViewById<ImageView>(R.id.loading_text_gif))
                .asGif()
                .load(R.drawable.loading_text)
                .into(loadingLayout.findViewById(R.id.loading_text_gif))
            cardView.visibility = View.INVISIBLE
        } else {
            defaultLayout.visibility = View.VISIBLE
            loadingLayout.visibility = View.GONE
        }
    }

    override fun onAddingKeywords() {
    }

    override fun addMemberAttributeJsonString() {
    }

    override fun onDismiss() {
    }

    override fun onStart() {
        super.onStart()
        // google analytics
        GoogleAnalyticsUtil.sendScreen(applicationContext, SCREEN_NAME)
    }

    /**
     * On login, starts the countdowns, the periodic barcode refresh and the API status check that
     * decides between the full loading chain and high-load mode. SFMC calls run only when their
     * endpoint strings are not empty, and icons are requested for every user.
     */
    override fun onResume() {
        super.onResume()

        clearKeyWord()
        // A fresh item stops values from an earlier resume, such as revocation dates, from being
        // sent again.
        item = PointCardItem()

        if (LoginUtil.isLogin()) {
            // Countdown and barcode refresh start only for logged-in users and are stopped or
            // cancelled again in onPause.
            couponCountDownManager.loadCountDown()
            couponCountDownDetailHelper.startCountDown()
            reloadBarcode()
            Util.sendManageCode(this)
            // The observer below decides the mode; the trailing lambda hands each error back
            // unchanged.
            MaBaasApiUtil
                .execGetTOBUApiStatus(
                    windowId,
                    userAgent,
                    object : Observer<MaBaasApiGetTOBUApiStatusResult> {
                        override fun onNext(result: MaBaasApiGetTOBUApiStatusResult?) {
                            // A null result, any apiStatus other than 0, or a launch from a push
                            // all lead to high-load mode, so a push launch never runs the full
                            // chain.
                            if (result == null ||
                                result.apiStatus != 0 ||
                                FCMUtil.isBootFromPush
                            ) {
                                LogUtil.d(
                                    "execGetTOBUApiStatus onNext : highload"
                                )
                                setHighloading()
                            } else {
                                // A default HighLoadFlagData is sent first as highload_flag,
                                // before the chain starts with isRetry false.
                                val highLoadFlagData = HighLoadFlagData()
                                executeJavaScriptFunction("highload_flag", highLoadFlagData.toJson())

                                execPointInfinity(false)
                            }
                        }
                        override fun onCompleted() {}
                        // A failed status call is treated like high load, so the overlay is still
                        // removed.
                        override fun onError(e: Throwable?) {
                            LogUtil.d(
                                "execGetTOBUApiStatus onError : ${e.toString()}"
                            )
                            setHighloading()
                        }
                    },
                    { it }
                )
        } else {
            // Logged-out users get login_flag false and no loading chain, matching the overlay
            // hidden in onCreateCalled.
            executeJavaScriptFunction("login_flag", false)
        }

        // プロフィールの更新とviewイベントの送信
        val sfmcEndpoint = resources.getString(R.string.sfmc_endpoint)
        // The profile update needs a login, but the view event for the top screen is sent for any
        // user.
        if (!sfmcEndpoint.isNullOrEmpty()) {
            if (LoginUtil.isLogin()) {
                SFMCUtil.updateProfile()
            }
            SFMCUtil.sendSfmcViewScreenEvent(this, "top", null, null, null)
        }
        // SFMC PUSHのAPI実行
        val sfmcApiEndpoint = resources.getString(R.string.api_sfmc_endpoint)
        // Inbox and app-info calls need a login as well as a configured API endpoint.
        if (!sfmcApiEndpoint.isNullOrEmpty()) {
            if (LoginUtil.isLogin()) {
                execSFMCInbox()
                execSFMCAppInfo()
            }
        }
        // Runs for logged-in and logged-out users alike; getButtonsItems later picks the buttons
        // by login state.
        requestIcons()
    }

    override fun onPause() {
        super.onPause()
        // Stopping before saving means the saved state is the one at which counting stopped.
        couponCountDownManager.stopCountDown()
        couponCountDownManager.saveCountDown()
        // Cancels the stored subscriptions; requests not kept in fields, such as the barcode fetch
        // inside reloadBarcode's tick, the execApi calls, requestIcons and publishCoupon, are not
        // cancelled here.
        pointSubscription?.unsubscribe()
        barcodeSubscription?.unsubscribe()
        milesSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        memberSubscription?.unsubscribe()
        rankSubscription?.unsubscribe()
        intervalSubscription?.unsubscribe()
        couponSubscription?.unsubscribe()
        sfmcInboxSubscription?.unsubscribe()
        sfmcAppInfoSubscription?.unsubscribe()
        stampCardSubscription?.unsubscribe()
        stampRallySubscription?.unsubscribe()

        // Cancels the coupon list fetch of the shared repository that
        // fetchCommonFavoriteCouponList, onChanged and execApiMa start.
        FilterCouponCategoryRepository.getInstance(this@TopActivity).cancel()
        // Dismisses the loading error dialog, if any, when leaving the screen.
        dialog?.dismiss()
    }

    /**
     * Starts the loading chain; isRetry is passed through so onFetchBarcode can tell a re-login
     * retry from the first attempt.
     */
    fun execPointInfinity(isRetry: Boolean) {
        val request = PointInfinityApiImpl.fetchMemberBarcodeToken(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        )
        barcodeSubscription = request
            .subscribe(
                { response ->
                    onFetchBarcode(response, isRetry)
                },
                {
                    // A transport error on the first step shows the reload dialog instead of the
                    // general network error dialog.
                    onLoadingError()
                }
            )
    }

    /**
     * When the re-login handler reports an error, it is given execPointInfinity as the retry
     * callback, and this method only shows the reload dialog and stops. Otherwise it renders the
     * barcode and moves on to the point balance.
     */
    private fun onFetchBarcode(response: QrMemberTokenResponse, isRetry: Boolean) {
        // failure handle
        if (ResponseCode.errorHandleWithReLogin(this, response.status, { execPointInfinity(it) }, isRetry)) {
            onLoadingError()
            return
        }

        val barcodeToken = response.qrToken
        val barcodeImage: Bitmap?
        val barcodeMessage: String
        // With no token the barcode card stays invisible, but the chain still continues.
        if (barcodeToken != null) {
            val barcodeUtil = BarcodeUtil(this)
            barcodeImage = barcodeUtil.createBarcodeImage(barcodeToken)
            val checker = barcodeUtil.getCheckSum(barcodeToken)
            // The display string is the token followed by its check value, split below into 1, 6
            // and the remaining characters: a 13-character string gives character 0, characters 1
            // to 6 and characters 7 to 12. The split needs at least seven characters.
            barcodeMessage = barcodeToken + checker

            cardView.visibility = View.VISIBLE
            Glide.with(loadingLayout.findViewById<ImageView>(R.id.barcode_image))
                .asBitmap()
                .load(barcodeImage)
                .into(loadingLayout.findViewById(R.id.barcode_image))

            loadingLayout.findViewById<TextView>(R.id.tv_country_code)?.text = barcodeMessage.substring(0..0)
            loadingLayout.findViewById<TextView>(R.id.tv_barcode_first_6_digits)?.text = barcodeMessage.substring(1..6)
            loadingLayout.findViewById<TextView>(R.id.tv_barcode_last_6_digits)?.text = barcodeMessage.substring(7)

            // The encoded form of the same bitmap is kept for the JSON sent at the end of the
            // chain.
            item.barcodeInfo.barcodeEncodePath = barcodeUtil.encodeBarcodeImage(barcodeImage)
        }

        val cardNo = response.cardNo
        if (cardNo != null) {
            item.barcodeInfo.appCardNumber = cardNo
        }

        // Point balance is requested only after the barcode step, so the responses are handled one
        // after another in a fixed order.
        val pointBalanceRequest = PointInfinityApiImpl.fetchPointBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        )

        pointSubscription = pointBalanceRequest.subscribe(::onFetchPointInfo, ::onError)
    }

    fun onFetchPointInfo(response: PointBalanceInquiryResponse) {
        // On a reported error the chain stops here, and finishLoading is not called from this
        // path.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return

        val pointBalance = response.pointBalance
        if (pointBalance != null) {
            item.cardInfo.pointBalance = pointBalance
        }

        val milesRequest = PointInfinityApiImpl.fetchMileBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        )

        // A missing mile balance does not end the chain. A 404, found either as the RetrofitError
        // status or as 404 in the message text, shows the balance as a dash and goes straight to
        // owned cards, skipping mile revocation; any other error goes to onError.
        milesSubscription = milesRequest.subscribe(::onFetchMileBalance) { e ->
            if ((e as? RetrofitError)?.response?.status == 404 || e.message?.contains("404") == true) {
                item.cardInfo.mileBalance = "-"

                val ownedRequest = PointInfinityApiImpl.fetchOwnedCards(
                    this,
                    LoginUtil.getMemberNo(),
                    LoginUtil.getSecret()
                )
                ownedSubscription = ownedRequest.subscribe(::onFetchOwnedCard, ::onError)
            } else {
                onError(e)
            }
        }
    }

    /**
     * Stores the mile balance, adds revocation data for the entry from CardUtil.lastMileInfo when
     * its date passes within30Days, then fetches owned cards.
     */
    fun onFetchMileBalance(response: MileBalanceInquiryResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return

        val josyaPtZndk = response.josyaPtZndk
        if (josyaPtZndk != null) {
            item.cardInfo.mileBalance = josyaPtZndk.toString()
        }

        // mile revocation
        CardUtil.lastMileInfo(response)?.let {
            val josyaPtYukoKigen = it.josyaPtYukoKigen
            if (josyaPtYukoKigen != null) {
                // Only a date for which within30Days holds fills both revocation fields; otherwise
                // both stay unset in the fresh item.
                MADateTimeUtil.convertFromJSTyyyyMMdd(josyaPtYukoKigen)?.let { date ->
                    if (date.within30Days()) {
                        item.cardInfo.mileRevocationDate = josyaPtYukoKigen
                        it.josyaPtZndk?.let { zndk ->
                            item.cardInfo.mileRevocation = zndk.toString()
                        }
                    }
                }
            }
        }

        val request = PointInfinityApiImpl.fetchOwnedCards(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())
        ownedSubscription = request.subscribe(::onFetchOwnedCard, ::onError)
    }

    /**
     * isPasmoUnregistered is the negation of CardUtil.hasCard for that card type; a null card list
     * leaves it unchanged.
     */
    fun onFetchOwnedCard(response: OwnedCardsResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return

        val cardList = response.cardInfoList
        if (cardList != null) {
            item.isPasmoUnregistered = !CardUtil.hasCard(cardList, CardType.PASMO)
        }

        val request = PointInfinityApiImpl.fetchMemberInfo(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())
        memberSubscription = request.subscribe(::onFetchMemberInfo, ::onError)
    }

    /**
     * Fills point revocation from the one currency entry matching the fixed currency id. It then
     * gets the rank, from LoginUtil.rankCd when cached or else from the rank API, before
     * continuing to coupons.
     */
    fun onFetchMemberInfo(response: MemberInfoInquiryResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return

        // point revocation
        response.currencyList?.singleOrNull {
            // singleOrNull yields null when no entry or more than one entry matches, and then no
            // point revocation is set.
            it.currencyId == "00000001"
        }?.let {
            // The point type from CardUtil.lastPointType picks both the date and the amount:
            // NORMAL uses pointExpirationDate and pointBalance, LIMITED uses the last limited
            // period's end date and amount.
            CardUtil.lastPointType(it)?.let { type ->
                val pointExpirationDate = when (type) {
                    PointType.NORMAL -> it.pointExpirationDate
                    PointType.LIMITED -> it.lastPeriodLimitedPointEndDate
                }

                MADateTimeUtil.convertFromJSTyyyyMMdd(pointExpirationDate)?.let { date ->
                    if (date.within30Days()) {
                        item.cardInfo.pointRevocationDate = pointExpirationDate
                        item.cardInfo.pointRevocation = when (type) {
                            PointType.NORMAL -> it.pointBalance
                            PointType.LIMITED -> it.lastPeriodLimitedPoint
                        }?.toString()
                    }
                }
            }
        }

        val rankCd = LoginUtil.rankCd
        if (rankCd == null) {
            val request = PointInfinityApiImpl.fetchNewRank(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())

            rankSubscription = request.subscribe({ rankResponse ->
                if (ResponseCode.errorHandle(
                        this,
                        rankResponse.status,
                        rankResponse.detailCd,
                        rankResponse.errorName
                    )
                ) return@subscribe

                val newRankCd = CardUtil.getNewRankCd(rankResponse)
                // The fetched rank is cached in LoginUtil, so while it stays cached later calls
                // take the else branch and skip the rank request.
                LoginUtil.rankCd = newRankCd
                setRankCardIfNeeded(newRankCd)
                item.cardInfo.rank = newRankCd

                fetchCommonFavoriteCouponList()
            }, ::onError)
        } else {
            // A cached rank only updates the default card type before coupons are fetched.
            setRankCardIfNeeded(rankCd)
            fetchCommonFavoriteCouponList()
        }
    }

    /**
     * Shows the reload dialog only while the loading overlay is visible, dismissing any earlier
     * one first; its button restarts the chain through onReload.
     */
    private fun onLoadingError() {
        if (loadingLayout.visibility == View.VISIBLE) {
            dialog?.dismiss()
            dialog =
                Util.buildDialog(
                    this,
                    R.string.loading_error_dialog_message,
                    R.string.loading_error_dialog_positive,
                    { dia, _ ->
                        onReload()
                        dia.dismiss()
                    }
                )
            dialog?.show()
        }
    }

    /**
     * Shows the network error dialog and then finishes loading with the JSON anyway, so the page
     * gets whatever the item holds so far.
     */
    fun onError(t: Throwable) {
        Util.showNetworkErrorDialog(this)
        finishLoading(true)
        LogUtil.d(t.message)
    }

    /**
     * Used by the periodic refresh: only barcode_info with the new encoded barcode and card number
     * is sent, not the whole item.
     */
    fun onReloadBarcode(result: QrMemberTokenResponse) {
        if (ResponseCode.errorHandle(this, result.status, result.detailCd, result.errorName)) return

        val barcodePath = BarcodeUtil(this).createEncodedBarcode(result.qrToken)
        executeJavaScriptFunction(
            "barcode_info",
            hashMapOf(
                "barcode_encode_path" to barcodePath,
                "app_card_num" to result.cardNo
            )
        )
    }

    /**
     * Chain step after rank; both success and failure move on to checkStampCard.
     */
    private fun fetchCommonFavoriteCouponList() {
        FilterCouponCategoryRepository.getInstance(this@TopActivity)
            .fetchAllCouponList(object : FilterCouponCategoryRepository.OnFetchFilteredCouponListener {
                override fun onSuccess(couponList: List<CommonCoupon>?) {
                    couponList?.let { item.couponList = it.getTopCouponItems() }
                    checkStampCard()
                }

                override fun onError(result: MaBaasApiBaseResult?) {
                    // 取得に失敗しても処理を続行する
                    checkStampCard()
                    LogUtil.d("[TopActivity] fetchCommonFavoriteCouponList onError")
                }
            })
    }

    /**
     * Picks at most five coupons for the top screen. It drops exchanged, expired, sold and
     * currently counting-down coupons, orders the rest by closeDate ascending, maps them to
     * TopCouponItem and removes duplicates after mapping. For example, eight eligible coupons that
     * map to seven distinct items give the five with the earliest close dates.
     */
    private fun List<CommonCoupon>.getTopCouponItems(): List<TopCouponItem> =
        asSequence()
            .filter {
                it.status != CommonCoupon.STATUS_EXCHANGED &&
                    !it.isExpired() &&
                    !it.isSold() &&
                    !couponCountDownManager.isNowCountDownCoupon(
                        CouponCountDownManager.CouponKey(it.commonCouponId, it.couponType)
                    )
            }
            .sortedWith(
                compareBy<CommonCoupon> {
                    // Ties on closeDate are broken with the higher status first.
                    it.closeDate
                }.thenByDescending {
                    it.status
                }
            )
            .map(CouponToTopCouponItem)
            .distinct()
            .take(5)
            .toList()

    /**
     * hasStampCard is true when any card is checkable or has been completed at least once; a null
     * list or an error gives false. Both paths continue to checkStampRally.
     */
    private fun checkStampCard() {
        stampCardSubscription = MaBaasApiUtil
            .execGetStampCard(windowId, userAgent)
            .subscribe(
                {
                    val stampCardList = it.stampCardList
                    item.hasStampCard =
                        stampCardList?.any { stampCard ->
                            stampCard.isCheckable() || stampCard.completeNumberOfTimes > 0
                        } ?: false
                    checkStampRally()
                },
                {
                    item.hasStampCard = false
                    checkStampRally()
                }
            )
    }

    private fun checkStampRally() {
        stampRallySubscription = MaBaasApiUtil
            .getGetStampRallyCard(windowId, userAgent)
            .subscribe(
                {
                    val stampRallyList = it.stampRallyList
                    // A rally counts when its term allows checking or when its checked-in count
                    // has reached stampCount, for example 10 of 10. A null list or an error gives
                    // false before the card image step.
                    item.hasStampRally =
                        stampRallyList?.any { stampRally ->
                            stampRally.isCheckableTerm() || stampRally.checkedInStampCount >= stampRally.stampCount
                        } ?: false

                    // setCardImageInfo calls back with true on every path, so the chain ends with
                    // the full JSON sent.
                    setCardImageInfo { sendJson -> finishLoading(sendJson) }
                },
                {
                    item.hasStampRally = false
                    setCardImageInfo { sendJson -> finishLoading(sendJson) }
                }
            )
    }

    /**
     * runOnUiThread lets callbacks from other threads call this, since it changes view visibility;
     * sendJson false only swaps the layouts.
     */
    fun finishLoading(sendJson: Boolean) {
        runOnUiThread {
            if (sendJson) executeJavaScriptFunction(item.toJson())
            defaultLayout.visibility = View.VISIBLE
            loadingLayout.visibility = View.GONE
        }
    }

    /**
     * Decides which card image the page shows, then calls proceed. An empty selected URL means a
     * built-in default card; otherwise the image is fetched as a file through Glide, and proceed
     * runs from the Glide listener.
     */
    private fun setCardImageInfo(proceed: (Boolean) -> Unit) {
        val selectedCardUrl = SharedPreferencesUtil.getString("selected_image_url")
        item.isShowDefaultCard = selectedCardUrl.isEmpty()
        if (item.isShowDefaultCard) {
            val imageId = SharedPreferencesUtil.getString("selected_image_id")
            if (TextUtils.isEmpty(imageId)) {
                // No stored image id falls back to DEFAULT_1.
                item.defaultCardType = "DEFAULT_1"
            } else if (DefaultType.RANK.imageId == imageId) {
                // For the rank card, a missing or regular rank leaves defaultCardType as set
                // earlier, for example by setRankCardIfNeeded.
                if (LoginUtil.rankCd != null && LoginUtil.rankCd != Rank.REGULAR.cd) {
                    item.defaultCardType = DefaultType.fromImageId(imageId).name.lowercase()
                }
            } else {
                item.defaultCardType = DefaultType.fromImageId(imageId).name.lowercase()
            }

            proceed(true)
        } else {
            // proceed runs from the listener once the file is ready or the load fails; an
            // exception while starting the load shows the no-image card instead.
            try {
                Glide.with(this)
                    .asFile()
                    .load(selectedCardUrl)
                    .listener(object : RequestListener<File> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<File>,
                            isFirstResource: Boolean
                        ): Boolean {
                            // A failed download shows the no-image card; returning false lets
                            // Glide continue its usual failure handling.
                            item.isShowNoImageCard = true
                            proceed(true)
                            return false
                        }

                        override fun onResourceReady(
                            resource: File,
                            model: Any,
                            target: Target<File>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // The cached file path is rewritten by replacing the cache directory
                            // prefix with the appassets cache URL, so a file at cacheDir/a/b
                            // becomes that URL followed by /a/b.
                            cardLocalPath = resource
                                ?.path
                                ?.replace(cacheDir.path, "https://appassets.androidplatform.net/cache")
                            cardLocalPath?.let {
                                item.cardInfo.cardImagePath = it
                            }

                            proceed(true)
                            // Returning true marks the resource as handled, so Glide does not also
                            // deliver it to the target.
                            return true
                        }
                    })
                    .submit()
            } catch (e: Exception) {
                item.isShowNoImageCard = true
                proceed(true)
            }
        }
    }

    /**
     * Applies only when the rank card is selected: a regular rank shows default_1, and any other
     * rank shows the lowercased name DefaultType.fromImageId gives for the stored id.
     */
    private fun setRankCardIfNeeded(rankCd: String) {
        val selectedCardId = SharedPreferencesUtil.getString("selected_image_id")
        if (DefaultType.RANK.imageId == selectedCardId) {
            val type = if (rankCd == Rank.REGULAR.cd) {
                "DEFAULT_1"
            } else {
                DefaultType.fromImageId(selectedCardId).name
            }
            item.defaultCardType = type.lowercase()
        }
    }

    /**
     * Refreshes the barcode every 290 seconds, first after 290 seconds, with ticks observed on the
     * main thread. The inner barcode request is not stored, so onPause cancels only the interval.
     */
    private fun reloadBarcode() {
        val request = Observable.interval(290, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
        intervalSubscription = request.subscribe(
            {
                val barcodeRequest = PointInfinityApiImpl.fetchMemberBarcodeToken(
                    this,
                    LoginUtil.getMemberNo(),
                    LoginUtil.getSecret()
                )

                barcodeRequest.subscribe(
                    {
                        onReloadBarcode(it)
                    },
                    {
                        onError(it)
                    }
                )
            },
            ::onError
        )
    }

    /**
     * Reloading restarts the whole chain from the barcode step as a first attempt.
     */
    override fun onReload() {
        execPointInfinity(false)
    }

    /**
     * Sends only the push box badge state, as a nested push_box map.
     */
    override fun onBadgeUpdated() {
        super.onBadgeUpdated()
        executeJavaScriptFunction(
            hashMapOf<String, Any>(
                "push_box" to hashMapOf(
                    "badge" to PreferencesManager.getNewlyPushHistoryFlag()
                )
            )
        )
    }

    /**
     * A coupon state change resends only the coupon list, or an empty list when none came back;
     * errors are only logged.
     */
    override fun onChanged() {
        FilterCouponCategoryRepository.getInstance(this@TopActivity)
            .fetchAllCouponList(object : FilterCouponCategoryRepository.OnFetchFilteredCouponListener {
                override fun onSuccess(couponList: List<CommonCoupon>?) {
                    val list = couponList?.getTopCouponItems() ?: emptyList()
                    executeJavaScriptFunction("coupon_list", list)
                }

                override fun onError(result: MaBaasApiBaseResult?) {
                    LogUtil.d("[TopActivity] onChanged onError")
                }
            })
    }

    /**
     * The icon request result is not kept in a subscription field. Success merges and saves the
     * icons; failure falls back to the cached lists.
     */
    private fun requestIcons() {
        val observable = EditIconsInteract.instance().process(this)
        observable.subscribe(::onRequestIconsSuccess) {
            onRequestIconsFailure(it)
        }
    }

    /**
     * Unparseable text gives null, which the caller treats as no limit on that side.
     */
    private fun parseJsonDateString(sdf: SimpleDateFormat, text: String): Date? {
        return try {
            sdf.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Merges the server icons into the cached favorite and other lists. Icons inside their display
     * window replace changed saved entries in place, saved entries no longer returned are removed,
     * and new ones are appended. The merged lists or the bundled defaults are then saved, their
     * icons downloaded and the buttons sent.
     */
    fun onRequestIconsSuccess(editIconsListModel: EditIconsListModel) {
        val favList = SharedPreferencesUtil.loadCacheByEntity(
            "feature_icons_result_favorite",
            object : TypeToken<List<EditModel>>() {}
        ) as List<EditModel>

        val otherList = SharedPreferencesUtil.loadCacheByEntity(
            "feature_icons_result_other",
            object : TypeToken<List<EditModel>>() {}
        ) as List<EditModel>

        val currentFavList = favList.toMutableList()
        val currentOtherList = otherList.toMutableList()
        val currentFavDistinct = HashMap<Int, Int>()
        val isDeleteMap = HashMap<Int, Boolean>()
        val newIcons = ArrayList<EditModel>()
        val apiDistinct = ArrayList<EditModel>()

        // 公開期間内のアイコンのみを対象にする
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        // Dates are parsed as yyyy/MM/dd HH:mm in the device's default time zone.
        for (current in editIconsListModel.buttons) {
            val startDate = parseJsonDateString(sdf, current.start_date ?: "")
            val endDate = parseJsonDateString(sdf, current.end_date ?: "")
            val now = Date()

            // Both ends of the window are inclusive: an icon whose end time equals now is still
            // kept.
            val isStarted = startDate == null || now >= startDate
            val isNotEnded = endDate == null || now.compareTo(endDate).also { LogUtil.e("date:$it") } <= 0
            if (isStarted && isNotEnded) {
                apiDistinct.add(current)
            }
        }

        // 保存済みアイコンの位置を記録する（その他は100以降）
        run {
            // Each saved id maps to its slot: favorites get 0, 1, 2 and so on, other icons 100 and
            // up, so a value of 102 means currentOtherList[2]. This encoding holds only while
            // favorites have fewer than 100 entries. Every saved id starts out marked for
            // deletion.
            var index = 0
            for (current in currentFavList) {
                current.id?.run {
                    currentFavDistinct[this] = index
                    isDeleteMap[this] = true
                    index++
                }
            }
        }

        var otherListIndex = 100
        for (current in currentOtherList) {
            current.id?.run {
                currentFavDistinct[this] = otherListIndex
                isDeleteMap[this] = true
                otherListIndex++
            }
        }

        run {
            for (current in apiDistinct) {
                current.id?.let {
                    // A saved id that the server returned is unmarked and, when
                    // FeatureUtil.equalsEditModel finds a difference, replaced in its original
                    // list and slot.
                    if (currentFavDistinct.containsKey(it)) {
                        isDeleteMap[it] = false
                        currentFavDistinct[current.id]?.let { index ->
                            if (index < 100) {
                                if (!FeatureUtil.equalsEditModel(currentFavList[index], current)) {
                                    currentFavList[index] = current
                                }
                            } else {
                                if (!FeatureUtil.equalsEditModel(currentOtherList[index - 100], current)) {
                                    currentOtherList[index - 100] = current
                                }
                            }
                        }
                    } else {
                        // Ids found in neither cached list are new icons.
                        newIcons.add(current)
                    }
                }
            }
        }

        // Removal runs after all replacements because the stored slots refer to the lists before
        // removal; iterating from the end keeps the indexes still to be visited valid while
        // removing.
        for (index in currentFavList.size - 1 downTo 0) {
            val current = currentFavList[index]
            if (isDeleteMap[current.id] == true) {
                currentFavList.removeAt(index)
            }
        }

        for (index in currentOtherList.size - 1 downTo 0) {
            val current = currentOtherList[index]
            if (isDeleteMap[current.id] == true) {
                currentOtherList.removeAt(index)
            }
        }

        for (current in newIcons) {
            // New icons join favorites while it holds six or fewer entries, so favorites can reach
            // seven; the rest go to other. For example, with 5 favorites and 4 new icons, two join
            // favorites and two join other.
            if (currentFavList.size <= 6) {
                currentFavList.add(current)
            } else {
                currentOtherList.add(current)
            }
        }

        // A first cached entry with `dataVersion` 0 replaces the cache with the bundled default
        // items. Otherwise the merged list is saved.
        val savedFavList = if (favList.firstOrNull()?.dataVersion == 0) FavoriteData.favoriteItems else currentFavList
        val savedOtherList = if (otherList.firstOrNull()?.dataVersion == 0) FavoriteData.otherFavoriteItems else currentOtherList
        SharedPreferencesUtil.saveCacheByJson("feature_icons_result_favorite", savedFavList)
        SharedPreferencesUtil.saveCacheByJson("feature_icons_result_other", savedOtherList)

        // Every in-window icon with a non-empty URL is downloaded again, overwriting any file of
        // the same name.
        for (current in apiDistinct) {
            current.icon_url?.run {
                if (!this.isNullOrEmpty()) {
                    downloadImage(this)
                }
            }
        }

        // The buttons are built from the saved lists.
        sendButtonItems(savedFavList, savedOtherList)
    }

    /**
     * Without server data the cached lists are reused; an empty favorite list means nothing is
     * sent.
     */
    private fun onRequestIconsFailure(throwable: Throwable) {
        val favList = SharedPreferencesUtil.loadCacheByEntity(
            "feature_icons_result_favorite",
            object : TypeToken<List<EditModel>>() {}
        ) as List<EditModel>

        val otherList = SharedPreferencesUtil.loadCacheByEntity(
            "feature_icons_result_other",
            object : TypeToken<List<EditModel>>() {}
        ) as List<EditModel>

        if (favList.isEmpty()) {
            LogUtil.e("onRequestIconsFailure! ${throwable.message}")
        } else {
            sendButtonItems(favList, otherList)
        }
    }

    /**
     * Stores the icon under filesDir/app_identify_name/ using the last URL segment as its name, so
     * a/b/icon.png is saved as icon.png, the same name getButtonsItems uses.
     */
    private fun downloadImage(imageURL: String) {
        val imageStorage = filesDir.absolutePath +
            "/" +
            getString(R.string.app_identify_name) +
            "/"
        val directory1 = File(imageStorage)
        val fileName = imageURL.substring(imageURL.lastIndexOf('/') + 1)
        Glide
            .with(this)
            .load(imageURL)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // The cast assumes Glide produced a BitmapDrawable.
                    val bitmap = (resource as BitmapDrawable).bitmap
                    saveImage(bitmap, directory1, fileName)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    LogUtil.d("downloadImage#onLoadCleared")
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    super.onLoadFailed(errorDrawable)
                    LogUtil.e("downloadImage#Failed to Download Image! Please try again later.")
                }
            })
    }

    /**
     * Creates the directory with mkdir, which makes only the last level, then writes the bitmap as
     * PNG; any failure is only logged.
     */
    private fun saveImage(image: Bitmap, storageDir: File, imageFileName: String) {
        var successMsg = false
        val exists = storageDir.exists()
        if (exists) {
            successMsg = true
        } else { // Make it, if it doesn't exist
            when {
                storageDir.mkdir() -> successMsg = true
                else -> {
                    LogUtil.e("Failed to make folder!")
                }
            }
        }
        if (successMsg) {
            val file = File(storageDir, imageFileName)
            val savedImagePath = file.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(file)
                // PNG is lossless, so the quality value 100 has no effect.
                image.compress(Bitmap.CompressFormat.PNG, 100, fOut)
                fOut.close()
            } catch (e: Exception) {
                LogUtil.e("Error while saving image!")
            }
        }
    }

    /**
     * An empty favorites list sends no buttons call at all.
     */
    private fun sendButtonItems(favList: List<EditModel>, otherList: List<EditModel>) {
        if (favList.isNotEmpty()) {
            executeJavaScriptFunction("buttons", getButtonsItems(favList, otherList))
        }
    }

    /**
     * Builds page button items whose icon path points at the file saved by downloadImage, under
     * the appassets files URL.
     */
    private fun getButtonsItems(favList: List<EditModel>, otherList: List<EditModel>): List<TopButtonsItem> {
        val imageStorage = filesDir.absolutePath +
            "/" +
            getString(R.string.app_identify_name) +
            "/"
        val localePath = imageStorage.replace(filesDir.absolutePath, "https://appassets.androidplatform.net/files/")
        val list = mutableListOf<TopButtonsItem>()
        // Logged-in users see the favorites in saved order, indexed from 0.
        if (LoginUtil.isLogin()) {
            var index = 0
            for (button in favList) {
                list.add(
                    TopButtonsItem(
                        index,
                        button.id ?: 0,
                        button.title,
                        localePath + button.icon_url?.substringAfterLast("/")
                    )
                )
                index++
            }
        } else {
            // Logged-out users see icons from either list with a non-zero flg_logout, ordered by
            // that value. The stable sort keeps favorites ahead of others on ties, and a null id
            // becomes 0.
            val list2 = mutableListOf<EditModel>()
            for (current in favList) {
                if (current.flg_logout != 0) {
                    list2.add(current)
                }
            }
            for (current in otherList) {
                if (current.flg_logout != 0) {
                    list2.add(current)
                }
            }
            val sortList = list2.sortedWith(compareBy { it.flg_logout })
            var index = 0
            for (button in sortList) {
                list.add(
                    TopButtonsItem(
                        index,
                        button.id ?: 0,
                        button.title,
                        localePath + button.icon_url?.substringAfterLast("/")
                    )
                )
                index++
            }
        }
        return list
    }

    /**
     * Marks all five sections as high load, shows the default card and ends loading with the JSON;
     * the execApi methods later clear the flags one at a time.
     */
    private fun setHighloading() {
        item.highloadFlag.abbFlagRank = true
        item.highloadFlag.abbFlagBarcord = true
        item.highloadFlag.abbFlagPoint = true
        item.highloadFlag.abbFlagTobupomile = true
        item.highloadFlag.abbFlagMa = true
        item.isShowDefaultCard = true
        finishLoading(true)
    }

    /**
     * Fills the rank section in high-load mode, from the cached rank or the rank API, then resends
     * the item after the card image step. An error is ignored and the flag stays set.
     */
    fun execApiRank() {
        val rankCd = LoginUtil.rankCd
        if (rankCd == null) {
            val request = PointInfinityApiImpl.fetchNewRank(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())

            rankSubscription = request.subscribe({ response ->
                if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return@subscribe
                // The rank code is taken from the response only when `errorHandle` reports no error.
                val newRankCd = CardUtil.getNewRankCd(response)
                LoginUtil.rankCd = newRankCd
                setRankCardIfNeeded(newRankCd)
                item.cardInfo.rank = newRankCd

                setCardImageInfo {
                    item.highloadFlag.abbFlagRank = false
                    executeJavaScriptFunction(item.toJson())
                }
            }, {})
        } else {
            setCardImageInfo {
                item.highloadFlag.abbFlagRank = false
                executeJavaScriptFunction(item.toJson())
            }
        }
    }

    /**
     * Encodes a fresh barcode token and resends the item with the barcode flag cleared; a missing
     * token or an error leaves the flag set.
     */
    fun execApiBarcode() {
        val barcodeRequest =
            PointInfinityApiImpl.fetchMemberBarcodeToken(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())
        barcodeRequest
            .subscribe({
                val barcodeToken = it.qrToken
                if (barcodeToken != null) {
                    val barcodeUtil = BarcodeUtil(this)
                    item.barcodeInfo.barcodeEncodePath = barcodeUtil.createEncodedBarcode(barcodeToken)
                    item.highloadFlag.abbFlagBarcord = false
                    executeJavaScriptFunction(item.toJson())
                }
            }, {})
    }

    /**
     * Only a non-null point balance clears the flag and resends the item; reported errors and
     * failures change nothing.
     */
    fun execApiPoint() {
        val request = PointInfinityApiImpl.fetchPointBalance(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())
        request.subscribe({ response ->
            if (!ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
                val pointBalance = response.pointBalance
                if (pointBalance != null) {
                    item.cardInfo.pointBalance = pointBalance
                    item.highloadFlag.abbFlagPoint = false
                    executeJavaScriptFunction(item.toJson())
                }
            }
        }, {})
    }

    /**
     * Same pattern for the mile balance, without the revocation data that onFetchMileBalance adds.
     */
    fun execApiTobupomile() {
        val request = PointInfinityApiImpl.fetchMileBalance(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())
        request.subscribe({ response ->
            if (!ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
                val josyaPtZndk = response.josyaPtZndk
                if (josyaPtZndk != null) {
                    item.cardInfo.mileBalance = josyaPtZndk.toString()
                    item.highloadFlag.abbFlagTobupomile = false
                    executeJavaScriptFunction(item.toJson())
                }
            }
        }, {})
    }

    /**
     * A non-null coupon list replaces the coupons and clears the flag; errors are ignored.
     */
    fun execApiMa() {
        FilterCouponCategoryRepository.getInstance(this@TopActivity)
            .fetchAllCouponList(object : FilterCouponCategoryRepository.OnFetchFilteredCouponListener {
                override fun onSuccess(couponList: List<CommonCoupon>?) {
                    couponList?.let {
                        item.couponList = couponList.getTopCouponItems()
                        item.highloadFlag.abbFlagMa = false
                        executeJavaScriptFunction(item.toJson())
                    }
                }
                override fun onError(result: MaBaasApiBaseResult?) {}
            })
    }

    /**
     * Unsubscribing first stops a previous inbox request from delivering after a new one has
     * started.
     */
    private fun execSFMCInbox() {
        sfmcInboxSubscription?.unsubscribe()
        sfmcInboxSubscription = TobuSFMCApiUtil.execGetInboxList(
            this@TopActivity,
            object : Observer<InBoxListResponse> {
                override fun onNext(result: InBoxListResponse?) {
                    LogUtil.d(
                        "execGetInboxList onNext InBoxListResponse = $result"
                    )
                    LogUtil.d(
                        "execGetInboxList onNext ${result?.list?.size}"
                    )
                    // Only a result string of success is used. Each entry with a non-empty
                    // codeForCouponReceiving triggers one publishCoupon call, so a code that
                    // appears twice is published twice.
                    if (result != null && "success" == result.result) {
                        sfmcInboxList = result.list
                        sfmcInboxList?.forEach {
                            val code = it.codeForCouponReceiving
                            if (!code.isNullOrEmpty()) {
                                publishCoupon(code)
                            }
                        }
                    } else {
                        LogUtil.d(
                            "SFMCInBox Failed"
                        )
                    }
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable?) {
                    LogUtil.d(
                        "execGetInboxList onError :${e?.message}"
                    )
                }
            }
        )
    }

    /**
     * Runs only when at least one of the three failed-notice flags is set, and sends cached
     * station names and push setting lines only for the flags that are set; an empty cache sends
     * null. Nothing here clears the flags.
     */
    private fun execSFMCAppInfo() {
        // APIが失敗したかどうか
        val hasLoginFailedNotice = PreferencesManager.hasSFMCLoginAPIFailedNotice()
        val hasEqipmentFailedNotice = PreferencesManager.hasSFMCMyStationAPIFailedNotice()
        val hasPushSettingFailedNotice = PreferencesManager.hasSFMCPushSettingAPIFailedNotice()
        LogUtil.d("execSFMCAppInfo Flags : $hasLoginFailedNotice , $hasEqipmentFailedNotice, $hasPushSettingFailedNotice")
        if (hasLoginFailedNotice || hasEqipmentFailedNotice || hasPushSettingFailedNotice) {
            sfmcAppInfoSubscription?.unsubscribe()

            var pushOnlineNews: List<String>? = null
            var equipmentList: List<String>? = null

            if (hasEqipmentFailedNotice) {
                val cacheJson = SharedPreferencesUtil.loadCacheByEntity(
                    "SAVED_MY_STATION_DATA_LIST_230420",
                    object : TypeToken<MutableList<MyStation>>() {}
                ) as MutableList<MyStation>
                equipmentList = cacheJson.takeIf { list -> list.isNotEmpty() }?.map { myStation -> myStation.stationName }
            }

            if (hasPushSettingFailedNotice) {
                val cacheJson = SharedPreferencesUtil.loadCacheByEntity(
                    "SAVED_PUSH_SETTING_DATA",
                    object : TypeToken<MutableList<SettingModel>>() {}
                ) as MutableList<SettingModel>
                pushOnlineNews = cacheJson.takeIf { list -> list.isNotEmpty() }?.map { model -> model.line }
            }
            sfmcAppInfoSubscription = TobuSFMCApiUtil.execRegisterInfoForApp(
                this,
                SFMCUtil.getSFMCApiKey(),
                SFMCInfo(
                    equipmentList,
                    pushOnlineNews,
                    SFMCUtil.getDeviceInfo(),
                    SFMCUtil.getOSInfo()
                ),
                object : Observer<RegisterInfoForAppResult> {
                    override fun onNext(result: RegisterInfoForAppResult?) {
                        LogUtil.d("execRegisterInfoForApp onNext $result")
                    }

                    override fun onCompleted() {}
                    override fun onError(e: Throwable?) {
                        LogUtil.d("execRegisterInfoForApp onError :${e?.message}")
                    }
                }
            )
        }
    }

    /**
     * Publishes a coupon by code with the CODE_SPECIFICATION timing; results and errors are only
     * logged, and the last lambda logs the error and returns it unchanged.
     */
    private fun publishCoupon(publishCode: String) {
        MaBaasApiUtil.execPublishCoupon(
            MaBaasApiUtil.PublishTimingType.CODE_SPECIFICATION.code,
            publishCode,
            windowId,
            userAgent,
            object : Observer<MaBaasApiPublishCouponResult> {
                override fun onNext(result: MaBaasApiPublishCouponResult?) {
                    LogUtil.d("execPublishCoupon onNext $result")
                }

                override fun onCompleted() {}
                override fun onError(e: Throwable?) {
                    LogUtil.d("execPublishCoupon onError :${e?.message}")
                }
            },
            {
                LogUtil.d(
                    "Publish Coupon ErrorHandler cause: $it"
                )
                it
            }
        )
    }
}
