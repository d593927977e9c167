/*
 * Shows the signed-in member's account screen: point and mile balances, current and next rank,
 * registered cards, masked phone number, family count, collected-card count and first login date,
 * plus a menu of navigation options. Each onResume starts one sequential Rx chain: point balance,
 * rank, miles, owned cards, SMS phone number, child relations, then collection cards. Each step
 * writes into the shared AccountItem and redraws through onLoadMemberInfo before starting the next
 * call. Any API error shows a dialog and ends the chain. Every end path calls hideLoading, and
 * onStop cancels whatever request is still running.
 */
package jp.co.galrezo.ui.member

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.locationvalue.ma2.analytics.NautilusAnalytics
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.CoreUtil
import com.lv.imanara.core.base.util.LogUtil
import com.lv.imanara.core.maapi.MaBaasApiUtil
import com.lv.imanara.custom.analytics.TobuAnalyticsEvent
import jp.co.galrezo.CardType
import jp.co.galrezo.Rank
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.FamilyRelationApiImpl
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.TobuMemberApiImpl
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.PointBalanceInquiryResponse
import jp.co.galrezo.api.entity.SMSAuthenticationInfoResponse
import jp.co.galrezo.collection.model.result.MaBaasApiGetCollectionCardListResult
import jp.co.galrezo.model.AccountItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityMemberInfoBinding
import jp.co.galrezo.util.CardUtil
import jp.co.galrezo.util.LoginUtil
import jp.co.galrezo.util.Util
import jp.co.galrezo.util.format3DigitComma
import rx.Observer
import rx.Subscription

/**
 * Screen class whose view handlers all delegate navigation to a fresh Logic instance, passing
 * parameters as a string HashMap.
 */
class MemberInfoActivity : MAActivity() {

    /**
     * Must be assigned in onCreateCalled before any handler or API callback touches a view, since
     * it is lateinit.
     */
    private lateinit var binding: ActivityMemberInfoBinding

    /**
     * Accumulates values from every step of the fetch chain. It is replaced with an empty
     * AccountItem on each onResume and set to null in onDestroy, so each later write through ?.
     * does nothing.
     */
    private var item: AccountItem? = null

    /**
     * One handle per chain step, kept so onStop can cancel any request still in flight and stop
     * its callback from touching views after the screen stops.
     */
    private var pointSubscription: Subscription? = null
    private var rankSubscription: Subscription? = null
    private var milesSubscription: Subscription? = null
    private var ownedSubscription: Subscription? = null
    private var smsSubscription: Subscription? = null
    private var childrenRelationSubscription: Subscription? = null
    private var collectionCardSubscription: Subscription? = null
    private var firstLoginDateSubscription: rx.Subscription? = null

    /**
     * Menu rows forward the tapped MenuOptions value to onOptionsSelected.
     */
    private val adapter = MenuOptionAdapter { onOptionsSelected(it) }

    // 会員番号登録状況
    private var customerNumberRegistrationStatus = "false"

    companion object {
        private const val TAG = "MemberInfoActivity"
        private const val LABEL_COPY = "CARD_NO"
    }

    /**
     * Builds the view and wires static click handlers once. All data loading happens in onResume,
     * so values are refreshed each time the screen returns to the foreground.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_info)
        setToolbarTitleTextColor()

        addTabBar()
        binding.listMenu.adapter = adapter
        binding.copyButton.setOnClickListener {
            Logic(this).copyMemberNumber((hashMapOf()))
        }

        // Both rank images open the rank detail screen. They pass the string "true" or "false"
        // last written by onLoadMemberInfo, or "false" before the first render.
        binding.imageCurrentRank.setOnClickListener {
            val data = hashMapOf<String, String>(
                "PARAM_KEY_CARD_REGISTERED" to customerNumberRegistrationStatus
            )
            Logic(this).transRankDetail(data)
        }
        binding.imageNextRank.setOnClickListener {
            val data = hashMapOf<String, String>(
                "PARAM_KEY_CARD_REGISTERED" to customerNumberRegistrationStatus
            )
            Logic(this).transRankDetail(data)
        }
        binding.cardTobu.setOnClickListener {
            // isTobuCardRegistered is a nullable binding variable, so null is handled like false
            // and opens the new-card registration flow.
            if (binding.isTobuCardRegistered == true) {
                Logic(this).transContentsTobuPointCard(hashMapOf())
            } else {
                Logic(this).transRegisterNewTobuPointCard(hashMapOf())
            }
        }

        binding.cardPasmo.setOnClickListener {
            Logic(this).transRegisterPasmoCard(hashMapOf())
        }

        binding.tvRemovePasmoCard.setOnClickListener {
            Logic(this).removePasmoCard(hashMapOf())
        }

        binding.family.setOnClickListener {
            Logic(this).transFamilyRelation(hashMapOf())
        }

        binding.imgTobuPoint.setOnClickListener {
            // Tobuポイントチャージ
            Logic(this).transChargePointTOBU(hashMapOf())
        }

        binding.imgPasmo.setOnClickListener {
            // PASMOチャージ
            Logic(this).transChargePointPASMO(hashMapOf())
        }

        binding.imgMobile.setOnClickListener {
            // アプリチャージ
            Logic(this).transChargePointApp(hashMapOf())
        }

        binding.historyButton.setOnClickListener {
            // ポイント履歴
            Logic(this).transTobuPointHistory(hashMapOf())
        }

        // 会員情報画面表示イベント送信
        NautilusAnalytics.sendEvent(
                TobuAnalyticsEvent.ShowUserInfo()
        )
    }

    /**
     * Restarts the whole load each time: a new empty AccountItem, the loading indicator, then the
     * first chain step with isRetry false.
     */
    override fun onResume() {
        super.onResume()

        resumeTabBar()

        item = AccountItem()

        showLoading()
        execPointInfinity(false)
    }

    /**
     * Cancels every chain step and the first-login request. onResume rebuilds everything, so no
     * partial state needs saving.
     */
    override fun onStop() {
        super.onStop()

        pointSubscription?.unsubscribe()
        rankSubscription?.unsubscribe()
        milesSubscription?.unsubscribe()
        ownedSubscription?.unsubscribe()
        smsSubscription?.unsubscribe()
        childrenRelationSubscription?.unsubscribe()
        collectionCardSubscription?.unsubscribe()
        firstLoginDateSubscription?.unsubscribe()
    }

    /**
     * Clears the card number that onFetchOwnedCards stored in CardUtil.pasmoIds, so it does not
     * outlive this screen.
     */
    override fun onDestroy() {
        item = null

        CardUtil.clearPasmoId()

        super.onDestroy()
    }

    /**
     * First step of the chain. It is public and takes isRetry so it can be passed as a method
     * reference into the re-login error handler.
     */
    fun execPointInfinity(isRetry: Boolean) {
        pointSubscription = PointInfinityApiImpl.fetchPointBalance(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe({ onFetchPointBalance(it, isRetry) }, { onError(it) })
    }

    /**
     * Handles the point balance. Unlike the later steps, errors go through errorHandleWithReLogin,
     * which receives execPointInfinity and the retry flag. When it returns true the chain stops
     * with the indicator hidden.
     */
    private fun onFetchPointBalance(response: PointBalanceInquiryResponse, isRetry: Boolean) {
        if (ResponseCode.errorHandleWithReLogin(
                this,
                response.status,
                ::execPointInfinity,
                isRetry)
        ) {
            hideLoading()
            return
        }

        // A null balance leaves the AccountItem default in place instead of overwriting it.
        response.pointBalance?.let { point -> item?.pointBalance = point }

        // The rank fetch is chained inline. Its success handler fills the rank fields, redraws,
        // then starts the mile balance step.
        rankSubscription = PointInfinityApiImpl.fetchNewRank(this, LoginUtil.getMemberNo(), LoginUtil.getSecret())
            .subscribe({ response1 ->
                if (ResponseCode.errorHandle(
                        this,
                        response1.status,
                        response1.detailCd,
                        response1.errorName
                    )
                ) {
                    hideLoading()
                    return@subscribe
                }

                item?.apply {
                    // Stores only the entry count, 0 when the list is null. onLoadMemberInfo uses
                    // it to choose between server next-rank data and the fixed fallback.
                    this.rankList = response1.rankList?.size ?: 0
                }

                item?.apply {
                    // The current rank, next rank and next rank rate are written both to the item
                    // and to LoginUtil.
                    val rankCd = CardUtil.getNewRankCd(response1)
                    LoginUtil.rankCd = rankCd
                    this.rank = rankCd
                }
                item?.apply {
                    val nextRankCd = CardUtil.getNewNextRankCd(response1)
                    LoginUtil.nextRankCd = nextRankCd
                    this.nextRank = nextRankCd
                }
                item?.apply {
                    val rankRate = CardUtil.getNewNextRankRate(response1)
                    LoginUtil.nextRankRate = rankRate
                    this.nextRankRate = rankRate
                }

                item?.nextRankAmount = CardUtil.getNewNextRankAmount(response1)
                item?.nextRankPoint = CardUtil.getNewNextRankPoint(response1)
                item?.rankEndDate = CardUtil.getNewThisRankEndDate(response1)

                // First render, with point and rank data only. Card, phone and family fields still
                // hold defaults until later steps fill them.
                onLoadMemberInfo(item)

                milesSubscription = PointInfinityApiImpl.fetchMileBalance(
                    this,
                    LoginUtil.getMemberNo(),
                    LoginUtil.getSecret()
                ).subscribe({ onFetchMileBalance(it) }, { onError(it) })
            }, { onError(it) })

    }

    /**
     * Third step. It stores the mile balance as a string for format3DigitComma, redraws, then
     * requests owned cards.
     */
    fun onFetchMileBalance(response: MileBalanceInquiryResponse) {
        if (ResponseCode.errorHandle(
                this,
                response.status,
                response.detailCd,
                response.errorName)
        ) {
            hideLoading()
            return
        }

        response.josyaPtZndk?.let { balance -> item?.mileBalance = balance.toString() }

        onLoadMemberInfo(item)

        // 保有カード情報取得
        ownedSubscription = PointInfinityApiImpl.fetchOwnedCards(
            this,
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe({ onFetchOwnedCards(it) }, { onError(it) })

    }

    /**
     * Fourth step. It derives every card field from one cardInfoList, redraws, then requests the
     * SMS phone number.
     */
    fun onFetchOwnedCards(response: OwnedCardsResponse) {
        if (ResponseCode.errorHandle(
                this,
                response.status,
                response.detailCd,
                response.errorName)
        ) {
            hideLoading()
            return
        }

        // 表示する会員番号を取得 (末尾4桁)
        item?.customerNumber = getDisplayCardNumber(response.cardInfoList)
        // Registration status is a string code. onLoadMemberInfo treats "1" and "0" specially for
        // the PASMO card type and leaves any other value blank.
        item?.customerNumberRegistrationStatus =
            CardUtil.getCardStatus(response.cardInfoList, CardType.TOBU_POINT)

        // The returned number also goes to CardUtil.pasmoIds for other code, and is cleared again
        // in onDestroy.
        val cardNumber = CardUtil.getCardNo(response.cardInfoList, CardType.PASMO)

        CardUtil.pasmoIds = cardNumber
        // Masks all but the last four characters, e.g. "1234567890123456" becomes
        // "PB****-****-****-3456". An empty number stays empty so no substring is taken.
        item?.pasmoId = if (cardNumber.isNotEmpty()) {
            "PB****-****-****-${cardNumber.substring(cardNumber.length - 4)}"
        } else {
            cardNumber
        }

        item?.pasmoIdRegistrationStatus =
            CardUtil.getCardStatus(response.cardInfoList, CardType.PASMO)

        // 横型東武カード登録済みか
        item?.hasOldTobuCard = CardUtil.hasOldTobuCardInfo(response.cardInfoList)

        // 東武カード情報があるか
        item?.hasAllTobuCard = CardUtil.hasTobuCard(response.cardInfoList)

        // NEWカード登録済みか
        item?.hasNewTobuCard = CardUtil.hasNewTobuCard(response.cardInfoList)

        onLoadMemberInfo(item)

        // 電話番号取得
        smsSubscription = PointInfinityApiImpl.fetchSMSAuthPhoneNumber(
            this,
            "2",
            LoginUtil.getMemberNo(),
            LoginUtil.getSecret()
        ).subscribe({ onFetchSMSPhoneNumber(it) }, { onError(it) })
    }

    /**
     * Fifth step. It masks the phone number, redraws, then moves on to the family relation lookup.
     */
    fun onFetchSMSPhoneNumber(response: SMSAuthenticationInfoResponse) {
        if (ResponseCode.errorHandle(
                this,
                response.status,
                response.detailCd,
                response.errorName)
        ) {
            hideLoading()
            return
        }

        response.smsAuthPhoneNumber?.apply {
            // Keeps characters 0–2 and 3–6 and masks the rest, e.g. "09012345678" becomes
            // "090-1234-XXXX". A null number leaves the previous value.
            item?.phoneNumber = substring(0..2) + "-" + substring(3..6) + "-XXXX"
        }

        onLoadMemberInfo(item)

        getChildRelation()
    }

    /**
     * Sixth step. It fills the family count and check mark directly on the binding instead of the
     * AccountItem, then starts the collection card count.
     */
    private fun getChildRelation() {
        childrenRelationSubscription = FamilyRelationApiImpl
            .getChildRelation(
                getWindowId(),
                getUserAgent(),
                MemberAttributeManager.getValue("attribute_manage_code"))
                .subscribe({ response ->
                    if (response.errorMsg != null) {
                        hideLoading()
                        return@subscribe
                    }

                    // Null children count as zero, so the text shows 0 and the done mark is
                    // hidden.
                    val listChildren = response.children ?: emptyList()
                    binding.familyNumber.text =
                        getString(R.string.member_info_number_family, listChildren.size)
                    binding.familyDone.visibility =
                        if (listChildren.isNotEmpty()) View.VISIBLE else View.GONE
                    getNumberCollectedCard()
                }, { onError(it) })
    }

    /**
     * Last step of the chain. It clears the loading indicator from both onNext and onError.
     */
    private fun getNumberCollectedCard() {
        // Cancels any earlier request so only one count can update the view.
        collectionCardSubscription?.unsubscribe()
        collectionCardSubscription = MaBaasApiUtil.execCollectionCardList(
            getWindowId(),
            getUserAgent(),
            MemberAttributeManager.getValue("attribute_manage_code"),
            object : Observer<MaBaasApiGetCollectionCardListResult> {
                override fun onCompleted() {}

                override fun onError(e: Throwable?) {
                    // Forwards the throwable to the activity's onError for the dialog. The
                    // qualified name is needed because this Observer has its own onError.
                    e?.let { this@MemberInfoActivity.onError(it) }

                    LogUtil.d("${e?.message}")
                    hideLoading()
                }

                override fun onNext(result: MaBaasApiGetCollectionCardListResult?) {

                    // 取得失敗（例外を含む）
                    if (result == null || result.stat != "ok" || result.contents == null || result.meta == null) {
                        binding.collectionCard.text = "--- / 36"
                    } else {
                        val personalArea = result.contents?.copy()
                        // Counts areas that report a collection. The shown value is capped at 36,
                        // e.g. 40 shows "36 / 36" and 12 shows "12 / 36".
                        val number = personalArea?.areaList?.count {
                            it.hasCollection()
                        } ?: 0
                        if (number >= 36) {
                            binding.collectionCard.text = "36 / 36"
                        } else {
                            binding.collectionCard.text = "$number / 36"
                        }
                    }
                    hideLoading()
                }

            },
            { e -> e }
        )
    }

    /**
     * Shared failure path for every chain step: hides the indicator, shows the network error
     * dialog and logs the message with TAG.
     */
    fun onError(t: Throwable) {
        hideLoading()
        Util.showNetworkErrorDialog(this)
        LogUtil.d("[${TAG}] ${t.message}")
    }

    /**
     * Redraws every member field from the item. It is called after each chain step, so it must
     * work with partly filled data and is safe to repeat.
     */
    private fun onLoadMemberInfo(item: AccountItem?) {
        if (item == null) return

        binding.cardNo.text = item.cardNo
        binding.mail.text = item.mailAddress
        binding.phoneMember.text = item.phoneNumber
        binding.currentRank.text = item.rank_2.name

        // 初回ログイン日を取得
        getFirstLoginDate()

        val rankEndDate = item.rankEndDate
        // An empty end date shows blank. Otherwise characters 0–3, 4–5 and 6–7 fill the string
        // resource, which needs at least eight characters.
        binding.rankLimit.text = if (rankEndDate.isEmpty()) {
            ""
        }
        else {
            getString(R.string.member_info_rank_end_date, rankEndDate.substring(0, 4), rankEndDate.substring(4, 6), rankEndDate.substring(6, 8))
        }

        binding.idCardTobu.text = item.customerNumber
        binding.myPoint.text = item.pointBalance.format3DigitComma()
        binding.myMiles.text = item.mileBalance.format3DigitComma()

        // With rank data, it shows the server's next-rank points. With none, it writes "1000" back
        // into the item and shows a fixed 1,000 points to SILVER.
        if (item.rankList > 0) {
            binding.nextRankAmount.text = getString(
                R.string.member_info_next_rank_amount,
                item.nextRankPoint.format3DigitComma(),
                item.nextRank_2.name
            )
        } else {
            // ランク情報がない場合は次ランクをSILVERとして表示
            item.nextRankPoint = "1000"
            binding.nextRankAmount.text = getString(
                R.string.member_info_next_rank_amount,
                "1,000",
                Rank.SILVER.name
            )
        }

        // No else branch, so an unrecognized rank code leaves the avatar image unchanged.
        when (item.rank) {
            Rank.SILVER.cd ->
                binding.avatar.setImageResource(R.drawable.avt_rank_silver)

            Rank.GOLD.cd ->
                binding.avatar.setImageResource(R.drawable.avt_rank_gold)

            Rank.PLATINUM.cd ->
                binding.avatar.setImageResource(R.drawable.avt_rank_platinum)

            Rank.DIAMOND.cd ->
                binding.avatar.setImageResource(R.drawable.avt_rank_diamond)

            Rank.VIP.cd ->
                binding.avatar.setImageResource(R.drawable.avt_rank_vip)

            Rank.REGULAR.cd ->
                binding.avatar.setImageResource(R.drawable.rank_regular)
        }

        // Without a new card, the masked number from getDisplayCardNumber is replaced with the
        // not-registered text.
        if (item.hasNewTobuCard) {
            binding.cardTobuDone.visibility = View.VISIBLE
            binding.isTobuCardRegistered = true
        } else {
            binding.cardTobuDone.visibility = View.GONE
            binding.idCardTobu.text =
                getString(R.string.member_info_status_not_registered_yet)
            binding.isTobuCardRegistered = false
        }
        // Becomes "true" or "false" and is what the rank image handlers pass to the rank detail
        // screen.
        customerNumberRegistrationStatus = item.hasNewTobuCard.toString()

        binding.isPasmoRegistered = item.pasmoIdRegistrationStatus == "1"

        // Applies the binding variables just set right away rather than on the next frame, before
        // the direct view edits below.
        binding.executePendingBindings()

        // "1" shows the masked number with the done mark, and "0" hides the mark and shows
        // not-registered. Any other code only blanks the text and leaves the mark's visibility
        // unchanged.
        when (item.pasmoIdRegistrationStatus) {
            "1" -> {
                binding.idCardPasmo.text = item.pasmoId
                binding.cardPasmoDone.visibility = View.VISIBLE
            }

            "0" -> {
                binding.cardPasmoDone.visibility = View.GONE
                binding.idCardPasmo.text =
                    getString(R.string.member_info_status_not_registered_yet)
            }

            else -> binding.idCardPasmo.text = ""
        }

        // getImageCardRank falls back to the regular image for null or unknown codes.
        binding.imageCurrentRank.setImageResource(getImageCardRank(item.rank))

        // 横型東武カードが登録されていない場合
        if (!item.hasOldTobuCard) {
            // 横型東武カード未登録状態
            binding.tobuCardRegistered.text = "横型東武カードの登録はこちら"
            // The listener is re-set on each render. In the registered branch the view is
            // disabled, so taps have no effect.
            binding.tobuCardRegistered.setOnClickListener {
                Logic(this).transRegisterTobuPointCard((hashMapOf()))
            }
            binding.tobuCardRegistered.isEnabled = true
            binding.oldTobuCardRegisterFrame.visibility = View.VISIBLE
            binding.tobuCardRegistered.setTextColor(Color.parseColor("#177EE6"))
            binding.tobuCardRegistered.setTypeface(null, Typeface.BOLD)
        } else {
           // 横型東武カード登録済み状態
            binding.tobuCardRegistered.text = "横型東武カード登録済"
            binding.tobuCardRegistered.isEnabled = false
            binding.oldTobuCardRegisterFrame.visibility = View.VISIBLE
            binding.tobuCardRegistered.setTextColor(Color.parseColor("#000000"))
            binding.tobuCardRegistered.setTypeface(null, Typeface.NORMAL)
        }
        // Runs last so that, for VIP, it can clear the next-rank amount text set above.
        updateCardRankNext(item)
    }

    /**
     * Unlike the chain steps, a failure here only shows the default text, with no dialog and no
     * effect on the loading indicator.
     */
    private fun getFirstLoginDate() {
        firstLoginDateSubscription?.unsubscribe()

        val xPin = getWindowId()
        val userAgent = getUserAgent()
        val observable = TobuMemberApiImpl.getFirstLoginDate(xPin, userAgent)

        firstLoginDateSubscription = observable.subscribe(
            { response ->
                response.firstLoginDate?.let { firstLoginDate ->
                    binding.firstLogin.text = if(firstLoginDate.isEmpty()) {
                        getString(R.string.member_info_first_login_default)
                    } else {
                        getString(
                            R.string.member_info_first_login_date,
                            firstLoginDate.substring(0, 4),
                            firstLoginDate.substring(4, 6),
                            firstLoginDate.substring(6, 8))
                    }
                } ?: run {
                    binding.firstLogin.text = getString(R.string.member_info_first_login_default)
                }
            },
            { _ ->
                binding.firstLogin.text = getString(R.string.member_info_first_login_default)
            }
        )
    }

    /**
     * Sets the next-rank image and name. If either value is empty or does not parse as an Int, it
     * returns and leaves those views unchanged.
     */
    private fun updateCardRankNext(item: AccountItem?) {
        item?.let {
            if (it.nextRank.isNotEmpty() && it.nextRankRate.isNotEmpty()) {
                val iNextRank = it.nextRank.toIntOrNull() ?: return@let
                val iNextRankRate = it.nextRankRate.toIntOrNull() ?: return@let

                // Next rank 5 with a rate of at least 100 maps to VIP, and 0 maps to REGULAR. Any
                // other code is matched against Rank.cd, e.g. "3" selects the Rank whose cd is
                // "3".
                val rank = if (iNextRank == 5 && iNextRankRate >= 100) {
                    Rank.VIP
                } else {
                    if (iNextRank == 0) {
                        Rank.REGULAR
                    } else {
                        // A code with no matching Rank exits the whole function here, not just the
                        // let block.
                        Rank.values().firstOrNull { x -> x.cd == iNextRank.toString() } ?: return
                    }
                }

                binding.apply {
                    imageNextRank.setImageResource(getImageCardRank(rank.cd))
                    this.nextRank.text = rank.name
                    // VIPの場合は次ランクまでの表示を消す
                    if (rank.name == Rank.VIP.name) {
                        nextRankAmount.text = ""
                    }
                }
            }
        }
    }

    /**
     * Maps each menu option to a Logic transition. Most web pages pass a title, a redirect key and
     * browse type "int". FEEDBACK passes a direct URL instead of a redirect key, and the FAQ entry
     * opens the external browser through CoreUtil.
     */
    fun onOptionsSelected(option: MenuOptions) {
        val logic = Logic(this)

        when(option) {
            MenuOptions.PUSH_NOTIFICATION_ROUTE_SETTINGS -> logic.transLinePushSetting(hashMapOf())

            MenuOptions.CONFIRMATION_AND_MODIFICATION -> {
                val data =
                    hashMapOf(
                        "PARAM_KEY_OUTSIDE_TITLE" to "会員情報の確認・変更",
                        "PARAM_KEY_REDIRECT_PARAM" to "tobupo_login",
                        "PARAM_KEY_BROWSE_TYPE" to "int"
                    )
                logic.transWebContents(data)
            }
            MenuOptions.CHANGE_AUTHENTICATION_PHONE_NUMBER -> {
                logic.changeTelephoneNumber(hashMapOf())
            }
            MenuOptions.TICKET_EXCHANGE_AND_MODIFICATION -> {
                logic.transCollectionCard(hashMapOf())
            }
            MenuOptions.FAVORITE_STORES ->
                logic.transFavorite(hashMapOf())

            MenuOptions.TOBU_POINT_WEBSITE -> {
                val data = hashMapOf(
                    "PARAM_KEY_OUTSIDE_TITLE" to "TOBU POINT WEBサイト",
                    "PARAM_KEY_REDIRECT_PARAM" to "tobupo_web",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
                logic.transWebContents(data)
            }

            MenuOptions.TOBU_CARD_BUSINESS_WEBSITE -> {
                val data = hashMapOf(
                    "PARAM_KEY_OUTSIDE_TITLE" to "東武カード公式サイト",
                    "PARAM_KEY_REDIRECT_PARAM" to "tobupo_tobucard_web",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
                logic.transWebContents(data)
            }

            MenuOptions.TERMS_OF_USE -> {
                val data = hashMapOf(
                    "PARAM_KEY_OUTSIDE_TITLE" to "利用規約",
                    "PARAM_KEY_REDIRECT_PARAM" to "tobupo_rule",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
                logic.transWebContents(data)
            }

            MenuOptions.PRIVACY_POLICY -> {
                val data = hashMapOf(
                    "PARAM_KEY_OUTSIDE_TITLE" to "プライバシーポリシー",
                    "PARAM_KEY_REDIRECT_PARAM" to "tobupo_privacy",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
                logic.transWebContents(data)
            }
            MenuOptions.FREQUENTLY_ASKED_QUESTIONS -> {
                CoreUtil.startWebBrowser(this, "https://www.tobupoint.jp/faq/", null, false, null)
            }

            MenuOptions.FEEDBACK -> {
                val data = hashMapOf(
                    "PARAM_KEY_OUTSIDE_URL" to "https://enquete.cc/q/tobupoint_form",
                    "PARAM_KEY_OUTSIDE_TITLE" to "ご意見不具合報告",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
                logic.transWebContents(data)
            }

            MenuOptions.LOGOUT -> {
                logic.transLogout(hashMapOf())
            }

            MenuOptions.WITHDRAWAL -> {
                val data = hashMapOf(
                    "PARAM_KEY_OUTSIDE_TITLE" to "退会",
                    "PARAM_KEY_REDIRECT_PARAM" to "tobupo_withdrawal",
                    "PARAM_KEY_BROWSE_TYPE" to "int"
                )
                logic.transWebContents(data)
            }

            else -> {}
        }
    }

    /**
     * Chooses the rank card image. Any code not listed, including null, gets the regular image.
     */
    private fun getImageCardRank(rankCd: String?): Int {
        return when (rankCd) {
            Rank.SILVER.cd -> R.drawable.rank_silver
            Rank.GOLD.cd -> R.drawable.rank_img_gold
            Rank.PLATINUM.cd -> R.drawable.rank_img_platinum
            Rank.DIAMOND.cd -> R.drawable.rank_img_diamond
            Rank.VIP.cd -> R.drawable.rank_img_vip
            else -> R.drawable.rank_img_regular
        }
    }

    /**
     * Returns the not-registered text unless the first card passing isDisplayConditionMatched has
     * a non-empty number. That number is then masked to its last four characters, e.g.
     * "1234567890123456" becomes "*** *** 3456".
     */
    private fun getDisplayCardNumber(cardInfoList: List<OwnedCardsResponse.CardInfo>?): String {
        var displayCardNo = getString(R.string.member_info_status_not_registered_yet)

        val displayCardInfo =
            cardInfoList?.find { isDisplayConditionMatched(it) }

        val cardNo = displayCardInfo?.cardNo
        if (!cardNo.isNullOrEmpty()) {
            displayCardNo = "*** *** ${cardNo.substring(cardNo.length - 4)}"
        }

        return displayCardNo
    }

    /**
     * 会員番号として表示するカードかの判定
     */
    private fun isDisplayConditionMatched(cardInfo: OwnedCardsResponse.CardInfo): Boolean {

        // All five checks must pass, and any one failing rejects the card. Status, product type,
        // division and card type must each be in their listed codes.
        if (listOf("0", "4").contains(cardInfo.cardStatus).not()) {
            return false
        }

        if (listOf("01", "02").contains(cardInfo.shohinType).not()) {
            return false
        }

        if ("0101" != cardInfo.cardKbn) {
            return false
        }

        if (listOf("01", "02", "03").contains(cardInfo.cardType).not()) {
            return false
        }

        // Also requires the parent card number to equal the card's own number.
        if (cardInfo.oyaCardNo != cardInfo.cardNo) {
            return false
        }

        return true
    }

}
