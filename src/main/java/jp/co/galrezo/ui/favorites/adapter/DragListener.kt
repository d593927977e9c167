/*
 * Moves an item between two RecyclerViews backed by EditFavoriteAdapter, or within one of them,
 * when a dragged view is dropped. On a drop it works out the target list from the view that was
 * hit. It keeps the favorites list between one and seven items, removes the model from the source
 * adapter's list and inserts it into the target's list. CustomListener is told about refused drops
 * and about changes to the empty-list text.
 */
package jp.co.galrezo.ui.favorites.adapter

import android.view.DragEvent
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import jp.co.galrezo.tobupointapp.R

class DragListener(private val listener: EditFavoriteAdapter.CustomListener) : View.OnDragListener {
    /**
     * This is set on every drop and cleared only when a limit refuses the drop; it decides whether
     * the dragged view is shown again at the end of onDrag.
     */
    private var isDropped: Boolean = false
    override fun onDrag(v: View, event: DragEvent): Boolean {
        when (event.action) {
            DragEvent.ACTION_DROP -> {
                isDropped = true
                // This is the view given as local state when the drag began; its parent is the
                // source list and its tag is its index in that list.
                val tempView = event.localState as View?
                if (v.id == R.id.frame_layout_item
                    || v.id == R.id.empty_list_text_view_1
                    || v.id == R.id.empty_list_text_view_2
                    || v.id == R.id.recycler_view
                    || v.id == R.id.recycler_view_2
                ) {
                    // This stays -1 when the drop lands on a list or on its empty text, which
                    // appends the item to the end; a drop on an item sets it to that item's index.
                    var lastPosition = -1
                    val containerNew: RecyclerView
                    if (v.id == R.id.empty_list_text_view_1
                        || v.id == R.id.recycler_view
                    ) {
                        containerNew = v.rootView.findViewById<View>(
                            R.id.recycler_view
                        ) as RecyclerView
                    } else if (v.id == R.id.empty_list_text_view_2
                        || v.id == R.id.recycler_view_2
                    ) {
                        containerNew = v.rootView.findViewById<View>(
                            R.id.recycler_view_2
                        ) as RecyclerView
                    } else {
                        containerNew = v.parent as RecyclerView
                        lastPosition = v.tag as Int
                    }
                    tempView?.let {
                        // check max items value on favoriteList
                        val containerOld = it.parent as RecyclerView
                        var models = (containerNew.adapter as EditFavoriteAdapter?)?.list
                        // Favorites hold at most seven items: if recycler_view already has seven,
                        // an item from recycler_view_2 is refused and the drop reports false.
                        // Moves within the same list skip this check.
                        if (containerOld.id == R.id.recycler_view_2
                            && models!!.size >= 7
                            && containerNew.id == R.id.recycler_view
                        ) {
                            isDropped = false
                            listener.onReachMaxItems()
                            return false
                        }

                        // check min items value on favoriteList
                        val adapterOld =
                            containerOld.adapter as EditFavoriteAdapter?
                        models = adapterOld?.list
                        // The favorites list keeps at least one item, so dragging its last item
                        // into recycler_view_2 is refused.
                        if (containerOld.id == R.id.recycler_view
                            && models!!.size <= 1
                            && containerNew.id == R.id.recycler_view_2
                        ) {
                            isDropped = false
                            listener.onReachMinItems()
                            return false
                        }

                        // Item removed from the old list.
                        val oldPosition = it.tag as Int
                        models = adapterOld?.list
                        val model = models?.get(oldPosition)
                        // Removal comes before insertion, so on a move within one list
                        // lastPosition indexes the shortened list. For example, dragging A (tag 0)
                        // onto C (tag 2) in [A, B, C] gives [B, C] and then [B, C, A].
                        models?.removeAt(oldPosition)
                        if (models != null) {
                            adapterOld?.updateList(models)
                        }
                        adapterOld?.notifyDataSetChanged()

                        // Added item to new or same
                        val adapterNew =
                            containerNew.adapter as EditFavoriteAdapter?
                        val modelsNew = adapterNew?.list
                        if (lastPosition >= 0) {
                            if (model != null && modelsNew != null) {
                                modelsNew.add(lastPosition, model)
                            }
                        } else if (model != null && modelsNew != null) {
                            modelsNew.add(model)
                        }
                        if (modelsNew != null) {
                            adapterNew.updateList(modelsNew)
                        }
                        adapterNew?.notifyDataSetChanged()

                        // manage empty list view for other list
                        if (containerOld.id == R.id.recycler_view_2
                            && (adapterOld?.itemCount ?: 0) < 1
                        ) {
                            // Runs when the drag emptied recycler_view_2, judged by itemCount
                            // after the removal above.
                            listener.setEmptyList(
                                View.VISIBLE,
                                R.id.recycler_view_2,
                                R.id.empty_list_text_view_2
                            )
                        }
                        // A drop on the empty text means the list now holds the new item, so its
                        // empty state is switched off.
                        if (v.id == R.id.empty_list_text_view_2) {
                            listener.setEmptyList(
                                View.GONE,
                                R.id.recycler_view_2,
                                R.id.empty_list_text_view_2
                            )
                        }

                        // manage empty list view for favoriteList
                        if (containerOld.id == R.id.recycler_view
                            && (adapterOld?.itemCount ?: 0) < 1
                        ) {
                            listener.setEmptyList(
                                View.VISIBLE,
                                R.id.recycler_view,
                                R.id.empty_list_text_view_1
                            )
                        }
                        if (v.id == R.id.empty_list_text_view_1) {
                            listener.setEmptyList(
                                View.GONE,
                                R.id.recycler_view,
                                R.id.empty_list_text_view_1
                            )
                        }
                    }
                }
            }
        }
        // This runs for every event, not only drops: while no drop has been accepted, including
        // after a refused one, the dragged view is made visible again.
        if (!isDropped && event.localState != null) {
            (event.localState as View).visibility = View.VISIBLE
        }
        // Every event except a refused drop reports true.
        return true
    }
}
