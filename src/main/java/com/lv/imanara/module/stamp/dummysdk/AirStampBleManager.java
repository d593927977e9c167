package com.lv.imanara.module.stamp.dummysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's own dummy stand-in for the BLE-stamp detector SDK, with only the members
 * FusedAirStampManager calls. It has no Bluetooth scanner behind it: checkSystem reports a usable
 * system (0), setAuthInfo reports a successful initialization, start returns true, and no beacon
 * is ever detected, so no auth result arrives.
 */
public class AirStampBleManager {

    public enum AirStampBleState {
        STOPPED,
        DETECTING
    }

    public static class AirStampBleError extends Exception {
    }

    public interface AirStampBleManagerListener {
        void onInitializeResult(boolean result, AirStampBleError airStampBleError);

        void onChangeState(AirStampBleState airStampBleState);

        void onDetectBle(String detectValue, String devicename, String uuid, int recievePower, String detectId);

        void onEndAuth(String auth1, String auth2, String auth3, String auth4, String auth5, String auth6, String auth7, String auth8, String auth9, String auth10, String auth11, String auth12, String auth13, AirStampBleError airStampBleError);

        void onEndAuthEncrypted(byte[] bytes, AirStampBleError airStampBleError);
    }

    private static AirStampBleManager sSharedManager;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private AirStampBleManagerListener mListener;
    private AirStampBleState mState = AirStampBleState.STOPPED;

    private AirStampBleManager() {
    }

    public static synchronized AirStampBleManager getSharedManager(Context context) {
        if (sSharedManager == null) sSharedManager = new AirStampBleManager();
        return sSharedManager;
    }

    /**
     * 0: usable, 1: incompatible device, 2: Bluetooth disabled. The stand-in always answers 0.
     */
    public int checkSystem() {
        return 0;
    }

    public void setInterval(long interval) {
    }

    public void setListener(AirStampBleManagerListener listener) {
        mListener = listener;
    }

    /**
     * Reports a successful initialization to the listener set at the time of the call.
     */
    public void setAuthInfo(String corpCode, String serviceCode, int reqEnc, int useType, String key, String iv) {
        final AirStampBleManagerListener listener = mListener;
        if (listener != null) mHandler.post(() -> listener.onInitializeResult(true, null));
    }

    public boolean start(boolean background) {
        changeState(AirStampBleState.DETECTING);
        return true;
    }

    public void stop() {
        changeState(AirStampBleState.STOPPED);
    }

    private void changeState(AirStampBleState state) {
        if (mState == state) return;
        mState = state;
        final AirStampBleManagerListener listener = mListener;
        if (listener != null) mHandler.post(() -> listener.onChangeState(state));
    }
}
