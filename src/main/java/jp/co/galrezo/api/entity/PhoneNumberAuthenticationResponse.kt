/*
 * Reads a RESPONSE XML document into a plain class, not a data class, that holds a status, a
 * detail code, an optional transaction id and an optional authenticated phone number.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Each annotation is on both the field and the constructor parameter so that Simple XML builds the
 * object through the constructor. A missing SYORI_STS or SYOSAI_CD stops parsing.
 */
@Root(strict = false, name = "RESPONSE")
class PhoneNumberAuthenticationResponse(
    @field:Element(name = "SYORI_STS", required = true)
    @param:Element(name = "SYORI_STS", required = true)
    val status : String,
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName : String?,
    @field:Element(name = "SYOSAI_CD", required = true)
    @param:Element(name = "SYOSAI_CD", required = true)
    val detailCd: String,
    @field:Element(name = "TRAN_ID", required = false)
    @param:Element(name = "TRAN_ID", required = false)
    val transactionId: String?,
    @field:Element(name = "AUTH_TELNO", required = false)
    @param:Element(name = "AUTH_TELNO", required = false)
    val authTelNumber : String?
)
