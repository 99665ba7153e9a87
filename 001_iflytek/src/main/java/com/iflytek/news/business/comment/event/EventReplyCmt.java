/*
 * Event for replying to a comment. It holds the comment id and news id passed at construction, and
 * the reply type is set afterwards. The reply type and the news id have no getters here.
 */
package com.iflytek.news.business.comment.event;

import com.iflytek.news.business.comment.model.ReplyType;
import com.iflytek.news.business.event.EventBaseParam;

/**
 * 回复评论事件
 */
public final class EventReplyCmt extends EventBaseParam {


    private String cmtId;//评论id
    private ReplyType replyType;
    private String newsId;//新闻id

    public EventReplyCmt(String eventCode, String eventTip, String cmtId, String newsId) {
        super(eventCode, eventTip);
        this.cmtId = cmtId;
        this.newsId = newsId;
    }

    public final String getCmtId() {
        return cmtId;
    }


    public final void setReplyType(ReplyType replyType) {
        this.replyType = replyType;
    }
}
