/*
 * Checkpoint kinds, each carrying a one-character numeric type code string.
 */
package jp.co.galrezo

/**
 * チェックポイント種別
 */
enum class CheckPointType(val type: String) {
    SHOP("1"),
    QR("2"),
    ANYWHERE("3")
}
