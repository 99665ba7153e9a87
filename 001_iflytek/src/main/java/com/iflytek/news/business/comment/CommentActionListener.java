/*
 * Response callback for comment action requests. Both the success path and the error path only
 * write a debug log with the request id, so the response object and the error code are ignored.
 */
package com.iflytek.news.business.comment;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.request.ValueListener;

/**
 * 评论动作事件监听
 */
final class CommentActionListener implements ValueListener {

    final NewsCommentController controller;

    CommentActionListener(NewsCommentController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public final void onValue(long requestId, Object t) {
        NewsLog.debug("NewsCmtController", "onCommentActionResponse requestId = "
                + requestId);
    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        // Only the request id is logged here, not the error code.
        NewsLog.debug("NewsCmtController", "onCommentActionResponse requestId = "
                + requestId);
    }
}
