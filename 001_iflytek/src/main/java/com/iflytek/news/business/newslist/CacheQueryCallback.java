/*
 * Answers a plain cache query from NewsListImpl.queryNewsInfoCache by posting the channel's cached
 * cards as a NEWS_LIST event with code "000000" and direction 2.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.cache.ChannelNewsLoadListener;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.event.EventNewsList;

import java.util.List;

/**
 * 获取缓存操作回调
 *
 */
final class CacheQueryCallback implements ChannelNewsLoadListener {

    final NewsListImpl newsList;

    CacheQueryCallback(NewsListImpl newsList) {
        this.newsList = newsList;
    }

    @Override
    public final void onChannelNewsLoaded(final String channelId, final List<CardsInfo> cacheList) {
        // This logs the list itself, not its size.
        NewsLog.debug("NewsListImpl", "onQueryFinish channelId = " + channelId +
                " cacheList size = " + cacheList);

        // A null list posts nothing, so the caller gets no reply; an empty list still posts an
        // event of size 0. Unlike CardsRequestCallback, there is no network fallback and the event
        // is not flagged as cache.
        if (cacheList != null) {
            //将缓存列表返回给接口调用者
            EventNewsList newsList = new EventNewsList("000000",
                    "get cache", channelId, 2,
                    false);
            newsList.setNewsSize(cacheList.size());
            newsList.setNewsList(cacheList);
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
        }
    }
}
