/*
 * Maps point-history codes and operation texts to display labels, with lookups by code or by exact
 * operation text that return null when nothing matches.
 */
package jp.co.galrezo

enum class Operation(
    val cd: String,
    val operation: String,
    val label: String,
    val labelExtra: String? = null
) {
    CONTENT_01("01", "ポイント獲得", "獲得"),
    CONTENT_06("06", "期間限定ポイント獲得", "獲得", "期間限定"),
    CONTENT_08("08", "ポイント獲得キャンセル", "獲得", "キャンセル"),
    CONTENT_10("10", "ポイント利用", "利用"),
    CONTENT_10_2("10", "ポイント交換", "交換", "獲得"),
    CONTENT_12("12", "仮ポイント獲得", "獲得"),
    CONTENT_13("13", "仮ポイント獲得キャンセル", "獲得", "キャンセル"),
    CONTENT_20("20", "会員統合ポイント獲得", "引継ぎ"),
    CONTENT_21("21", "会員統合ポイント利用", "引継ぎ"),
    CONTENT_40("40", "ポイント失効", "失効"),
    CONTENT_41("41", "期間限定ポイント失効", "失効", "期間限定"),
    ;

    companion object {
        @JvmStatic
        fun getMainOperation(operation: String? = null) = Operation.values().firstOrNull { it.operation == operation }

        /**
         * Same text match as getMainOperation, but it skips entries without labelExtra: "ポイント利用"
         * gives null, while "ポイント交換" gives CONTENT_10_2.
         */
        @JvmStatic
        fun getExtraOperation(operation: String? = null) = Operation
            .values()
            .firstOrNull { it.operation == operation && it.labelExtra != null }

        /**
         * Returns ptShukeiKbn exactly as given, null included, without any enum lookup.
         */
        @JvmStatic
        fun getSumOperation(ptShukeiKbn: String? = null) = ptShukeiKbn

        /**
         * CONTENT_10_2 shares cd "10" with CONTENT_10, and values() follows declaration order, so
         * getOperation("10") returns CONTENT_10.
         */
        @JvmStatic
        fun getOperation(cd: String?) = Operation.values().firstOrNull { it.cd == cd }
    }
}
