/*
 * Shows banners in a RecyclerView through ListAdapter, loading each image with Glide and titling
 * it from the link's web parameters. Lists arrive through submitList and are diffed by banner id,
 * then by full equality. The tap handler is attached once per holder. It looks up the current
 * banner at click time and passes the whole Banner to the constructor's lambda.
 */
package jp.co.galrezo.ui.top.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import jp.co.galrezo.tobupointapp.databinding.LayoutItemBannerTopBinding

class BannerTopListAdapter(private var onBannerClick: (Banner) -> Unit) :
    ListAdapter<Banner, BannerTopListAdapter.MyViewHolder>(DIFF) {

    companion object {
        private val DIFF = object : DiffUtil.ItemCallback<Banner>() {
            override fun areItemsTheSame(oldItem: Banner, newItem: Banner): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Banner, newItem: Banner): Boolean {
                return oldItem == newItem
            }
        }
    }

    inner class MyViewHolder(val binding: LayoutItemBannerTopBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener {
                // adapterPosition is NO_POSITION when the holder no longer maps to an item, such
                // as during removal. Those taps are dropped instead of calling getItem with an
                // invalid index.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    val clickedBanner = getItem(position)
                    onBannerClick(clickedBanner)
                }
            }
        }

        fun bind(banner: Banner) {

            Glide.with(itemView.context)
                .load(banner.image?.url)
                .into(binding.imgBanner)

            // If the link, webParam or title is missing, the value is null, which leaves the
            // TextView empty.
            binding.titleBanner.text = banner.link?.webParam?.webViewTitle

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = LayoutItemBannerTopBinding.inflate(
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
}
