package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * Point history balance data class.
 *
 * Historical class of points that have a validity period (limited points)
 *
 * @param name course name
 * @param pointBalance Number of points that can be used
 * @param date Expiration date
 */
@Root(strict = false, name = "KIKAN_PT_ZNDK_INF")
data class PointHistoryBalance(
    @field:Element(name = "RIYO_KMT_NAME", required = false)
    @param:Element(name = "RIYO_KMT_NAME", required = false)
    val name: String?,
    @field:Element(name = "KIKAN_PT_ZNDK", required = false)
    @param:Element(name = "KIKAN_PT_ZNDK", required = false)
    val pointBalance: Int?,
    @field:Element(name = "KIKAN_PT_SYURYO_BI", required = false)
    @param:Element(name = "KIKAN_PT_SYURYO_BI", required = false)
    val date: String?
) : PointHistoryExpiring()
