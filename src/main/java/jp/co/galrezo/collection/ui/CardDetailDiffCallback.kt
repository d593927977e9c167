package jp.co.galrezo.collection.ui

import androidx.recyclerview.widget.DiffUtil
import jp.co.galrezo.collection.model.CollectionCardDetail

/** CollectionCardDetailAdapter's diff: an image is the same row by its image id, the same content when all fields match. */
class CardDetailDiffCallback : DiffUtil.ItemCallback<CollectionCardDetail>() {
    override fun areItemsTheSame(oldItem: CollectionCardDetail, newItem: CollectionCardDetail) = oldItem.imageId == newItem.imageId

    override fun areContentsTheSame(oldItem: CollectionCardDetail, newItem: CollectionCardDetail) = oldItem == newItem
}
