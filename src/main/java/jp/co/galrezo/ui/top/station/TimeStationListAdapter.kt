/*
 * RecyclerView adapter that shows TrainOperation rows through the generated
 * LayoutItemTrainBinding. DiffUtil compares submitted lists: rows match by id, and a row is
 * redrawn when equals reports a difference.
 */
package jp.co.galrezo.ui.top.station

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import jp.co.galrezo.extension.enableMarquee
import jp.co.galrezo.tobupointapp.databinding.LayoutItemTrainBinding

class TimeStationListAdapter :
    ListAdapter<TrainOperation, TimeStationListAdapter.MyViewHolder>(STATION_DIFF) {
    companion object {
        private val STATION_DIFF = object : DiffUtil.ItemCallback<TrainOperation>() {
            override fun areItemsTheSame(
                oldItem: TrainOperation,
                newItem: TrainOperation,
            ) = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: TrainOperation,
                newItem: TrainOperation,
            ) = oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val item =
            LayoutItemTrainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyViewHolder(item)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MyViewHolder(
        val binding: LayoutItemTrainBinding,
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(timeStation: TrainOperation) {
            binding.apply {
                this.trainOperation = timeStation
                // This flushes pending bindings, so the StationExts adapters update the texts now,
                // before marquee scrolling is turned on for them.
                executePendingBindings()
                binding.tvDestination.enableMarquee(true)
                binding.tvTrainType.enableMarquee(true)
                // Only the holder at position 0 shows the next-train marker; every other row uses
                // INVISIBLE, so each row keeps the same height.
                if (layoutPosition == 0) {
                    binding.tvNextTrain.visibility = View.VISIBLE
                } else {
                    binding.tvNextTrain.visibility = View.INVISIBLE
                }
            }
        }
    }
}
