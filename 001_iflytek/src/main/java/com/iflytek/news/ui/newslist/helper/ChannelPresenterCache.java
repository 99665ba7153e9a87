/*
 * Hands out one ChannelNewsListPresenter per channel id, creating it on first request and loading
 * it with the channel found through ChannelListPresenter. An unknown id still gets a fresh,
 * unloaded presenter, but it is not stored, so every such request builds a new one.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.channel.ChannelListPresenter;

import java.util.HashMap;

public final class ChannelPresenterCache {
    private HashMap<String, ChannelNewsListPresenter> presenterMap = new HashMap<>();

    public final ChannelNewsListPresenter getPresenter(String channelId) {
        ChannelNewsListPresenter presenter = presenterMap.get(channelId);
        if (presenter == null) {
            presenter = new ChannelNewsListPresenter();
            NewsChannel channel = ChannelListPresenter.getInstance().findChannelById2(channelId);
            // Only presenters bound to a known channel are cached
            if (channel != null) {
                presenter.loadData(channel);
                presenterMap.put(channelId, presenter);
            }
        }
        return presenter;
    }
}
