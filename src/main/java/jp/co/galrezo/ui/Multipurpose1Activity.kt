package jp.co.galrezo.ui

import android.os.Bundle
import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.base.util.MADateTimeUtil
import com.lv.imanara.module.basic.MultipurposeActivity
import jp.co.galrezo.PointType
import jp.co.galrezo.Rank
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.MemberInfoInquiryResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.RankInquiryNewResponse
import jp.co.galrezo.model.PointDetailItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.within30Days
import rx.Subscription

/**
 * Shows the member's point, mile and rank details on a multipurpose screen, fetching them in a
 * fixed chain: member info, then mile balance, then rank. Each callback fills the shared item and
 * starts the next request, so only the rank step or an error hands JSON to the page.
 */
class Multipurpose1Activity() : MultipurposeActivity() {
    /**
     * Rebuilt on every resume so that values from an earlier visit never carry over; null after
     * onDestroy.
     */
    private var item: PointDetailItem? = null
    /**
     * One subscription is kept per request so that onPause can cancel whichever step of the chain
     * is still running.
     */
    private var memberSubscription: Subscription? = null
    private var mileSubscription: Subscription? = null
    private var rankSubscription: Subscription? = null
    override fun onAddingKeywords() {
    }

    override fun addMemberAttributeJsonString() {}
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        setToolbarTitle(ModuleSettingManager.getInstance().multipurpose1.getString("title"))
        setToolbarVisible(true)
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(
            applicationContext,
            SCREEN_NAME,
            "multipurpose1"
        )
    }

    override fun onResume() {
        super.onResume()
        clearKeyWord()
        // A fresh empty item is made before the chain starts, because the callbacks fill it in
        // place step by step.
        item = PointDetailItem()
        execPointInfinity(false)
    }

    override fun onPause() {
        super.onPause()
        // Cancelling here keeps a late response from filling the item or calling the page after
        // the screen has left the foreground.
        memberSubscription?.unsubscribe()
        mileSubscription?.unsubscribe()
        rankSubscription?.unsubscribe()
    }

    override fun onDestroy() {
        item = null
        super.onDestroy()
    }

    private fun execPointInfinity(isRetry: Boolean) {
        // When not logged in, nothing is fetched and no JSON is sent to the page.
        if (LoginUtil.isLogin()) {
            memberSubscription = PointInfinityApiImpl.fetchMemberInfo(
                context = this,
                memberNo = LoginUtil.getMemberNo(),
                password = LoginUtil.getSecret()
            ).subscribe({ response -> onFetchMemberInfo(response, isRetry) }, this::onError)
        }
    }

    private fun onFetchMemberInfo(response: MemberInfoInquiryResponse, isRetry: Boolean) {
        // This method is passed as the re-login callback together with the current retry flag; a
        // true result means the status was an error, so the page gets an empty item and the chain
        // stops before the mile request.
        if (ResponseCode.errorHandleWithReLogin(
                this,
                response.status,
                this::execPointInfinity,
                isRetry
            )
        ) {
            executeJavaScriptFunction(PointDetailItem().toJson())
            return
        }

    //ポイント残高
    val normalPointBalanceInfo = response.currencyList?.singleOrNull { it.currencyId == "00000001" }
    normalPointBalanceInfo?.let {
        // The shown balance adds the limited points: a pointBalance of 1200 with a
        // limitedPointBalance of 300 gives "1500".
        item?.pointInfo?.pointBalance =
            it.pointBalance?.let { balance -> balance + (it.limitedPointBalance ?: 0) }.toString()
        item?.pointInfo?.limitedPoint =
            (it.limitedPointBalance ?: 0).toString()
        //失効予定ポイント
        val pointType = CardUtil.lastPointType(it)
        val pointRevocation = when(pointType){
            PointType.NORMAL -> it.pointBalance?.toString()
            PointType.LIMITED -> it.lastPeriodLimitedPoint?.toString()
            else -> ""
        }
        val pointRevocationDate = when(pointType){
            PointType.NORMAL -> it.pointExpirationDate
            PointType.LIMITED -> it.lastPeriodLimitedPointEndDate
            else -> ""
        }
        val revocationDateTime = MADateTimeUtil.convertFromJSTyyyyMMdd(pointRevocationDate)
        // The expiring amount and date are stored only when the date parses and within30Days
        // accepts it, so for other point types the "" date sets nothing unless the parser returns
        // a usable date.
        if (revocationDateTime != null && revocationDateTime.within30Days()) {
            item?.pointInfo?.pointRevocation = pointRevocation
            item?.pointInfo?.pointRevocationDate = pointRevocationDate
        }
    }

    mileSubscription = PointInfinityApiImpl.fetchMileBalance(
        context = this,
        memberNo = LoginUtil.getMemberNo(),
        secret = LoginUtil.getSecret()
    ).subscribe(this::onMilesFetch, this::onError)
}

    private fun onMilesFetch(response: MileBalanceInquiryResponse) {
        if (ResponseCode.errorHandle(
                this,
                response.status,
                response.detailCd,
                response.errorName
            )
        ) {
            executeJavaScriptFunction(PointDetailItem().toJson())
            return
        }

    //マイル残高
    response.josyaPtZndk?.let {
        item?.mileInfo?.mileBalance = it.toString()
    }
    //失効予定マイル
    val josyaPtInfo = CardUtil.lastMileInfo(response)
    josyaPtInfo?.let {
        val josyaPtYukoKigen = it.josyaPtYukoKigen
        // The date and then the amount are set only for a parseable expiry date that within30Days
        // accepts; a null amount leaves only the date filled.
        if (josyaPtYukoKigen != null) {
            val revocationDateTime = MADateTimeUtil.convertFromJSTyyyyMMdd(josyaPtYukoKigen)
            if (revocationDateTime != null && revocationDateTime.within30Days()) {
                item?.mileInfo?.mileRevocationDate = josyaPtYukoKigen
                it.josyaPtZndk?.let {
                    item?.mileInfo?.mileRevocation = it.toString()
                }
            }
        }
    }

    rankSubscription = PointInfinityApiImpl.fetchNewRank(
        context = this,
        memberNo = LoginUtil.getMemberNo(),
        password = LoginUtil.getSecret()
    ).subscribe(this::onRankFetch, this::onError)
}

    private fun onRankFetch(response: RankInquiryNewResponse) {
        if (ResponseCode.errorHandle(
                this,
                response.status,
                response.detailCd,
                response.errorName
            )
        ) {
            executeJavaScriptFunction(PointDetailItem().toJson())
            return
        }

        // A null list counts as size 0 here.
        val localRankSize = response.rankList?.size ?: 0
        // Only a null list stops here, sending the point and mile data with no rank. An empty list
        // goes on and ends with the REGULAR default.
        if (localRankSize == 0 && response.rankList == null) {
            executeJavaScriptFunction(item?.toJson())
            return
        }

        val rankNewInfo = response.rankList?.singleOrNull { it.currencyId == "00000001" && Util.isThisYear(it.applyStartDate, it.applyEndDate) }
        // With exactly two entries and none that matches this currency and this year, an error
        // dialog is shown and the method returns without sending JSON to the page, so the page
        // gets no data from this load.
        if (localRankSize == 2 && rankNewInfo == null) {
            Util.showDialog(this,getString(R.string.mp_rank_date_error))
            return
        }

        //今年一年のランク情報
        item?.rankInfo?.currentRank = rankNewInfo?.rank ?: Rank.REGULAR.cd
        //翌年に向けた情報
        val rankInfo = response.rankList?.singleOrNull { it.currencyId == "00000001" && it.applyEndDate == "99991231" }
        // false only when both the next and the current rank are VIP
        val isNotVip: (String?, String?) -> Boolean =
            { nextPointRank, currentPointRank -> Rank.VIP.cd != nextPointRank || Rank.VIP.cd != currentPointRank }
        // When both ranks are VIP the next-rank fields keep their defaults; otherwise only the
        // non-null values from the open-ended entry are copied.
        if (isNotVip(rankInfo?.rank, rankNewInfo?.rank)) {
            rankInfo?.let {
                if (it.rank != null) {
                    item?.rankInfo?.nextRank = it.rank
                }
                if (it.nextRankAmount != null) {
                    item?.rankInfo?.nextRankAmount = it.nextRankAmount
                }
                if (it.nextRankRate != null) {
                    item?.rankInfo?.nextRankRate = it.nextRankRate
                }
            }
        }
        // If the item is already null, an empty one is serialized so that the page still receives
        // JSON.
        executeJavaScriptFunction(item?.toJson() ?: PointDetailItem().toJson())
    }


    /**
     * All three requests share this handler, which clears the page with an empty item, shows the
     * network dialog and logs the message.
     */
    private fun onError(t: Throwable) {
        executeJavaScriptFunction(PointDetailItem().toJson())
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[Multipurpose1Activity] " + t.message)
    }

    companion object {
        /**
         * This is the screen name given to the analytics call in onStart.
         */
        private const val SCREEN_NAME = "多目的画面1"
    }
}
