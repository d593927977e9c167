package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 多要素認証情報取得結果レスポンスデータ
 */
@Root(name = "RESPONSE", strict = false)
class SMSAuthenticationInfoResponse(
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
    * SMS多要素認証登録済み電話番号
    */
    @field:Element(name = "SMS_NINSYO_TEL", required = false)
    @param:Element(name = "SMS_NINSYO_TEL", required = false)
    val smsAuthPhoneNumber: String?,
)
