/*
 * Shows MissionPoint rows in a RecyclerView. The rows are inflated from view binding, and each one
 * is styled as cleared or not from its isEarned flag.
 */
package jp.co.galrezo.collection.ui

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.galrezo.collection.model.entity.MissionPoint
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CollectionCardMissionItemBinding

/**
 * ListAdapter compares submitted lists on a background thread using MissionDiffCallback, so
 * callers should pass new lists through submitList instead of changing items in place.
 */
class MissionAdapter : ListAdapter<MissionPoint, MissionAdapter.MissionViewHolder>(MissionDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MissionViewHolder {
        return MissionViewHolder(
            CollectionCardMissionItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: MissionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class MissionViewHolder(val binding: CollectionCardMissionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Views are recycled, so both branches set the image and the typefaces of both texts; if
         * either branch left one out, a row could keep the look of an earlier mission.
         */
        fun bind(item: MissionPoint) {
            binding.tvTitle.text = item.contentTitle
            binding.tvPoint.text = item.contentPoint

            // mission earned point
            if (item.isEarned) {
                binding.ivCleared.setImageResource(R.drawable.btn_cleared)
                binding.tvTitle.setTypeface(null, Typeface.BOLD)
                binding.tvPoint.setTypeface(null, Typeface.BOLD)
            } else{
                // Resource id 0 clears the cleared badge.
                binding.ivCleared.setImageResource(0)
                binding.tvTitle.setTypeface(null, Typeface.NORMAL)
                binding.tvPoint.setTypeface(null, Typeface.NORMAL)
            }
        }
    }
}
