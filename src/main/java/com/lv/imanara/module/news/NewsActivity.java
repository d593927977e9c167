package com.lv.imanara.module.news;

import android.os.Bundle;
import android.view.View;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;

import jp.co.galrezo.tobupointapp.databinding.NewsActivityBinding;
import rx.Observer;
import rx.Subscription;

/**
 * お知らせ一覧画面
 * Fetches the app information (act app_info). Its reply carries no entries that
 * MaBaasApiAppInfoResult reads, so the screen ends on the empty view once the fetch is done.
 */
public class NewsActivity extends MAActivity {
    private static final String SCREEN_NAME = "お知らせ一覧";

    private NewsActivityBinding mBinding;
    private Subscription mAppInfoSubscription;

    @Override
    protected void onCreateCalled(Bundle state) {
        mBinding = NewsActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        setSupportActionBar(mBinding.toolBar);
        addTabBar();
        fetchAppInfo();
    }

    private void fetchAppInfo() {
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.setVisibility(View.GONE);
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        mAppInfoSubscription = MaBaasApiUtil.execAppInfo(null, getWindowId(), getUserAgent(),
                new Observer<MaBaasApiAppInfoResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.e("NewsActivity app_info: " + e);
                        MaBaasApiUtil.checkApiFailure(null, NewsActivity.this, mBinding.mainContent);
                        showEmpty();
                    }

                    @Override
                    public void onNext(MaBaasApiAppInfoResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, NewsActivity.this, mBinding.mainContent);
                        }
                        showEmpty();
                    }
                },
                cause -> cause);
    }

    private void showEmpty() {
        mBinding.progressLayout.setVisibility(View.GONE);
        mBinding.recycler.setVisibility(View.GONE);
        mBinding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onDestroy() {
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
