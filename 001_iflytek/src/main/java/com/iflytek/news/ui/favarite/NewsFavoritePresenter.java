/*
 * Drives the paged favorites list. loadMore asks FavoriteController for the page after
 * lastFavorTime, and each FavoriteResult delivered to onEventMainThread becomes a set of one-news
 * cards appended through NewsListPresenter2. The presenter keeps the paging state in hasMore and
 * lastFavorTime, plus a finishing flag that its event handler and both item listeners check after
 * destroy(). Failures and empty pages go to showEmptyResult, which picks either the page error
 * view or a toast.
 */
package com.iflytek.news.ui.favarite;

import android.content.Context;

import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.favorite.FavoriteController;
import com.iflytek.news.business.favorite.FavoriteItem;
import com.iflytek.news.business.favorite.FavoriteResult;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.helper.NewsListPresenter2;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.contract.CategoryListView;

import java.util.ArrayList;
import java.util.List;

public final class NewsFavoritePresenter {
    private FavoriteView view;

    /**
     * Package-visible so the item listeners can pause it when a detail page opens.
     */
    NewsListPresenter2<NewsChannel> listHelper;
    Context context;
    boolean finishing = false;
    /**
     * Starts true so the first loadMore always reaches the controller; it is updated only from a
     * successful result with a non-null list.
     */
    private boolean hasMore = true;
    private NewsChannel channel = new NewsChannel("", "");
    /**
     * Holds the smallest favorite time seen so far, with 0 meaning none yet; it is the value sent
     * with each request.
     */
    private long lastFavorTime = 0;

    private CategoryListener commonListener;
    private ListUpdateListener<NewsChannel> contentListener;

    public NewsFavoritePresenter(Context context) {
        this.context = context;
        commonListener = new FavoriteItemListener(this);
        contentListener = new FavoriteContentListener(this);
        listHelper = new NewsListPresenter2<>();
        listHelper.loadData(null);

        favorHelper = FavoriteController.getInstance(this.context);

        // 注册事件
        EventBuses.register2(this, BusChannel.FAVORITE);
    }

    /**
     * 添加监听器
     */
    public final void bindListListener(PageActionListenerSet listenerSet) {
        // Common news taps go to FavoriteItemListener and video taps go to
        // FavoriteContentListener.
        listenerSet.addActionListener(ChannelType.common_news, commonListener);
        listenerSet.addActionListener(ChannelType.video, contentListener);
    }

    /**
     * 绑定收藏列表视图
     */
    public final void loadList(CategoryListView<NewsChannel> listView) {
        listHelper.setView(listView);
        listView.setPullLoadEnabled(false);
    }

    public final void destroy() {
        finishing = true;
        // 注销事件
        EventBuses.unregister2(this, BusChannel.FAVORITE);
    }

    public final void setView(FavoriteView view) {
        this.view = view;
    }

    private FavoriteController favorHelper;

    /**
     * 请求更多数据(下一页数据)
     */
    public final boolean loadMore() {
        Logger.debug("NewsFavoritePresenter", "requestSubscribeNews() mLastFavorTime= " + lastFavorTime);
        boolean more = true;
        // When the last result said there is nothing more, no request is made: the list state is
        // restored, a no-more toast is shown and false is returned.
        if (!hasMore) {// 没有更多数据了，不请求后台
            if (view != null) {
                view.showList();
            }
            listHelper.resume();
            more = false;
            showToast("没有更多了");
        } else {
            more = true;
            // Returns true straight away; the page itself is handled in onEventMainThread when a
            // FavoriteResult arrives.
            favorHelper.requestFavorites(lastFavorTime);
        }
        return more;
    }

    /**
     * 收藏内容的处理结果
     */
    public final void onEventMainThread(Object event) {
        if (event != null) {
            // Events that arrive after destroy() are dropped, so no UI is touched on a closing
            // screen.
            if (finishing) {
                Logger.debug("NewsFavoritePresenter", "handleEvent() finishing return");
            } else if (event instanceof FavoriteResult) {
                FavoriteResult result = (FavoriteResult) event;
                Logger.debug("NewsFavoritePresenter", "handleEventFavoriteNews()| event= " + result);
                if (view != null) {
                    view.showList();
                }
                if (result == null) {
                    showEmptyResult("数据请求失败", true);
                } else {
                    String code = result.getCode();
                    // Only this code counts as success; any other code is turned into a message
                    // through ErrorMessages, with the retry hint added.
                    if ("000000".equals(code)) {
                        List<FavoriteItem> newsList = result.getFavoriteList();
                        if (newsList == null) {
                            showEmptyResult("数据请求失败", true);
                            return;
                        } else {
                            hasMore = result.isHasMore();
                            int size = newsList.size();
                            if (size == 0) {
                                // An empty page picks its message from two flags. If hasMore is
                                // true it gets the no-data text; otherwise, the helper's hasMore()
                                // being false gives the no-more text and true gives the
                                // no-favorites text. None of these offers a retry.
                                showEmptyResult(hasMore ? "未获取到数据" : (!listHelper.hasMore() ? "没有更多了" : "暂无收藏"), false);
                            } else {
                                // convertToItems also lowers lastFavorTime, so the next loadMore
                                // continues after this page.
                                List<CardsInfo> tmpList = convertToItems(newsList);
                                listHelper.enablePullLoad();
                                refreshListOnUI(listHelper, tmpList);
                            }
                        }
                    } else {
                        String msg = ErrorMessages.getErrorMessage(code);
                        showEmptyResult(msg, true);
                    }
                    // 关闭刷新
                    listHelper.resume();
                }
            }
        }
    }

    /**
     * Wraps each favorite in its own CardsInfo, holding a one-element news list under a fixed
     * channel id, and keeps the minimum favorTime. Example: on a first page, times 500, 300 and
     * 400 set lastFavorTime to 500, then to 300, and 400 leaves it at 300, so the next request
     * sends 300. A null input returns null.
     */
    private List<CardsInfo> convertToItems(List<FavoriteItem> newsList) {
        List<CardsInfo> tmpList = null;
        if (newsList != null) {
            NewsInfo theNews;
            long favorTime;
            tmpList = new ArrayList<CardsInfo>();
            for (FavoriteItem one : newsList) {
                favorTime = one.getFavorTime();
                if (lastFavorTime == 0 || lastFavorTime > favorTime) {
                    lastFavorTime = favorTime;
                }
                theNews = one.getNewsInfo();
                CardsInfo cardsInfo = new CardsInfo();
                cardsInfo.setChannelId("1000001");
                cardsInfo.setNewsList(IflyHelper.asList(new NewsInfo[]{theNews}));
                tmpList.add(cardsInfo);
            }
        }
        return tmpList;
    }

    /**
     * UI 刷新列表
     */
    private void refreshListOnUI(NewsListPresenter2 helper, List<CardsInfo> tmpList) {
        if (helper == null) {
            Logger.debug("NewsFavoritePresenter", "refreshListOnUI()| listhelper is null");
        } else {
            if (Logger.isEnabled()) {
                if (tmpList != null) {
                    Logger.debug("NewsFavoritePresenter", "refreshListOnUI()| returned size = " + tmpList.size());
                }
            }
            helper.appendItems(tmpList, false);
        }
    }

    private void showEmptyResult(String text, final boolean needRetry) {
        // The branch follows listHelper.hasMore(). When it is true, the text goes to the page
        // error view, with the retry hint if needRetry is set; when it is false, only a toast is
        // shown.
        boolean isCacheListEmpty = listHelper.hasMore();
        Logger.debug("NewsFavoritePresenter", "showEmptyLoadResult()| isCacheListEmpty= " + isCacheListEmpty);
        if (isCacheListEmpty) {
            if (needRetry) {
                text += "，点击页面重试";
            }
            if (view != null) {
                view.showError(text);
            }
        } else {
            showToast(text);
        }
    }

    void showToast(String text) {
        ToastUtil.showToast(context, text);
    }
}
