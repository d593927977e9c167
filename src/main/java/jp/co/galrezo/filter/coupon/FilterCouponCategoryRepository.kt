/*
 * Fetches coupon categories and coupon lists from the MaBaas API for a category filter screen,
 * records each coupon's download and exchange state in the local coupon table, and merges server
 * results with locally stored coupons. One shared instance per activity keeps one Subscription per
 * request path, so cancel() can stop whatever is in flight. Results go back through listener
 * callbacks. fetchAllCouponList chains into getFavoriteShopCouponList, which runs a shop lookup,
 * then tag-to-category conversion, then a paged category coupon fetch. Paged fetches take at most
 * two pages of API_LIMIT. getCouponsForView then combines a server list with the active coupons in
 * the database.
 */
package jp.co.galrezo.filter.coupon

import android.annotation.SuppressLint
import com.lv.imanara.core.base.device.db.dao.CommonCouponDao
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult
import com.lv.imanara.core.maapi.result.entity.CommonCoupon
import com.lv.imanara.core.model.actor.User
import com.lv.imanara.module.coupon.common.CommonCouponUtils

import jp.co.galrezo.filter.FilterCategory
import jp.co.galrezo.filter.FilterCategoryManager
import jp.co.galrezo.filter.OnFetchFilterCategoryListener
import jp.co.galrezo.filter.convertFavoriteShopIds
import jp.co.galrezo.filter.isFilterUnselected
import jp.co.galrezo.filter.joinToCategoryIds
import jp.co.galrezo.tobupointapp.R

import rx.Observable
import rx.Subscription

/**
 * The companion stores the instance in a static field, and the instance keeps a reference to its
 * activity.
 */
@SuppressLint("StaticFieldLeak")
class FilterCouponCategoryRepository private constructor(val activity: MAActivity) {

    /**
     * Each field holds the latest Subscription of one request path. fetchFilterCategory
     * unsubscribes its two before reassigning them; the other paths overwrite their field.
     */
    private var filterContentsSubscription: Subscription? = null
    private var filterMultiCategorySubscription: Subscription? = null
    private var allSubscription: Subscription? = null
    private var multiCategorySubscription: Subscription? = null
    private var favoriteShopSubscription: Subscription? = null
    private var favoriteCategorySubscription: Subscription? = null
    private var shopListSubscription: Subscription? = null

    /**
     * Set only after fetchAllCouponList succeeds, and copied into a new instance by getInstance
     * when the activity changes.
     */
    var allCouponList: List<CommonCoupon>? = null

    fun fetchFilterCategory(listener: OnFetchFilterCategoryListener) {
        // Both the category-list request and the nested coupon request from an earlier call are
        // cancelled here.
        filterContentsSubscription?.unsubscribe()
        filterMultiCategorySubscription?.unsubscribe()
        filterContentsSubscription = MaBaasApiUtil.execGetCouponCategoryList(
            activity.windowId,
            activity.userAgent
        ) {
            it
        }.subscribe({
            if (it.stat == "ok") {
                // A null category list is treated as empty, so the categories taken from
                // individual coupons can still fill the result.
                val couponCategories = it.couponCategoryList ?: listOf()

                // This runs only after the category list succeeds. It requests individual coupons
                // under the campaign id, and their categories are added to the server's category
                // list.
                filterMultiCategorySubscription = fetchMultiCategoryCoupon(
                    CouponType.INDIVIDUAL,
                    campaignId
                ).subscribe({ result ->
                    if (result.stat == "ok") {
                        // Flattens each coupon's category list into FilterCategory entries and
                        // keeps the first entry per categoryId.
                        val list = (result.commonCouponList
                            ?.map { me ->
                                me.categoryList
                            }?.flatten() ?: emptyList())
                            .map { category ->
                                FilterCategory(
                                    category.categoryId,
                                    category.categoryName,
                                    category.categoryOrder
                                )
                            }
                            .distinctBy { category -> category.categoryId }

                        // Server categories come before coupon-derived ones, so distinctBy keeps
                        // the server entry when both share an id. Campaign categories are removed,
                        // then the list is ordered by categoryOrder.
                        val categories: MutableList<FilterCategory> =
                            (couponCategories + list)
                                .filterNot { category -> this.isCampaign(category) }
                                .distinctBy { category ->  category.categoryId }
                                .sortedBy { category -> category.categoryOrder }
                                .toMutableList()

                        // The listener is called only when at least one category remains.
                        if (categories.isNotEmpty()) {
                            listener.onSuccess(ArrayList(categories))
                        }
                    } else {
                        listener.onError(Throwable("stat: ${result.stat}"))
                    }
                },{
                    listener.onError(it)
                })
            }
        },{
            listener.onError(it)
        })
    }

    fun fetchAllCouponList(listener: OnFetchFilteredCouponListener) {
        // First requests every coupon type under the campaign id, then adds the favorite-shop
        // coupons before reporting.
        allSubscription = fetchMultiCategoryCoupon(
            CouponType.ALL,
            campaignId
        ).subscribe({
            if (it.stat == "ok") {
                val list = it.commonCouponList ?: arrayListOf()
                getFavoriteShopCouponList(object : OnFetchFilteredCouponListener {
                    override fun onSuccess(couponList: List<out CommonCoupon>?) {
                        // The lists are concatenated without removing coupons that appear in both.
                        val setList = if (couponList.isNullOrEmpty()) {
                            list
                        } else {
                            list + couponList
                        }
                        // Statuses are set on the merged list before it is delivered and cached,
                        // so listeners see the DB-derived status.
                        setCouponStatus(setList)
                        listener.onSuccess(setList)
                        this@FilterCouponCategoryRepository.allCouponList = setList
                    }

                    override fun onError(result: MaBaasApiBaseResult?) {
                        listener.onError(result)
                    }
                })
            } else {
                listener.onError(it)
            }
        },{
            // A thrown error is not a MaBaasApiBaseResult, so null is passed and the message only
            // goes to the log.
            listener.onError(null)
            LogUtil.d("[$TAG] onError fetchMultiCategoryCoupon ${it.message}")
        })
    }

    fun getCampaignCouponList(
        filterCategories: List<FilterCategory>?,
        listener: OnFetchFilteredCouponListener
    ) {
        // With no selection, the campaign id is sent as the category filter. Otherwise the
        // selected ids are joined; the !! relies on isFilterUnselected having returned false for
        // this list.
        val filterCategoriesString =
            if (isFilterUnselected(filterCategories)) {
                campaignId
            } else {
                joinToCategoryIds(filterCategories!!)
            }
        fetchMultiCategoryCouponOffset(listOf(), filterCategoriesString, 0, listener)
    }

    // A full first page triggers one more request for the next page.
    private fun fetchMultiCategoryCouponOffset(
        currentCouponList: List<CommonCoupon>,
        filterCategoriesString: String,
        offset: Int,
        listener: OnFetchFilteredCouponListener
    ) {
        // Paging works like this: if the first page returns exactly API_LIMIT (100) coupons, one
        // more request is made at offset 100 and the two pages are delivered together, e.g. 100 +
        // 37 = 137. A first page of 40 is delivered as is. A full second page does not trigger a
        // third request.
        multiCategorySubscription = fetchMultiCategoryCoupon(
            CouponType.ALL,
            filterCategoriesString,
            offset
        ).subscribe({
            if (it.stat == "ok") {
                // Statuses are set on each page before it is merged or delivered.
                it.commonCouponList?.run { setCouponStatus(this) }
                val couponList: List<CommonCoupon> = it.commonCouponList ?: listOf()
                if (offset == 0) {
                    if (couponList.size == API_LIMIT) {
                        fetchMultiCategoryCouponOffset(
                            couponList,
                            filterCategoriesString,
                            API_LIMIT,
                            listener
                        )
                    } else {
                        listener.onSuccess(couponList)
                    }
                } else {
                    listener.onSuccess(currentCouponList + couponList)
                }
            } else {
                listener.onError(it)
            }
        },{
            listener.onError(null)
            LogUtil.d("[$TAG] onError fetchMultiCategoryCoupon ${it.message}")
        })
    }

    fun getFavoriteShopCouponList(listener: OnFetchFilteredCouponListener) {
        // With no favorite shops, an empty list is reported at once and no request is made.
        val favoriteShopIds = User.getInstance().getFavoriteList(activity)
        if (favoriteShopIds.isEmpty()) {
            listener.onSuccess(emptyList())
            return
        }

        favoriteShopSubscription = MaBaasApiUtil.execGetFavoriteShopCoupon(
            activity.windowId,
            activity.userAgent,
            MemberAttributeManager.getValue("attribute_manage_code")
        ).subscribe({
            if ("ok" == it.stat) {
                // On success, the favorite-shop coupons are passed on while the shops' tags are
                // resolved to coupon categories.
                convertShopTagToCategoryId(
                    favoriteShopIds,
                    it.commonCouponList,
                    listener
                )
            } else {
                listener.onError(it)
            }
        },{
            listener.onError(null)
            LogUtil.d("[$TAG] onError execGetFavoriteShopCoupon ${it.message}")
        })
    }

    fun cancel() {
        filterContentsSubscription?.unsubscribe()
        filterMultiCategorySubscription?.unsubscribe()
        allSubscription?.unsubscribe()
        multiCategorySubscription?.unsubscribe()
        favoriteShopSubscription?.unsubscribe()
        favoriteCategorySubscription?.unsubscribe()
        shopListSubscription?.unsubscribe()
    }

    private fun convertShopTagToCategoryId(
        favoriteShopIds: List<String>,
        favoriteShopList: List<CommonCoupon>?,
        listener: OnFetchFilteredCouponListener
    ) {
        // Looks up the favorite shops by id so their search tags can be read.
        shopListSubscription = MaBaasApiUtil.execNewShopList(
            null,
            null,
            RADIUS_10_KILOMETERS,
            null,
            null,
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            convertFavoriteShopIds(favoriteShopIds),
            null,
            null,
            activity.windowId,
            activity.userAgent
        ) {
            it
        }.subscribe({
            if (it.stat == "ok") {
                // Keeps only tags known to FilterCategoryManager, so convertToCategoryId always
                // finds an index. Duplicate tags produce duplicate category ids.
                val convertedIds = it.shops?.map { result ->
                    result.shopSearchTags
                }?.flatten()?.filter { tag ->
                    FilterCategoryManager.getInstance(activity).shopTagIds.contains(tag.shopSearchTagId)
                }?.map { tag ->
                    convertToCategoryId(tag.shopSearchTagId)
                }
                LogUtil.d("[$TAG] convertedIds: $convertedIds")

                // Without any matching category, the favorite-shop coupons are delivered without
                // setting their status.
                if (convertedIds.isNullOrEmpty()) {
                    listener.onSuccess(favoriteShopList)
                } else {
                    // Here the favorite-shop coupons get their status written to the database. The
                    // listener then receives only the category coupons found by
                    // findCategoryCoupon.
                    favoriteShopList?.run {
                        setCouponStatus(this)
                    }
                    findCategoryCoupon(listOf(), convertedIds, 0, listener)
                }
            } else {
                listener.onError(it)
            }
        },{
            listener.onError(null)
            LogUtil.d("[$TAG] onError execNewShopList ${it.message}")
        })
    }

    private fun findCategoryCoupon(
        currentCouponList: List<CommonCoupon>,
        categoryIds: List<String?>,
        offset: Int,
        listener: OnFetchFilteredCouponListener
    ) {
        // The same two-page scheme as fetchMultiCategoryCouponOffset, applied to the joined
        // favorite categories.
        favoriteCategorySubscription = fetchMultiCategoryCoupon(
            CouponType.ALL,
            categoryIds.joinToString(","),
            offset
        ).subscribe({
            if (it.stat == "ok") {
                val couponList: List<CommonCoupon> = it.commonCouponList ?: listOf()
                // Status is set on every page, even an empty one; setCouponStatus returns at once
                // when it gets an empty list.
                setCouponStatus(couponList)

                if (offset == 0) {
                    if (couponList.size == API_LIMIT) {
                        findCategoryCoupon(
                            couponList,
                            categoryIds,
                            API_LIMIT,
                            listener
                        )
                    } else {
                        listener.onSuccess(couponList)
                        return@subscribe
                    }
                } else {
                    listener.onSuccess(currentCouponList + couponList)
                    return@subscribe
                }
            } else {
                listener.onError(it)
                return@subscribe
            }
        },{
            listener.onError(null)
            LogUtil.d("[$TAG] onError fetchMultiCategoryCoupon ${it.message}")
        })
    }

    /**
     * The offset defaults to 0 for single-page callers. CouponType.ALL sends a null type, and the
     * excluded types are always sent.
     */
    private fun fetchMultiCategoryCoupon(
        couponType: CouponType,
        categoryIds: String,
        offset: Int = 0
    ): Observable<MaBaasApiGetUserIndividualCouponResult> {
        return MaBaasApiUtil.execGetUserIndividualMultiCategoryCoupon(
            null,
            null,
            null,
            null,
            null,
            couponType.type,
            null,
            null,
            null,
            API_LIMIT,
            offset,
            categoryIds,
            null,
            null,
            null,
            EXCLUDE_COUPON_TYPE,
            activity.windowId,
            activity.userAgent
        ) { result ->
            result
        }
    }

    fun fetchMultiCategoryCoupon(
        couponId: String,
        couponType: String
    ): Observable<MaBaasApiGetUserIndividualCouponResult> {
        // couponType decides which request slot carries couponId: "1" puts it in the first slot,
        // "2" in the second, "5" in the fifth. For example, ("abc", "2") sends categoryIds = "abc"
        // with the other two null. Any other type sends none of them.
        val couponCategoryId = when (couponType) {
            "1" -> {
                couponId
            }

            else -> null
        }

        val categoryIds = when (couponType) {
            "2" -> {
                couponId
            }

            else -> null
        }

        val individualType = when (couponType) {
            "5" -> {
                couponId
            }

            else -> null
        }

        // Always one page of API_LIMIT at offset 0, filtered by the campaign id.
        return MaBaasApiUtil.execGetUserIndividualMultiCategoryCoupon(
            couponCategoryId,
            categoryIds,
            null,
            null,
            individualType,
            couponType,
            null,
            null,
            null,
            API_LIMIT,
            0,
            campaignId,
            null,
            null,
            null,
            EXCLUDE_COUPON_TYPE,
            activity.windowId,
            activity.userAgent
        ) { result ->
            result
        }
    }

    /**
     * Mutates each coupon's status in place and rewrites its row in the local coupon table.
     */
    private fun setCouponStatus(coupons: List<CommonCoupon>) {
        if (coupons.isEmpty()) return
        val dao = CommonCouponDao(activity)
        for (coupon in coupons) {

            // The row matching (commonCouponId, couponType, exchangeId) is deleted first, so the
            // inserts below replace it instead of adding a second row. A coupon that ends as
            // STATUS_NONE is left with no row.
            dao.deleteDLCommonCoupon(
                coupon.commonCouponId,
                coupon.couponType,
                coupon.exchangeId
            )
            if (coupon.commonCouponExchangeId != null) {
                // The exchanged status is inserted before the countdown check, so the stored row
                // keeps STATUS_EXCHANGED even when the object returned ends up as
                // STATUS_COUNTDOWN.
                coupon.status = CommonCoupon.STATUS_EXCHANGED
                dao.insertDLCommonCoupon(coupon)
                // The countdown key for type "5" is "5_" plus exchangeId; every other type uses
                // commonCouponId.
                val couponId = if (
                    "5" == coupon.couponType
                ) {
                    "5_" + coupon.exchangeId
                } else {
                    coupon.commonCouponId
                }

                val couponKey = CouponCountDownManager.CouponKey(couponId, coupon.couponType)
                val isNowCountDownCoupon = CouponCountDownManager.getInstance().isNowCountDownCoupon(couponKey)
                if (isNowCountDownCoupon) {
                    coupon.status = CommonCoupon.STATUS_COUNTDOWN
                }
            } else if (coupon.downloadId != null) {
                coupon.status = CommonCoupon.STATUS_DOWNLOADED
                dao.insertDLCommonCoupon(coupon)
            } else {
                coupon.status = CommonCoupon.STATUS_NONE
            }
        }
    }

    /**
     * Builds the displayed list from non-expired server coupons and active, non-expired database
     * coupons, then sorts it with CommonCouponUtils.
     */
    fun getCouponsForView(
        serverCoupon: List<CommonCoupon>,
        filterCategories: List<FilterCategory>
    ): ArrayList<CommonCoupon> {
        val list = ArrayList<CommonCoupon>()
        val activeCouponList = CommonCouponUtils.getActiveCouponsFromDB(activity.applicationContext)
        for (serverItem in serverCoupon) {
            if (serverItem.isExpired) continue

            // Coupons match on commonCouponId, couponType and exchangeId, where two null
            // exchangeIds count as equal.
            val inDb = activeCouponList.any { dbItem ->
                serverItem.commonCouponId == dbItem.commonCouponId
                        && serverItem.couponType == dbItem.couponType
                        && (serverItem.exchangeId == null && dbItem.exchangeId == null || serverItem.exchangeId == dbItem.exchangeId)
            }

            // For a matched server coupon, the database copies are shown instead. They take the
            // server's couponExchangeCreated. For example, server [A, B] and database [B'] give A,
            // then B' carrying B's timestamp.
            if (inDb) {
                for (dbItem in activeCouponList) {
                    if (serverItem.commonCouponId != dbItem.commonCouponId) continue
                    if (serverItem.couponType != dbItem.couponType) continue
                    if (!(serverItem.exchangeId == null && dbItem.exchangeId == null || serverItem.exchangeId == dbItem.exchangeId)) continue
                    if (!dbItem.isExpired) {
                        dbItem.couponExchangeCreated = serverItem.couponExchangeCreated
                        list.add(dbItem)
                    }
                }
            } else {
                if (!serverItem.isExpired) list.add(serverItem)
            }
        }

        // Coupons that exist only in the database are added only when their categoryId is among
        // filterCategories. The break keeps each one from being added more than once.
        for (dbItem in activeCouponList) {
            if (dbItem.isExpired) continue
            val inServer = serverCoupon.any { serverItem ->
                dbItem.commonCouponId == serverItem.commonCouponId
                        && dbItem.couponType == serverItem.couponType
                        && (serverItem.exchangeId == null && dbItem.exchangeId == null || serverItem.exchangeId == dbItem.exchangeId)
            }
            if (inServer) {
                continue
            } else {
                if (!dbItem.isExpired) {
                    LogUtil.e("OnlyLocalDBItem: " + dbItem.categoryName + " : filterCategories: " + filterCategories)
                    for (category in filterCategories) {
                        if (category.categoryId == dbItem.categoryId) {
                            dbItem.couponExchangeCreated = dbItem.couponExchangeCreated
                            list.add(dbItem)
                            break
                        }
                    }
                }
            }
        }
        return ArrayList(CommonCouponUtils.sortCouponList(list))
    }

    /**
     * Read from resources on every access, using the current activity.
     */
    val campaignId: String
        get() = activity.getString(R.string.coupon_category_id_campaign)

    private fun isCampaign(category: FilterCategory): Boolean {
        return category.categoryId == campaignId
    }

    /**
     * Assumes shopTagIds and couponCategoryIds are parallel lists. For example, with tags [t1, t2]
     * and categories [c1, c2], t2 maps to c2.
     */
    private fun convertToCategoryId(tagId: String): String {
        val filterCategoryManager = FilterCategoryManager.getInstance(activity)
        val index = filterCategoryManager.shopTagIds.indexOf(tagId)
        return filterCategoryManager.couponCategoryIds[index]
    }

    /**
     * onError receives the API result when stat is not "ok", and null when the request threw.
     */
    interface OnFetchFilteredCouponListener {
        fun onSuccess(couponList: List<out CommonCoupon>?)
        fun onError(result: MaBaasApiBaseResult?)
    }

    companion object {
        internal const val TAG = "FilterCouponCategoryRepository"

        private const val EXCLUDE_COUPON_TYPE = "3,4,6,7"
        /**
         * The page size of every coupon request, and the page count that triggers a second
         * request.
         */
        private const val API_LIMIT = 100
        private const val RADIUS_10_KILOMETERS = 10000

        private var instance: FilterCouponCategoryRepository? = null

        @JvmStatic
        fun getInstance(activity: MAActivity): FilterCouponCategoryRepository {
            // The instance keeps the activity it was created with; a call with a different
            // activity creates a new instance, so `windowId`, `userAgent`, resources and the DAO
            // context come from the latest activity. The fetched coupon list is carried over.
            if (instance?.activity !== activity) {
                instance = FilterCouponCategoryRepository(activity).apply { allCouponList = instance?.allCouponList }
            }
            // Never null here, because the branch above assigns the instance whenever it was
            // missing or belonged to another activity.
            return instance!!
        }
    }

    /**
     * type is sent as the couponType request parameter; ALL sends null.
     */
    enum class CouponType(val type: String?) {
        ALL(null),
        GENERAL("1"),
        INDIVIDUAL("2"),
    }
}
