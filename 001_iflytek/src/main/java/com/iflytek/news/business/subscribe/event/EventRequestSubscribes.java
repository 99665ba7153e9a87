/*
 * Event carrying the outcome of a subscription list request: the error code and tip kept by
 * EventBaseParam plus two flags. Both flags start false. isNetResult has a getter and a setter,
 * while isListChanged can only be set and is read back only through toString.
 */
package com.iflytek.news.business.subscribe.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 请求订阅栏目列表更新事件
 */
public final class EventRequestSubscribes extends EventBaseParam {
    
    /**
     * 订阅列表是否有变化
     */
    private boolean isListChanged;
    
    /**
     * 请求结果是否可以用
     */
    private boolean isNetResult;

    public EventRequestSubscribes(String errorCode, String tip) {
        // The code and tip are passed unchanged to EventBaseParam.
        super(errorCode, tip);
    }

    /**
     * 获取是否是请求的网络数据
     *
     * @return 请求结果是否可以用
     */
    public final boolean isNetResult() {
        return isNetResult;
    }

    /**
     * 设置是否是请求的网络数据
     * 
     * @param isNetResult
     *            请求结果是否可以用
     */
    public final void setNetResult(boolean isNetResult) {
        this.isNetResult = isNetResult;
    }

    /**
     * 设置是否列表有变化
     * 
     * @param isChanged
     *            订阅列表是否有变化
     */
    public final void setListChanged(boolean isChanged) {
        this.isListChanged = isChanged;
    }

    @Override
    public final String toString() {
        // The superclass text is appended after the flags, e.g.
        // EventRequestSubscribes{isListChanged=true, isNetResult=false} followed by the base
        // fields.
        return "EventRequestSubscribes{" +
                "isListChanged=" + isListChanged +
                ", isNetResult=" + isNetResult +
                "} " + super.toString();
    }
}
