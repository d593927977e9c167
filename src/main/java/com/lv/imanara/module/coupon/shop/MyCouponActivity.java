/*
 * Shows the shop coupons kept on User as one card per page in a ViewPager, with one tab per
 * coupon. onResume reloads the coupons field and attaches a new CouponPagerAdapter, which builds
 * each card from that list on demand. Tapping a card stores that coupon as the selected downloaded
 * coupon on User and opens ShopCouponHtmlActivity.
 */
package com.lv.imanara.module.coupon.shop;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.ActivityMyCouponCardBinding;
import jp.co.galrezo.tobupointapp.databinding.FragmentShopCardBinding;

/**
 * マイクーポン。取得したお店のクーポン（端末の DB）を一枚ずつのカードで見せ、タップでクーポン（HTML）を開く。
 * 表示のたびに DB から読み直す。
 */
public class MyCouponActivity extends MAActivity {

    private ActivityMyCouponCardBinding binding;
    /**
     * The inner adapter reads this list directly. It is refilled only in onResume, just before a
     * new adapter is set.
     */
    private final List<Shop> coupons = new ArrayList<>();

    @Override
    protected void onCreateCalled(Bundle savedInstanceState) {
        binding = ActivityMyCouponCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        addTabBar();
        setToolbarTitleTextColor();
        binding.toolBar.setTitle("マイクーポン");
        setSupportActionBar(binding.toolBar);
        // Links tabs and pager once. The tabs then take their titles from each adapter later set
        // on the pager.
        binding.tabs.setupWithViewPager(binding.container);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumeTabBar();
        // Cleared and refilled rather than replaced, because the adapter reads this same list
        // object.
        coupons.clear();
        coupons.addAll(User.getInstance().getDlShopList(getApplicationContext()));
        // A fresh adapter each time makes the pager rebuild every card from the reloaded list.
        binding.container.setAdapter(new CouponPagerAdapter());
        // With no coupons the tabs are hidden and the subtitle shows the no-items message instead.
        binding.tabs.setVisibility(coupons.isEmpty() ? View.GONE : View.VISIBLE);
        binding.toolBar.setSubtitle(coupons.isEmpty() ? getStr("label_common_coupon_list_non_item_description") : null);
    }

    private void showCoupon(Shop coupon) {
        User.getInstance().setSelectedDownloadedCoupon(getApplicationContext(), coupon);
        startActivity(new Intent(this, ShopCouponHtmlActivity.class));
    }

    private class CouponPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return coupons.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each tab is titled with the shop's company name.
            return coupons.get(position).companyName;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Shop coupon = coupons.get(position);
            FragmentShopCardBinding card = FragmentShopCardBinding.inflate(LayoutInflater.from(container.getContext()), container, false);
            card.shopName.setText(coupon.companyName);
            card.shopAddress.setText(coupon.address);
            card.discountWord.setText(coupon.discountWord);
            card.couponLimit.setText(coupon.couponTo);
            // A null distance hides both the text and its icon; any other value shows both.
            String distance = coupon.getDistanceForPresentation();
            card.distance.setText(distance);
            card.distance.setVisibility(distance == null ? View.GONE : View.VISIBLE);
            card.distanceIcon.setVisibility(distance == null ? View.GONE : View.VISIBLE);
            card.getRoot().setOnClickListener(v -> showCoupon(coupon));
            // The card is added to the container here, and the same view is returned as the page
            // key, which isViewFromObject matches by identity.
            container.addView(card.getRoot());
            return card.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view that instantiateItem added and returned as its key.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
