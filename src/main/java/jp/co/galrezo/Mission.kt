/*
 * Collection missions pair a card-count target with an Int point reward and its display texts. The
 * reward inside contentPoint is a separate string, so it must be edited together with point.
 */
package jp.co.galrezo

/**
 * ミッション種別
 */
enum class Mission(
    val point: Int,
    val target: Int,
    val contentTitle: String,
    val contentPoint: String,
) {

    MISSION_POINT_1(point = 50, target = 15, contentTitle = "券面を15枚あつめる", contentPoint = "50ptをゲット♪"),
    MISSION_POINT_2(point = 150, target = 25, contentTitle ="券面を25枚あつめる", contentPoint = "150ptをゲット♪"),
    MISSION_POINT_3(point = 300, target = 30, contentTitle = "券面を30枚あつめる", contentPoint = "300ptをゲット♪"),
    MISSION_POINT_4(point = 500, target = 36, contentTitle ="券面を全種類あつめる", contentPoint = "500ptをゲット♪"),

}
