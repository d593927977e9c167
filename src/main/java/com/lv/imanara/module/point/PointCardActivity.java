/*
 * Shows the member's point prizes in a one-page ViewPager and lets the member exchange a prize for
 * points. onCreateCalled wraps mPrizeListBinding's view in the pager and calls fetchPrizeList,
 * whose observer stores the current points and fills mPrizes for PrizeAdapter. A row's button
 * calls exchange, which drops taps while an exchange is still subscribed. After any exchange
 * response it fetches the list again, so the points and prizes on screen follow the server. Both
 * subscriptions are cancelled in onDestroy.
 */
package com.lv.imanara.module.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointPrizeListResult;
import com.lv.imanara.core.maapi.result.MaBaasApiPointPrizeExchangeResult;
import com.lv.imanara.core.maapi.result.entity.PrizeData;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.ActivityPointCardBinding;
import jp.co.galrezo.tobupointapp.databinding.FragmentPointPrizeListBinding;
import jp.co.galrezo.tobupointapp.databinding.RowdataPrizeBinding;
import rx.Observer;
import rx.Subscription;

/**
 * ポイントカード画面
 * Its page is the point prize list (act get_point_prize_list): each prize with the points it needs
 * and the member's current points; its button exchanges the prize for points (act
 * point_prize_exchange), after which the list is fetched again. No prizes show the no-prize view.
 */
public class PointCardActivity extends MAActivity {
    private static final String SCREEN_NAME = "ポイントカード";

    private ActivityPointCardBinding mBinding;
    /**
     * The single page's view, inflated once; fetchPrizeList, exchange and showNoPrize change its
     * views directly.
     */
    private FragmentPointPrizeListBinding mPrizeListBinding;
    private Subscription mPrizeListSubscription;
    /**
     * While this exists and is not unsubscribed, exchange refuses to start another request.
     */
    private Subscription mExchangeSubscription;
    private final List<PrizeData> mPrizes = new ArrayList<>();
    /**
     * The points value from the last successful list response, shown as text in every row; it is
     * null until such a response arrives.
     */
    private String mCurrentPoint;

    @Override
    protected void onCreateCalled(Bundle state) {
        mBinding = ActivityPointCardBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        setSupportActionBar(mBinding.toolBar);
        addTabBar();

        // attachToParent is false because the pager adds the view itself in instantiateItem.
        mPrizeListBinding = FragmentPointPrizeListBinding.inflate(getLayoutInflater(), mBinding.container, false);
        mPrizeListBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mPrizeListBinding.recycler.setAdapter(new PrizeAdapter());
        // A fixed single page whose key object is the view itself, so isViewFromObject can compare
        // by identity.
        mBinding.container.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // The same inflated view is reused each time; destroyItem removes it, so it has no
                // parent when it is added again.
                container.addView(mPrizeListBinding.getRoot());
                return mPrizeListBinding.getRoot();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // One page only, so no tabs are shown.
        mBinding.tabs.setVisibility(View.GONE);

        fetchPrizeList();
    }

    private void fetchPrizeList() {
        // Recycler visibility is left as it is, so a refetch after an exchange keeps showing the
        // previous rows until the response arrives.
        mPrizeListBinding.progressLayout.setVisibility(View.VISIBLE);
        mPrizeListBinding.noPrizeLayout.setVisibility(View.GONE);
        mPrizeListSubscription = MaBaasApiUtil.execGetPointPrizeList(getWindowId(), getUserAgent(),
                new Observer<MaBaasApiGetPointPrizeListResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, PointCardActivity.this, mBinding.mainContent);
                        showNoPrize();
                    }

                    @Override
                    public void onNext(MaBaasApiGetPointPrizeListResult result) {
                        // A null result or a stat other than "ok" reports through checkApiFailure
                        // and switches to the no-prize view.
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, PointCardActivity.this, mBinding.mainContent);
                            showNoPrize();
                            return;
                        }
                        // Stored before the emptiness check, so it is updated even when no prizes
                        // come back.
                        mCurrentPoint = result.point;
                        mPrizes.clear();
                        // A null prizeDataList is treated as an empty one and leads to
                        // showNoPrize.
                        if (result.prizeDataList != null) {
                            mPrizes.addAll(result.prizeDataList);
                        }
                        if (mPrizes.isEmpty()) {
                            showNoPrize();
                            return;
                        }
                        mPrizeListBinding.progressLayout.setVisibility(View.GONE);
                        mPrizeListBinding.recycler.setVisibility(View.VISIBLE);
                        // The list was replaced as a whole, so all rows are rebound, each with the
                        // new mCurrentPoint.
                        mPrizeListBinding.recycler.getAdapter().notifyDataSetChanged();
                    }
                },
                cause -> cause);
    }

    private void exchange(PrizeData prize) {
        // Ignores the tap while the previous exchange subscription exists and has not been
        // unsubscribed.
        if (mExchangeSubscription != null && !mExchangeSubscription.isUnsubscribed()) {
            return;
        }
        // The spinner stays up until the refetch answers, or until onError hides it.
        mPrizeListBinding.progressLayout.setVisibility(View.VISIBLE);
        mExchangeSubscription = MaBaasApiUtil.execPointPrizeExchange(prize.prizeId, prize.prizeType, getWindowId(), getUserAgent(),
                new Observer<MaBaasApiPointPrizeExchangeResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        MaBaasApiUtil.checkApiFailure(null, PointCardActivity.this, mBinding.mainContent);
                        // A transport error does not refetch the list; it only hides the spinner.
                        mPrizeListBinding.progressLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onNext(MaBaasApiPointPrizeExchangeResult result) {
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, PointCardActivity.this, mBinding.mainContent);
                            // When the server sends an errorMsg, it is also shown as a long toast,
                            // in addition to checkApiFailure.
                            if (result != null && result.errorMsg != null) {
                                Toast.makeText(PointCardActivity.this, result.errorMsg, Toast.LENGTH_LONG).show();
                            }
                        }
                        // Runs after both accepted and refused exchanges, so the points and
                        // availability shown match the server's state.
                        fetchPrizeList();
                    }
                },
                cause -> cause);
    }

    private class PrizeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            RowdataPrizeBinding row = RowdataPrizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row.getRoot()) {
            };
            // The binding is kept as the root view's tag so onBindViewHolder can cast it back.
            row.getRoot().setTag(row);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            RowdataPrizeBinding row = (RowdataPrizeBinding) holder.itemView.getTag();
            PrizeData prize = mPrizes.get(position);
            row.prizeTitle.setText(prize.prizeTitle);
            row.prizeText.setText(prize.prizeText);
            row.useLimit.setText(prize.useLimit);
            // requirePoint is passed through String.valueOf before display, unlike the other
            // fields, which are set as they are.
            row.prizeRequirePoint.setText(String.valueOf(prize.requirePoint));
            // The same member-wide value appears in every row.
            row.currentPoint.setText(mCurrentPoint);
            row.prizeCloseDate.setText(prize.prizeCloseDay);
            // No image is loaded for a prize row, so its progress indicator is always hidden.
            row.imageLoadProgress.setVisibility(View.GONE);
            // Captures this position's prize; the listener is set again on each bind, so a
            // recycled row exchanges the prize it shows.
            row.prizeExchangeButton.setOnClickListener(v -> exchange(prize));
        }

        @Override
        public int getItemCount() {
            return mPrizes.size();
        }
    }

    /**
     * Used for failed responses and for empty prize lists alike.
     */
    private void showNoPrize() {
        mPrizeListBinding.progressLayout.setVisibility(View.GONE);
        mPrizeListBinding.recycler.setVisibility(View.GONE);
        mPrizeListBinding.noPrizeLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onDestroy() {
        // Both requests are cancelled, so neither callback touches the bindings after destruction.
        if (mPrizeListSubscription != null) {
            mPrizeListSubscription.unsubscribe();
        }
        if (mExchangeSubscription != null) {
            mExchangeSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
