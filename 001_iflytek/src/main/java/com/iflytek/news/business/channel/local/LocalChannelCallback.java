/*
 * Receives location results: either the located channel or an error code string.
 */
package com.iflytek.news.business.channel.local;

import com.iflytek.news.business.channel.model.NewsChannel;

public interface LocalChannelCallback {
    void onLocated(NewsChannel locateChannel);

    void onError(String errorCode);
}
