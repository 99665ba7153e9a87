/*
 * Like-button callback for a reply row: it asks the holder's replyManager to record an up action
 * for replyData, then shows the returned like data.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;
import com.iflytek.news.business.comment.model.OperationType;
import com.iflytek.news.ui.detail.DetailActionListener;

/**
 * 评论回复点赞控件事件回调
 */
final class ReplyUpClickCallback implements DetailActionListener {
    final CommentReplyViewHolder owner;

    ReplyUpClickCallback(CommentReplyViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        if (owner.replyManager != null && owner.replyData != null) {
            //通知评论管理器提交点赞请求
            CommentReplyInfo newComment = owner.replyManager.addReplyAction(owner.replyData, OperationType.up);
            //更新视图
            if (newComment != null && newComment.getUpData() != null) {
                owner.upView.setData(newComment.getUpData());
            }
        }
    }
}
