/*
 * Holds a lottery rank and point and maps the rank to a game state.
 */
package jp.co.galrezo.api.entity

import com.google.gson.annotations.SerializedName

import jp.co.galrezo.ui.game.RPSGameActivity

data class LotteryResult(
    @SerializedName("rank")
    val rank: String,
    @SerializedName("point")
    val point: String
) {
    /**
     * Returns the first StateGame, in declaration order, whose rank equals this rank; an unmatched
     * rank falls back to LOSE.
     */
    fun getGameState(): RPSGameActivity.StateGame {
        var result: RPSGameActivity.StateGame? = null
        for (i in RPSGameActivity.StateGame.values().indices) {
            if (RPSGameActivity.StateGame.values()[i].rank == rank) {
                result = RPSGameActivity.StateGame.values()[i]
                break
            }
        }
        return result ?: RPSGameActivity.StateGame.LOSE
    }
}
