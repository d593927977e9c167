/*
 * Loads and shows the coupons of one category in a two-column grid, keeping the scroll position
 * across reloads and recreation. Each onResume records the current position, shows the progress
 * layout and asks the repository either for favourite-shop coupons (category "20") or for campaign
 * coupons narrowed by the filter categories. The success listener then runs a nearby-shop search
 * on the hosting MAActivity, gives each coupon the distance to its closest publishing shop, sorts
 * the list and swaps in a new adapter. The host must implement both callback interfaces, and the
 * coupon category argument from newInstance is required.
 */
package jp.co.galrezo.filter.coupon

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.NearByShopSearchListener
import com.lv.imanara.core.base.manager.LiteralManager
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.core.maapi.result.entity.Shop
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.module.coupon.common.CommonCouponCategory
import com.lv.imanara.module.coupon.common.CommonCouponListRecyclerViewAdapter
import com.lv.imanara.module.coupon.common.CommonCouponUtils
import jp.co.galrezo.filter.FilterCategory
import jp.co.galrezo.filter.OnFetchFilterCategoryListener
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.FragmentCouponCardListBinding
import jp.co.galrezo.util.getShopTabText

class CommonCouponListFragment : Fragment() {

    /**
     * Inflated in onCreateView; every other method touching views assumes it is already set.
     */
    internal lateinit var binding: FragmentCouponCardListBinding

    private lateinit var couponCategory: CommonCouponCategory

    /**
     * Set in onCreate, so it is available before any view or menu callback needs it.
     */
    private lateinit var repository: FilterCouponCategoryRepository
    /**
     * Replaced with a fresh instance on every successful load that returns at least one coupon.
     */
    internal lateinit var adapter: CommonCouponListRecyclerViewAdapter

    /**
     * Receives the repository results started by updateListItem; both branches end by hiding the
     * progress layout.
     */
    private val listener = object : FilterCouponCategoryRepository.OnFetchFilteredCouponListener {
        override fun onSuccess(couponList: List<CommonCoupon>?) {
            (activity as? MAActivity)?.searchShopNearBy(object : NearByShopSearchListener {
                override fun onSearchFinished(shops: List<Shop>) {
                    // Only coupons with a publish shop list get a new distance. For publishing
                    // shops at "350" and "1200", the value becomes "350"; if no distance parses as
                    // an integer, it becomes null.
                    couponList?.filter { it.publishShopList != null }?.forEach { coupon ->
                        coupon.distanceFromCurrentLocation = shops.filter { shop ->
                            coupon.publishShopList!!.any { it.shopId == shop.shopId }
                        }.onEach {
                            // Distances are computed from the user's current location before they
                            // are read below.
                            it.calculateDistance(
                                User.getInstance().currentLocation.latToDouble,
                                User.getInstance().currentLocation.lonToDouble
                            )
                        }.map { shop ->
                            shop.distance.toIntOrNull()
                        }.filterNotNull().minOrNull()?.toString()
                    }
                    // The sorted result is copied into a new list that the adapter receives.
                    val commonCouponList = ArrayList<CommonCoupon>()
                    commonCouponList.addAll(sortCouponList(couponList))
                    // An empty result, including a null list from the repository, hides the grid
                    // and shows the no-coupon panel.
                    if (commonCouponList.isEmpty()) {
                        binding.recycler.visibility = View.GONE
                        binding.noCoupon.visibility = View.VISIBLE
                    } else {
                        binding.recycler.visibility = View.VISIBLE
                        binding.noCoupon.visibility = View.GONE
                        // A coupon tap is forwarded to the host through interactionListener; once
                        // onDetach has cleared it, taps do nothing.
                        adapter = CommonCouponListRecyclerViewAdapter(
                            commonCouponList,
                            { commonCoupon: CommonCoupon ->
                                interactionListener?.onSeeDetail(commonCoupon)
                            },
                            activity as MAActivity?
                        )
                        binding.recycler.adapter = adapter

                        // Restore scroll position
                        val layoutManager =
                            binding.recycler.layoutManager as? LinearLayoutManager
                        // GridLayoutManager extends LinearLayoutManager, so this cast succeeds for
                        // the grid set up in onCreateView and restores the exact pixel offset.
                        if (layoutManager != null) {
                            layoutManager.scrollToPositionWithOffset(
                                firstVisibleItemPosition,
                                positionOffset
                            )
                        } else {
                            binding.recycler.scrollToPosition(firstVisibleItemPosition)
                        }
                    }
                    hideProgressBar()
                }
            })
        }

        // The progress layout is hidden first, then the failed result and activity go to
        // checkApiFailure.
        override fun onError(result: MaBaasApiBaseResult?) {
            hideProgressBar()
            MaBaasApiUtil.checkApiFailure(result, activity, null)
        }
    }

    /**
     * Applies several stable sorts in sequence, so the last sort is the primary key and earlier
     * ones only break its ties. Final order: not used or ended first, then nearby coupons by
     * ascending distance, then reservation coupons, then sortNo ascending, newest releaseDate,
     * then highest id.
     */
    private fun sortCouponList(couponList: List<CommonCoupon>?): ArrayList<CommonCoupon> {
        if (couponList == null) {
            return ArrayList()
        }
        // The repository narrows the coupons to the active filter categories before any sorting.
        val list = repository.getCouponsForView(couponList, createFilterCategoryList())
        // A null sortNo compares as lowest, so such coupons come before numbered ones.
        list.sortWith(
            compareBy<CommonCoupon>({ it.sortNo?.toInt() })
                .thenByDescending { it.releaseDate }
                .thenByDescending { it.commonCouponId }
        )
        // true sorts before false here, so reservation coupons move ahead while the earlier order
        // is kept within each group.
        list.sortWith(compareByDescending { CommonCouponUtils.isReservationCoupon(it) })
        // A missing or unparsable distance counts as Int.MAX_VALUE, putting it after every
        // measured nearby coupon.
        list.sortWith(
            compareBy<CommonCoupon> { !it.isNearBy }
                .thenBy { it.distanceFromCurrentLocation?.toIntOrNull() ?: Int.MAX_VALUE }
        )
        val couponCountDownManager: CouponCountDownManager =
            CouponCountDownManager.getInstance()
        // false sorts before true, so used or ended coupons go to the bottom while counting-down
        // coupons keep their place.
        list.sortWith(
            Comparator<CommonCoupon> { o1, o2 ->
                compareValues(
                    isCouponUsedOrEnded(o1), isCouponUsedOrEnded(o2)
                )
            }.thenComparing(object : Comparator<CommonCoupon?> {
                override fun compare(o1: CommonCoupon?, o2: CommonCoupon?): Int {
                    return if (o2?.status == CommonCoupon.STATUS_EXCHANGED) {
                        val id: String = if ("5" == o2.couponType) {
                            "5_" + o2.exchangeId
                        } else {
                            o2.commonCouponId
                        }
                        val couponKey: CouponCountDownManager.CouponKey =
                            CouponCountDownManager.CouponKey(id, o2.couponType)
                        if (couponCountDownManager.isNowCountDownCoupon(
                                couponKey
                            )
                        ) {
                            0
                        } else {
                            0
                        }
                    } else if (o2?.isSold == true) {
                        0
                    } else {
                        0
                    }
                }
            })
        ) // 利用済・有効期限クーポン取り寄せ処理→最後へ。// カウントダウン中のクーポンは通常リストの位置に表示される
        return list
    }

    /**
     * Returns true for exchanged or sold coupons, except an exchanged coupon whose countdown is
     * still running. Example: an exchanged coupon that is counting down gives false; the same
     * coupon after its countdown gives true.
     */
    private fun isCouponUsedOrEnded(coupon: CommonCoupon): Boolean {
        val couponCountDownManager: CouponCountDownManager =
            CouponCountDownManager.getInstance()
        // Coupons of type "5" are keyed by "5_" plus exchangeId, all others by commonCouponId; the
        // countdown manager is queried with this key and the type.
        val id: String = if ("5" == coupon.couponType) {
            "5_" + coupon.exchangeId
        } else {
            coupon.commonCouponId
        }
        if (coupon.status == CommonCoupon.STATUS_EXCHANGED) {
            val couponKey: CouponCountDownManager.CouponKey =
                CouponCountDownManager.CouponKey(id, coupon.couponType)
            if (couponCountDownManager.isNowCountDownCoupon(
                    couponKey
                )
            ) {
                return false
            }
        }
        return coupon.status == CommonCoupon.STATUS_EXCHANGED || coupon.isSold
    }

    /**
     * With no filter categories, the repository gets a single default entry: "20" with the shop
     * tab text for the favourite category, otherwise the campaign id labelled "すべて".
     */
    private fun createFilterCategoryList(): List<FilterCategory> {
        if (filterCategories.isEmpty()) {
            return listOf(
                if (couponCategory.id == "20") FilterCategory(
                    "20",
                    (activity as MAActivity).getShopTabText(),
                    2
                ) else FilterCategory(
                    repository.campaignId,
                    "すべて",
                    1
                )
            )
        }
        return filterCategories
    }

    /**
     * Assigned in onCreateView from the arguments; reading it earlier throws because it is
     * lateinit.
     */
    private lateinit var filterCategories: List<FilterCategory>
    private var filterCategoryListener: OnFetchFilterCategoryListener? = null

    /**
     * Scroll state kept across reloads, pauses and saved instance state; it starts at the top (0,
     * 0).
     */
    private var firstVisibleItemPosition: Int = 0
    private var positionOffset: Int = 0

    internal var interactionListener: CommonCouponListFragmentInteractionListener? =
        null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
        repository = FilterCouponCategoryRepository.getInstance(activity as MAActivity)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_category_search, menu)
        // The category search item is shown only on the campaign category tab.
        menu.findItem(R.id.category_search).isVisible =
            couponCategory.id == FilterCouponCategoryRepository.getInstance(activity as MAActivity).campaignId
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.category_search) {
            // フィルタリング変更するリスナー
            val listener = filterCategoryListener
            // With no categories yet, the repository fetches them and reports to the host's
            // listener; otherwise the host gets a copy of the current list.
            if (filterCategories.isEmpty()) {
                listener?.let { repository.fetchFilterCategory(it) }
            } else {
                listener?.onSuccess(ArrayList(filterCategories))
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // newInstance may store a null list, which becomes an empty list here.
        val filterCategories: List<FilterCategory>? =
            arguments?.getParcelableArrayList(ARG_FILTER_COUPON_CATEGORY)

        this.filterCategories = filterCategories ?: emptyList()

        // A missing category argument stops view creation with an exception.
        couponCategory = arguments?.getParcelable(ARG_COMMON_COUPON_CATEGORY)
            ?: throw IllegalArgumentException("args: $ARG_FILTER_COUPON_CATEGORY")

        // The saved category and position override the arguments only when a saved category
        // exists.
        if (savedInstanceState != null) {
            val state =
                savedInstanceState.getParcelable<CommonCouponCategory>(STATE_COMMON_COUPON_CATEGORY)
            if (state != null) {
                couponCategory = state
                firstVisibleItemPosition = savedInstanceState.getInt(STATE_LIST_POSITION)
            }
        }

        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_coupon_card_list, container, false)
        binding.progressLayout.setBackgroundColor(
            CoreUtil.createColorCode(
                ModuleSettingManager.COLOR_NORMAL_BACKGROUND
            )
        )
        // The no-coupon panel starts visible and stays so until a load returns coupons.
        binding.noCoupon.apply {
            setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
            visibility = View.VISIBLE
        }
        binding.noCouponTitle.apply {
            setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT))
            text =
                LiteralManager.getInstance().getStr("label_common_coupon_list_non_item_tips")
        }
        binding.noCouponDescription.apply {
            setTextColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_TEXT))
            text = LiteralManager.getInstance()
                .getStr("label_common_coupon_list_non_item_description")
        }
        binding.recycler.apply {
            setBackgroundColor(CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND))
            layoutManager = GridLayoutManager(context, 2)
        }
        binding.root.setBackgroundColor(
            CoreUtil.createColorCode(ModuleSettingManager.COLOR_NORMAL_DARK_BACKGROUND)
        )
        return binding.root
    }

    /**
     * Captures the scroll state before the list is rebuilt, then starts a fresh load.
     */
    private fun updateListItem() {
        val layoutManager: LinearLayoutManager? =
            binding.recycler.layoutManager as? LinearLayoutManager
        // A NO_POSITION result (-1, nothing laid out) keeps the last known position; no linear
        // layout manager resets it to 0.
        firstVisibleItemPosition = layoutManager?.findFirstVisibleItemPosition()?.let {
            if (it == RecyclerView.NO_POSITION) firstVisibleItemPosition else it
        } ?: 0
        // The offset is measured from the padding edge. For a first child at top 20 with
        // paddingTop 8, the offset is 12, which scrollToPositionWithOffset reapplies later.
        positionOffset =
            binding.recycler.getChildAt(0)?.top?.minus(binding.recycler.paddingTop) ?: 0

        LogUtil.d("[" + TAG + "] " + "firstVisibleItemPosition: " + firstVisibleItemPosition + " positionOffset: " + positionOffset)

        showProgressBar()
        // Category "20" loads favourite-shop coupons; every other category loads campaign coupons
        // through the current filter categories.
        if (couponCategory.id == "20") {
            repository.getFavoriteShopCouponList(listener)
        } else {
            repository.getCampaignCouponList(filterCategories, listener)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(STATE_COMMON_COUPON_CATEGORY, couponCategory)
        val layoutManager =
            binding.recycler.layoutManager as? LinearLayoutManager
        // Only a fully visible item is saved, so a partly scrolled-off first row is not restored.
        if (layoutManager != null) firstVisibleItemPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()
        outState.putInt(STATE_LIST_POSITION, firstVisibleItemPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rereads the saved position after onCreateView, for the scroll in onResume.
        if (savedInstanceState != null) {
            firstVisibleItemPosition =
                savedInstanceState.getInt(STATE_LIST_POSITION)
        }
    }

    override fun onResume() {
        super.onResume()
        // Scrolls to the remembered row at once, before the reload replaces the adapter and
        // reapplies the pixel offset.
        binding.recycler.scrollToPosition(firstVisibleItemPosition)
        updateListItem()
    }

    override fun onPause() {
        super.onPause()
        val layoutManager: LinearLayoutManager? =
            binding.recycler.layoutManager as? LinearLayoutManager
        // Records the position while the view still exists, so the next onResume returns to it.
        if (layoutManager != null) firstVisibleItemPosition =
            layoutManager.findFirstCompletelyVisibleItemPosition()

        // A load still running when the fragment pauses leaves no progress layout showing.
        hideProgressBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts lacking either interface are rejected at attach time with a ClassCastException.
        if (context is CommonCouponListFragmentInteractionListener) {
            interactionListener = context
        } else {
            throw ClassCastException("$context must implement OnListFragmentInteractionListener")
        }
        if (context is OnFetchFilterCategoryListener) {
            filterCategoryListener = context
        } else {
            throw ClassCastException("$context must implement OnFetchFilterCategoryListener")
        }
    }

    override fun onDetach() {
        super.onDetach()
        // Tap callbacks go through this nullable reference, so clearing it stops forwarding to a
        // detached host.
        interactionListener = null
    }

    /**
     * Implemented by the hosting context; onSeeDetail receives the coupon tapped in the grid.
     */
    interface CommonCouponListFragmentInteractionListener {
        fun onLoaded(mCommonCouponList: ArrayList<CommonCoupon>)
        fun onSeeDetail(commonCoupon: CommonCoupon)
    }

    private fun showProgressBar() {
        binding.progressLayout.visibility = View.VISIBLE
    }

    internal fun hideProgressBar() {
        binding.progressLayout.visibility = View.GONE
    }

    companion object {
        private val TAG: String = "CommonCouponListFragment"

        /**
         * Both arguments are read in onCreateView: the category is required, and the filter list
         * may be null.
         */
        fun newInstance(
            commonCouponCategory: CommonCouponCategory,
            filterCategories: ArrayList<FilterCategory>?
        ): CommonCouponListFragment {
            val fragment = CommonCouponListFragment()
            val args = Bundle()
            args.putParcelable(ARG_COMMON_COUPON_CATEGORY, commonCouponCategory)
            args.putParcelableArrayList(ARG_FILTER_COUPON_CATEGORY, filterCategories)
            fragment.arguments = args
            return fragment
        }

        private const val ARG_COMMON_COUPON_CATEGORY = "common_coupon_category"
        private const val ARG_FILTER_COUPON_CATEGORY = "filter_coupon_category"
        private const val STATE_COMMON_COUPON_CATEGORY = "STATE_BENEFIT_CATEGORY"
        private const val STATE_LIST_POSITION = "STATE_LIST_POSITION"
    }
}
