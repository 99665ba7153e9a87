/*
 * Runs after a like. It asks the adapter's refresh callback for an updated copy of the holder's
 * comment and shows that copy's like data; it does nothing when the callback or the result is
 * null.
 */
package com.iflytek.news.ui.detail;

import com.iflytek.news.business.comment.model.NewsCommentInfo;

/**
 * 点赞后刷新评论的点赞数据
 */
final class CommentUpRefresher implements DetailActionListener {
    final CommentViewHolder holder;

    CommentUpRefresher(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAction() {
        if (this.holder.adapter.refreshCallback != null) {
            NewsCommentInfo cmtInfo = this.holder.adapter.refreshCallback.applyFilter(this.holder.comment);
            if (!(cmtInfo == null || this.holder.upView == null)) {
                this.holder.upView.setData(cmtInfo.getUpData());
            }
        }
    }
}
