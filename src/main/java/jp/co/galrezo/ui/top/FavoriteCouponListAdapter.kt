/*
 * Shows favorite coupons from a list fixed at construction, loading images with Picasso. Each bind
 * wires a tap on the cell base to the optional listener. That listener is the nested interface,
 * which receives the coupon itself, not the package-level OnItemClickListener, which receives a
 * position. Views are reached through a data binding made once in each holder's init.
 */
package jp.co.galrezo.ui.top

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lv.imanara.core.base.logic.MAActivity
import com.squareup.picasso.Picasso
import jp.co.galrezo.model.TopCouponItem
import jp.co.galrezo.tobupointapp.R
import jp.co.galrezo.tobupointapp.databinding.CustomCellFavoriteCouponBinding

class FavoriteCouponListAdapter(
    val activity: MAActivity,
    private var list: List<TopCouponItem>
) :
    RecyclerView.Adapter<FavoriteCouponListAdapter.ViewHolder>() {

    /**
     * While this is null, taps do nothing. Each click reads it again, so it can be assigned after
     * the adapter is attached.
     */
    var listener: OnItemClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_cell_favorite_coupon, parent, false)

        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val modelList = list[position]

        holder.binding?.customCouponBase?.setOnClickListener {
            listener?.onClick(modelList)
        }

        // TextUtils.isEmpty treats both null and "" as missing, so either case loads the no-image
        // drawable directly.
        if (TextUtils.isEmpty(modelList.couponImageUrl)) {
            Picasso.with(holder.view.context).load(R.drawable.no_image_menu_detail)
                .into(holder.binding?.customCommonCouponImage)
        } else {
            // For a real URL, the same no-image drawable is shown while loading and also when
            // loading fails.
            Picasso.with(holder.view.context).load(modelList.couponImageUrl)
                .placeholder(R.drawable.no_image_menu_detail)
                .error(R.drawable.no_image_menu_detail)
                .into(holder.binding?.customCommonCouponImage)
        }
    }

    inner class ViewHolder(internal var view: View) : RecyclerView.ViewHolder(view) {
        /**
         * This is typed as nullable, which is why onBindViewHolder reaches every view through safe
         * calls.
         */
        internal var binding: CustomCellFavoriteCouponBinding? = null

        init {
            binding = DataBindingUtil.bind(view)
        }
    }

    interface OnItemClickListener {
        fun onClick(coupon: TopCouponItem)
    }
}
