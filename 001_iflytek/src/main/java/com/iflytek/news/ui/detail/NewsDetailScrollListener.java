/*
 * Drives paging and ad checks while the detail page scrolls. Every scroll event asks the activity
 * to check ad visibility. When scrolling stops and the comment list is meant to be shown, it looks
 * at the last visible row; if that row is the footer, it either loads the next batch of latest
 * comments and marks the footer as loading, or shows a no-more toast.
 */
package com.iflytek.news.ui.detail;

import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.comment.model.CommentOrder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

final class NewsDetailScrollListener extends RecyclerView.OnScrollListener {

    final NewsDetailActivity activity;

    private NewsDetailScrollListener(NewsDetailActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The byte argument is unused; this constructor only forwards to the private one.
     */
    NewsDetailScrollListener(NewsDetailActivity activity, byte b) {
        this(activity);
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (recyclerView != null) {
            this.activity.checkAdsShown(recyclerView);
        }
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        // Bit 16 of the activity's display flags must be set for paging to run.
        if (16 != (this.activity.detailShowFlag & 16)) {
            NewsLog.debug("NewsDetailActivity", "onScrollStateChanged()| not need show cmt list");
            return;
        }
        // 只在滚动停止时处理
        if (newState != 0) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstVisibleItemPos = layoutManager.findFirstVisibleItemPosition();
        // The last visible row is fetched as a child offset from the first visible position.
        View view = recyclerView.getChildAt(layoutManager.findLastVisibleItemPosition() - firstVisibleItemPos);
        if (view == null || !(view instanceof LoadMoreFooter)) {
            return;
        }
        LoadMoreFooter footer = (LoadMoreFooter) view;
        if (!(footer.isEnabled() && this.activity.commentManager != null)) {
            this.activity.showToast("没有更多了");
        } else {
            this.activity.commentManager.loadComments(CommentOrder.latest);
            this.activity.adapter.setLoadingState(true);
        }
    }
}
