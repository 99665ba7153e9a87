/*
 * Event for the end of fetching a user's comment history, tied to a user id and an int controller
 * id given at construction. The controller id has a getter, while the user id appears only in
 * toString.
 */
package com.iflytek.news.business.comment.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 评论历史获取结束 事件
 */
public final class EventUserCmtHistory extends EventBaseParam {

    /**
     * Starts true, unlike the false defaults in the reply-list and comment-list events, so a
     * caller that never sets it sees more history to load.
     */
    private boolean hasMore = true;
    private String userId;
    private int controllerId;

    public EventUserCmtHistory(String eventCode, String eventTip, String userId, int controllerId) {
        super(eventCode, eventTip);
        this.userId = userId;
        this.controllerId = controllerId;
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public final boolean isHasMore() {
        return hasMore;
    }

    public final int getControllerId() {
        return controllerId;
    }

    @Override
    public final String toString() {
        return super.toString() + "EventUserCmtHistory{" +
                "mHasMore=" + hasMore +
                ", mUserId='" + userId + '\'' +
                ", mControllerId=" + controllerId +
                '}';
    }
}
