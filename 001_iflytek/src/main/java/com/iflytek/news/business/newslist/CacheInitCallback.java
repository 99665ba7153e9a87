/*
 * Runs after the cache finishes initialising and replays what the cache holds as NEWS_LIST events,
 * one per channel. NewsListImpl.initCache hands an instance to the cache's init call, and
 * onCacheCleared then reads the cache map through the owning NewsListImpl.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.cache.CacheClearListener;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.event.EventNewsList;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 缓存初始化结果回调
 *
 */
final class CacheInitCallback implements CacheClearListener{

    final NewsListImpl newsList;

    CacheInitCallback (NewsListImpl newsList) {
        this.newsList = newsList;
    }

    /**
     * 缓存初始化完成，发送缓存初始化广播
     */
    @Override
    public final void onCacheCleared() {
        NewsLog.debug("NewsListImpl", "onInitFinish");
        // Nothing is posted when the cache or its map is null or empty.
        if(newsList.cache != null) {
            ConcurrentHashMap<String, LinkedList<CardsInfo>> cacheMap = newsList.cache
                    .getCacheMap();
            if(cacheMap != null && cacheMap.size() > 0) {
                for (Map.Entry<String, LinkedList<CardsInfo>> entry : cacheMap.entrySet()) {
                    String channelId = entry.getKey();
                    List<CardsInfo> cacheNewsList = entry.getValue();
                    // Each event uses code "000000", direction 2 and no clearing, takes its
                    // channel id from the map key, and is flagged both as cache and as init.
                    EventNewsList newsListEvent = new EventNewsList("000000", "init cache",
                            channelId, 2, false);
                    newsListEvent.setNewsSize(cacheNewsList.size());
                    newsListEvent.setNewsList(cacheNewsList);
                    newsListEvent.setCache();
                    newsListEvent.setInit();
                    EventBuses.getBus(BusChannel.NEWS_LIST).post(newsListEvent);
                }
            }
        }
    }
}
