/*
 * Loads details of the user's favorite shops, then marks the ones that have campaign coupons or
 * benefits, and hands the list to a single listener. fetch first cancels any running requests
 * through stop, then asks the shop-detail API for the favorite list. On an "ok" result it chains a
 * category benefit search for the returned shop IDs, and any shop matching a returned benefit gets
 * inCampaign set to true. The listener receives null when the shop-detail step fails, but still
 * receives the shop list, unmarked, when only the benefit step fails. Both subscriptions are kept
 * in fields so stop can cancel them.
 */
package com.lv.imanara.core.base.logic;

import android.text.TextUtils;

import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCategoryBenefitSearchShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopDetailResult;
import com.lv.imanara.core.maapi.result.entity.BenefitByShopId;
import com.lv.imanara.core.maapi.result.entity.Shop;
import com.lv.imanara.core.model.actor.User;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;

import retrofit.ErrorHandler;
import retrofit.RetrofitError;

import rx.Observer;
import rx.Subscription;

public class FavoriteShopDetailFetcher {

    private final MAActivity mActivityContext;
    /**
     * Optional; every callback checks it for null, so results are dropped if no listener has been
     * set before the requests finish.
     */
    private FavoriteShopDetailFetcherListener mFavoriteShopDetailFetcherListener;

    public FavoriteShopDetailFetcher(MAActivity activity) {
        mActivityContext = activity;
    }

    /**
     * Outer request for the favorite shops; the inner benefit request is only started from its
     * onNext, so the two run one after the other, never in parallel.
     */
    private Subscription mFavoriteShopDetailApiSubscription;
    private Subscription mGetCategoryBenefitSearchShopSubscription;

    public interface FavoriteShopDetailFetcherListener {
        void onFetched(List<Shop> shopList);
    }

    public void setFavoriteShopDetailFetcherListener(FavoriteShopDetailFetcherListener listener) {
        mFavoriteShopDetailFetcherListener = listener;
    }

    public void fetch() {
        // Cancels any earlier chain first, so a second fetch cannot have the older requests also
        // reporting to the listener.
        stop();

        mFavoriteShopDetailApiSubscription = (MaBaasApiUtil.execShopDetail(User.getInstance().getFavoriteList(mActivityContext), mActivityContext.getWindowId(), mActivityContext.getUserAgent(), new Observer<MaBaasApiShopDetailResult>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // No response object exists on a transport error, so null is passed for the
                // result.
                MaBaasApiUtil.checkApiFailure(null, mActivityContext, null);
                if (mFavoriteShopDetailFetcherListener != null) {
                    mFavoriteShopDetailFetcherListener.onFetched(null);
                }
            }

            @Override
            public void onNext(MaBaasApiShopDetailResult maBaasApiShopDetailResult) {
                // Only a non-null result whose stat is exactly "ok" counts as success; any other
                // stat goes to the failure branch below.
                if (maBaasApiShopDetailResult != null && "ok".equals(maBaasApiShopDetailResult.stat)) {
                    final List<Shop> shopList = maBaasApiShopDetailResult.getShopList();

                    // クーポンを取得
                    List<String> ids = new ArrayList<>();
                    for (Shop shop : shopList) {
                        ids.add(shop.shopId);
                    }
                    // IDs are sent as one comma-separated string, e.g. shops "1_10" and "1_20"
                    // become "1_10,1_20".
                    String shopIds = TextUtils.join(",", ids);
                    // Both the coupon and the benefit campaign category IDs come from string
                    // resources and are joined the same way, so a single search covers both.
                    String categoryIds = TextUtils.join(",", new String[]{mActivityContext.getString(R.string.coupon_category_id_campaign), mActivityContext.getString(R.string.benefit_category_id_campaign)});
                    mGetCategoryBenefitSearchShopSubscription = (MaBaasApiUtil.execGetCategoryBenefitSearchShop(mActivityContext.getWindowId(), mActivityContext.getUserAgent(), shopIds, categoryIds, new Observer<MaBaasApiGetCategoryBenefitSearchShopResult>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            MaBaasApiUtil.checkApiFailure(null, mActivityContext, null);
                            if (mFavoriteShopDetailFetcherListener != null) {
                                // A failed benefit search still delivers the shops already loaded,
                                // just with no campaign flags set.
                                mFavoriteShopDetailFetcherListener.onFetched(shopList);
                            }
                        }

                        @Override
                        public void onNext(MaBaasApiGetCategoryBenefitSearchShopResult result) {
                            if (result != null && "ok".equals(result.stat)) {

                                if (result.benefitList != null) {
                                    for (BenefitByShopId benefitByShopId : result.benefitList) {

                                        // Each benefit entry is matched back to a loaded shop by
                                        // ID; entries with no matching shop are ignored.
                                        Shop shop = findByShopId(shopList, benefitByShopId.shopId);
                                        if (shop != null) {
                                            shop.inCampaign = true;
                                        }

                                    }
                                }

                                if (mFavoriteShopDetailFetcherListener != null) {
                                    mFavoriteShopDetailFetcherListener.onFetched(shopList);
                                }
                            } else {
                                MaBaasApiUtil.checkApiFailure(result, mActivityContext, null);
                                if (mFavoriteShopDetailFetcherListener != null) {
                                    mFavoriteShopDetailFetcherListener.onFetched(shopList);
                                }
                            }
                        }
                    }, new ErrorHandler() {
                        @Override
                        public Throwable handleError(RetrofitError cause) {
                            // Returns the Retrofit error unchanged, so it reaches onError as is.
                            return cause;
                        }
                    }));

                } else {
                    MaBaasApiUtil.checkApiFailure(maBaasApiShopDetailResult, mActivityContext, null);
                    if (mFavoriteShopDetailFetcherListener != null) {
                        mFavoriteShopDetailFetcherListener.onFetched(null);
                    }
                }
            }
        }, new ErrorHandler() {
            @Override
            public Throwable handleError(RetrofitError cause) {
                return cause;
            }
        }));

    }

    public void stop() {
        if( mGetCategoryBenefitSearchShopSubscription != null ) {
            // The inner request is cancelled before the outer one; the fields are not cleared, so
            // a later fetch simply replaces them.
            mGetCategoryBenefitSearchShopSubscription.unsubscribe();
        }
        if( mFavoriteShopDetailApiSubscription != null ) {
            mFavoriteShopDetailApiSubscription.unsubscribe();
        }
    }

    /**
     * Strips a leading "1_" from each shop ID before comparing, so shop "1_123" matches benefit ID
     * "123", while unprefixed IDs are compared as they are; returns the first match or null.
     */
    private Shop findByShopId(List<Shop> shopList, String id) {
        for(Shop shop : shopList) {
            String sid = shop.shopId;
            if( shop.shopId.startsWith("1_")) {
                sid = sid.substring(2);
            }
            if (sid.equals(id)) {
                return shop;
            }
        }
        return null;
    }

}
