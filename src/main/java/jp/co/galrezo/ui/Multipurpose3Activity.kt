/*
 * Collects a member's account data through a chain of PointInfinity API calls and hands it to the
 * screen's JavaScript function as JSON. Each resume creates a fresh AccountItem and then starts
 * the chain. The chain fetches point balance, then rank, then mile balance, then owned cards, then
 * the SMS phone number. Each request starts from the success callback of the one before it, and
 * each step writes into that shared item. When a step's error check fails, or a stream errors, the
 * JSON of an empty AccountItem is sent instead, and the chain stops there.
 */
package jp.co.galrezo.ui

import android.os.Bundle

import com.lv.imanara.core.base.manager.ModuleSettingManager
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.module.basic.MultipurposeActivity

import jp.co.galrezo.CardType
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.model.AccountItem
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util

import rx.Subscription

class Multipurpose3Activity : MultipurposeActivity() {
    companion object {
        private const val SCREEN_NAME = "多目的画面3"
    }
    /**
     * Each step keeps its own subscription field so that onStop can cancel whichever request is
     * still running.
     */
    private var pointSubscription: Subscription? = null
    private var rankSubscription: Subscription? = null
    private var milesSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null
    private var smsSubscription: Subscription? = null
    /**
     * This is the accumulator that every step of the chain writes into. It is replaced on each
     * resume and set to null in onDestroy, so any late `item?.` writes after that are skipped.
     */
    private var item: AccountItem? = null


    override fun onCreateCalled(savedInstanceState: Bundle?) {
        super.onCreateCalled(savedInstanceState)
        toolbarTitle = ModuleSettingManager.getInstance().multipurpose3.getString("title")
        toolbarVisible = true
    }
    override fun onAddingKeywords() {
    }

    override fun onStart() {
        super.onStart()
        GoogleAnalyticsUtil.sendIfNeededCustomScreen(applicationContext, SCREEN_NAME, "multipurpose3")
    }

    override fun onResume() {
        super.onResume()
        // 残ったkeywordを削除する
        clearKeyWord()
        // JavaScriptの関数に渡す情報の準備
        item = AccountItem()
        reload()
        // This starts the chain as a first attempt. Because onStop unsubscribes every step, each
        // resume begins again from the point balance.
        execPointInfinity(false)
    }

    override fun onStop() {
        super.onStop()
        pointSubscription?.unsubscribe()
        rankSubscription?.unsubscribe()
        milesSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        smsSubscription?.unsubscribe()
    }

    override fun onDestroy() {
        item = null
        // This pairs with onFetchOwnedCards, which stores the unmasked PASMO value in
        // CardUtil.pasmoIds.
        CardUtil.clearPasmoId()
        super.onDestroy()
    }

    // ////////////////////////////////////////////////////////////////////////
    //
    //  以下、非同期処理コード
    //
    // ////////////////////////////////////////////////////////////////////////
    fun execPointInfinity(isRetry: Boolean) {
        val api = PointInfinityApiImpl

        // The handler in onFetchPointBalance receives this method as a reference along with
        // isRetry, so it can start the chain again from here.
        pointSubscription = api.fetchPointBalance(this, LoginUtil.memberNo, LoginUtil.secret)
                .subscribe({ onFetchPointBalance(it,isRetry) }, ::onError)
    }
    private fun onFetchPointBalance(response: PointBalanceInquiryResponse, isRetry: Boolean) {
        // When the handler returns true, empty JSON is sent and no further step runs.
        if (ResponseCode.errorHandleWithReLogin(this@Multipurpose3Activity, response.status, ::execPointInfinity, isRetry)) {
            executeJavaScriptFunction(AccountItem().toJson())
            return
        }

        // A null balance leaves the item's default value in place.
        response.pointBalance?.let { item?.pointBalance = it }

        // ランク・マイル取得
        rankSubscription = PointInfinityApiImpl.fetchNewRank(this, LoginUtil.memberNo, LoginUtil.secret).subscribe({ r ->
            // OK以外が返っていた場合エラーハンドルし、エラーのJSONを返す
            if (ResponseCode.errorHandle(this, r.status, r.detailCd, r.errorName)) {
                executeJavaScriptFunction(AccountItem().toJson())
                return@subscribe
            }

            // Through `also`, each rank value is written both to the item and to LoginUtil.
            item?.rank = CardUtil.getNewRankCd(r).also { LoginUtil.rankCd = it }
            item?.nextRank = CardUtil.getNewNextRankCd(r).also { LoginUtil.nextRankCd = it }
            item?.nextRankRate = CardUtil.getNewNextRankRate(r).also { LoginUtil.nextRankRate = it }
            // The mile balance is requested only after the rank response passes its error check.
            milesSubscription = PointInfinityApiImpl.fetchMileBalance(this, LoginUtil.memberNo, LoginUtil.secret)
                .subscribe({ onFetchMileBalance(it) }, ::onError)
       }, ::onError)
    }

    fun onFetchMileBalance(response: MileBalanceInquiryResponse) {
        // OK以外が返っていた場合エラーハンドルし、エラーのJSONを返す
        response.takeIf { !ResponseCode.errorHandle(this, it.status, it.detailCd, it.errorName) }?.also {
                response.josyaPtZndk?.let {
                    item?.mileBalance = it.toString()
                }
                ownedSubscription = PointInfinityApiImpl.fetchOwnedCards(this, LoginUtil.memberNo, LoginUtil.secret)
                    .subscribe({ onFetchOwnedCards(it) }, ::onError)
            } ?: run {
                executeJavaScriptFunction(AccountItem().toJson())
            }
    }

    fun onFetchOwnedCards(response: OwnedCardsResponse) {
        // OK以外が返っていた場合エラーハンドルし、エラーのJSONを返す
        response.takeIf { !ResponseCode.errorHandle(this, it.status, it.detailCd, it.errorName) }?.also {
            // An empty card number stays empty. Otherwise only the last four characters are kept;
            // for example "1234567890123456" becomes "*** *** 3456".
            var maskedCardNo = CardUtil.getCardNo(it.cardInfoList, CardType.TOBU_POINT)
            item?.apply {
                if (maskedCardNo.isNotEmpty()) {
                    maskedCardNo = maskedCardNo.substring(maskedCardNo.length - 4)
                    maskedCardNo = "*** *** $maskedCardNo"
                }
                customerNumber = maskedCardNo
                customerNumberRegistrationStatus = CardUtil.getCardStatus(it.cardInfoList, CardType.TOBU_POINT)
            }
            var maskedPasmoId = CardUtil.getCardNo(it.cardInfoList, CardType.PASMO)
            // The unmasked value is stored here before it is masked for display.
            CardUtil.pasmoIds = maskedPasmoId
            item?.apply {
                if (maskedPasmoId.isNotEmpty()) {
                    maskedPasmoId = maskedPasmoId.substring(maskedPasmoId.length - 4)
                    // For example, a value ending in "5678" becomes "PB****-****-****-5678".
                    maskedPasmoId = "PB****-****-****-$maskedPasmoId"
                }
                pasmoId = maskedPasmoId
                pasmoIdRegistrationStatus = CardUtil.getCardStatus(it.cardInfoList, CardType.PASMO)
            }
            smsSubscription = PointInfinityApiImpl.fetchSMSAuthPhoneNumber(this, "2", LoginUtil.memberNo, LoginUtil.secret)
                .subscribe({ onFetchSMSPhoneNumber(it) }, ::onError)
        } ?: run {
            executeJavaScriptFunction(AccountItem().toJson())
        }
    }

    fun onFetchSMSPhoneNumber(response: SMSAuthenticationInfoResponse) {
        // OK以外が返っていた場合エラーハンドルし、エラーのJSONを返す
        response.takeIf { !ResponseCode.errorHandle(this, it.status, it.detailCd, it.errorName) }?.also {
                response.smsAuthPhoneNumber?.let {
                    // The ranges 0..2 and 7..10 keep characters 1–3 and 8–11, so "09012345678"
                    // becomes "090-****-5678"; this needs at least 11 characters.
                    item?.phoneNumber = "${it.substring(0..2)}-****-${it.substring(7..10)}"
                }
                // This is the last step and the only place the filled item is sent. If the item is
                // already null, an empty one is sent instead.
                executeJavaScriptFunction((item ?: AccountItem()).toJson())
            } ?: run {
                executeJavaScriptFunction(AccountItem().toJson())
            }
    }

    fun onError(t: Throwable) {
        // errorのJSONを渡しておく
        executeJavaScriptFunction(AccountItem().toJson())
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[Multipurpose3Activity] " + t.message)
    }
}
