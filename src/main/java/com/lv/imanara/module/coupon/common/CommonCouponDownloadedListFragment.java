/*
 * Adds no behaviour of its own to Fragment. It only defines the callback a host implements to open
 * a tapped downloaded coupon's detail.
 */
package com.lv.imanara.module.coupon.common;

import androidx.fragment.app.Fragment;

import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

/**
 * 取得済みクーポン一覧のフラグメント。画面側（jp.co.galrezo.filter.coupon.CommonCouponActivity）が
 * 実装するリスナーだけを持つ。一覧の表示は CommonCouponListFragment が行う。
 */
public class CommonCouponDownloadedListFragment extends Fragment {

    /**
     * 取得済みクーポンがタップされた時に詳細を開く。
     */
    public interface DownloadedCommonCouponListFragmentInteractionListener {
        void onSeeDetail(CommonCoupon commonCoupon);
    }
}
