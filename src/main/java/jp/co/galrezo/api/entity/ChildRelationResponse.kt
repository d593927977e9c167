package jp.co.galrezo.api.entity

import org.simpleframework.xml.Attribute
import org.simpleframework.xml.Element
import org.simpleframework.xml.ElementList
import org.simpleframework.xml.Root

//「ユーザー利用の子供と保護者の関連の取得」レスポンス
@Root(name = "info", strict = false)
data class ChildRelationResponse(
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

    // プッシュ通知デバイストークンが一致しているかどうか
    @field:Element(name="match",required = false)
    var match: String? = null,

    // 保護者会員ID
    @field:Element(name="parent_member_id",required = false)
    var parentMemberId: String? = null,

    @field:ElementList(name = "child_list", required = false)
    var children: List<ChildInfoResponse>? = null
)
