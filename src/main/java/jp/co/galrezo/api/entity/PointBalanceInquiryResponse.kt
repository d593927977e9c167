/*
 * Reads a RESPONSE XML document into one flat data class. It holds a status and a detail code,
 * card and member numbers, several status, category, rank and type codes, two remark fields and
 * two balances. Every value is kept as the raw element text, so callers must turn balances into
 * numbers themselves and decide what each code means.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Only SYORI_STS and SYOSAI_CD lack required=false, so Simple XML rejects a response that is
 * missing either one. Each of the other thirteen elements gives null when absent, and strict=false
 * lets unlisted elements pass unread.
 */
@Root(strict = false, name = "RESPONSE")
data class PointBalanceInquiryResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status : String,
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName : String?,
    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val detailCd : String?,
    @field:Element(name = "CARD_NO", required = false)
    @param:Element(name = "CARD_NO", required = false)
    val cardNo: String?,
    @field:Element(name = "KAIIN_NO", required = false)
    @param:Element(name = "KAIIN_NO", required = false)
    val memberNo: String?,
    @field:Element(name = "CARD_STS", required = false)
    @param:Element(name = "CARD_STS", required = false)
    val cardStatus: String?,
    @field:Element(name = "KAIIN_STS", required = false)
    @param:Element(name = "KAIIN_STS", required = false)
    val memberStatus: String?,
    @field:Element(name = "KOZA_STS", required = false)
    @param:Element(name = "KOZA_STS", required = false)
    val accountStatus: String?,
    @field:Element(name = "KAIIN_CATEGORY", required = false)
    @param:Element(name = "KAIIN_CATEGORY", required = false)
    val memberCategory: String?,
    @field:Element(name = "KAIIN_RANK", required = false)
    @param:Element(name = "KAIIN_RANK", required = false)
    val memberRank: String?,
    @field:Element(name = "KAIIN_SBT", required = false)
    @param:Element(name = "KAIIN_SBT", required = false)
    val memberType: String?,
    @field:Element(name = "BIKO1", required = false)
    @param:Element(name = "BIKO1", required = false)
    val remark1: String?,
    @field:Element(name = "BIKO2", required = false)
    @param:Element(name = "BIKO2", required = false)
    val remark2: String?,
    @field:Element(name = "ZNDK", required = false)
    @param:Element(name = "ZNDK", required = false)
    val pointBalance: String?,
    @field:Element(name = "KIKAN_ZNDK", required = false)
    @param:Element(name = "KIKAN_ZNDK", required = false)
    val limitedPointBalance: String?
)
