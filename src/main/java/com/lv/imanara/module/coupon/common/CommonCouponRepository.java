/*
 * Holds the app's coupon list in one process-wide instance and fetches it from the server. It
 * keeps a local DB of downloaded and exchanged coupons in step with that list and builds the
 * coupon lists and category tabs for the screens. executeRefresh fetches the user's coupons and
 * then the favorite-shop coupons, which it appends to the same list. It then rewrites the DB rows
 * and reports through OnAllFetchFinishListener. The list and tab builders read mCommonCouponList
 * and merge it with active DB coupons, so they reflect the last completed refresh. clear cancels
 * requests in flight and drops the instance, so the next getInstance starts empty.
 */
package com.lv.imanara.module.coupon.common;

import android.content.Context;
import android.text.TextUtils;

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualCouponResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * アプリクーポンAPI取得のリポジトリ
 *
 */

public class CommonCouponRepository {

    /**
     * Id of the default tab; coupons with this categoryId or an empty one are listed under it.
     */
    public static final String NO_CATEGORY_ID = "0";

    /**
     * Id of the downloaded-coupons tab, added by getCategoryList only when
     * CommonCouponUtils.isAppendDownloadList returns true.
     */
    public static final String DOWNLOAD_CATEGORY_ID = "-1";

    public static final String FAVORITE_SHOP_COUPON_ID="20";

    public static final String FAVORITE_SHOP_COUPON_NAME="お気に入り店舗";

    /**
     * Created lazily by getInstance and set back to null by clear; getInstance uses no locking.
     */
    private static CommonCouponRepository INSTANCE;

    /**
     * Server coupon list from the last refresh, with favorite-shop coupons appended; it starts
     * empty, and executeRefresh and setCommonCouponList replace it by reference.
     */
    private List<CommonCoupon> mCommonCouponList;
    /**
     * Main coupon request; subscription below holds the favorite-shop request started from it, and
     * cancel unsubscribes both.
     */
    private Subscription mCouponListSubscription;

    private Subscription subscription;

    private CommonCouponRepository() {

        if (mCommonCouponList == null) {
            mCommonCouponList = new ArrayList<>();
        }
    }

    public static CommonCouponRepository getInstance() {

        if (INSTANCE == null) {
            LogUtil.e("mCommonCouponList:newInstance");
            INSTANCE = new CommonCouponRepository();
        }
        return INSTANCE;
    }

    public void clear() {

        // Unsubscribing first keeps a pending callback from writing into the list after the reset.
        cancel();

        mCommonCouponList = null;
        mCommonCouponList = new ArrayList<>();
        // The next getInstance builds a new repository; code that still holds the old instance
        // keeps using the old object.
        INSTANCE = null;
    }

    public List<CommonCoupon> getCommonCouponList() {
        return mCommonCouponList;
    }

    public void setCommonCouponList(List<CommonCoupon> commonCouponList) {
        mCommonCouponList = commonCouponList;
    }

    /**
     * 購読をキャンセルします.
     */
    private void cancel() {
        if (mCouponListSubscription != null) {
            mCouponListSubscription.unsubscribe();
        }
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    public void executeRefresh(final MAActivity pActivity, final OnAllFetchFinishListener listener) {
        // Cancels any earlier refresh so its callbacks can no longer replace the list or call its
        // listener once this one starts.
        cancel();

        mCouponListSubscription = MaBaasApiUtil.execGetUserIndividualCoupon(null,
                null,
                null,
                null,
                null,
                null,
                pActivity.getWindowId(),
                pActivity.getUserAgent(),
                MemberAttributeManager.getValue("attribute_manage_code"),
                new Observer<MaBaasApiGetUserIndividualCouponResult>() {

                    @Override
                    public void onCompleted() {
                        LogUtil.d(pActivity.getClass().getName() + " onCompleted");
                    }

                    @Override
                    public void onError(final Throwable throwable) {

                        LogUtil.d(pActivity.getClass().getName() + " onError: " + throwable.getMessage());

                        MaBaasApiUtil.checkApiFailure(null,pActivity,null);

                        // A transport failure of the main request reports false and leaves the
                        // list and DB as they were.
                        listener.onAllFetchFinished(false);
                    }

                    @Override
                    public void onNext(final MaBaasApiGetUserIndividualCouponResult pResult) {

                        // Only a non-null result whose stat is "ok" counts as success; any other
                        // result reports false.
                        if (pResult != null && "ok".equals(pResult.stat)) {

                            LogUtil.d(pActivity.getClass().getName() + "CommonCouponListFragment onNext 1");

                            if (pResult.commonCouponList != null) {
                                // The server's list object becomes the repository's list, and the
                                // favorite-shop coupons are appended to that same object with
                                // addAll, so they come after the user's own coupons.
                                mCommonCouponList = pResult.commonCouponList;
                                // お気に入り店舗クーポンはリストの後ろに追加する
                                subscription = MaBaasApiUtil.execGetFavoriteShopCoupon(
                                        pActivity.getWindowId()
                                        , pActivity.getUserAgent()
                                        , MemberAttributeManager.getValue("attribute_manage_code")
                                ).subscribe(pResult1 -> {

                                    if (pResult1.commonCouponList != null) {
                                        if (mCommonCouponList == null) {
                                            mCommonCouponList = pResult1.commonCouponList;
                                        } else {
                                            mCommonCouponList.addAll(pResult1.commonCouponList);
                                        }
                                    }

                                    // Every downloaded-coupon row is deleted before the loop below
                                    // inserts rows again, so the DB matches the list just fetched.
                                    CommonCouponDao dao = new CommonCouponDao(pActivity);
                                    List<CommonCoupon> commonCouponsOfDb = dao.selectDLCommonCouponAll();
                                    for (CommonCoupon item : commonCouponsOfDb) {
                                        dao.deleteDLCommonCoupon(item.commonCouponId, item.couponType, item.exchangeId);
                                    }

                                    // 交換済(2)/ダウンロード済(1)のクーポンをDBに保存し、それ以外は未取得(0)とする
                                    for (CommonCoupon item : mCommonCouponList) {
                                        // An exchange id wins over a download id, so a coupon with
                                        // both is stored as STATUS_EXCHANGED. Coupons with neither
                                        // get STATUS_NONE and are not written to the DB.
                                        if (item.commonCouponExchangeId != null) {
                                            item.status = CommonCoupon.STATUS_EXCHANGED;
                                            dao.insertDLCommonCoupon(item);
                                            continue;
                                        }
                                        if (item.downloadId != null) {
                                            item.status = CommonCoupon.STATUS_DOWNLOADED;
                                            dao.insertDLCommonCoupon(item);
                                            continue;
                                        }
                                        item.status = CommonCoupon.STATUS_NONE;
                                    }

                                    // Reported only after the DB rows are rewritten, so a listener
                                    // that reads the DB sees the new state.
                                    listener.onAllFetchFinished(true);
                                }, e -> {
                                    LogUtil.d(pActivity.getClass().getName() + " onError: " + e.getMessage());

                                    MaBaasApiUtil.checkApiFailure(null, pActivity, null);
                                    // A failed favorite-shop request still reports true because
                                    // the main list is already stored. In that case the DB rows
                                    // are not rewritten in this refresh.
                                    listener.onAllFetchFinished(true);
                                });
                            } else {
                                // Without a main list no favorite-shop request is started, so the
                                // result is reported here.
                                listener.onAllFetchFinished(true);
                            }
                        } else {

                            // The listener is told first, and then checkApiFailure receives the
                            // failed result.
                            listener.onAllFetchFinished(false);

                            MaBaasApiUtil.checkApiFailure(pResult, pActivity, null);
                        }
                    }
                },
                throwable -> throwable);
    }

    /**
     * Builds the list for one category tab. It filters the stored list by category, then merges it
     * with DB coupons through the private getCouponsForView overload, which also drops expired
     * coupons and sorts the result.
     */
    public ArrayList<CommonCoupon> getListByCategory(Context context, CommonCouponCategory category) {

        // Keeps only coupons whose categoryId equals the selected id, or is empty when the default
        // tab is selected. distinct() drops repeats
        // according to CommonCoupon equals/hashCode.
        List<CommonCoupon> couponList = Observable
                .from(mCommonCouponList)
                .filter(item -> category.getId().equals(item.categoryId)
                        || (NO_CATEGORY_ID.equals(category.getId()) && TextUtils.isEmpty(item.categoryId)))
                .distinct() // 重複を削除
                .toList()
                .toBlocking()
                .single();


        // Copies the merged result into a new ArrayList, so a caller can change it without
        // touching the repository's list.
        ArrayList<CommonCoupon> commonCouponList = new ArrayList<>(getCouponsForView(context, couponList, category));

        LogUtil.e("CommonCouponListFragment commonCouponList:" + commonCouponList.toString());
        return commonCouponList;

    }

    /**
     * クーポンカテゴリのタブリストの取得
     *
     * @return カテゴリクーポンタブのリスト
     */
    public List<CommonCouponCategory> getCategoryList(MAActivity context) {
        List<CommonCouponCategory> categoryList = new ArrayList<>();
        boolean appendDownloadList = CommonCouponUtils.isAppendDownloadList();

        // The copy keeps the addAll below from changing mCommonCouponList. Including DB coupons
        // gives a tab to a category that has only downloaded coupons.
        List<CommonCoupon> allCoupons = new ArrayList<>(mCommonCouponList);
        allCoupons.addAll(CommonCouponUtils.getActiveCouponsFromDB(context));
        // クーポンが1件もない場合
        if (allCoupons.size() == 0) {
            // With no coupons at all, only the default tab (order 0) is returned, plus the
            // download tab (order 1) when it is enabled.
            categoryList.add(new CommonCouponCategory(NO_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_category_default"), 0));
            if (appendDownloadList) {
                categoryList.add(new CommonCouponCategory(DOWNLOAD_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_filter_button_2"), 1));
            }
            return categoryList;
        }

        // Each coupon maps to one category. distinct keeps one entry per equal
        // CommonCouponCategory according to its equals/hashCode, so many coupons of one category
        // give one tab.
        List<CommonCouponCategory> categories = Observable
                .from(allCoupons)
                .map(item -> new CommonCouponCategory(item.categoryId, item.categoryName, item.categoryOrder))
                .distinct() // 重複を削除
                .toList()
                .toBlocking()
                .single();

        // カテゴリを設定順に並べる
        Collections.sort(categories, (category1, category2) -> Integer.compare(category1.getOrder(), category2.getOrder()));

        // Tab order is the default tab, then the optional download tab, then the other categories
        // by order. This loop adds the default tab once if any category's id is empty or
        // NO_CATEGORY_ID.
        for (CommonCouponCategory category : categories) {
            if (!TextUtils.isEmpty(category.getId()) && !NO_CATEGORY_ID.equals(category.getId())) {
                continue;
            }
            categoryList.add(new CommonCouponCategory(NO_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_category_default"), 0));
            break;
        }
        if (appendDownloadList) {
            categoryList.add(new CommonCouponCategory(DOWNLOAD_CATEGORY_ID, LiteralManager.getInstance().getStr("common_coupon_filter_button_2"), 1));
        }
        // Categories with an empty id or id NO_CATEGORY_ID are skipped here because the default tab already
        // stands for them.
        for (CommonCouponCategory category : categories) {
            if (TextUtils.isEmpty(category.getId()) || NO_CATEGORY_ID.equals(category.getId())) {
                continue;
            }

            categoryList.add(category);
        }
        LogUtil.d("getCategoryList:" + categoryList.toString());
        return categoryList;
    }

    /**
     * 商品部クーポンリストとDB内クーポンリストとクーポンステータスを付属させてアプリクーポンの情報を表示する
     *
     * @param couponList        商品部分クーポンリスト
     * @param category          クーポンカテゴリ
     * @return 実際に表示するリスト
     */
    private ArrayList<CommonCoupon> getCouponsForView(final Context context, List<CommonCoupon> couponList, CommonCouponCategory category) {
        // Merges the category-filtered server list with the active DB coupons. A server coupon
        // matches a DB coupon when commonCouponId and couponType are equal and exchangeId is
        // either equal or null in both. commonCouponId and couponType must not be null, because
        // equals is called on them.
        List<CommonCoupon> couponListForView = new ArrayList<>();

        // DBから取得した有効なクーポンリスト
        List<CommonCoupon> oneOfCouponsOfDB = CommonCouponUtils.getActiveCouponsFromDB(context);

        // 商品部クーポンリストを優先して処理
        for (final CommonCoupon item : couponList) {

            // 終了済クーポンは表示しない
            if (item.isExpired()) {
                continue;
            }

            // 商品部配信クーポンとDB内クーポンのいずれかのエレメントが以下のキーにおいて同じ場合はDBのクーポンを表示する:
            //   * commonCouponId
            //   * couponType
            //   * exchangeId
            boolean isLeft = false;
            for (final CommonCoupon itemOfDB : oneOfCouponsOfDB) {
                if (item.commonCouponId.equals(itemOfDB.commonCouponId)
                        && item.couponType.equals(itemOfDB.couponType)
                        && ((null == item.exchangeId && null == itemOfDB.exchangeId)
                        || (item.exchangeId != null && item.exchangeId.equals(itemOfDB.exchangeId)))) {

                    if (!itemOfDB.isExpired()) {
                        // ダウンロード/交換済のクーポンでかつ終了していないクーポンを表示
                        couponListForView.add(itemOfDB);
                    }
                    // isLeft is set even when the matching DB copy is expired, and then neither
                    // copy is shown. Example: server coupon A plus an expired DB row for A gives
                    // no row for A. Several matching unexpired DB rows each add a row.
                    isLeft = true;
                }
            }

            if (!isLeft && !item.isExpired()) {
                // DBに存在しない未交換&未発券クーポンは商品部クーポンリストの情報をそのまま表示
                couponListForView.add(item);
            }
        }

        // DB上にあり、商品部配信クーポンリストにないクーポン
        for (final CommonCoupon item : oneOfCouponsOfDB) {

            // 期限切れクーポンは表示しない
            if (item.isExpired()) {
                continue;
            }

            // Second pass: looks for a server match for each unexpired DB coupon, so that only
            // unmatched ones are considered below.
            boolean isLeft = false;
            for (final CommonCoupon itemOfCommonCouponList : couponList) {
                if (item.commonCouponId.equals(itemOfCommonCouponList.commonCouponId)
                        && item.couponType.equals(itemOfCommonCouponList.couponType)
                        && ((null == itemOfCommonCouponList.exchangeId && null == item.exchangeId)
                        || (itemOfCommonCouponList.exchangeId != null && itemOfCommonCouponList.exchangeId.equals(item.exchangeId)))) {

                    isLeft = true;

                }
            }

            if (!isLeft) {
                if (!item.isExpired()) {
                    LogUtil.e("oneOfCouponsOfDB:item:" + item.categoryName + ":mCommonCouponCategory:" + category.getName());
                    // 商品部配信クーポンリストで登録されていない場合も選択したカテゴリーであったら表示する
                    if (category.getId().equals(item.categoryId)) {
                        couponListForView.add(item);
                    }
                }
            }
        }

        // Ordering comes from CommonCouponUtils.sortCouponList, and the result is copied into a
        // new ArrayList.
        List<CommonCoupon> sortedCouponList = CommonCouponUtils.sortCouponList(couponListForView);

        return new ArrayList<>(sortedCouponList);
    }

    /**
     * 商品部クーポンリストとDB内クーポンリストとクーポンステータスを付属させてアプリクーポンの情報を表示する
     *
     */
    public ArrayList<CommonCoupon> getCouponsForView(final Context context) {

        LogUtil.d("[CommonCoupon] getCouponsForView");

        // Same merge as the overload above, but over the whole stored list with no category
        // filter, so every unexpired DB coupon without a server match is added.
        List<CommonCoupon> couponListForView = new ArrayList<>();

        // DBから取得した有効なクーポンリスト
        List<CommonCoupon> oneOfCouponsOfDB = CommonCouponUtils.getActiveCouponsFromDB(context);

        // 商品部クーポンリストを優先して処理
        for (final CommonCoupon item : mCommonCouponList) {

            // 終了済クーポンは表示しない
            if (item.isExpired()) {
                continue;
            }

            // 商品部配信クーポンとDB内クーポンのいずれかのエレメントが以下のキーにおいて同じ場合はDBのクーポンを表示する:
            //   * commonCouponId
            //   * couponType
            //   * exchangeId
            boolean isLeft = false;
            for (final CommonCoupon itemOfDB : oneOfCouponsOfDB) {
                if (item.commonCouponId.equals(itemOfDB.commonCouponId)
                        && item.couponType.equals(itemOfDB.couponType)
                        && ((null == item.exchangeId && null == itemOfDB.exchangeId)
                        || (item.exchangeId != null && item.exchangeId.equals(itemOfDB.exchangeId)))) {

                    if (!itemOfDB.isExpired()) {
                        // ダウンロード/交換済のクーポンでかつ終了していないクーポンを表示
                        couponListForView.add(itemOfDB);
                    }
                    isLeft = true;
                }
            }

            if (!isLeft && !item.isExpired()) {
                // DBに存在しないクーポンは商品部クーポンリストの情報をそのまま表示
                couponListForView.add(item);
            }
        }

        // DB上にあり、商品部配信クーポンリストにないクーポン
        for (final CommonCoupon item : oneOfCouponsOfDB) {

            // 期限切れクーポンは表示しない
            if (item.isExpired()) {
                continue;
            }

            boolean isLeft = false;
            for (final CommonCoupon itemOfCommonCouponList : mCommonCouponList) {

                if (item.commonCouponId.equals(itemOfCommonCouponList.commonCouponId)
                        && item.couponType.equals(itemOfCommonCouponList.couponType)
                        && ((null == itemOfCommonCouponList.exchangeId && null == item.exchangeId)
                        || (itemOfCommonCouponList.exchangeId != null && itemOfCommonCouponList.exchangeId.equals(item.exchangeId)))) {

                    isLeft = true;
                }
            }

            if (!isLeft) {
                if (!item.isExpired()) {
                    // 商品部配信クーポンリストで登録されていない場合も表示する
                    LogUtil.d("[CommonCoupon] getCouponsForView oneOfCouponsOfDB:commonCouponId:"+item.commonCouponId);
                    couponListForView.add(item);
                }
            }
        }

        List<CommonCoupon> sortedCouponList = CommonCouponUtils.sortCouponList(couponListForView);

        return new ArrayList<>(sortedCouponList);
    }

    /**
     * アプリクーポンのデータリストを取得する
     *
     * @return アプリクーポン取得リスト
     */
    public List<CommonCoupon> getCommonCouponListMergeDLCoupon(MAActivity context) {
        // Delegates to getCouponsForView(Context), with the activity as the context for the DB
        // read.
        return getCouponsForView(context);
    }

    /**
     * executeRefresh passes false when the main request fails or its stat is not "ok". It passes
     * true otherwise, even when the favorite-shop request fails.
     */
    public interface OnAllFetchFinishListener {
        void onAllFetchFinished(boolean success);
    }
}
