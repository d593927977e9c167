/*
 * Only the callback interface is declared here. The adapter in this document calls onSeeDetail
 * when an item is tapped, the shop search callback from the header button or the empty shop row,
 * and onFetchAllButtonClick from the empty row of other tabs.
 */
package com.lv.imanara.module.benefits;

import androidx.fragment.app.Fragment;

import com.lv.imanara.core.maapi.result.entity.BenefitData;

/**
 * お得な情報一覧のフラグメント。一覧の表示は jp.co.galrezo.filter.benefit.BenefitsListFragment が行い、
 * ここには一覧の画面（BenefitsListActivity など）が実装するリスナーだけを置く。
 */
public class BenefitsListFragment extends Fragment {

    public interface OnListFragmentInteractionListener {
        /** 特典がタップされた時 */
        void onSeeDetail(BenefitData data);

        /** お店を探してお気に入りに追加するボタンが押された時 */
        void onSearchShopAndAddToFavoriteButtonClick();

        /** 一覧を取り直すボタンが押された時 */
        void onFetchAllButtonClick();
    }
}
