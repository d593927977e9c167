/*
 * Builds the main collection list: each CollectionCard becomes a DataItem subtype, and each
 * subtype has its own row layout and holder. setCollectionList maps cards on a background
 * dispatcher, then submits the result on Main, where the ListAdapter diffs it with
 * CollectionCardDiffCallback. Area and premium rows each host their own horizontal RecyclerView of
 * CollectionCardDetailAdapter pages. scrollXState records the horizontal page of each outer row:
 * onViewRecycled writes to it when a row is recycled, and the holder reads it back after its next
 * bind. Default rows show one image, text rows show none, and every image tap goes to the single
 * DetailClickListener.
 */
package jp.co.galrezo.collection.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.SharedPreferencesUtil
import jp.co.galrezo.CollectionType
import jp.co.galrezo.collection.model.CollectionCard
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemBinding
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemDefaultBinding
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemNoImageBinding
import jp.co.galrezo.tobupointapp.databinding.CollectionCardListItemPremiumBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

private const val VIEW_TYPE_NO_COLLECTION = 0
private const val VIEW_TYPE_PREMIUM = 1
private const val VIEW_TYPE_HAS_COLLECTION = 2
private const val VIEW_TYPE_DEFAULT = 3

/**
 * Returned by getItemViewType and matched in onCreateViewHolder. Both must map each DataItem
 * subtype to the same value, or the casts in onBindViewHolder fail.
 */
private const val ITEM_VIEW_TYPE_TEXT = 0
private const val ITEM_VIEW_TYPE_PREMIUM = 1
private const val ITEM_VIEW_TYPE_COLLECTION = 2
private const val ITEM_VIEW_TYPE_DEFAULT = 3

/**
 * Collection list adapter
 */
class CollectionCardListAdapter(private val clickListener: DetailClickListener) :
    ListAdapter<DataItem, RecyclerView.ViewHolder>(CollectionCardDiffCallback()) {

    /**
     * Runs the card-to-DataItem mapping of setCollectionList off the main thread.
     */
    private val adapterScope = CoroutineScope(Dispatchers.Default)
    /**
     * Indexed by outer adapter position. Each entry is the horizontal page index to restore when
     * that row is bound again.
     */
    private var scrollXState = intArrayOf(0)
    /**
     * Passed to every horizontal holder on bind. A value above zero is written into the row's slot
     * before scrolling, so it overrides the page saved by onViewRecycled.
     */
    private var horizontalIndex = 0

    /**
     * Set collection list and make it as a DataItem
     */
    fun setCollectionList(list: List<CollectionCard>) {

        // One slot per outer row, all zero, so each horizontal list starts at its first image. The
        // array is sized from the incoming list once the mapped list has been committed.

        adapterScope.launch {
            // Branch order matters: PREMIUM_CARD is tested first, and an AREA_CARD becomes Area
            // only when hasCollection() is true. An AREA_CARD without a collection, like any type
            // not listed, falls to Text and is drawn without images. DEFAULT_CARD, DEFAULT_CARD3
            // and RANK_CARD all become Default.
            val set = list.map {
                when {
                    it.collectionType == CollectionType.PREMIUM_CARD -> DataItem.Premium(it)
                    (it.collectionType == CollectionType.AREA_CARD && it.hasCollection()) -> DataItem.Area(it)
                    (it.collectionType == CollectionType.DEFAULT_CARD) ||
                    (it.collectionType == CollectionType.DEFAULT_CARD3) ||
                    (it.collectionType == CollectionType.RANK_CARD) -> DataItem.Default(it)
                    else -> DataItem.Text(it)
                }
            }
            // Switches back to Main because submitList updates the adapter and its commit callback
            // touches adapter state, both of which RecyclerView expects on the UI thread.
            withContext(Dispatchers.Main) {
                // The commit callback runs only after the diffed list has been applied, so the
                // fresh array replaces scrollXState once the new rows are in place.
                submitList(set) {
                    scrollXState = IntArray(list.size)
                }
            }
        }
    }

    /**
     * Create view holder according to view type
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // A value outside the four ITEM_VIEW_TYPE constants throws, but getItemViewType only ever
        // returns those four.
        return when (viewType) {
            ITEM_VIEW_TYPE_TEXT -> TextViewHolder.from(viewGroup)
            ITEM_VIEW_TYPE_PREMIUM -> PremiumHolder.from(viewGroup)
            ITEM_VIEW_TYPE_COLLECTION -> CollectionCardListHolder.from(viewGroup)
            ITEM_VIEW_TYPE_DEFAULT -> DefaultCardViewHolder.from(viewGroup)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

    /**
     * Bind the view holder with data according to view type
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Each cast holds because RecyclerView binds a holder only to positions of the view type
        // it was created for, and getItemViewType ties each view type to exactly one DataItem
        // subtype.
        when (viewHolder) {
            is CollectionCardListHolder -> {
                val item = getItem(position) as DataItem.Area
                // The holder gets a reference to scrollXState, not a copy, so the scroll it posts
                // reads the value that onViewRecycled stored in this same array.
                viewHolder.bind(item.card, clickListener, scrollXState, horizontalIndex)
            }

            is PremiumHolder -> {
                val item = getItem(position) as DataItem.Premium
                viewHolder.bind(item.card, clickListener, scrollXState, horizontalIndex)
            }

            is TextViewHolder -> {
                val item = getItem(position) as DataItem.Text
                viewHolder.bind(item.card)
            }

            is DefaultCardViewHolder -> {
                val item = getItem(position) as DataItem.Default
                viewHolder.bind(item.card, clickListener)
            }
        }
    }

    /**
     * Return view type according to the DataItem subtype
     */
    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so it must name every DataItem subtype. A new subtype needs
        // a branch here, a view type constant and a holder in onCreateViewHolder.
        return when (getItem(position)) {
            is DataItem.Area -> ITEM_VIEW_TYPE_COLLECTION
            is DataItem.Premium -> ITEM_VIEW_TYPE_PREMIUM
            is DataItem.Text -> ITEM_VIEW_TYPE_TEXT
            is DataItem.Default -> ITEM_VIEW_TYPE_DEFAULT
        }
    }

    /**
     * Return item id
     */
    override fun getItemId(position: Int): Long {
        return getItem(position).id
    }

    /**
     * Call before view is recycled. Store last visible position.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        // adapterPosition is -1 (RecyclerView.NO_POSITION) when the row no longer maps to an item,
        // and then nothing is stored.
        val pos = holder.adapterPosition
        if (pos > -1) when (holder) {

            is CollectionCardListHolder -> {
                val layoutManager = holder.recyclerView.layoutManager as LinearLayoutManager
                // Stores the index of the last fully visible page of the horizontal list. Example:
                // a row snapped to its third image stores 2, and its next bind scrolls back to
                // index 2. A result of -1 means no page was fully visible, and the previous value
                // is kept.
                val firstVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (firstVisiblePosition > -1) {
                    scrollXState[pos] = firstVisiblePosition
                }
            }

            is PremiumHolder -> {
                val layoutManager = holder.recyclerView.layoutManager as LinearLayoutManager
                val firstVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()
                if (firstVisiblePosition > -1) {
                    scrollXState[pos] = firstVisiblePosition
                }
            }

            is TextViewHolder -> {
                // Rows without a horizontal list reset their slot, so an area or premium row later
                // shown at this position starts from its first image.
                scrollXState[pos] = 0
            }

            is DefaultCardViewHolder -> {
                scrollXState[pos] = 0
            }
        }
        super.onViewRecycled(holder)
    }

    /**
     * Area card holder with a horizontal image list
     */
    class CollectionCardListHolder(private val binding: CollectionCardListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposed so onViewRecycled can read this list's layout manager and save its page.
         */
        val recyclerView: RecyclerView = binding.horizontalRecyclerView
        private val prevImage = binding.previewButton
        private val nextImage = binding.nextButton
        private val pageControlView = binding.pageControlView

        /**
         * Bind the binding variable
         */
        fun bind(
            item: CollectionCard,
            clickListener: DetailClickListener,
            scrollXState: IntArray,
            horizontalIndex: Int
        ) {
            binding.collectionCard = item
            binding.executePendingBindings()
            createHorizontalView(item, clickListener, scrollXState, horizontalIndex)
        }

        /**
         * Create horizontal recycler view with horizontal scroll position
         */
        private fun createHorizontalView(
            item: CollectionCard,
            onCollectionClickListener: DetailClickListener,
            scrollXState: IntArray,
            horizontalIndex: Int
        ) {
            // A new layout manager, adapter and snap helper are created on every bind, so nothing
            // from the previous card's horizontal list carries over to the reused holder.
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.apply {
                orientation = LinearLayoutManager.HORIZONTAL
                isSmoothScrollbarEnabled = true
            }

            if (!item.imageList.isNullOrEmpty()) {
                nextImage.visibility = View.VISIBLE
                prevImage.visibility = View.GONE
            } else {
                nextImage.visibility = View.GONE
                prevImage.visibility = View.GONE
            }

            pageControlView.visibility = View.VISIBLE
            pageControlView.clearView()
            pageControlView.setImageControlListener(prevImage, nextImage, recyclerView)

            recyclerView.layoutManager = layoutManager
            val adapter = CollectionCardDetailAdapter(onCollectionClickListener)
            // Must come before the adapter is attached, because RecyclerView.Adapter throws on
            // setHasStableIds once it has observers.
            adapter.setHasStableIds(true)
            adapter.submitList(item.imageList)
            recyclerView.adapter = adapter

            // attachToRecyclerView throws if the list already has an OnFlingListener, and the
            // PagerSnapHelper from the previous bind left one set. Clearing it first lets the new
            // helper attach.
            recyclerView.onFlingListener = null
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)

            // Posted so the scroll runs after the new adapter is attached. adapterPosition is read
            // inside the runnable, at the time it runs rather than at bind time.
            recyclerView.post {
                val pos = adapterPosition
                if (horizontalIndex > 0) scrollXState[pos] = horizontalIndex
                if (pos > -1) {
                    recyclerView.scrollToPosition(scrollXState[pos])
                }
            }

        }

        companion object {
            /**
             * Create view holder instance
             */
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = CollectionCardListItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return CollectionCardListHolder(binding)
            }
        }
    }

    /**
     * Default card view holder
     */
    class DefaultCardViewHolder(private val binding: CollectionCardListItemDefaultBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(
            item: CollectionCard,
            clickListener: DetailClickListener
        ) {
            // Only the first image is shown. When imageList is null or empty, bind returns without
            // touching the views.
            val detailModel = item.imageList?.firstOrNull()
            if (detailModel != null) {
                binding.collectionCard = item
                // Of the three card types mapped to Default, only RANK_CARD shows the divider.
                binding.showDivider = item.collectionType == CollectionType.RANK_CARD
                binding.detailItem.cardDetail = detailModel
                // There is no load gating here: the tap handler is set as soon as the card has an
                // image, whatever its type.
                binding.detailItem.roundClipLayout.setOnClickListener {
                    // If we select same image then do not call the callback listener
                    val imageId = SharedPreferencesUtil.getString("selected_image_id")
                    if (imageId != detailModel.imageId) clickListener.onClick(detailModel)
                }
                binding.executePendingBindings()
            }
        }

        companion object {
            /**
             * Create view holder instance
             */
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = CollectionCardListItemDefaultBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return DefaultCardViewHolder(binding)
            }
        }
    }

    /**
     * Premium card holder
     */
    class PremiumHolder(private val binding: CollectionCardListItemPremiumBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Exposed so onViewRecycled can save this row's horizontal page, as it does for area rows.
         */
        val recyclerView: RecyclerView = binding.horizontalRecyclerView
        private val prevImage = binding.previewButton
        private val nextImage = binding.nextButton
        private val pageControlView = binding.pageControlView

        fun bind(
            item: CollectionCard,
            clickListener: DetailClickListener,
            scrollXState: IntArray,
            horizontalIndex: Int
        ) {
            binding.collectionCard = item
            binding.executePendingBindings()
            createHorizontalView(item, clickListener, scrollXState, horizontalIndex)
        }

        /**
         * Matches CollectionCardListHolder.createHorizontalView step for step, so a change to
         * paging or page restore has to be made in both.
         */
        private fun createHorizontalView(
            item: CollectionCard,
            onCollectionClickListener: DetailClickListener,
            scrollXState: IntArray,
            horizontalIndex: Int
        ) {
            val layoutManager = LinearLayoutManager(itemView.context)
            layoutManager.apply {
                orientation = LinearLayoutManager.HORIZONTAL
                isSmoothScrollbarEnabled = true
            }

            if (!item.imageList.isNullOrEmpty()) {
                nextImage.visibility = View.VISIBLE
                prevImage.visibility = View.GONE
            } else {
                nextImage.visibility = View.GONE
                prevImage.visibility = View.GONE
            }

            pageControlView.visibility = View.VISIBLE
            pageControlView.clearView()
            pageControlView.setImageControlListener(prevImage, nextImage, recyclerView)

            recyclerView.layoutManager = layoutManager
            val adapter = CollectionCardDetailAdapter(onCollectionClickListener)
            adapter.setHasStableIds(true)
            adapter.submitList(item.imageList)
            recyclerView.adapter = adapter

            recyclerView.onFlingListener = null
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(recyclerView)

            recyclerView.post {
                // Reads the position and the saved page as the area holder does, so premium rows
                // restore their page the same way.
                val pos = adapterPosition
                if (horizontalIndex > 0) scrollXState[pos] = horizontalIndex
                if (pos > -1) {
                    recyclerView.scrollToPosition(scrollXState[pos])
                }
            }
        }

        companion object {
            /**
             * Create view holder instance
             */
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = CollectionCardListItemPremiumBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PremiumHolder(binding)
            }
        }
    }

    /**
     * View holder with just text
     */
    class TextViewHolder(private val binding: CollectionCardListItemNoImageBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Text rows bind the card alone and set no click handling. onViewRecycled resets their
         * scroll slot to 0.
         */
        fun bind(item: CollectionCard) {
            binding.collectionCard = item
            binding.executePendingBindings()
        }

        companion object {
            /**
             * Create view holder instance
             */
            fun from(parent: ViewGroup): RecyclerView.ViewHolder {
                val binding = CollectionCardListItemNoImageBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return TextViewHolder(binding)
            }
        }
    }
}
