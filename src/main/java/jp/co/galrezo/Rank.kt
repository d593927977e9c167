/*
 * Member ranks with their code, card drawable, point exchange rate and mall rate, looked up by
 * code; any unknown code falls back to REGULAR.
 */
package jp.co.galrezo

import jp.co.galrezo.tobupointapp.R

/**
 * 会員ランク
 */
enum class Rank(
    val cd: String,
    val idRes: Int,
    val pointExchangeRate: String,
    val tobuMallPointRate: String,
) {
    REGULAR("0", R.drawable.default_collection_card, "110", "1"),
    SILVER("1", R.drawable.collection_card_silver, "120", "1"),
    GOLD("2", R.drawable.collection_card_gold, "125", "1"),
    PLATINUM("3", R.drawable.collection_card_platinum, "130", "2"),
    DIAMOND("4", R.drawable.collection_card_diamond, "140", "2"),
    VIP("5", R.drawable.collection_card_vip, "150", "3");

    companion object {
        /**
         * Built once from each rank's cd.
         */
        private val codeMap = values().associateBy(Rank::cd)
        fun getResource(code: String) = codeMap.getOrElse(code) { REGULAR }.idRes
        fun getName(code: String) = codeMap.getOrElse(code) { REGULAR }.name // ランク名
        /**
         * Also accepts null, which maps to REGULAR: getPointExchangeRate(null) is "110".
         */
        fun getPointExchangeRate(code: String?) =
            (codeMap[code] ?: REGULAR).pointExchangeRate // ポイント交換レート
        fun getTobuMallPointRate(code: String?) =
            (codeMap[code] ?: REGULAR).tobuMallPointRate // TOBUMALLポイント付与率
        /**
         * parseInt throws NumberFormatException on non-numeric codes. VIP "5" gives "6", which has
         * no entry, so VIP's next is REGULAR; REGULAR's previous ("-1") is REGULAR too.
         */
        fun getNextRank(code: String) = codeMap[(Integer.parseInt(code) + 1).toString()] ?: REGULAR // NEXT ランク
        fun getPrevRank(code: String) = codeMap[(Integer.parseInt(code) - 1).toString()] ?: REGULAR // PREVIOUS ランク
    }
}
