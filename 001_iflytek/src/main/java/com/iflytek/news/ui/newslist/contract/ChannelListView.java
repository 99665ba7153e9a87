package com.iflytek.news.ui.newslist.contract;

import com.iflytek.news.ui.newslist.helper.ChannelPresenterCache;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

/**
 * 频道列表
 */
public abstract interface ChannelListView {
    /**
     * Channels come from this provider; setChannel takes an id, setTitle a display name.
     */
    public abstract void setDataProvider(ChannelDataProvider provider);

    public abstract void refresh();

    public abstract void setChannel(String channelId);

    public abstract void setListAdapter(PageActionListenerSet adapter);

    public abstract void init4();

    public abstract void setConfig(ChannelPresenterCache cache);

    public abstract void setTitle(String channelName);
}
