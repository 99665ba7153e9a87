/*
 * Turns server NewsItemInfo records into NewsChannel objects. toChannelList runs each item through
 * toChannel and drops the ones that fail. toChannel maps the item's fields and, as a side effect,
 * stores the item's top flag as the channel's server red-dot setting through ChannelRedDotHelper.
 */
package com.iflytek.news.business.channel;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.NewsItemInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 将各种类型的频道类型转换成本地需要的类型
 *
 */
public final class ChannelConverter {

    /**
     * 将通用类型列表转换为频道列表
     * @param infoList source list
     * @return result new list with same order, null if source list null or size= 0;
     * elements that fail to convert are skipped
     */
    public static List<NewsChannel> toChannelList(List<NewsItemInfo> infoList) {
        // Stays null for a null or empty source; a non-empty source whose items all fail to
        // convert gives an empty list instead.
        List<NewsChannel> result = null;
        if (!IflyHelper.isEmptyCollection(infoList)) {
            result = new ArrayList<NewsChannel>();
            for (NewsItemInfo info : infoList) {
                NewsChannel channel = toChannel(info);
                if (channel != null) {
                    // 频道id为1000001的频道固定
                    if ("1000001".equals(info.getTitle())) {
                        channel.markFixed();
                    }
                    result.add(channel);
                }
            }
        }
        return result;
    }

    /**
     * 转换单个对象
     * @param info source object
     * @return result, null if convert failed
     */
    public static NewsChannel toChannel(NewsItemInfo info) {
        NewsChannel result = null;
        if (info != null) {
            NewsChannel channel = new NewsChannel();
            String channelId = info.getTitle();
            // An item without a title or without a summary yields null, and in that case no
            // red-dot setting is written.
            if (!IflyHelper.isEmptyString(channelId)) {
                channel.setId(channelId);

                String channelName = info.getSummary();
                if (!IflyHelper.isEmptyString(channelName)) {
                    channel.setName(channelName);
                    channel.setType(info.getSource());
                    channel.setNamePrefix(info.getImageUrl());
                    channel.setUrl(info.getUrl());

                    // Only reached after the id and name are set, so each stored red-dot flag
                    // belongs to a channel that is returned.
                    final boolean isTop = info.getTop();
                    ChannelRedDotHelper.getInstance().setConfigRedDot(channelId, isTop);
                    result = channel;
                }
            }
        }
        return result;
    }
}
