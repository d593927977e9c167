package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

// 交換レート取得APIレスポンス
@Root(name = "RESPONSE", strict = false)
data class ExchangeRateResponse(
    // 処理状態
    @field:Element(name = "SYORI_STS") @param:Element(name = "SYORI_STS") val status: String,
    // 項目名
    @field:Element(name = "ERR_KOMOKU_MEI", required = false) @param:Element(name = "ERR_KOMOKU_MEI", required = false) val errorName: String?,
    // 詳細コード
    @field:Element(name = "SYOSAI_CD") @param:Element(name = "SYOSAI_CD") val detailCd: String?,
    // 会員番号
    @field:Element(name = "KAIIN_NO", required = false) @param:Element(name = "KAIIN_NO", required = false) val memberNo: String?,
    // ランク
    @field:Element(name = "RANK", required = false) @param:Element(name = "RANK", required = false) val rank: String?,
    // 交換レート
    @field:Element(name = "RATE", required = false) @param:Element(name = "RATE", required = false) val rate: Int?
)
