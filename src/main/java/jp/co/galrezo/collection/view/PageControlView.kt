/*
 * Draws a row of page dots for a RecyclerView and drives its previous and next buttons.
 * setImageControlListener takes the dot count from the layout manager's itemCount at the moment it
 * is called, so items must already be loaded. With one item or fewer the view hides itself and
 * adds nothing. After that, each scroll moves the selected dot and the button visibility to the
 * last visible position, and each button tap scrolls one position from it.
 */
package jp.co.galrezo.collection.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.tobupointapp.R

class PageControlView : LinearLayout {

    /**
     * One dot per item, null until createPageControl runs; clearView uses it to tell whether dots
     * were added.
     */
    private var indicator: Array<ImageView?>? = null
    private var lastTime = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    fun clearView() {
        // Only the child views are removed; indicator still holds the old dots.
        indicator ?: return
        this.removeAllViews()
    }

    fun setImageControlListener(
        prev: ImageView,
        next: ImageView,
        recyclerView: RecyclerView,
    ) {
        // Any other layout manager leaves the view and the buttons untouched.
        val manager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val count = manager.itemCount
        if (count <= 1) {
            visibility = GONE
            return
        }
        createPageControl(count)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val count = manager.itemCount
                val lastVisiblePosition = manager.findLastVisibleItemPosition()
                // Example with 3 items: last visible position 0 hides prev, 2 hides next, and 1
                // shows both.
                if (lastVisiblePosition != RecyclerView.NO_POSITION) {
                    prev.visibility = if (lastVisiblePosition == 0) View.GONE else View.VISIBLE
                    next.visibility = if (lastVisiblePosition == count - 1) View.GONE else View.VISIBLE
                } else {
                    return
                }
                for (i in indicator!!.indices) {
                    indicator!![i]?.setImageResource(R.drawable.indicator_default)
                }
                // getOrNull leaves every dot unselected when the position is past the dots created
                // at setup, for instance after items were added.
                indicator!!.getOrNull(lastVisiblePosition)?.setImageResource(R.drawable.indicator_selected)
                lastTime = lastVisiblePosition
            }
        })
        prev.setOnClickListener {
            val position = manager.findLastVisibleItemPosition() - 1
            if (position < 0) {
                prev.visibility = View.GONE
                return@setOnClickListener
            }
            recyclerView.smoothScrollToPosition(position)
            prev.visibility = View.VISIBLE
        }
        next.setOnClickListener {
            val position = manager.findLastVisibleItemPosition() + 1
            // count here is the value read at setup, not the current item count.
            if (position >= count) {
                next.visibility = View.GONE
                return@setOnClickListener
            }
            recyclerView.smoothScrollToPosition(position)
            next.visibility = View.VISIBLE
        }
    }

    private fun createPageControl(length: Int) {
        indicator = arrayOfNulls(length)
        val indicatorSize = resources.getDimensionPixelSize(R.dimen.page_control_dot_size)
        for (i in indicator!!.indices) {
            @Suppress("MagicNumber")
            indicator!![i] = ImageView(context).apply {
                setImageResource(R.drawable.indicator_default)
                val layoutParams = LayoutParams(
                    indicatorSize,
                    indicatorSize,
                )
                // Horizontal margins of half the dot size leave one dot size between neighbours;
                // the top margin is 10 pixels.
                layoutParams.setMargins(indicatorSize / 2, 10, indicatorSize / 2, 0)
                this.layoutParams = layoutParams
            }
            this.addView(indicator!![i])
        }
        // The caller gets here only with at least two items, so index 0 exists.
        indicator!![0]?.setImageResource(R.drawable.indicator_selected)
    }
}
