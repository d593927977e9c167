/*
 * Detail codes; TOBU_POINT and PASMO match CardType's codes, and MOBILE_PASMO adds 6003.
 */
package jp.co.galrezo

enum class JiyuDetailCode(val detailCd: String) {
    MOBILE_PASMO("6003"),
    TOBU_POINT("6002"),
    PASMO("6001"),
}
