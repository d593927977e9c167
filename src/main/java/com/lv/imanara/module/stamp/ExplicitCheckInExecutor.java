/*
 * Runs a check-in the user asks for on behalf of one MAActivity, either by beacon detection or by
 * position only. startCheckInWithBeacon registers a listener on FusedAirStampManager and starts it
 * once initialization succeeds, then sends the auth result through execCheckIn with the position
 * from getCurrentLocation. startCheckInWithGps sends the position alone. Both requests report to
 * CheckInObserver, which clears mCheckInSubscription and the loading indicator and hands success
 * to onCheckedIn to build the message and refresh the host screen. stop cancels detection and any
 * pending request.
 */
package com.lv.imanara.module.stamp;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.TextUtils;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiCheckInResult;
import com.lv.imanara.core.maapi.result.entity.CheckInResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.LVLocation;

import rx.Observer;
import rx.Subscription;

/**
 * Check-in the user starts by hand. With the beacon detectors (sound and BLE, through
 * FusedAirStampManager) the detected auth values are sent as act check_in; with GPS only the
 * current position is sent as act gps_only_check_in. The result (or the server's refusal) is shown in a dialog, and a
 * stamp card or stamp rally screen on display reloads its card.
 */
public class ExplicitCheckInExecutor {

    /**
     * a_acquire_type of a GPS-only check-in.
     */
    private static final String ACQUIRE_TYPE_GPS = "1";

    /**
     * The host screen, used for dialogs, the loading indicator, the window id, the user agent and
     * system services.
     */
    private final MAActivity mMAActivity;
    /**
     * Stays null until startCheckInWithBeacon runs; stop checks for that.
     */
    private FusedAirStampManager mFusedAirStampManager;
    /**
     * Non-null exactly while a request is pending, which is also when the loading indicator is up;
     * it is cleared by CheckInObserver and by stop.
     */
    private Subscription mCheckInSubscription;

    public ExplicitCheckInExecutor(MAActivity maActivity) {
        mMAActivity = maActivity;
    }

    /**
     * Starts the detectors once they report a successful initialization. The first auth result
     * (the manager stops itself after it) is checked in together with the current position, if one
     * is known.
     */
    public void startCheckInWithBeacon() {
        mFusedAirStampManager = FusedAirStampManager.getInstance(mMAActivity);
        // The listener is registered before anything is started, so initialization and auth
        // results all reach it.
        mFusedAirStampManager.setListener(new FusedAirStampManager.MAAirStampManagerListener() {
            @Override
            public void onInitializeResult(boolean result, Exception error) {
                LogUtil.d("ExplicitCheckInExecutor onInitializeResult: " + result);
                // A failed initialization ends here without a dialog; detection is simply not
                // started.
                if (result) {
                    mFusedAirStampManager.start();
                }
            }

            @Override
            public void onEndAuth(AirStampAuthResult resultInfo) {
                // An auth error shows a generic failure dialog, and nothing is sent to the server.
                if (resultInfo.error != null) {
                    DialogUtil.showAlertDialog(mMAActivity, "チェックインに失敗しました");
                    return;
                }
                LVLocation location = getCurrentLocation();
                execCheckIn(resultInfo, location);
            }

            @Override
            public void onDetect() {
                LogUtil.d("ExplicitCheckInExecutor onDetect");
            }

            @Override
            public void onError(String message, Exception error) {
                // An empty message falls back to the generic failure text.
                DialogUtil.showAlertDialog(mMAActivity, !TextUtils.isEmpty(message) ? message : "チェックインに失敗しました");
            }
        });
    }

    /**
     * Without a known position the GPS settings dialog is shown and nothing is sent.
     */
    public void startCheckInWithGps() {
        // The check-in is never sent without a position; the user is pointed to the GPS settings
        // instead.
        LVLocation location = getCurrentLocation();
        if (location == null) {
            DialogUtil.showGpsSettingDialog(mMAActivity);
            return;
        }
        // Shown before the request; CheckInObserver or stop hides it.
        mMAActivity.showLoading();
        mCheckInSubscription = MaBaasApiUtil.execGpsCheckIn(
                location.getLat(),
                location.getLon(),
                ACQUIRE_TYPE_GPS,
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new CheckInObserver(),
                e -> e);
    }

    public void stop() {
        // The manager is null when only GPS check-in has been used.
        if (mFusedAirStampManager != null) {
            mFusedAirStampManager.stop();
        }
        if (mCheckInSubscription != null) {
            mCheckInSubscription.unsubscribe();
            // Cleared so that a second stop neither unsubscribes again nor hides the loading
            // indicator again.
            mCheckInSubscription = null;
            mMAActivity.hideLoading();
        }
    }

    /**
     * The auth values fill check_point_id, session_id, content_id, code1-5, address and floor in
     * that order; the position is sent when known.
     */
    private void execCheckIn(AirStampAuthResult auth, LVLocation location) {
        mMAActivity.showLoading();
        // The latitude and longitude are each sent as null when no position is known, and auth11
        // to auth13 are not sent.
        mCheckInSubscription = MaBaasApiUtil.execCheckIn(
                auth.auth1,
                auth.auth2,
                auth.auth3,
                auth.auth4,
                auth.auth5,
                auth.auth6,
                auth.auth7,
                auth.auth8,
                auth.auth9,
                auth.auth10,
                location != null ? location.getLat() : null,
                location != null ? location.getLon() : null,
                null,
                null,
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new CheckInObserver(),
                e -> e);
    }

    /**
     * The last position the device knows (GPS first, then network), else the one the app last
     * received; null when there is none or location is not permitted.
     */
    @SuppressLint("MissingPermission")
    private LVLocation getCurrentLocation() {
        // Tries the GPS provider first, then the network provider. For example, no GPS fix with a
        // network fix returns the network one, and no fix on either falls through to the position
        // stored in User.
        LocationManager locationManager = (LocationManager) mMAActivity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager != null) {
            try {
                for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                    Location location = locationManager.getLastKnownLocation(provider);
                    if (location != null) {
                        return new LVLocation(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                    }
                }
            } catch (SecurityException e) {
                // When location permission is missing, this returns null at once, without using
                // the position stored in User.
                return null;
            }
        }
        return User.getInstance().getCurrentLocation();
    }

    /**
     * Builds one message line per successful action and skips results whose actionResult is not
     * success. It remembers the checked-in stamp card id and whether a stamp rally was checked in,
     * so the dialog's OK button can refresh the host screen.
     */
    private void onCheckedIn(MaBaasApiCheckInResult result) {
        StringBuilder message = new StringBuilder();
        String stampCardId = null;
        boolean isStampRallyCheckedIn = false;
        if (result.checkInResultList != null) {
            for (CheckInResult checkInResult : result.checkInResultList) {
                if (!CheckInResult.ACTION_RESULT_SUCCESS.equals(checkInResult.actionResult)) {
                    continue;
                }
                // The newline goes in before the entry, so the message has no leading line break.
                if (message.length() > 0) message.append("\n");
                switch (checkInResult.actionType) {
                    case CheckInResult.ACTION_TYPE_CHECK_IN_COUPON:
                        // A coupon that was already checked in gets its own text instead of the
                        // "obtained" one.
                        message.append(checkInResult.couponStatus == CheckInResult.COUPON_STATUS_ALREADY_CHECKED_IN
                                ? "クーポンは取得済みです" : "クーポンを取得しました");
                        break;
                    case CheckInResult.ACTION_TYPE_CHECK_IN_STAMP_CARD:
                        // With several stamp-card results, the last one's id is the one kept.
                        stampCardId = checkInResult.targetId;
                        message.append(checkInResult.cardTitle).append("：スタンプを")
                                .append(StampUtil.toPointString(checkInResult.addStampCount, mMAActivity)).append("個獲得しました");
                        break;
                    case CheckInResult.ACTION_TYPE_CHECK_IN_STAMP_RALLY:
                        isStampRallyCheckedIn = true;
                        message.append(checkInResult.cardTitle).append("：チェックインしました");
                        break;
                    default:
                        break;
                }
            }
        }
        // Covers a null or empty result list and lists where every action failed.
        if (message.length() == 0) {
            message.append("チェックインしました");
        }
        // Copied into final locals because the dialog lambda needs effectively final values.
        final String checkedInStampCardId = stampCardId;
        final boolean reloadStampRally = isStampRallyCheckedIn;
        DialogUtil.showOKDialog(mMAActivity, message.toString(), (dialog, which) -> {
            dialog.dismiss();
            // A stamp card selection takes precedence; the stamp rally reload runs only when no
            // card id applies and the host is a StampRallyActivity.
            if (checkedInStampCardId != null && mMAActivity instanceof StampCardActivity) {
                ((StampCardActivity) mMAActivity).setSelectedStampCardId(checkedInStampCardId);
            } else if (reloadStampRally && mMAActivity instanceof StampRallyActivity) {
                mMAActivity.onReloadContents();
            }
        });
    }

    private class CheckInObserver implements Observer<MaBaasApiCheckInResult> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            LogUtil.d("ExplicitCheckInExecutor onError: " + e);
            // Cleared before hiding the loading indicator, so a later stop does not act on a
            // finished request.
            mCheckInSubscription = null;
            mMAActivity.hideLoading();
            MaBaasApiUtil.checkApiFailure(null, mMAActivity, null);
        }

        @Override
        public void onNext(MaBaasApiCheckInResult result) {
            mCheckInSubscription = null;
            mMAActivity.hideLoading();
            // A refusal with an empty errorMsg shows only what checkApiFailure does, with no extra
            // dialog.
            if (result != null && "ok".equals(result.stat)) {
                onCheckedIn(result);
            } else {
                MaBaasApiUtil.checkApiFailure(result, mMAActivity, null);
                if (result != null && !TextUtils.isEmpty(result.errorMsg)) {
                    DialogUtil.showAlertDialog(mMAActivity, result.errorMsg);
                }
            }
        }
    }
}
