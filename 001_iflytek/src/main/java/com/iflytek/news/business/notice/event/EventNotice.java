/*
 * Result event for the periodic message check, adding the total message count to the base code and
 * tip. The constructor sets the count, replacing its initial 0, and no setter exists.
 */
package com.iflytek.news.business.notice.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 时时获取消息·返回结果
 */
public final class EventNotice extends EventBaseParam {

    // 总的消息数量
    private int noticeCount = 0;

    public EventNotice(String code, String tip, int noticeCount){
        super(code, tip);
        this.noticeCount = noticeCount;
    }

    public int getNoticeCount(){
        return noticeCount;
    }

    @Override
    public String toString() {
        return super.toString() + "EventNotice{" +
                "mNoticeCount=" + noticeCount +
                '}';
    }
}
