/*
 * Shows a list of expiring point entries in a RecyclerView, with one row per balance and a
 * load-more row wherever a LoadMorePoint item sits. getItemViewType picks the row type from the
 * item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the
 * holder to fill it. Two lists are kept: pointBalances is what is shown. Tapping the load-more row
 * calls the onLoadMore callback, swaps in pointBalancesOrigin and redraws everything.
 */
package jp.co.galrezo.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lv.imanara.core.base.util.MADateTimeUtil

import jp.co.galrezo.api.entity.LoadMorePoint
import jp.co.galrezo.api.entity.PointHistoryBalance
import jp.co.galrezo.api.entity.PointHistoryExpiring
import jp.co.galrezo.extension.setOnSafeClickListener
import jp.co.galrezo.tobupointapp.databinding.LayoutItemLoadMoreExpirationBinding
import jp.co.galrezo.tobupointapp.databinding.LayoutItemPointExpirationBinding

class AdapterPointExpiration(
    private val onLoadMore: () -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Every adapter method reads this list for count, type and binding. Reassigning it from
     * outside does not notify the RecyclerView by itself.
     */
    var pointBalances: List<PointHistoryExpiring> = emptyList()
    /**
     * Only read when the load-more row is tapped, so it must be set before then.
     */
    var pointBalancesOrigin: List<PointHistoryExpiring> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val context = parent.context
        return when (viewType) {
            // Any view type other than ITEM_VIEW_TYPE_LOAD_MORE gets a point row.
            ITEM_VIEW_TYPE_LOAD_MORE -> LoadMoreViewHolder(LayoutItemLoadMoreExpirationBinding.inflate(LayoutInflater.from(context), parent, false))
            else -> PointExpirationViewHolder(LayoutItemPointExpirationBinding.inflate(LayoutInflater.from(context), parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = pointBalances[position]
        when (item) {
            is PointHistoryBalance -> (holder as PointExpirationViewHolder).onBind(item)
            is LoadMorePoint -> (holder as LoadMoreViewHolder).onBind()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (pointBalances[position]) {
            is PointHistoryBalance -> ITEM_VIEW_TYPE_POINT
            is LoadMorePoint -> ITEM_VIEW_TYPE_LOAD_MORE
        }
    }

    override fun getItemCount(): Int {
        return pointBalances.count()
    }

    inner class LoadMoreViewHolder(private val biding: LayoutItemLoadMoreExpirationBinding) : RecyclerView.ViewHolder(biding.root) {
        fun onBind() {
            biding.root.setOnSafeClickListener {
                onLoadMore()
                pointBalances = pointBalancesOrigin
                notifyDataSetChanged()
            }
        }
    }

    inner class PointExpirationViewHolder(private val biding: LayoutItemPointExpirationBinding) : RecyclerView.ViewHolder(biding.root) {
        fun onBind(item: PointHistoryBalance) {
            // A null pointBalance leaves the text null rather than showing a zero.
            biding.tvPoint.text = item.pointBalance?.toString()
            // item.date is parsed as a JST yyyyMMdd string and reformatted with slashes.
            biding.tvDate.text = MADateTimeUtil.convertToJSTyyyyMMddWithSlash(MADateTimeUtil.convertFromJSTyyyyMMdd(item.date))
        }
    }

    companion object {
        private const val ITEM_VIEW_TYPE_POINT = 0
        private const val ITEM_VIEW_TYPE_LOAD_MORE = 1
    }

}
