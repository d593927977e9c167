package jp.co.galrezo

/**
 * Carries no code, so only its name or ordinal identifies it.
 */
enum class PointType {
    // 今まで貯めたポイント
    NORMAL,
    // 期間限定ポイント
    LIMITED
}
