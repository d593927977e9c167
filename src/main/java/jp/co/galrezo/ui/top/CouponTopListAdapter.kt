/*
 * Shows top-screen coupons in a RecyclerView, loading each image with Glide. Lists arrive through
 * ListAdapter.submitList, and STATION_DIFF decides which rows move or rebind. Each bind attaches
 * an image tap handler that reports only the row position to the constructor's listener, so the
 * receiver must map that position back to its own item list.
 */
package jp.co.galrezo.ui.top

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.galrezo.model.TopCouponItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.LayoutItemCouponTopBinding

class CouponTopListAdapter(private var onItemDeleteListener: OnItemClickListener):
    ListAdapter<TopCouponItem, CouponTopListAdapter.MyViewHolder>(STATION_DIFF) {

    companion object {
        /**
         * Rows count as the same coupon when couponId matches. Content is compared with equals on
         * the whole item, so any differing field causes a rebind.
         */
        private val STATION_DIFF = object : DiffUtil.ItemCallback<TopCouponItem>() {
            override fun areItemsTheSame(oldItem: TopCouponItem, newItem: TopCouponItem): Boolean {
                return oldItem.couponId == newItem.couponId
            }
            override fun areContentsTheSame(oldItem: TopCouponItem, newItem: TopCouponItem): Boolean {
                return oldItem == newItem
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemCouponTopBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return MyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class MyViewHolder(val binding: LayoutItemCouponTopBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(topCouponItem: TopCouponItem) {

            // Only null falls back to the bundled no-image drawable; an empty string is passed to
            // Glide unchanged.
            if (topCouponItem.couponImageUrl == null) {
                Glide.with(itemView.context).load(R.drawable.no_image_menu_detail)
                    .into(binding.imgCoupon)
            }else {

                Glide.with(itemView.context).load(topCouponItem.couponImageUrl)
                    .into(binding.imgCoupon)

            }

            // The handler is set again on every bind. layoutPosition is read at tap time, so it
            // reflects where the row sits now.
            binding.imgCoupon.setOnClickListener {
                onItemDeleteListener.onItemClick(layoutPosition)
            }

        }

    }

}
