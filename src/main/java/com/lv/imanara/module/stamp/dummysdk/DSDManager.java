package com.lv.imanara.module.stamp.dummysdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The app's own dummy stand-in for the sound-stamp (DSD) detector SDK, with only the members
 * FusedAirStampManager calls. It has no microphone or decoder behind it: setAuthInfo reports a
 * successful initialization, startWithMode starts "listening" and returns 0, and no sound is
 * ever detected, so no auth result arrives.
 */
public class DSDManager {

    public enum DSDStartMode {
        MODE_ONLINE_LITE
    }

    public enum DSDState {
        STOPPED,
        DETECTING
    }

    public static class DSDError extends Exception {
    }

    public interface DSDManagerListener {
        void onInitializeResult(boolean result, DSDError dsdError);

        void onChangeState(DSDState dsdState);

        void onErrorAudio(DSDError dsdError);

        void onDetectSound();

        void onEndAuth(String auth1, String auth2, String auth3, String auth4, String auth5, String auth6, String auth7, String auth8, String auth9, String auth10, String auth11, String auth12, String auth13, DSDError dsdError);

        void onEndAuthEncrypted(byte[] bytes, DSDError dsdError);
    }

    private static DSDManager sSharedManager;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private DSDManagerListener mListener;
    private DSDState mState = DSDState.STOPPED;

    private DSDManager() {
    }

    public static synchronized DSDManager getSharedManager(Context context) {
        if (sSharedManager == null) sSharedManager = new DSDManager();
        return sSharedManager;
    }

    public void setInterval(long interval) {
    }

    public void setListener(DSDManagerListener listener) {
        mListener = listener;
    }

    /**
     * Reports a successful initialization to the listener set at the time of the call.
     */
    public void setAuthInfo(String corpCode, String serviceCode, int checkFlag, int reqEnc, int useType, String key, String iv) {
        final DSDManagerListener listener = mListener;
        if (listener != null) mHandler.post(() -> listener.onInitializeResult(true, null));
    }

    /**
     * Returns 0: detection has started.
     */
    public int startWithMode(DSDStartMode mode) {
        changeState(DSDState.DETECTING);
        return 0;
    }

    public void stop() {
        changeState(DSDState.STOPPED);
    }

    private void changeState(DSDState state) {
        if (mState == state) return;
        mState = state;
        final DSDManagerListener listener = mListener;
        if (listener != null) mHandler.post(() -> listener.onChangeState(state));
    }
}
