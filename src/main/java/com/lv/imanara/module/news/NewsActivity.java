/*
 * Shows a scrolling list of news titles fetched from the app-info API. onCreateCalled builds the
 * views and starts fetchAppInfo, whose observer refills mNews and then either reveals the list or
 * calls showEmpty. NewsAdapter reads mNews directly, so each change to that list must be followed
 * by notifyDataSetChanged. Tapping a row stores that item in the User singleton and then opens the
 * detail screen. The pending request is cancelled in onDestroy so no callback touches the views
 * afterwards.
 */
package com.lv.imanara.module.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.Logic;
import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.base.util.LogUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiAppInfoResult;
import com.lv.imanara.core.model.actor.User;
import com.lv.imanara.core.module.data.InfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.NewsActivityBinding;
import jp.co.galrezo.tobupointapp.databinding.RowdataMenuListItemBinding;
import rx.Observer;
import rx.Subscription;

/**
 * お知らせ一覧画面
 * Lists the news of the app information (act app_info) by title; a tapped one becomes the selected
 * news and opens the news detail. No news shows the empty view.
 */
public class NewsActivity extends MAActivity {
    private static final String SCREEN_NAME = "お知らせ一覧";

    /**
     * Set first in onCreateCalled; every other method, including the API callbacks, assumes it is
     * non-null.
     */
    private NewsActivityBinding mBinding;
    /**
     * Kept so that a repeated fetch and onDestroy can cancel the request still in flight.
     */
    private Subscription mAppInfoSubscription;
    /**
     * The list NewsAdapter reads from; it is cleared and refilled only on a successful response.
     */
    private final List<InfoData> mNews = new ArrayList<>();

    @Override
    protected void onCreateCalled(Bundle state) {
        mBinding = NewsActivityBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        setSupportActionBar(mBinding.toolBar);
        addTabBar();
        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is attached before fetchAppInfo so that onNext always has an adapter to
        // notify.
        mBinding.recycler.setAdapter(new NewsAdapter());
        fetchAppInfo();
    }

    private void fetchAppInfo() {
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.setVisibility(View.GONE);
        // Cancels any earlier request so that only the newest response can overwrite mNews and the
        // views.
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
                        // A null result and a stat other than "ok" are both failures:
                        // checkApiFailure handles the report and the empty view replaces the
                        // spinner.
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, NewsActivity.this, mBinding.mainContent);
                            showEmpty();
                            return;
                        }
                        // A null infoList counts as no news; for example, stat "ok" with infoList
                        // null leaves mNews empty and takes the showEmpty branch.
                        mNews.clear();
                        if (result.infoList != null) {
                            mNews.addAll(result.infoList);
                        }
                        if (mNews.isEmpty()) {
                            showEmpty();
                            return;
                        }
                        mBinding.progressLayout.setVisibility(View.GONE);
                        mBinding.recycler.setVisibility(View.VISIBLE);
                        // The whole list was replaced, so every row is rebound.
                        mBinding.recycler.getAdapter().notifyDataSetChanged();
                    }
                },
                cause -> cause);
    }

    private class NewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowdataMenuListItemBinding row = RowdataMenuListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The row binding is stored as the view's tag so that onBindViewHolder can get it
            // back; the anonymous holder adds nothing to the base class.
            row.getRoot().setTag(row);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RowdataMenuListItemBinding row = (RowdataMenuListItemBinding) holder.itemView.getTag();
            InfoData news = mNews.get(position);
            row.messageText.setText(news.getTitle());
            // The listener is set again on every bind, so a recycled row opens the item it
            // currently shows.
            row.getRoot().setOnClickListener(v -> {
                // This must happen before the transition, because the detail screen reads the
                // selected news back from User.
                User.getInstance().setSelectedNewsData(NewsActivity.this, news);
                new Logic(NewsActivity.this).transNewsDetail(new HashMap<>());
            });
        }

        @Override
        public int getItemCount() {
            return mNews.size();
        }
    }

    /**
     * Serves both error results and empty results, and hides the spinner and the list together.
     */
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
        // Without this, a response arriving after destruction would still update the views.
        if (mAppInfoSubscription != null) {
            mAppInfoSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
