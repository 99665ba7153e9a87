/*
 * Runs keyword searches. Each call checks its input, builds a ChannelRequest with the keyword,
 * category, page and ads templates, and starts a SearchNewsRequest whose SearchResponseCallback
 * posts the outcome as a SearchEvent on the SEARCH bus. The requesting flag blocks a second
 * request while one is running; it is set after a request starts and cleared by the callback.
 * pageIndexes maps a keyword to its last successfully loaded page, and searchMore runs only for a
 * keyword in it, so a searchNews for that keyword must succeed first.
 */
package com.iflytek.news.business.search;

import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.business.ads.model.AdsTemplates;
import com.iflytek.news.business.proto.ChannelRequest;
import com.iflytek.news.business.proto.FeedBuilder;
import com.iflytek.news.business.proto.TextInfo;
import com.iflytek.news.business.proto.TextInfoBuilder;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.umeng.helper.DefaultUmengEventHelper;
import com.iflytek.news.ui.newslist.ChannelListFactory;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 搜索新闻实现
 */
final class SearchNewsImpl implements SearchService {

    // 是否有请求
    private volatile boolean requesting;

    private Context context;

    /**
     * Keyword to last loaded page, written by SearchResponseCallback on success and cleared by
     * each new search. For example, after searchNews("a") succeeds it holds a→1, and a successful
     * searchMore("a", t, 2) makes it a→2.
     */
    ConcurrentHashMap<String, Integer> pageIndexes;

    public SearchNewsImpl(Context context) {
        this.context = context;
        pageIndexes = new ConcurrentHashMap<>();
    }

    /**
     * 搜索新闻
     */
    public void searchNews(String keyWords, String type) {
        NewsLog.debug(TAG, "searchNews keyWords = " + keyWords + " type=" + type + " searchCount = " + 10);

        // Passing true marks any failure event as belonging to a new search. The old page map is
        // dropped so that a load-more for a previous keyword is refused.
        if (prepareRequest(keyWords, true)) {
            if(pageIndexes != null) {
                pageIndexes.clear();
            }
            // 组装发送的内容
            ChannelRequest channelRequest = null;
            FeedBuilder feedBuilder = ChannelRequest.newBuilder();
            feedBuilder.addKeyword(keyWords);
            feedBuilder.setCategory(type);
            // The rank carries the page number, which is 1 for a new search; the callback is given
            // the same 1 to store in pageIndexes.
            feedBuilder.setRank(1);
            // 每页条数
            feedBuilder.setPriority(10);
            // Each ads template is sent as a TextInfo with its id, height and width. An empty list
            // sends none.
            List<AdsTemplates> adsTemplatesList = ChannelListFactory.getTemplates();
            for (int i = 0; i < adsTemplatesList.size(); i++) {
                TextInfoBuilder textInfoBuilder = TextInfo.newBuilder();
                textInfoBuilder.setTitle(adsTemplatesList.get(i).getTemplateId());
                textInfoBuilder.setSource(adsTemplatesList.get(i).getTemplateHeight());
                textInfoBuilder.setAuthor(adsTemplatesList.get(i).getTemplateWidth());
                feedBuilder.addMedia(textInfoBuilder.build());
            }
            channelRequest = feedBuilder.build();

            // 请求数据
            SearchNewsRequest request = new SearchNewsRequest(context, channelRequest, new SearchResponseCallback(this, keyWords, 1, true));
            request.startRequest();
            // The flag is set only after startRequest returns; the callback clears it when a reply
            // or error code arrives.
            setRequesting(true);

            // 友盟统计
            DefaultUmengEventHelper.recordEvent("event_news_search");

        }
    }

    /**
     * 加载更多搜索结果
     */
    public void searchMore(String keyWords, String type, int searchPager) {
        if (prepareRequest(keyWords, false)) {
            // A keyword missing from pageIndexes means no search for it has succeeded since the
            // last new search, so nothing is sent and no event is posted.
            if (null != pageIndexes && pageIndexes.containsKey(keyWords)) {
            } else {
                return;
            }
            // 组装发送的内容
            ChannelRequest channelRequest = null;
            FeedBuilder feedBuilder = ChannelRequest.newBuilder();
            feedBuilder.addKeyword(keyWords);
            feedBuilder.setCategory(type);
            // The caller chooses the page, and it is stored for this keyword only if the reply
            // succeeds.
            feedBuilder.setRank(searchPager);
            // 每页条数
            feedBuilder.setPriority(10);
            List<AdsTemplates> adsTemplatesList = ChannelListFactory.getTemplates();
            for (int i = 0; i < adsTemplatesList.size(); i++) {
                TextInfoBuilder textInfoBuilder = TextInfo.newBuilder();
                textInfoBuilder.setTitle(adsTemplatesList.get(i).getTemplateId());
                textInfoBuilder.setSource(adsTemplatesList.get(i).getTemplateHeight());
                textInfoBuilder.setAuthor(adsTemplatesList.get(i).getTemplateWidth());
                feedBuilder.addMedia(textInfoBuilder.build());
            }
            channelRequest = feedBuilder.build();

            // 请求数据
            SearchNewsRequest request = new SearchNewsRequest(context, channelRequest, new SearchResponseCallback(this, keyWords, searchPager, false));
            request.startRequest();
            setRequesting(true);
            NewsLog.debug(TAG, "searchMore keyWords = " + keyWords + " type=" + type + " pageIndex = " + searchPager);

        }
    }

    /**
     * 查询是否有请求
     */
    private synchronized boolean isRequesting() {
        return requesting;

    }

    /**
     * 设置是否有请求
     */
    final synchronized void setRequesting(boolean reqType) {
        requesting = reqType;
    }

    /**
     * 预备发送请求
     */
    private boolean prepareRequest(String keyWords, boolean searchNew) {
        // The checks run in a fixed order and stop at the first failure: an empty or null keyword,
        // then a request already running, then no network. Each failure posts a SearchEvent with
        // its own code and tip and with notify set to searchNew, then returns false.
        boolean prepareSuc = false;

        // 参数不合法不发送请求
        if (TextUtils.isEmpty(keyWords)) {
            SearchEvent eventRtn = new SearchEvent("100001", "\u53c2\u6570\u4e0d\u5408\u6cd5");
            eventRtn.setNotify(searchNew);
            EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);
            return prepareSuc;
        }

        // 判断是否正在进行请求
        if (isRequesting()) {
            NewsLog.debug(TAG, "prepareRequest is requesting");
            // 通知上层不重复请求
            SearchEvent eventRtn = new SearchEvent("100002", "\u5df2\u5b58\u5728\u76f8\u540c\u8bf7\u6c42");
            eventRtn.setNotify(searchNew);
            EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);

            return prepareSuc;
        }

        // 判断网络是否可用
        if (!NetworkUtils.isNetworkAvailable()) {
            NewsLog.debug(TAG, "prepareRequest network not available");

            SearchEvent eventRtn = new SearchEvent("800001", "\u672a\u8fde\u63a5\u7f51\u7edc");
            eventRtn.setNotify(searchNew);
            EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);

            return prepareSuc;
        }

        prepareSuc = true;

        return prepareSuc;
    }

    static final String TAG = "SearchNewsImpl";
}
