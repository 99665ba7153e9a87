/*
 * Result event for a load of my messages, carrying the base code and tip plus whether the load was
 * a pull-down and whether more messages remain. The direction is fixed at construction, while
 * hasMore starts false and changes only through setHasMore.
 */
package com.iflytek.news.business.notice.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 获取我的消息返回结果
 */
public final class EventGetMessage extends EventBaseParam {

    // 是下拉还是上拉
    private boolean pullDown;

    // 是否还有更多
    private boolean hasMore;

    public EventGetMessage(String code, String tip, boolean isPullDown){
        super(code, tip);
        this.pullDown = isPullDown;
        this.hasMore = false;
    }

    public boolean getPullDown(){
        return this.pullDown;
    }

    public boolean getHasMore(){
        return this.hasMore;
    }

    public void setHasMore(boolean hasMore){
        this.hasMore = hasMore;
    }

    @Override
    public String toString() {
        return super.toString() + "EventGetMessage{" +
                "mIsPullDown=" + pullDown +
                ", mHasMore=" + hasMore +
                '}';
    }
}
