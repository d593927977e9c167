package jp.co.galrezo.model

import com.google.gson.GsonBuilder
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.Constants
import jp.co.galrezo.Rank
import jp.co.galrezo.util.LoginUtil

/**
 * The member's account as the my-page screens show it. The screens fill it step by step from the
 * point-service replies; the app card number and the login mail address are read from the stored
 * login when the item is built, as nothing else sets them.
 */
data class AccountItem(
    var cardNo: String = SharedPreferencesUtil.getString(Constants.SECURE_KEY_APP_CARD_NO) ?: "",
    var mailAddress: String = LoginUtil.getAuthId(),
    var phoneNumber: String = "",
    var pointBalance: String = "",
    var mileBalance: String = "",
    var rank: String = "",
    var nextRank: String = "",
    var nextRankRate: String = "",
    var nextRankAmount: String = "",
    var nextRankPoint: String = "",
    var rankEndDate: String = "",
    var rankList: Int = 0,
    var customerNumber: String = "",
    var customerNumberRegistrationStatus: String = "",
    var pasmoId: String = "",
    var pasmoIdRegistrationStatus: String = "",
    var hasOldTobuCard: Boolean = false,
    var hasNewTobuCard: Boolean = false,
    var hasAllTobuCard: Boolean = false
) {
    /**
     * The rank of the code in rank, and the rank that nextRankPoint reaches: the one above the
     * rank earned toward next year (nextRank), as the rank detail names it. An unknown or empty
     * code gives REGULAR, as Rank's own lookups do.
     */
    val rank_2: Rank
        get() = Rank.values().firstOrNull { it.cd == rank } ?: Rank.REGULAR
    val nextRank_2: Rank
        get() = if (nextRank.toIntOrNull() == null) Rank.REGULAR else Rank.getNextRank(nextRank)

    fun toJson(): String = GsonBuilder().disableHtmlEscaping().create().toJson(this)
}
