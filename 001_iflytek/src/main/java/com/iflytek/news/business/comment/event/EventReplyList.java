/*
 * Event for a finished request for a comment's replies, tied to the comment id and news id fixed
 * at construction. The has-more flag and the count of replies fetched are set afterwards. They
 * default to false and 0, so an event left unfilled reads as no replies and nothing more to load.
 */
package com.iflytek.news.business.comment.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 评论回复请求完成 的事件
 */
public final class EventReplyList extends EventBaseParam {
    private String newsId;  //新闻id
    private String cmtId;  //评论id
    private boolean hasMoreReply = false;  //是否有更多回复
    private int replySize= 0;  //获取到的回复数量

    public EventReplyList(String eventCode, String eventTip, String cmtId, String newsId) {
        super(eventCode, eventTip);
        this.cmtId = cmtId;
        this.newsId = newsId;
    }

    public final boolean isHasMoreReply() {
        return hasMoreReply;
    }

    public final void setHasMoreReply(boolean hasMoreReply) {
        this.hasMoreReply = hasMoreReply;
    }

    public final void setReplySize(int replySize) {
        this.replySize = replySize;
    }

    public final String getCmtId() {
        return cmtId;
    }

    @Override
    public final String toString() {
        // Reports all four fields after the base class's own text.
        return super.toString() + "EventReplyList{" +
                "mNewsId='" + newsId + '\'' +
                ", mCmtId='" + cmtId + '\'' +
                ", hasMoreReply=" + hasMoreReply +
                ", mReplySize=" + replySize +
                '}';
    }
}
