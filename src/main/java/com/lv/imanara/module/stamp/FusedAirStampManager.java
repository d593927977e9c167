/*
 * Bridges two detection engines, a sound-based DSDManager and an AirStampBleManager, behind one
 * singleton whose listener receives merged initialize, detect, auth and error events. String
 * resources decide which engines are used. setListener fetches the shared engines and installs
 * callbacks and auth settings; it must run before start, because start and the callbacks report
 * through the stored listener. Each engine's initialize callback records a flag, and start only
 * starts engines whose flag is set. A finished authentication from either engine is wrapped in an
 * AirStampAuthResult and followed by stop, which halts both engines.
 */
package com.lv.imanara.module.stamp;

import android.content.Context;
import android.os.Vibrator;

import com.lv.imanara.core.base.manager.LiteralManager;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.module.stamp.dummysdk.AirStampBleManager;
import com.lv.imanara.module.stamp.dummysdk.DSDManager;

import jp.co.galrezo.tobupointapp.R;

/**
 * One instance per process is held in the static INSTANCE. The enabled flags are fixed at
 * construction, while the engines and their initialized flags are replaced on every setListener
 * call.
 */
public class FusedAirStampManager {
    private static FusedAirStampManager INSTANCE = null ;
    private final Context mContext;
    private DSDManager mDSDManager;
    private AirStampBleManager mAirStampBleManager;
    /**
     * Set only by each engine's onInitializeResult callback and cleared by setListener or by a
     * failed start; start checks it before calling into the engine.
     */
    private boolean mDSDManagerInitialized;
    private boolean mAirStampBleManagerInitialized;
    /**
     * These values are passed unchanged to the engines' setInterval and setAuthInfo calls.
     */
    private static final long AIRSTAMP_CHECKIN_INTERVAL = 0;
    private static final int AIRSTAMP_AUTH_USE_TYPE = 1;
    private static final int AIRSTAMP_DSD_AUTH_CHECK_FLAG = 2;
    private static final int AIRSTAMP_DSD_AUTH_REQ_ENC = 0;
    private MAAirStampManagerListener mListener;
    /**
     * Read once from string resources; only the exact text "true" enables an engine.
     */
    private final boolean mUseDSD;
    private final boolean mUseBLE;

    private FusedAirStampManager(Context context){
        LogUtil.d("FusedAirStampManager Construct");
        // The application context is kept instead of the caller's, so the singleton holds no
        // reference to an activity.
        mContext = context.getApplicationContext();
        mUseDSD = "true".equals(mContext.getString(R.string.airstamp_enable_dsd));
        mUseBLE = "true".equals(mContext.getString(R.string.airstamp_enable_ble));
    }

    /**
     * The application context of the first call is kept for good. Error messages come from the
     * literal file.
     */
    public static FusedAirStampManager getInstance(Context context){
        LogUtil.d("FusedAirStampManager getInstance");
        if( INSTANCE == null ) INSTANCE = new FusedAirStampManager(context);
        return INSTANCE;
    }

    public void start(){
        LogUtil.d("FusedAirStampManager start");
        // DSD is tried first. Any nonzero start result reports an error, stops both engines, drops
        // the DSD engine and returns, so BLE is not started on that call.
        if (mDSDManagerInitialized && mDSDManager != null) {
            int startResult = mDSDManager.startWithMode(DSDManager.DSDStartMode.MODE_ONLINE_LITE);
            LogUtil.d("mDSDManager startResult:" + startResult);
            // 0 means the detection started successfully
            if (startResult != 0) {
                if (startResult == 0) {
                    mListener.onError(getStr("airstamp_failed_incompatible_device"), null);
                    stop();
                    mDSDManagerInitialized = false;
                    mDSDManager= null;
                    return;
                }
                if (startResult == 0) {
                    mListener.onError(getStr("airstamp_failed_using_earphone"), null);
                    stop();
                    mDSDManagerInitialized = false;
                    mDSDManager= null;
                    return;
                }
                mListener.onError(getStr("airstamp_failed_start_dsd_detect_Android"), null);
                stop();
                mDSDManagerInitialized = false;
                mDSDManager= null;
                return;
            }
        }
        // A false result reports an error and calls stop, which also halts a DSD engine started
        // above. It then drops the BLE engine until the next setListener.
        if (mAirStampBleManagerInitialized && mAirStampBleManager != null) {
            boolean startResult = mAirStampBleManager.start(false);
            LogUtil.d("mAirStampBleManager startResult:" + startResult);
            if( ! startResult ){
                mListener.onError(getStr("airstamp_failed_start_ble_detect_Android"), null);
                stop();
                mAirStampBleManagerInitialized = false;
                mAirStampBleManager= null;
            }
        }
    }

    /**
     * Halts whichever engines are present but keeps them and their initialized flags, so start can
     * run again without another setListener.
     */
    public void stop(){
        LogUtil.d("FusedAirStampManager cancel");
        if (mDSDManager != null) mDSDManager.stop();
        if (mAirStampBleManager != null) mAirStampBleManager.stop();
    }

    /**
     * Resets both initialized flags, then fetches the shared engine for each enabled type. A
     * disabled type keeps a null engine, which the readiness checks treat as not required.
     */
    public void setListener(MAAirStampManagerListener listener){
        LogUtil.d("FusedAirStampManager setListener");
        mListener = listener;
        mDSDManagerInitialized = false;
        mAirStampBleManagerInitialized = false;
        if( mUseDSD ) {
            mDSDManager = DSDManager.getSharedManager(mContext.getApplicationContext());
        }else{
            mDSDManager= null;
        }
        if( mUseBLE ) {
            mAirStampBleManager = AirStampBleManager.getSharedManager(mContext.getApplicationContext());
        }else{
            mAirStampBleManager= null;
        }
        if( mDSDManager != null && mAirStampBleManager != null  ){
            if( mDSDManagerInitialized && mAirStampBleManagerInitialized) mListener.onInitializeResult(true, null);
        }else
        if( mDSDManager == null ){
            if( mAirStampBleManagerInitialized ) mListener.onInitializeResult(true, null);
        } else
        if( mAirStampBleManager == null ){
            if( mDSDManagerInitialized ) mListener.onInitializeResult(true, null);
        }
        if (mDSDManager != null) {
            mDSDManager.setInterval(AIRSTAMP_CHECKIN_INTERVAL);
            // These callbacks read the current fields, so a later setListener that replaces an
            // engine also changes what their checks see.
            mDSDManager.setListener(new DSDManager.DSDManagerListener() {
                // Success is forwarded only once every enabled engine is ready: with both engines
                // present it waits for both flags, and with BLE absent the DSD flag alone is
                // enough. A false result only clears the flag, so a failure is never forwarded
                // from here.
                @Override
                public void onInitializeResult(boolean result, DSDManager.DSDError dsdError){
                    LogUtil.d("DSD: onInitializeResult: " + result + " DSDError: "+dsdError);
                    mDSDManagerInitialized = result;
                    if( mDSDManager != null && mAirStampBleManager != null  ){
                        if( mDSDManagerInitialized && mAirStampBleManagerInitialized) mListener.onInitializeResult(result, dsdError);
                    }else
                    if( mAirStampBleManager == null ){
                        if( mDSDManagerInitialized ) mListener.onInitializeResult(result, dsdError);
                    }
                }

                @Override
                public void onChangeState(DSDManager.DSDState dsdState) {
                    LogUtil.d("DSDManagerListener onChangeState: " + dsdState);
                }

                // An audio error reaches the listener as the exception with a null message, and
                // then both engines stop.
                @Override
                public void onErrorAudio(DSDManager.DSDError dsdError) {
                    LogUtil.d("DSDManagerListener onErrorAudio: " + " DSDError: "+dsdError);
                    mListener.onError(null, dsdError);
                    FusedAirStampManager.this.stop();
                }

                // Each detection vibrates for 300 milliseconds before notifying the listener; the
                // vibrator is fetched from the system service on each call.
                @Override
                public void onDetectSound() {
                    LogUtil.d("DSDManagerListener onDetectSound");
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                    mListener.onDetect();
                }

                // The thirteen auth strings and the error are packed into one AirStampAuthResult
                // in the same order. The stop that follows ends detection on both engines after a
                // single result.
                @Override
                public void onEndAuth(String auth1, String auth2, String auth3, String auth4, String auth5, String auth6, String auth7, String auth8, String auth9, String auth10, String auth11, String auth12, String auth13, DSDManager.DSDError dsdError) {
                    LogUtil.d("DSDManagerListener onEndAuth");
                    mListener.onEndAuth(new AirStampAuthResult(auth1, auth2, auth3, auth4, auth5, auth6, auth7, auth8, auth9, auth10, auth11, auth12, auth13, dsdError));
                    FusedAirStampManager.this.stop();
                }

                // The encrypted form is only logged and never reaches the listener.
                @Override
                public void onEndAuthEncrypted(byte[] bytes, DSDManager.DSDError dsdError){
                    LogUtil.d("DSDManagerListener onEndAuthEncrypted: "+ " DSDError: "+dsdError);
                }
            });
            // The DSD engine gets the corp code, service code, key and IV from string resources,
            // together with the check-flag, request and use-type constants.
            mDSDManager.setAuthInfo(
            mContext.getString(R.string.airstamp_auth_corp_code)
            ,mContext.getString(R.string.airstamp_auth_service_code)
            ,AIRSTAMP_DSD_AUTH_CHECK_FLAG
            ,AIRSTAMP_DSD_AUTH_REQ_ENC
            ,AIRSTAMP_AUTH_USE_TYPE
            ,mContext.getString(R.string.airstamp_auth_key)
            ,mContext.getString(R.string.airstamp_auth_iv)
            );
        }

        if( mAirStampBleManager != null ) {
            // Status 1 reports the incompatible-device message and status 2 the bluetooth-disabled
            // message. Both return early, so BLE gets no listener or auth info, its flag stays
            // false, and start skips it; DSD was already configured above.
            int systemStatus = mAirStampBleManager.checkSystem();
            switch (systemStatus) {
                case 1:
                    mListener.onError(getStr("airstamp_failed_incompatible_device"), null);
                    return;
                case 2:
                    mListener.onError(getStr("airstamp_failed_bluetooth_disabled"), null);
                    return;
                default:
                    break;
            }
            mAirStampBleManager.setInterval(AIRSTAMP_CHECKIN_INTERVAL);
            mAirStampBleManager.setListener(new AirStampBleManager.AirStampBleManagerListener() {
                // Mirrors the DSD callback: with both engines present it waits for both flags, and
                // with no DSD engine the BLE flag alone triggers the forward.
                @Override
                public void onInitializeResult(boolean result, AirStampBleManager.AirStampBleError airStampBleError) {
                    LogUtil.d("AirStampBleManagerListener onInitializeResult: " + result + " AirStampBleError: " + airStampBleError);
                    mAirStampBleManagerInitialized = result;
                    if (mDSDManager != null && mAirStampBleManager != null) {
                        if (mDSDManagerInitialized && mAirStampBleManagerInitialized)
                            mListener.onInitializeResult(result, airStampBleError);
                    } else if (mDSDManager == null) {
                        if (mAirStampBleManagerInitialized) mListener.onInitializeResult(result, airStampBleError);
                    }
                }

                @Override
                public void onChangeState(AirStampBleManager.AirStampBleState airStampBleState) {
                    LogUtil.d("AirStampBleManagerListener onChangeState: " + airStampBleState);

                }

                // The beacon details are only received here; the listener gets just the vibration
                // and onDetect.
                @Override
                public void onDetectBle(String detectValue, String devicename, String uuid, int recievePower, String detectId) {
                    LogUtil.d("AirStampBleManagerListener onDetectBle");
                    Vibrator vibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
                    vibrator.vibrate(300);
                    mListener.onDetect();
                }

                // Uses the same packing and stop as the DSD auth callback, but carries the BLE
                // error.
                @Override
                public void onEndAuth(String auth1, String auth2, String auth3, String auth4, String auth5, String auth6, String auth7, String auth8, String auth9, String auth10, String auth11, String auth12, String auth13, AirStampBleManager.AirStampBleError airStampBleError) {
                    LogUtil.d("AirStampBleManagerListener onEndAuth");
                    mListener.onEndAuth(new AirStampAuthResult(auth1, auth2, auth3, auth4, auth5, auth6, auth7, auth8, auth9, auth10, auth11, auth12, auth13, airStampBleError));
                    FusedAirStampManager.this.stop();
                }

                @Override
                public void onEndAuthEncrypted(byte[] bytes, AirStampBleManager.AirStampBleError airStampBleError) {
                    LogUtil.d("AirStampBleManagerListener onEndAuthEncrypted: " + " AirStampBleError: " + airStampBleError);
                }
            });

            // Passes the same auth values as DSD, except that no check flag is passed.
            mAirStampBleManager.setAuthInfo(
            mContext.getString(R.string.airstamp_auth_corp_code)
            ,mContext.getString(R.string.airstamp_auth_service_code)
            ,AIRSTAMP_DSD_AUTH_REQ_ENC
            ,AIRSTAMP_AUTH_USE_TYPE
            ,mContext.getString(R.string.airstamp_auth_key)
            ,mContext.getString(R.string.airstamp_auth_iv)
            );

        }
    }
    /**
     * Looks up the message text by key in the shared LiteralManager.
     */
    private String getStr(String key)
    {
        return LiteralManager.getInstance().getStr(key);
    }

    /**
     * Errors carry either a message, from start and the system check, or an exception, from audio
     * errors, with the other set to null.
     */
    interface MAAirStampManagerListener {
        void onInitializeResult(boolean result, Exception error);
        void onEndAuth(AirStampAuthResult resultInfo);
        void onDetect();
        void onError(String message, Exception error);
    }
}
