/*
 * Keeps the collection card list and the check-in result for one screen as LiveData, filled by
 * RxJava calls through MaBaasApiUtil and PointInfinityApiImpl. cards starts as Loading, holding a
 * list rebuilt from the last cached card response, or the built-in cards when nothing is cached.
 * fetchRankCd works out the member rank and hands it to fetchCollectionCard, which replaces that
 * list with Success or Error. Each accepted response first flags images whose server time is newer
 * than the cached one, then becomes the new cache. publishCard reports through publish whether a
 * check-in granted a card, and onCleared cancels the three held subscriptions.
 */
package jp.co.galrezo.collection.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil

import jp.co.galrezo.CheckPointType
import jp.co.galrezo.CollectionType
import jp.co.galrezo.Rank
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.RankInquiryNewResponse
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.collection.model.entity.Contents
import jp.co.galrezo.collection.model.result.MaBaasApiGetCollectionCardListResult
import jp.co.galrezo.collection.model.result.MaBaasApiPublishCollectionCardResult
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil

import rx.Observer
import rx.Subscription

class CollectionCardViewModel(
    private val endpoint: String,
    private val windowId: String,
    private val userAgent: String
) :
    ViewModel() {
    /**
     * Seeded synchronously from SharedPreferences at construction, so the screen can draw cached
     * or default cards before any network result arrives.
     */
    private val _cards = MutableLiveData<Result<List<CollectionCard>>>(Result.Loading(createCacheList(LoginUtil.rankCd)))
    val cards: LiveData<Result<List<CollectionCard>>> = _cards
    private val _publish = MutableLiveData<Result<Boolean>>()
    val publish: LiveData<Result<Boolean>> = _publish
    private var collectionCardSubscription: Subscription? = null
    private var checkInSubscription: Subscription? = null
    private var rankSubscription: Subscription? = null

    /**
     * Skips the rank API when LoginUtil already holds a rank. Either way it ends in
     * fetchCollectionCard, or in an Error if the rank call itself fails.
     */
    fun fetchRankCd() {
        LoginUtil.rankCd?.also {
            fetchCollectionCard(it)
        } ?: run {
            rankSubscription = PointInfinityApiImpl.fetchNewRank(
                endpoint,
                LoginUtil.memberNo, LoginUtil.secret
            )
                .subscribe(
                    { result: RankInquiryNewResponse ->
                        val rankCd =
                            if (result.status == "000") {
                                // Stored in LoginUtil, so later calls to fetchRankCd take the
                                // direct branch without a network call.
                                val rankCd = CardUtil.getNewRankCd(result)
                                LoginUtil.rankCd = rankCd
                                rankCd
                            } else {
                                // A status other than "000" still loads the cards, but with a null
                                // rank, so no rank card is added.
                                null
                            }
                        fetchCollectionCard(
                            rankCd
                        )
                    },
                    {
                        _cards.value = Result.Error(R.string.collection_card_list_error)
                        LogUtil.d(it?.message.toString())
                    }
                )
        }
    }

    fun fetchCollectionCard(rankCd: String?) {
        collectionCardSubscription = MaBaasApiUtil.execCollectionCardList(
            windowId, userAgent,
            MemberAttributeManager.getValue("attribute_manage_code"),
            object : Observer<MaBaasApiGetCollectionCardListResult> {

                override fun onNext(result: MaBaasApiGetCollectionCardListResult?) {
                    // All four checks must pass. A response with stat "ok" but missing contents or
                    // meta is reported as an error, just like a failed call.
                    if (result != null && result.stat == "ok" && result.contents != null && result.meta != null) {
                        // The image flags set below are changed in place, so they are set on a
                        // copy of contents and not on the response object that gets cached.
                        result.contents?.copy()?.also { contents ->
                            _cards.value = Result.Success(
                                setImageOption(
                                    contents.toCollectionCardList(rankCd)
                                )
                            )
                            // Saved only after setImageOption has run. The comparison therefore
                            // uses the previous cache's times, and this response's times become
                            // the baseline for the next fetch.
                            SharedPreferencesUtil.saveCacheByJson("collection_card_result", result)
                        }
                    } else {
                        _cards.value = Result.Error(R.string.collection_card_list_error)
                    }
                }

                override fun onError(throwable: Throwable?) {
                    _cards.value = Result.Error(R.string.collection_card_list_error)
                    LogUtil.d(throwable?.message.toString())
                }

                override fun onCompleted() {
                }
            }
        ) { it }
    }

    /**
     * Uses the windowId and userAgent passed in here, not the ones given to the constructor. The
     * check-in is sent with the ANYWHERE checkpoint type and no extra id.
     */
    fun publishCard(windowId: String, userAgent: String, lat: String, lon: String) {
        checkInSubscription = MaBaasApiUtil.execPublishCollectionCard(windowId, userAgent,
            MemberAttributeManager.getValue("attribute_manage_code"),
            lat, lon, null,
            CheckPointType.ANYWHERE.type,
            LoginUtil.memberNo,
            object : Observer<MaBaasApiPublishCollectionCardResult> {
                override fun onNext(
                    result: MaBaasApiPublishCollectionCardResult
                ) {
                    // Any other outcome, including stat "ok" without a grant, is reported as
                    // Success(false) further down, not as an error. Only a failed call reaches
                    // Error.
                    if (result.stat == "ok" && result.contents?.hasGranted == true) {
                        // Only the first granted image is recorded. A grant with an empty or
                        // missing image list counts as no card acquired.
                        val isCardAquired = result.contents?.checkinBenefit?.grantedImagesList?.firstOrNull()?.let {
                            SharedPreferencesUtil.setString(
                                "new_collection_card",
                                it.imageId
                            )
                            true
                        } ?: run {
                            false
                        }
                        _publish.value = Result.Success(isCardAquired)
                    } else {
                        _publish.value = Result.Success(false)
                    }
                }

                override fun onError(throwable: Throwable) {
                    _publish.value = Result.Error(R.string.collection_card_check_in_error)
                }

                override fun onCompleted() {
                }
            }
        ) { it }
    }

    /**
     * With no cached contents, it also removes "server_update_time" and returns the default cards
     * without a rank card. The rank only matters when a cache exists.
     */
    private fun createCacheList(rankCd: String?): List<CollectionCard> {
        val contents = loadCache()?.contents
        return if (contents == null) {
            SharedPreferencesUtil.remove("server_update_time")
            createDefaultCard()
        } else {
            contents.toCollectionCardList(rankCd)
        }
    }

    /**
     * Order of the result: the default cards, then the rank card if there is one, then the area
     * cards. If areaList is null, only the first part is returned.
     */
    private fun Contents.toCollectionCardList(rankCd: String?): List<CollectionCard> {
        val defaultCardList = createDefaultCard(rankCd)

        if (areaList == null) {
            return defaultCardList
        }
        // Tags each area card in place, so the objects inside contents are changed as well.
        areaList?.onEach {
            it.collectionType = CollectionType.AREA_CARD
        }
        // Sorting on a Boolean in descending order puts collected areas (true) ahead of
        // uncollected ones. The sort is stable, so each group keeps the server's order.
        return defaultCardList + (areaList?.sortedByDescending {
            it.hasCollection()
        } ?: run {
            emptyList()
        })
    }

    /**
     * Only images whose id appears in the cache map get isDownLoad set. Images new to the cache
     * keep whatever value they already had, and the cards are returned as the same objects.
     */
    private fun setImageOption(list: List<CollectionCard>): List<CollectionCard> {
        val cacheMap = createCacheMap()
        return list.map { card ->
            card.imageList?.onEach { cardImageList ->
                cardImageList.takeIf { cacheMap[it.imageId] != null }
                    ?.isDownLoad = checkDownLoadFlag(cardImageList.updateDateTime, cacheMap[cardImageList.imageId])
            }
            card
        }
    }

    private fun loadCache(): MaBaasApiGetCollectionCardListResult? {
        return SharedPreferencesUtil.loadCacheByEntity(
            "collection_card_result",
            MaBaasApiGetCollectionCardListResult::class.java
        )
    }

    /**
     * Maps image id to its cached updateDateTime. The cache is read from SharedPreferences once
     * for each of the two sources.
     */
    private fun createCacheMap(): Map<String?, String?> {
        val checkInCardIds = loadCache()?.contents?.premiumImageList?.associate {
            it.imageId to it.updateDateTime
        }
            ?: mapOf()

        // Only areas the member has collected contribute. On a duplicate id, the area entry wins
        // over the premium one because it is the right-hand side of the map sum.
        val areaCardIds = loadCache()?.contents?.areaList?.filter {
            it.hasCollection()
        }?.flatMap { cardListItem ->
            cardListItem.imageList!!.map { it.imageId to it.updateDateTime }
        }?.toMap() ?: mapOf()

        return checkInCardIds + areaCardIds
    }

    /**
     * Always six fixed cards with local drawables. A seventh rank card is added only for a
     * non-null rank other than REGULAR.
     */
    private fun createDefaultCard(
        rankCd: String? = null
    ): List<CollectionCard> {
        val defaultCardImage = listOf(
            CollectionCardDetail(
                "default_installed_design",
                imageResId = R.drawable.default_collection_card
            )
        )

        val defaultCardImage2 = listOf(
            CollectionCardDetail(
                "default_installed_design_2",
                imageResId = R.drawable.collection_card_2
            )
        )

        val defaultCardImage3 = listOf(
            CollectionCardDetail(
                "default_installed_design_3",
                imageResId = R.drawable.collection_card_3
            )
        )

        val defaultCardImage4 = listOf(
            CollectionCardDetail(
                "default_installed_design_4",
                imageResId = R.drawable.collection_card_4
            )
        )

        val defaultCardImage5 = listOf(
            CollectionCardDetail(
                "default_installed_design_5",
                imageResId = R.drawable.collection_card_5
            )
        )

        val defaultCardImage6 = listOf(
            CollectionCardDetail(
                "default_installed_design_6",
                imageResId = R.drawable.collection_card_6
            )
        )

        val defaultCard = listOf(
            CollectionCard(
                "おでかけトブタン",
                collectionType = CollectionType.DEFAULT_CARD,
                imageList = defaultCardImage
            ),
            CollectionCard(
                "トブタン卯年Ver",
                collectionType = CollectionType.DEFAULT_CARD3,
                imageList = defaultCardImage3
            ),
            CollectionCard(
                "買い物トブタン",
                collectionType = CollectionType.DEFAULT_CARD,
                imageList = defaultCardImage2
            ),
            CollectionCard(
                "トブタン辰年Ver",
                collectionType = CollectionType.DEFAULT_CARD3,
                imageList = defaultCardImage4
            ),
            CollectionCard(
                "トブタン巳年Ver",
                collectionType = CollectionType.DEFAULT_CARD,
                imageList = defaultCardImage5
            ),
            CollectionCard(
                "トブタン午年Ver",
                collectionType = CollectionType.DEFAULT_CARD,
                imageList = defaultCardImage6
            )
        )

        // Null or REGULAR skips the rank card. Any code not matched below, for example an unknown
        // value, gets the silver image.
        return rankCd?.takeIf {
            Rank.REGULAR.cd != rankCd
        }?.let { rank ->
            val imageResource = when (rank) {
                Rank.SILVER.cd -> R.drawable.collection_card_silver
                Rank.GOLD.cd -> R.drawable.collection_card_gold
                Rank.PLATINUM.cd -> R.drawable.collection_card_platinum
                Rank.DIAMOND.cd -> R.drawable.collection_card_diamond
                Rank.VIP.cd -> R.drawable.collection_card_vip
                else -> R.drawable.collection_card_silver
            }
            defaultCard + CollectionCard(
                "会員ランク券面",
                collectionType = CollectionType.RANK_CARD,
                imageList = listOf(
                    CollectionCardDetail(
                        "rank_card",
                        imageResId = imageResource
                    )
                )
            )
        } ?: run {
            defaultCard
        }
    }

    // Re-download when the API time is newer than the cached time; a missing API time means no download
    private fun checkDownLoadFlag(apiTime: String?, cacheTime: String?): Boolean {
        // local holds the API time and cache holds the cached time. Both come from the same
        // yyyyMMddHHmmss conversion.
        val local = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(apiTime)
        val cache = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(cacheTime)
        // Case by case: if both give null, the result is true. If only the API time is present,
        // the result is true. If only the cached time is present, the result is false. If both are
        // present, the result is true only when the API time is strictly later, so equal times
        // give false.
        return if (local != null || cache != null) {
            if (local != null) {
                cache?.let {
                    local.isAfter(it)
                } ?: run {
                    true
                }
            } else {
                false
            }
        } else {
            true
        }
    }

    /**
     * Clears each reference after unsubscribing, so no callback from a finished screen can still
     * set the LiveData.
     */
    override fun onCleared() {
        super.onCleared()
        collectionCardSubscription?.unsubscribe()
        collectionCardSubscription = null
        checkInSubscription?.unsubscribe()
        checkInSubscription = null
        rankSubscription?.unsubscribe()
        rankSubscription = null
    }
}
