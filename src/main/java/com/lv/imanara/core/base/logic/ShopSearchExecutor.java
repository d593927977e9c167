/*
 * Fetches one page of shops through the shop list API, then makes a second benefit-search call to
 * mark which of those shops are in a campaign before handing the list to the caller. fetch first
 * cancels any running pair of requests with stop, then starts the shop list call, and that call's
 * success callback starts the benefit call. Both subscriptions live in fields so stop can cancel
 * whichever is in flight. Each path ends in one onFetched call, with a null list on failure and
 * the caller's requestId echoed back so stale answers can be told apart.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCategoryBenefitSearchShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopListResult;
import com.lv.imanara.core.maapi.result.entity.BenefitByShopId;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.module.data.LVLocation;
import com.lv.imanara.core.module.data.ShopSearchCondition;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;

import rx.Observer;
import rx.Subscription;

public class ShopSearchExecutor {

    /**
     * result is null when either API call fails or the shop list call returns a non-ok result;
     * requestId is the value given to the fetch that produced it.
     */
    public interface SearchShopListFetcherListener {
        void onFetched(List<Shop> result, long requestId);
    }

    private final MAActivity mMAActivity;
    private Subscription mShopListApiSubscription;

    /**
     * Callbacks read this field when they deliver, not when they are created, so they always
     * report to the listener of the most recent fetch.
     */
    private SearchShopListFetcherListener mSearchSearchShopListFetcherListener;

    private Subscription mGetCategoryBenefitSearchShopSubscription;

    public ShopSearchExecutor(MAActivity MAActivity) {
        this.mMAActivity = MAActivity;
    }


    public void fetch(final LVLocation currentLocation, final int radius, final ShopSearchCondition condition, final int page, final int pageLimit, final String sortKey, final String orderKey,
                      final long requestId, SearchShopListFetcherListener searchSearchShopListFetcherListener) {

        mSearchSearchShopListFetcherListener = searchSearchShopListFetcherListener;

        // クーポンのみの条件
        boolean isAllStoresSearch = false;
        // With no condition the flag stays false and the API receives "0". With a condition it
        // receives "1" unless the search is limited to coupons, so isCouponOnlySearch true gives
        // "0".
        if(condition != null) isAllStoresSearch = !condition.isCouponOnlySearch();

        // 不要な引数がある
        String businessCategoryId = (condition == null) ? null : condition.getBusinessCategoryId();
        if("0".equals(businessCategoryId)) businessCategoryId = null;      // すべて＝0のため、０の場合は引数付与しない

        // Cancels both subscriptions of the previous fetch before the field is replaced, so an
        // earlier search cannot call the listener after this one has started.
        stop();
        // A null location sends null latitude and longitude, and every argument taken from the
        // condition becomes null when condition is null.
        mShopListApiSubscription = MaBaasApiUtil.execShopList(currentLocation == null ? null : currentLocation.getLat(), currentLocation == null ? null : currentLocation.getLon(), radius, null,
                condition == null ? null : condition.getPrefectureId(), businessCategoryId, null, condition == null ? null : condition.getKeyword(),
                pageLimit, page, condition == null ? null : condition.getMunicipalityId(), isAllStoresSearch ? "1" : "0",
                null, null, sortKey, orderKey, mMAActivity.getWindowId(), mMAActivity.getUserAgent(), new Observer<MaBaasApiShopListResult>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A null result lets the shared failure handler react to the error, after
                        // which the caller gets a null list.
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                        if(mSearchSearchShopListFetcherListener != null) mSearchSearchShopListFetcherListener.onFetched(null, requestId);
                    }

                    @Override
                    public void onNext(final MaBaasApiShopListResult result) {

                        if(result != null && "ok".equals(result.stat)) {

                            List<Shop> shopList = result.getShopList();

                            // クーポンキャンペーン情報取得

                            List<String> shopIdList = new ArrayList<>();
                            for(Shop shop : shopList) {
                                shopIdList.add(shop.shopId);
                            }

                            // IDs are sent exactly as the shop list returned them, comma-joined,
                            // so shops "1_10" and "20" give "1_10,20".
                            String shopIds = TextUtils.join(",", shopIdList);
                            // Both campaign category IDs are sent in one request, so a benefit in
                            // either category marks a shop.
                            String couponCategoryIds = TextUtils.join(",", new String[]{mMAActivity.getString(R.string.coupon_category_id_campaign), mMAActivity.getString(R.string.benefit_category_id_campaign)});

                            mGetCategoryBenefitSearchShopSubscription = MaBaasApiUtil.execGetCategoryBenefitSearchShop(mMAActivity.getWindowId(), mMAActivity.getUserAgent()
                                                                                            , shopIds, couponCategoryIds
                                                                                            , new Observer<MaBaasApiGetCategoryBenefitSearchShopResult>() {

                                        @Override
                                        public void onCompleted() {

                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                                            if(mSearchSearchShopListFetcherListener != null) mSearchSearchShopListFetcherListener.onFetched(null, requestId);
                                        }

                                        @Override
                                        public void onNext(MaBaasApiGetCategoryBenefitSearchShopResult result) {

                                            // A failed or empty benefit result is not treated as
                                            // an error: the shop list is still delivered, just
                                            // with no shop marked inCampaign by this pass.
                                            if(result != null && "ok".equals(result.stat)) {
                                                if(result.benefitList != null) {
                                                    for(BenefitByShopId benefitByShopId : result.benefitList) {
                                                        // Each benefit entry marks at most the first
                                                        // matching shop, and entries whose shopId matches no
                                                        // listed shop are ignored.
                                                        Shop shop = findByShopId(shopList, benefitByShopId.shopId);
                                                        if(shop != null) shop.inCampaign = true;
                                                    }
                                                }
                                            }

                                            if(mSearchSearchShopListFetcherListener != null) mSearchSearchShopListFetcherListener.onFetched(shopList, requestId);

                                        }
                                    }, e -> e
                            )
                            ;


                        } else {
                            // Covers a null result or a stat other than "ok", then reports a null
                            // list the same way the error path does.
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                            if(mSearchSearchShopListFetcherListener != null) mSearchSearchShopListFetcherListener.onFetched(null, requestId);
                        }
                    }
                }, (e -> {
                    return e;
                })

        );
    }

    public void stop() {
        if(mShopListApiSubscription != null) mShopListApiSubscription.unsubscribe();
        if(mGetCategoryBenefitSearchShopSubscription != null) mGetCategoryBenefitSearchShopSubscription.unsubscribe();
    }

    private Shop findByShopId(List<Shop> shopList, String shopId) {
        for(Shop shop : shopList) {

            // List IDs may carry a "1_" prefix that benefit IDs lack, so the prefix is dropped
            // before comparing; "1_123" matches "123" but "2_123" does not.
            String shopId2 = shop.shopId.startsWith("1_")? shop.shopId.substring(2) : shop.shopId;
            if(shopId2.equals(shopId)) {
                return shop;
            }
        }

        return null;
    }
}
