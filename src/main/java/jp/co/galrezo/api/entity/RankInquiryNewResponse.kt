/*
 * Turns an XML rank inquiry reply into immutable Kotlin data objects using the Simple XML library.
 * The RESPONSE root carries a status, an optional error item name, a detail code and any number of
 * RANK_INF blocks, each read into a nested Rank. Both classes are read through their constructors,
 * because they have no no-argument constructor. Simple XML matches each @param annotation to the
 * @field annotation with the same element name, so a name changed in one place and not the other
 * breaks deserialization. With strict = false, child elements that are not declared are skipped
 * instead of causing an error.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * SYORI_STS and SYOSAI_CD are declared without required = false, so a reply missing either one
 * fails to deserialize. ERR_KOMOKU_MEI may be absent and then becomes null. RANK_INF is inline:
 * its elements sit directly under RESPONSE with no wrapper element. When no RANK_INF elements
 * appear, rankList is null rather than an empty list, so callers have to handle the null case.
 */
@Root(name = "RESPONSE", strict = false)
data class RankInquiryNewResponse(
        @field:Element(name = "SYORI_STS")
        @param:Element(name = "SYORI_STS")
        val status: String,

        @field:Element(name = "ERR_KOMOKU_MEI", required = false)
        @param:Element(name = "ERR_KOMOKU_MEI", required = false)
        var errorName: String?,

        @field:Element(name = "SYOSAI_CD")
        @param:Element(name = "SYOSAI_CD")
        var detailCd: String,

        @field:ElementList(inline = true, name = "RANK_INF", required = false)
        @param:ElementList(inline = true, name = "RANK_INF", required = false)
        val rankList: List<Rank>?
) {
    /**
     * One RANK_INF block. Every element here is optional, so any element missing from the XML
     * becomes null. Amounts, points, rates and dates are all kept as the raw element text, and no
     * numeric or date conversion happens in this class. The one exception is
     * NEXT_RANK_WARIAI_POINT, which is read as an Int. Text there that does not parse as an
     * integer, such as "12.5", makes the whole response fail to deserialize.
     */
    @Root(name = "RANK_INF", strict = false)
    data class Rank(
            @field:Element(name = "KOZA_NO", required = false)
            @param:Element(name = "KOZA_NO", required = false)
            val accountNo: String?,
            @field:Element(name = "KMT3G_ID", required = false)
            @param:Element(name = "KMT3G_ID", required = false)
            val merchant3GroupId: String?,
            @field:Element(name = "KMT3G_MEI", required = false)
            @param:Element(name = "KMT3G_MEI", required = false)
            val merchant3GroupName: String?,
            @field:Element(name = "KMT2G_ID", required = false)
            @param:Element(name = "KMT2G_ID", required = false)
            val merchant2GroupId: String?,
            @field:Element(name = "KMT2G_MEI", required = false)
            @param:Element(name = "KMT2G_MEI", required = false)
            val merchant2GroupName: String?,
            @field:Element(name = "KMTG_ID", required = false)
            @param:Element(name = "KMTG_ID", required = false)
            val merchantGroupId: String?,
            @field:Element(name = "KMTG_MEI", required = false)
            @param:Element(name = "KMTG_MEI", required = false)
            val merchantGroupName: String?,
            @field:Element(name = "KMT_ID", required = false)
            @param:Element(name = "KMT_ID", required = false)
            val merchantId: String?,
            @field:Element(name = "KMT_MEI", required = false)
            @param:Element(name = "KMT_MEI", required = false)
            val merchantName: String?,
            @field:Element(name = "HYOJI_KMT_NAME", required = false)
            @param:Element(name = "HYOJI_KMT_NAME", required = false)
            val displayMerchantName: String?,
            @field:Element(name = "TUKA_ID", required = false)
            @param:Element(name = "TUKA_ID", required = false)
            val currencyId: String?,
            @field:Element(name = "PT_NAME", required = false)
            @param:Element(name = "PT_NAME", required = false)
            val pointName: String?,
            @field:Element(name = "TEKIYO_KAISI_BI", required = false)
            @param:Element(name = "TEKIYO_KAISI_BI", required = false)
            val applyStartDate: String?,
            @field:Element(name = "TEKIYO_SYURYO_BI", required = false)
            @param:Element(name = "TEKIYO_SYURYO_BI", required = false)
            val applyEndDate: String?,
            @field:Element(name = "HANTEI_KIKAN", required = false)
            @param:Element(name = "HANTEI_KIKAN", required = false)
            val judgmentPeriod: String?,
            @field:Element(name = "RANK", required = false)
            @param:Element(name = "RANK", required = false)
            val rank: String?,
            @field:Element(name = "SOU_TORIHIKI_KINGAKU", required = false)
            @param:Element(name = "SOU_TORIHIKI_KINGAKU", required = false)
            val totalDealAmount: String?,
            @field:Element(name = "SOU_FUYO_PT", required = false)
            @param:Element(name = "SOU_FUYO_PT", required = false)
            val totalGivePoint: String?,
            @field:Element(name = "NEXT_RANK_KINGAKU", required = false)
            @param:Element(name = "NEXT_RANK_KINGAKU", required = false)
            val nextRankAmount: String?,
            @field:Element(name = "NEXT_RANK_POINT", required = false)
            @param:Element(name = "NEXT_RANK_POINT", required = false)
            val nextRankPoint: String?,
            @field:Element(name = "NEXT_RANK_WARIAI", required = false)
            @param:Element(name = "NEXT_RANK_WARIAI", required = false)
            val nextRankRate: String?,
            @field:Element(name = "NEXT_RANK_WARIAI_POINT", required = false)
            @param:Element(name = "NEXT_RANK_WARIAI_POINT", required = false)
            val nextRankRatePoint: Int?
    )
}
