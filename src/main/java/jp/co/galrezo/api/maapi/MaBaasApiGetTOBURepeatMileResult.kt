package jp.co.galrezo.api.maapi

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import jp.co.galrezo.api.entity.RepeatMileInfo
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

/**
 * 東武オトクーポン取得レスポンス
 */
@Root(name = "RESPONSE", strict = false)
data class MaBaasApiGetTOBURepeatMileResult(
    @param:ElementList(empty = false, inline = true, name = "tobu_repeat_mile_info", required = false)
    @field:ElementList(empty = false, inline = true, name = "tobu_repeat_mile_info", required = false)
    val repeatMileInfo: List<RepeatMileInfo>
) : MaBaasApiBaseResult()
