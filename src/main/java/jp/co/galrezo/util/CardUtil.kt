/*
 * Provides helpers for the member's cards: copying the member number to the clipboard, unlinking a
 * PASMO card through the API after a confirmation dialog, and picking single records out of mile,
 * point, owned-card and rank responses by fixed code values. The one shared state is pasmoIds,
 * which the unlink request sends as it stands when the request is built and which is cleared only
 * after a successful unlink. Card lookups come in two variants: the plain Tobu selector accepts
 * any card type, and the new selector accepts only types 01 to 03. The rank getters each search
 * the list for an entry with currency 00000001 and either a current-year period or end date
 * 99991231.
 */
package jp.co.galrezo.util

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.widget.Toast
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.logic.MAToast
import com.lv.imanara.core.base.manager.MemberAttributeManager
import com.lv.imanara.core.base.util.MADateTimeUtil
import jp.co.galrezo.CardType
import jp.co.galrezo.PointType
import jp.co.galrezo.Rank
import jp.co.galrezo.ResponseCode
import jp.co.galrezo.api.PointInfinityApiImpl
import jp.co.galrezo.api.entity.MemberInfoInquiryResponse
import jp.co.galrezo.api.entity.MileBalanceInquiryResponse
import jp.co.galrezo.api.entity.OwnedCardsResponse
import jp.co.galrezo.api.entity.RankInquiryNewResponse
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.ui.member.MemberInfoActivity

object CardUtil {

    private const val COPY_LABEL_CARD_NO = "CARD_NO"

    /**
     * getCardStatus returns one of these two flags.
     */
    const val NOT_REGISTRATION_CARD = "0"
    const val REGISTRATION_CARD = "1"

    // PASMO連携解除時に送信するカードID
    var pasmoIds: String? = null

    /**
     * Called after a successful unlink, so a later unlink sends no stale ids.
     */
    fun clearPasmoId() {
        pasmoIds = null
    }

    @JvmStatic
    fun copyCardNo(context: Context) {
        // Runs only when the attribute has a value; on null nothing is copied and no toast is
        // shown.
        MemberAttributeManager.getValue("attribute_manage_code")?.also { memberNo ->
            val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(COPY_LABEL_CARD_NO, memberNo)
            cm.setPrimaryClip(clip)
            MAToast.makeText(context, context.getString(R.string.message_copy_card_no), Toast.LENGTH_SHORT).show()
        }
    }

    // PASMO連携解除
    private fun detachedPasmoCard(activity: MAActivity, isRetry: Boolean) {
        // The type code 0301 is the same card class that pasmoCardInfo looks for.
        PointInfinityApiImpl
            .attachedCard(activity, LoginUtil.memberNo, LoginUtil.secret, LoginUtil.memberNo, "2", pasmoIds, "0301")
            .subscribe(
                { response ->
                    if (ResponseCode.errorHandleWithReLogin(
                            activity,
                            response.status,
                            { detachedPasmoCard(activity, it) },
                            isRetry
                        )
                    ) {
                        return@subscribe
                    }
                    // Success path: inform the user, drop the sent ids, then return to
                    // MemberInfoActivity. With CLEAR_TOP, if that activity is already in the task,
                    // the activities above it are closed.
                    Util.showDialog(activity, R.string.dialog_text_complete_remove_pasmo)
                    clearPasmoId()
                    val intent = Intent(activity, MemberInfoActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    activity.startActivity(intent)
                },
                { e ->
                    Util.showNetworkErrorDialog(activity)
                    e.printStackTrace()
                }
            )
    }

    // PASMO連携(削除)
    @JvmStatic
    fun removePasmoCard(activity: MAActivity) {
        // Only the OK button starts the unlink, always as a first attempt (isRetry false); cancel
        // does nothing.
        Util.showDialog(
            activity,
            R.string.dialog_text_remove_pasmo,
            R.string.dialog_ok,
            R.string.dialog_cancel
        ) { _, _ -> detachedPasmoCard(activity, false) }
    }

    // 最新情報取得
    fun lastMileInfo(response: MileBalanceInquiryResponse) : MileBalanceInquiryResponse.JosyaPtInfo? {
        // A missing list and an empty list both give null.
        val list = response.josyaPtInfoList ?: return null
        return when {
            list.isEmpty() -> null
            // A single entry is returned as is, even if its year is empty or 0000. Only longer
            // lists are filtered.
            list.size == 1 -> list.first()
            else ->
                list.asSequence()
                    .filter {
                        // Blank and 0000 years are dropped. The latest year then wins by string
                        // comparison, so "2024" beats "2023". If every entry is dropped, the
                        // result is null.
                        it.josyaPtKakutokuNendo != null
                            && it.josyaPtKakutokuNendo?.isNotEmpty() == true
                            && it.josyaPtKakutokuNendo != "0000"
                    }
                    .maxByOrNull { it.josyaPtKakutokuNendo ?: "" }
        }
    }

    // 表示対象のポイント種別を取得
    fun lastPointType(currency: MemberInfoInquiryResponse.Currency): PointType? {
        // Returns null only when neither date parses. Otherwise both differences from today feed
        // the choice below.
        val pointExpireDate = MADateTimeUtil.convertFromJSTyyyyMMdd(currency.pointExpirationDate)
        val expireDate = MADateTimeUtil.convertFromJSTyyyyMMdd(currency.lastPeriodLimitedPointEndDate)
        if (pointExpireDate == null && expireDate == null) {
            return null
        }
        val diffFromPointExpireToday = diffFromToday(pointExpireDate)
        val diffFromExpireToday = diffFromToday(expireDate)
        return when {
            // Example: normal points already expired (-3) and limited points still valid (10) give
            // LIMITED.
            diffFromPointExpireToday < 0 && diffFromExpireToday >= 0 -> PointType.LIMITED
            diffFromPointExpireToday >= 0 && diffFromExpireToday < 0 -> PointType.NORMAL
            // When both are still valid, the one expiring sooner is shown. For example, 30 against
            // 10 gives LIMITED, and a tie gives NORMAL.
            diffFromPointExpireToday >= 0 && diffFromExpireToday >= 0 ->
                if (diffFromPointExpireToday > diffFromExpireToday) PointType.LIMITED else PointType.NORMAL
            else -> PointType.NORMAL // 通常ポイント扱いとする
        }
    }

    /**
     * Returns an empty string when no matching card exists.
     */
    fun getCardNo(list: List<OwnedCardsResponse.CardInfo>?, cardType: CardType): String =
        when (cardType) {
            CardType.TOBU_POINT -> tobuCardInfo(list)?.cardNo
            CardType.PASMO -> pasmoCardInfo(list)?.cardNo
        } ?: ""

    /**
     * Differs from getCardNo only for TOBU_POINT, where card types outside 01 to 03 are ignored.
     */
    fun getNewCardNo(list: List<OwnedCardsResponse.CardInfo>?, cardType: CardType): String =
        when (cardType) {
            CardType.TOBU_POINT -> newTobuCardInfo(list)?.cardNo
            CardType.PASMO -> pasmoCardInfo(list)?.cardNo
        } ?: ""
    /**
     * Uses the plain Tobu selector, so a type 90 card also counts here.
     */
    fun hasCard(list: List<OwnedCardsResponse.CardInfo>?, cardType: CardType): Boolean =
        when (cardType) {
            CardType.TOBU_POINT -> tobuCardInfo(list)?.cardNo != null
            CardType.PASMO -> pasmoCardInfo(list)?.cardNo != null
        }

    /**
     * A card is shown only if all five checks pass, including being its own parent card (oyaCardNo
     * equals cardNo).
     */
    private fun isDisplayConditionMatched(info: OwnedCardsResponse.CardInfo): Boolean =
        when {
            // 本カード表示条件：「保持状態」の確認
            info.cardStatus !in listOf("0", "4") -> false

            // 本カード表示条件：「商品種別」の確認
            info.shohinType !in listOf("01", "02") -> false

            // 本カード表示条件：「カード区分」の確認
            "0101" != info.cardKbn -> false

            // 本カード表示条件：「カードタイプ」の確認
            info.cardType !in listOf("01", "02", "03") -> false

            // 本カード表示条件：「親カード」の確認
            info.oyaCardNo != info.cardNo -> false

            else -> true
        }

    fun hasNewTobuCard(cardInfoList: List<OwnedCardsResponse.CardInfo>?): Boolean =
        cardInfoList?.any { cardInfo -> isDisplayConditionMatched(cardInfo) } ?: false

    /**
     * Checks only the card type; status and card class are not considered.
     */
    fun hasTobuCard(list: List<OwnedCardsResponse.CardInfo>?): Boolean =
        list?.any { c ->
            c.cardType in listOf("01", "02", "03", "90")
        } ?: false

    fun getCardStatus(list: List<OwnedCardsResponse.CardInfo>?, cardType: CardType): String =
        if (hasCard(list, cardType)) REGISTRATION_CARD else NOT_REGISTRATION_CARD

    // 対象有効期限（新）の値を取得
    fun getNewThisRankEndDate(response: RankInquiryNewResponse) : String {
        // singleOrNull gives null both when no entry matches and when two or more match, so the
        // result is then an empty string.
        val info = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && Util.isThisYear(rank.applyStartDate, rank.applyEndDate)
            }
        return info?.applyEndDate ?: ""
    }

    // 次段階到達必要残ポイント（新）の値を取得
    fun getNewNextRankPoint(response: RankInquiryNewResponse) : String {
        val info = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && rank.applyEndDate == "99991231"
            }
        return info?.nextRankPoint ?: ""
    }

    // 対象ランク（新）の値を取得
    fun getNewRankCd(response: RankInquiryNewResponse) : String {
        val currentRank = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && Util.isThisYear(rank.applyStartDate, rank.applyEndDate)
            }
        // A two-entry list with no current-year match gives an empty string. Any other miss,
        // including a null list, falls back to Rank.REGULAR.cd.
        return when {
            response.rankList?.size == 2 && currentRank == null -> ""
            else -> currentRank?.rank ?: Rank.REGULAR.cd
        }
    }

    // 次段階ランク（新）の値を取得
    fun getNewNextRankCd(response: RankInquiryNewResponse) : String {
        val nextRank = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && rank.applyEndDate == "99991231"
            }
        return when {
            // Same rule as getNewRankCd, applied to the entry ending 99991231.
            response.rankList?.size == 2 && nextRank == null -> ""
            else -> nextRank?.rank ?: Rank.REGULAR.cd
        }
    }

    // 次段階達成率（新）の値を取得
    fun getNewNextRankRate(response: RankInquiryNewResponse) : String {
        val nextRank = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && rank.applyEndDate == "99991231"
            }
        return when {
            // Uses the same empty-or-fallback rule as getNewNextRankCd.
            response.rankList?.size == 2 && nextRank == null -> ""
            else -> nextRank?.nextRankRate ?: Rank.REGULAR.cd
        }
    }

    // 消費金額（新）の値を取得
    fun getNewNextRankAmount(response: RankInquiryNewResponse) : String {
        val nextRank = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && rank.applyEndDate == "99991231"
            }
        // Gives an empty string when there is no single 99991231 entry.
        return nextRank?.nextRankAmount ?: ""
    }

    // ランクアップ倍率（新）の値を取得
    fun getNewNextPar(response: RankInquiryNewResponse) : Int {
        val nextRank = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && rank.applyEndDate == "99991231"
            }
        // Gives 0 when there is no single 99991231 entry.
        return nextRank?.nextRankRatePoint ?: 0
    }

    // 総付与ポイント（新）の値を取得
    fun getNewNextTotalPoint(response: RankInquiryNewResponse) : String {
        val nextRank = response.rankList
            ?.singleOrNull { rank ->
                rank.currencyId == "00000001" && rank.applyEndDate == "99991231"
            }
        // Gives an empty string when there is no single 99991231 entry.
        return nextRank?.totalGivePoint ?: ""
    }

    /**
     * Keeps classes 0101 and 0102 in status 0 or 4. With several matches the first 0101 wins, so
     * two 0102 cards give null. A single match is returned whatever its class.
     */
    private fun tobuCardInfo(resultList: List<OwnedCardsResponse.CardInfo>?): OwnedCardsResponse.CardInfo? {
        val list = resultList
            ?.filter { result ->
                (result.cardKbn == "0101" || result.cardKbn == "0102") &&
                    (result.cardStatus == "0" || result.cardStatus == "4")
            }
            ?: return null
        return if (list.size > 1) {
            list.firstOrNull { it.cardKbn == "0101" }
        } else {
            list.firstOrNull()
        }
    }

    /**
     * Same selection as tobuCardInfo, but only card types 01 to 03 take part.
     */
    private fun newTobuCardInfo(resultList: List<OwnedCardsResponse.CardInfo>?): OwnedCardsResponse.CardInfo? {
        val list = resultList
            ?.filter { result ->
                (result.cardKbn == "0101" || result.cardKbn == "0102") &&
                    (result.cardStatus == "0" || result.cardStatus == "4") &&
                    (result.cardType == "01" || result.cardType == "02" || result.cardType == "03")
            }
            ?: return null
        return if (list.size > 1) {
            list.firstOrNull { it.cardKbn == "0101" }
        } else {
            list.firstOrNull()
        }
    }

    /**
     * True when a Tobu-class card in status 0 or 4 has type 90. A null list gives false.
     */
    fun hasOldTobuCardInfo(resultList: List<OwnedCardsResponse.CardInfo>?): Boolean =
        resultList.orEmpty().any { result ->
            (result.cardKbn == "0101" || result.cardKbn == "0102") &&
                (result.cardStatus == "0" || result.cardStatus == "4") &&
                (result.cardType == "90")
        }

    /**
     * Takes the first 0301 card in status 0 or 4, with no further preference.
     */
    private fun pasmoCardInfo(resultList: List<OwnedCardsResponse.CardInfo>?): OwnedCardsResponse.CardInfo? =
        resultList?.firstOrNull { result ->
            result.cardKbn == "0301" && (result.cardStatus == "0" || result.cardStatus == "4")
        }

}
