/*
 * Maps each exchange rate, the same six values as Rank.pointExchangeRate but held as Int, to its
 * illustration drawable.
 */
package jp.co.galrezo

import jp.co.galrezo.tobupointapp.R

enum class RankRate (val rate: Int, val rateResource: Int){
    Rate110(110, R.drawable.illust_mpoint_1_1pt),
    Rate120(120, R.drawable.illust_mpoint_1_2pt),
    Rate125(125, R.drawable.illust_mpoint_1_25pt),
    Rate130(130, R.drawable.illust_mpoint_1_3pt),
    Rate140(140, R.drawable.illust_mpoint_1_4pt),
    Rate150(150, R.drawable.illust_mpoint_1_5pt);

    companion object {
        private val rateMap = values().associateBy(RankRate::rate)
        /**
         * Unlisted rates, such as 100, fall back to Rate110's image.
         */
        fun getResource(rate: Int) = rateMap.getOrElse(rate) { Rate110 }.rateResource
    }
}
