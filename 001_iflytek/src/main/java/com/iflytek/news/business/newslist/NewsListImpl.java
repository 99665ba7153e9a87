/*
 * Coordinates news-list loading for the module. It owns the NewsInfoCache, a network request task
 * and a uid callback, and it answers calls by posting EventNewsList events on the NEWS_LIST bus. A
 * card request first checks the channel id and whether the cache is still initialising. Direction
 * 2 then asks the cache through CardsRequestCallback; any other direction, or a cache miss, goes
 * through requestNewsInfo, which checks the network, the parameters and the uid before sendRequest
 * builds the ChannelRequest and registers a NetworkResponseListener. Cache writes, deletes and
 * read-state updates are forwarded to the cache after a channel check.
 */
package com.iflytek.news.business.newslist;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.util.UidCache;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.proto.TextInfoBuilder;
import com.iflytek.news.business.newslist.cache.impl.NewsInfoCache;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.event.EventNewsList;
import com.iflytek.news.business.newslist.request.NewsListRequestTask;

import java.util.List;

/**
 * 新闻列表的实现类
 */
final class NewsListImpl implements NewsList {

    private Context context;

    private NewsListRequestTask netRequester;

    /**
     * One shared callback for uid requests; it remembers only the parameters of the most recent
     * request that is waiting for a uid.
     */
    private NewsUidCallback uidListener;

    /**
     * 新闻缓存
     */
    NewsInfoCache cache;

    /**
     * 初始化缓存列表
     */
    @Override
    public void initCache() {
        // Nothing is returned here; CacheInitCallback posts one event per cached channel once the
        // cache reports that init has finished.
        if (cache != null) {
            cache.init(new CacheInitCallback(this));
        }
    }

    /**
     * 获取新闻列表
     */
    @Override
    public void requestCardsInfo(boolean isClearCache, String channelId, int slideDirection,
                                 List<AdsTemplates> adsTemplatesList) {
        NewsLog.debug("NewsListImpl", "requestCardsInfo channelId= " + channelId
                + " slideDirection= " + slideDirection + "adsTemplatesList=" + adsTemplatesList
                + " isClearCache = " + isClearCache);

        // An empty channel id ends the call with code "900004" and size 0, before the cache is
        // touched.
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.info("NewsListImpl", "requestCardsInfo channelId is empty");
            EventNewsList newsList = new EventNewsList
                    ("900004",
                            "channelId is empty",
                            channelId, slideDirection, isClearCache);
            newsList.setNewsSize(0);
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
            return;
        }
        // While the cache is initialising, requests are refused with code "900007" and size 0;
        // nothing is queued for later.
        if (cache.isInitiatingCache2()) {
            NewsLog.info("NewsListImpl", "requestCardsInfo is initing cache, do nothing");
            EventNewsList newsList = new EventNewsList("900007",
                    "initing cache,donot send request", channelId, slideDirection,
                    isClearCache);
            newsList.setNewsSize(0);
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
            return;
        }

        RequestParams requestParams = new RequestParams(this);
        requestParams.channelId = channelId;
        requestParams.slideDirection = slideDirection;

        // Direction 2 starts from the cache, using the channel's last cached card as the
        // reference; on a miss, CardsRequestCallback falls back to requestNewsInfo with the same
        // arguments. Any other direction goes to the network directly.
        switch (slideDirection) {
            case 2:
                //从缓存中获取
                CardsInfo cardsInfo = getFirstNewsInfo(channelId);
                cache.queryCache(channelId, cardsInfo, new CardsRequestCallback(this,
                        slideDirection, isClearCache, adsTemplatesList));
                break;
            default:
                requestNewsInfo(isClearCache, channelId, slideDirection, adsTemplatesList);
                break;
        }
    }

    /**
     * 获取本地缓存的所有新闻信息
     *
     * @param channelId 频道
     * @return 新闻列表
     */
    public List<CardsInfo> getCacheNewsList(String channelId) {
        // Returns null for an empty channel id; otherwise returns whatever the cache holds for the
        // channel.
        List<CardsInfo> cacheNewsList = null;
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.info("NewsListImpl", "getCacheNewsList channelId is empty");
        } else {
            cacheNewsList = cache.getCacheNewsList2(channelId);
        }
        return cacheNewsList;
    }

    /**
     * 是否正在初始化缓存
     */
    @Override
    public boolean isInitingCache() {
        // Reads the same flag that makes requestCardsInfo refuse requests.
        return cache.isInitiatingCache2();
    }

    /**
     * 从缓存中查询新闻信息
     */
    @Override
    public void queryNewsInfoCache(String channelId) {
        NewsLog.debug("NewsListImpl", "queryNewsInfoCache channelId = " + channelId);
        // Like requestCardsInfo, reports an empty channel id with code "900004", here with
        // direction 2 and no clearing.
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.debug("NewsListImpl", "queryNewsInfoCache channelId is empty");
            EventNewsList newsList = new EventNewsList
                    ("900004",
                            "channelId is empty",
                            channelId, 2, false);
            newsList.setNewsSize(0);
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
            return;
        }

        CardsInfo cardsInfo = getFirstNewsInfo(channelId);
        //从缓存中获取
        if (cache != null) {
            // CacheQueryCallback posts only when the cache returns a list, and it never falls back
            // to the network.
            cache.queryCache(channelId, cardsInfo, new CacheQueryCallback(this));
        }
    }

    /**
     * 从缓存中删除指定新闻
     *
     * @param newsInfo 待删除新闻
     */
    @Override
    public void removeOperationInfo(CardsInfo newsInfo) {
        // A null card, or one with an empty channel id, is dropped with a log line only; no event
        // is posted. The insert path below follows the same rule.
        if (null == newsInfo || TextUtils.isEmpty(newsInfo.getChannelId())) {
            NewsLog.info("NewsListImpl", "removeOperationInfo but newsInfo or channelId is empty");
            return;
        }

        if (cache != null) {
            cache.deleteOperationInfo(newsInfo);
        }
    }

    /**
     * 插入新闻信息到缓存
     *
     * @param newsInfo 待插入
     */
    @Override
    public void insertOperationInfo(CardsInfo newsInfo) {
        if (null == newsInfo || TextUtils.isEmpty(newsInfo.getChannelId())) {
            NewsLog.info("NewsListImpl", "insertOperationInfo but newsInfo or channelId is empty");
            return;
        }

        if (cache != null) {
            cache.insertOperationInfo(newsInfo);
        }
    }

    /**
     * 更新阅读状态
     *
     * @param focusNewsInfo 置为已读的新闻
     */
    @Override
    public void updateReadState(String channelId, NewsInfo focusNewsInfo) {
        if (null == focusNewsInfo || TextUtils.isEmpty(channelId)) {
            NewsLog.info("NewsListImpl", "updateReadState newsInfo or channelId is empty");
            return;
        }

        if (cache != null) {
            // The read state is recorded through the cache's updateAdClick method.
            cache.updateAdClick(channelId, focusNewsInfo);
        }
    }

    /**
     * The cache and the request task are created eagerly, and netRequester.reset runs once here
     * before any request is added.
     */
    public NewsListImpl(Context context) {
        this.context = context;
        cache = new NewsInfoCache(context);
        uidListener = new NewsUidCallback(this);
        netRequester = new NewsListRequestTask(context);
        netRequester.reset();
    }

    /**
     * Returns the cache's getLastCard result for the channel, or null for an empty id; callers
     * pass it to queryCache as the reference card.
     */
    private CardsInfo getFirstNewsInfo(String channelId) {
        CardsInfo cardsInfo = null;
        if (TextUtils.isEmpty(channelId)) {
            NewsLog.debug("NewsListImpl", "getFirstNewsInfo channelId is empty");
        } else {
            cardsInfo = cache.getLastCard(channelId);
        }
        return cardsInfo;
    }

    /**
     * 将网络请求新闻列表，并更新到缓存中
     *
     * @param isClearCache 是否清空卡片列表
     * @param channelId    请求频道
     * @param slideDirection 请求类型
     */
    void requestNewsInfo(boolean isClearCache, String channelId, int slideDirection,
                                 List<AdsTemplates> adsTemplatesList) {
        // Checks run in order: network, then parameters, then uid, and each failure posts its own
        // code. The network and parameter failures post without setting a news size.
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.info("NewsListImpl", "requestNewsInfo network not available");
            EventNewsList newsList = new EventNewsList("800001",
                    "network error", channelId, slideDirection, isClearCache);
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
        } else {
            // A null adsTemplatesList must be stopped here because sendRequest calls size() on it.
            if (context == null || TextUtils.isEmpty(channelId) || adsTemplatesList == null) {
                NewsLog.info("NewsListImpl", "requestNewsInfo param not legal");
                EventNewsList newsList = new EventNewsList("100001",
                        "param not legal", channelId, slideDirection,
                        isClearCache);
                EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
            } else {
                // Without a uid, the request is parked in uidListener and resumed by its
                // onSuccess. A second request made before the uid arrives overwrites the parked
                // parameters, so only the latest one is sent.
                if (TextUtils.isEmpty(UidCache.getInstance().getUid())) {
                    NewsLog.info("NewsListImpl", "uidCache is empty not request");
                    if (uidListener != null) {
                        uidListener.setRequestParams(isClearCache, channelId,
                                slideDirection, adsTemplatesList);
                    }
                    UidCache.getInstance().requestUid(uidListener);
                } else {
                    sendRequest(isClearCache, channelId, slideDirection, adsTemplatesList);
                }
            }
        }
    }

    /**
     * 请求新闻列表
     *
     * @param isClearCache 是否清空卡片列表
     * @param channelId    请求频道
     * @param slideDirection 请求类型
     */
    void sendRequest(boolean isClearCache, String channelId, int slideDirection,
                        final List<AdsTemplates> adsTemplatesList) {
        // Source carries the channel id, author carries the direction as a string, and docId is
        // always "0".
        FeedBuilder builder = ChannelRequest.newBuilder();
        builder.setSource(channelId);
        builder.setAuthor(String.valueOf(slideDirection));

        if (cache != null) {
            long time = 0;
            // Direction 2 asks from the cache's minimum time and other directions from its
            // maximum; a time of 0 leaves publishTime unset.
            if (slideDirection == 2) {
                time = cache.getMinTime(channelId);
                NewsLog.debug("NewsListImpl", "sendRequest minTime = " + time);
            } else {
                time = cache.getMaxTime(channelId);
                NewsLog.debug("NewsListImpl", "sendRequest maxTime = " + time);
            }
            if (0 != time) {
                builder.setPublishTime(time);
            }
        }

        builder.setDocId("0");
        // Each ad template becomes one media entry, with its id in title, its height in source and
        // its width in author; for example, two templates add two entries in list order.
        for (int i = 0; i < adsTemplatesList.size(); i++) {
            TextInfoBuilder textInfoBuilder = TextInfo.newBuilder();
            textInfoBuilder.setTitle(adsTemplatesList.get(i).getTemplateId());
            textInfoBuilder.setSource(adsTemplatesList.get(i).getTemplateHeight());
            textInfoBuilder.setAuthor(adsTemplatesList.get(i).getTemplateWidth());
            builder.addMedia(textInfoBuilder.build());
        }
        ChannelRequest request = builder.buildChecked();

        // A fresh listener per request captures the channel, direction and clear flag, so every
        // event from the reply carries this request's values.
        if (netRequester != null) {
            netRequester.addRequest(request, new NetworkResponseListener(this,
                    isClearCache,
                    channelId,
                    slideDirection));
        }

    }
}
