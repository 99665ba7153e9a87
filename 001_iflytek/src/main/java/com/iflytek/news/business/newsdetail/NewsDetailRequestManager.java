/*
 * Fetches one news item by id through a RelativeListRequest, caches each mapped NewsInfo under its
 * own news id, and reports every outcome as a NewsListEvent on the NEWS_DETAIL bus.
 * requestNewsInfo2 stores both the request id it returns and the news id it asked for. The two
 * onValue callbacks compare the reply's id with the stored one, so only the most recent request is
 * answered. Callers listen on the bus and may then read the cache through hasNews or getNews.
 */
package com.iflytek.news.business.newsdetail;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.proto.Article2;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.ItemList;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 *  资讯详情请求管理
 */
public class NewsDetailRequestManager implements ValueListener {

    private Context context;
    // 保存资讯新闻
    private HashMap<String, NewsInfo> newsCache = new HashMap<String, NewsInfo>();
    // 请求id
    private long requestId;
    /**
     * News id of the latest request; it becomes the sourceId of every event posted for that
     * request, failures included.
     */
    private String requestNewsId;

    private NewsDetailRequestManager(Context context) {
        this.context = context;
    }

    private static volatile NewsDetailRequestManager instance;

    /**
     * Double-checked locking on the volatile field creates one manager; only the first caller's
     * context is kept and later contexts are ignored.
     */
    public static NewsDetailRequestManager getInstance(Context context) {
        if (instance == null) {
            synchronized (NewsDetailRequestManager.class) {
                if (instance == null) {
                    instance = new NewsDetailRequestManager(context);
                }
            }
        }
        return instance;
    }

    /**
     * 判断缓存中是否有资讯新闻
     */
    public boolean hasNews(String newsId) {
        // True only after a successful reply cached an item under this id; the key comes from the
        // mapped item, so it need not equal the id that was requested.
        return newsCache.get(newsId) != null;
    }

    /**
     * 请求资讯详情
     *
     * @param newsId
     * @return 返回请求id
     */
    public long requestNewsInfo2(String newsId) {
        // Empty id: code 900001 is posted with no request id, and -1 is returned without starting
        // a request.
        if (IflyHelper.isEmptyString(newsId)) {
            NewsLog.debug("NewsDetailRequestManager", "requestNewsInfo() newsId is null");
            NewsListEvent event = new NewsListEvent("900001", "news id is null");
            EventBuses.getBus(BusChannel.NEWS_DETAIL).post(event);
            return -1;
        }

        requestNewsId = newsId;

        //request news info
        FeedBuilder feedBuilder = ChannelRequest.newBuilder();
        feedBuilder.addKeyword(newsId);
        ChannelRequest request = feedBuilder.buildChecked();
        RelativeListRequest request2 = new RelativeListRequest(context, request, this);
        // Overwriting requestId makes replies to earlier pending requests stale: if one request
        // got id 3 and a newer one id 4, a reply for 3 is dropped in onValue.
        requestId = request2.startRequest();
        return requestId;
    }

    /**
     * 获取资讯新闻数据
     */
    public NewsInfo getNews(String newsId) {
        return newsCache.get(newsId);
    }

    @Override
    public void onValue(long requestId, Object value) {
        ItemList response = (ItemList) value;
        NewsLog.debug("NewsDetailRequestManager", "onResponse() requestId = " + requestId + " response = " + response);
        if (requestId != this.requestId) {
            NewsLog.debug("NewsDetailRequestManager", "onResponse() requestId not match, do nothing");
            return;
        }

        // A null body is reported as code 800002, with the stored news id as sourceId.
        if (response == null) {
            NewsListEvent event = new NewsListEvent("800002", "failed no response");
            event.setRequestId(requestId);
            event.setSourceId(requestNewsId);
            EventBuses.getBus(BusChannel.NEWS_DETAIL).post(event);
        } else {
            // Code and tip come from the response info, so a server-reported failure still arrives
            // as a single event carrying the server's code.
            NewsListEvent event = new NewsListEvent(response.getInfo().getCode(), response.getInfo().getTip());
            event.setRequestId(requestId);

            try {
                List<Article2> resultList = response.getItemsList();
                List<NewsInfo> newsList = new ArrayList<NewsInfo>();
                for (Article2 t : resultList) {
                    // Every Article2 is mapped with the same fixed channel value; items the mapper
                    // returns as null are skipped and not cached.
                    NewsInfo newsInfo = NewsListMapper.toNewsItem("1000001", t);
                    if (newsInfo != null) {
                        newsList.add(newsInfo);
                        // 缓存资讯信息
                        newsCache.put(newsInfo.getNewsId(), newsInfo);
                    }
                }

                event.setSourceId(requestNewsId);
                event.setNewsList(newsList);
                EventBuses.getBus(BusChannel.NEWS_DETAIL).post(event);
            } catch (Exception e) {
                NewsLog.error("NewsDetailRequestManager", "", e);
                // Any exception while mapping discards the partial list and posts code 800002 "no
                // data" instead; items cached before the exception stay in the cache.
                event = new NewsListEvent("800002", "no data");
                event.setRequestId(requestId);
                event.setSourceId(requestNewsId);
                EventBuses.getBus(BusChannel.NEWS_DETAIL).post(event);
            }
        }
    }

    @Override
    public void onValue(long requestId, int error) {
        NewsLog.debug("NewsDetailRequestManager", "onErrorResponse requestId = " + requestId + " errorCode = " + error + " mRequestingId= " + this.requestId);
        // Error replies for an older request id are ignored, just as values are.
        if (requestId != this.requestId) {
            NewsLog.debug("NewsDetailRequestManager", "onErrorResponse() requestId not match, do nothing");
            return;
        }
        NewsListEvent event = new NewsListEvent(String.valueOf(error), "failed");
        event.setRequestId(requestId);
        event.setSourceId(requestNewsId);
        EventBuses.getBus(BusChannel.NEWS_DETAIL).post(event);
    }
}
