package com.lv.imanara.custom.core.api.request

/**
 * 全てのリクエストで必須項目のため
 */
abstract class BaseRequest() {
    abstract val appVersion: String?  // アプリバージョン
    abstract val deviceType: Int?  // デバイス種別
    abstract val appLocale: String?  // 言語
    abstract val osVersion: String?  // OSバージョン
    abstract val stage: String?  // ステージ
    abstract val apiVersion: String?  // APIバージョン
    abstract val shopAccountAppId: String?  // アプリID
    abstract val installId: String?  // インストールID
}
