package com.iflytek.news.business.newslist.cache;

import com.iflytek.news.business.newslist.config.CardsInfo;

import java.util.List;

/**
 * 加载频道新闻监听接口
 *
 */
public interface ChannelNewsLoadListener {

    /**
     * 返回加载的频道新闻列表
     * @param channelId 频道id
     * @param newsList 加载的频道新闻列表
     */
    public void onChannelNewsLoaded(String channelId, List<CardsInfo> newsList);
}
