/*
 * Clips everything its children draw to a rounded rectangle the size of the view, with either all
 * four corners rounded or only the top two. The radius and the top-only choice come from styled
 * attributes at construction. The clip path is rebuilt whenever the size or the radius changes and
 * is applied around child drawing in dispatchDraw. Until the view is sized, the path covers no
 * area.
 */
package jp.co.galrezo.collection.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.FrameLayout
import jp.co.galrezo.tobupointapp.R

@Suppress("MagicNumber")
class RoundClipFrameLayout : FrameLayout {
//================================================================================
// Var
//================================================================================
    // Round
    private var cornerRadius = 0
    /**
     * View bounds in pixels, set in onSizeChanged and used by the all-corner branch of
     * rebuildPath.
     */
    private val rect = RectF()
    private var isTopCorner = false

    private val path = Path()
//================================================================================
// Constructor
//================================================================================

    constructor(context: Context) : super(context) {
        // With no AttributeSet the values come only from the theme, defaulting to a zero radius
        // and all corners rounded.
        context.obtainStyledAttributes(R.styleable.RoundClipFrameLayout).apply {
            cornerRadius = getDimensionPixelOffset(R.styleable.RoundClipFrameLayout_clipCornerRadius, 0)
            isTopCorner = getBoolean(R.styleable.RoundClipFrameLayout_isTopCorner, false)
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundClipFrameLayout).apply {
            cornerRadius = getDimensionPixelOffset(R.styleable.RoundClipFrameLayout_clipCornerRadius, 0)
            isTopCorner = getBoolean(R.styleable.RoundClipFrameLayout_isTopCorner, false)
            recycle()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.RoundClipFrameLayout, defStyleAttr, 0).apply {
            cornerRadius = getDimensionPixelOffset(R.styleable.RoundClipFrameLayout_clipCornerRadius, 0)
            isTopCorner = getBoolean(R.styleable.RoundClipFrameLayout_isTopCorner, false)
            recycle()
        }
    }

    fun setCornerRadius(radiusPx: Int) {
        // An unchanged radius skips the path rebuild and the redraw.
        if (cornerRadius == radiusPx) return
        cornerRadius = radiusPx
        rebuildPath()
        invalidate()
    }

    private fun rebuildPath() {
        path.reset()
        if (isTopCorner) {
            // The eight values are x and y radii for top-left, top-right, bottom-right and
            // bottom-left in turn; only the first four are set, so the bottom corners stay square.
            val radius = floatArrayOf(0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f)
            radius[0] = cornerRadius.toFloat() // top left
            radius[1] = cornerRadius.toFloat()
            radius[2] = cornerRadius.toFloat() // top right
            radius[3] = cornerRadius.toFloat()
            path.addRoundRect(RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, Path.Direction.CW)
        } else {
            path.addRoundRect(rect, cornerRadius.toFloat(), cornerRadius.toFloat(), Path.Direction.CW)
        }
        path.close()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        rect.set(0f, 0f, w.toFloat(), h.toFloat())
        rebuildPath()
    }

    /**
     * Only children are clipped: the background is drawn before dispatchDraw, and restoring the
     * saved count keeps the clip off anything drawn afterwards, such as the foreground.
     */
    override fun dispatchDraw(canvas: Canvas) {
        val save = canvas.save()
        canvas.clipPath(path)
        super.dispatchDraw(canvas)
        canvas.restoreToCount(save)
    }
}
