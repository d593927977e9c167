/*
 * Single-method callback; implementers put their refresh logic in onReload.
 */
package jp.co.galrezo.util

/**
 * リロード実行を呼び出し元に通知する
 */
interface ReloadListener {
    fun onReload()
}
