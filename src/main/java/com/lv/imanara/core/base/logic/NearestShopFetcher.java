/*
 * Looks up the shop nearest to a location and reports it, with its campaign flag, through a
 * listener. fetch cancels any earlier requests and calls the shop list API around the given
 * coordinates, using a span read from module settings, and takes the first returned shop. It then
 * calls the category benefit search API for that shop and sets inCampaign when a returned benefit
 * matches the shop's id. A failed or empty shop list reports null to the listener; a failed
 * benefit search goes to MaBaasApiUtil.checkApiFailure and reports nothing. The owner can call
 * stop at any time to cancel both requests.
 */
package com.lv.imanara.core.base.logic;

import android.location.Location;
import android.text.TextUtils;

import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetCategoryBenefitSearchShopResult;
import com.lv.imanara.core.maapi.result.MaBaasApiShopListResult;
import com.lv.imanara.core.maapi.result.entity.BenefitByShopId;
import com.lv.imanara.core.maapi.result.entity.Shop;

import java.util.List;

import jp.co.galrezo.tobupointapp.R;

import rx.Observer;
import rx.Subscription;

/**
 * 指定座標からもっとも近い店舗を取得する
 */
public class NearestShopFetcher {
    /**
     * onFetched receives null when the shop list fails or is empty, and receives a shop only after
     * the benefit search has succeeded.
     */
    public interface NearestShopFetcherListener {
        /**
         * 最も近い店舗の情報が取得できた時
         *
         * @param shop 取得した情報（nullの場合は失敗）
         */
        void onFetched(Shop shop);
    }

    // 管理対象のapi通信
    private Subscription mShopListApiSubscription;
    /**
     * Both subscriptions are replaced on each fetch; stop unsubscribes the current pair before a
     * new pair starts.
     */
    private Subscription mGetCategoryBenefitSearchShopSubscription;

    // 呼び出し元のActivity
    private final MAActivity mMAActivity;

    // 親が設定したコールバック、それに対応する処理
    private NearestShopFetcherListener mNearestShopFetcherListener;


    /**
     * The activity supplies the window id, the user agent and the string resources for every
     * request.
     */
    public NearestShopFetcher(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    // コールバックを設定
    public void setShopListFetcherListener(NearestShopFetcherListener listener) {
        // May be null or replaced at any time; every callback site checks it for null.
        mNearestShopFetcherListener = listener;

    }

    /**
     * 指定座標からもっとも近い店舗を取得する
     *
     * @param location 指定座標
     */
    public void fetch(final Location location) {

        // location must be non-null; the coordinates go to the API as decimal strings made by
        // String.valueOf.
        final String latitude = String.valueOf(location.getLatitude());
        final String longitude = String.valueOf(location.getLongitude());

        // ModuleSettingの検索範囲から値を取得する
        double arealSpanLongtitude = ModuleSettingManager.getInstance().getShopCouponSearchSetting()
                .getDouble("shop_search_map_default_span_longtitude");
        // The cast drops the fraction: a setting of 1.5 gives 1500, and 1.2345 gives 1234.
        final int span = (int) (arealSpanLongtitude * 1000);    // kmをｍに

        // apiがすでに動いている場合は解除
        stop();

        // 店舗一覧取得API呼び出し
        mShopListApiSubscription = MaBaasApiUtil.execShopList
                (
                        // 今いる場所のlatitude
                        latitude,
                        // 今いる場所のlongtitude
                        longitude,
                        // 表示距離
                        span,
                        null,
                        null,
                        "0",
                        null,
                        null,
                        0,
                        1,
                        null,
                        "1",
                        null,
                        null,
                        null,
                        null,
                        mMAActivity.getWindowId(),
                        mMAActivity.getUserAgent(),
                        new Observer<MaBaasApiShopListResult>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable error) {
                                // A transport error reports null, the same as a non-ok stat.
                                if (mNearestShopFetcherListener != null) {
                                    mNearestShopFetcherListener.onFetched(null);
                                }
                            }

                            @Override
                            public void onNext(MaBaasApiShopListResult maBaasApiShopListResult) {

                                // A null result, or any stat other than "ok", counts as a failure.
                                if (maBaasApiShopListResult == null || !"ok".equals(maBaasApiShopListResult.stat)) {
                                    if (mNearestShopFetcherListener != null) {
                                        mNearestShopFetcherListener.onFetched(null);
                                    }
                                    return;
                                }

                                // 店舗一覧を取得
                                List<Shop> list = maBaasApiShopListResult.getShopList();
                                // No shop within the span (a null or empty list) reports null.
                                if (list == null || list.isEmpty()) {
                                    if (mNearestShopFetcherListener != null) {
                                        mNearestShopFetcherListener.onFetched(null);
                                    }
                                    return;
                                }
                                // The first entry is taken as the nearest shop. With no listener
                                // or a null first entry, no callback is made and the benefit
                                // request is skipped.
                                if (mNearestShopFetcherListener != null && list.get(0) != null) {
                                    // The benefit search covers the two campaign categories,
                                    // joined as a comma list; resource values A and B give "A,B".
                                    final Shop shop = list.get(0);

                                    // カテゴリ特典店舗情報取得API呼び出し
                                    final String couponCategoryIds = TextUtils.join(",",
                                            new String[]{mMAActivity.getString(R.string.coupon_category_id_campaign), mMAActivity.getString(R.string.benefit_category_id_campaign)});

                                    // Benefit ids are compared without a leading "1_": "1_123" is
                                    // checked as "123", while "2_123" or "123" stay as they are.
                                    // The request itself still sends the full shop.shopId.
                                    final String checkShopId = shop.shopId.startsWith("1_") ? shop.shopId.substring(2) : shop.shopId;
                                    // Stored so that stop and the next fetch can cancel this
                                    // nested request as well.
                                    mGetCategoryBenefitSearchShopSubscription = MaBaasApiUtil.execGetCategoryBenefitSearchShop
                                            (
                                                    mMAActivity.getWindowId(),
                                                    mMAActivity.getUserAgent(),
                                                    shop.shopId,
                                                    couponCategoryIds,
                                                    new Observer<MaBaasApiGetCategoryBenefitSearchShopResult>() {
                                                        @Override
                                                        public void onCompleted() {
                                                        }

                                                        @Override
                                                        public void onError(Throwable error) {
                                                            // Errors here go to the shared failure handling, and
                                                            // the listener is not called, unlike with shop list
                                                            // failures.
                                                            MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
                                                        }

                                                        @Override
                                                        public void onNext(MaBaasApiGetCategoryBenefitSearchShopResult benefitSearchShopResult) {

                                                            // 取得に失敗した場合
                                                            if (benefitSearchShopResult == null || !"ok".equals(benefitSearchShopResult.stat)) {
                                                                MaBaasApiUtil.checkApiFailure(benefitSearchShopResult, mMAActivity, null);
                                                                return;
                                                            }

                                                            final List<BenefitByShopId> benefitList = benefitSearchShopResult.benefitList;
                                                            if (benefitList != null) {
                                                                for (BenefitByShopId benefit : benefitList) {
                                                                    if (checkShopId.equals(benefit.shopId)) {
                                                                        // Any one matching entry is enough; inCampaign is
                                                                        // only ever set to true here and never cleared.
                                                                        shop.inCampaign = true;
                                                                    }
                                                                }
                                                            }

                                                            // Reached after any successful benefit search, even
                                                            // when no benefit matched.
                                                            if (mNearestShopFetcherListener != null) {
                                                                mNearestShopFetcherListener.onFetched(shop);
                                                            }
                                                        }
                                                    }
                                                    , throwable -> throwable
                                            );
                                }

                            }
                        }
                        , throwable -> throwable);

    }

    // APIを無効化
    public void stop(){
        // Unsubscribing a finished or already unsubscribed Subscription does nothing, so calling
        // stop more than once is harmless; the fields keep their old values.
        if (mGetCategoryBenefitSearchShopSubscription != null) mGetCategoryBenefitSearchShopSubscription.unsubscribe();
        if (mShopListApiSubscription != null) mShopListApiSubscription.unsubscribe();
    }
}
