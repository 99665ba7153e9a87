/*
 * LocateResultListener posts this event on the CHANNEL bus when location fails. The status code
 * and info travel through EventBaseParam, and toString adds the locatedChannel field to the base's
 * text.
 */
package com.iflytek.news.ui.channel;

import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event.EventBaseParam;

/**
 * 本地栏目定位事件
 */
public final class EventLocateChannel extends EventBaseParam {

    private NewsChannel locatedChannel;

    public EventLocateChannel(String statusCode, String statusInfo) {
        super(statusCode, statusInfo);
    }

    @Override
    public final String toString() {
        return "EventLocateChannel{" + "mLocatedChannel=" + locatedChannel + "} " + super.toString();
    }
}
