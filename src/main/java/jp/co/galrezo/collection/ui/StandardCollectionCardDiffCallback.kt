package jp.co.galrezo.collection.ui

import androidx.recyclerview.widget.DiffUtil
import jp.co.galrezo.collection.model.CollectionCard

/** StandardCollectionCardAdapter's diff: a card is the same row by the id of its first image, the same content when all fields match. */
class StandardCollectionCardDiffCallback : DiffUtil.ItemCallback<CollectionCard>() {
    override fun areItemsTheSame(oldItem: CollectionCard, newItem: CollectionCard) =
        oldItem.imageList?.firstOrNull()?.imageId == newItem.imageList?.firstOrNull()?.imageId

    override fun areContentsTheSame(oldItem: CollectionCard, newItem: CollectionCard) = oldItem == newItem
}
