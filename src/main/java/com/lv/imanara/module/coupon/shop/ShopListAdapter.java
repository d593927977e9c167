/*
 * Backs the list in ShopListActivity with its own list of Shop objects, filled through setShops.
 * Each row is drawn with a recycled card view binding, and every field and visibility is reset on
 * each bind.
 */
package com.lv.imanara.module.coupon.shop;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.CardviewShopForVerticalListBinding;

/**
 * お店一覧の一行（cardview_shop_for_vertical_list）。店名・住所・距離・クーポンの文言を出す。
 */
class ShopListAdapter extends BaseAdapter {

    private final List<Shop> shops = new ArrayList<>();

    /**
     * Copies the given shops into the adapter's own list, so later changes to the caller's list
     * have no effect until setShops is called again. A null list leaves the adapter empty.
     */
    void setShops(List<Shop> list) {
        shops.clear();
        if (list != null) {
            shops.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return shops.size();
    }

    @Override
    public Shop getItem(int position) {
        return shops.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the ID, so IDs do not stay the same across setShops calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CardviewShopForVerticalListBinding binding;
        // The binding is kept in the root view's tag, so a recycled row reuses it instead of being
        // inflated again.
        if (convertView == null) {
            binding = CardviewShopForVerticalListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            binding.getRoot().setTag(binding);
        } else {
            binding = (CardviewShopForVerticalListBinding) convertView.getTag();
        }
        Shop shop = getItem(position);
        binding.shopName.setText(shop.companyName);
        binding.shopAddress.setText(shop.address);
        String distance = shop.getDistanceForPresentation();
        binding.distance.setText(distance);
        // Each visibility is set both ways because a recycled row may still show the previous
        // shop's distance, coupon or campaign marker.
        binding.distance.setVisibility(distance == null ? View.GONE : View.VISIBLE);
        binding.distanceIcon.setVisibility(distance == null ? View.GONE : View.VISIBLE);
        // A null discount word and an empty one both hide the coupon area. The text is still set
        // but is not shown.
        boolean hasCoupon = !TextUtils.isEmpty(shop.discountWord);
        binding.couponLayout.setVisibility(hasCoupon ? View.VISIBLE : View.GONE);
        binding.discountWord.setText(shop.discountWord);
        binding.shopMarkerCampaign.setVisibility(shop.inCampaign ? View.VISIBLE : View.GONE);
        return binding.getRoot();
    }
}
