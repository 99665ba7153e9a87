/*
 * Checks a channel list for the recommend channel by the id ChannelConstants gives
 * recommendChannel; a null list gives false.
 */
package com.iflytek.news.business.channel;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.List;

public final class ChannelUtils {

    /**
     * 判断列表中是否包含推荐频道
     */
    public static boolean hasRecommendChannel(List<NewsChannel> channels) {
        if (channels == null) {
            return false;
        }
        {
            for (NewsChannel channel : channels) {
                if ("1000001".equals(channel.getId())) {
                    return true;
                }
            }
        }
        return false;
    }
}
