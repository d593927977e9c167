/*
 * Keeps two lists, app benefits and favorite-shop benefits. fetchAll replaces both together, and
 * executeAddNext extends one of them by a page, using the current size as the offset. fetchAll
 * combines both requests into one success flag, so neither list changes unless both succeed. After
 * a success it updates the new-benefits flag, then calls the listener stored for that fetch. All
 * state lives in one process-wide instance, so a later fetchAll or cancel stops the callbacks of
 * an earlier caller.
 */
package com.lv.imanara.module.benefits;

import android.content.Context;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.base.util.MADateTimeUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetShopBenefitResult;
import com.lv.imanara.core.maapi.result.entity.BenefitData;
import com.lv.imanara.core.model.actor.User;

import org.joda.time.DateTime;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.R;
import rx.Observable;
import rx.Subscription;

/**
 * お得な情報を MaBaas から取得して保持するシングルトン。
 * アプリの特典（キャンペーンカテゴリ benefit_category_id_campaign）は get_user_individual_multi_category_benefit、
 * お気に入り店舗の特典は get_shop_benefit で取得する（お気に入りが無ければ店舗特典は空）。
 * 取得した最新の公開日が前回一覧を見た日時より新しければ、お得な情報の新着フラグを立てる。
 */
public class BenefitRepositoryImpl implements BenefitRepository {

    /** 一回に取得する件数 */
    private static final int API_LIMIT = 50;

    /**
     * Shared by every caller. getInstance is synchronized so two threads cannot each create an
     * instance.
     */
    private static BenefitRepositoryImpl instance;

    /**
     * The application context is kept so the long-lived instance does not hold on to an activity.
     */
    private final Context context;

    /**
     * Both lists are changed in place. Callers only ever get copies from getListByCategory.
     */
    private final List<BenefitData> appBenefitList = new ArrayList<>();
    private final List<BenefitData> shopBenefitList = new ArrayList<>();

    /**
     * Set from fetchAll until finishFetchAll or cancel clears it.
     */
    private OnAllFetchFinishListener onAllFetchFinishListener;
    private Subscription fetchAllSubscription;
    private Subscription addNextSubscription;

    private BenefitRepositoryImpl(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized BenefitRepositoryImpl getInstance(Context context) {
        if (instance == null) {
            instance = new BenefitRepositoryImpl(context);
        }
        return instance;
    }

    @Override
    public void fetchAll(OnAllFetchFinishListener listener, MAActivity activity) {
        // Unsubscribing earlier work first keeps a stale fetch or page load from writing into the
        // lists or calling an old listener.
        cancel();
        onAllFetchFinishListener = listener;
        // zip waits for one item from each source. The shop source emits null at once, with no
        // request, when there are no favorites.
        fetchAllSubscription = Observable.zip(
                fetchAppBenefit(activity, 0),
                fetchShopBenefit(activity, 0),
                (app, shop) -> {
                    // Example: app stat "ok" with shop null gives true, and the shop list is
                    // emptied. App "ok" with shop stat anything but "ok" gives false, and both
                    // lists keep their old contents.
                    boolean succeeded = "ok".equals(app.stat) && (shop == null || "ok".equals(shop.stat));
                    if (succeeded) {
                        // Both lists are swapped inside the zip function, in one step, before
                        // anything downstream sees the result.
                        replace(appBenefitList, app.benefitDataList);
                        replace(shopBenefitList, shop == null ? null : shop.benefitDataList);
                    }
                    return succeeded;
                })
                .subscribe(succeeded -> {
                    if (succeeded) {
                        // The flag is checked only after the lists were replaced, so it compares
                        // fresh release dates.
                        updateNewlyBenefitsFlag();
                    }
                    finishFetchAll(succeeded);
                }, e -> {
                    // An error from either request ends up as a false result for the listener.
                    LogUtil.d("BenefitRepositoryImpl fetchAll onError: " + e.getMessage());
                    finishFetchAll(false);
                });
    }

    @Override
    public boolean hasOnAllFetchFinishListener() {
        // True only while a fetchAll has neither finished nor been cancelled.
        return onAllFetchFinishListener != null;
    }

    @Override
    public void executeAddNext(BenefitCategory category, OnAddFinishListener listener, MAActivity activity) {
        // Only one page load runs at a time. A new call drops the previous one's result and
        // callback.
        if (addNextSubscription != null) {
            addNextSubscription.unsubscribe();
        }
        // The list size is the next offset. Example: 50 items held gives a request at offset 50
        // with limit 50.
        final List<BenefitData> target = category.isShopBenefitCategory() ? shopBenefitList : appBenefitList;
        // Both branches reduce the result to a list or null. A null shop result (no favorites) or
        // a non-"ok" stat becomes null.
        Observable<List<BenefitData>> next = category.isShopBenefitCategory()
                ? fetchShopBenefit(activity, target.size()).map(result -> result == null || !"ok".equals(result.stat) ? null : result.benefitDataList)
                : fetchAppBenefit(activity, target.size()).map(result -> "ok".equals(result.stat) ? result.benefitDataList : null);
        addNextSubscription = next.subscribe(list -> {
            boolean added = false;
            if (list != null) {
                for (BenefitData data : list) {
                    // Items equal to one already held are skipped, so a page that overlaps the
                    // list adds only the new items.
                    if (!target.contains(data)) {
                        target.add(data);
                        added = true;
                    }
                }
            }
            if (listener != null) {
                // added is false for a null list, an empty page, or a page made only of items
                // already held.
                listener.onFinish(added);
            }
        }, e -> {
            LogUtil.d("BenefitRepositoryImpl executeAddNext onError: " + e.getMessage());
            if (listener != null) {
                listener.onFinish(false);
            }
        });
    }

    @Override
    public List<BenefitData> getListByCategory(BenefitCategory category) {
        // Returns a copy, so a caller can neither change the stored list nor see later appends
        // while it iterates.
        return new ArrayList<>(category.isShopBenefitCategory() ? shopBenefitList : appBenefitList);
    }

    /**
     * 保持している特典の中で一番新しい公開日。特典が無ければ null。
     */
    @Override
    public DateTime getLatestBenefitReleaseDate() {
        // Items without a release day are ignored. If none has one, the result is null.
        DateTime latest = null;
        List<BenefitData> all = new ArrayList<>(appBenefitList);
        all.addAll(shopBenefitList);
        for (BenefitData data : all) {
            DateTime release = data.getReleaseDayAsDateTime();
            // isAfter is strict, so on equal dates the first one found is kept.
            if (release != null && (latest == null || release.isAfter(latest))) {
                latest = release;
            }
        }
        return latest;
    }

    @Override
    public void cancel() {
        if (fetchAllSubscription != null) {
            fetchAllSubscription.unsubscribe();
            fetchAllSubscription = null;
        }
        if (addNextSubscription != null) {
            addNextSubscription.unsubscribe();
            addNextSubscription = null;
        }
        // Clearing the listener means an unfinished fetchAll never reports, and
        // hasOnAllFetchFinishListener turns false.
        onAllFetchFinishListener = null;
    }

    private Observable<com.lv.imanara.core.maapi.result.MaBaasApiGetUserIndividualBenefitResult> fetchAppBenefit(MAActivity activity, int offset) {
        // The campaign category id comes from a string resource. Every other filter argument is
        // null, and only limit and offset change between pages.
        return MaBaasApiUtil.execGetUserIndividualMultiCategoryBenefit(
                null,
                API_LIMIT,
                offset,
                null,
                null,
                null,
                null,
                null,
                context.getString(R.string.benefit_category_id_campaign),
                null,
                null,
                activity.getWindowId(),
                activity.getUserAgent(),
                cause -> cause);
    }

    /**
     * お気に入り店舗が無い時は通信せず null を流す。
     */
    private Observable<MaBaasApiGetShopBenefitResult> fetchShopBenefit(MAActivity activity, int offset) {
        // Favorites are checked on every call, so emptying them makes the next load yield null as
        // well.
        if (User.getInstance().getFavoriteList(context).isEmpty()) {
            return Observable.<MaBaasApiGetShopBenefitResult>just(null);
        }
        return MaBaasApiUtil.execGetShopBenefit(
                null,
                null,
                API_LIMIT,
                offset,
                null,
                activity.getWindowId(),
                activity.getUserAgent(),
                cause -> cause);
    }

    private void updateNewlyBenefitsFlag() {
        DateTime latest = getLatestBenefitReleaseDate();
        if (latest == null) {
            return;
        }
        // The stored last-viewed time is read as a JST yyyyMMddHHmmss string.
        DateTime lastSeen = MADateTimeUtil.convertFromJSTyyyyMMddHHmmss(PreferencesManager.getLastAppBenefitsUpdateDate(null));
        // If the conversion gives null, any known release date sets the flag.
        if (lastSeen == null || latest.isAfter(lastSeen)) {
            // Here the flag is only ever set to true, never cleared.
            PreferencesManager.setNewlyBenefitsFlag(true);
        }
    }

    private void finishFetchAll(boolean succeeded) {
        // The field is cleared before the callback runs, so a fetchAll started from inside the
        // callback keeps its own listener.
        OnAllFetchFinishListener listener = onAllFetchFinishListener;
        onAllFetchFinishListener = null;
        fetchAllSubscription = null;
        if (listener != null) {
            listener.onFinish(succeeded);
        }
    }

    /**
     * Clears target, then copies source in. A null source leaves target empty.
     */
    private static void replace(List<BenefitData> target, List<BenefitData> source) {
        target.clear();
        if (source != null) {
            target.addAll(source);
        }
    }
}
