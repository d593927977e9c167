/*
 * Maps an XML RESPONSE document onto a data object with Simple XML. Each constructor parameter and
 * its backing field carry the same element name, so the library can build instances through the
 * constructor and also read and write the fields.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * With strict = false, unknown child elements are skipped. SYORI_STS and SYOSAI_CD are required,
 * so a response lacking either one fails to deserialize. Every other element becomes null when
 * absent.
 */
@Root(name = "RESPONSE", strict = false)
data class UseMilesResponse(
    @param: Element(name = "SYORI_STS")
    @field: Element(name = "SYORI_STS")
    val status: String,
    @param: Element(name = "ERR_KOMOKU_MEI", required = false)
    @field: Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,

    @param: Element(name = "SYOSAI_CD")
    @field: Element(name = "SYOSAI_CD")
    val detailCd: String?,
    @param: Element(name = "URIAGE_NO", required = false)
    @field: Element(name = "URIAGE_NO", required = false)
    val uriageNo: String?,
    @param: Element(name = "RIYO_PT", required = false)
    @field: Element(name = "RIYO_PT", required = false)
    var riyoPt: Long?,
    @param: Element(name = "ZNDK", required = false)
    @field: Element(name = "ZNDK", required = false)
    var zndk: Long?,
    @param: Element(name = "CKN_PT_YUKO_KIGEN", required = false)
    @field: Element(name = "CKN_PT_YUKO_KIGEN", required = false)
    var cknPtYukoKigen: String?
)
