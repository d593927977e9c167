package jp.co.galrezo.api.entity

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

//「ユーザーの初回ログイン日取得」レスポンス
@Root(name = "info", strict = false)
data class FirstLoginDateResponse(
    @field:Attribute(name = "stat", required = false)
    var stat: String? = null,

    @field:Element(name = "error_code", required = false)
    var errorCode: String? = null,

    @field:Element(name = "error_msg", required = false)
    var errorMsg: String? = null,

    @field:Element(name = "date")
    var date: String? = null,

    // プッシュ通知デバイスID
    @field:Element(name = "install_id", required = false)
    var installId: String? = null,

    // デバイストークン更新結果
    @field:Element(name = "token_result", required = false)
    var tokenResult: String? = null,

    // ユーザーの初回ログイン日
    @field:Element(name = "first_login_date",required = false)
    var firstLoginDate: String? = null,
)
