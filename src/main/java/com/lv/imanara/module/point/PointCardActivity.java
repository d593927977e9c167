package com.lv.imanara.module.point;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiGetPointPrizeListResult;

import jp.co.galrezo.tobupointapp.databinding.ActivityPointCardBinding;
import jp.co.galrezo.tobupointapp.databinding.FragmentPointPrizeListBinding;
import rx.Observer;
import rx.Subscription;

/**
 * ポイントカード画面
 * Its page is the point prize list (act get_point_prize_list). The reply carries no prizes that
 * MaBaasApiGetPointPrizeListResult reads, so the page shows the no-prize view once it is fetched.
 */
public class PointCardActivity extends MAActivity {
    private static final String SCREEN_NAME = "ポイントカード";

    private ActivityPointCardBinding mBinding;
    private FragmentPointPrizeListBinding mPrizeListBinding;
    private Subscription mPrizeListSubscription;

    @Override
    protected void onCreateCalled(Bundle state) {
        mBinding = ActivityPointCardBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        setToolbarTitleTextColor();
        setSupportActionBar(mBinding.toolBar);
        addTabBar();

        mPrizeListBinding = FragmentPointPrizeListBinding.inflate(getLayoutInflater(), mBinding.container, false);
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
                        if (result == null || !"ok".equals(result.stat)) {
                            MaBaasApiUtil.checkApiFailure(result, PointCardActivity.this, mBinding.mainContent);
                        }
                        showNoPrize();
                    }
                },
                cause -> cause);
    }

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
        if (mPrizeListSubscription != null) {
            mPrizeListSubscription.unsubscribe();
        }
        super.onDestroy();
    }
}
