/*
 * Receives the reply item whose row was tapped to start a reply.
 */
package com.iflytek.news.ui.comment;

import com.iflytek.news.business.comment.model.CommentReplyInfo;

/**
 * 视图事件响应接口
 */
public interface ReplyActionListener {
    void onReplyAction(CommentReplyInfo parent);
}
