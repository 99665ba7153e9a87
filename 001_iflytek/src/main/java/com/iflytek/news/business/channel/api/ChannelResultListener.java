/*
 * Callback for a channel result. Success gives two channel lists, the hash and update-time strings
 * and the request id; failure gives an error code and message.
 */
package com.iflytek.news.business.channel.api;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.List;

public interface ChannelResultListener {

    void onSuccess(List<NewsChannel> cc, List<NewsChannel> rc, String channelsHash, String updateTime,
                   long requestId);

    void onFailure(String errorCode, String message);
}
