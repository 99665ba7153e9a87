/*
 * Ordered NewsChannel store with a current selection. Channels can be replaced wholesale,
 * appended, read by position, or located by channel id or by value. The current channel is
 * readable as an id or as an index.
 */
package com.iflytek.news.ui.newslist.contract;

import com.iflytek.news.business.channel.model.NewsChannel;

import java.util.List;

public abstract interface ChannelDataProvider {
    public abstract void setItems(List<NewsChannel> items);

    public abstract NewsChannel getItemAt(int position);

    public abstract int indexOfChannel(String channelId);

    public abstract int indexOf(NewsChannel value);

    public abstract void addItem(NewsChannel value);

    public abstract String getCurrentChannelId();

    public abstract int getCurrentIndex();

    public abstract int getCount();

    public abstract List<NewsChannel> getItems();

    public abstract void setCurrentChannelId(String channelId);
}
