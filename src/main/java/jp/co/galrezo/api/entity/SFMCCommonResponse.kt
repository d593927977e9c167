/*
 * Exposes result and status code shared by responses like RegisterInfoForAppResult.
 */
package jp.co.galrezo.api.entity

/**
 * Eコミ登録情報送信API共通レスポンスインタフェース
 */
interface SFMCCommonResponse {
    val result: String
    val statusCode: Int
}
