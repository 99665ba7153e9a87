/*
 * Event parameter that passes its tag and channel id to the base event and carries a timestamp,
 * which stays 0 until setTimestamp is called.
 */
package com.iflytek.news.business.newslist.cache;

import com.iflytek.news.business.event.EventBaseParam;

/**
 * 缓存时间戳事件参数
 *
 */
public final class CacheTimestamp extends EventBaseParam {
    private long timestamp;

    public CacheTimestamp(String tag, String channelId) {
        super(tag, channelId);
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
