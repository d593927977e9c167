/*
 * Describes one lottery entry; play counts arrive as strings, so numeric comparisons need parsing
 * first.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

data class Lottery(
    @SerializedName("lottery_id")
    val lotteryId: String,
    @SerializedName("max_play_count")
    val maxPlayCount: String,
    @SerializedName("play_count")
    val playCount: String,
    @SerializedName("is_playable")
    val isPlayable: Boolean
) {
}
