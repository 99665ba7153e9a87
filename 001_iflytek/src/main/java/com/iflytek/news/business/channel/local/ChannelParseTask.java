/*
 * Runs on an executor after a channel response arrives. It converts the ArticleList items to
 * channels and keeps only valid channels whose name prefix is one character long. It sorts them
 * and swaps them into LocalChannelController's shared list under that controller's lock. It then
 * posts a ChannelListEvent on the channel bus carrying the header's hash and update time; a null
 * response posts an error event instead.
 */
package com.iflytek.news.business.channel.local;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.ChannelConverter;
import com.iflytek.news.business.channel.event.ChannelListEvent;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.proto.ArticleList;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class ChannelParseTask implements Runnable {

    final ChannelResponseAdapter adapter;

    final ArticleList response;

    ChannelParseTask(ChannelResponseAdapter adapter, ArticleList response) {
        this.adapter = adapter;
        this.response = response;
    }

    @Override
    public final void run() {
        LocalChannelController controller = adapter.controller;

        // 如果解析后为空，则报错
        if (response == null) {
            // This is the only failure branch here; the success branch always posts its event,
            // even when no channel survives the filtering.
            LocalChannelController.postEvent("800002", "failed no response");
        } else {
            List<NewsChannel> channels =
                    ChannelConverter.toChannelList(response.getItemsList());

            List<NewsChannel> localChannels2 = new ArrayList<NewsChannel>();

            // 过滤无效数据
            for (NewsChannel channel : channels) {
                // Drops null entries and channels with an empty id or empty name before the prefix
                // is looked at.
                if ((channel != null)
                        && !IflyHelper.isEmptyString(channel.getId())
                        && !IflyHelper.isEmptyString(channel.getName())) {
                    // 只保留名称前缀为单个字符的频道
                    String namePrefix = channel.getNamePrefix();
                    if (!IflyHelper.isEmptyString(namePrefix)) {
                        // Example: prefix "A" has length 1 and is kept, "AB" has length 2 and is
                        // skipped, and an empty or null prefix never reaches this check.
                        boolean isForeignChannel = namePrefix.length() > 1;
                        if (!isForeignChannel) {
                            localChannels2.add(channel);
                        }
                    }
                }
            }
            // 按名称前缀排序
            Collections.sort(localChannels2, new ChannelComparator());

            // If nothing survives the filter, the previously cached local channels stay in place
            // instead of being cleared.
            if (!IflyHelper.isEmptyCollection(localChannels2)) {
                // Holding the same lock as getLocalChannels means a reader never sees the list
                // between clear and addAll.
                synchronized (controller.lock) {
                    controller.localChannels.clear();
                    controller.localChannels.addAll(localChannels2);
                }
            }

            String channelsHash = response.getHeader().getChannelsHash();
            String updateTime = response.getHeader().getUpdateTime();
            // The hash and update time travel in the event's error-code and message slots.
            ChannelListEvent event = new ChannelListEvent(channelsHash, updateTime);
            EventBuses.getBus(BusChannel.CHANNEL).post(event);
        }
    }
}
