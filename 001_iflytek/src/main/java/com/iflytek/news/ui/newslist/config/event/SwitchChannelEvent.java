/*
 * Carries one channel id, fixed at construction, read through getChannelId and printed by toString
 * under the EventSwitchChannel label.
 */
package com.iflytek.news.ui.newslist.config.event;

public final class SwitchChannelEvent {
    private String channelId;

    public SwitchChannelEvent(String channelId) {
        this.channelId = channelId;
    }

    public final String getChannelId() {
        return this.channelId;
    }

    @Override
    public final String toString() {
        return "EventSwitchChannel{channelId='" + this.channelId + '\'' + '}';
    }
}
