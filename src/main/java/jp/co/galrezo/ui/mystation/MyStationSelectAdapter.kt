/*
 * Shows each MyStation as a row with its line name and a number badge, and in edit mode adds a
 * drag handle and a delete button. The list contents come from the activity through submitList and
 * are diffed with STATION_DIFF. Edit display is one adapter-wide flag, which
 * setEditImageVisibility changes before rebinding every row. A delete click passes the row's
 * layout position to OnItemDeleteListener, which does the actual removal.
 */
package jp.co.galrezo.ui.mystation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.tobupointapp.databinding.LayoutItemRegisterMyStationBinding
import jp.co.galrezo.ui.top.station.setTrainLineColor

/**
 * マイステーション選択アダプター
 *
 * @property onItemDeleteListener called when the delete button of an item is clicked
 */
class MyStationSelectAdapter(
    private val onItemDeleteListener: OnItemDeleteListener
) : ListAdapter<MyStation, MyStationSelectAdapter.MyViewHolder>(STATION_DIFF) {

    companion object {
        private val STATION_DIFF = object : DiffUtil.ItemCallback<MyStation>() {
            // Rows match by stationId, and contents are compared with equals, so a changed station
            // with the same id is rebound in place rather than removed and inserted.
            override fun areItemsTheSame(oldItem: MyStation, newItem: MyStation) =
                oldItem.stationId == newItem.stationId

            override fun areContentsTheSame(oldItem: MyStation, newItem: MyStation) =
                oldItem == newItem
        }
    }

    /**
     * Shared by all rows and read in bind, so a change shows only after a rebind, which
     * setEditImageVisibility forces.
     */
    private var isEditImageVisible = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return MyViewHolder(
            LayoutItemRegisterMyStationBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val station = getItem(position)
        holder.bind(station)
    }

    inner class MyViewHolder(val binding: LayoutItemRegisterMyStationBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(station: MyStation) {
            binding.apply {
                tvNameStation.text = station.stationLineName
                tvNumberStation.let {
                    // Each hyphen becomes a line break, for example "AB-12" shows as "AB" above
                    // "12"; a null number leaves the text null.
                    it.text = station.stationNumber?.replace("-", "\n")
                    it.setTrainLineColor(station.lineColor)
                }

                if (isEditImageVisible) {
                    imgHandle.visibility = View.VISIBLE
                    btnDelete.visibility = View.VISIBLE
                } else {
                    imgHandle.visibility = View.GONE
                    btnDelete.visibility = View.GONE
                }

                // The listener is set again on every bind, and layoutPosition is read at click
                // time, so it follows rows that were moved.
                btnDelete.setOnClickListener {
                    onItemDeleteListener.onItemDelete(layoutPosition)
                }
            }

        }
    }

    fun isEditImageVisible(): Boolean {
        return isEditImageVisible
    }

    fun setEditImageVisibility(isVisible: Boolean) {
        isEditImageVisible = isVisible
        // Rebinds every row so that each one picks up the new visibility.
        notifyDataSetChanged()
    }
}
