/*
 * Event pairing a channel id with a NewsOperationInfo payload. Both are set once in the
 * constructor, have no setters, and the getters return them as stored.
 */
package com.iflytek.news.ui.newslist.config.event;

import com.iflytek.news.business.operation.model.NewsOperationInfo;

public final class ChannelUpdateEvent {
    private String channelId;
    private NewsOperationInfo payload;

    public ChannelUpdateEvent(String channelId, NewsOperationInfo payload) {
        this.channelId = channelId;
        this.payload = payload;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final NewsOperationInfo getPayload() {
        return this.payload;
    }
}
