/*
 * Handles taps on one comment row: a tap on the author's name or avatar opens that user's page,
 * and a tap anywhere else on the row opens the comment's detail page. It reads the holder's
 * current comment when the tap happens, so one listener serves every comment the recycled holder
 * is later bound to.
 */
package com.iflytek.news.ui.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.comment.model.NewsCommentDetail;
import com.iflytek.news.ui.comment.CommentDetailActivity;
import com.iflytek.news.ui.settings.UserPageActivity;

final class CommentItemClickListener implements View.OnClickListener {

    final CommentViewHolder holder;

    CommentItemClickListener(CommentViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        if (this.holder.userNameView == v || this.holder.userPic == v) {
            // 进入个人主页
            Intent intent = new Intent(v.getContext(), UserPageActivity.class);
            intent.putExtra("EXTRA_USER_INFO", this.holder.comment.getUserInfo());
            AndroidUtil.startActivitySafely(v.getContext(), intent);
        } else {
            //进入评论详情页
            NewsCommentDetail commentDetail = new NewsCommentDetail();
            // The detail page receives the adapter's news item and this comment together, packed
            // as one serializable extra.
            commentDetail.setNewsItem(this.holder.adapter.newsItem);
            commentDetail.setCommentInfo(this.holder.comment);
            Bundle param = new Bundle();
            param.putSerializable("EXTRA_NEWS_COMMENT_DETAIL", commentDetail);
            AndroidUtil.launchActivity(this.holder.adapter.hostContext, CommentDetailActivity.class, param);
        }
    }
}
