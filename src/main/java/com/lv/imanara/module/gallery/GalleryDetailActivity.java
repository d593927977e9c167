/*
 * Opens a menu's detail page. onCreateCalled shows the title from the intent, then fetchMenu
 * requests the menu for the ID. On an "ok" reply it passes the result into the page through
 * executeJavaScriptFunction. Failures go to MaBaasApiUtil.checkApiFailure, and onDestroy cancels
 * the request so the observer stops receiving.
 */
package com.lv.imanara.module.gallery;

import android.os.Bundle;
import android.text.TextUtils;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MACommonResourceHtmlActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiMenuL2Result;

import rx.Observer;
import rx.Subscription;

/**
 * メニュー（ギャラリー）詳細画面（共通リソースHTML html/GalleryDetailActivity.html）
 * Takes the menu id and title in Logic.PARAM_KEY_MENU_ID / PARAM_KEY_MENU_TITLE, fetches the menu
 * under it (act menu_l2) and hands the reply to the page as "menu_l2".
 */
public class GalleryDetailActivity extends MACommonResourceHtmlActivity {
    private static final String SCREEN_NAME = "メニュー詳細";

    private Subscription mMenuSubscription;

    @Override
    public void onCreateCalled(final Bundle savedInstanceState) {
        super.onCreateCalled(savedInstanceState);
        final String title = getIntent().getStringExtra(Logic.PARAM_KEY_MENU_TITLE);
        // An empty or missing title leaves the toolbar title as the base class set it.
        if (!TextUtils.isEmpty(title)) {
            setToolbarTitle(title);
        }
        setToolbarVisible(true);

        final String menuId = getIntent().getStringExtra(Logic.PARAM_KEY_MENU_ID);
        // Without a menu ID no request is made, and the page never receives menu_l2.
        if (!TextUtils.isEmpty(menuId)) {
            fetchMenu(menuId);
        }
    }

    private void fetchMenu(String menuId) {
        mMenuSubscription = MaBaasApiUtil.execMenuL2(menuId, getWindowId(), getUserAgent(),
                new Observer<MaBaasApiMenuL2Result>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are reported with a null result, because there is no reply to
                        // inspect.
                        MaBaasApiUtil.checkApiFailure(null, GalleryDetailActivity.this, null);
                    }

                    @Override
                    public void onNext(MaBaasApiMenuL2Result result) {
                        // Only a non-null reply with stat "ok" reaches the page. Anything else
                        // goes to checkApiFailure.
                        if (result != null && "ok".equals(result.stat)) {
                            executeJavaScriptFunction("menu_l2", result);
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, GalleryDetailActivity.this, null);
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
        // The subscription is null when no menu ID was given and fetchMenu never ran.
        if (mMenuSubscription != null) {
            mMenuSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
