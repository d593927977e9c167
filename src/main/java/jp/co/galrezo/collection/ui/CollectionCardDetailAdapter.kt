/*
 * Lists the images of one collection card, one CollectionCardDetail per row, and passes a tap on
 * an image to DetailClickListener.onClick. CollectionCardListAdapter creates a new instance for
 * each horizontal row it binds, turns stable ids on and submits the card's imageList. getItemId
 * supplies each detail's getId() for those stable ids. Default cards are tappable at once, others
 * only after their image load reports success, and taps on the image matching selected_image_id
 * are dropped.
 */
package jp.co.galrezo.collection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.tobupointapp.databinding.CollectionCardDetailItemBinding

class CollectionCardDetailAdapter(private val detailClickListener: DetailClickListener) :
    ListAdapter<CollectionCardDetail, CollectionCardDetailAdapter.CollectionCardDetailHolder>(
        CardDetailDiffCallback()
    ) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CollectionCardDetailHolder {
        return CollectionCardDetailHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: CollectionCardDetailHolder, position: Int) {
        viewHolder.bind(getItem(position), detailClickListener)
    }

    /**
     * Only consulted because the owning row calls setHasStableIds(true), and stable ids must be
     * unique within one card's imageList for RecyclerView to track its rows.
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).getId()
    }

    /**
     * Nested rather than inner, so the listener reaches the holder as a bind argument instead of
     * from the adapter.
     */
    class CollectionCardDetailHolder(private val binding: CollectionCardDetailItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private var loadProgress: ProgressBar = binding.imageLoadProgress
        private var roundClipFrameLayout: FrameLayout = binding.roundClipLayout

        fun bind(cardDetail: CollectionCardDetail, detailClickListener: DetailClickListener) {

            binding.cardDetail = cardDetail
            if (cardDetail.isDownLoad) {
                loadProgress.visibility = (View.VISIBLE)
            } else {
                loadProgress.visibility = (View.GONE)
            }

            if (cardDetail.isDefaultCard()) {
                binding.loadListener = null
                frameClick(cardDetail, detailClickListener)
            } else {
                // Dropped before the load starts because a recycled holder may still carry the
                // previous image's handler.
                roundClipFrameLayout.setOnClickListener(null)
                binding.loadListener = ImageLoadListener { isSuccess ->
                    if (isSuccess) {
                        frameClick(cardDetail, detailClickListener)
                    } else {
                        roundClipFrameLayout.setOnClickListener(null)
                    }
                    // Runs on success and on failure, so the spinner does not stay up after a load
                    // finishes.
                    loadProgress.visibility = (View.GONE)
                }
            }
            binding.executePendingBindings()

        }

        private fun frameClick(
            cardDetail: CollectionCardDetail,
            detailClickListener: DetailClickListener
        ) {
            roundClipFrameLayout.setOnClickListener {
                // Ignore clicks on the image that is already selected
                if (SharedPreferencesUtil.getString("selected_image_id") != cardDetail.imageId) {
                    detailClickListener.onClick(cardDetail)
                }
            }
        }

        companion object {
            fun from(viewGroup: ViewGroup): CollectionCardDetailHolder {
                val binding = CollectionCardDetailItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                return CollectionCardDetailHolder(binding)
            }
        }
    }

}
