package jp.co.galrezo.collection.ui

import androidx.recyclerview.widget.DiffUtil
import jp.co.galrezo.collection.model.entity.MissionPoint

/** MissionAdapter's diff: a mission is the same row by its title, the same content when all fields match. */
class MissionDiffCallback : DiffUtil.ItemCallback<MissionPoint>() {
    override fun areItemsTheSame(oldItem: MissionPoint, newItem: MissionPoint) = oldItem.contentTitle == newItem.contentTitle

    override fun areContentsTheSame(oldItem: MissionPoint, newItem: MissionPoint) = oldItem == newItem
}
