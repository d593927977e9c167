package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

// Simple XML binds the fields through the annotated constructor parameters
@Root(name = "RESPONSE", strict = false)
data class CardAttachedResponse(
        @param:Element(name = "SYORI_STS") @field:Element(name = "SYORI_STS") val status: String,
        @param:Element(name = "ERR_KOMOKU_MEI", required = false) @field:Element(name = "ERR_KOMOKU_MEI", required = false) val errorName: String?,
        @param:Element(name = "SYOSAI_CD") @field:Element(name = "SYOSAI_CD") val detailCd: String?,
        @param:Element(name = "CARD_NO", required = false) @field:Element(name = "CARD_NO", required = false) val cardNo: String?,
        @param:Element(name = "KAIIN_NO", required = false) @field:Element(name = "KAIIN_NO", required = false) var memberNo: String?
)
