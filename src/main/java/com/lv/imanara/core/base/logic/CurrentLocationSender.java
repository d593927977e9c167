package com.lv.imanara.core.base.logic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiSaveLocationResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.LVLocation;

import rx.Observer;
import rx.Subscription;

/**
 * 端末の現在地を取得し、ユーザーの現在地として保持してサーバーへ送信する
 * One fix per start: the first location received is stored in User, sent with save_location and
 * passed to the listener, and the updates are then removed. The caller must hold the location
 * permission before start.
 */
public class CurrentLocationSender {

    public interface OnLocationFoundListener {
        void onLocationFound(Location location);
    }

    private final MAActivity mMAActivity;
    private OnLocationFoundListener mOnLocationFoundListener;
    private LocationManager mLocationManager;
    private Subscription mSaveLocationSubscription;

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            stopLocationUpdates();
            onLocationFound(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public CurrentLocationSender(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    public void setOnLocationFoundListener(OnLocationFoundListener listener) {
        this.mOnLocationFoundListener = listener;
    }

    @SuppressLint("MissingPermission")
    public void start() {
        stop();

        mLocationManager = (LocationManager) mMAActivity.getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) return;

        // GPS is used when it is on, otherwise the network provider.
        final String provider = mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        if (!mLocationManager.isProviderEnabled(provider)) {
            LogUtil.d("CurrentLocationSender no location provider enabled");
            return;
        }
        mLocationManager.requestLocationUpdates(provider, 0, 0, mLocationListener, Looper.getMainLooper());
    }

    public void stop() {
        stopLocationUpdates();
        if (mSaveLocationSubscription != null) mSaveLocationSubscription.unsubscribe();
    }

    private void stopLocationUpdates() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(mLocationListener);
        }
    }

    private void onLocationFound(Location location) {
        final String latitude = String.valueOf(location.getLatitude());
        final String longitude = String.valueOf(location.getLongitude());
        LogUtil.d("CurrentLocationSender onLocationFound " + latitude + "," + longitude);

        // ユーザーの現在地を更新
        User.getInstance().setCurrentLocation(new LVLocation(latitude, longitude));

        // 現在地を送信
        mSaveLocationSubscription = MaBaasApiUtil.execSaveLocation(
                latitude,
                longitude,
                mMAActivity.getWindowId(),
                mMAActivity.getUserAgent(),
                new Observer<MaBaasApiSaveLocationResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, mMAActivity, null, false);
                    }

                    @Override
                    public void onNext(MaBaasApiSaveLocationResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, mMAActivity, null, false);
                        }
                    }
                },
                throwable -> throwable);

        if (mOnLocationFoundListener != null) {
            mOnLocationFoundListener.onLocationFound(location);
        }
    }
}
