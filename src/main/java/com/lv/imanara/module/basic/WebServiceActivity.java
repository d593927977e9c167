/*
 * Hosts a web page in an HTML5WebView. The page's URL comes from the launching intent and is
 * loaded by GET or POST, optionally with identity or scratch parameters attached. Some links are
 * not loaded in the view: phone, mail and intent links, and three app paths, go to other
 * activities instead. InternalBrowserWebViewClient drives the progress overlay and toolbar title
 * as pages start and finish. It shares mErrorReceived between onReceivedError and onPageFinished,
 * so a failed load hides the view and shows a toast. The back key and the toolbar up button step
 * back through the page history before closing the activity.
 */
package com.lv.imanara.module.basic;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.logic.MAToast;
import com.lv.imanara.core.base.manager.MemberAttributeManager;
import com.lv.imanara.core.base.manager.ModuleSettingManager;
import com.lv.imanara.core.base.manager.PreferencesManager;
import com.lv.imanara.core.base.util.DialogUtil;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.cipher.CreateMd5;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.model.view.component.HTML5WebView;

import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;

import jp.co.galrezo.tobupointapp.R;
import jp.co.galrezo.util.LoginUtil;

public class WebServiceActivity extends MAActivity {

    public static final String EXTRA_KEY_URL = "url";
    public static final String EXTRA_KEY_TITLE = "TITLE";
    public static final String EXTRA_KEY_WINDOW_ID = "WINDOW_ID";
    public static final String EXTRA_KEY_APPEND_CID = "appendCID";
    public static final String EXTRA_KEY_APPEND_IMANARA_ID = "appendImanaraID";
    public static final String EXTRA_KEY_APPEND_SCRATCH_IDS = "appendScratchIDs";
    public static final String EXTRA_KEY_TRAIN_POSITION_FLG = "trainPositionFlg";
    public static final String EXTRA_KEY_ENABLE_UP_BUTTON = "SHOW_BACK_BUTTON";

    /**
     * Created along with the activity on the main thread, so progressRun runs on the thread that
     * may touch views.
     */
    private final Handler mHandler = new Handler();
    private LinearLayout progressBarLayout;

    /**
     * finishProgress posts this with a delay and startProgress cancels it. A page that starts
     * within the delay after the previous one finished therefore keeps the overlay visible without
     * flickering.
     */
    private final Runnable progressRun = new Runnable() {

        @Override
        public void run() {
            if (progressBarLayout != null) {
                progressBarLayout.setVisibility(View.GONE);
            }
        }
    };

    private HTML5WebView mWebView;
    /**
     * Set by onReceivedError and cleared at each onPageStarted, so only an error from the current
     * load affects onPageFinished.
     */
    private boolean mErrorReceived = false;
    /**
     * True when the intent supplied a non-empty title. The page's own titles then never replace it
     * in the toolbar.
     */
    private boolean mFixedTitle = false;

    /**
     * Decides which URLs the WebView may load, and tracks page start, finish and errors to update
     * the overlay, the title and the view's visibility.
     */
    private class InternalBrowserWebViewClient extends WebViewClient {
        MAActivity maActivity;

        public InternalBrowserWebViewClient(MAActivity maActivity) {
            this.maActivity = maActivity;
        }

        /**
         * The prefixes are checked in order. Returning true cancels the load in this view, and
         * returning false lets the WebView load the URL itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtil.d("shouldOverrideUrlLoading: URL: " + url);
            // file: URLs are refused outright, with no other action.
            if(url.startsWith("file:")){
                return true;
            }else if(url.startsWith("tel:") || url.startsWith("mailto:")){
                final Intent intent = new Intent(android.content.Intent.ACTION_VIEW , Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    LogUtil.d("No activity found for URL: " + url);
                }
                return true;
            }else if (url.startsWith("intent:")) {

                Intent intent = null;
                try {
                    // A malformed intent: URL is swallowed and the load is cancelled without any
                    // message.
                    intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                } catch (URISyntaxException e) {
                    return true;
                }
                // Adding BROWSABLE and clearing the component and selector mean only activities
                // that accept browsable intents can be started, rather than a component named by
                // the page.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Target app is not installed: open its store page instead
                    if (intent.getPackage() != null) {
                        // For example, an intent whose package is set to some app id opens that
                        // id's store listing. If the intent has no package, nothing is opened.
                        final Uri uri = Uri.parse("market://details?id=" + intent.getPackage());
                        final Intent i = new Intent(Intent.ACTION_VIEW, uri);
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            startActivity(i);
                        } catch (ActivityNotFoundException e2) {
                            LogUtil.d("No store app found for package: " + intent.getPackage());
                        }
                    }

                } finally {
                    // This runs whether or not a launch succeeded, so the view never stays on the
                    // intent: URL and returns to the previous page when it has one.
                    mWebView.stopLoading();
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                    }
                }
                return true;
            }else if (url.startsWith("https://www.company.example/app/linepushsetting")){
                Logic logic = new Logic(this.maActivity);
                HashMap<String, String> paramMap = new HashMap<>();
                logic.transLinePushSetting(paramMap);
                return true;
            }else if (url.startsWith("https://www.company.example/app/mystationsetting")){
                Logic logic = new Logic(this.maActivity);
                HashMap<String, String> paramMap = new HashMap<>();
                logic.transMyStationSetting(paramMap);
                return true;
            }else if (url.startsWith("https://www.company.example/app/latesttimetable")){
                Logic logic = new Logic(this.maActivity);
                HashMap<String, String> param = new HashMap<>();
                // The timetable screen gets a URL prefix taken from resources and a fixed title.
                param.put("url", maActivity.getString(R.string.navitime_latesttimetable_url_prefix));
                param.put("title", "発車時刻案内");
                logic.transMyStation(param);
                return true;
            }
            // Every other URL loads normally in this WebView.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.d("onReceivedError errorCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // This only records the error. Hiding the view and showing the message wait for
            // onPageFinished.
            mErrorReceived = true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtil.d("onPageStarted url:" + url);
            mErrorReceived = false;
            // The view is made visible again because a previous failed load may have hidden it.
            mWebView.setVisibility(View.VISIBLE);
            startProgress();
            // The title read here can still be the previous page's title. onPageFinished sets it
            // again once the page has loaded.
            if (mFixedTitle == false) {
                ((Toolbar) findViewById(R.id.tool_bar)).setTitle(view.getTitle());
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            LogUtil.d("onPageFinished url:" + url);
            // For example, an unreachable host sets the flag in onReceivedError. The finish then
            // hides the web view and shows a long toast.
            if (mErrorReceived) {
                mWebView.setVisibility(View.GONE);
                MAToast.makeText(view.getContext(), "通信できませんでした", Toast.LENGTH_LONG).show();
            }
            if (mFixedTitle == false) {
                ((Toolbar) findViewById(R.id.tool_bar)).setTitle(view.getTitle());
            }
            // The overlay is hidden after a delay rather than at once. See progressRun.
            finishProgress();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Stored credentials are tried first, and the user is only asked for them when none
            // are found.
            showBasicAuthenticationDialog(view, handler, host, realm);
        }
    }

    public class WebAppInterface  {
        MAActivity mContext;

        WebAppInterface(MAActivity c) {
            mContext = c;
        }

        @JavascriptInterface
        public void otherAppClick(String schemeUrl,String googlePlay) {
            LogUtil.d("schemeUrl:" + schemeUrl + " googlePlay:" + googlePlay);
            Logic logic = new Logic(this.mContext);
            logic.startOtherAppliFromTrainPosition(schemeUrl,googlePlay);
        }
    }

    @Override
    public void onCreateCalled(Bundle savedInstanceState) {
        setContentView(R.layout.web_service_activity);
        final Intent intent = getIntent();
        final String title = intent.getStringExtra(EXTRA_KEY_TITLE);
        intent.getBooleanExtra(EXTRA_KEY_ENABLE_UP_BUTTON, true);

        final Toolbar toolbar = findViewById(R.id.tool_bar);
        toolbar.setTitle(title);
        toolbar.setVisibility(View.VISIBLE);
        setToolbarTitleTextColor();

        // Only a non-empty title counts as fixed. A missing or empty one lets page titles show.
        if (title != null && !"".equals(title)) {
            mFixedTitle = true;
        }

        progressBarLayout = findViewById(R.id.progress_layout);

        String windowId = intent.getStringExtra(EXTRA_KEY_WINDOW_ID);
        if (windowId != null) {
            setWindowId(windowId);
        }

        addTabBar();

        mErrorReceived = false;

        // Cookies are switched on before the WebView is created, so the first request can store
        // them.
        CookieManager.getInstance().setAcceptCookie(true);
        mWebView = new HTML5WebView(this);
        mWebView.setWebViewClient(new InternalBrowserWebViewClient(this));


        // The app's identify name and the same version literal sent as a_app_version are added
        // after the user agent, joined by a slash.
        mWebView.setUserAgentPostfix(getString(R.string.app_identify_name) + "/1.6.6");
        // Downloads are not saved inside the view. They are handed to any app that can view that
        // URL and MIME type, and are logged when none exists.
        mWebView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            final Intent i = new Intent(Intent.ACTION_VIEW);
            i.setDataAndType(Uri.parse(url), mimetype);
            try {
                startActivity(i);
            } catch (ActivityNotFoundException e) {
                LogUtil.d("No activity found for download: " + url);
            }
        });

        // A view may have only one parent, so the WebView is removed from any existing parent
        // before it is added to webview_parent.
        ViewGroup videoLayout = (ViewGroup) mWebView.getParent();
        if (videoLayout != null) videoLayout.removeView(mWebView);
        final ViewGroup webViewParent = findViewById(R.id.webview_parent);
        if (webViewParent != null) webViewParent.addView(mWebView);

        // When this resource is "true", every creation sends a fresh request and ignores saved
        // state. Otherwise a recreated activity restores the saved page history instead of sending
        // the request again, which avoids repeating a POST.
        if ("true".equals(getString(R.string.screen_orientation_unspecified))) {
            callInitialRequest(intent);
        } else {
            if (savedInstanceState != null) {
                mWebView.restoreState(savedInstanceState);
            } else {
                callInitialRequest(intent);
            }
        }
    }

    @Override
    protected void enableToolbarUpButton(boolean enableUpButton) {
        super.enableToolbarUpButton(enableUpButton);
        if (enableUpButton) {
            final Toolbar toolbar = findViewById(R.id.tool_bar);
            toolbar.setNavigationOnClickListener(view -> {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    finish();
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    public WebServiceActivity() {
    }

    private static final String SCREEN_NAME = "WebView";
    private static final int PROGRESS_DELAY_MILLISECOND = 500;
    private static final String HTTP_METHOD_GET = "GET";
    private static final String HTTP_METHOD_POST = "POST";

    /**
     * Each append flag defaults to false, so an intent carrying only a URL loads that URL
     * unchanged by GET.
     */
    private void callInitialRequest(final Intent intent) {
        String url = intent.getStringExtra(EXTRA_KEY_URL);
        boolean appendCID = intent.getBooleanExtra(EXTRA_KEY_APPEND_CID, false);
        boolean appendImanaraID = intent.getBooleanExtra(EXTRA_KEY_APPEND_IMANARA_ID, false);
        boolean appendScratchIDs = intent.getBooleanExtra(EXTRA_KEY_APPEND_SCRATCH_IDS, false);
        boolean trainPositionFlg = intent.getBooleanExtra(EXTRA_KEY_TRAIN_POSITION_FLG, false);
        execInitialRequest(mWebView, url, appendCID, appendImanaraID, appendScratchIDs, trainPositionFlg);
    }

    /**
     * Returns without loading anything when no URL was given. Scratch parameters take priority
     * over the CID and Imanara ID flags. For GET, the parameter string is attached directly after
     * the URL with no separator, so the URL extra must already end with the right character, for
     * example '?' or '&'.
     */
    private void execInitialRequest(final WebView webView, final String url, final boolean appendCID,
                                    final boolean appendImanaraID, boolean appendScratchIDs, final boolean trainPositionFlg) {
        if (url == null) {
            return;
        }
        String method = HTTP_METHOD_GET;
        StringBuilder sb = new StringBuilder();
        if (appendScratchIDs == true) {
            // Scratch parameters are appended to the URL as a GET query
            sb.append("a_install_id=")
                    .append(PreferencesManager.getInstallId())
                    .append("&n_shop_account_app_id=")
                    .append(getString(R.string.shop_account_app_id))
                    .append("&n_platform=2")
                    .append("&a_os_version=")
                    .append(Build.VERSION.RELEASE)
                    .append("&a_user_token=")
                    .append("")
                    .append("&a_career_uid=")
                    .append("imei_disable_device")
                    .append("&a_shop_account_app_id=")
                    .append(ModuleSettingManager.SHOP_ACCOUNT_APP_ID)
                    .append("&a_app_version=")
                    .append("1.6.6")
                    .append("&a_app_locale=")
                    .append(Locale.getDefault().toString())
                    .append("&a_check_code=")
                    .append(CreateMd5.createDigest("imanaraimei_disable_device"))
                    .append("&a_manage_code=")
                    .append(MemberAttributeManager.getValue("attribute_manage_code"))
                    .append("&n_kaiin_no=")
                    .append(LoginUtil.INSTANCE.getMemberNo());

        } else if (appendImanaraID == true && appendCID == true) {
            // With both flags set, the CID and Imanara ID pairs are joined with & and sent as a
            // POST body.
            method = HTTP_METHOD_POST;
            sb.append(getCIDKeyValue()).append("&").append(getImanaraIDKeyValue());
        } else if (appendCID == false) {
            if (appendImanaraID == true) {
                sb.append(getImanaraIDKeyValue());
            }
        } else {
            // Reached only when the CID flag is set and the Imanara ID flag is not. The CID pair
            // alone is sent by POST.
            method = HTTP_METHOD_POST;
            sb.append(getCIDKeyValue());
        }

        String params = sb.toString();

        // The interface is added before the load so the first page's scripts can already see it.
        if(trainPositionFlg == true){
            webView.addJavascriptInterface(new WebAppInterface(this), "JavascriptClickEventClass");
        }
        if (method.equals(HTTP_METHOD_GET)) {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(url);
            urlBuilder.append(params);
            LogUtil.d("GET URL: " + urlBuilder.toString());
            webView.loadUrl(urlBuilder.toString());
        }

        if (method.equals(HTTP_METHOD_POST)) {
            LogUtil.d("POST URL: " + url);
            LogUtil.d("POST Parameters: " + params);
            // String.getBytes() encodes the body with the platform's default charset.
            webView.postUrl(url, params.getBytes());
        }
    }

    private void finishProgress() {
        // Hides the overlay after PROGRESS_DELAY_MILLISECOND (500 ms) unless startProgress cancels
        // it first.
        mHandler.postDelayed(progressRun, PROGRESS_DELAY_MILLISECOND);
    }

    private void startProgress() {
        LogUtil.e("プログレス_START");
        progressBarLayout.setVisibility(View.VISIBLE);
        // Cancelling the pending hide keeps the overlay shown when a new page starts soon after
        // the last one finished.
        mHandler.removeCallbacks(progressRun);
    }

    /**
     * Builds "name=value" from a resource parameter name. The ID is run through CreateMd5's cipher
     * when the resource key array has any entries, and is sent as it is otherwise.
     */
    private String getImanaraIDKeyValue() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.imanara_id_request_parameter_name)).append("=");
        String imanaraId = User.getInstance().getImanaraId();

        int[] cryptKeyArray = getResources().getIntArray(R.array.imanara_id_crypt_key_array);
        if (cryptKeyArray.length > 0) {
            sb.append(CreateMd5.createImanaraIdCipher(imanaraId, cryptKeyArray));
        } else {
            sb.append(imanaraId);
        }
        return sb.toString();
    }

    /**
     * Builds "name=value" with the user's CID, and leaves the value empty when the CID is null.
     */
    private String getCIDKeyValue() {
        StringBuilder sb = new StringBuilder();
        sb.append(getString(R.string.cid_request_parameter_name)).append("=");
        String cid = User.getInstance().getCID();
        if (cid != null) {
            sb.append(cid);
        } else {
            sb.append("");
        }
        return sb.toString();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // This pairs with onPause. WebView timers are paused and resumed for every WebView in
            // the process, not only this one.
            mWebView.onResume();
            mWebView.resumeTimers();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        LogUtil.d("WebServiceActivity onPause called");
        if (mWebView != null) {
            // Pausing stops the current load, clears the cache including files on disk, pauses
            // timers and leaves any full-screen custom view.
            mWebView.stopLoading();
            mWebView.clearCache(true);
            mWebView.pauseTimers();
            mWebView.hideCustomView();
            mWebView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (mWebView != null) {
            // Stops any load still running once the screen is no longer visible.
            mWebView.stopLoading();
        }
        CookieManager.getInstance();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.inCustomView()) {
                mWebView.hideCustomView();
                return true;
            }
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }

            finish();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mWebView != null) {
            // The state saved here is what onCreateCalled restores, unless the orientation
            // resource forces a fresh request.
            mWebView.saveState(outState);
        }
    }

    private void showBasicAuthenticationDialog(final WebView view, final HttpAuthHandler handler, final String host, final String realm) {
        String userName = null;
        String password = null;

        // Saved credentials are used only when the handler allows it and the view exists. A result
        // that is not exactly two strings is ignored.
        if (handler.useHttpAuthUsernamePassword() && view != null) {
            final String[] credentials = view.getHttpAuthUsernamePassword(host, realm);
            if (credentials != null && credentials.length == 2) {
                userName = credentials[0];
                password = credentials[1];
            }
        }

        // For example, when no credentials are stored for this host and realm, both values stay
        // null and the dialog asks the user for them.
        if (userName != null && password != null) {
            handler.proceed(userName, password);
        } else {
            DialogUtil.showHttpAuthDialog(this, view, handler, host, realm, null, null, null);
        }
    }
}
