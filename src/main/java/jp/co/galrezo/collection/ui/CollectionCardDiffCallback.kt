package jp.co.galrezo.collection.ui

import androidx.recyclerview.widget.DiffUtil

/** CollectionCardListAdapter's diff: a row is the same by its DataItem id, the same content when all fields match. */
class CollectionCardDiffCallback : DiffUtil.ItemCallback<DataItem>() {
    override fun areItemsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: DataItem, newItem: DataItem) = oldItem == newItem
}
