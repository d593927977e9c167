/*
 * fetchAll loads both lists from the start and reports once through OnAllFetchFinishListener.
 * executeAddNext appends one more page to a single category's list and reports through
 * OnAddFinishListener. cancel stops pending work. Screens read the results through
 * getListByCategory and getLatestBenefitReleaseDate.
 */
package com.lv.imanara.module.benefits;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.maapi.result.entity.BenefitData;

import org.joda.time.DateTime;

import java.util.List;

/**
 * お得な情報（アプリの特典とお気に入り店舗の特典）の取得と保持。
 */
public interface BenefitRepository {

    /**
     * 全件取得が終わった時に呼ばれる。succeeded は両方の取得が成功したかどうか。
     */
    interface OnAllFetchFinishListener {
        void onFinish(boolean succeeded);
    }

    /**
     * 追加読み込みが終わった時に呼ばれる。added は一件以上追加されたかどうか。
     */
    interface OnAddFinishListener {
        void onFinish(boolean added);
    }

    void fetchAll(OnAllFetchFinishListener listener, MAActivity activity);

    boolean hasOnAllFetchFinishListener();

    void executeAddNext(BenefitCategory category, OnAddFinishListener listener, MAActivity activity);

    List<BenefitData> getListByCategory(BenefitCategory category);

    DateTime getLatestBenefitReleaseDate();

    void cancel();
}
