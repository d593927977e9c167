package com.lv.imanara.core.base.logic;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lv.imanara.core.base.util.CoreUtil;
import com.lv.imanara.core.base.util.LogUtil;

import java.util.HashMap;

/**
 * HTML画面からネイティブの処理を呼び出すためのWebViewClient
 * A page calls a public Logic method by loading native://methodName?key=value&..., e.g.
 * native://informJsReady. The query values are passed on still URL-encoded, as the Logic methods
 * decode them themselves. Every other URL is loaded by the WebView as usual.
 */
public class MAWebViewClient extends WebViewClient {

    /**
     * ネイティブ呼び出し用URLのスキーム
     */
    private static final String NATIVE_COMMAND_SCHEME = "native";

    private final MAActivity mMAActivity;

    public MAWebViewClient(MAActivity maActivity) {
        this.mMAActivity = maActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        final Uri uri = request.getUrl();
        if (!NATIVE_COMMAND_SCHEME.equals(uri.getScheme())) {
            return false;
        }

        final String methodName = uri.getHost();
        LogUtil.d("MAWebViewClient native command: " + methodName);
        if (TextUtils.isEmpty(methodName)) {
            return true;
        }

        final HashMap<String, String> params = new HashMap<>();
        final String query = uri.getEncodedQuery();
        if (!TextUtils.isEmpty(query)) {
            for (String pair : query.split("&")) {
                final int index = pair.indexOf('=');
                if (index < 0) {
                    params.put(pair, "");
                } else {
                    params.put(pair.substring(0, index), pair.substring(index + 1));
                }
            }
        }

        CoreUtil.CallFunction(methodName, params, mMAActivity);
        return true;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mMAActivity instanceof MACommonResourceHtmlActivity) {
            ((MACommonResourceHtmlActivity) mMAActivity).onWebViewLoadFinished(view, url);
        }
    }
}
