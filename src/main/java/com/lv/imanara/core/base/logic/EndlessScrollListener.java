package com.lv.imanara.core.base.logic;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 追加読み込み用のスクロールリスナー
 * onLoadMore is called once each time the list is scrolled to within VISIBLE_THRESHOLD items of
 * its end, and not again until the item count has grown.
 */
public abstract class EndlessScrollListener extends RecyclerView.OnScrollListener {

    /**
     * 末尾から何件手前で次を読み込むか
     */
    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLinearLayoutManager;

    // 前回のスクロール時点での件数
    private int previousTotal = 0;
    // 読み込み中かどうか
    private boolean loading = true;
    // 読み込み済みのページ
    private int current_page = 1;

    public EndlessScrollListener(LinearLayoutManager linearLayoutManager) {
        this.mLinearLayoutManager = linearLayoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        final int visibleItemCount = recyclerView.getChildCount();
        final int totalItemCount = mLinearLayoutManager.getItemCount();
        final int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();

        // 件数が増えたら読み込み完了とみなす
        if (loading && totalItemCount > previousTotal) {
            loading = false;
            previousTotal = totalItemCount;
        }

        if (!loading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + VISIBLE_THRESHOLD)) {
            current_page++;
            onLoadMore(current_page);
            loading = true;
        }
    }

    /**
     * @param current_page 次に読み込むページ（2から）
     */
    public abstract void onLoadMore(int current_page);
}
