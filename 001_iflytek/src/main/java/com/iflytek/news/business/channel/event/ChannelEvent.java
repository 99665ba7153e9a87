/*
 * Event for the channel bus that adds nothing to the base error-code and message pair.
 */
package com.iflytek.news.business.channel.event;

import com.iflytek.news.business.event.EventBaseParam;

public final class ChannelEvent extends EventBaseParam {

    public ChannelEvent(String errorCode, String message) {
        super(errorCode, message);
    }
}
