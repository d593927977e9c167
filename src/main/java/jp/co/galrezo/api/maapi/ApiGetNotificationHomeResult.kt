/*
 * Reads an XML rsp document whose optional info element holds repeated line and description
 * entries.
 */
package jp.co.galrezo.api.maapi

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

@Root(name = "rsp", strict = false)
data class ApiGetNotificationHomeResult(
    @field:Element(name = "info", required = false)
    var info: InfoNoti? = null
){
    /**
     * Inline lists collect each line or description element that sits directly under info, with no
     * wrapping container element. empty = true permits zero entries.
     */
    @Root(name = "info", strict = false)
    data class InfoNoti(
        @field:ElementList(inline = true, entry = "line", name = "line", empty = true)
        var line: List<String>? = null,
        @field:ElementList(inline = true, entry = "description", name = "description", empty = true)
        var description: List<String>? = null
    )
}
