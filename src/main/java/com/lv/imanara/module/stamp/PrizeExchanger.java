/*
 * Runs one stamp-card prize exchange against the backend and shows its progress and outcome in
 * dialogs on the given activity. exchange and exchangePoint each show a cancellable spinner, start
 * an API call and keep its subscription; stop unsubscribes it and dismisses the spinner. On
 * success, the first returned coupon is written to the local coupon table as exchanged when it
 * carries an exchange type, the activity reloads its contents, and an analytics event is sent.
 * exchange offers a jump to the coupon list, while exchangePoint picks a point message from the
 * prize's acquisition type and reports failures in its own error dialog.
 */
package com.lv.imanara.module.stamp;

import android.app.ProgressDialog;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.lv.imanara.core.base.device.db.dao.CommonCouponDao;
import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiExchangeStampPrizeResult;
import com.lv.imanara.core.maapi.result.entity.CommonCoupon;
import com.lv.imanara.core.maapi.result.entity.PrizeData;

import java.util.HashMap;

import jp.co.galrezo.api.maapi.MaBaasApiExchangeStampPrizePointResult;
import jp.co.galrezo.tobupointapp.R;

import rx.Observer;
import rx.Subscription;

public class PrizeExchanger {

    /**
     * The activity supplies the strings, window id, user agent and reload hook, and it owns every
     * dialog shown here.
     */
    private final MAActivity mActivityContext;
    private final String mCardId;
    private final PrizeData mTargetPrizeData;
    /**
     * Holds the subscription of whichever exchange call ran last; a second call overwrites it, so
     * stop only cancels the newest one.
     */
    private Subscription mExchangeStampPrizeApiSubscription;
    /**
     * Replaced on each exchange call, so stop and the callbacks dismiss only the latest spinner.
     */
    private ProgressDialog mProgressDialog;

    public PrizeExchanger(MAActivity activity, String cardId, PrizeData targetPrizeData) {
        mActivityContext = activity;
        mCardId = cardId;
        mTargetPrizeData = targetPrizeData;
    }

    /**
     * Strings come from the activity's literal lookup, except the point messages, which
     * exchangePoint reads by resource id.
     */
    private String getStr(String key) {
        return mActivityContext.getStr(key);
    }

    /**
     * Does nothing when the card id, prize or activity is null. Cancelling the spinner calls stop,
     * which unsubscribes so the observer below receives no further events.
     */
    public void exchange() {
        if (mCardId != null && mTargetPrizeData != null && mActivityContext != null) {
            mProgressDialog = new ProgressDialog(mActivityContext);
            mProgressDialog.setMessage(getStr("prize_exchange_progress"));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setOnCancelListener(dialogInterface -> stop());
            mProgressDialog.show();

            mExchangeStampPrizeApiSubscription = MaBaasApiUtil.execExchangeStampPrize(
                    mCardId
                    , mTargetPrizeData.prizeId
                    , mTargetPrizeData.prizeType
                    , mActivityContext.getWindowId()
                    , mActivityContext.getUserAgent()
                    , new Observer<MaBaasApiExchangeStampPrizeResult>() {

                        @Override
                        public void onCompleted() {
                            //完了時はstopのみ呼び出す.
                            Log.d(this.getClass().getPackage().getName(), "onCompleted");
                            stop();
                        }

                        // A failed call reloads the activity, then reports through checkApiFailure
                        // with no result object, and ends with stop.
                        @Override
                        public void onError(Throwable e) {
                            Log.d(this.getClass().getPackage().getName(), "Error : " + e.toString());
                            mActivityContext.onReloadContents();
                            MaBaasApiUtil.checkApiFailure(null, mActivityContext, null);
                            stop();
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            return;
                        }

                        // The spinner is dismissed before any branch, so each outcome runs exactly
                        // one follow-up. A null result or a stat other than "ok" goes to
                        // checkApiFailure together with the result itself.
                        @Override
                        public void onNext(MaBaasApiExchangeStampPrizeResult mMaBaasApiExchangeStampPrizeResult) {
                            Log.d(this.getClass().getPackage().getName(), "onNext");
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            if ( mMaBaasApiExchangeStampPrizeResult == null || ! "ok".equals(mMaBaasApiExchangeStampPrizeResult.stat) ) {
                                //obj をエラーとして 失敗処理
                                mActivityContext.onReloadContents();
                                MaBaasApiUtil.checkApiFailure(mMaBaasApiExchangeStampPrizeResult, mActivityContext, null);
                                return;
                            }
                            // An "ok" result with a null or empty coupon list still counts as a
                            // failure: it shows only a close dialog and makes no database change.
                            if( mMaBaasApiExchangeStampPrizeResult.commonCouponList == null || mMaBaasApiExchangeStampPrizeResult.commonCouponList.size() <= 0 ){
                                // リスト取得失敗
                                mActivityContext.onReloadContents();
                                new AlertDialog.Builder(mActivityContext)
                                        .setMessage(getStr("prize_exchange_failed"))
                                        .setCancelable(true)
                                        .setNeutralButton(getStr("button_close"), (dialog, which) -> {
                                            dialog.dismiss();
                                        })
                                        .setOnCancelListener(dialog -> dialog.dismiss())
                                        .create().show();
                            }else {
                                // Only the first coupon is used; any later entries in the list are
                                // ignored.
                                CommonCoupon commonCoupon = mMaBaasApiExchangeStampPrizeResult.commonCouponList.get(0);
                                // A coupon with an exchange type is stored as exchanged by
                                // deleting by its coupon id, coupon type and exchange id and then
                                // inserting the updated coupon under the same keys.
                                if (commonCoupon.exchangeType != CommonCoupon.EXCHANGE_TYPE_NONE) {
                                    //交換コードあり 交換済みとしてDBに保存
                                    commonCoupon.status = 1;//交換済み
                                    CommonCouponDao dao = new CommonCouponDao(mActivityContext);
                                    dao.deleteDLCommonCoupon(commonCoupon.commonCouponId, commonCoupon.couponType, commonCoupon.exchangeId);
                                    dao.insertDLCommonCoupon(commonCoupon);
                                }
                                mActivityContext.onReloadContents();
                                GoogleAnalyticsUtil.send(mActivityContext.getApplicationContext(), "SUCCEEDED_EXCHANGE", "");

                                new AlertDialog.Builder(mActivityContext)
                                        .setMessage(getStr("prize_exchange_completed"))
                                        .setCancelable(true)
                                        .setPositiveButton(getStr("prize_exchange_coupon_button"), (dialog, which) -> {
                                            dialog.dismiss();
                                            // クーポン一覧画面に遷移
                                            Logic logic = new Logic(mActivityContext);
                                            HashMap<String, String> param = new HashMap<>();
                                            if (commonCoupon != null) {
                                                param.put("common_coupon_id", commonCoupon.commonCouponId);
                                                param.put("coupon_type", commonCoupon.couponType);
                                                param.put("exchangeId", commonCoupon.exchangeId);
                                            }
                                            logic.transCommonCouponList(param);
                                            mActivityContext.finish();
                                        })
                                        .setNeutralButton(getStr("button_close"), (dialog, which) -> dialog.dismiss())
                                        .setOnCancelListener(dialog -> dialog.dismiss())
                                        .create().show();
                            }


                        }
                    }, obj -> obj);
        }
    }

    /**
     * Follows the same flow as exchange against the point endpoint. Here onError and a null result
     * show a local error dialog from resources instead of calling checkApiFailure, and success
     * never leaves the activity.
     */
    public void exchangePoint() {
        if (mCardId != null && mTargetPrizeData != null && mActivityContext != null) {
            mProgressDialog = new ProgressDialog(mActivityContext);
            mProgressDialog.setMessage(getStr("prize_exchange_progress"));
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.setOnCancelListener(dialogInterface -> stop());
            mProgressDialog.show();

            mExchangeStampPrizeApiSubscription = MaBaasApiUtil.execExchangeStampPrizePoint(
                    mCardId
                    , mTargetPrizeData.prizeId
                    , mTargetPrizeData.prizeType
                    , mActivityContext.getWindowId()
                    , mActivityContext.getUserAgent()
                    , new Observer<MaBaasApiExchangeStampPrizePointResult>() {

                        @Override
                        public void onCompleted() {
                            //完了時はstopのみ呼び出す.
                            Log.d(this.getClass().getPackage().getName(), "onCompleted");
                            stop();
                        }

                        // The failure is shown with the resource error message and an OK button
                        // after the activity reloads and the spinner is dismissed.
                        @Override
                        public void onError(Throwable e) {
                            Log.d(this.getClass().getPackage().getName(), "Error : " + e.toString());
                            mActivityContext.onReloadContents();
                            stop();
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            final AlertDialog dialog = new AlertDialog.Builder(mActivityContext)
                                    .setMessage(mActivityContext.getString(R.string.dialog_stamp_prize_point_error_message))
                                    .setCancelable(true)
                                    .setPositiveButton(getStr("button_ok"), (innerDialog, which) -> innerDialog.dismiss())
                                    .create();

                            dialog.show();
                        }

                        @Override
                        public void onNext(MaBaasApiExchangeStampPrizePointResult mMaBaasApiExchangeStampPrizePointResult) {
                            Log.d(this.getClass().getPackage().getName(), "onNext");
                            if (mProgressDialog != null) mProgressDialog.dismiss();
                            if ( mMaBaasApiExchangeStampPrizePointResult == null ) {
                                //obj をエラーとして 失敗処理
                                mActivityContext.onReloadContents();
                                final AlertDialog dialog = new AlertDialog.Builder(mActivityContext)
                                        .setMessage(mActivityContext.getString(R.string.dialog_stamp_prize_point_error_message))
                                        .setCancelable(true)
                                        .setPositiveButton(getStr("button_ok"), (innerDialog, which) -> innerDialog.dismiss())
                                        .create();

                                dialog.show();
                                return;
                            }else if ( "ok".equals(mMaBaasApiExchangeStampPrizePointResult.stat)) {
                                if(mMaBaasApiExchangeStampPrizePointResult.commonCouponList != null
                                    && mMaBaasApiExchangeStampPrizePointResult.commonCouponList.size() > 0) {
                                    CommonCoupon commonCoupon = mMaBaasApiExchangeStampPrizePointResult.commonCouponList.get(0);
                                    if (commonCoupon.exchangeType != CommonCoupon.EXCHANGE_TYPE_NONE) {
                                        //交換コードあり 交換済みとしてDBに保存
                                        commonCoupon.status = 1;//交換済み
                                        CommonCouponDao dao = new CommonCouponDao(mActivityContext);
                                        dao.deleteDLCommonCoupon(commonCoupon.commonCouponId, commonCoupon.couponType, commonCoupon.exchangeId);
                                        dao.insertDLCommonCoupon(commonCoupon);
                                    }
                                    mActivityContext.onReloadContents();
                                    GoogleAnalyticsUtil.send(mActivityContext.getApplicationContext(), "SUCCEEDED_EXCHANGE", "");
                                    String msg = "";
                                    // The message depends on the prize's acquisition type. "0"
                                    // uses the general completion text, while "1" and "2" format
                                    // the normal or limited point message with the prize's
                                    // acquisitionPoint; any other value keeps the initial message.
                                    switch ( mTargetPrizeData.acquisitionPointType ){
                                        case "0":
                                            msg = getStr("prize_exchange_completed");
                                            break;
                                        case "1"://通常ポイント付与成功
                                            msg = mActivityContext.getString(R.string.dialog_stamp_prize_point_normal_success_message, mTargetPrizeData.acquisitionPoint);
                                            break;
                                        case "2"://期間限定ポイント付与成功
                                            msg = mActivityContext.getString(R.string.dialog_stamp_prize_point_limited_success_message, mTargetPrizeData.acquisitionPoint);
                                            break;
                                    }
                                    // Only an OK button is offered, so a point success stays on
                                    // this screen without moving to the coupon list.
                                    new AlertDialog.Builder(mActivityContext)
                                            .setMessage(msg)
                                            .setCancelable(true)
                                            .setPositiveButton(getStr("button_ok"), (innerDialog, which) -> innerDialog.dismiss())
                                            .create().show();
                                    return;
                                }else {
                                    // リスト取得失敗
                                    mActivityContext.onReloadContents();
                                    new AlertDialog.Builder(mActivityContext)
                                            .setMessage(getStr("prize_exchange_failed"))
                                            .setCancelable(true)
                                            .setNeutralButton(getStr("button_close"), (innerDialog, which) -> {
                                                innerDialog.dismiss();
                                            })
                                            .setOnCancelListener(innerDialog -> innerDialog.dismiss())
                                            .create().show();
                                    return;
                                }
                            }else{
                                // A non-ok stat reloads first. It then uses checkApiFailure only
                                // when the server sent an error message; otherwise it shows the
                                // generic point error dialog.
                                mActivityContext.onReloadContents();
                                if (!TextUtils.isEmpty(mMaBaasApiExchangeStampPrizePointResult.errorMsg)) {
                                    MaBaasApiUtil.checkApiFailure(mMaBaasApiExchangeStampPrizePointResult, mActivityContext, null);
                                    return;
                                }else{
                                    //obj をエラーとして 失敗処理
                                    final AlertDialog dialog = new AlertDialog.Builder(mActivityContext)
                                            .setMessage(mActivityContext.getString(R.string.dialog_stamp_prize_point_error_message))
                                            .setCancelable(true)
                                            .setPositiveButton(getStr("button_ok"), (innerDialog, which) -> innerDialog.dismiss())
                                            .create();

                                    dialog.show();
                                }
                            }
                        }
                    }, obj -> obj);
        }
    }

    /**
     * Unsubscribes the current call and dismisses the current spinner. Both are null-checked, so
     * this can run before any exchange, from the spinner's cancel listener or from the callbacks.
     */
    public void stop() {
        if (mExchangeStampPrizeApiSubscription != null) mExchangeStampPrizeApiSubscription.unsubscribe();
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }
}
