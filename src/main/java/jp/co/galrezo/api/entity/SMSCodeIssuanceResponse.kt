package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * SMS認証コード発行結果レスポンスデータ
 */
@Root(name = "RESPONSE", strict = false)
class SMSCodeIssuanceResponse(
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
    * 認証コード
    */
    @field:Element(name = "NINSYO_CD", required = false)
    @param:Element(name = "NINSYO_CD", required = false)
    val authCd: String?,

    /*
    * 認証コード有効日時
    */
    @field:Element(name = "NINSYO_CD_YUKO_NITIJI", required = false)
    @param:Element(name = "NINSYO_CD_YUKO_NITIJI", required = false)
    val authCdValidDateTime: String?,
)
