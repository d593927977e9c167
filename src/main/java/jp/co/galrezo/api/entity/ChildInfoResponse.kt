/*
 * Maps a child_info XML element in which both bound fields may be absent; messageError is not
 * bound to XML.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

@Root(name = "child_info", strict = false)
data class ChildInfoResponse(
        @field:Element(name = "child_member_id", required = false)  var childMemberId: String? = null,
        @field:Element(name = "branch_no", required = false) var branchNo: String? = null
) {
    var messageError: String? = null
}
