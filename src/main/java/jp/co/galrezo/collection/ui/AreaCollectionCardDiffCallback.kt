package jp.co.galrezo.collection.ui

import androidx.recyclerview.widget.DiffUtil
import jp.co.galrezo.collection.model.CollectionCard

/** AreaCollectionCardAdapter's diff: an area card is the same row by its area id, the same content when all fields match. */
class AreaCollectionCardDiffCallback : DiffUtil.ItemCallback<CollectionCard>() {
    override fun areItemsTheSame(oldItem: CollectionCard, newItem: CollectionCard) = oldItem.areaId == newItem.areaId

    override fun areContentsTheSame(oldItem: CollectionCard, newItem: CollectionCard) = oldItem == newItem
}
