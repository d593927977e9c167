/*
 * The constructor enables JavaScript and DOM storage and installs its own chrome client, which
 * moves a page's full-screen view onto the activity's decor view and hides the WebView;
 * hideCustomView reverses that. mCustomView and mCustomViewCallback are used by both paths and are
 * set or cleared together.
 */
package com.lv.imanara.core.model.view.component;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * HTML5のページ（JavaScript、DOM Storage、全画面動画）を表示するWebView。
 * 全画面表示（カスタムビュー）はActivityのウィンドウ全体に重ねて表示する。
 */
public class HTML5WebView extends WebView {

    private View mCustomView;

    private WebChromeClient.CustomViewCallback mCustomViewCallback;

    public HTML5WebView(Context context) {
        super(context);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The context must be an Activity, because onShowCustomView casts it to reach the window.
        setWebChromeClient(new MyWebChromeClient());
    }

    /**
     * 既定のUser-Agentの後ろに空白を挟んで文字列を付ける
     */
    public void setUserAgentPostfix(String postfix) {
        WebSettings settings = getSettings();
        settings.setUserAgentString(settings.getUserAgentString() + " " + postfix);
    }

    /**
     * 全画面表示中かどうか
     */
    public boolean inCustomView() {
        return mCustomView != null;
    }

    /**
     * 全画面表示を終えてWebViewに戻す。全画面表示中でなければ何もしない。
     */
    public void hideCustomView() {
        if (mCustomView == null) {
            return;
        }
        ViewGroup parent = (ViewGroup) mCustomView.getParent();
        if (parent != null) {
            parent.removeView(mCustomView);
        }
        // Cleared before the callback, so a hideCustomView call reached from that callback stops
        // at the null check.
        mCustomView = null;
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
        setVisibility(View.VISIBLE);
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one view is showing is refused by reporting it hidden at
            // once, which keeps the first view.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            mCustomView = view;
            mCustomViewCallback = callback;
            ViewGroup decorView = (ViewGroup) ((Activity) getContext()).getWindow().getDecorView();
            decorView.addView(view, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // GONE takes the WebView out of layout under the full-screen view; hideCustomView
            // makes it VISIBLE again.
            setVisibility(View.GONE);
        }

        @Override
        public void onHideCustomView() {
            hideCustomView();
        }
    }
}
