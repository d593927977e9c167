/*
 * Shows collection cards in a RecyclerView, each bound through data binding to the first image of
 * its card and diffed by StandardCollectionCardDiffCallback. A holder makes the card frame
 * tappable at once for a default card, or only after the image-load callback reports success. A
 * tap reaches the constructor's listener only when the card's image id differs from the one stored
 * under "selected_image_id".
 */
package jp.co.galrezo.collection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.collection.model.CollectionCardDetail
import jp.co.galrezo.tobupointapp.databinding.StandardCollectionCardItemBinding

class StandardCollectionCardAdapter(
    private val clickListener: (CollectionCardDetail) -> Unit,
) : ListAdapter<CollectionCard, StandardCollectionCardAdapter.StandardCollectionCardHolder>(
    StandardCollectionCardDiffCallback(),
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StandardCollectionCardHolder {
        val binding = StandardCollectionCardItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return StandardCollectionCardHolder(binding)
    }

    override fun onBindViewHolder(holder: StandardCollectionCardHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class StandardCollectionCardHolder(
        val binding: StandardCollectionCardItemBinding,
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CollectionCard) {
            // A card whose imageList is null or empty is skipped: bind returns before any binding
            // value or listener is set.
            val cardDetail = item.imageList?.firstOrNull() ?: return
            binding.apply {
                this.cardDetail = cardDetail
                this.collectionCard = item
            }
            // The progress spinner shows only while isDownLoad is true, and the load callback
            // hides it once a result arrives.
            binding.imageLoadProgress.visibility = if (cardDetail.isDownLoad) View.VISIBLE else View.GONE
            if (cardDetail.isDefaultCard()) {
                frameClick(cardDetail, clickListener)
            } else {
                binding.loadListener = ImageLoadListener { isLoaded ->
                    if (isLoaded) {
                        frameClick(cardDetail, clickListener)
                    } else {
                        // On failure the frame's click listener is cleared, so a card whose image
                        // did not load cannot be chosen.
                        binding.roundClipLayout.setOnClickListener(null)
                    }
                    binding.imageLoadProgress.visibility = View.GONE
                }
            }
            // Applies the binding values now rather than on the next frame, so a recycled holder
            // does not briefly show the previous card.
            binding.executePendingBindings()
        }

        /**
         * The preference is read when the tap happens, so a selection made after binding is still
         * honoured.
         */
        fun frameClick(cardDetail: CollectionCardDetail, detailClickListener: (CollectionCardDetail) -> Unit) {
            binding.roundClipLayout.setOnClickListener {
                // Ignore taps on the card that is already selected
                if (SharedPreferencesUtil.getString("selected_image_id") != cardDetail.imageId) {
                    detailClickListener(cardDetail)
                }
            }
        }
    }
}
