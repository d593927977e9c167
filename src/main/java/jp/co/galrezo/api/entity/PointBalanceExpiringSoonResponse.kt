/*
 * Reads a RESPONSE XML document into a status, a detail code and a list of PointHistoryBalance
 * entries.
 */
package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * Because the list is inline, repeated KIKAN_PT_ZNDK_INF elements sit directly under RESPONSE with
 * no wrapper element. When none appear the list property is null, not an empty list.
 */
@Root(strict = false, name = "RESPONSE")
data class PointBalanceExpiringSoonResponse(
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status : String,
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName : String?,
    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val detailCd : String?,
    @field:ElementList(required = false, name = "KIKAN_PT_ZNDK_INF", inline = true)
    @param:ElementList(required = false, name = "KIKAN_PT_ZNDK_INF", inline = true)
    val historyPointBalance: List<PointHistoryBalance>?
)
