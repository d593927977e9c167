/*
 * Holds a member's point balance, rank progress and boarding-point figures, which Gson reads from
 * and writes to JSON using the keys in the SerializedName annotations. A fresh instance starts
 * with all three groups present, holding empty strings, except the current rank, which defaults to
 * Rank.REGULAR's code. Numbers and dates stay as strings, exactly as they appear in the JSON.
 */
package jp.co.galrezo.model

import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import jp.co.galrezo.Rank

data class PointDetailItem(
        @SerializedName("point_info")
        var pointInfo: PointInfo? = PointInfo(),
        @SerializedName("rank_info")
        var rankInfo: RankInfo? = RankInfo(),
        @SerializedName("boarding_point_info")
        var mileInfo: MileInfo? = MileInfo()) {

    data class PointInfo(
            @SerializedName("point_balance")
            var pointBalance: String? = "",
            @SerializedName("limited_point")
            var limitedPoint: String? = "",
            @SerializedName("latest_limited_expiration_date")
            var pointRevocationDate: String? = "",
            @SerializedName("latest_limited_point")
            var pointRevocation: String? = "")

    data class RankInfo(
            @SerializedName("current_rank")
            var currentRank: String? = Rank.REGULAR.cd,
            @SerializedName("next_rank")
            var nextRank: String? = "",
            @SerializedName("next_rank_amount")
            var nextRankAmount: String? = "",
            @SerializedName("next_rank_rate")
            var nextRankRate: String? = "")

    data class MileInfo(
            @SerializedName("boarding_point_balance")
            var mileBalance: String? = "",
            @SerializedName("boarding_point_expiration_date")
            var mileRevocationDate: String? = "",
            @SerializedName("boarding_limited_point")
            var mileRevocation: String? = "")

    fun toJson(): String =
            GsonBuilder().disableHtmlEscaping().create().toJson(this)

    /**
     * Nulls the groups instead of resetting them to defaults, so later reads must null-check; Gson
     * then omits them, and toJson gives "{}".
     */
    fun clear() {
        pointInfo = null
        rankInfo = null
        mileInfo = null
    }
}
