/*
 * Callback for a channel fetch. Success gives the channels with hash and update-time strings, and
 * failure gives an error code and message.
 */
package com.iflytek.news.business.channel.api;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.List;

public interface ChannelFetchListener {

    void onSuccess(List<NewsChannel> channels, String channelsHash, String updateTime);

    void onFailure(String errorCode, String message);
}
