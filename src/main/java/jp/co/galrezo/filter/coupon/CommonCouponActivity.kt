/*
 * Shows a coupon list screen: a ViewPager of two coupon tabs linked to a TabLayout, with detail
 * dialogs opened through CouponCountDownDetailHelper. A coupon id, type and exchange id come from
 * the launching intent, or from saved state on recreation. They stay pending until a loaded coupon
 * list holds a match, whose detail dialog then opens, and onDismiss clears them. Each resume
 * refreshes the pages, refetches all coupons to look for that match and restarts the countdown,
 * which onPause stops and saves. Choosing filter categories swaps in a new adapter so new pages
 * get the checked list.
 */
package jp.co.galrezo.filter.coupon

import android.os.Bundle
import android.text.TextUtils
import android.view.Menu

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import com.locationvalue.ma2.analytics.NautilusAnalytics
import com.locationvalue.ma2.analytics.NautilusBasicAnalyticsEvent
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.module.coupon.common.CommonCouponCategory
import com.lv.imanara.module.coupon.common.CommonCouponDownloadedListFragment

import jp.co.galrezo.filter.FilterCategory
import jp.co.galrezo.filter.ModalBottomSheetFragment
import jp.co.galrezo.filter.OnCategorySelectedListener
import jp.co.galrezo.filter.OnFetchFilterCategoryListener
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityCountdownCouponBinding
import jp.co.galrezo.util.SFMCUtil
import jp.co.galrezo.util.getShopTabText

class CommonCouponActivity : MAActivity(),
    CommonCouponListFragment.CommonCouponListFragmentInteractionListener,
    CommonCouponDownloadedListFragment.DownloadedCommonCouponListFragmentInteractionListener,
    OnFetchFilterCategoryListener,
    OnCategorySelectedListener,
    CouponCountDownDetailHelper.CouponStateCallback {

    companion object {
        /**
         * Sent to Google Analytics on every onStart.
         */
        private const val SCREEN_NAME = "共通クーポン一覧"

        /**
         * Intent extra keys read in onCreateCalled to find the coupon whose detail dialog should
         * open once a list loads.
         */
        const val KEY_NAME_COMMON_COUPON_ID = "common_coupon_id"
        const val KEY_NAME_COMMON_COUPON_TYPE = "coupon_type"
        const val KEY_NAME_COMMON_COUPON_EXCHANGE_ID = "exchangeId"

        /**
         * Bundle keys written in onSaveInstanceState and read back in onCreateCalled for the page
         * index, adapter state and pending notification coupon.
         */
        private const val STATE_VIEWPAGER_CURRENT = "STATE_VIEWPAGER_CURRENT"
        private const val STATE_SECTIONS_PAGER_ADAPTER = "STATE_SECTIONS_PAGER_ADAPTER"

        private const val STATE_DETAIL_DIALOG_COUPON_ID =
            "STATE_DETAIL_DIALOG_COUPON_ID"
        private const val STATE_DETAIL_DIALOG_COUPON_TYPE =
            "STATE_DETAIL_DIALOG_COUPON_TYPE"
        private const val STATE_DETAIL_DIALOG_COUPON_EXCHANGE_ID =
            "STATE_DETAIL_DIALOG_COUPON_EXCHANGE_ID"
        internal val TAG = "CommonCouponActivity"
    }

    /**
     * Replaced in onFiltered, so a reference held to an earlier instance may no longer be attached
     * to viewPager.
     */
    private lateinit var pagerAdapter: CommonCouponPagerAdapter
    /**
     * Restored from saved state in onCreateCalled and captured in onPause; stays 0 on a fresh
     * launch, which selects the first tab.
     */
    private var pagerCurrent = 0
    private lateinit var binding: ActivityCountdownCouponBinding
    /**
     * onResume loads its state and onPause stops and then saves it, so the two calls stay paired.
     */
    private val couponCountDownManager = CouponCountDownManager.getInstance()
    /**
     * Created with this activity, which also implements CouponStateCallback (onChanged,
     * onDismiss); its countdown is started on each resume.
     */
    private val countDownDetailHelper = CouponCountDownDetailHelper(this)
    private lateinit var viewPager:ViewPager
    // Push通知から値を取得
    private var couponIdFromPushNotification: String? = null
    /**
     * Needed together with the id for a match; a null or empty value means no dialog is opened.
     */
    private var couponTypeFromPushNotification: String? = null
    /**
     * Optional; when null or empty, exchangeId is not compared.
     */
    private var exchangeIdFromPushNotification: String? = null
    /**
     * Starts empty, is set from the fetched categories in onSuccess, is replaced by the checked
     * ones in onFiltered, and is passed to every adapter initAdapter builds.
     */
    private var filterCategories: List<FilterCategory> = ArrayList<FilterCategory>()


    /**
     * The adapter must exist before it is set on the pager and the tabs are linked, and the
     * pending coupon keys are set here before any list load can call showDialogFromGCM.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_countdown_coupon)
        LogUtil.d("CommonCouponActivity onCreateCalled")

        addTabBar()
        setToolbarTitleTextColor()
        binding.toolBar.title = getStr("header_common_coupon_list_title")
        setSupportActionBar(binding.toolBar)

        pagerAdapter = initAdapter()

        // ViewPager の設定
        with(binding.container) {
            setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
            adapter = pagerAdapter
        }

        // TabLayout の設定
        with(binding.tabs) {
            setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_BACKGROUND))
            setTabTextColors(
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT_SUB),
                CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT)
            )
            this.setSelectedTabIndicatorColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_MAIN_TEXT))
        }

        // ViewPager と TabLayout の紐付け
        viewPager = binding.container
        binding.tabs.setupWithViewPager(viewPager)

        // On recreation the saved values win over the intent, so a dialog already dismissed (keys
        // cleared to "") is not reopened after rotation even though the intent still carries the
        // extras.
        if (null != savedInstanceState) {
            LogUtil.d("CommonCouponActivity onCreateCalled savedInstanceState not null")
            // 画面回転時などが発生した場合、Adapterの状態を復元する
            pagerAdapter.restoreState(
                savedInstanceState.getParcelable(
                    STATE_SECTIONS_PAGER_ADAPTER
                ), savedInstanceState.classLoader
            )

            // getInt yields 0 when the key is absent.
            pagerCurrent = savedInstanceState.getInt(STATE_VIEWPAGER_CURRENT)
            couponIdFromPushNotification = savedInstanceState.getString(STATE_DETAIL_DIALOG_COUPON_ID)
            couponTypeFromPushNotification = savedInstanceState.getString(STATE_DETAIL_DIALOG_COUPON_TYPE)
            exchangeIdFromPushNotification  = savedInstanceState.getString(STATE_DETAIL_DIALOG_COUPON_EXCHANGE_ID)
        } else {
            // Intent から通知の値を取得
            val intent = intent
            if (null != intent) {
                couponIdFromPushNotification = intent.getStringExtra(KEY_NAME_COMMON_COUPON_ID)
                couponTypeFromPushNotification = intent.getStringExtra(KEY_NAME_COMMON_COUPON_TYPE)
                exchangeIdFromPushNotification = intent.getStringExtra(KEY_NAME_COMMON_COUPON_EXCHANGE_ID)
            } else {
                // Empty strings make showDialogFromGCM skip matching, the same as null.
                couponIdFromPushNotification = ""
                couponTypeFromPushNotification = ""
                exchangeIdFromPushNotification = ""
            }
        }

        SFMCUtil.sendSfmcViewScreenEvent(
            this,
            "coupon_list",
            null,
            null,
            null
        )
        LogUtil.d("CommonCouponActivity onCreateCalled mViewPagerCurrent:" + viewPager.currentItem)
        // Applies the restored index; on a fresh launch pagerCurrent is still 0.
        viewPager.currentItem = pagerCurrent
        NautilusAnalytics.sendEvent(NautilusBasicAnalyticsEvent.ShowCouponListAll())
    }

    /**
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed, while the others
     * are held at STARTED.
     */
    private fun initAdapter(): CommonCouponPagerAdapter {
        return CommonCouponPagerAdapter(
            supportFragmentManager,
            FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            createCouponCustomTabs(),
           filterCategories
        )
    }

    /**
     * The page index is read from viewPager, not pagerCurrent, and the notification keys may be
     * saved as null.
     */
    public override fun onSaveInstanceState(outState: Bundle) {
        LogUtil.d("CommonCouponActivity onSaveInstanceState")
        super.onSaveInstanceState(outState)
        // 画面回転時などPause時に発生する可能性のあるイベントに対して状態の復元を対応させる
        outState.putInt(STATE_VIEWPAGER_CURRENT, viewPager.currentItem)
        // Adapterの状態は場合分けせず必ず保存する
        outState.putParcelable(
            STATE_SECTIONS_PAGER_ADAPTER,
            pagerAdapter.saveState()
        )

        outState.putString(STATE_DETAIL_DIALOG_COUPON_ID, couponIdFromPushNotification)
        outState.putString(STATE_DETAIL_DIALOG_COUPON_TYPE, couponTypeFromPushNotification)
        outState.putString(STATE_DETAIL_DIALOG_COUPON_EXCHANGE_ID, exchangeIdFromPushNotification)
    }

    /**
     * Runs in the reverse order of onResume: the page index is stored, then the countdown is
     * stopped before its state is saved.
     */
    override fun onPause() {
        super.onPause()
        // カレントのページを保持しておく
        pagerCurrent = viewPager.currentItem
        couponCountDownManager.stopCountDown()
        couponCountDownManager.saveCountDown()

        FilterCouponCategoryRepository.getInstance(this).cancel()
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.sendScreen(applicationContext, SCREEN_NAME)
    }

    /**
     * The countdown state is loaded before the detail helper starts counting.
     */
    override fun onResume() {
        super.onResume()
        resumeTabBar()
        loadCommonCoupon()
        couponCountDownManager.loadCountDown()
        countDownDetailHelper.startCountDown()
    }

    /**
     * Refreshes the pages, then fetches every coupon and narrows it with a single "すべて" category
     * keyed by the repository's campaignId before looking for the notification coupon. A null list
     * does nothing, and errors are only logged.
     */
    private fun loadCommonCoupon() {
        reloadFragment()
        val couponCategoryRepository = FilterCouponCategoryRepository.getInstance(this)
        couponCategoryRepository.fetchAllCouponList(
            object: FilterCouponCategoryRepository.OnFetchFilteredCouponListener {
                override fun onSuccess(couponList: List<CommonCoupon>?) {
                    couponList?.let {
                      // This local shadows the activity's filterCategories, so user-chosen filters
                      // are not applied to this lookup.
                      val filterCategories  = listOf( FilterCategory(couponCategoryRepository.campaignId,"すべて",1))
                        val filterCouponList = couponCategoryRepository.getCouponsForView(it ,filterCategories);
                        showDialogFromGCM(filterCouponList)
                    }
                }
                override fun onError(result:MaBaasApiBaseResult?) {
                    LogUtil.d("[$TAG] fetchAllCouponList onError")
                }
            }
        )
    }

    override fun onReloadContents() {
        super.onReloadContents()
        reloadFragment()
    }

    /**
     * The event label is couponType + "_" + commonCouponId; for example, type "A" and id "12" give
     * "A_12".
     */
    override fun onSeeDetail(commonCoupon: CommonCoupon) {
        // GAアナリティクスへイベント送信
        val bundle = commonCoupon.couponType + "_" + commonCoupon.commonCouponId
        GoogleAnalyticsUtil.send(
            applicationContext,
            "TAPPED_C_COUPON_LIST_ITEM",
            bundle
        )
        countDownDetailHelper.showCouponDetailDialog(commonCoupon)
    }

    /**
     * Called with a fragment's loaded coupons, so that page's list can also open the pending
     * notification coupon.
     */
    override fun onLoaded(mCommonCouponList: ArrayList<CommonCoupon>) {
        showDialogFromGCM(mCommonCouponList)
    }

    /**
     * Matches on equal id and type, and on exchangeId only when the notification gave one. For
     * example, id "5", type "X" and exchange "" match the first coupon with id "5" and type "X",
     * whatever its exchangeId. The keys stay set until onDismiss clears them, so every later list
     * load can match again.
     */
    internal fun showDialogFromGCM(mCommonCouponList: List<CommonCoupon>) {

        LogUtil.d("showDialogFromGCM: mCouponIdFromPushNotification: $couponIdFromPushNotification")
        LogUtil.d("showDialogFromGCM: mCouponTypeFromPushNotification: $couponTypeFromPushNotification")
        LogUtil.d("showDialogFromGCM: mExchangeIdFromPushNotification: $exchangeIdFromPushNotification")
        if (!TextUtils.isEmpty(couponIdFromPushNotification) && !TextUtils.isEmpty(
                couponTypeFromPushNotification
            )
        ) {
            for (coupon in mCommonCouponList) {
                if (
                    // CouponのIDが通知から来たものと一致
                    coupon.commonCouponId == couponIdFromPushNotification
                    // CouponのタイプがGCMから来たものと一致
                    && coupon.couponType == couponTypeFromPushNotification
                    // exchangeIdが通知から来たものと一致　もしくは　通知にexchangeIdがない
                    && (TextUtils.isEmpty(exchangeIdFromPushNotification) || exchangeIdFromPushNotification == coupon.exchangeId)
                ) {
                    // 該当のクーポンがあるので詳細を表示
                    countDownDetailHelper.showCouponDetailDialog(coupon)
                    // Stops at the first match, so at most one dialog opens per call.
                    return
                }
            }
        }
    }


    /**
     * Because the adapter returns POSITION_NONE, this destroys and recreates every page, not just
     * their titles.
     */
    private fun reloadFragment() {
        pagerAdapter.notifyDataSetChanged()
    }

    /**
     * Two fixed tabs: the campaign category id from resources with "すべて" and 1, and id "20" with
     * the shop tab text and 2.
     */
    private fun createCouponCustomTabs() = listOf(
        CommonCouponCategory(getString(R.string.coupon_category_id_campaign), "すべて", 1),
        CommonCouponCategory("20", getShopTabText(), 2)
    )

    /**
     * A new adapter is needed because existing pages hold copies of the old filter list. It takes
     * the categories the user checked.
     */
    override fun onFiltered(checkedList: List<FilterCategory>) {
        this.filterCategories = checkedList
        pagerAdapter = initAdapter()
        viewPager.adapter = pagerAdapter
    }

    /**
     * A null list returns early, keeping the previous categories and showing no sheet.
     */
    override fun onSuccess(filterCategories: ArrayList<FilterCategory>?) {
        // Kept until onFiltered replaces them with the checked categories.
        this.filterCategories = filterCategories ?: return
        // filterCategories here is the smart-cast non-null parameter, not the field.
        ModalBottomSheetFragment.newInstance(filterCategories).showDialog(supportFragmentManager)
    }

    /**
     * Logs the error and hands failure handling to MaBaasApiUtil.checkApiFailure, passing only
     * this activity.
     */
    override fun onError(t: Throwable) {
        LogUtil.d("[OnFetchFilterCategoryListener] onError ${t.message}")
        MaBaasApiUtil.checkApiFailure(null, this, null)
    }

    /**
     * A coupon state change refreshes all pages.
     */
    override fun onChanged() {
        LogUtil.d(TAG,"$TAG [onChanged]")
        reloadFragment()
    }

    /**
     * Clearing the pending coupon keys keeps later list loads and saved state from reopening the
     * dialog.
     */
    override fun onDismiss() {
        LogUtil.d(TAG,"$TAG [onDismiss]")
        couponIdFromPushNotification = ""
        couponTypeFromPushNotification = ""
        exchangeIdFromPushNotification = ""
    }

    /**
     * Skips the superclass and adds no items, so MAActivity's menu setup does not run here.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        return true
    }
}
