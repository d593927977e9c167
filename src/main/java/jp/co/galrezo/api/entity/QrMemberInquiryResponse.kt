package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Read from the RESPONSE root element. Because strict is false, elements not declared here are
 * skipped instead of failing the parse. A reply missing SYORI_STS or SYOSAI_CD cannot be read,
 * while every other field is null when absent.
 */
@Root(strict = false, name = "RESPONSE")
data class QrMemberInquiryResponse(
    /** Processing status status */
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status: String,

    /**  Error item name:
    These interlocked fields are assumed to be assigned a value only when SYORI_STS=1.
     */
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    var errorName: String?,

    /** Detailed code. Indicates success/failure. "01": success "98": failure */
    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    var detailCd: String,

    /**
    Barcode: used by apps that integrate such services */
    @field:Element(name = "BAR_CODE", required = false)
    @param:Element(name = "BAR_CODE", required = false)
    val barcode: String?,

    /** QR token: Embed this character string in the QR barcode.
    An error will occur after one hour, which is the validity period of this value. */
    @field:Element(name = "QR_TOKEN", required = false)
    @param:Element(name = "QR_TOKEN", required = false)
    val qrToken: String?,

    /** Validity end date: The string "YYYYMMDD" */
    @field:Element(name = "YUKO_SYURYO_NITIJI", required = false)
    @param:Element(name = "YUKO_SYURYO_NITIJI", required = false)
    var validEndDate: String?,

    /** Club Card Digital number: Construct a barcode using 14-digit number (barcode method). Note: If the QR ID was not sent at the time of the request, this will be an error.
     */
    @field:Element(name = "CARD_NO", required = false)
    @param:Element(name = "CARD_NO", required = false)
    var cardNo: String?,
)
