/*
 * Maps each card type to its four-digit detail code string.
 */
package jp.co.galrezo

enum class CardType(val detailCd: String) {
    TOBU_POINT("6002"),
    PASMO("6001")
}
