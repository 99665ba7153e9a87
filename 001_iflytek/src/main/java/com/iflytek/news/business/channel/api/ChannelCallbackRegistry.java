/*
 * Declares how two values are turned into longs: a hash from a recommended-channel list and a time
 * from an update-time string. It also takes result listeners and fetch listeners.
 */
package com.iflytek.news.business.channel.api;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.List;

public interface ChannelCallbackRegistry {

    long getChannelsHash(List<NewsChannel> recommendChannels);

    long getUpdateTime(String updateTime);

    void addResultListener(ChannelResultListener listener);

    void addFetchListener(ChannelFetchListener listener);

}
