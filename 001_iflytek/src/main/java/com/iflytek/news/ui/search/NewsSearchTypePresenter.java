/*
 * Drives one search tab. It sends the first search and later page requests through the shared
 * SearchService, then receives replies on the SEARCH bus and appends those meant for its tab to a
 * NewsListPresenter2. keyWords, hasMore and pageIndex carry state between requests and replies:
 * pageIndex grows by one per loadMore, hasMore is updated from each accepted reply, and reset
 * returns to page 1. Every tab hears every search event, so replies are filtered by keyword and by
 * the content type of the first item. bindListView must be called before getListView returns a
 * view, and finish stops event handling.
 */
package com.iflytek.news.ui.search;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.search.SearchEvent;
import com.iflytek.news.business.search.SearchResult;
import com.iflytek.news.business.search.SearchService;
import com.iflytek.news.business.search.SearchServiceFactory;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.helper.NewsListPresenter2;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.contract.CategoryPresenter;
import com.iflytek.news.ui.newslist.view.NewsListView;

import java.util.List;

public final class NewsSearchTypePresenter {

    /**
     * Package-private so the two item listeners can pause it after a click.
     */
    NewsListPresenter2<SearchChannel> listHelper;
    private NewsListView listView;
    /**
     * Set by finish. Once true, bus events and item clicks are ignored.
     */
    boolean finished = false;
    Context context;
    /**
     * Last keyword sent. Replies with a different keyword are dropped, and loadMore and click
     * reports reuse this value.
     */
    String keyWords;
    /** 是否还有更多数据可以请求*/
    private boolean hasMore = true;
    /** 当前要请求第几页*/
    private int pageIndex = 1;
    /**
     * One of "1" to "4". It is sent with every request and selects how replies are filtered in
     * onEventMainThread.
     */
    private String viewType;
    private SearchService searchManager;

    /**
     * 向服务器提交搜索请求
     * @param text 搜索的内容
     */
    public void sendSearchRequest(String text) {
        NewsLog.debug("NewsSearchTypePresenter", "sendSearchNewsRequest()| keyWords= " + text);
        keyWords = text;
        searchManager.searchNews(keyWords, viewType);
    }

    /**
     * 进行加载更多的操作
     */
    public void loadMore() {
        NewsLog.debug("NewsSearchTypePresenter", "sendNewsRequest()");
        // With no connection or no more pages, the helper is resumed and a toast is shown instead
        // of a request. Only the last branch advances pageIndex and asks for more.
        if (!NetworkUtils.isConnected()) {
            listHelper.resume();
            showToast("网络未连接");
        } else if (!hasMore) {
            listHelper.resume();
            showToast("没有更多了");
        } else {
            pageIndex++;
            searchManager.searchMore(keyWords, viewType, pageIndex);
        }
    }

    /**
     * 标志不能再加载更多了
     */
    public void markNoMore() {
        hasMore = false;
    }

    /**
     * 重新搜索时，需要进行的一些重置操作
     */
    public void reset() {
        // Only rewinds paging and restarts the helper; hasMore and keyWords keep their current
        // values.
        pageIndex = 1;
        listHelper.start();
    }

    /**
     * These field initialisers run before the constructor body, and each listener holds this
     * presenter for click and pull-up handling.
     */
    private CategoryListener itemListener = new SearchListEventListener(this);
    private ListUpdateListener<SearchChannel> videoListener = new SearchVideoEventListener(this);

    public NewsSearchTypePresenter(Context context2, String viewType2) {
        this.context = context2;
        this.viewType = viewType2;
        listHelper = new NewsListPresenter2<>();
        searchManager = SearchServiceFactory.getInstance();
        // Registered as soon as it is constructed, so it receives search events even before a list
        // view is bound.
        EventBuses.register2(this, BusChannel.SEARCH);
    }

    public void addItem(SearchChannel category) {
        listHelper.loadData(category);
    }

    /**
     * Routes common_news item actions to itemListener and video item actions to videoListener,
     * then keeps the view so the page presenter can toggle its visibility.
     */
    public void bindListView(NewsListView listView2) {
        listHelper.setView(listView2);
        PageActionListenerSet adapter = new PageActionListenerSet();
        adapter.addActionListener(ChannelType.common_news, itemListener);
        adapter.addActionListener(ChannelType.video, videoListener);
        listHelper.setAdapter(adapter);
        this.listView = listView2;
    }

    public NewsListView getListView() {
        return listView;
    }

    public CategoryPresenter<SearchChannel> getListHelper() {
        return listHelper;
    }

    /**
     * 关闭页面，设置变量
     */
    public void finish() {
        finished = true;
        EventBuses.unregister2(this, BusChannel.SEARCH);
    }

    /**
     * A reply is accepted only if finished is false, the code is "000000", the result and its list
     * are non-empty, and its keyword equals keyWords. Tab "4" needs card items in the first entry.
     * The other tabs read the info type ordinal of the first news item: tab "1" takes anything
     * except 4 and 7, tab "2" only 4, and tab "3" only 7. For an accepted reply, hasMore is
     * updated and the items are appended; if the event's notify flag is set, the helper is stopped
     * after appending.
     */
    public void onEventMainThread(Object eventIn) {
        if (eventIn == null) {
            return;
        }
        if (finished) {
            NewsLog.debug("NewsSearchTypePresenter", "handleEvent() finishing return");
        } else if (eventIn instanceof SearchEvent) {
            SearchEvent event = (SearchEvent) eventIn;
            NewsLog.debug("NewsSearchTypePresenter", "handleEventSearchNews()| event= " + event);
            if (event != null) {
                if ("000000".equals(event.getCode())) {
                    SearchResult result = event.getResult();
                    if (result == null) {
                        return;
                    }
                    String resultSearchKey = result.getKeyword();
                    if (this.keyWords == null || !this.keyWords.equals(resultSearchKey)) {
                        NewsLog.debug("NewsSearchTypePresenter", "handleEventSearchNews()| not result for current mKeyWords= " + keyWords + " resultSearchKey= " + resultSearchKey);
                        return;
                    }
                    List<CardsInfo> resultList = result.getNewsList();
                    if (!IflyHelper.isEmptyCollection(resultList)) {
                        if (viewType.equals("4")) {
                        	//综合页的数据格式比较特殊
                            if (IflyHelper.isEmptyCollection(resultList.get(0).getCardItemList())) {
                                return;
                            }
                            hasMore = result.getHasMore();
                            NewsLog.debug("NewsSearchTypePresenter", "handleEventSearchNews()| mNewsListViewType= " + viewType + " mHasMore= " + hasMore);
                        } else {
                            // An empty first news list or a missing info type leaves no ordinal to
                            // read, so the reply is dropped.
                            if (IflyHelper.isEmptyCollection(resultList.get(0).getNewsList()) || resultList.get(0).getNewsList().get(0).getInfoType() == null) {
                                return;
                            }
                            int ordinal = resultList.get(0).getNewsList().get(0).getInfoType().ordinal();
                            if (viewType.equals("1")) {
                                if (4 != ordinal && 7 != ordinal) {
                                    hasMore = result.getHasMore();
                                    NewsLog.debug("NewsSearchTypePresenter", "handleEventSearchNews()| mNewsListViewType= " + viewType + " mHasMore= " + hasMore);
                                } else {
                                    return;
                                }
                            } else if (viewType.equals("2")) {
                                if (4 != ordinal) {
                                    return;
                                }
                                hasMore = result.getHasMore();
                                NewsLog.debug("NewsSearchTypePresenter", "handleEventSearchNews()| mNewsListViewType= " + viewType + " mHasMore= " + hasMore);
                            } else if (viewType.equals("3")) {
                                if (7 != ordinal) {
                                    return;
                                }
                                hasMore = result.getHasMore();
                                NewsLog.debug("NewsSearchTypePresenter", "handleEventSearchNews()| mNewsListViewType= " + viewType + " mHasMore= " + hasMore);
                            }
                        }
                        boolean isError = event.getNotify();
                        if (listHelper == null) {
                            NewsLog.debug("NewsSearchTypePresenter", "refreshListOnUI()| listhelper is null");
                        } else {
                            if (NewsLog.isEnabled() && resultList != null) {
                                NewsLog.debug("NewsSearchTypePresenter", "refreshListOnUI()| returned size = " + resultList.size());
                            }
                            // Each accepted page is appended after the items the list already
                            // holds; with items shown, pulling up loads the next page.
                            listHelper.enablePullLoad();
                            listHelper.appendItems(resultList, false);
                            if (isError) {
                                listHelper.stop();
                            }
                        }
                    }
                }
                // Reached after an accepted reply, a non-success code or an empty list. Replies
                // dropped by the keyword or type checks return earlier and leave the helper
                // untouched.
                listHelper.resume();
            }
        }
    }

    private void showToast(String msg) {
        ToastUtil.show(context, msg);
    }

    /**
     * 获取列表的数据源
     *
     * @return
     */
    public ListCache<NewsItemKey> getDataSource() {
        return listHelper.getDataSource();
    }

    /**
     * 是否已经是空数据
     *
     * @return
     */
    public boolean isEmpty() {
        // True when the helper's data source holds no items. The page presenter uses this to
        // decide whether to fetch on tab switch and whether to show error text.
        return listHelper.getDataSource().isEmpty();
    }

    /**
     * 释放listView
     */
    public void releaseListView() {
        // Called by the pager adapter when this tab's page view is destroyed.
        if (listHelper != null) {
            listHelper.destroy();
        }
    }
}
