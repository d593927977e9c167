/*
 * Fetches the top-level menu as soon as the screen is created and passes an "ok" reply into the
 * HTML page through executeJavaScriptFunction. Other replies, and errors, go to
 * MaBaasApiUtil.checkApiFailure. The request's Subscription is kept in mMenuSubscription until
 * onDestroy cancels it.
 */
package com.lv.imanara.module.gallery;

import android.os.Bundle;

import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL1Result;

import rx.Observer;
import rx.Subscription;

/**
 * メニュー（ギャラリー）一覧画面（共通リソースHTML html/GalleryListActivity.html）
 * Fetches the top-level menu (act menu_l1) and hands the reply to the page as "menu_l1".
 */
public class GalleryListActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "メニュー一覧";

    private Subscription mMenuSubscription;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        setToolbarVisible(true);
        // Runs on every creation, so a recreated screen requests the menu again.
        fetchMenu();
    }

    private void fetchMenu() {
        mMenuSubscription = MaBaasApiUtil.execMenuL1(getWindowId(), getUserAgent(),
                new Observer<MaBaasApiMenuL1Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors carry no result, so null is reported.
                        MaBaasApiUtil.checkApiFailure(null, GalleryListActivity.this, null);
                    }

                    @Override
                    public void onNext(MaBaasApiMenuL1Result result) {
                        // A null reply, or a stat other than "ok", is treated as a failure and the
                        // page gets nothing.
                        if (result != null && "ok".equals(result.stat)) {
                            executeJavaScriptFunction("menu_l1", result);
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, GalleryListActivity.this, null);
                        }
                    }
                },
                cause -> cause);
    }

    @Override
    protected void onAddingKeywords() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before fetchMenu assigned the field.
        if (mMenuSubscription != null) {
            mMenuSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
