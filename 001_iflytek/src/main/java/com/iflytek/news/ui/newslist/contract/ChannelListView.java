/*
 * Channel list UI contract that, besides a ChannelDataProvider, takes a ChannelPresenterCache and
 * a PageActionListenerSet. It offers refreshes of the whole channel set, of the current channel,
 * or of one channel's badge.
 */
package com.iflytek.news.ui.newslist.contract;

import com.iflytek.news.ui.newslist.helper.ChannelPresenterCache;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

/**
 * 频道列表
 */
public abstract interface ChannelListView {
    /**
     * Channels come from this provider; refreshChannelBadge takes an id, showToast a text.
     */
    public abstract void setDataProvider(ChannelDataProvider provider);

    public abstract void refreshToCurrentChannel();

    public abstract void refreshChannelBadge(String channelId);

    public abstract void setActionListeners(PageActionListenerSet adapter);

    public abstract void refreshChannels();

    public abstract void setPresenterCache(ChannelPresenterCache cache);

    public abstract void showToast(String channelName);
}
