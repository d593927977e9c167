/*
 * Turns an XML RESPONSE document into immutable Kotlin objects through Simple XML annotations,
 * with each repeated PT_RIREKI element becoming one nested History. Each property carries the same
 * annotation twice. The @param copy lets Simple build the object through its constructor, since
 * the data class has no setters, and the @field copy describes the member for reading and writing.
 * Both copies must name the same element, or Simple cannot match the parameter to the member. With
 * strict = false on both classes, elements the classes don't declare are skipped instead of
 * failing the parse.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * SYORI_STS and SYOSAI_CD leave required at its default of true, so a RESPONSE missing either one
 * fails deserialization, even though cardNo is typed as nullable. Every other element is optional
 * and becomes null when absent. RIREKI_KENSU and PAGE_NUM stay as raw text, so callers must parse
 * them themselves. Because the list is inline, the PT_RIREKI elements sit directly under RESPONSE
 * with no wrapper element. A response with none of them leaves historyList without entries, and
 * callers must handle its nullable type.
 */
@Root(name = "RESPONSE", strict = false)
data class MilesHistoryResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status: String,

    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,

    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val cardNo: String?,

    @field:Element(name = "KAIIN_NO", required = false)
    @param:Element(name = "KAIIN_NO", required = false)
    val memberNo: String?,

    @field:Element(name = "RIREKI_KENSU", required = false)
    @param:Element(name = "RIREKI_KENSU", required = false)
    val historyCount: String?,

    @field:Element(name = "PAGE_NUM", required = false)
    @param:Element(name = "PAGE_NUM", required = false)
    val pageNum: String?,

    @field:ElementList(inline = true, name = "PT_RIREKI", required = false)
    @param:ElementList(inline = true, name = "PT_RIREKI", required = false)
    val historyList: List<History>?
) {
    /**
     * Holds one history entry, with fields filled from the child elements of a single PT_RIREKI.
     * All fields are optional, so a missing child gives null. The dates, times and amounts stay as
     * text, so TORIHIKI_BI, for example, arrives exactly as sent. Only FUYO_PT and RIYO_PT are
     * converted, into Long. A value there that is not a whole number makes the whole response fail
     * to parse.
     */
    @Root(name = "PT_RIREKI", strict = false)
    data class History(
        @field:Element(name = "URIAGE_NO", required = false)
        @param:Element(name = "URIAGE_NO", required = false)
        val uriageNo: String?,

        @field:Element(name = "PASMO_IDI", required = false)
        @param:Element(name = "PASMO_IDI", required = false)
        val pasmoIdi: String?,

        @field:Element(name = "PT_KAKUTOKU_NENDO", required = false)
        @param:Element(name = "PT_KAKUTOKU_NENDO", required = false)
        val ptKakutokuNendo: String?,

        @field:Element(name = "TORIHIKI_KBN", required = false)
        @param:Element(name = "TORIHIKI_KBN", required = false)
        val torihikiKbn: String?,

        @field:Element(name = "DENPYO_NO", required = false)
        @param:Element(name = "DENPYO_NO", required = false)
        val denpyoNo: String?,

        @field:Element(name = "TORIHIKI_BI", required = false)
        @param:Element(name = "TORIHIKI_BI", required = false)
        val dealDate: String?,

        @field:Element(name = "TORIHIKI_TIME", required = false)
        @param:Element(name = "TORIHIKI_TIME", required = false)
        val torihikiTime: String?,

        @field:Element(name = "TORIHIKI_KINGAKU", required = false)
        @param:Element(name = "TORIHIKI_KINGAKU", required = false)
        val torihikiKingaku: String?,

        @field:Element(name = "FUYO_PT", required = false)
        @param:Element(name = "FUYO_PT", required = false)
        val addPoint: Long?,

        @field:Element(name = "RIYO_PT", required = false)
        @param:Element(name = "RIYO_PT", required = false)
        val usePoint: Long?,

        @field:Element(name = "KOUKAN_PT", required = false)
        @param:Element(name = "KOUKAN_PT", required = false)
        val koukanPt: String?,

        @field:Element(name = "JIYU_CD", required = false)
        @param:Element(name = "JIYU_CD", required = false)
        val jiyuCd: String?,

        @field:Element(name = "JIYU_DET_CD", required = false)
        @param:Element(name = "JIYU_DET_CD", required = false)
        val jiyuDetCd: String?,

        @field:Element(name = "BIKO1", required = false)
        @param:Element(name = "BIKO1", required = false)
        val biko1: String?,

        @field:Element(name = "BIKO2", required = false)
        @param:Element(name = "BIKO2", required = false)
        val biko2: String?,

        @field:Element(name = "BIKO3", required = false)
        @param:Element(name = "BIKO3", required = false)
        val biko3: String?,

        @field:Element(name = "BIKO4", required = false)
        @param:Element(name = "BIKO4", required = false)
        val biko4: String?,

        @field:Element(name = "BIKO5", required = false)
        @param:Element(name = "BIKO5", required = false)
        val biko5: String?,

        @field:Element(name = "JOSYA_PT_KBN", required = false)
        @param:Element(name = "JOSYA_PT_KBN", required = false)
        val josyaPtKbn: String?,

        @field:Element(name = "INCENTIVE_ID", required = false)
        @param:Element(name = "INCENTIVE_ID", required = false)
        val incentiveId: String?,

        @field:Element(name = "INCENTIVE_DET_NO", required = false)
        @param:Element(name = "INCENTIVE_DET_NO", required = false)
        val incentiveDetNo: String?,

        @field:Element(name = "INCENTIVE_NAME", required = false)
        @param:Element(name = "INCENTIVE_NAME", required = false)
        val incentiveName: String?,
    )
}
