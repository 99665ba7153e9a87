/*
 * Handles the reply to one search request and posts the outcome as a SearchEvent on the SEARCH
 * bus, with notify copied from searchNew. A FeedPage that has common info with return code
 * "000000" is turned into a SearchResult of CardsInfo items, while other replies and error codes
 * become failure events. On success the callback records the page in the owner's pageIndexes,
 * which is what later lets searchMore run for the keyword.
 */
package com.iflytek.news.business.search;

import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.proto.FeedPage;
import com.iflytek.news.business.proto.NewsItem3;
import com.iflytek.news.business.event.request.ValueListener;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.request.NewsListMapper;

import java.util.ArrayList;
import java.util.List;

/**
 * 下载回调
 */
final class SearchResponseCallback implements ValueListener {
    final SearchNewsImpl owner;
    // 关键字
    private String keyWord;
    // 页数
    private int searchPager;
    // 标志位
    private boolean searchNew;

    /**
     * The second argument is stored as the keyword; the page and the searchNew flag are kept for
     * handling the reply.
     */
    SearchResponseCallback(SearchNewsImpl owner, String docId, int searchPager, boolean searchNew) {
        this.owner = owner;

        this.keyWord = docId;
        this.searchPager = searchPager;
        this.searchNew = searchNew;
    }

    @Override
    public void onValue(final long tag, final Object res) {
        SearchResult searchResult = null;
        final FeedPage response = (FeedPage) res;
        NewsLog.debug(TAG, "onResponse");
        // The flag is cleared before any check, so a failed or empty reply still lets the next
        // search start.
        owner.setRequesting(false);
        if (null == response) {
            SearchEvent eventRtn = new SearchEvent("800002",
                    "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
            eventRtn.setNotify(searchNew);
            EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);
            return;
        } else if (response.getCommonInfo() == null) {
            SearchEvent eventRtn = new SearchEvent("800002",
                    "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
            eventRtn.setNotify(searchNew);
            EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);
            return;
        } else {
            String rc = response.getCommonInfo().getRetCode();
            // Only the return code "000000" counts as success; any other value, null included,
            // posts the same failure event as a missing reply.
            if (!"000000".equals(rc)) {
                SearchEvent eventRtn = new SearchEvent("800002",
                        "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
                eventRtn.setNotify(searchNew);
                EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);
                return;
            }
        }
        try {
            String keyword = keyWord;

            // 将返回数据转换为搜索结果
            if (response != null && !TextUtils.isEmpty(keyword)) {
                searchResult = new SearchResult();
                searchResult.setKeyword(keyword);
                List<NewsItem3> items = response.getItemsList();
                // With no items the news list stays null rather than empty, but hasMore is still
                // copied from the reply.
                if (items != null && items.size() > 0) {
                    // The request id from the common info's third field is passed with every item
                    // to NewsListMapper, and items it maps to null are dropped.
                    String requestId = response.getCommonInfo().getThird();
                    List<CardsInfo> newsList = new ArrayList<>();
                    for (NewsItem3 item : items) {
                        CardsInfo cardsInfo = NewsListMapper.toNewsList(null, requestId, item);
                        if (cardsInfo != null) {
                            newsList.add(cardsInfo);
                        }
                    }
                    searchResult.setNewsList(newsList);
                }
                searchResult.setHasMore(response.getMore());
            }

            if (null != searchResult) {
                SearchEvent eventRtn = new SearchEvent(
                        "000000", "\u6210\u529f\u8fd4\u56de");
                eventRtn.setResult(searchResult);
                eventRtn.setNotify(searchNew);
                EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);

                // 放置pageIndex
                owner.pageIndexes.put(keyWord, searchPager);
            } else {
                SearchEvent eventRtn = new SearchEvent("800002",
                        "\u6ca1\u6709\u8fd4\u56de\u6570\u636e");
                eventRtn.setNotify(searchNew);
                EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);
            }

        } catch (Exception e) {
            // An exception while building or posting is only logged, so no event is posted, though
            // the flag was already cleared.
            NewsLog.error(TAG, "", e);
        }
    }

    @Override
    public void onValue(final long tag, final int errCode) {
        NewsLog.debug(TAG, "onErrorResponse errorCode = " + errCode);
        owner.setRequesting(false);
        // The error code itself becomes the event code, with an empty tip.
        SearchEvent eventRtn = new SearchEvent(String.valueOf(errCode), "");
        eventRtn.setNotify(searchNew);
        EventBuses.getBus(BusChannel.SEARCH).post(eventRtn);
    }

    static final String TAG = "SearchNewsImpl";
}
