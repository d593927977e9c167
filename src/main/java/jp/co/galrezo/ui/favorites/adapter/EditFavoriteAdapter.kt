/*
 * Shows favorite menu entries in a RecyclerView, each with an add or remove badge chosen by
 * viewTag, and starts a drag-and-drop when an item is touched. When isFavoriteList is set, the
 * adapter adds one trailing slot beyond modelList and fills it with FavoriteData.defaultItem, a
 * disabled placeholder. onRowMoved reorders modelList in place and notifies the move. updateList
 * swaps the backing list without any notify. Each item's drag events go to a DragListener built
 * from the CustomListener.
 */
package jp.co.galrezo.ui.favorites.adapter

import android.content.ClipData
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.RecyclerView
import java.util.Collections
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.ItemEditFavoriteBinding
import jp.co.galrezo.ui.favorites.FavoriteData

/**
 * modelList holds only the real entries, never the placeholder. A viewTag equal to
 * TAG_RECYCLERVIEW_TWO gives each item the add icon; any other value gives the remove icon.
 */
class EditFavoriteAdapter(
    private var modelList: MutableList<EditModel>,
    private val listListener: ListListener,
    val context: Context,
    private val listener: CustomListener?,
    val viewTag: String,
    val isFavoriteList: Boolean = false,
    val hasStampCard: Boolean = false,
    val hasStampRally: Boolean = false
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ItemMoveCallback.ItemTouchHelperContract {

    /**
     * Rebuilt on every onCreateViewHolder call as filesDir plus app_identify_name with a trailing
     * slash.
     */
    private var mDownloadPath: String? = null
    companion object {
        const val TAG_RECYCLERVIEW_ONE="recycler_view_one"
        const val TAG_RECYCLERVIEW_TWO="recycler_view_two"
    }

    inner class ViewHolder(val binding: ItemEditFavoriteBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @RequiresApi(Build.VERSION_CODES.N)
        fun bind(model: EditModel) {


            // Ids 16 and 17 show the held badge only when hasStampRally or hasStampCard is set.
            // Every other id hides it. Each branch sets visibility explicitly because a recycled
            // holder keeps whatever the previous item left there.
            when (model.id) {
                16 -> {
                    binding.held.visibility =  if (hasStampRally) View.VISIBLE else View.GONE
                }
                17 -> {
                    binding.held.visibility =  if (hasStampCard) View.VISIBLE else View.GONE
                }
                else->{
                    binding.held.visibility = View.GONE
                }
            }

            // defaultItem is matched by data-class equality on the primary-constructor fields.
            // Real entries set visibility and isEnabled back to on, because the holder may last
            // have shown the placeholder.
            if (model != FavoriteData.defaultItem){
                binding.icon.visibility = View.VISIBLE
                binding.root.isEnabled = true
                if (viewTag == TAG_RECYCLERVIEW_TWO) {
                    binding.icon.setImageResource(R.drawable.ico_add)
                }else{
                    binding.icon.setImageResource(R.drawable.ico_remove)
                }
                // Stores the holder's position on the frame at bind time, so the value reflects
                // the last bind and not later moves.
                binding.frameLayoutItem.tag = position
                binding.iconText.text = model.title
                val drawableResId = FavoriteData.getImageResId(model.id)

                // getImageResId can return null. Clearing the drawable stops a recycled view from
                // showing the previous entry's picture.
                if (drawableResId != null) {
                    binding.img.setImageResource(drawableResId)
                } else {
                    binding.img.setImageDrawable(null)
                }
                binding.frameLayoutItem.setOnTouchListener { view, motionEvent ->
                    onItemTouch(view, motionEvent)
                }
                // With no CustomListener this passes null, which removes any drag listener left
                // from an earlier bind.
                binding.frameLayoutItem.setOnDragListener(listener?.let { DragListener(it) })
            }else{
                binding.img.setImageResource(R.drawable.ic_favorite_item_default)
                binding.icon.visibility = View.GONE
                binding.iconText.text = ""
                binding.root.isEnabled = false
            }
        }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // For example, three entries with isFavoriteList give itemCount 4: positions 0 to 2 read
        // modelList, and position 3 binds defaultItem.
        val model = 
            if (isFavoriteList && position == itemCount - 1) {
                FavoriteData.defaultItem
            } else {
                modelList[position]
            }

        (holder as EditFavoriteAdapter.ViewHolder).bind(model)
        // The placeholder slot ignores clicks. Other slots look up modelList with the position
        // captured at bind time.
        holder.itemView.setOnClickListener { view ->
            if (model != FavoriteData.defaultItem) {
                listListener.onClickItem(view,modelList[position])
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        val binding = ItemEditFavoriteBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        mDownloadPath =
            context.filesDir.absolutePath + "/" + context.getString(R.string.app_identify_name) + "/"

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        val size = modelList.size
        // Counts the trailing placeholder slot, so positions run one past the end of modelList.
        return if (isFavoriteList) {
            size + 1
        } else {
            size
        }
    }

    override fun onRowMoved(fromPosition: Int, toPosition: Int) {
        // Moves one entry by adjacent swaps. Moving from 1 to 4 swaps (1,2), (2,3), (3,4). Moving
        // from 4 to 1 swaps (4,3), (3,2), (2,1). The entries in between each shift one step, and
        // the notify runs only after the list is already updated.
        return if (fromPosition < toPosition) {
            for (i in fromPosition until toPosition) {
                Collections.swap(modelList, i, i+1)
            }
        } else {
            for (i in fromPosition downTo toPosition+1) {
                Collections.swap(modelList, i, i-1)
            }
        }.also {
            notifyItemMoved(fromPosition, toPosition)
        }
    }

    /**
     * Replaces the reference only, so the caller must notify the adapter itself.
     */
    fun updateList(list: MutableList<EditModel>) {
        modelList = list
    }

    /**
     * Returns a new list, so callers cannot change modelList's order, though the EditModel objects
     * are shared.
     */
    val list get() = modelList.toMutableList()

    interface CustomListener {
        fun onReachMaxItems()
        fun onReachMinItems()
        fun setEmptyList(visibility: Int,recyclerView: Int,emptyTextView: Int)
    }

    interface ListListener {
        fun onClickItem(tappedView: View, editModel: EditModel)
    }

    /**
     * Builds a new DragListener on every read. It logs and returns null when no CustomListener was
     * given.
     */
    val dragInstance: DragListener? get() {
        return listener?.let {
            DragListener(it)
        }
            ?: run {
                Log.e(javaClass::class.simpleName, "Listener not initialized")
                null
            }
    }

    @RequiresApi(Build.VERSION_CODES.N)
    private fun onItemTouch(v: View?, event: MotionEvent): Boolean {
        val metrics = context.resources.displayMetrics
        // Converts pixel coordinates to dp. For example, at density 3 an x of 120px becomes 40dp,
        // which falls in the excluded zone if y is under 25dp.
        val left = event.getX(0) / metrics.density
        val top = event.getY(0) / metrics.density

        // Touches in the top-right area of the item don't start a drag
        if (left > 35f && top < 25f)
            return false

        // The dragged view is passed as the local state, so a drop handler can get it back. The
        // clip data is empty and the flags are 0.
        val data = ClipData.newPlainText("", "")
        val shadowBuilder = View.DragShadowBuilder(
            v
        )
        v?.startDragAndDrop(data, shadowBuilder, v, 0)
        return true
    }

}
