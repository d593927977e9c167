/*
 * Shows one card per station in a RecyclerView, each holding a nested list of upcoming trains for
 * the selected direction. Each row gets a TrainSchedule item; its view holder binds it through
 * data binding and fills a per-row TimeStationListAdapter with that direction's next trains. The
 * chosen direction is written back onto the TrainSchedule item, so the choice survives rebinding.
 * The saved MyStation list decides whether the bus and disaster links appear. Clicks go out
 * through the constructor callbacks.
 */
package jp.co.galrezo.ui.top.station

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.TimeUnit
import jp.co.galrezo.extension.enableMarquee
import jp.co.galrezo.model.MyStation
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.LayoutItemStationTopBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class TrainScheduleListAdapter(
    private val onTrainScheduleClick: (trainSchedulesList: TrainSchedule) -> Unit,
    private val onTrainPositionClick: () -> Unit,
    private val onBusInfoClick: (trainSchedulesList: TrainSchedule) -> Unit,
    private val onDisasterEvacuationInfoClick: (trainSchedulesList: TrainSchedule) -> Unit,
    private val onReloadScheduleClick: () -> Unit
) :
    ListAdapter<TrainSchedule, TrainScheduleListAdapter.TrainScheduleViewHolder>(STATION_DIFF) {

    /**
     * Read only inside bind, and the setter does not notify the adapter, so a new list only shows
     * on rows bound afterwards.
     */
    private var myStationList: List<MyStation> = emptyList()

    fun setMyStationList(myStationList: List<MyStation>) {
        this.myStationList = myStationList
    }

    inner class TrainScheduleViewHolder(val binding: LayoutItemStationTopBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns its nested adapter for its whole life, so recycled holders reuse it
         * when a new item is bound.
         */
        private val trainOperationAdapter = TimeStationListAdapter()

        init {
            binding.tvNameStation.enableMarquee(true)
            binding.rltTrain.apply {
                adapter = trainOperationAdapter
                layoutManager = LinearLayoutManager(context)
                setHasFixedSize(true)
                isNestedScrollingEnabled = true
                // A new LinearLayoutManager is vertical by default, so the divider is horizontal
                // between the train rows.
                val divider = DividerItemDecoration(context, LinearLayoutManager(context).orientation)
                ContextCompat.getDrawable(context, R.drawable.list_divider)?.let { divider.setDrawable(it) }
                addItemDecoration(divider)
            }
        }

        fun bind(trainSchedule: TrainSchedule) {
            binding.schedule = trainSchedule
            // Default to the up direction unless only a down direction exists
            val isDirectionUp = trainSchedule.isDirectionUpSelected ?: run {
                // Up is chosen when up exists or down is missing, so only "up null, down present"
                // gives false, and "both null" gives true. The result is stored on the item so
                // later binds skip this branch.
                trainSchedule.isDirectionUpSelected = trainSchedule.direction?.up != null || trainSchedule.direction?.down == null
                trainSchedule.isDirectionUpSelected == true
            }
            binding.isShowDownSchedule = !isDirectionUp

            // getNextTrains reads binding.isShowDownSchedule, so this must run after that flag is
            // set just above.
            binding.isHaveNextTrain = getNextTrains(trainSchedule).isNotEmpty()

            // The station is matched by node id. With no match both links hide, because
            // isNullOrEmpty is true on a null URL.
            val station = myStationList.find { station ->
                station.stationId == trainSchedule.node?.id
            }
            binding.isShowBusInfo = !station?.busUrl.isNullOrEmpty()
            binding.isShowDisasterEvacuationInfo = !station?.disasterUrl.isNullOrEmpty()

            // Pushes the new flags into the views now, before the nested list is filled.
            binding.executePendingBindings()

            trainOperationAdapter.submitList(getNextTrains(trainSchedule))

            // Each direction tap updates the item flag and the binding flag. It then recomputes
            // the train list, because getNextTrains follows the binding flag.
            binding.tvUpOperations.setOnClickListener {
                trainSchedule.isDirectionUpSelected = true
                binding.isShowDownSchedule = false

                binding.isHaveNextTrain = getNextTrains(trainSchedule).isNotEmpty()
                binding.executePendingBindings()
                trainOperationAdapter.submitList(getNextTrains(trainSchedule))
            }

            binding.tvDownOperations.setOnClickListener {
                trainSchedule.isDirectionUpSelected = false
                binding.isShowDownSchedule = true

                binding.isHaveNextTrain = getNextTrains(trainSchedule).isNotEmpty()
                binding.executePendingBindings()
                trainOperationAdapter.submitList(getNextTrains(trainSchedule))
            }

            // Refresh resubmits the list for the current direction. If that list is empty, it asks
            // the owner to reload instead.
            binding.tvReflash.setOnClickListener {
                binding.isHaveNextTrain = getNextTrains(trainSchedule).isNotEmpty()
                binding.executePendingBindings()
                trainOperationAdapter.submitList(getNextTrains(trainSchedule))

                if (getNextTrains(trainSchedule).isNotEmpty()) {
                    // This gives 200 milliseconds. The delay lets the submitted list settle before
                    // the first row is redrawn.
                    val delayNotifyItem = TimeUnit.MILLISECONDS.toMillis(200)
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(delayNotifyItem)
                        trainOperationAdapter.notifyItemChanged(0)
                    }
                } else {
                    onReloadScheduleClick.invoke()
                }
            }

            binding.lnTrainSchedule.setOnClickListener {
                onTrainScheduleClick.invoke(trainSchedule)
            }

            binding.lnTrainPosition.setOnClickListener {
                onTrainPositionClick.invoke()
            }

            binding.lnBusInfo.setOnClickListener {
                onBusInfoClick.invoke(trainSchedule)
            }

            binding.lnDisasterEvacuationInfo.setOnClickListener {
                onDisasterEvacuationInfoClick.invoke(trainSchedule)
            }
        }

        /**
         * The direction comes from the binding flag, not from the item's isDirectionUpSelected. A
         * missing timetable gives an empty list.
         */
        private fun getNextTrains(trainSchedulesList: TrainSchedule): List<TrainOperation> {
            return if (binding.isShowDownSchedule == true) {
                trainSchedulesList.timeTable?.getNextTrainsDown() ?: emptyList()
            } else {
                trainSchedulesList.timeTable?.getNextTrainsUp() ?: emptyList()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TrainScheduleViewHolder {
        return TrainScheduleViewHolder(LayoutItemStationTopBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: TrainScheduleViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * There is one row type, identified by its layout resource id.
     */
    override fun getItemViewType(position: Int): Int = R.layout.layout_item_station_top

    companion object {
        private val STATION_DIFF = object : DiffUtil.ItemCallback<TrainSchedule>() {
            override fun areItemsTheSame(oldItem: TrainSchedule, newItem: TrainSchedule): Boolean {
                // Rows count as the same station when their node ids match. Two null ids also
                // match.
                return oldItem.node?.id == newItem.node?.id
            }

            override fun areContentsTheSame(oldItem: TrainSchedule, newItem: TrainSchedule): Boolean {
                // Content equality uses TrainSchedule's equals, which decides whether a matched
                // row is rebound.
                return oldItem == newItem
            }
        }
    }
}
