/*
 * Maps an XML document whose root is RESPONSE onto immutable Kotlin objects through the Simple XML
 * framework. Each property carries the same mapping twice, once for the field and once for the
 * constructor parameter, so Simple can build the data class through its constructor. Both root
 * classes set strict = false, so child elements with no matching property are skipped rather than
 * failing the read. Every value, counts and amounts included, stays a raw String, and turning it
 * into a number or date is left to callers.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Simple treats an element as required unless required = false is set, so SYORI_STS, SYOSAI_CD and
 * PAGE_NUM must be present or the read fails, while the other three may be missing. The RANK_INF
 * list is inline: its entries sit directly under RESPONSE with no wrapper element, so three
 * RANK_INF children give a list of three. With no RANK_INF element, rankList is null, and callers
 * should treat null as no entries.
 */
@Root(name = "RESPONSE", strict = false)
data class RankInquiryResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status: String,

    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    var errorName: String?,

    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    var detailCd: String,

    @field:Element(name = "RANK_INF_KENSU", required = false)
    @param:Element(name = "RANK_INF_KENSU", required = false)
    val rankInfoCount: String?,

    @field:Element(name = "PAGE_NUM")
    @param:Element(name = "PAGE_NUM")
    val pageNum: String?,

    @field:ElementList(name = "RANK_INF", inline = true, required = false)
    @param:ElementList(name = "RANK_INF", inline = true, required = false)
    val rankList: List<Rank>?
) {
    /**
     * Holds the data of one RANK_INF element. Every property is optional and nullable, so an entry
     * that lacks any child element still parses, and a missing child comes back as null. Amount
     * and rate values such as SOU_TORIHIKI_KINGAKU and NEXT_RANK_WARIAI are kept exactly as they
     * appear in the XML, so any format rules belong to the code that reads them.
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

        @field:Element(name = "NEXT_RANK_WARIAI", required = false)
        @param:Element(name = "NEXT_RANK_WARIAI", required = false)
        val nextRankRate: String?
    )

}
