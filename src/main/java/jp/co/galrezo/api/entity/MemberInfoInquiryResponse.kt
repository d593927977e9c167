/*
 * Simple XML builds this data class through its constructor, using the @param annotations, and
 * reads its fields through @field. Each pair names the same element, so both ways map alike.
 * strict = false lets elements not declared here be skipped instead of failing the parse.
 * SYORI_STS and SYOSAI_CD carry no required = false, so each must appear in the XML; detailCd's
 * nullable type does not make it optional.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * 会員情報照会 (if0100) response: one TUKA_JOUHOU entry per currency. Points are whole numbers;
 * dates are yyyyMMdd text. Every currency element is optional and then null.
 */
@Root(name = "RESPONSE", strict = false)
data class MemberInfoInquiryResponse(
    @param:Element(name = "SYORI_STS")
    @field:Element(name = "SYORI_STS")
    val status: String,

    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,

    @param:Element(name = "SYOSAI_CD")
    @field:Element(name = "SYOSAI_CD")
    val detailCd: String?,

    @param:ElementList(name = "TUKA_JOUHOU", inline = true, required = false)
    @field:ElementList(name = "TUKA_JOUHOU", inline = true, required = false)
    val currencyList: List<Currency>?
) {
    /**
     * Because the parent list is inline, each TUKA_JOUHOU element sits directly under RESPONSE and
     * maps to one Currency, with no wrapper element. A response without any such element leaves
     * currencyList null.
     */
    @Root(name = "TUKA_JOUHOU", strict = false)
    data class Currency(
        @param:Element(name = "TUKA_ID", required = false) @field:Element(name = "TUKA_ID", required = false) val currencyId: String?,
        @param:Element(name = "ZNDK", required = false) @field:Element(name = "ZNDK", required = false) val pointBalance: Int?,
        @param:Element(name = "KIKAN_ZNDK", required = false) @field:Element(name = "KIKAN_ZNDK", required = false) val limitedPointBalance: Int?,
        @param:Element(name = "PT_YUKO_KIGEN", required = false) @field:Element(name = "PT_YUKO_KIGEN", required = false) val pointExpirationDate: String?,
        @param:Element(name = "ZENKI_KIKAN_PT", required = false) @field:Element(name = "ZENKI_KIKAN_PT", required = false) val lastPeriodLimitedPoint: Int?,
        @param:Element(name = "ZENKI_KIKAN_PT_SYURYO_BI", required = false) @field:Element(name = "ZENKI_KIKAN_PT_SYURYO_BI", required = false) val lastPeriodLimitedPointEndDate: String?
    )
}
