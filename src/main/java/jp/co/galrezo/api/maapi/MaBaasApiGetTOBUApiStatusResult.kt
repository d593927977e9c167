package jp.co.galrezo.api.maapi

import com.lv.imanara.core.maapi.result.MaBaasApiBaseResult
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 東武アプリ状態取得レスポンス
 */
@Root(name = "RESPONSE", strict = false)
data class MaBaasApiGetTOBUApiStatusResult(
    @param:Element(name = "api_status")
    @field:Element(name = "api_status")
    var apiStatus: Int

) : MaBaasApiBaseResult()
