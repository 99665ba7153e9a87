/*
 * Event for a finished comment-list request, tied to the news id given at construction. The order,
 * the hot and latest counts and the latest-has-more flag are filled in by setters afterwards. Only
 * the news id and the has-more flag have getters, so the order and the counts can otherwise be
 * seen only in toString.
 */
package com.iflytek.news.business.comment.event;

import com.iflytek.news.business.comment.model.CommentOrder;
import com.iflytek.news.business.event.EventBaseParam;

/**
 * 评论列表请求完成 的事件
 */
public final class EventCommentList extends EventBaseParam {

    private CommentOrder type;
    private int hotCmtSize;
    private int latestCmtSize;
    /**
     * Defaults to false, so an event whose setter is never called reports no further latest
     * comments to load.
     */
    private boolean latestHasMore = false;
    private String newsId;

    public EventCommentList(String eventCode, String eventTip, String newsId) {
        super(eventCode, eventTip);
        this.newsId = newsId;
    }

    public final void setHotCmtSize(int hotCmtSize) {
        this.hotCmtSize = hotCmtSize;
    }

    public final void setLatestCmtSize(int latestCmtSize) {
        this.latestCmtSize = latestCmtSize;
    }

    public final boolean isLatestHasMore() {
        return latestHasMore;
    }

    public final void setLatestHasMore(boolean latestHasMore) {
        this.latestHasMore = latestHasMore;
    }

    public final void setType(CommentOrder type) {
        this.type = type;
    }

    public final String getNewsId() {
        return newsId;
    }

    @Override
    public final String toString() {
        return super.toString() + "EventCommentList{" +
                "mType=" + type +
                ", mHotCmtSize=" + hotCmtSize +
                ", mLatestCmtSize=" + latestCmtSize +
                ", mLatestHasMore=" + latestHasMore +
                ", mNewsId='" + newsId + '\'' +
                '}';
    }
}
