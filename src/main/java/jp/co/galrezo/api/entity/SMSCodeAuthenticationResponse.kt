package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * SMS認証コード確認結果レスポンスデータ
 */
@Root(name = "RESPONSE", strict = false)
class SMSCodeAuthenticationResponse(
    /*
    * 処理状態
    */
    @field:Element(name = "SYORI_STS")
    @param:Element(name = "SYORI_STS")
    val status: String,

    /*
    * エラー項目名
    */
    @field:Element(name = "ERR_KOMOKU_MEI", required = false)
    @param:Element(name = "ERR_KOMOKU_MEI", required = false)
    val errorName: String?,

    /*
    * 詳細コード
    */
    @field:Element(name = "SYOSAI_CD")
    @param:Element(name = "SYOSAI_CD")
    val detailCd: String,

    /*
    * 会員番号
    */
    @field:Element(name = "KAIIN_NO", required = false)
    @param:Element(name = "KAIIN_NO", required = false)
    val memberNo: String?,

    /*
    * CID
    */
    @field:Element(name = "CID", required = false)
    @param:Element(name = "CID", required = false)
    val cid: String?,
)
