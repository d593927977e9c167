/*
 * Reads an XML reply whose root element is RESPONSE into immutable Kotlin objects through Simple
 * XML. The reply has a processing status, an optional error item name, a detail code and any
 * number of CARD_JOUHOU records, each of which becomes a nested CardInfo. Each property is
 * annotated twice, as a constructor parameter and as a field, with the same element name. This
 * lets Simple XML match constructor arguments to elements and build the vals through the
 * constructor, since they have no setters.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown elements are skipped rather than failing the read. SYORI_STS and
 * SYOSAI_CD keep Simple XML's default required = true, so a reply missing either element fails to
 * deserialize, even though detailCd is nullable. CARD_JOUHOU is inline, so the records sit
 * directly under RESPONSE with no wrapper element. When no record is present, cardInfoList is null
 * rather than an empty list, so callers must check for null.
 */
@Root(name = "RESPONSE", strict = false)
data class OwnedCardsResponse(
    @param:Element(name = "SYORI_STS")
    @field:Element(name = "SYORI_STS")
    val status: String,

    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,

    @param:Element(name = "SYOSAI_CD")
    @field:Element(name = "SYOSAI_CD")
    val detailCd: String?,

    @param:ElementList(name = "CARD_JOUHOU", inline = true, required = false)
    @field:ElementList(name = "CARD_JOUHOU", inline = true, required = false)
    val cardInfoList: List<CardInfo>?
) {
    /**
     * Every card element is optional, so a missing tag yields null, and tags not listed here are
     * ignored. Codes, names and date-like values such as CARD_YUKO_KIGEN are kept as raw strings
     * and are not parsed here.
     */
    @Root(name = "CARD_JOUHOU", strict = false)
    data class CardInfo(
        @param:Element(name = "CARD_NO", required = false) @field:Element(name = "CARD_NO", required = false) val cardNo: String?,
        @param:Element(name = "KAIIN_NO", required = false) @field:Element(name = "KAIIN_NO", required = false) val memberNo: String?,
        @param:Element(name = "KAIIN_NAME", required = false) @field:Element(name = "KAIIN_NAME", required = false) val memberName: String?,
        @param:Element(name = "CARD_KBN", required = false) @field:Element(name = "CARD_KBN", required = false) val cardKbn: String?,
        @param:Element(name = "CARD_NAME", required = false) @field:Element(name = "CARD_NAME", required = false) val cardName: String?,
        @param:Element(name = "CARD_TYPE", required = false) @field:Element(name = "CARD_TYPE", required = false) val cardType: String?,
        @param:Element(name = "CARD_STS", required = false) @field:Element(name = "CARD_STS", required = false) val cardStatus: String?,
        @param:Element(name = "SYOHIN_TYPE", required = false) @field:Element(name = "SYOHIN_TYPE", required = false) val shohinType: String?,
        @param:Element(name = "CARD_YUKO_KIGEN", required = false) @field:Element(name = "CARD_YUKO_KIGEN", required = false) val cardYukoKigen: String?,
        @param:Element(name = "OYA_CARD_NO", required = false) @field:Element(name = "OYA_CARD_NO", required = false) val oyaCardNo: String?,
        @param:Element(name = "SYOKAI_TORIHIKI_BI", required = false) @field:Element(name = "SYOKAI_TORIHIKI_BI", required = false) val syokaiTorihikiBi: String?,
        @param:Element(name = "OLD_CARD_NO", required = false) @field:Element(name = "OLD_CARD_NO", required = false) val oldCardNo: String?,
        @param:Element(name = "NYUKAI_INCENTIVE_KBN", required = false) @field:Element(name = "NYUKAI_INCENTIVE_KBN", required = false) val nyukaiIncentiveKbn: String?,
        @param:Element(name = "BIKO1", required = false) @field:Element(name = "BIKO1", required = false) val biko1: String?,
        @param:Element(name = "BIKO2", required = false) @field:Element(name = "BIKO2", required = false) val biko2: String?,
        @param:Element(name = "BIKO3", required = false) @field:Element(name = "BIKO3", required = false) val biko3: String?,
        @param:Element(name = "BIKO4", required = false) @field:Element(name = "BIKO4", required = false) val biko4: String?,
        @param:Element(name = "BIKO5", required = false) @field:Element(name = "BIKO5", required = false) val biko5: String?,
        @param:Element(name = "BIKO6", required = false) @field:Element(name = "BIKO6", required = false) val biko6: String?,
        @param:Element(name = "BIKO7", required = false) @field:Element(name = "BIKO7", required = false) val biko7: String?,
        @param:Element(name = "BIKO8", required = false) @field:Element(name = "BIKO8", required = false) val biko8: String?
    )
}
