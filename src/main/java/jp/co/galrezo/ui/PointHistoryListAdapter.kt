/*
 * Turns a flat list of PointHistory into rows with a date header in front of each day's entries,
 * and renders them with two view types. addHeaderAndSubmitList builds the mixed list and hands it
 * to ListAdapter. getItemViewType maps each HistoryItem kind to a view type constant.
 * onCreateViewHolder uses that constant to pick a holder, and onBindViewHolder casts the item back
 * to the matching kind. Each holder binds through data binding and flushes it at once with
 * executePendingBindings.
 */
package jp.co.galrezo.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.model.PointHistory
import jp.co.galrezo.tobupointapp.databinding.RowdataPointHistoryDateItemBinding
import jp.co.galrezo.tobupointapp.databinding.RowdataPointHistoryItemBinding

private const val ITEM_VIEW_TYPE_HEADER = 0
private const val ITEM_VIEW_TYPE_ITEM = 1

class PointHistoryListAdapter :
    ListAdapter<HistoryItem, RecyclerView.ViewHolder>(PointHistoryListAdapter.PointHistoryDiffCallback()) {
    fun addHeaderAndSubmitList(historyList: List<PointHistory>) {
        // 取引日ごとにヘッダーを挟んだリストを作る
        val items = historyList.groupBy { it.dealDate }
            .flatMap {
                listOf(HistoryItem.Header(it.key)) +
                        it.value.map { pointHistory ->
                            HistoryItem.PointHistoryItem(pointHistory)
                        }
            }
        // ListAdapter diffs the new list against the current one on a background thread before
        // applying it.
        submitList(items)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The only values that arrive here are the ones from getItemViewType, so the throwing
            // branch is reached only for an unknown view type.
            ITEM_VIEW_TYPE_HEADER -> HeaderViewHolder.from(parent)
            ITEM_VIEW_TYPE_ITEM -> ViewHolder.from(parent)
            else -> throw ClassCastException("Unknown viewType ${viewType}")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                // The cast holds because the holder type was chosen from this same item's view
                // type.
                val item = getItem(position) as HistoryItem.PointHistoryItem
                holder.bind(item.pointHistory)
            }
            is HeaderViewHolder -> {
                val item = getItem(position) as HistoryItem.Header
                // A header with a null date is not bound.
                item.date?.let { holder.bind(it) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch is needed because the when covers both kinds of HistoryItem.
        return when (getItem(position)) {
            is HistoryItem.Header -> ITEM_VIEW_TYPE_HEADER
            is HistoryItem.PointHistoryItem -> ITEM_VIEW_TYPE_ITEM
        }
    }

    class HeaderViewHolder(val binding: RowdataPointHistoryDateItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): HeaderViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    RowdataPointHistoryDateItemBinding.inflate(
                        layoutInflater, parent, false
                    )
                return HeaderViewHolder(binding)
            }
        }

        fun bind(
            item: String
        ) {
            binding.dealDate = item
            binding.executePendingBindings()
        }
    }

    /**
     * The private constructor means rows are created only through from, which inflates the binding
     * without attaching it to the parent.
     */
    class ViewHolder private constructor(val binding: RowdataPointHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding =
                    RowdataPointHistoryItemBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                return ViewHolder(binding)
            }
        }

        fun bind(item: PointHistory) {
            binding.pointHistory = item
            binding.executePendingBindings()
        }
    }

    class PointHistoryDiffCallback : DiffUtil.ItemCallback<HistoryItem>() {
        override fun areItemsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            // Rows match only when they are the same instance, so every list built by a new call
            // counts as all-new rows.
            return oldItem === newItem
        }

        /**
         * This is reached only for identical instances, so two history rows are always reported
         * unchanged and two headers are compared by date.
         */
        override fun areContentsTheSame(oldItem: HistoryItem, newItem: HistoryItem): Boolean {
            return when {
                oldItem is HistoryItem.PointHistoryItem && newItem is HistoryItem.PointHistoryItem -> true
                oldItem is HistoryItem.Header && newItem is HistoryItem.Header -> oldItem.date == newItem.date
                else -> false
            }
        }
    }
}
