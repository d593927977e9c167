package jp.co.galrezo.api.entity

import org.simpleframework.xml.Element
import org.simpleframework.xml.Root

/**
 * 繰り返しマイルの集計状態を表すクラス
 */
@Root(name = "tobu_repeat_mile_info", strict = false)
data class RepeatMileInfo(
    @field:Element(name = "use_amount", required = false)
    @param:Element(name = "use_amount", required = false)
    val useAmount: Int,
    // カードショッピング上のみの利用回数
    @field:Element(name = "use_times", required = false)
    @param:Element(name = "use_times", required = false)
    val useTimes: Int,
    // カードショッピング上のみの付与率
    @field:Element(name = "grant_rate", required = false)
    @param:Element(name = "grant_rate", required = false)
    val grantRate: Float,
    @field:Element(name = "grant_point", required = false)
    @param:Element(name = "grant_point", required = false)
    val grantPoint: Int,
    @field:Element(name = "next_times", required = false)
    @param:Element(name = "next_times", required = false)
    val nextTimes: Int,
    // カードショッピング上のみの付与率
    @field:Element(name = "next_rate", required = false)
    @param:Element(name = "next_rate", required = false)
    val nextRate: Float,
    // MAXチェック
    @field:Element(name = "max_times", required = false)
    @param:Element(name = "max_times", required = false)
    val maxTimes: Int,
)
