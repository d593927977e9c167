/*
 * Custom layout that inflates its own progress view and sets the filled track's width to current
 * out of limit steps.
 */
package jp.co.galrezo.collection.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.galrezo.tobupointapp.databinding.GameMissionProgressbarViewBinding

class GameMissionProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding = GameMissionProgressbarViewBinding.inflate(LayoutInflater.from(context), this, true)

    fun setProgress(current: Int, limit: Int) {
        // Integer division runs first: a width of 300 with limit 7 gives 42 per step, so current 3
        // yields 126. A limit of 0 throws ArithmeticException, and before layout the width is 0.
        val width = binding.progress.width / limit * current
        // update progress track width
        binding.progressTrack.apply {
            val params = layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

            // check mission completed
            params.width = if (current == limit) binding.progress.width else width

            layoutParams = params
        }
    }
}
