package com.lv.imanara.core.base.logic;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiOpenPushMessageResult;
import com.lv.imanara.core.module.data.LVLocation;

import rx.Observer;
import rx.Subscription;

/**
 * プッシュ通知の開封を送信する
 * The result is only logged; opening the app does not wait for it.
 */
public class OpenPushMessageSender {

    private final String mPushId;
    private final String mPushIdType;
    private final String mOpenType;
    private final String mManageCode;
    private final LVLocation mLocation;
    private final String mWindowId;
    private final String mUserAgent;

    private Subscription mOpenPushMessageSubscription;

    /**
     * @param openType 開封種別（"1":プッシュ通知から起動、"2":プッシュボックスから）
     * @param location 送信する現在地。lat and lon are sent as held, null when unknown
     */
    public OpenPushMessageSender(String pushId, String pushIdType, String openType, String manageCode,
                                 LVLocation location, String windowId, String userAgent) {
        this.mPushId = pushId;
        this.mPushIdType = pushIdType;
        this.mOpenType = openType;
        this.mManageCode = manageCode;
        this.mLocation = location;
        this.mWindowId = windowId;
        this.mUserAgent = userAgent;
    }

    public void start() {
        stop();

        mOpenPushMessageSubscription = MaBaasApiUtil.execOpenPushMessage(
                mPushId,
                mPushIdType,
                mManageCode,
                mLocation == null ? null : mLocation.getLat(),
                mLocation == null ? null : mLocation.getLon(),
                mOpenType,
                mWindowId,
                mUserAgent,
                new Observer<MaBaasApiOpenPushMessageResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.d("OpenPushMessageSender onError: " + e);
                    }

                    @Override
                    public void onNext(MaBaasApiOpenPushMessageResult result) {
                        LogUtil.d("OpenPushMessageSender onNext stat: " + (result == null ? null : result.stat));
                    }
                },
                throwable -> throwable);
    }

    public void stop() {
        if (mOpenPushMessageSubscription != null) mOpenPushMessageSubscription.unsubscribe();
    }
}
