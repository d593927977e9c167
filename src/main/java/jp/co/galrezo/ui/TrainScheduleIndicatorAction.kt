/*
 * Called with a page position in the logged-in home train schedule list, it starts the marquee on
 * that item's station name and recolours the indicator dots.
 */
package jp.co.galrezo.ui

import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.extension.enableMarquee
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.LayoutHomeLoggedInBinding
import jp.co.galrezo.ui.top.station.TrainScheduleListAdapter

private class TrainScheduleIndicatorAction(
    private val recyclerView: RecyclerView,
    private val binding: LayoutHomeLoggedInBinding
) : (Int) -> Unit {
    /**
     * If the holder at this position isn't laid out yet or has another type, the safe casts skip
     * the marquee but the dots still update.
     */
    override fun invoke(position: Int) {
        (recyclerView.findViewHolderForAdapterPosition(position) as? TrainScheduleListAdapter.TrainScheduleViewHolder)
            ?.binding
            ?.tvNameStation
            ?.enableMarquee(true)

        // Tint the indicator dot of the current page as selected, all others as unselected
        binding.lnIndicator.children.forEachIndexed { index, view ->
            view.backgroundTintList = if (index == position) {
                ContextCompat.getColorStateList(view.context, R.color.indicator)
            } else {
                ContextCompat.getColorStateList(view.context, R.color.indicator_unselect)
            }
        }
    }
}
