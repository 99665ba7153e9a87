/*
 * Event for writing a comment on a news item. It carries only the news id fixed at construction,
 * which is readable through its getter and appended to the base class's string in toString.
 */
package com.iflytek.news.business.comment.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 写新闻评论 事件
 */
public final class EventWriteNewsCmt extends EventBaseParam {

    private String newsId;//新闻id

    public EventWriteNewsCmt(String eventCode, String eventTip, String newsId) {
        super(eventCode, eventTip);
        this.newsId = newsId;
    }

    public final String getNewsId() {
        return newsId;
    }

    @Override
    public final String toString() {
        return super.toString() + "EventWriteNewsCmt{" +
                "mNewsId='" + newsId + '\'' +
                '}';
    }
}
