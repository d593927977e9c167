/*
 * Runs the home screen through its lifecycle callbacks: onCreateCalled builds the views,
 * listeners, the barcode countdown and the my-station observer, and each onResume repaints for the
 * current login state. While logged in, checkTOBUApiStatus either puts sections into the
 * restricted state or starts the point chain. That chain is a series of Rx requests in which each
 * successful step asks for the next, while an error status or failure closes the launch loading
 * and stops it. Notices, banners and function icons fall back to SharedPreferences caches when a
 * request fails, and my stations are always read from the cache. onPause cancels the countdown and
 * the subscriptions held in fields.
 */
package jp.co.galrezo.ui

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.reflect.TypeToken
import com.locationvalue.ma2.identify.NautilusIdentify
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import jp.co.galrezo.CardType
import jp.co.galrezo.DefaultType
import jp.co.galrezo.PointType
import jp.co.galrezo.Rank
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.HomeApiUtil
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.TobuSFMCApiUtil
import jp.co.galrezo.api.entity.InBoxListResponse
import jp.co.galrezo.api.entity.MemberInfoInquiryResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.NotificationHomeOrderResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.QrMemberTokenResponse
import jp.co.galrezo.api.entity.SFMCInfo
import jp.co.galrezo.api.maapi.ApiGetNotificationHomeResult
import jp.co.galrezo.api.maapi.MaBaasApiGetTOBUApiStatusResult
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.ui.CollectionCardViewModel
import jp.co.galrezo.collection.ui.CollectionCardViewModelFactory
import jp.co.galrezo.collection.ui.Result
import jp.co.galrezo.filter.coupon.FilterCouponCategoryRepository
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.model.NotificationHome
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityHomeBinding
import jp.co.galrezo.tobupointapp.databinding.IndicatorDotBinding
import jp.co.galrezo.tobupointapp.databinding.LayoutHomeLoggedInBinding
import jp.co.galrezo.ui.favorites.FavoriteData
import jp.co.galrezo.ui.favorites.FavoriteListActivity
import jp.co.galrezo.ui.favorites.adapter.EditModel
import jp.co.galrezo.ui.favorites.adapter.FavoriteListAdapter
import jp.co.galrezo.ui.favorites.api.EditIconsInteract
import jp.co.galrezo.ui.favorites.api.model.EditIconsListModel
import jp.co.galrezo.ui.favorites.common.FeatureUtil
import jp.co.galrezo.ui.push.SettingModel
import jp.co.galrezo.ui.top.CouponTopListAdapter
import jp.co.galrezo.ui.top.OnItemClickListener
import jp.co.galrezo.ui.top.banner.Banner
import jp.co.galrezo.ui.top.banner.BannerTopListAdapter
import jp.co.galrezo.ui.top.banner.BannerTopResponse
import jp.co.galrezo.ui.top.station.MyStationScheduleState
import jp.co.galrezo.ui.top.station.TrainSchedule
import jp.co.galrezo.ui.top.station.TrainScheduleListAdapter
import jp.co.galrezo.ui.top.station.TrainScheduleViewModel
import jp.co.galrezo.util.BarcodeUtil
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma
import jp.co.galrezo.util.within30Days
import retrofit.RetrofitError
import rx.Observer
import rx.Subscription

/**
 * Native top screen (tab 1). Logged out it shows the login prompt and the public function icons.
 * Logged in it shows the member barcode (renewed by [reloadBarcodeCountDownTimer]), point and mile
 * balances with what expires within 30 days, the first coupons, banners, train-operation notices,
 * my-station departures and the function icons. When get_tobu_api_status reports high load, the
 * point-service sections show their restriction state instead.
 */
class HomeActivity : MAActivity() {

    private lateinit var binding: ActivityHomeBinding
    private lateinit var trainScheduleViewModel: TrainScheduleViewModel
    private lateinit var trainScheduleListAdapter: TrainScheduleListAdapter
    private lateinit var bannerTopListAdapter: BannerTopListAdapter
    private lateinit var couponTopListAdapter: CouponTopListAdapter
    private lateinit var functionListView: RecyclerView

    /**
     * Kept so onPause can cancel each pending request. checkTOBUApiStatus, setUpNotificationHome,
     * reloadNotification and the two inbox and app-info calls also cancel their own before
     * starting anew.
     */
    private var barcodeSubscription: Subscription? = null
    private var pointSubscription: Subscription? = null
    private var milesSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null
    private var memberSubscription: Subscription? = null
    private var rankSubscription: Subscription? = null
    private var apiStatusSubscription: Subscription? = null
    private var notificationSubscription: Subscription? = null
    private var bannerSubscription: Subscription? = null
    private var sfmcInboxSubscription: Subscription? = null
    private var sfmcAppInfoSubscription: Subscription? = null
    private var stampCardSubscription: Subscription? = null
    private var stampRallySubscription: Subscription? = null
    /**
     * The retry dialog from onLoadingError; kept so a later error replaces it and onPause can
     * dismiss it.
     */
    private var dialog: AlertDialog? = null

    /**
     * Notices in display order. Each fetch or cache load replaces the whole list, and
     * applyNotificationOrder reorders it.
     */
    private var notificationHomeList: MutableList<NotificationHome> = mutableListOf()
    /**
     * Stations as last read from the cache by updateMyStation; findMyStation matches schedule
     * items against this list.
     */
    private var myStationList: List<MyStation> = emptyList()
    /**
     * Set by checkStampCard and checkStampRally and handed to the function icon adapter and
     * FavoriteListActivity; false until the first check finishes.
     */
    private var hasStampCard = false
    private var hasStampRally = false

    /**
     * True while the last point balance request succeeded; false makes checkShowErrorNetWork show
     * the network error line.
     */
    var isErrorPoint = true

    /**
     * Same as [isErrorPoint] for the mile balance.
     */
    var isErrorMile = true

    companion object {
        private const val SCREEN_NAME = "ホーム画面"
        /**
         * 290 s, so the countdown shows 4:50 at start; when it reaches zero a new barcode is
         * requested.
         */
        private const val RELOAD_BARCODE_MILLIS = 290_000L
        private const val HIDE_LOADING_DELAY_MILLIS = 1_000L
        /**
         * Upper bound on the coupons shown on the home card.
         */
        private const val TOP_COUPON_COUNT = 5

        /**
         * Renews the barcode when it runs out. TabBarController cancels it when the barcode dialog
         * opens; closing the dialog calls [reloadBarcode], which starts it again.
         */
        lateinit var reloadBarcodeCountDownTimer: CountDownTimer
    }

    /**
     * Shortcut to the included logged-in layout; usable only after onCreateCalled has set binding.
     */
    private val loggedIn: LayoutHomeLoggedInBinding
        get() = binding.layoutHomeLoggedIn

    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home)
        // Lets LiveData read by layout expressions update with this activity's lifecycle.
        binding.lifecycleOwner = this
        setToolbarTitleTextColor()
        addTabBar()

        // SMS認証が未完了で認証情報が保存されている場合はログイン画面を表示する
        if (SharedPreferencesUtil.getBoolean("key_first_start_flag")) {
            if (!SharedPreferencesUtil.getBoolean("tobupo_sms_auth_flag") &&
                !TextUtils.isEmpty(LoginUtil.getAuthId()) &&
                !TextUtils.isEmpty(LoginUtil.getSecret())
            ) {
                val intent = Intent(this, LoginActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                intent.putExtra("login_proceed", LoginUtil.LoginProceed.TOP)
                startActivity(intent)
                SharedPreferencesUtil.setBoolean("login_proceed_flg", false)
            }
            // Cleared whatever the outcome, so the login check above runs only on the first start
            // after the flag was set.
            SharedPreferencesUtil.setBoolean("key_first_start_flag", false)
        }

        // A new timer replaces the shared companion one on every create. It ticks each second and
        // shows the rest as m:ss; for example, 61,000 ms left gives 61 s and "1:01".
        reloadBarcodeCountDownTimer = object : CountDownTimer(RELOAD_BARCODE_MILLIS, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                val seconds = millisUntilFinished / 1_000L
                loggedIn.tvTimeCount.text = String.format("%d:%02d", seconds / 60, seconds % 60)
            }

            override fun onFinish() {
                // Only asks for a new token; the countdown is started again by showBarcode, not
                // here.
                reloadBarcode()
            }
        }

        // The ViewModel outlives configuration changes; this observer is registered once and
        // repaints the station section on every state change.
        trainScheduleViewModel = ViewModelProvider(this)[TrainScheduleViewModel::class.java]
        trainScheduleViewModel.myStationSchedule.observe(this) { onMyStationScheduleChanged(it) }

        setUpViews()
    }

    private fun setUpViews() {
        binding.btnNotice.setOnClickListener { Logic(this).transPushBox(hashMapOf()) }

        // 未ログイン
        binding.layoutHomeNotLoggedIn.btnLogin.setOnClickListener { Logic(this).transLogin(hashMapOf()) }
        binding.layoutHomeNotLoggedIn.btnRegister.setOnClickListener {
            Logic(this).transWebContents(
                hashMapOf(
                    "PARAM_KEY_REDIRECT_PARAM" to getString(R.string.redirect_param_member_register),
                    "PARAM_KEY_BROWSE_TYPE" to "ext"
                )
            )
        }
        // Logged-out icons are laid out four per row; showFunctionIcons sets the adapter later.
        binding.layoutHomeNotLoggedIn.rvFunctionList.layoutManager = GridLayoutManager(this, 4)

        // ログイン中: 機能アイコン (the section layout has no list of its own, so one is added)
        functionListView = RecyclerView(this).apply {
            layoutManager = GridLayoutManager(this@HomeActivity, 4)
            // Nested scrolling is off so the icon grid scrolls with the page instead of on its
            // own.
            isNestedScrollingEnabled = false
        }
        (loggedIn.sectionFunction.root as ViewGroup).addView(
            functionListView,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        )

        // バーコード / マイ駅の切り替え
        val isShowMyStationSchedule = SharedPreferencesUtil.getBoolean("KEY_TRAIN_SCHEDULE_TOP_SELECTED", false)
        // The switch is set before its listener is attached, so restoring the saved choice neither
        // writes it back nor fires the listener; false is the default when nothing is saved.
        loggedIn.switchBarCode.isChecked = isShowMyStationSchedule
        setShowMyStationSchedule(isShowMyStationSchedule)
        // Each toggle is saved at once, so the next launch restores the same section.
        loggedIn.switchBarCode.setOnCheckedChangeListener { _, isChecked ->
            SharedPreferencesUtil.setBoolean("KEY_TRAIN_SCHEDULE_TOP_SELECTED", isChecked)
            setShowMyStationSchedule(isChecked)
        }

        // The refresh button renews the barcode, balances and notices, but not coupons, stamps,
        // banners or stations.
        loggedIn.imgReflash.setOnClickListener {
            reloadViewBarcodePointMile()
            reloadNotification()
        }
        loggedIn.imgCollectionCard.setOnClickListener { Logic(this).transCollectionCard(hashMapOf()) }
        loggedIn.clPoint.setOnClickListener { Logic(this).transTobuPointHistory(hashMapOf()) }
        loggedIn.clMile.setOnClickListener { Logic(this).transTobupoMileHistory(hashMapOf()) }
        loggedIn.tvPassmoRegister.setOnClickListener { Logic(this).transRegisterPasmoCard(hashMapOf()) }
        // 運行情報
        loggedIn.lnNotification.setOnClickListener {
            Logic(this).transButtonLink(hashMapOf("id" to "4"))
        }
        loggedIn.tvSeemoreCoupon.setOnClickListener { Logic(this).transCommonCouponList(hashMapOf()) }
        loggedIn.imgArrowCoupon.setOnClickListener { Logic(this).transCommonCouponList(hashMapOf()) }

        // 高負荷時の制限表示: タップで状態を確認し直す
        listOf(
            loggedIn.btnRestrictionBarcode,
            loggedIn.btnRestrictionPoint,
            loggedIn.btnRestrictionMile,
            loggedIn.btnRestrictionQupon
        ).forEach { it.setOnClickListener { checkTOBUApiStatus() } }

        // バナー
        bannerTopListAdapter = BannerTopListAdapter { onBannerClick(it) }
        loggedIn.rcvCampaignList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        loggedIn.rcvCampaignList.adapter = bannerTopListAdapter

        // クーポン
        couponTopListAdapter = CouponTopListAdapter(object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // NO_POSITION arrives when the row went away before the tap was handled; indexing
                // currentList with it would throw.
                if (position == RecyclerView.NO_POSITION) return
                Util.showCouponDetailDialog(this@HomeActivity, couponTopListAdapter.currentList[position].couponId)
            }
        })
        loggedIn.rcvCouponList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        loggedIn.rcvCouponList.adapter = couponTopListAdapter

        // マイ駅の発車時刻
        trainScheduleListAdapter = TrainScheduleListAdapter(
            onTrainScheduleClick = { onTrainScheduleClick(it) },
            onTrainPositionClick = {
                Logic(this).transButtonLink(hashMapOf("id" to FavoriteData.TRAIN_POSITION_ID))
            },
            onBusInfoClick = { schedule ->
                findMyStation(schedule)?.busUrl?.let { Logic(this).transBusInfoWeb(it) }
            },
            onDisasterEvacuationInfoClick = { schedule ->
                findMyStation(schedule)?.disasterUrl?.let { Logic(this).transDisasterEvacuationInfoWeb(it) }
            },
            onReloadScheduleClick = { updateMyStation(true) }
        )
        // Stations scroll sideways one per page. PagerSnapHelper stops on a single item, and on
        // idle the first visible position picks the dot; for example, settling on the third
        // station selects dot 2.
        loggedIn.rvTrainSchedule.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        loggedIn.rvTrainSchedule.adapter = trainScheduleListAdapter
        PagerSnapHelper().attachToRecyclerView(loggedIn.rvTrainSchedule)
        loggedIn.rvTrainSchedule.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                    if (position != RecyclerView.NO_POSITION) selectIndicator(position)
                }
            }
        })
        loggedIn.lnNoStation.btnIntentRegistStation.setOnClickListener {
            Logic(this).transMyStationSetting(hashMapOf())
        }
        // The error view's retry and the adapter's reload both pass isReload = true, unlike the
        // plain load from setupLoggedIn.
        loggedIn.lnStationError.btnReflash.setOnClickListener { updateMyStation(true) }
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.sendScreen(applicationContext, SCREEN_NAME)
    }

    override fun onResume() {
        super.onResume()
        resumeTabBar()

        val isLogin = LoginUtil.isLogin()
        // Login state is read again on every resume, since logging in or out happens on other
        // screens. isLaunchApp can only be true while logged in and while the launch flag is still
        // saved.
        binding.isLoggedIn = isLogin
        binding.isLaunchApp = isLogin && SharedPreferencesUtil.getBoolean("key_launch_app_flag", false)
        onBadgeUpdated()
        setManageCodeIfNeeded()

        if (isLogin) {
            setupLoggedIn()
        }
        // Icons are requested whatever the login state; showFunctionIcons picks the list that fits
        // that state.
        requestIcons()

        // プロフィールの更新とviewイベントの送信
        if (!resources.getString(R.string.sfmc_endpoint).isNullOrEmpty()) {
            // The profile update needs a logged-in member; the view event below is sent either way
            // while sfmc_endpoint is non-empty.
            if (isLogin) {
                SFMCUtil.updateProfile()
            }
            SFMCUtil.sendSfmcViewScreenEvent(this, "top", null, null, null)
        }
        // SFMC PUSHのAPI実行
        if (!resources.getString(R.string.api_sfmc_endpoint).isNullOrEmpty() && isLogin) {
            execSFMCInbox()
            execSFMCAppInfo()
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops the countdown and every request held in a field, so no handler repaints the screen
        // while it is away; the next onResume starts them again through setupLoggedIn.
        reloadBarcodeCountDownTimer.cancel()
        barcodeSubscription?.unsubscribe()
        pointSubscription?.unsubscribe()
        milesSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        memberSubscription?.unsubscribe()
        rankSubscription?.unsubscribe()
        apiStatusSubscription?.unsubscribe()
        notificationSubscription?.unsubscribe()
        bannerSubscription?.unsubscribe()
        sfmcInboxSubscription?.unsubscribe()
        sfmcAppInfoSubscription?.unsubscribe()
        stampCardSubscription?.unsubscribe()
        stampRallySubscription?.unsubscribe()
        // The coupon repository is shared through getInstance, so its own pending request is
        // cancelled here too.
        FilterCouponCategoryRepository.getInstance(this).cancel()
        dialog?.dismiss()
    }

    override fun onBadgeUpdated() {
        super.onBadgeUpdated()
        // The dot follows a saved flag, not a count, so it shows whenever that unread-history flag
        // is set.
        binding.dotUnread.visibility =
            if (PreferencesManager.getNewlyPushHistoryFlag()) View.VISIBLE else View.GONE
    }

    // ***************************************************************************************
    //  ログイン中の表示
    // ***************************************************************************************

    private fun setupLoggedIn() {
        // GIFs load only for the launch overlay, and its barcode card stays invisible until
        // showBarcode fills it.
        if (binding.isLaunchApp == true) {
            val loading = binding.includeLoadingLayout
            Glide.with(this).asGif().load(R.drawable.cloud).into(loading.cloudGif)
            Glide.with(this).asGif().load(R.drawable.loading).into(loading.loadingIconGif)
            Glide.with(this).asGif().load(R.drawable.loading_text).into(loading.loadingTextGif)
            loading.barcodeCardView.visibility = View.INVISIBLE
        }
        // Both flags are reset to the no-error state before the chain starts, so an error line
        // left from a previous visit is hidden.
        isErrorPoint = true
        isErrorMile = true
        checkShowErrorNetWork()
        Util.sendManageCode(this)

        // Notices and stations load independently of the status check; only the status check leads
        // into the point chain.
        setUpNotificationHome()
        updateMyStation()
        checkTOBUApiStatus()
    }

    /**
     * Asks get_tobu_api_status first: a failed call, a non-zero status or a launch from a push
     * shows the high-load state instead of calling the point service.
     */
    private fun checkTOBUApiStatus() {
        apiStatusSubscription?.unsubscribe()
        apiStatusSubscription = MaBaasApiUtil.execGetTOBUApiStatus(
            windowId,
            userAgent,
            object : Observer<MaBaasApiGetTOBUApiStatusResult> {
                override fun onNext(result: MaBaasApiGetTOBUApiStatusResult?) {
                    // A null result counts as high load, as does any non-zero apiStatus or a start
                    // from a push notification.
                    if (result == null || result.apiStatus != 0 || FCMUtil.isBootFromPush) {
                        LogUtil.d("execGetTOBUApiStatus onNext : highload")
                        setHighLoading()
                    } else {
                        // Both restriction flags are cleared before the chain starts, so sections
                        // leave a restricted state set earlier.
                        loggedIn.isHighLoad = false
                        loggedIn.isHighLoadCoupon = false
                        execPointInfinity(false)
                    }
                }

                override fun onCompleted() {}

                override fun onError(e: Throwable?) {
                    LogUtil.d("execGetTOBUApiStatus onError : ${e.toString()}")
                    setHighLoading()
                }
            },
            { it }
        )
    }

    private fun setHighLoading() {
        loggedIn.isHighLoad = true
        loggedIn.isHighLoadCoupon = true
        // The rank card still shows in the restricted state, using the cached rank or the regular
        // rank when nothing is cached.
        setRankCardIfNeeded(LoginUtil.rankCd ?: Rank.REGULAR.cd)
        hideLoadingWithDelay()
    }

    /**
     * Chain order: barcode, point balance, mile balance, owned cards, member info, rank (if not
     * cached), coupons, stamp cards and stamp rally; the launch loading then closes.
     */
    fun execPointInfinity(isRetry: Boolean) {
        // The barcode comes first. A failed request shows the retry dialog, which restarts the
        // whole chain, instead of the plain network error.
        barcodeSubscription = PointInfinityApiImpl.fetchMemberBarcodeToken(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe({ onFetchBarcode(it, isRetry) }, { onLoadingError() })
    }

    private fun onFetchBarcode(response: QrMemberTokenResponse, isRetry: Boolean) {
        // errorHandleWithReLogin gets this method as its retry callback together with isRetry; a
        // true result means the response was an error, and the chain stops with the retry dialog.
        if (ResponseCode.errorHandleWithReLogin(this, response.status, { execPointInfinity(it) }, isRetry)) {
            onLoadingError()
            return
        }
        showBarcode(response.qrToken)

        // HomeActivityOnFetchBarcode5 receives the balance. Any failure goes to onError, which
        // shows the network dialog and closes the launch loading.
        pointSubscription = PointInfinityApiImpl.fetchPointBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe(HomeActivityOnFetchBarcode5(this), ::onError)
    }

    fun onFetchPointInfo(response: PointBalanceInquiryResponse) {
        // A handled error closes the launch loading and ends the chain here, so no mile balance is
        // requested.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            hideLoadingWithDelay()
            return
        }
        handleViewPoint(response)

        // A 404 from the mile balance is not an error: the balance shows "-" and the chain goes
        // on with the owned cards.
        milesSubscription = PointInfinityApiImpl.fetchMileBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe(HomeActivityOnFetchPointInfo2(this)) { e ->
            if ((e as? RetrofitError)?.response?.status == 404 || e.message?.contains("404") == true) {
                // "-" replaces the mile figure so an older value is not left on screen, and the
                // chain skips straight to the owned cards.
                loggedIn.tvMile.text = "-"
                ownedSubscription = PointInfinityApiImpl.fetchOwnedCards(
                    this,
                    LoginUtil.getMemberNo(),
                    LoginUtil.getSecret()
                ).subscribe(HomeActivityOnFetchPointInfo31(this), ::onError)
            } else {
                onError(e)
            }
        }
    }

    fun onFetchMileBalance(response: MileBalanceInquiryResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            hideLoadingWithDelay()
            return
        }
        hanlerViewMile(response)

        // mile revocation
        loggedIn.mileExpiration.visibility = View.GONE
        // The expiry line is hidden first, so one from an earlier visit does not linger; it shows
        // again only for a date within 30 days. A null josyaPtZndk shows 0.
        CardUtil.lastMileInfo(response)?.let { info ->
            val josyaPtYukoKigen = info.josyaPtYukoKigen
            val date = MADateTimeUtil.convertFromJSTyyyyMMdd(josyaPtYukoKigen)
            // A date that fails to convert counts as having no upcoming expiry.
            if (date != null && date.within30Days()) {
                loggedIn.mileExpiration.text = getString(
                    R.string.mile_expiration_message,
                    date.toString("yyyy/MM/dd"),
                    (info.josyaPtZndk ?: 0L).format3DigitComma()
                )
                loggedIn.mileExpiration.visibility = View.VISIBLE
            }
        }

        ownedSubscription = PointInfinityApiImpl.fetchOwnedCards(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe(HomeActivityOnFetchMileBalance3(this), ::onError)
    }

    fun onFetchOwnedCard(response: OwnedCardsResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            hideLoadingWithDelay()
            return
        }
        // 未登録のPASMOがあれば登録を促す
        response.cardInfoList?.let {
            // With a null card list the row keeps its current visibility. Otherwise it shows only
            // when no card of CardType.PASMO is held.
            loggedIn.tvPassmoRegister.visibility =
                if (CardUtil.hasCard(it, CardType.PASMO)) View.GONE else View.VISIBLE
        }

        memberSubscription = PointInfinityApiImpl.fetchMemberInfo(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe(HomeActivityOnFetchOwnedCard2(this), ::onError)
    }

    fun onFetchMemberInfo(response: MemberInfoInquiryResponse) {
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) {
            hideLoadingWithDelay()
            return
        }

        // point revocation
        loggedIn.pointExpiration.visibility = View.GONE
        // singleOrNull yields null when no currency, or more than one, has this id, so no expiry
        // line shows in either case.
        response.currencyList?.singleOrNull { it.currencyId == "00000001" }?.let { currency ->
            CardUtil.lastPointType(currency)?.let { type ->
                val pointExpirationDate = when (type) {
                    // The date and the amount are taken by the same type, so the message never
                    // pairs a normal date with a limited amount. A null amount shows "0".
                    PointType.NORMAL -> currency.pointExpirationDate
                    PointType.LIMITED -> currency.lastPeriodLimitedPointEndDate
                }
                val date = MADateTimeUtil.convertFromJSTyyyyMMdd(pointExpirationDate)
                if (date != null && date.within30Days()) {
                    val point = when (type) {
                        PointType.NORMAL -> currency.pointBalance
                        PointType.LIMITED -> currency.lastPeriodLimitedPoint
                    }
                    loggedIn.pointExpiration.text = getString(
                        R.string.point_expiration_message,
                        date.toString("yyyy/MM/dd"),
                        point?.toString()?.format3DigitComma() ?: "0"
                    )
                    loggedIn.pointExpiration.visibility = View.VISIBLE
                }
            }
        }

        // The rank code is cached through LoginUtil and fetched only when missing.
        val rankCd = LoginUtil.rankCd
        // Both branches show the rank card and then load coupons, which carries the chain on.
        if (rankCd == null) {
            rankSubscription = PointInfinityApiImpl.fetchNewRank(
                this,
                LoginUtil.getMemberNo(),
                LoginUtil.getSecret()
            ).subscribe({ rankResponse ->
                if (ResponseCode.errorHandle(this, rankResponse.status, rankResponse.detailCd, rankResponse.errorName)) {
                    hideLoadingWithDelay()
                    return@subscribe
                }
                val newRankCd = CardUtil.getNewRankCd(rankResponse)
                // Caching the rank lets later visits skip this request.
                LoginUtil.rankCd = newRankCd
                setRankCardIfNeeded(newRankCd)
                fetchCommonFavoriteCouponList()
            }, ::onError)
        } else {
            setRankCardIfNeeded(rankCd)
            fetchCommonFavoriteCouponList()
        }
    }

    fun handleViewPoint(response: PointBalanceInquiryResponse) {
        // The status is checked again here because this method also runs outside the chain. On an
        // error nothing changes, and a null balance keeps the figure already shown.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return
        isErrorPoint = true
        checkShowErrorNetWork()
        response.pointBalance?.let { loggedIn.tvPoint.text = it.format3DigitComma() }
    }

    fun hanlerViewMile(response: MileBalanceInquiryResponse) {
        // Same as handleViewPoint for the mile balance: an error or a null josyaPtZndk leaves the
        // shown figure as it is.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return
        isErrorMile = true
        checkShowErrorNetWork()
        response.josyaPtZndk?.let { loggedIn.tvMile.text = it.format3DigitComma() }
    }

    /**
     * Shows the network error line while the last point or mile request failed.
     */
    fun checkShowErrorNetWork() {
        // For example, if the point succeeded but the mile failed (isErrorMile false), the line
        // shows; it hides only when both flags are true.
        loggedIn.errorNetwork.visibility = if (!isErrorPoint || !isErrorMile) View.VISIBLE else View.GONE
    }

    /**
     * The refresh button: a new barcode, then the point balance, then the mile balance.
     */
    private fun reloadViewBarcodePointMile() {
        // Both flags are reset to no-error, but the line is only repainted when a handler calls
        // checkShowErrorNetWork.
        isErrorPoint = true
        isErrorMile = true
        reloadBarcode()
        pointSubscription = PointInfinityApiImpl.fetchPointBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe(HomeActivityReloadViewBarcodePointMile11(this)) {
            // A failed point request marks the error line and shows the dialog, and this refresh
            // goes no further.
            isErrorPoint = false
            checkShowErrorNetWork()
            Util.showNetworkErrorDialog(this)
        }
    }

    /**
     * Fetches a new barcode token; also called by TopBarCodeDialog when it closes.
     */
    fun reloadBarcode() {
        // Errors go to onError, which shows the network dialog; in that case the countdown is not
        // restarted, so no further automatic renewal happens.
        barcodeSubscription = PointInfinityApiImpl.fetchMemberBarcodeToken(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe(HomeActivityReloadBarcode1(this), ::onError)
    }

    fun onReloadBarcode(response: QrMemberTokenResponse) {
        // On an error status the old barcode stays and the countdown is not restarted.
        if (ResponseCode.errorHandle(this, response.status, response.detailCd, response.errorName)) return
        showBarcode(response.qrToken)
    }

    /**
     * Draws the token as a barcode on the card and on the launch loading card, then restarts the
     * renewal countdown.
     */
    private fun showBarcode(barcodeToken: String?) {
        // With a null token nothing is drawn, but the countdown below still restarts.
        if (barcodeToken != null) {
            val barcodeUtil = BarcodeUtil(this)
            val barcodeImage = barcodeUtil.createBarcodeImage(barcodeToken, BarcodeUtil.BarcodeSize.Native)
            loggedIn.imgBarcode.setImageBitmap(barcodeImage)

            // The shown number is the token plus its check value, split as 1 + 6 + the rest.
            val barcodeMessage = barcodeToken + barcodeUtil.getCheckSum(barcodeToken)
            val loading = binding.includeLoadingLayout
            loading.barcodeCardView.visibility = View.VISIBLE
            loading.barcodeImage.setImageBitmap(barcodeImage)
            // For example, a 13-character message splits into 1, 6 and 6 characters. Exactly 7
            // characters leave the last part empty, and anything shorter leaves all three texts
            // unchanged.
            if (barcodeMessage.length >= 7) {
                loading.tvCountryCode.text = barcodeMessage.substring(0..0)
                loading.tvBarcodeFirst6Digits.text = barcodeMessage.substring(1..6)
                loading.tvBarcodeLast6Digits.text = barcodeMessage.substring(7)
            }
        }
        // Cancelling first makes a running countdown start over from 4:50.
        reloadBarcodeCountDownTimer.cancel()
        reloadBarcodeCountDownTimer.start()
    }

    private fun onLoadingError() {
        // Any earlier dialog is dismissed so only one retry dialog exists. Its button restarts the
        // whole chain from the barcode.
        dialog?.dismiss()
        dialog = Util.buildDialog(
            this,
            R.string.loading_error_dialog_message,
            R.string.loading_error_dialog_positive,
            { dia, _ ->
                execPointInfinity(false)
                dia.dismiss()
            }
        )
        dialog?.show()
        hideLoadingWithDelay()
    }

    fun onError(t: Throwable) {
        // Error handler for most chain steps: shows the network dialog, ends the chain by closing
        // the launch loading, and logs the message.
        Util.showNetworkErrorDialog(this)
        hideLoadingWithDelay()
        LogUtil.d(t.message)
    }

    /**
     * Closes the launch loading shown after start-up or login, once, a moment after the content
     * is ready.
     */
    fun hideLoadingWithDelay() {
        // Acts only while the launch overlay is up and hides it 1 s later. Clearing the saved flag
        // keeps the overlay from showing on the next resume.
        if (binding.isLaunchApp != true) return
        Handler(Looper.getMainLooper()).postDelayed({
            SharedPreferencesUtil.setBoolean("key_launch_app_flag", false)
            binding.isLaunchApp = false
        }, HIDE_LOADING_DELAY_MILLIS)
    }

    // ***************************************************************************************
    //  カード画像
    // ***************************************************************************************

    /**
     * A built-in design shows its drawable (the rank card follows the rank). A collection card
     * shows its saved url and is looked up again in case its image changed.
     */
    private fun setRankCardIfNeeded(rankCd: String) {
        // A saved url wins over the image id. With neither saved, the first default card shows.
        val selectedImageId = SharedPreferencesUtil.getString("selected_image_id")
        val url = SharedPreferencesUtil.getString("selected_image_url")
        if (url.isNullOrEmpty()) {
            val type = if (selectedImageId.isNullOrEmpty()) DefaultType.DEFAULT_1 else DefaultType.fromImageId(selectedImageId)
            loggedIn.imgCollectionCard.setImageResource(
                when (type) {
                    DefaultType.DEFAULT_1 -> R.drawable.default_collection_card
                    DefaultType.DEFAULT_2 -> R.drawable.collection_card_2
                    DefaultType.DEFAULT_3 -> R.drawable.collection_card_3
                    DefaultType.DEFAULT_4 -> R.drawable.collection_card_4
                    DefaultType.DEFAULT_5 -> R.drawable.collection_card_5
                    DefaultType.DEFAULT_6 -> R.drawable.collection_card_6
                    // Only the RANK design depends on rankCd.
                    DefaultType.RANK -> Rank.getResource(rankCd)
                }
            )
        } else {
            loadAreaCollectionCard(url)
            val viewModel = ViewModelProvider(
                this,
                CollectionCardViewModelFactory(getString(R.string.api_endpoint), windowId, userAgent)
            )[CollectionCardViewModel::class.java]
            // ViewModelProvider(this) returns the same activity-scoped ViewModel each time, and
            // this method can run on every resume, so old observers are removed before one is
            // added.
            viewModel.cards.removeObservers(this)
            viewModel.cards.observe(this, HomeActivitySamAndroidxLifecycleObserver0 {
                @Suppress("UNCHECKED_CAST")
                HomeActivitySetRankCardIfNeeded3(selectedImageId, url, this)
                    .invoke(it as Result<MutableList<CollectionCard>?>)
            })
            // The result goes to HomeActivitySetRankCardIfNeeded3 together with the saved id and
            // url.
            viewModel.fetchCollectionCard(rankCd)
        }
    }

    fun loadAreaCollectionCard(url: String) {
        // If the url fails to load, the default card drawable shows instead.
        Glide.with(this)
            .load(url)
            .error(R.drawable.default_collection_card)
            .into(loggedIn.imgCollectionCard)
    }

    // ***************************************************************************************
    //  クーポン・スタンプ
    // ***************************************************************************************

    /**
     * The first coupons by sort number, newer release first on ties; used, expired and sold-out
     * coupons are left out.
     */
    private fun fetchCommonFavoriteCouponList() {
        FilterCouponCategoryRepository.getInstance(this)
            .fetchAllCouponList(object : FilterCouponCategoryRepository.OnFetchFilteredCouponListener {
                override fun onSuccess(couponList: List<out CommonCoupon>?) {
                    // For example, 8 coupons with 2 used and 1 sold out leave 5, and all of them
                    // show; a sixth valid coupon would be dropped by take.
                    val items = (couponList ?: emptyList())
                        .filter { it.status != CommonCoupon.STATUS_EXCHANGED && !it.isExpired() && !it.isSold() }
                        .sortedWith(CouponReleaseDateComparator(CouponSortNoComparator<CommonCoupon>()))
                        .map(CouponToTopCouponItem)
                        .take(TOP_COUPON_COUNT)
                    couponTopListAdapter.submitList(items)
                    loggedIn.cstViewCoupon.visibility = if (items.isEmpty()) View.GONE else View.VISIBLE
                    // Success or failure, the chain goes on to the stamp checks.
                    checkStampCard()
                }

                override fun onError(result: MaBaasApiBaseResult?) {
                    // 取得に失敗しても処理を続行する
                    LogUtil.d("[HomeActivity] fetchCommonFavoriteCouponList onError")
                    checkStampCard()
                }
            })
    }

    private fun checkStampCard() {
        stampCardSubscription = MaBaasApiUtil.execGetStampCard(windowId, userAgent).subscribe({
            // True when any card can be stamped now or has been completed at least once; a null
            // list or a failed request gives false.
            hasStampCard = it.stampCardList?.any { stampCard ->
                stampCard.isCheckable() || stampCard.completeNumberOfTimes > 0
            } ?: false
            checkStampRally()
        }, {
            hasStampCard = false
            checkStampRally()
        })
    }

    private fun checkStampRally() {
        stampRallySubscription = MaBaasApiUtil.getGetStampRallyCard(windowId, userAgent).subscribe({
            // A rally counts when it is within its check-in term or all its stamps are collected;
            // for example, 5 of 5 counts even outside the term.
            hasStampRally = it.stampRallyList?.any { stampRally ->
                stampRally.isCheckableTerm() || stampRally.checkedInStampCount >= stampRally.stampCount
            } ?: false
            onStampChecked()
        }, {
            hasStampRally = false
            onStampChecked()
        })
    }

    private fun onStampChecked() {
        (functionListView.adapter as? FavoriteListAdapter)?.updateData(hasStampCard, hasStampRally)
        // The usual end of the point chain, closing the launch loading.
        hideLoadingWithDelay()
    }

    // ***************************************************************************************
    //  お知らせ (運行情報)・バナー
    // ***************************************************************************************

    private fun setUpNotificationHome() {
        // Each request cancels its predecessor first, so repeated resumes keep only one of each
        // running.
        bannerSubscription?.unsubscribe()
        bannerSubscription = HomeApiUtil.getBannerHome(this)
            .subscribe(HomeActivitySetUpNotificationHome1(this)) {
                LogUtil.d("getBannerHome onError : ${it.message}")
                // 取得できない場合は前回のバナーを表示する
                SharedPreferencesUtil.loadCacheByEntity("SAVED_CAMPAIGN_LIST", BannerTopResponse::class.java)
                    ?.let { cached -> showBanners(cached) }
            }

        notificationSubscription?.unsubscribe()
        notificationSubscription = HomeApiUtil.getNotificationHome(this)
            .subscribe(HomeActivityOnResume1(this)) {
                LogUtil.d("getNotificationHome onError : ${it.message}")
                // A failed fetch falls back to the cached notices.
                onReloadErrorNotification()
            }
    }

    fun onFetchCampaign(response: BannerTopResponse) {
        // Cached before showing, so a later failed fetch can show this set.
        SharedPreferencesUtil.saveCacheByJson("SAVED_CAMPAIGN_LIST", response)
        showBanners(response)
    }

    private fun showBanners(response: BannerTopResponse) {
        val banners = response.contents ?: emptyList()
        bannerTopListAdapter.submitList(banners)
        // An empty or missing contents list hides the banner row.
        loggedIn.rcvCampaignList.visibility = if (banners.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun onBannerClick(banner: Banner) {
        // The analytics event is sent even when the banner has no link to open.
        banner.link?.gaEvent?.tap?.let { GoogleAnalyticsUtil.send(this, it) }
        // Without a web parameter or an href the tap does nothing more; a null withCid is passed
        // as "false".
        val webParam = banner.link?.webParam ?: return
        val href = webParam.href ?: return
        Logic(this).transWebContents(
            hashMapOf(
                Logic.PARAM_KEY_OUTSIDE_URL to href,
                Logic.PARAM_KEY_OUTSIDE_TITLE to (webParam.webViewTitle ?: ""),
                Logic.PARAM_KEY_BROWSE_TYPE to "int",
                Logic.PARAM_KEY_APPEND_CID to (webParam.withCid == true).toString()
            )
        )
    }

    fun onGetNotificationHome(result: ApiGetNotificationHomeResult) {
        // Ordering happens only after processNotiHome succeeds; if it fails, the notices show in
        // fetch order and are not saved.
        notificationHomeList = result.toNotificationHomeList()
        EditIconsInteract.instance().processNotiHome(this)
            .subscribe(HomeActivityOnGetNotificationHome1(this)) { showNotificationHome() }
    }

    fun onRequestOrderSuccess(response: NotificationHomeOrderResponse) {
        applyNotificationOrder(response)
    }

    private fun reloadNotification() {
        // Same as the notice half of setUpNotificationHome but without banners; the refresh button
        // uses it.
        notificationSubscription?.unsubscribe()
        notificationSubscription = HomeApiUtil.getNotificationHome(this)
            .subscribe(HomeActivityReloadNotification1(this)) { onReloadErrorNotification() }
    }

    /**
     * Mirrors onGetNotificationHome but reports to the reload subscriber.
     */
    fun onReloadNotificationHome(result: ApiGetNotificationHomeResult) {
        notificationHomeList = result.toNotificationHomeList()
        EditIconsInteract.instance().processNotiHome(this)
            .subscribe(HomeActivityOnReloadNotificationHome12(this)) { showNotificationHome() }
    }

    /**
     * The notices could not be fetched: the last saved ones are shown, ordered again.
     */
    private fun onReloadErrorNotification() {
        // A missing or unreadable cache gives an empty list, which hides the notice row.
        @Suppress("UNCHECKED_CAST")
        notificationHomeList = SharedPreferencesUtil.loadCacheByEntity(
            "SAVED_NOTIFICATION_HOME_LIST",
            HomeActivityOnReloadErrorNotification1()
        ) as? MutableList<NotificationHome> ?: mutableListOf()
        EditIconsInteract.instance().processNotiHome(this)
            .subscribe(HomeActivityOnReloadErrorNotification2(this)) { showNotificationHome() }
    }

    fun onReloadOrderSuccess(response: NotificationHomeOrderResponse) {
        applyNotificationOrder(response)
    }

    /**
     * Each notice takes its line's order from train_op_order.json; lines it does not list go last.
     */
    private fun applyNotificationOrder(response: NotificationHomeOrderResponse) {
        // For example, a line whose first match has lineOrder 2 gets order 2, and a line with no
        // match gets Int.MAX_VALUE.
        notificationHomeList.forEach { notification ->
            notification.order = response.firstOrNull { it.line == notification.line }?.lineOrder ?: Int.MAX_VALUE
        }
        notificationHomeList = notificationHomeList.sortedWith(NotificationHomeOrderComparator()).toMutableList()
        // Saved after sorting; this is what onReloadErrorNotification loads back.
        SharedPreferencesUtil.saveCacheByJson("SAVED_NOTIFICATION_HOME_LIST", notificationHomeList)
        showNotificationHome()
    }

    private fun showNotificationHome() {
        if (notificationHomeList.isEmpty()) {
            loggedIn.lnNotification.visibility = View.GONE
        } else {
            loggedIn.lnNotification.visibility = View.VISIBLE
            // One row per notice. trim removes the joining space when either part is null, so a
            // notice with a null second part shows just its line.
            loggedIn.tvNotification.text = notificationHomeList.joinToString("\n") {
                "${it.line ?: ""} ${it.destination ?: ""}".trim()
            }
        }
    }

    /**
     * Pairs each line of trainop.xml with the description at the same position.
     */
    private fun ApiGetNotificationHomeResult.toNotificationHomeList(): MutableList<NotificationHome> {
        val lines = info?.line ?: emptyList()
        val descriptions = info?.description ?: emptyList()
        // Descriptions shorter than lines give "" for the rest: 3 lines with 2 descriptions leave
        // the third empty, and extra descriptions are ignored.
        return lines.mapIndexed { index, line ->
            NotificationHome(line, descriptions.getOrNull(index) ?: "", 0)
        }.toMutableList()
    }

    // ***************************************************************************************
    //  マイ駅
    // ***************************************************************************************

    private fun updateMyStation(isReload: Boolean = false) {
        // Read from the cache each time, so station changes made on the settings screen appear on
        // the next resume.
        @Suppress("UNCHECKED_CAST")
        myStationList = SharedPreferencesUtil.loadCacheByEntity(
            "SAVED_MY_STATION_DATA_LIST_230420",
            SavedMyStationListToken()
        ) as? List<MyStation> ?: emptyList()
        trainScheduleListAdapter.setMyStationList(myStationList)
        // An empty list sets NoSchedule directly and sends no request; isReload only matters to
        // the ViewModel call.
        if (myStationList.isEmpty()) {
            trainScheduleViewModel.setMyStationScheduleState(MyStationScheduleState.NoSchedule)
        } else {
            trainScheduleViewModel.getMyStationSchedule(myStationList, this, isReload)
        }
    }

    private fun onMyStationScheduleChanged(state: MyStationScheduleState) {
        // The same state goes to the main layout and to both included station layouts.
        loggedIn.myStationScheduleState = state
        loggedIn.lnNoStation.myStationSchedule = state
        loggedIn.lnStationError.myStationSchedule = state
        if (state is MyStationScheduleState.HaveSchedule) {
            trainScheduleListAdapter.submitList(state.schedule)
            // Dots are rebuilt so there is one per schedule, and the first one is selected.
            loggedIn.lnIndicator.removeAllViews()
            repeat(state.schedule.size) {
                IndicatorDotBinding.inflate(layoutInflater, loggedIn.lnIndicator, true)
                    .dot.setBackgroundResource(R.drawable.indicator_default)
            }
            selectIndicator(0)
        }
    }

    private fun selectIndicator(position: Int) {
        // Every dot is tinted, so exactly one looks selected when position is in range, and none
        // otherwise.
        for (index in 0 until loggedIn.lnIndicator.childCount) {
            val view = loggedIn.lnIndicator.getChildAt(index)
            view.backgroundTintList = ContextCompat.getColorStateList(
                view.context,
                if (index == position) R.color.indicator else R.color.indicator_unselect
            )
        }
    }

    private fun setShowMyStationSchedule(isShow: Boolean) {
        loggedIn.isShowMyStationSchedule = isShow
        loggedIn.lnNoStation.isShowMyStationSchedule = isShow
        loggedIn.lnStationError.isShowMyStationSchedule = isShow
    }

    private fun findMyStation(schedule: TrainSchedule): MyStation? =
        myStationList.firstOrNull {
            // Both line id and station id must match. With no match, bus and disaster taps do
            // nothing.
            it.stationLineId == schedule.line?.id && it.stationId == schedule.node?.id
        }

    /**
     * Opens the departure timetable of the tapped station in the direction shown.
     */
    private fun onTrainScheduleClick(schedule: TrainSchedule) {
        findMyStation(schedule)?.let { station ->
            station.directionSelected = if (schedule.isDirectionUpSelected == false) "down" else "up"
            SharedPreferencesUtil.saveCacheByJson("SAVED_LATEST_STATION_DATA", station)
        }
        Logic(this).transButtonLink(hashMapOf("id" to FavoriteData.TRAIN_TIME_TABLE_ID))
    }

    // ***************************************************************************************
    //  機能アイコン
    // ***************************************************************************************

    private fun requestIcons() {
        // Success merges and saves the lists; failure falls back to the saved lists.
        EditIconsInteract.instance().process(this)
            .subscribe({ onRequestIconsSuccess(it) }, { onRequestIconsFailure(it) })
    }

    private fun loadIconList(key: String): List<EditModel> {
        @Suppress("UNCHECKED_CAST")
        return SharedPreferencesUtil.loadCacheByEntity(key, object : TypeToken<List<EditModel>>() {})
            as? List<EditModel> ?: emptyList()
    }

    private fun parseJsonDateString(sdf: SimpleDateFormat, text: String): Date? {
        return try {
            // Unparsable text, including an empty string, gives null, which the period filter
            // treats as open-ended.
            sdf.parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * Merges the server icon list (only icons within their publishing period) into the saved
     * favourite and other lists, keyed by icon id: changed icons are replaced in place, icons the
     * server no longer lists are removed, and new icons fill the favourites up to 7, then go to
     * the others.
     */
    private fun onRequestIconsSuccess(editIconsListModel: EditIconsListModel) {
        val favList = loadIconList("feature_icons_result_favorite")
        val otherList = loadIconList("feature_icons_result_other")

        val currentFavList = favList.toMutableList()
        val currentOtherList = otherList.toMutableList()
        val currentDistinct = HashMap<Int, Int>()
        val isDeleteMap = HashMap<Int, Boolean>()
        val newIcons = ArrayList<EditModel>()
        val apiDistinct = ArrayList<EditModel>()

        // 公開期間内のアイコンのみを対象にする
        val sdf = SimpleDateFormat("yyyy/MM/dd HH:mm")
        val now = Date()
        for (current in editIconsListModel.buttons) {
            val startDate = parseJsonDateString(sdf, current.start_date ?: "")
            val endDate = parseJsonDateString(sdf, current.end_date ?: "")
            // Both bounds are inclusive, and a missing or unparsable start or end leaves that side
            // open. For example, an icon with only an end date stays listed until that time.
            // Parsing uses the device's default time zone.
            if ((startDate == null || now >= startDate) && (endDate == null || now <= endDate)) {
                apiDistinct.add(current)
            }
        }

        // 保存済みアイコンの位置を記録する（その他は100以降）
        currentFavList.forEachIndexed { index, current ->
            current.id?.let {
                // Every saved id starts marked for removal; if the same id appears twice, the
                // later position overwrites the earlier one.
                currentDistinct[it] = index
                isDeleteMap[it] = true
            }
        }
        currentOtherList.forEachIndexed { index, current ->
            current.id?.let {
                currentDistinct[it] = 100 + index
                isDeleteMap[it] = true
            }
        }

        for (current in apiDistinct) {
            // Icons without an id are skipped entirely, so they are neither added nor kept by
            // match.
            val id = current.id ?: continue
            val index = currentDistinct[id]
            if (index == null) {
                newIcons.add(current)
                continue
            }
            // Seen on the server, so the icon is kept. A changed icon replaces the saved one at
            // the same position; for example, position 102 replaces the third other icon.
            isDeleteMap[id] = false
            if (index < 100) {
                if (!FeatureUtil.equalsEditModel(currentFavList[index], current)) currentFavList[index] = current
            } else {
                if (!FeatureUtil.equalsEditModel(currentOtherList[index - 100], current)) currentOtherList[index - 100] = current
            }
        }

        // Removes saved icons that the server no longer lists within their period. Saved icons
        // with a null id are never removed, since their lookup gives null.
        currentFavList.removeAll { isDeleteMap[it.id] == true }
        currentOtherList.removeAll { isDeleteMap[it.id] == true }

        for (current in newIcons) {
            // size <= 6 lets favourites grow to 7: with 5 favourites and 3 new icons, two join the
            // favourites and the third goes to the others.
            if (currentFavList.size <= 6) currentFavList.add(current) else currentOtherList.add(current)
        }

        // A first cached entry with dataVersion 0 is replaced by the bundled default items.
        val savedFavList = if (favList.firstOrNull()?.dataVersion == 0) FavoriteData.favoriteItems else currentFavList
        val savedOtherList = if (otherList.firstOrNull()?.dataVersion == 0) FavoriteData.otherFavoriteItems else currentOtherList
        // Saved before drawing, so a later failure can redraw from these lists.
        SharedPreferencesUtil.saveCacheByJson("feature_icons_result_favorite", savedFavList)
        SharedPreferencesUtil.saveCacheByJson("feature_icons_result_other", savedOtherList)

        // Each icon is saved locally under its URL's last path segment.
        for (current in apiDistinct) {
            // Every in-period icon with a url is downloaded on each success, not only the new
            // ones.
            current.icon_url?.let { if (it.isNotEmpty()) downloadImage(it) }
        }

        showFunctionIcons(savedFavList, savedOtherList)
    }

    private fun onRequestIconsFailure(throwable: Throwable) {
        LogUtil.e("onRequestIconsFailure! ${throwable.message}")
        // Falls back to whatever was saved last, which may be empty.
        showFunctionIcons(loadIconList("feature_icons_result_favorite"), loadIconList("feature_icons_result_other"))
    }

    /**
     * Logged in: the favourites in their saved order and a see-more item. Logged out: the icons of
     * both lists that have a logged-out position, in that order.
     */
    private fun showFunctionIcons(favList: List<EditModel>, otherList: List<EditModel>) {
        if (LoginUtil.isLogin()) {
            functionListView.adapter = FavoriteListAdapter(
                favList,
                { _, editModel -> onClickFunctionIcon(editModel) },
                this,
                isHomeScreen = true,
                hasStampCard = hasStampCard,
                hasStampRally = hasStampRally
            )
        } else {
            // Only icons with a non-zero flg_logout show, sorted by it. For example, flags 3, 0
            // and 1 show the icon flagged 1 and then the one flagged 3.
            val list = (favList + otherList).filter { it.flg_logout != 0 }.sortedBy { it.flg_logout }
            binding.layoutHomeNotLoggedIn.rvFunctionList.adapter = FavoriteListAdapter(
                list,
                { _, editModel -> onClickFunctionIcon(editModel) },
                this
            )
        }
    }

    private fun onClickFunctionIcon(editModel: EditModel) {
        // The see-more item opens the full list with the stamp flags; every other icon is opened
        // by its id.
        if (editModel.id == FavoriteData.seeMoreItem.id) {
            FavoriteListActivity.startActivity(this, hasStampCard, hasStampRally)
        } else {
            Logic(this).transButtonLink(hashMapOf("id" to editModel.id.toString()))
        }
    }

    private fun downloadImage(imageURL: String) {
        val storageDir = File(filesDir.absolutePath + "/" + getString(R.string.app_identify_name) + "/")
        // The file name is whatever follows the last '/', or the whole url if it has none, so two
        // urls ending alike write the same file.
        val fileName = imageURL.substring(imageURL.lastIndexOf('/') + 1)
        Glide.with(this)
            .load(imageURL)
            .into(object : CustomTarget<Drawable>() {
                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                    // Drawables that are not BitmapDrawable are skipped and never saved.
                    val bitmap = (resource as? BitmapDrawable)?.bitmap ?: return
                    saveImage(bitmap, storageDir, fileName)
                }

                override fun onLoadCleared(placeholder: Drawable?) {}

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    LogUtil.e("downloadImage#Failed to Download Image! Please try again later.")
                }
            })
    }

    private fun saveImage(image: Bitmap, storageDir: File, imageFileName: String) {
        // mkdir creates only the last folder, so its parent must already exist; if creation fails
        // the save is skipped.
        if (!storageDir.exists() && !storageDir.mkdir()) {
            LogUtil.e("Failed to make folder!")
            return
        }
        try {
            // use closes the stream even when compress throws; PNG is lossless, so the quality
            // value 100 has no effect.
            FileOutputStream(File(storageDir, imageFileName)).use {
                image.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        } catch (e: Exception) {
            LogUtil.e("Error while saving image!")
        }
    }

    // ***************************************************************************************
    //  管理コード・SFMC
    // ***************************************************************************************

    /**
     * Hands the manage code (and the member number while logged in) to NautilusIdentify until it
     * has succeeded once; logging out asks for it again.
     */
    private fun setManageCodeIfNeeded() {
        if (!PreferencesManager.shouldSetManageCode()) return
        val manageCode = MemberAttributeManager.getValue("attribute_manage_code")
        // Nothing is set while the member has no manage code yet, so a later resume still sets it.
        if (manageCode.isNullOrEmpty()) return
        // Logged out, null is sent as the external id.
        val externalId = if (LoginUtil.isLogin()) LoginUtil.getMemberNo() else null
        NautilusIdentify.setManageCodeAndExternalId(manageCode, externalId, HomeActivitySetManageCodeIfNeeded1())
    }

    private fun execSFMCInbox() {
        sfmcInboxSubscription?.unsubscribe()
        sfmcInboxSubscription = TobuSFMCApiUtil.execGetInboxList(this, object : Observer<InBoxListResponse> {
            override fun onNext(result: InBoxListResponse?) {
                LogUtil.d("execGetInboxList onNext ${result?.list?.size}")
                // Every inbox entry carrying a coupon code publishes that coupon.
                if (result != null && "success" == result.result) {
                    result.list?.forEach {
                        val code = it.codeForCouponReceiving
                        // Empty codes are skipped, and each remaining code makes its own publish
                        // request.
                        if (!code.isNullOrEmpty()) publishCoupon(code)
                    }
                } else {
                    LogUtil.d("SFMCInBox Failed")
                }
            }

            override fun onCompleted() {}

            override fun onError(e: Throwable?) {
                LogUtil.d("execGetInboxList onError :${e?.message}")
            }
        })
    }

    private fun publishCoupon(publishCode: String) {
        // The error handler logs the error and returns it unchanged.
        MaBaasApiUtil.execPublishCoupon(
            MaBaasApiUtil.PublishTimingType.CODE_SPECIFICATION.code,
            publishCode,
            windowId,
            userAgent,
            HomeActivityPublishCoupon1(),
            {
                LogUtil.d("Publish Coupon ErrorHandler cause: $it")
                it
            }
        )
    }

    /**
     * Sends the app info again when an earlier SFMC registration (login, my stations or push
     * settings) failed.
     */
    private fun execSFMCAppInfo() {
        val hasLoginFailedNotice = PreferencesManager.hasSFMCLoginAPIFailedNotice()
        val hasEquipmentFailedNotice = PreferencesManager.hasSFMCMyStationAPIFailedNotice()
        val hasPushSettingFailedNotice = PreferencesManager.hasSFMCPushSettingAPIFailedNotice()
        // Nothing is sent unless at least one earlier registration is flagged as failed.
        if (!(hasLoginFailedNotice || hasEquipmentFailedNotice || hasPushSettingFailedNotice)) return
        sfmcAppInfoSubscription?.unsubscribe()

        var equipmentList: List<String>? = null
        var pushOnlineNews: List<String>? = null
        if (hasEquipmentFailedNotice) {
            @Suppress("UNCHECKED_CAST")
            val stations = SharedPreferencesUtil.loadCacheByEntity(
                "SAVED_MY_STATION_DATA_LIST_230420",
                SavedMyStationListToken()
            ) as? List<MyStation> ?: emptyList()
            // Stations are sent only when that registration failed; an empty cache sends null, not
            // an empty list.
            equipmentList = stations.takeIf { it.isNotEmpty() }?.map { it.stationName }
        }
        if (hasPushSettingFailedNotice) {
            @Suppress("UNCHECKED_CAST")
            val settings = SharedPreferencesUtil.loadCacheByEntity(
                "SAVED_PUSH_SETTING_DATA",
                SavedPushListToken()
            ) as? List<SettingModel> ?: emptyList()
            // Push lines follow the same rule: null unless that registration failed and the saved
            // settings are non-empty.
            pushOnlineNews = settings.takeIf { it.isNotEmpty() }?.map { it.line }
        }
        // SfmcAppInfoObserver receives the three flags as they were when this request started.
        sfmcAppInfoSubscription = TobuSFMCApiUtil.execRegisterInfoForApp(
            this,
            SFMCUtil.getSFMCApiKey(),
            SFMCInfo(equipmentList, pushOnlineNews, SFMCUtil.getDeviceInfo(), SFMCUtil.getOSInfo()),
            SfmcAppInfoObserver(hasLoginFailedNotice, hasEquipmentFailedNotice, hasPushSettingFailedNotice)
        )
    }
}
