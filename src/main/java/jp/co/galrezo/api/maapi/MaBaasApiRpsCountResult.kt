/*
 * Parses an XML document rooted at info rather than rsp or RESPONSE.
 */
package jp.co.galrezo.api.maapi

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * count stays null when the count element is absent.
 */
@Root(name = "info", strict = false)
data class MaBaasApiRpsCountResult(
    @param:Element(name = "count", required = false)
    @field:Element(name = "count", required = false)
    var count: Int? = null

) : MaBaasApiBaseResult()
