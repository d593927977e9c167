/*
 * Drives a rock-paper-scissors screen whose outcome is decided by a server call, not on the
 * device. Startup runs getRPSList, then getLotteryAccessCount, then startIntro. The play button
 * runs checkRPSInterval and then playGame. A hand tap runs selection, then executeRPS, then
 * claimGame, and on the last daily play goalGame. The activity keeps shared state in the fetched
 * lotteries, the server count, one Rx subscription per request kind and a main-thread handler for
 * timed steps. Every request failure ends in a dialog that leads back to the top screen.
 */
package jp.co.galrezo.ui.game

import android.content.DialogInterface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.lv.imanara.core.base.logic.Logic
import com.lv.imanara.core.base.logic.MAActivity
import com.lv.imanara.core.base.util.LogUtil
import jp.co.galrezo.Constants
import jp.co.galrezo.api.TobuRPSApiImpl
import jp.co.galrezo.api.entity.Lottery
import jp.co.galrezo.extension.setOnSafeClickListener
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ActivityRpsGameBinding
import jp.co.galrezo.util.Util
import kotlin.random.Random
import kotlinx.coroutines.delay
import rx.Subscription

class RPSGameActivity : MAActivity() {

    companion object {
        private const val TAG = "RPSGameActivity"
        private const val DEV = "lvsystest"
        private const val PRD = "lvsysproduction"
        /**
         * Wait before goalGame runs after the play that fills the daily progress.
         */
        private const val DELAY_GOAL = 3000L
        /**
         * Pause between showing the character's hand and switching to the claim screen.
         */
        private const val DELAY = 1500L
        /**
         * Pause after a hand is picked before the server is asked for the result.
         */
        private const val DELAY_CALL = 1000L
        /**
         * The random start margin of the background is drawn from -3000 to 0.
         */
        private const val ANIMATION_START_BACKGROUND = 3000
        /**
         * The end margin sits this far beyond the start, so the background always scrolls the same
         * distance.
         */
        private const val ANIMATION_END_BACKGROUND = 1000
    }

    /**
     * Each hand carries the drawable of the character showing that hand. executeRPS maps the
     * player's pick to the character's hand through the functions below.
     */
    enum class SelectionGame(val idRes: Int) {
        ROCK(R.drawable.character_rock_result),
        SCISSOR(R.drawable.character_scissors_result),
        PAPER(R.drawable.character_paper_result)
        ;

        /**
         * Returns the hand this one beats. For example, a player with ROCK wins, so the character
         * shows SCISSOR.
         */
        fun asWin(): SelectionGame {
            return when (this) {
                ROCK -> SCISSOR
                SCISSOR -> PAPER
                PAPER -> ROCK
            }
        }

        /**
         * Returns the hand that beats this one. For example, a player with ROCK loses, so the
         * character shows PAPER.
         */
        fun asLose(): SelectionGame {
            return when (this) {
                ROCK -> PAPER
                SCISSOR -> ROCK
                PAPER -> SCISSOR
            }
        }

        fun asDraw(): SelectionGame {
            return this
        }

    }

    /**
     * Outcome of a round, as returned by getGameState on the server's lottery result in
     * executeRPS.
     */
    enum class StateGame(val rank: String) {
        WIN("1"),
        LOSE("0"),
        DRAW("2")
    }

    /**
     * Each request kind keeps its subscription so a repeat call cancels the previous one of that
     * kind, and onDestroy can cancel all of them.
     */
    private var getRPSListSubscription: Subscription? = null
    private var checkRPSIntervalSubscription: Subscription? = null
    private var executeRPSSubscription: Subscription? = null
    private var getLotteryAccessCount: Subscription? = null

    /**
     * Posts the delayed claim and goal steps. onDestroy clears it and sets it to null, so a late
     * result posts nothing.
     */
    private var mHandler: Handler? = Handler(Looper.getMainLooper())

    private lateinit var binding: ActivityRpsGameBinding
    private val questionDialog by lazy {
        GameQuestionDialog()
    }

    /**
     * Total play count from the server. It is only written in getLotteryAccessCount.
     */
    private var count = 0

    private var lotteries: List<Lottery> = listOf()

    /**
     * Position within the current daily cycle. If the maximum were 30, a count of 31 gives 1 and a
     * count of 30 gives 0.
     */
    private fun getCount(): Int {
        val p = count % Constants.MAX_DAILY_PLAY_GAME
        if (p == 0) {
            return 0
        }
        return p
    }

    /**
     * Sets up the title state: only the start button and title are visible, and the progress
     * panel, game buttons and confetti are hidden.
     */
    override fun onCreateCalled(savedInstanceState: Bundle?) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_rps_game)

        binding.character.setImageResource(R.drawable.character_base)
        binding.title.visibility = View.VISIBLE
        binding.btnStartIntroGame.visibility = View.VISIBLE
        binding.btnExit.visibility = View.GONE
        binding.btnPlayGame.visibility = View.GONE
        binding.introMotion.visibility = View.INVISIBLE
        binding.clButton.visibility = View.INVISIBLE
        binding.tvPointClaim.visibility = View.INVISIBLE
        binding.tvState.visibility = View.INVISIBLE
        binding.progress.root.visibility = View.INVISIBLE
        binding.confetti.visibility = View.GONE
        // Random start offset of the scrolling background
        val value1 = Random.nextInt(-ANIMATION_START_BACKGROUND, 1)

        // The end margin is 1000 lower than the start. A value1 of -1200 gives a start of -1200
        // and an end of -2200.
        binding.imageScrollMotionLayout.getConstraintSet(R.id.start)?.setMargin(R.id.ivBackground, 7, value1)
        binding.imageScrollMotionLayout.getConstraintSet(R.id.end)
            ?.setMargin(R.id.ivBackground, 7, value1 - ANIMATION_END_BACKGROUND)
        // The edited constraint sets take effect only once they are pushed back into the
        // MotionLayout with updateState.
        binding.imageScrollMotionLayout.updateState(
            R.id.start,
            binding.imageScrollMotionLayout.getConstraintSet(R.id.start)
        )
        binding.imageScrollMotionLayout.updateState(
            R.id.end,
            binding.imageScrollMotionLayout.getConstraintSet(R.id.end)
        )

        binding.btnQuestion.setOnClickListener {
            // The tag check keeps fast taps from stacking dialogs. showNow commits at once, so the
            // next tap already finds the fragment.
            if (supportFragmentManager.findFragmentByTag(TAG) == null) {
                questionDialog.showNow(supportFragmentManager, TAG)
            }
        }

        binding.btnStartIntroGame.setOnSafeClickListener {
            getRPSList()
        }

        binding.btnPlayGame.setOnSafeClickListener {
            // The game is shown only after the server confirms the user may play now.
            val lotteryId = getLotteryId()
            checkRPSInterval(lotteryId)
        }

        binding.btnRock.setOnSafeClickListener {
            selection(SelectionGame.ROCK)
        }
        binding.btnScissors.setOnSafeClickListener {
            selection(SelectionGame.SCISSOR)
        }
        binding.btnPaper.setOnSafeClickListener {
            selection(SelectionGame.PAPER)
        }

        binding.btnExit.setOnSafeClickListener {
            Logic(this).transTop(hashMapOf())
        }
    }

    /**
     * Looks up a playable lottery with the fixed id. Both branches yield the same id string.
     */
    private fun getLotteryId(): String {
        val lotteryId = "135"

        return lotteries.firstOrNull { it.lotteryId == lotteryId && it.isPlayable }?.lotteryId ?: lotteryId
    }

    /**
     * Loading stays visible across the chained count request and is hidden by it. An error
     * response hides loading and shows the message. An empty list or a stat other than "ok" hides
     * loading and leaves the title screen as it is.
     */
    private fun getRPSList() {
        showLoading()

        getRPSListSubscription?.unsubscribe()
        val windowId = getWindowId()
        val userAgent = getUserAgent()
        val obs = TobuRPSApiImpl.getRPSList(windowId, userAgent)
        getRPSListSubscription = obs.subscribe({
            if (it.errorCode != null || it.errorMsg != null) {
                hideLoading()
                showErrorDialog(it.errorMsg)
                return@subscribe
            }

            if (it.lotteries.isNullOrEmpty() || it.stat != "ok") {
                hideLoading()
                return@subscribe
            }

            lotteries = it.lotteries

            getLotteryAccessCount()
        }, ::onError)
    }

    /**
     * A non-null count is stored and starts the intro. A null count only hides loading, so the
     * user stays on the title screen.
     */
    private fun getLotteryAccessCount() {
        getLotteryAccessCount?.unsubscribe()
        val windowId = getWindowId()
        val userAgent = getUserAgent()
        val lotteryId = getLotteryId()
        val observable = TobuRPSApiImpl.getLotteryAccessCount(windowId, userAgent, lotteryId)
        getLotteryAccessCount = observable.subscribe({
            if (it.errorCode != null || it.errorMsg != null) {
                hideLoading()
                showErrorDialog(it.errorMsg)
                return@subscribe
            }

            val c = it.count
            if (c != null) {
                count = c
                startIntro()
            }
            hideLoading()

        }, ::onError)
    }

    /**
     * On "success" the game buttons appear. Any other result shows an already-played dialog whose
     * OK button leaves for the top screen.
     */
    private fun checkRPSInterval(lotteryId: String) {
        checkRPSIntervalSubscription?.unsubscribe()
        val windowId = getWindowId()
        val userAgent = getUserAgent()
        val obs = TobuRPSApiImpl.checkRPSInterval(windowId, userAgent, lotteryId)
        checkRPSIntervalSubscription = obs.subscribe({
            if (it.errorCode != null || it.errorMsg != null) {
                hideLoading()
                showErrorDialog(it.errorMsg)
                return@subscribe
            }

            if (it.result != null && it.result == "success") {
                playGame()
            } else {
                Util.showDialog(this,
                    getString(R.string.title_already_played),
                    getString(R.string.already_played),
                    getString(R.string.dialog_ok), false,
                    { dialog: DialogInterface, _: Int ->
                        Logic(this).transTop(hashMapOf())
                        dialog.cancel()
                    }
                )
            }
            hideLoading()
        }, ::onError)
    }

    /**
     * An error with a message shows that message. An error code without a message shows the
     * timeout dialog instead.
     */
    private fun executeRPS(lotteryId: String, selected: SelectionGame) {
        executeRPSSubscription?.unsubscribe()
        val windowId = getWindowId()
        val userAgent = getUserAgent()
        val obs = TobuRPSApiImpl.executeRPS(windowId, userAgent, lotteryId)
        executeRPSSubscription = obs.subscribe({
            if (it.errorCode != null || it.errorMsg != null) {
                if (it.errorMsg != null) {
                    showErrorDialog(it.errorMsg)
                } else {
                    Util.showDialog(this, R.string.g_timeout) {
                        Logic(this).transTop(hashMapOf())
                    }
                }
                return@subscribe
            }

            // Without a lottery result or a "success" result, the round counts as a timeout and
            // the user is sent to the top screen.
            if (it.lotteryResult != null && it.result == "success") {
                val state = it.lotteryResult.getGameState()
                when (state) {
                    StateGame.WIN -> {
                        binding.character.setImageResource(selected.asWin().idRes)
                    }
                    StateGame.DRAW -> {
                        binding.character.setImageResource(selected.asDraw().idRes)
                    }
                    StateGame.LOSE -> {
                        binding.character.setImageResource(selected.asLose().idRes)
                    }
                }
                binding.tvState.text = getString(R.string.show_result_in_game)
                binding.clButton.visibility = View.VISIBLE

                // The claim screen appears only after DELAY, so the character's hand stays visible
                // first. The lambda captures this response's result.
                mHandler?.postDelayed({
                    claimGame(state, it.lotteryResult.point)
                }, DELAY)
            } else {
                Util.showDialog(this, R.string.g_timeout) {
                    Logic(this).transTop(hashMapOf())
                }
            }
        }, this::onError)
    }

    /**
     * Fills the progress panel with the daily count against the constant maximum.
     */
    private fun updateProgress(daily: Int) {
        binding.progress.limit.text = "30"
        binding.progress.pointCurrent.text = daily.toString()
        binding.progress.progressBar.setProgress(daily, Constants.MAX_DAILY_PLAY_GAME)
    }

    /**
     * Cancels pending requests and delayed steps so no callback touches the views after
     * destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        getRPSListSubscription?.unsubscribe()
        checkRPSIntervalSubscription?.unsubscribe()
        executeRPSSubscription?.unsubscribe()
        getLotteryAccessCount?.unsubscribe()
        mHandler?.removeCallbacksAndMessages(null)
        mHandler = null
    }

    /**
     * Switches from the title to the flying intro with the progress panel shown. The play button
     * appears only when the intro motion finishes.
     */
    private fun startIntro() {
        updateProgress(getCount())
        binding.character.setImageResource(R.drawable.character_flight)
        binding.title.visibility = View.GONE
        binding.btnStartIntroGame.visibility = View.GONE
        binding.btnExit.visibility = View.GONE
        binding.btnPlayGame.visibility = View.GONE
        binding.introMotion.visibility = View.VISIBLE
        binding.clButton.visibility = View.INVISIBLE
        binding.tvPointClaim.visibility = View.INVISIBLE
        binding.tvState.visibility = View.INVISIBLE
        binding.progress.root.visibility = View.VISIBLE
        binding.confetti.visibility = View.GONE

        binding.imageScrollMotionLayout.transitionToEnd()
        binding.introMotion.transitionToEnd {
            binding.character.setImageResource(R.drawable.character_jump)
            binding.btnPlayGame.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the three hand buttons in their on state along with the prompt text.
     */
    private fun playGame() {
        binding.character.setImageResource(R.drawable.character_base)
        binding.title.visibility = View.GONE
        binding.btnStartIntroGame.visibility = View.GONE
        binding.btnExit.visibility = View.GONE
        binding.btnPlayGame.visibility = View.GONE
        binding.introMotion.visibility = View.VISIBLE
        binding.clButton.visibility = View.VISIBLE
        binding.tvPointClaim.visibility = View.VISIBLE
        binding.tvState.visibility = View.VISIBLE
        binding.progress.root.visibility = View.INVISIBLE
        binding.confetti.visibility = View.GONE

        binding.tvPointClaim.text = getString(R.string.selection_game)
        binding.btnRock.setImageResource(R.drawable.btn_rock_on)
        binding.btnScissors.setImageResource(R.drawable.btn_scissors_on)
        binding.btnPaper.setImageResource(R.drawable.btn_paper_on)
    }

    /**
     * All three buttons are disabled, so a round takes one pick only. Only the chosen hand is
     * switched back to its on image.
     */
    private fun selection(selected: SelectionGame) {
        binding.btnRock.setImageResource(R.drawable.btn_rock_off)
        binding.btnScissors.setImageResource(R.drawable.btn_scissors_off)
        binding.btnPaper.setImageResource(R.drawable.btn_paper_off)
        binding.tvPointClaim.visibility = View.INVISIBLE
        binding.btnRock.isEnabled = false
        binding.btnScissors.isEnabled = false
        binding.btnPaper.isEnabled = false
        when (selected) {
            SelectionGame.ROCK -> {
                binding.btnRock.setImageResource(R.drawable.btn_rock_on)
            }
            SelectionGame.SCISSOR -> {
                binding.btnScissors.setImageResource(R.drawable.btn_scissors_on)
            }
            SelectionGame.PAPER -> {
                binding.btnPaper.setImageResource(R.drawable.btn_paper_on)
            }
        }
        binding.tvState.text = getString(R.string.prepare_in_game)
        binding.character.setImageResource(R.drawable.character_sayjan)
        binding.clButton.visibility = View.INVISIBLE

        // launchWhenStarted suspends the delay while the activity is not started, so the request
        // waits until the screen is back in the foreground.
        lifecycleScope.launchWhenStarted {
            delay(DELAY_CALL)

            val lotteryId = getLotteryId()
            executeRPS(lotteryId, selected)
        }
    }

    private fun claimGame(state: StateGame, point: String) {
        // The local value shadows the field, and the field itself is not changed here. If the
        // maximum were 30, getCount() of 28 gives 29, so progress shows 29 and Exit appears.
        // getCount() of 29 gives 30, so the bar fills, Exit and the up button are hidden, and
        // goalGame runs after DELAY_GOAL.
        val count = getCount() + 1
        if (count < Constants.MAX_DAILY_PLAY_GAME) {
            updateProgress(count)
            binding.btnExit.visibility = View.VISIBLE
        } else {
            binding.btnExit.visibility = View.GONE
            enableToolbarUpButton(false)
            updateProgress(Constants.MAX_DAILY_PLAY_GAME)
            mHandler?.postDelayed({
                goalGame()
            }, DELAY_GOAL)
        }
        binding.title.visibility = View.GONE
        binding.btnStartIntroGame.visibility = View.GONE
        binding.btnPlayGame.visibility = View.GONE
        binding.introMotion.visibility = View.VISIBLE
        binding.clButton.visibility = View.INVISIBLE
        binding.tvPointClaim.visibility = View.VISIBLE
        binding.tvState.visibility = View.VISIBLE
        binding.progress.root.visibility = View.VISIBLE
        binding.confetti.visibility = View.GONE


        // Win and draw show the returned point value in the claim text, while a loss shows a fixed
        // text.
        when (state) {
            StateGame.WIN -> {
                binding.character.setImageResource(R.drawable.character_win)
                binding.tvState.text = getString(R.string.win_game)
                binding.tvPointClaim.text = getString(R.string.claim_game, point)
            }
            StateGame.LOSE -> {
                binding.character.setImageResource(R.drawable.character_lose)
                binding.tvState.text = getString(R.string.lose_game)
                binding.tvPointClaim.text = getString(R.string.claim_lose_game)
            }
            StateGame.DRAW -> {
                binding.character.setImageResource(R.drawable.character_draw)
                binding.tvState.text = getString(R.string.draw_game)
                binding.tvPointClaim.text = getString(R.string.claim_game, point)
            }
        }
    }

    /**
     * Final screen after the last daily play. It restores the up button and Exit that claimGame
     * hid, then plays the confetti.
     */
    private fun goalGame() {
        binding.character.setImageResource(R.drawable.character_goal)
        binding.tvState.text = getString(R.string.goal_game)
        binding.tvPointClaim.text = getString(R.string.claim_goal_game)
        enableToolbarUpButton(true)
        binding.btnExit.visibility = View.VISIBLE
        binding.confetti.visibility = View.VISIBLE
        binding.confetti.playAnimation()
    }

    /**
     * Handles a thrown request failure: shows the timeout dialog leading to the top screen, hides
     * loading and logs the message.
     */
    fun onError(t: Throwable) {
        Util.showDialog(this, R.string.g_timeout) {
            Logic(this).transTop(hashMapOf())
        }
        hideLoading()
        LogUtil.d(t.message)
    }

    /**
     * A null message shows nothing, so an error code without a message leaves the user on the
     * current screen.
     */
    private fun showErrorDialog(message: String?) {
        if (message == null) {
            return
        }
        Util.showDialog(this, message, false, {
            Logic(this).transTop(hashMapOf())
        })
    }

}
