package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

// Simple XML binds the immutable fields through the annotated constructor parameters
@Root(name = "RESPONSE", strict = false)
data class AuthenticationResponse(
        @param:Element(name = "SYORI_STS") @field:Element(name = "SYORI_STS") val status: String,
        @param:Element(name = "ERR_KOMOKU_MEI", required = false) @field:Element(name = "ERR_KOMOKU_MEI", required = false) val errorName: String?,
        @param:Element(name = "SYOSAI_CD") @field:Element(name = "SYOSAI_CD") val detailCd: String,
        @param:Element(name = "CARD_NO", required = false) @field:Element(name = "CARD_NO", required = false) val cardNo: String?,
        @param:Element(name = "KAIIN_NO", required = false) @field:Element(name = "KAIIN_NO", required = false) val memberNo: String?,
        @param:Element(name = "KAIIN_NAME", required = false) @field:Element(name = "KAIIN_NAME", required = false) val memberName: String?,
        @param:Element(name = "KMT3G_ID", required = false) @field:Element(name = "KMT3G_ID", required = false) val merchant3GroupId: String?,
        @param:Element(name = "KMT2G_ID", required = false) @field:Element(name = "KMT2G_ID", required = false) val merchant2GroupId: String?,
        @param:Element(name = "KMTG_ID", required = false) @field:Element(name = "KMTG_ID", required = false) val merchantGroupId: String?,
        @param:Element(name = "KMT_ID", required = false) @field:Element(name = "KMT_ID", required = false) val merchantId: String?
)
