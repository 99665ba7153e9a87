/*
 * Handles the cache lookup that requestCardsInfo starts for direction 2. It keeps the original
 * request's direction, clear flag and ad templates so that, if the cache has nothing, the same
 * request continues to the network through NewsListImpl.requestNewsInfo.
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
final class CardsRequestCallback implements ChannelNewsLoadListener {

    final NewsListImpl newsList;

    final int slideDirection;

    final boolean clearCache;

    /**
     * Passed straight to requestNewsInfo, which rejects a null list with code "100001".
     */
    final List adsTemplates;

    CardsRequestCallback(NewsListImpl newsList, int slideDirection, boolean clearCache,
                         List adsTemplates) {
        this.newsList = newsList;
        this.slideDirection = slideDirection;
        this.clearCache = clearCache;
        this.adsTemplates = adsTemplates;
    }

    @Override
    public final void onChannelNewsLoaded(final String channelId, final List<CardsInfo> cacheList) {
        NewsLog.debug("NewsListImpl", "onQueryFinish channelId = " + channelId +
                " cacheList size = " + cacheList);

        // Only null counts as a miss. An empty list is posted as a cached result of size 0 and no
        // network request is made. A hit is flagged with setCache and keeps the caller's direction
        // and clear flag.
        if (cacheList != null) {
            //将缓存列表返回给接口调用者
            EventNewsList newsList = new EventNewsList("000000",
                    "get cache", channelId, slideDirection,
                    clearCache);
            newsList.setNewsSize(cacheList.size());
            newsList.setNewsList(cacheList);
            newsList.setCache();
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
        } else {
            //如果缓存中不存在则请求网络
            this.newsList.requestNewsInfo(clearCache, channelId, slideDirection, adsTemplates);
        }
    }
}
