/*
 * Maps an XML RESPONSE element with Simple XML, and strict = false skips children not declared
 * here.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Only ERR_KOMOKU_MEI and KAIIN_NO are optional; SYOSAI_CD is nullable in Kotlin but still
 * required by the parser, so its absence fails deserialization.
 */
@Root(name = "RESPONSE", strict = false)
data class TobuCardAttachedResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status: String,

    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,

    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val detailCd: String?,

    @field:Element(name = "KAIIN_NO", required = false)
    @param:Element(name = "KAIIN_NO", required = false)
    var memberNo: String?
)
