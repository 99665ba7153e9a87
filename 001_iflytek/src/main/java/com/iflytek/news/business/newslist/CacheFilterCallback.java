/*
 * Turns a network response that the cache has already filtered into a NEWS_LIST bus event.
 * NetworkResponseListener builds this callback with the response and any operation info it parsed,
 * and the cache's filterNewsCache calls onNewsListLoaded with the surviving cards. The callback
 * saves those cards to the cache, records each one, then posts one event that carries the response
 * header's code and tip.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.NewsList;
import com.iflytek.news.business.newslist.cache.NewsListLoadListener;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.event.EventNewsList;
import com.iflytek.news.business.operation.model.NewsOperationInfo;
import com.iflytek.news.business.umeng.helper.NewsListUmengHelper;

import java.util.List;

/**
 * 缓存过滤回调
 *
 */
final class CacheFilterCallback implements NewsListLoadListener {

    /**
     * Supplies the channel, direction and clear flag, and through its newsList field the cache to
     * save into.
     */
    final NetworkResponseListener responseListener;

    final NewsList response;

    final NewsOperationInfo newsInfo;

    CacheFilterCallback(NetworkResponseListener responseListener, NewsList response,
                        NewsOperationInfo newsInfo) {
        this.responseListener = responseListener;
        this.response = response;
        this.newsInfo = newsInfo;
    }

    @Override
    public final void onNewsListLoaded(List<CardsInfo> cacheList) {
        // 将结果返回给接口调用者
        EventNewsList newsList = new EventNewsList(response.getHeader().getCode(),
                response.getHeader().getTip(), responseListener.channelId, responseListener
                .slideDirection, responseListener.clearCache);

        // A null or empty list still posts an event, with size 0 and no cards, so listeners get a
        // reply either way.
        if (cacheList != null && cacheList.size() > 0) {
            NewsLog.debug("NewsListImpl", "onFilter cacheList size = " + cacheList.size());
            newsList.setNewsSize(cacheList.size());
            newsList.setNewsList(cacheList);

            // Only non-empty results reach the cache, with the same channel, direction and clear
            // flag that started the request.
            responseListener.newsList.cache.saveNewsCache(
                    responseListener.clearCache, responseListener.channelId,
                    responseListener.slideDirection, cacheList);

            for (CardsInfo articleInfo : cacheList) {
                NewsListUmengHelper
                        .recordCardsUpdate(articleInfo);
            }
        } else {
            newsList.setNewsSize(0);
        }

        // Operation info is optional; NetworkResponseListener passes null when the response has no
        // recognised group.
        if (null != newsInfo) {
            newsList.setOperationInfo(newsInfo);
        }

        EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
    }
}
