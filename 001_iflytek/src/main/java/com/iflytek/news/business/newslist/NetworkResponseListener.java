/*
 * Receives the result of one news-list network request sent by NewsListImpl.sendRequest and turns
 * it into NEWS_LIST events. An error or a null response is posted at once. A real response is
 * parsed for optional operation info and then handed to the cache's filterNewsCache, whose
 * CacheFilterCallback posts the final event. The channel, direction and clear flag captured at
 * construction go with every event.
 */
package com.iflytek.news.business.newslist;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.proto.NewsList;
import com.iflytek.news.business.proto.PlayRecord;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.newslist.event.EventNewsList;
import com.iflytek.news.business.operation.model.NewsOperationInfo;
import com.iflytek.news.business.operation.model.OperationType;

import java.util.List;

/**
 * 网络请求结果监听器
 *
 */
final class NetworkResponseListener implements ValueListener {

    /**
     * Gives access to the shared cache; CacheFilterCallback also reaches the cache through this
     * field.
     */
    final NewsListImpl newsList;

    String channelId;

    int slideDirection;

    boolean clearCache;

    NetworkResponseListener(NewsListImpl newsList, boolean isClearCache, String channelId,
                            int slideDirection) {
        this.newsList = newsList;
        this.channelId = channelId;
        this.slideDirection = slideDirection;
        this.clearCache = isClearCache;
    }

    @Override
    public final void onValue(long requestId, Object rsp) {
        // The cast assumes the request task delivers a NewsList. A null response posts
        // a failure with size 0.
        NewsList response = (NewsList) rsp;
        NewsLog.debug("NewsListImpl", "onResponse GetNewsListResponse = " +
                response);
        if (null == response) {
            EventNewsList newsList = new EventNewsList
                    ("800002",
                            "failed no response", this.channelId,
                            slideDirection, clearCache);
            newsList.setNewsSize(0);
            EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
        } else {
            // Only the first group of the response is read; any further groups are ignored.
            NewsOperationInfo operationInfo = null;
            PlayRecord playRecord = null;
            List<PlayRecord> recordList = response.getGroupsList();
            if (null == recordList || recordList.size() == 0) {
                operationInfo = null;
            } else {
                playRecord = recordList.get(0);

                operationInfo = new NewsOperationInfo();
                OperationType operationType = null;
                String operationTypeStr = playRecord.getName();
                // Group name "1" maps to morning_news and "2" to olympics_medal. "3" and any other
                // name leave the type null, which drops the operation info altogether.
                if ("1".equals(operationTypeStr)) {
                    operationType = OperationType.morning_news;
                } else if ("3".equals(operationTypeStr)) {
                    operationType = null;
                } else if (operationTypeStr.equals("2")) {
                    operationType = OperationType.olympics_medal;
                }
                if (null == operationType) {
                    operationInfo = null;
                } else {
                    operationInfo.setOperationType(operationType);
                    // The group's timestamp becomes the start time, and its duration is stored as
                    // the end time.
                    operationInfo.setStartTime(playRecord.getTimestamp());
                    operationInfo.setEndTime(playRecord.getDuration());
                }
            }

            if (null != operationInfo) {
                // The url field is filled with the channel id.
                operationInfo.setUrl(this.channelId);
            }

            // With no cache, nothing is posted for a successful response.
            if (newsList.cache != null) {
                newsList.cache.filterNewsCache(slideDirection, channelId,
                        response, new CacheFilterCallback(this, response,
                        operationInfo));
            }
        }
    }

    @Override
    public final void onValue(long requestId, int errorCode) {
        NewsLog.debug("NewsListImpl", "onErrorResponse = " + errorCode);
        EventNewsList newsList = new EventNewsList(String.valueOf(errorCode), "failed",
                channelId, slideDirection, clearCache);
        newsList.setNewsSize(0);
        EventBuses.getBus(BusChannel.NEWS_LIST).post(newsList);
    }
}
