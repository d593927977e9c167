/*
 * Custom layout that draws a point icon and a point label for each mission over an inflated
 * progress bar, then sizes the filled track to the earned share. setMissions stores the list and
 * calls invalidate. onDraw positions everything from the progress view's current bounds and calls
 * setProgress when it finishes. Because setProgress changes layoutParams, each draw also asks for
 * a new layout pass. With an empty list nothing is drawn and the track is left unchanged.
 */
package jp.co.galrezo.collection.ui

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import jp.co.galrezo.collection.model.entity.MissionPoint
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.MissionProgressbarViewBinding
import kotlin.math.min

class MissionProgressBar(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val imageBitmapGold = BitmapFactory.decodeResource(this.resources, R.drawable.img_point_gold)
    private val imageBitmapGray = BitmapFactory.decodeResource(this.resources, R.drawable.img_point_gray)
    private val paint = Paint()
    private val paintText = Paint()
    private val textBounds = Rect()
    private val binding = MissionProgressbarViewBinding.inflate(LayoutInflater.from(context), this, true)
    private var missionPoints: List<MissionPoint> = ArrayList()
    private val destinationRect = Rect()

    init {
        // A ViewGroup skips onDraw unless this flag is cleared.
        setWillNotDraw(false)

        paintText.isAntiAlias = true
        // TEXT_SIZE is in sp and is converted to pixels using the display metrics.
        paintText.textSize =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, TEXT_SIZE, resources.displayMetrics)
        paintText.setTypeface(Typeface.DEFAULT_BOLD)
    }

    fun setMissions(items: List<MissionPoint>) {
        missionPoints = items
        invalidate()
    }

    private fun setProgress() {
        val missionEarnSize = missionPoints.filter { it.isEarned }.size
        // Same integer math as GameMissionProgressBar: a width of 400 with 3 missions and 2 earned
        // gives 133 × 2 = 266, while all earned uses the full 400.
        val width = binding.progress.width / missionPoints.size * missionEarnSize
        // update progress track width
        binding.progressTrack.apply {
            val params = layoutParams
                ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")

            // check mission completed
            params.width = if (missionEarnSize == missionPoints.size) binding.progress.width else width

            layoutParams = params
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        if (missionPoints.isNotEmpty()) {
            val progressWidth = binding.progress.width
            val progressHeight = binding.progress.height
            val top = binding.progress.top
            val y = binding.progress.y
            // Width of one mission slot along the bar.
            val size = progressWidth / missionPoints.size

            // Position point icons on progress
            missionPoints.forEachIndexed { index, mission ->
                val bitmap = if (mission.isEarned) imageBitmapGray else imageBitmapGold
                // The x of the slot's right end: with left 0 and size 100, index 0 gives 100 and
                // index 2 gives 300.
                val calculatorX = min(binding.progress.left + index * size, binding.progress.right) + size
                val width = bitmap.width
                val height = bitmap.height
                // check indent point icon to center
                val offset = if (missionPoints.lastIndex == index) width / 2 else 0

                // The icon is centered on calculatorX. For the last mission it is moved left by
                // half its width, so its right edge lines up with the slot end: width 40 at x 300
                // gives left 260 and right 300.
                val left = calculatorX - width + width / 2 - offset
                val right = width / 2 + calculatorX - offset
                // The icon sits MARGIN_PROGRESS pixels above the top of the bar.
                val iconTop = top - height - MARGIN_PROGRESS
                val bottom = top - MARGIN_PROGRESS

                destinationRect.set(left, iconTop, right, bottom)
                // A null source rect draws the whole bitmap, scaled into destinationRect.
                canvas.drawBitmap(bitmap, null, destinationRect, paint)

                // Draw text point
                val text = "${mission.point} $SUFFIX_POINT"
                // set color for point text
                paintText.color =
                    if (mission.isEarned) Color.parseColor(EARNED_TEXT_COLOR) else Color.parseColor(TEXT_COLOR)
                // The text bounds are measured so the label can be centered on the same x as its
                // icon.
                paintText.getTextBounds(text, 0, text.length, textBounds)
                // calculator position to draw point text
                val textX = calculatorX - textBounds.width() + textBounds.width() / 2f - offset
                // Baseline placed below the bar: bar y plus its height, plus the margin and the
                // text height.
                val textY = progressHeight + y + MARGIN_PROGRESS + textBounds.height()

                canvas.drawText(text, textX, textY, paintText)
            }

            // Draw progress
            setProgress()
        }
    }

    companion object {
        /**
         * The colors are parsed on every draw; MARGIN_PROGRESS is raw pixels, not scaled by
         * density.
         */
        private const val TEXT_SIZE = 12f
        private const val SUFFIX_POINT = "pt"
        private const val TEXT_COLOR = "#0060BF"
        private const val EARNED_TEXT_COLOR = "#CCCCCC"
        private const val MARGIN_PROGRESS = 10
    }
}
