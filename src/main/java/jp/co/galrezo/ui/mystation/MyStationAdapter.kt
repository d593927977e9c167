/*
 * Shows subway lines as parent rows that can be expanded to show one child row per station, and
 * lets the user pick stations by tapping child rows. Expanding a line inserts its child items
 * straight after the parent in the shared list, and collapsing removes the same number of items.
 * Both steps edit the list in place and then call notifyDataSetChanged. Taps on stations go to the
 * callback together with the new selected state, which is also written back onto the station
 * object.
 */
package jp.co.galrezo.ui.mystation

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.model.MyStationItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ItemMyStationSubwayChildBinding
import jp.co.galrezo.tobupointapp.databinding.ItemMyStationSubwayParentBinding

/**
 * The adapter edits myStationList directly, so the caller's list gains and loses child items as
 * lines are expanded and collapsed.
 */
class MyStationAdapter(private val targetActivity: Activity, private val myStationList: MutableList<MyStationItem>, private val callback: MyStationCallBack) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface MyStationCallBack {
        /**
         * Receives the child row's adapter position, the tapped station and the state it is
         * switching to.
         */
        fun onClick(position: Int, stationItem: MyStation, selected: Boolean)
    }

    inner class MyStationParentViewHolder(private val binding: ItemMyStationSubwayParentBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun bindBase(myStation: MyStationItem) {
            binding.textSubwayLine.text = myStation.subwayLine

            // The position is read when the tap happens, not when the row is bound, so it still
            // matches after rows above have been added or removed.
            binding.root.setOnClickListener {
                // Toggle the child rows of this subway line
                expandOrCollapseParentItem(myStation, this@MyStationParentViewHolder.position)
            }
        }

        fun bind(myStation: MyStationItem) {
            bindBase(myStation)
            // The same drawable is used in both states; a collapsed line only turns it -90
            // degrees.
            if (myStation.expanded) {
                binding.imgSubwayLineArrow.setImageResource(R.drawable.ico_arrow_down_station)
                binding.imgSubwayLineArrow.rotation = 0F
            } else {
                binding.imgSubwayLineArrow.setImageResource(R.drawable.ico_arrow_down_station)
                binding.imgSubwayLineArrow.rotation = -90F
            }
        }
    }

    inner class MyStationChildViewHolder(private val binding: ItemMyStationSubwayChildBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private fun bindBase(myStation: List<MyStation>) {
            // Rows built by expandParentRow always hold exactly one station, so this loop runs
            // once for them.
            myStation.map { station ->
                binding.textSubwayStationName.text = station.stationName
                controlSelectedItems(station.stationSelected)
                // Tapping reports the opposite of the station's current state and then stores it.
                // The row's colours are not changed here; they change only on a later bind.
                itemView.setOnClickListener {
                    val selected = if (!station.stationSelected) {
                        callback.onClick(
                            this@MyStationChildViewHolder.position,
                            station,
                            true
                        )
                        true
                    } else {
                        callback.onClick(this@MyStationChildViewHolder.position, station, false)
                        false
                    }
                    station.stationSelected = selected
                }
            }
        }

        private fun controlSelectedItems(stationSelected: Boolean) {
            if (stationSelected) {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        targetActivity,
                        R.color.station_item_select
                    )
                )
                binding.textSubwayStationName.setTextColor(
                    ContextCompat.getColor(
                        targetActivity,
                        R.color.white
                    )
                )
            } else {
                binding.root.setBackgroundColor(
                    ContextCompat.getColor(
                        targetActivity,
                        R.color.station_item_unselect
                    )
                )
                binding.textSubwayStationName.setTextColor(
                    ContextCompat.getColor(
                        targetActivity,
                        R.color.tobu_point_main_text_color
                    )
                )
            }
        }

        fun bind(myStation: List<MyStation>) {
            bindBase(myStation)
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than VIEW_TYPE_SUBWAY_PARENT gets a child holder.
        return if (viewType == VIEW_TYPE_SUBWAY_PARENT) {
            // Inflate the view holder matching the view type
            MyStationParentViewHolder(
                ItemMyStationSubwayParentBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        } else {
            MyStationChildViewHolder(
                ItemMyStationSubwayChildBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return myStationList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Each item carries its own type, which decides whether a parent or child holder is used.
        return myStationList[position].type
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = myStationList[position]
        val stationList = item.subwayStations
        if (item.type == VIEW_TYPE_SUBWAY_PARENT) {
            (holder as MyStationParentViewHolder).bind(item)
        } else {
            (holder as MyStationChildViewHolder).bind(stationList)
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payload this does a full bind. Payloads that are not MyStation are skipped, and
        // a MyStation payload assumes the row is a child row.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Partial update: rebind the child row with the changed station
            for (payload in payloads) {
                if (payload is MyStation) {
                    (holder as MyStationChildViewHolder).bind(listOf(payload))
                }
            }
        }
    }

    private fun expandOrCollapseParentItem(singleBoarding: MyStationItem, position: Int) {
        if (singleBoarding.expanded) {
            collapseParentRow(position)
        } else {
            expandParentRow(position)
        }
    }

    private fun expandParentRow(position: Int) {
        val item = myStationList[position]
        // sortedBy returns a new list, so the line's own station order stays the same; only the
        // inserted rows follow stationOrder.
        val orderBoardingList = item.subwayStations.sortedBy { stationItem ->
            stationItem.stationOrder
        }
        item.expanded = true
        // Pre-incrementing puts the first child right after the parent. With the parent at 2 and
        // three stations, children go to 3, 4 and 5.
        var nextPosition = position
        if (item.type == VIEW_TYPE_SUBWAY_PARENT) {
            for (childItem in orderBoardingList) {
                val myStationItem = MyStationItem()
                myStationItem.type = VIEW_TYPE_SUBWAY_CHILD
                myStationItem.subwayStations = mutableListOf(childItem)
                myStationList.add(++nextPosition, myStationItem)
            }
            notifyDataSetChanged()
        }
    }

    private fun collapseParentRow(position: Int) {
        // This list is used only for its size, so it must match the number of child rows that
        // expandParentRow inserted.
        val orderBoardingList = myStationList[position].subwayStations
        myStationList[position].expanded = false
        if (myStationList[position].type == VIEW_TYPE_SUBWAY_PARENT) {
            // Remove one child row per station of this line
            for (childItem in orderBoardingList) {
                // Each removal shifts the next child up to position + 1. With the parent at 2 and
                // three stations, index 3 is removed three times.
                myStationList.removeAt(position + 1)
            }
            notifyDataSetChanged()
        }
    }

    companion object {
        /**
         * getItemViewType returns these values straight from each item's type field.
         */
        const val VIEW_TYPE_SUBWAY_PARENT = 0
        const val VIEW_TYPE_SUBWAY_CHILD = 1
    }
}
