/*
 * Resumes a news request that was held back because no uid was cached yet. NewsListImpl stores the
 * pending request here with setRequestParams before asking UidCache for a uid. onSuccess then
 * calls sendRequest with those values, and onFailure posts code "300004" with size 0.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.event.EventNewsList;

import java.util.List;

final class NewsUidCallback implements com.iflytek.news.base.util.UidCallback {

    final NewsListImpl newsList;

    private String channelId;

    private int slideDirection;

    private List<AdsTemplates> adsTemplates;

    private boolean clearCache;

    NewsUidCallback(NewsListImpl newsList) {
        this.newsList = newsList;
    }

    /**
     * Overwrites any earlier pending values; only one pending request is kept.
     */
    public void setRequestParams(boolean clearCache, String channelId, int slideDirection,
                                 List<AdsTemplates> adsTemplates) {
        this.channelId = channelId;
        this.slideDirection = slideDirection;
        this.adsTemplates = adsTemplates;
        this.clearCache = clearCache;
    }

    @Override
    public void onSuccess() {
        NewsLog.debug("NewsListImpl", "onGetUid");
        // Sends directly, without repeating requestNewsInfo's network and parameter checks, which
        // already ran before the request was parked.
        newsList.sendRequest(clearCache, channelId, slideDirection, adsTemplates);
    }

    @Override
    public void onFailure() {
        NewsLog.debug("NewsListImpl", "onError");
        EventNewsList newsList = new EventNewsList("300004",
                "no uid cache", this.channelId, slideDirection,
                clearCache);
        newsList.setNewsSize(0);
        EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
    }
}
