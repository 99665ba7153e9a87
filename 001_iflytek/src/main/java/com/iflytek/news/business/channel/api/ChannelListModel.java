/*
 * Contract for a model that holds a custom and a recommended channel list. It compares the two
 * lists into StateFlags, keeps a changed flag, answers membership and removability, and can be
 * reset.
 */
package com.iflytek.news.business.channel.api;

import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.channel.model.StateFlags;

import java.util.List;

public interface ChannelListModel {

    StateFlags diffChannels(List<NewsChannel> customChannels, List<NewsChannel> recommendChannels);

    /**
     * 标记变化
     */
    void setChanged(boolean changed);

    /**
     * 检查更新
     */
    boolean isChanged();

    boolean contains(NewsChannel channel);

    void reset();

    boolean isRemovable(NewsChannel channel);

    List<NewsChannel> getCustomChannels();

    List<NewsChannel> getRecommendChannels();
}
