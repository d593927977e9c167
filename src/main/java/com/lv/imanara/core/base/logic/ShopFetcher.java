/*
 * Loads one shop by the id given at construction and reports it, with its campaign flag, through a
 * listener. fetch cancels earlier requests, calls the shop detail API for that single id and takes
 * the first returned shop. It then calls the category benefit search API and sets inCampaign when
 * a returned benefit matches the shop id. Every failure in either request goes to
 * MaBaasApiUtil.checkApiFailure; the listener is called only on success and never receives null.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCategoryBenefitSearchShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.entity.BenefitByShopId;
import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;

import rx.Observer;
import rx.Subscription;

/**
 * 店舗情報を取得する
 */
public class ShopFetcher {
    /**
     * Receives only a shop for which both the detail request and the benefit request succeeded.
     */
    public interface ShopFetchListener {
        /**
         * 店舗の情報が取得できた時
         * @param shop 取得した情報
         */
        void onFetched(Shop shop);
    }


    // rxAPIの通信実態管理
    private Subscription mGetCategoryBenefitSearchShopSubscription;
    private Subscription mShopDetailApiSubscription;

    private final MAActivity mActivityContext;
    private final String mShopId;
    private ShopFetchListener mShopFetchListener;


    /**
     * The shop id stays fixed for the fetcher's lifetime; each fetch requests it again.
     */
    public ShopFetcher(MAActivity activityContext, String shopId) {
        this.mActivityContext = activityContext;
        this.mShopId = shopId;
    }

    public void setShopFetchListener(ShopFetchListener shopFetchListener) {
        this.mShopFetchListener = shopFetchListener;
    }

    public void fetch() {
        final ArrayList<String> shopIds = new ArrayList<>();
        // The detail API takes a list; here it always holds exactly one id.
        shopIds.add(mShopId);

        // Cancels any requests from a previous fetch before starting new ones.
        stop();

        // 店舗詳細取得API呼び出し
        mShopDetailApiSubscription = MaBaasApiUtil.execShopDetail(
                shopIds,
                mActivityContext.getWindowId(),
                mActivityContext.getUserAgent(),
                new Observer<MaBaasApiShopDetailResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        MaBaasApiUtil.checkApiFailure(null, mActivityContext, null);
                    }

                    @Override
                    public void onNext(MaBaasApiShopDetailResult maBaasApiShopDetailResult) {
                        // 店舗詳細取得に失敗した場合のエラーハンドリング
                        if (maBaasApiShopDetailResult == null || !"ok".equals(maBaasApiShopDetailResult.stat)) {
                            MaBaasApiUtil.checkApiFailure(maBaasApiShopDetailResult, mActivityContext, null);
                            return;
                        }

                        // An ok result with no shops is also treated as a failure, so get(0) below
                        // always has an element to read.
                        if (maBaasApiShopDetailResult.getShopList() == null || maBaasApiShopDetailResult.getShopList().isEmpty()) {
                            MaBaasApiUtil.checkApiFailure(null, mActivityContext, null);
                            return;
                        }
                        final Shop shop = maBaasApiShopDetailResult.getShopList().get(0);

                        // カテゴリ特典店舗情報取得API呼び出し
                        final String couponCategoryIds = TextUtils.join(",",
                                new String[]{mActivityContext.getString(R.string.coupon_category_id_campaign), mActivityContext.getString(R.string.benefit_category_id_campaign)});

                        // Matching drops a leading "1_", so "1_45" is compared as "45"; the
                        // request sends shop.shopId unchanged.
                        final String checkShopId = shop.shopId.startsWith("1_") ? shop.shopId.substring(2) : shop.shopId;
                        mGetCategoryBenefitSearchShopSubscription = MaBaasApiUtil.execGetCategoryBenefitSearchShop
                                (
                                        mActivityContext.getWindowId(),
                                        mActivityContext.getUserAgent(),
                                        shop.shopId,
                                        couponCategoryIds,
                                        new Observer<MaBaasApiGetCategoryBenefitSearchShopResult>() {
                                            @Override
                                            public void onError(Throwable e) {
                                                MaBaasApiUtil.checkApiFailure(null, mActivityContext, null);
                                            }

                                            @Override
                                            public void onNext(MaBaasApiGetCategoryBenefitSearchShopResult benefitSearchShopResult) {

                                                // 取得に失敗した場合
                                                if (benefitSearchShopResult == null || !"ok".equals(benefitSearchShopResult.stat)) {
                                                    MaBaasApiUtil.checkApiFailure(benefitSearchShopResult, mActivityContext, null);
                                                    return;
                                                }

                                                final List<BenefitByShopId> benefitList = benefitSearchShopResult.benefitList;
                                                if (benefitList != null) {
                                                    for (BenefitByShopId benefit : benefitList) {
                                                        if (checkShopId.equals(benefit.shopId)) {
                                                            // Any matching benefit sets inCampaign; it is never
                                                            // reset to false here.
                                                            shop.inCampaign = true;
                                                        }
                                                    }
                                                }

                                                // Reached even when no benefit matched, with
                                                // inCampaign left as the detail result gave it.
                                                if (mShopFetchListener != null) {
                                                    mShopFetchListener.onFetched(shop);
                                                }
                                            }

                                            @Override
                                            public void onCompleted() {
                                            }
                                        }
                                        , throwable -> throwable
                                );
                    }
                }
                , throwable -> throwable);
    }

    /**
     * Private, so only fetch cancels requests; unsubscribing the same Subscription twice is
     * harmless.
     */
    private void stop() {
        if (mGetCategoryBenefitSearchShopSubscription != null) mGetCategoryBenefitSearchShopSubscription.unsubscribe();
        if (mShopDetailApiSubscription != null) mShopDetailApiSubscription.unsubscribe();
    }
}
