/*
 * Lists push messages received on this device. onCreateCalled attaches an inline adapter over
 * mPushHistoryList and calls fetchPushHistory, which requests one page of PAGE_SIZE entries.
 * Whatever the outcome, showList then hides the spinner and chooses between the list and the empty
 * view by whether mPushHistoryList has entries. A failed request leaves the previous contents in
 * place. The request is cancelled in onDestroy.
 */
package com.lv.imanara.module.pushbox;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lv.imanara.core.base.logic.MAActivity;
import com.lv.imanara.core.base.util.GoogleAnalyticsUtil;
import com.lv.imanara.core.maapi.MaBaasApiUtil;
import com.lv.imanara.core.maapi.result.MaBaasApiPushHistoryResult;
import com.lv.imanara.core.maapi.result.entity.PushHistory;

import java.util.ArrayList;
import java.util.List;

import jp.co.galrezo.tobupointapp.databinding.FragmentPushBoxBinding;
import jp.co.galrezo.tobupointapp.databinding.RowdataPushBoxItemBinding;
import rx.Observer;
import rx.Subscription;

/**
 * プッシュボックス画面
 * Lists the push messages sent to this device (act push_history), newest page first.
 */
public class PushBoxActivity extends MAActivity {
    private static final String SCREEN_NAME = "プッシュボックス";
    /**
     * The number of entries requested; the request arguments are fixed, so each call asks for the
     * same first page.
     */
    private static final int PAGE_SIZE = 10;

    private FragmentPushBoxBinding mBinding;
    /**
     * Replaced only by an "ok" response; failures keep whatever it held before, which is nothing
     * on the first load.
     */
    private final List<PushHistory> mPushHistoryList = new ArrayList<>();
    private Subscription mPushHistorySubscription;

    @Override
    protected void onCreateCalled(Bundle state) {
        mBinding = FragmentPushBoxBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());

        mBinding.recycler.setLayoutManager(new LinearLayoutManager(this));
        mBinding.recycler.setAdapter(new RecyclerView.Adapter<PushHistoryViewHolder>() {
            @NonNull
            @Override
            public PushHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Inflated against parent without attaching, so the row gets layout params from
                // the RecyclerView.
                return new PushHistoryViewHolder(RowdataPushBoxItemBinding.inflate(getLayoutInflater(), parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull PushHistoryViewHolder holder, int position) {
                final PushHistory pushHistory = mPushHistoryList.get(position);
                holder.binding.pushBoxPushTitle.setText(pushHistory.message);
                holder.binding.releaseDay.setText(pushHistory.sendDate);
                // Rows show only the message and the send date; the image and detail-label areas
                // are always hidden.
                holder.binding.imageFrame.setVisibility(View.GONE);
                holder.binding.detailLabelArea.setVisibility(View.GONE);
            }

            @Override
            public int getItemCount() {
                return mPushHistoryList.size();
            }
        });

        fetchPushHistory();
    }

    private void fetchPushHistory() {
        mBinding.progressLayout.setVisibility(View.VISIBLE);
        mBinding.emptyLayout.setVisibility(View.GONE);
        mPushHistorySubscription = MaBaasApiUtil.execPushHistory(
                PAGE_SIZE, 0, null, getWindowId(), getUserAgent(),
                new Observer<MaBaasApiPushHistoryResult>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // No view is passed to checkApiFailure here; showList then shows the
                        // earlier entries, or the empty view if there are none.
                        MaBaasApiUtil.checkApiFailure(null, PushBoxActivity.this, null);
                        showList();
                    }

                    @Override
                    public void onNext(MaBaasApiPushHistoryResult result) {
                        // A null pushHistoryList in an "ok" response clears the list, which leads
                        // to the empty view.
                        if (result != null && "ok".equals(result.stat)) {
                            mPushHistoryList.clear();
                            if (result.pushHistoryList != null) {
                                mPushHistoryList.addAll(result.pushHistoryList);
                            }
                        } else {
                            MaBaasApiUtil.checkApiFailure(result, PushBoxActivity.this, null);
                        }
                        showList();
                    }
                },
                cause -> cause);
    }

    @SuppressWarnings("NotifyDataSetChanged")
    private void showList() {
        mBinding.progressLayout.setVisibility(View.GONE);
        // The adapter is notified before the visibility switch, so the list already holds the new
        // rows when it is shown.
        mBinding.recycler.getAdapter().notifyDataSetChanged();
        // For example, an "ok" response with 3 entries shows the list, while an error on the first
        // load leaves 0 entries and shows the empty view.
        final boolean isEmpty = mPushHistoryList.isEmpty();
        mBinding.recycler.setVisibility(isEmpty ? View.GONE : View.VISIBLE);
        mBinding.emptyLayout.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        GoogleAnalyticsUtil.sendScreen(getApplicationContext(), SCREEN_NAME);
    }

    @Override
    protected void onDestroy() {
        // Cancels the request so its callback cannot call showList after destruction.
        if (mPushHistorySubscription != null) {
            mPushHistorySubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * Holds the row binding directly, so onBindViewHolder needs no tag lookup or cast.
     */
    private static class PushHistoryViewHolder extends RecyclerView.ViewHolder {
        final RowdataPushBoxItemBinding binding;

        PushHistoryViewHolder(RowdataPushBoxItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
