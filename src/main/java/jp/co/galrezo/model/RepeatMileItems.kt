/*
 * Immutable record of a member's ride counts, rates and points for a target date.
 */
package jp.co.galrezo.model

data class RepeatMileItems(
    val targetDate: String,
    val memberNo: String,
    val useAmount: Int,
    val rideTimes: Int,
    val grantRate: Float,
    val grantPoint: Int,
    val nextTimes: Int,
    val nextRate: Float,
    val maxTimes: Int
)
