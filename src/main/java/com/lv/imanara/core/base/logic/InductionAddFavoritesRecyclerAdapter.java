/*
 * Binds a list of Shop entities to rows inflated from nearest_shop_item and shows each shop's
 * company name and display distance through a data-binding model. It passes the tapped row's
 * position to ShopSelectCallback. The constructor stores the list and callback without copying
 * them, so getItemCount and binding always read the caller's current list.
 */
package com.lv.imanara.core.base.logic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.tobupointapp.databinding.NearestShopItemBinding;

public class InductionAddFavoritesRecyclerAdapter extends RecyclerView.Adapter<InductionAddFavoritesRecyclerAdapter.ViewHolder> {

    /**
     * Row data source, indexed directly by adapter position in onBindViewHolder.
     */
    private final List<Shop> mShopList;
    private final ShopSelectCallback mCallback;

    public InductionAddFavoritesRecyclerAdapter(List<Shop> shopList, ShopSelectCallback callback) {
        mShopList = shopList;
        mCallback = callback;
    }

    @Override
    public int getItemCount() {
        return mShopList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.nearest_shop_item, parent, false);
        return new InductionAddFavoritesRecyclerAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(InductionAddFavoritesRecyclerAdapter.ViewHolder holder, int position) {
        Shop shop = mShopList.get(position);
        InductionAddFavoritesData model = new InductionAddFavoritesData(shop.getCompanyName(), shop.getDistanceForPresentation());
        // A null distance hides the distance icon and binds an empty string instead of null, so
        // the row shows no distance text.
        if (shop.getDistanceForPresentation() != null) {
            holder.mBinding.distanceIcon.setVisibility(View.VISIBLE);
        } else {
            model.setShopDistance("");
            holder.mBinding.distanceIcon.setVisibility(View.GONE);
        }
        holder.mBinding.setShopData(model);
        // The position is read when the row is clicked, not when it is bound, so the callback gets
        // the row's current position even if rows have moved since binding.
        holder.mBinding.nearestShopLayout.setOnClickListener(v -> mCallback.onSelected(holder.getAdapterPosition()));
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final NearestShopItemBinding mBinding;

        ViewHolder(View itemView) {
            super(itemView);
            // Attaches the generated binding to the inflated row; onBindViewHolder reaches the
            // row's views through it.
            mBinding = DataBindingUtil.bind(itemView);
        }

        public ViewDataBinding getBinding() {
            return mBinding;
        }
    }

    /**
     * Implemented by the screen that owns the list. It receives an adapter position, which it can
     * use to look up the Shop in the same list.
     */
    public interface ShopSelectCallback {
        void onSelected(int position);
    }
}
