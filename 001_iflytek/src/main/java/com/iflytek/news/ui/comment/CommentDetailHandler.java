/*
 * Load-more listener for the detail screen that resets the bottom bar's reply whenever more items
 * are requested.
 */
package com.iflytek.news.ui.comment;

final class CommentDetailHandler implements LoadMoreListener {

    final CommentDetailActivity activity;

    CommentDetailHandler(CommentDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore() {
        activity.bottomBar.resetReply();
    }
}
