/*
 * Static helpers the app's screens call directly. They parse colors, call Logic methods by name,
 * open URLs in the in-app or an external browser, and start other apps, the store, the dialer and
 * mail. They also keep serialized objects in private files, copy to the clipboard, look up
 * drawables by name, and raise or restore screen brightness. Intents for other apps go through
 * startActivitySafely, which adds the new-task flag for non-Activity contexts and logs instead of
 * throwing when nothing handles the intent. The only shared state is a weak reference to the
 * activity whose brightness was raised.
 */
package com.lv.imanara.core.base.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.WindowManager;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.module.data.InternalWebBrowserSetting;
import com.lv.imanara.module.basic.WebServiceActivity;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import jp.co.galrezo.tobupointapp.BuildConfig;

/**
 * 共通処理.
 */
public class CoreUtil {

    /** 明るさを上げた画面. ユーザー設定の明るさに戻すときに使う. */
    private static WeakReference<Activity> brightnessActivity;

    /**
     * 色の文字列(#RRGGBB, #AARRGGBB. #は省略可)を色の値にする.
     */
    public static int createColorCode(String colorString) {
        // Adds a missing #: "FF8800" becomes "#FF8800", while "#80FF8800" stays as is.
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        return Color.parseColor(colorString.startsWith("#") ? colorString : "#" + colorString);
    }

    /**
     * Logicの公開メソッドを名前で呼ぶ. メソッドは HashMap&lt;String, String&gt; を1つ受け取る.
     */
    public static void CallFunction(String methodName, HashMap<String, String> params, MAActivity activity) {
        try {
            // getMethod finds only public methods whose single parameter is declared exactly as
            // HashMap, so a method taking Map is not found; that case is only logged.
            Method method = Logic.class.getMethod(methodName, HashMap.class);
            method.invoke(new Logic(activity), params);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            LogUtil.e("CallFunction " + methodName + ": " + e);
        } catch (InvocationTargetException e) {
            // An exception thrown inside the called method is unwrapped and rethrown, so it
            // reaches the caller instead of being logged like a failed lookup.
            throw new RuntimeException(e.getCause());
        }
    }

    /**
     * ブラウザでURLを開く. URLがなければリダイレクトパラメータを転送サーバーのURLにして開く.
     *
     * @param isInnerBrowser trueならアプリ内ブラウザ(WebServiceActivity), falseなら外部ブラウザ
     * @param setting        アプリ内ブラウザの表示設定
     */
    public static void startWebBrowser(Context context, String url, String redirectParam, boolean isInnerBrowser, InternalWebBrowserSetting setting) {
        String targetUrl = url;
        if (TextUtils.isEmpty(targetUrl) && !TextUtils.isEmpty(redirectParam)) {
            targetUrl = redirectParam.startsWith("http") ? redirectParam : ModuleSettingManager.MA_BAAS_REDIRECTOR_URL + redirectParam;
        }
        if (TextUtils.isEmpty(targetUrl)) {
            LogUtil.e("startWebBrowser: no url");
            return;
        }

        if (isInnerBrowser) {
            Intent intent = new Intent(context, WebServiceActivity.class);
            intent.putExtra(WebServiceActivity.EXTRA_KEY_URL, targetUrl);
            if (setting != null) {
                intent.putExtra(WebServiceActivity.EXTRA_KEY_TITLE, setting.getTitle());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_WINDOW_ID, setting.getWindowID());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_CID, setting.isAppendCID());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_APPEND_IMANARA_ID, setting.isAppendImanaraID());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_TRAIN_POSITION_FLG, setting.isTrainPositionFlg());
                intent.putExtra(WebServiceActivity.EXTRA_KEY_ENABLE_UP_BUTTON, setting.isUpButtonEnable());
            }
            context.startActivity(intent);
        } else {
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(targetUrl)));
        }
    }

    private static void startActivitySafely(Context context, Intent intent) {
        // Starting an activity from a non-Activity context, such as the application context,
        // requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the intent; the action is then only logged.
            LogUtil.e("startActivity: " + e);
        }
    }

    /**
     * サーバーへのリクエストに付けるユーザーエージェント(OSのバージョンと機種 + アプリ名/バージョン).
     */
    public static String getUserAgent(Context context) {
        return "Mozilla/5.0 (Linux; Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ") "
                + context.getPackageName() + "/" + BuildConfig.VERSION_NAME;
    }

    /**
     * アプリのファイル領域に直列化して保存したオブジェクトを読む. なければnull.
     */
    public static Object loadSerialData(Context context, String fileName) {
        try (FileInputStream fis = context.openFileInput(fileName);
             ObjectInputStream ois = new ObjectInputStream(fis)) {
            return ois.readObject();
        } catch (Exception e) {
            // Any failure, including a missing file or a stored class that no longer matches,
            // returns null and is logged only at debug level.
            LogUtil.d("loadSerialData " + fileName + ": " + e);
            return null;
        }
    }

    /**
     * オブジェクトを直列化してアプリのファイル領域に保存する.
     */
    public static void saveSerialData(Context context, Object data, String fileName) {
        // MODE_PRIVATE replaces an existing file of the same name. The data must be Serializable;
        // otherwise the write fails and is only logged.
        try (FileOutputStream fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
             ObjectOutputStream oos = new ObjectOutputStream(fos)) {
            oos.writeObject(data);
        } catch (Exception e) {
            LogUtil.e("saveSerialData " + fileName + ": " + e);
        }
    }

    public static void deleteSerialData(Context context, String fileName) {
        // The result of deleteFile is ignored, so deleting a file that does not exist does
        // nothing.
        context.deleteFile(fileName);
    }

    /**
     * このアプリのストアのページを開く.
     */
    public static void startGooglePlay(Context context) {
        startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * 電話番号で発信画面を開く.
     */
    public static void callTelephone(Context context, String tel) {
        // ACTION_DIAL only fills the number into the dialer; the user still places the call.
        startActivitySafely(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    /**
     * メール作成画面を開く.
     */
    public static void sendMail(Context context, String mailAddress, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + mailAddress));
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startActivitySafely(context, intent);
    }

    /**
     * 他のアプリを起動する. クラス名があればその画面を開く. インストールされていなければURL(ストアなど)を開く.
     */
    public static void startOtherAppli(Context context, String packageName, String className, String url) {
        PackageManager pm = context.getPackageManager();
        Intent intent;
        // With a class name, that exact activity is targeted. Otherwise the package's launcher
        // intent is used, which is null when the package has none.
        if (!TextUtils.isEmpty(className)) {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName(packageName, className));
        } else {
            intent = pm.getLaunchIntentForPackage(packageName);
        }
        // Falls back to the URL only when the target does not resolve; with no URL, nothing is
        // started.
        if (intent != null && intent.resolveActivity(pm) != null) {
            startActivitySafely(context, intent);
        } else if (!TextUtils.isEmpty(url)) {
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /**
     * URLスキームで他のアプリを開く. そのアプリがなければストアのページを開く.
     */
    public static void startOtherAppliWithUrlScheme(Context context, String packageName, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // setPackage limits the view intent to that app. If the intent does not resolve, the app
        // is missing, and its store page opens instead.
        intent.setPackage(packageName);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            startActivitySafely(context, intent);
        } else {
            startActivitySafely(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        }
    }

    public static void copyStringToClipBoard(String text, Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text));
    }

    /**
     * drawableのリソースIDを名前から引く. なければ0.
     */
    public static int getDrawableIdByDrawableIdString(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /**
     * 画面の明るさを最大にする(バーコードを読み取りやすくする).
     */
    public static void startBrightnessIncrease(Activity activity) {
        brightnessIncrease(activity);
    }

    public static void brightnessIncrease(Activity activity) {
        setScreenBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
        // Held weakly so a finished activity can be collected. A second call replaces the
        // reference, so only the latest activity is restored later.
        brightnessActivity = new WeakReference<>(activity);
    }

    /**
     * 明るさをユーザー設定に戻す.
     */
    public static void stopToUserSetBrightness() {
        backToUserSetBrightness();
    }

    public static void backToUserSetBrightness() {
        // If the activity was already collected, there is nothing to restore. The reference is
        // cleared either way, so a second call does nothing.
        Activity activity = brightnessActivity != null ? brightnessActivity.get() : null;
        if (activity != null) {
            setScreenBrightness(activity, WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
        }
        brightnessActivity = null;
    }

    private static void setScreenBrightness(Activity activity, float brightness) {
        // The attributes must be passed back through setAttributes for the window to apply the
        // change. BRIGHTNESS_OVERRIDE_FULL is 1.0, and BRIGHTNESS_OVERRIDE_NONE (-1) hands control
        // back to the system setting.
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness;
        activity.getWindow().setAttributes(params);
    }
}
