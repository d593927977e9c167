/*
 * Loads benefit lists and filter categories from the MaBaas API as RxJava Observables and reports
 * each outcome through listener callbacks. One repository is cached per activity, and that
 * activity supplies the window id, user agent and string resources for every request. Each public
 * fetch keeps its Subscription in its own field so that cancel() can stop whatever is still
 * running. The category fetch and the favourite-shop fetch each chain requests, starting the next
 * one from inside the previous success callback and merging the results before calling back.
 */
package jp.co.galrezo.filter.benefit

import android.annotation.SuppressLint
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult
import com.lv.imanara.core.maapi.result.entity.BenefitData
import com.lv.imanara.core.model.actor.User
import jp.co.galrezo.api.maapi.MaBaasApiBenefitCategoryResult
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
 * The constructor is private, so instances come only from getInstance.
 */
class FilterBenefitCategoryRepository private constructor(private val activity: MAActivity){
    /**
     * Each field keeps only the latest Subscription of its request kind, and a new call overwrites
     * it; only fetchFilterCategory unsubscribes its earlier requests before starting.
     */
    private var filterContentsSubscription: Subscription? = null
    private var filterMultiCategorySubscription: Subscription? = null
    private var favoriteShopSubscription: Subscription? = null
    private var favoriteCategorySubscription: Subscription? = null
    private var multiCategorySubscription: Subscription? = null
    private var campaignSubscription: Subscription? = null
    private var shopListSubscription: Subscription? = null
    companion object {
        /**
         * Keeps a reference to the last activity passed in, through that repository.
         */
        private var instance: FilterBenefitCategoryRepository? = null

        @JvmStatic
        fun getInstance(activity: MAActivity): FilterBenefitCategoryRepository {
            // A new instance is made whenever a different activity is passed; calls with the same
            // activity reuse it.
            if (instance?.activity !== activity) {
                instance = FilterBenefitCategoryRepository(activity)
            }
            return instance as FilterBenefitCategoryRepository
        }
        /**
         * Sent as the second argument of both benefit requests, followed by an offset-position
         * value of 0.
         */
        private const val API_LIMIT = 50
        internal const val TAG = "FilterBenefitCategoryRepository"
    }
    /**
     * In every fetch here except fetchFilterCategory, onError gets the API result when stat is not
     * "ok", and null when the Observable itself fails.
     */
    interface OnFetchFilteredListener {
        fun onSuccess(benefitList: List<BenefitData>?)
        fun onError(result: MaBaasApiBaseResult?)
    }
    fun fetchFilterCategory(listener: OnFetchFilterCategoryListener) {
        // An earlier category fetch is stopped so that neither of its results is delivered.
        filterContentsSubscription?.unsubscribe()
        filterMultiCategorySubscription?.unsubscribe()
        filterContentsSubscription = MaBaasApiUtil.execGetBenefitCategoryList(
            activity.windowId, activity.userAgent
        ) { cause -> cause }
            .subscribe({ result: MaBaasApiBenefitCategoryResult ->
                if (result.stat == "ok") {
                    // A null category list is treated as empty, so the merge below can still run.
                    val categoryList = result.filterCategoryList ?: emptyList()
                    // The second request asks for individual benefits in the campaign category,
                    // and adds the categories attached to those benefits to the first list.
                    filterMultiCategorySubscription = fetchMultiCategoryBenefit(BenefitType.INDIVIDUAL, getCampaignId()).subscribe({ result ->
                        if (result.stat == "ok") {
                            // distinctBy removes duplicates only among the benefits' categories,
                            // so a category that both requests return appears twice in the merged
                            // list.
                            val multiCategoryIds = result.benefitDataList
                                ?.map { it.categoryList }
                                ?.flatten()
                                ?.map {
                                    FilterCategory(it.categoryId, it.categoryName, it.categoryOrder)
                                }
                                ?.distinctBy { it.categoryId } ?: emptyList()

                            // For example, orders 3, 1, 2 come out as 1, 2, 3 after campaign and
                            // notice ids are dropped; the sort is stable, so equal orders keep
                            // their merge order.
                            val list = listOf(categoryList, multiCategoryIds).flatten()
                                .filterNot {
                                    isCampaignOrNotice(it)
                                }.sortedBy {
                                    it.categoryOrder
                                }
                            // When nothing is left, neither onSuccess nor onError is called, so
                            // the caller gets no callback.
                            if (list.isNotEmpty()) {
                                listener.onSuccess(ArrayList(list))
                            }
                        } else {
                            listener.onError(Throwable("stat: ${result.stat}"))
                        }
                    },{ e ->
                        listener.onError(e)
                    })
                } else {
                    listener.onError(Throwable("stat: ${result.stat}"))
                }
            }, { e ->
                listener.onError(e)
            })
    }

    @SuppressLint("CheckResult")
    fun getCampaignBenefitList(filterCategories: List<FilterCategory>?, listener: OnFetchFilteredListener) {
        // With no selection the campaign category is requested; otherwise the selected ids are
        // joined. The non-null assertion throws if the list is null and isFilterUnselected
        // returned false.
        val categoryId = if (isFilterUnselected(filterCategories)) getCampaignId() else joinToCategoryIds(filterCategories!!)
        // Stored only so cancel() can stop it.
        campaignSubscription = fetchMultiCategoryBenefit(BenefitType.ALL, categoryId)
            .subscribe({ result ->
                if (result.stat == "ok") {
                    listener.onSuccess(result.benefitDataList)
                } else {
                    listener.onError(result)
                }

            }, { e ->
                listener.onError(null)
                LogUtil.d("[$TAG] onError fetchMultiCategoryBenefit ${e.message}")
            })
    }

    @SuppressLint("CheckResult")
    fun getBenefitList(filterCategory: String, listener: OnFetchFilteredListener) {
        // Unlike getCampaignBenefitList, the category id string is sent as given, with no fallback
        // for an empty selection.
        multiCategorySubscription = fetchMultiCategoryBenefit(BenefitType.ALL, filterCategory)
            .subscribe({ result ->
                if (result.stat == "ok") {
                    listener.onSuccess(result.benefitDataList)
                } else {
                    listener.onError(result)
                }
            }, { e ->
                listener.onError(null)
                LogUtil.d("[$TAG] onError fetchMultiCategoryBenefit ${e.message}")
            })

    }

    @SuppressLint("CheckResult")
    fun getFavoriteShopBenefitList(listener: OnFetchFilteredListener) {
        val favoriteList = User.getInstance().getFavoriteList(activity)
        // No favourites means no request at all, and success is reported at once with an empty
        // list.
        if (favoriteList.isEmpty()) {
            listener.onSuccess(emptyList())
            return
        }
        favoriteShopSubscription = fetchFavoriteShopBenefit()
            .subscribe({ result ->
                if ("ok" == result.stat) {
                    // The shop benefits are carried along so they can be merged with category
                    // benefits after two more requests.
                    convertShopTagToCategoryId(favoriteList, result.benefitDataList, listener)
                } else {
                    listener.onError(result)
                }
            }, { e ->
                listener.onError(null)
                LogUtil.d("[$TAG] onError fetchFavoriteShopBenefit ${e.message}")
            })
    }

    /**
     * After unsubscribing, pending requests deliver nothing, so their listeners are never called.
     */
    fun cancel() {
        filterContentsSubscription?.unsubscribe()
        filterMultiCategorySubscription?.unsubscribe()
        multiCategorySubscription?.unsubscribe()
        campaignSubscription?.unsubscribe()
        favoriteShopSubscription?.unsubscribe()
        favoriteCategorySubscription?.unsubscribe()
        shopListSubscription?.unsubscribe()
    }

    private fun convertShopTagToCategoryId(favoriteList: List<String>, favoriteShopList: List<BenefitData>?, listener: OnFetchFilteredListener) {
        // Only the favourite shop ids, window id and user agent are filled in; every other
        // argument is null or 0.
        shopListSubscription = MaBaasApiUtil.execNewShopList(
            null,
            null,
            0,
            null,
            null,
            null,
            null,
            null,
            0,
            0,
            null,
            null,
            convertFavoriteShopIds(favoriteList),
            null,
            null,
            activity.windowId,
            activity.userAgent) { cause -> cause }
            .subscribe({ result ->
                if (result.stat == "ok") {
                    // Every search tag of every favourite shop that the manager knows is converted
                    // and duplicates are kept, so two shops sharing a tag repeat its category id in
                    // the joined request.
                    val knownTagIds = FilterCategoryManager.getInstance(activity).shopTagIds
                    // If the result has no shops, convertedIds is null and the null check below
                    // treats it as empty.
                    val convertedIds = result.shops?.flatMap {
                        it.shopSearchTags
                    }?.filter {
                        knownTagIds.contains(it.shopSearchTagId)
                    }?.map {
                        convertToCategoryId(it.shopSearchTagId)
                    }?.toMutableList()
                    LogUtil.d("[$TAG] convertedIds: $convertedIds")
                    // When no shop tag maps to a category, only the shop benefits are returned,
                    // unsorted.
                    if (convertedIds.isNullOrEmpty()) {
                        listener.onSuccess(favoriteShopList)
                    } else {
                        findCategoryBenefit(convertedIds, favoriteShopList, listener)
                    }
                } else {
                    listener.onError(result)
                }
            }, { e ->
                listener.onError(null)
                LogUtil.d("[$TAG] onError execNewShopList ${e.message}")
            })
    }

    @SuppressLint("CheckResult")
    private fun findCategoryBenefit(categoryIds: MutableList<String>, shopBenefitList: List<BenefitData>?, listener: OnFetchFilteredListener) {
        // Category ids are sent comma-separated, so ["10", "12"] becomes "10,12".
        favoriteCategorySubscription = fetchMultiCategoryBenefit(BenefitType.ALL, categoryIds.joinToString(","))
            .subscribe({ result ->
                if (result.stat == "ok") {
                    // When one list is null the other is used on its own; when both are null, null
                    // is passed to onSuccess.
                    val nullSafe: List<BenefitData>?
                    if (result.benefitDataList == null) {
                        nullSafe = shopBenefitList
                    } else if (shopBenefitList == null) {
                        nullSafe = result.benefitDataList
                    } else {
                        // Shop benefits are not checked against category benefits, so a benefit
                        // returned by both requests appears twice.
                        nullSafe = shopBenefitList.plus(result.benefitDataList!!)
                    }
                    // Sorted by categoryOrder ascending, then newest release first: two benefits
                    // with order 1 released on different days put the later one first.
                    val sorted = nullSafe?.sortedWith(compareBy<BenefitData> {
                        it.categoryOrder
                    }.thenByDescending {
                        it.releaseDayAsDateTime
                    })
                    listener.onSuccess(sorted)
                } else {
                    listener.onError(result)
                }
            }, { e ->
                listener.onError(null)
                LogUtil.d("[$TAG] onError fetchMultiCategoryBenefit ${e.message}")
            })
    }

    /**
     * ALL sends a null type, which leaves that argument unset in the request.
     */
    private fun fetchMultiCategoryBenefit(benefitType: BenefitType, categoryIds: String): Observable<MaBaasApiGetUserIndividualBenefitResult> =
        MaBaasApiUtil.execGetUserIndividualMultiCategoryBenefit(
            null,
            API_LIMIT,
            0,
            null,
            null,
            benefitType.type,
            null,
            null,
            categoryIds,
            null,
            null,
            activity.windowId,
            activity.userAgent
        ) { cause -> cause }

    private fun fetchFavoriteShopBenefit(): Observable<MaBaasApiGetShopBenefitResult> =
        MaBaasApiUtil.execGetShopBenefit(
            null,
            null,
            API_LIMIT,
            0,
            null,
            activity.windowId,
            activity.userAgent
        ) { cause -> cause }

    /**
     * type is the string sent to the API: "1", "2", or null for ALL.
     */
    enum class BenefitType(val type: String?){
        ALL(null),
        GENERAL("1"),
        INDIVIDUAL("2");
    }

    /**
     * Both ids come from string resources, so the excluded categories can change without touching
     * this code.
     */
    private fun isCampaignOrNotice(category: FilterCategory): Boolean =
        category.categoryId == getCampaignId() || category.categoryId == getNoticeId()

    private fun getCampaignId(): String =
        activity.getString(R.string.benefit_category_id_campaign)

    private fun getNoticeId(): String =
        activity.getString(R.string.benefit_category_id_notice)

    /**
     * This relies on shopTagIds and benefitCategoryIds being aligned by index. An unknown tag
     * gives index -1 and an IndexOutOfBoundsException, which convertShopTagToCategoryId avoids by
     * filtering on contains first.
     */
    internal fun convertToCategoryId(tagId: String): String {
        val manager = FilterCategoryManager.getInstance(activity)
        val index = manager.shopTagIds.indexOf(tagId)
        return manager.benefitCategoryIds[index]
    }
}
