/*
 * Carries one channel id; it has no getter, so toString, labelled EventUIChannelChange, is its
 * only shown way out.
 */
package com.iflytek.news.ui.newslist.config.event;

public final class ChannelChangeEvent {
    private String currentChannelId;

    public ChannelChangeEvent(String currentChannelId) {
        this.currentChannelId = currentChannelId;
    }

    @Override
    public final String toString() {
        return "EventUIChannelChange{currentChannelId='" + this.currentChannelId + '\'' + '}';
    }
}
