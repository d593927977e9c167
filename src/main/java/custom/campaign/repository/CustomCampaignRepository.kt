/*
 * Wraps the callback-based NautilusCampaign SDK calls as suspend functions, so callers can fetch
 * campaign categories, list three kinds of campaigns, register for a campaign and read campaign
 * counts in sequential code. Each function bridges one SDK request through suspendCoroutine. It
 * resumes with a result built from a success flag and optional data, and turns both API errors and
 * exceptions into a failure value instead of throwing. Lists of NautilusCampaignInfo are wrapped
 * into CustomCampaign on the way out. getAllCampaignCount runs the three internal count calls
 * concurrently and sums them, and the class holds no fields of its own.
 */
package custom.campaign.repository

import com.locationvalue.ma2.campaign.NautilusCampaign
import com.locationvalue.ma2.campaign.NautilusCampaignApiError
import com.locationvalue.ma2.campaign.NautilusCampaignCategory
import com.locationvalue.ma2.campaign.NautilusCampaignInfo
import com.locationvalue.ma2.campaign.NautilusCampaignType
import com.locationvalue.ma2.campaign.NautilusGetCampaignCategoryListResponseListener
import com.locationvalue.ma2.campaign.NautilusGetCommonCampaignCountResponseListener
import com.locationvalue.ma2.campaign.NautilusGetCommonCampaignListResponseListener
import com.locationvalue.ma2.campaign.NautilusGetFavoriteShopCampaignCountResponseListener
import com.locationvalue.ma2.campaign.NautilusGetFavoriteShopCampaignListResponseListener
import com.locationvalue.ma2.campaign.NautilusGetPrivateCampaignCountResponseListener
import com.locationvalue.ma2.campaign.NautilusGetPrivateCampaignListResponseListener
import com.locationvalue.ma2.campaign.NautilusRegisterCampaignResponseListener
import custom.campaign.data.CustomCampaign
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class CustomCampaignRepository {

    /**
     * Suspends until the SDK fires one of the three listener callbacks, each of which resumes the
     * continuation. The SDK must call exactly one of them exactly once: a second resume throws
     * IllegalStateException, and no call leaves the caller suspended. suspendCoroutine does not
     * react to cancellation while waiting.
     */
    suspend fun getCampaignCategoryList(): CategoryListResult = suspendCoroutine { cont ->
        NautilusCampaign.getCampaignCategoryList(
            object : NautilusGetCampaignCategoryListResponseListener {
                // A null list from the SDK still gives a success result with null data, so callers
                // must check the list as well as the flag.
                override fun onSuccess(categoryList: List<NautilusCampaignCategory>?) {
                    cont.resume(CategoryListResult(true, categoryList))
                }
                // The error detail is discarded, so an API error and a thrown exception in the
                // next callback give the same failure result.
                override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                    cont.resume(CategoryListResult(false, null))
                }
                override fun onFailure(exception: Exception) {
                    cont.resume(CategoryListResult(false, null))
                }
            }
        )
    }

    /**
     * Only the id and category filters are exposed, passed as the first and fourth arguments, and
     * every other argument is fixed to null. With both filters left at their defaults, all eight
     * leading arguments are null.
     */
    suspend fun getCommonCampaignList(
        idList: List<Int>? = null,
        categoryIdList: List<Int>? = null
    ): CampaignListResult = suspendCoroutine { cont ->
        NautilusCampaign.getCommonCampaignList(
            idList,
            null,
            null,
            categoryIdList,
            null,
            null,
            null,
            null,
            object : NautilusGetCommonCampaignListResponseListener {
                // Each NautilusCampaignInfo is wrapped one to one in CustomCampaign, in the same
                // order. An empty list gives an empty success list, and a null list stays null.
                override fun onSuccess(campaignList: List<NautilusCampaignInfo>?) {
                    cont.resume(CampaignListResult(true, campaignList?.map { CustomCampaign(it) }))
                }
                // A null list with a true flag means the SDK returned none, while a null list with
                // a false flag means the request failed.
                override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                    cont.resume(CampaignListResult(false, null))
                }
                override fun onFailure(exception: Exception) {
                    cont.resume(CampaignListResult(false, null))
                }
            }
        )
    }

    /**
     * Uses the same argument layout and result mapping as getCommonCampaignList, but calls
     * NautilusCampaign.getPrivateCampaignList.
     */
    suspend fun getPrivateCampaignList(
        idList: List<Int>? = null,
        categoryIdList: List<Int>? = null
    ): CampaignListResult = suspendCoroutine { cont ->
        NautilusCampaign.getPrivateCampaignList(
            idList,
            null,
            null,
            categoryIdList,
            null,
            null,
            null,
            null,
            object : NautilusGetPrivateCampaignListResponseListener {
                override fun onSuccess(campaignList: List<NautilusCampaignInfo>?) {
                    cont.resume(CampaignListResult(true, campaignList?.map { CustomCampaign(it) }))
                }
                override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                    cont.resume(CampaignListResult(false, null))
                }
                override fun onFailure(exception: Exception) {
                    cont.resume(CampaignListResult(false, null))
                }
            }
        )
    }

    /**
     * Uses the same argument layout and result mapping as getCommonCampaignList, but calls
     * NautilusCampaign.getFavoriteShopCampaignList.
     */
    suspend fun getFavoriteShopCampaignList(
        idList: List<Int>? = null,
        categoryIdList: List<Int>? = null
    ): CampaignListResult = suspendCoroutine { cont ->
        NautilusCampaign.getFavoriteShopCampaignList(
            idList,
            null,
            null,
            categoryIdList,
            null,
            null,
            null,
            null,
            object : NautilusGetFavoriteShopCampaignListResponseListener {
                override fun onSuccess(campaignList: List<NautilusCampaignInfo>?) {
                    cont.resume(CampaignListResult(true, campaignList?.map { CustomCampaign(it) }))
                }
                override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                    cont.resume(CampaignListResult(false, null))
                }
                override fun onFailure(exception: Exception) {
                    cont.resume(CampaignListResult(false, null))
                }
            }
        )
    }

    /**
     * Registers for the campaign given by campaignId under the given type, with the second
     * argument fixed to null. The Boolean is true only when onSuccess fires.
     */
    suspend fun entryCampaign(
        campaignId: Int,
        type: NautilusCampaignType
    ): Boolean = suspendCoroutine { cont ->
        NautilusCampaign.registerCampaign(
            campaignId,
            null,
            type,
            object : NautilusRegisterCampaignResponseListener {
                override fun onSuccess() {
                    cont.resume(true)
                }
                // Both failure paths give false, so callers cannot tell an API error from an
                // exception.
                override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                    cont.resume(false)
                }
                override fun onFailure(exception: Exception) {
                    cont.resume(false)
                }
            }
        )
    }

    /**
     * The count wrappers are internal and feed getAllCampaignCount. Each passes null as the SDK's
     * first argument and resumes with the count on success, or with a null count on either failure
     * path.
     */
    internal suspend fun getCommonCampaignListCount(): CampaignCountResult
        = suspendCoroutine { cont ->
             NautilusCampaign.getCommonCampaignCount(
                  null,
                  object : NautilusGetCommonCampaignCountResponseListener {
                      // The count arrives as a non-null Int, so a null count in the result always
                      // means the request failed.
                      override fun onSuccess(count: Int) {
                          cont.resume(CampaignCountResult(true, count))
                      }

                      override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                          cont.resume(CampaignCountResult(false, null))
                      }

                      override fun onFailure(exception: Exception) {
                          cont.resume(CampaignCountResult(false, null))
                      }
                  }
             )
         }

        /**
         * Same shape as getCommonCampaignListCount, but calls
         * NautilusCampaign.getPrivateCampaignCount.
         */
        internal suspend fun getPrivateCampaignListCount(): CampaignCountResult
            = suspendCoroutine { cont ->
            NautilusCampaign.getPrivateCampaignCount(
                 null,
                 object : NautilusGetPrivateCampaignCountResponseListener {
                     override fun onSuccess(count: Int) {
                         cont.resume(CampaignCountResult(true, count))
                     }

                     override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                         cont.resume(CampaignCountResult(false, null))
                     }

                     override fun onFailure(exception: Exception) {
                         cont.resume(CampaignCountResult(false, null))
                     }
                 }
            )
        }

        /**
         * Same shape as getCommonCampaignListCount, but calls
         * NautilusCampaign.getFavoriteShopCampaignCount.
         */
        internal suspend fun getFavoriteShopCampaignListCount(): CampaignCountResult
            = suspendCoroutine { cont ->
             NautilusCampaign.getFavoriteShopCampaignCount(
                 null,
                  object : NautilusGetFavoriteShopCampaignCountResponseListener {
                        override fun onSuccess(count: Int) {
                            cont.resume(CampaignCountResult(true, count))
                        }

                        override fun onApiProcessFailure(error: NautilusCampaignApiError) {
                            cont.resume(CampaignCountResult(false, null))
                        }

                        override fun onFailure(exception: Exception) {
                            cont.resume(CampaignCountResult(false, null))
                        }
                  }
             )
        }

        /**
         * coroutineScope returns only after all three children finish. The wrappers resume on
         * failure rather than throwing, so one failed count does not cancel the other two.
         */
        suspend fun getAllCampaignCount(): Int = coroutineScope {
            // The three counts are fetched concurrently; a failed count counts as 0
            val deferreds = listOf(
                async { getCommonCampaignListCount().count ?: 0 },
                async { getPrivateCampaignListCount().count ?: 0 },
                async { getFavoriteShopCampaignListCount().count ?: 0 },
            )
            // awaitAll returns the values in list order, and they are then added. For example,
            // counts of 3, a failure and 5 give 3 + 0 + 5 = 8. If all three fail the result is 0,
            // the same as three empty counts.
            deferreds.awaitAll().sum()
        }
}
