/*
 * Event on the channel bus that reports the outcome of a local channel-list fetch.
 */
package com.iflytek.news.business.channel.event;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 通知获取定位频道列表操作的情况
 */
public final class ChannelListEvent extends EventBaseParam {

    /**
     * On success ChannelParseTask puts the channels hash and update time into these two slots.
     */
    public ChannelListEvent(String errorCode, String message) {
        super(errorCode, message);
    }

    @Override
    public final String toString() {
        return "EventRequestChannels{} " + super.toString();
    }
}
