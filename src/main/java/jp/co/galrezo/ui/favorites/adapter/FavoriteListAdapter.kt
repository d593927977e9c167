/*
 * Shows favorite icons in a RecyclerView, where each row binds an EditModel's image, title and
 * stamp badge, and taps are passed to the listener callback. In home-screen or favorites-list mode
 * one extra row is added at the end: either a see-more item or a disabled placeholder. updateData
 * sets the stamp flags and then rebinds every list row, so the badges follow the new values.
 */
package jp.co.galrezo.ui.favorites.adapter

import android.content.ClipData
import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.util.LogUtil
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ItemFavoriteListBinding
import jp.co.galrezo.ui.favorites.FavoriteData

/**
 * listener receives the tapped view and its model. hasStampCard and hasStampRally control the
 * badge for ids 17 and 16, and both are read each time a row is bound.
 */
class FavoriteListAdapter(private var modelList: List<EditModel>,
                          private val listener: (View, EditModel) -> Unit,
                          val context: Context,
                          val isHomeScreen: Boolean = false,
                          val isFavoriteList: Boolean = false,
                          var hasStampCard: Boolean = false,
                          var hasStampRally: Boolean = false)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Built in onCreateViewHolder as filesDir/<app_identify_name>/. It is lateinit, so it must not
     * be read before the first view holder has been created.
     */
    private lateinit var mDownloadPath: String

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The extra last position shows a fixed item. If both flags are set, the home-screen check
        // runs first, so the see-more item wins. With 5 models and isHomeScreen, position 5 yields
        // seeMoreItem.
        val item = when {
            isHomeScreen && position == this.itemCount - 1 -> FavoriteData.seeMoreItem
            isFavoriteList && position == this.itemCount - 1 -> FavoriteData.defaultItem
            else -> modelList[position]
        }
        when (holder) {
            is ViewHolder -> holder.bind(item)
        }
        // The click listener is set again on every bind because views are reused for other items.
        // The placeholder never reaches the listener.
        holder.itemView.setOnClickListener { view ->
            if (item != FavoriteData.defaultItem) {
                listener(view, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemFavoriteListBinding.inflate(inflater, parent, false)
        mDownloadPath = context.filesDir.absolutePath + "/" + context.getString(R.string.app_identify_name) + "/"
        return ViewHolder(binding)
    }

    /**
     * Adds one slot past modelList for the extra trailing item in either mode, so 5 models give a
     * count of 6.
     */
    override fun getItemCount() = modelList.size + if (isHomeScreen || isFavoriteList) 1 else 0

    fun updateData(hasStampCard: Boolean, hasStampRally: Boolean) {
        // Every position counts as the same item with changed contents, so the result is a change
        // notice for positions 0 until modelList.size. The extra trailing slot is outside that
        // range.
        val diffCallBack = object : DiffUtil.Callback() {
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = true
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
            override fun getOldListSize() = modelList.size
            override fun getNewListSize() = modelList.size
        }
        val result: DiffUtil.DiffResult = DiffUtil.calculateDiff(diffCallBack)
        // The flags are assigned before dispatch so that the rebinds it triggers read the new
        // values.
        this.hasStampCard = hasStampCard
        this.hasStampRally = hasStampRally
        result.dispatchUpdatesTo(this@FavoriteListAdapter)
    }

    /**
     * Returns a new mutable copy, so changes to it do not alter the adapter's list.
     */
    fun getList() = modelList.toMutableList()

    inner class ViewHolder(val binding: ItemFavoriteListBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: EditModel) {
            // Only ids 16 and 17 can show the held badge, and each is gated by its own flag. All
            // other ids hide it.
            val visibility = when (model.id) {
                16 ->
                    // スタンプラリーアイコン
                    if (hasStampRally) View.VISIBLE else View.GONE
                17 ->
                    // スタンプカードアイコン
                    if (hasStampCard) View.VISIBLE else View.GONE
                else -> View.GONE
            }
            binding.held.visibility = visibility
            if (model == FavoriteData.defaultItem) {
                binding.img.setImageResource(R.drawable.ic_favorite_item_default)
                binding.iconText.text = ""
                // Disables the placeholder's root view, in addition to the click guard in
                // onBindViewHolder.
                binding.root.isEnabled = false
            } else {
                binding.root.isEnabled = true
                // Stores on the item frame the holder's position at the time of binding.
                binding.frameLayoutItem.tag = this.position
                val res = FavoriteData.getImageResId(model.id)
                if (res != null) {
                    binding.img.setImageResource(res)
                } else {
                    // Clears any image left on a recycled view when the id has no drawable.
                    binding.img.setImageDrawable(null)
                }
                binding.iconText.text = model.title
                // The touch handler returns false, so touches are not consumed and clicks still
                // fire.
                binding.frameLayoutItem.setOnTouchListener { view, motionEvent -> onItemTouch(view, motionEvent) }

            }
        }
    }

    private fun getImagePath(url: String) : String {
        val filename = url.substringAfterLast("/")
        return "file://" + mDownloadPath + filename
    }

    private fun onItemTouch(v: View, event: MotionEvent) : Boolean {
        ClipData.newPlainText("", "")
        val density = context.resources.displayMetrics
        LogUtil.e("motion", "density:" + density.density)
        // Logs the first pointer's x in pixels and divided by density. At density 2.0, an x of 300
        // logs 150.
        LogUtil.e("motion", "motionX:" + event.getX(0) + ":" + (event.getX(0) / density.density))
        LogUtil.e("motion", "motionY:" + event.getY(0) + ":" + (event.getY(0) / density.density))
        return false
    }
}
