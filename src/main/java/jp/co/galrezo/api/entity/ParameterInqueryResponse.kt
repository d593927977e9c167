/*
 * Reads an XML document whose root element is RESPONSE into one data class using the Simple XML
 * framework. The class holds a status, a detail code, an optional error item name and three
 * optional parameter values.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * The root is not strict, so unknown child elements are skipped. SYORI_STS and SYOSAI_CD keep the
 * default required flag, so parsing fails if either is missing. The other four properties become
 * null when their element is absent, and the last three can be reassigned after parsing.
 */
@Root(strict = false, name = "RESPONSE")
data class ParameterInqueryResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status : String,
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName : String?,
    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val detailCd : String?,
    @field:Element(name = "SUB_SYSTEM_ID", required = false)
    @param:Element(name = "SUB_SYSTEM_ID", required = false)
    val subSystemId : String?,
    @field:Element(name = "CATEGORY", required = false)
    @param:Element(name = "CATEGORY", required = false)
    var category : String?,
    @field:Element(name = "PARAMETER_NAME", required = false)
    @param:Element(name = "PARAMETER_NAME", required = false)
    var parameterName : String?,
    @field:Element(name = "PARAMETER_TI", required = false)
    @param:Element(name = "PARAMETER_TI", required = false)
    var parameterTi: String?
)
