package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * One inline TUKA_JOUHOU element per currency. Callers pick the point currency by TUKA_ID
 * "00000001". A reply without any currency leaves currencyList null.
 */
@Root(name = "RESPONSE", strict = false)
data class MemberInfoInquiryResponse(
    @field:Element(name = "SYORI_STS") @param:Element(name = "SYORI_STS") val status: String,
    @field:Element(name = "ERR_KOMOKU_MEI", required = false) @param:Element(name = "ERR_KOMOKU_MEI", required = false) val errorName: String?,
    @field:Element(name = "SYOSAI_CD") @param:Element(name = "SYOSAI_CD") val detailCd: String?,
    @field:ElementList(name = "TUKA_JOUHOU", inline = true, required = false) @param:ElementList(name = "TUKA_JOUHOU", inline = true, required = false) val currencyList: List<Currency>?
) {
    /**
     * Balances of one currency: the normal balance with its expiry date, the limited-period
     * balance, and the limited points of the last period with their end date (yyyyMMdd).
     */
    @Root(name = "TUKA_JOUHOU", strict = false)
    data class Currency(
        @field:Element(name = "TUKA_ID", required = false) @param:Element(name = "TUKA_ID", required = false) val currencyId: String?,
        @field:Element(name = "ZNDK", required = false) @param:Element(name = "ZNDK", required = false) val pointBalance: Long?,
        @field:Element(name = "KIKAN_ZNDK", required = false) @param:Element(name = "KIKAN_ZNDK", required = false) val limitedPointBalance: Long?,
        @field:Element(name = "PT_YUKO_KIGEN", required = false) @param:Element(name = "PT_YUKO_KIGEN", required = false) val pointExpirationDate: String?,
        @field:Element(name = "ZENKI_KIKAN_PT", required = false) @param:Element(name = "ZENKI_KIKAN_PT", required = false) val lastPeriodLimitedPoint: Long?,
        @field:Element(name = "ZENKI_KIKAN_PT_SYURYO_BI", required = false) @param:Element(name = "ZENKI_KIKAN_PT_SYURYO_BI", required = false) val lastPeriodLimitedPointEndDate: String?
    )
}
