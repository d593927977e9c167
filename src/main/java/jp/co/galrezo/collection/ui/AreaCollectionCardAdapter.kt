/*
 * Shows one row per CollectionCard with that card's first image, and passes a tap on the image to
 * the callback given to the constructor. The ListAdapter diffs submitted lists with
 * AreaCollectionCardDiffCallback, onCreateViewHolder inflates one item binding per holder, and
 * onBindViewHolder hands each card to the holder's bind. In bind, default cards get their tap
 * handler right away, while other cards get it only after their image load reports success. Taps
 * whose imageId equals the stored selected_image_id are dropped in frameClick.
 */
package jp.co.galrezo.collection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.collection.GlideApp
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.extension.setTextColor as setTextColorRes
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.AreaCollectionCardItemBinding

class AreaCollectionCardAdapter(
    private val clickListener: (CollectionCardDetail) -> Unit
) : ListAdapter<CollectionCard, AreaCollectionCardAdapter.AreaCollectionCardHolder>(
    AreaCollectionCardDiffCallback()
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AreaCollectionCardHolder {
        return AreaCollectionCardHolder(
            AreaCollectionCardItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: AreaCollectionCardHolder, position: Int) {
        holder.bind(getItem(position))
    }

    /**
     * Declared inner so bind and frameClick can use the adapter's clickListener without it being
     * passed in.
     */
    inner class AreaCollectionCardHolder(val binding: AreaCollectionCardItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the first entry of imageList is shown. With a null or empty list the row shows the
         * card's name alone.
         */
        fun bind(item: CollectionCard) {
            (item.imageList?.firstOrNull())?.let { cardDetail ->
                binding.cardDetail = cardDetail
                binding.collectionCard = item

                if (item.hasCollection()) {
                    binding.collectionCardTitle.setTextColorRes(R.color.card_check_in_text_color)
                } else {
                    binding.collectionCardTitle.setTextColorRes(R.color.card_uncheck_in_text_color)
                }

                // The spinner shows while isDownLoad is true. For non-default cards the load
                // listener hides it again once the load reports either outcome.
                if (cardDetail.isDownLoad) {
                    binding.imageLoadProgress.visibility = (View.VISIBLE)
                } else {
                    binding.imageLoadProgress.visibility = (View.GONE)
                }
                if (cardDetail.isDefaultCard()) {
                    binding.loadListener = null
                    frameClick(cardDetail, clickListener)
                } else {
                    // Cleared before the load because holders are reused. Without this, a handler
                    // left from an earlier card would stay tappable, carrying that card's detail,
                    // until this image finished loading.
                    binding.roundClipLayout.setOnClickListener(null)
                    binding.loadListener = ImageLoadListener { isSuccess ->
                        if (isSuccess) {
                            frameClick(cardDetail, clickListener)
                        } else {
                            binding.roundClipLayout.setOnClickListener(null)
                        }
                        binding.imageLoadProgress.visibility = (View.GONE)
                    }
                }
                // Applies the binding now rather than on the next frame, so a reused row does not
                // briefly show the previous card.
                binding.executePendingBindings()
            } ?: run {
                // No image: the row shows this card's name alone, with no image and nothing to tap
                binding.collectionCard = item
                binding.collectionCardTitle.setTextColorRes(R.color.card_uncheck_in_text_color)
                // Cancels any Glide load started for an earlier item on this reused view, so that
                // load cannot later fill the image of a card that has none.
                GlideApp.with(binding.root.context).clear(binding.cardImage)
                binding.cardImage.setImageDrawable(null)
                binding.imageLoadProgress.visibility = View.GONE
                binding.roundClipLayout.setOnClickListener(null)
                binding.executePendingBindings()
            }
        }

        /**
         * selected_image_id is read when the tap happens, not when the row is bound, so a
         * selection made after binding still counts.
         */
        private fun frameClick(
            cardDetail: CollectionCardDetail,
            detailClickListener: (cardDetail: CollectionCardDetail) -> Unit
        ) {
            binding.roundClipLayout.setOnClickListener {
                // Ignore clicks on the image that is already selected
                if (SharedPreferencesUtil.getString("selected_image_id") != cardDetail.imageId) {
                    detailClickListener.invoke(cardDetail)
                }
            }
        }
    }

}
