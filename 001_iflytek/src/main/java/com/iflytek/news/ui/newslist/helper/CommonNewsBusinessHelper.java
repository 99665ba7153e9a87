/*
 * Drives the common news channel list: it sends list requests through the shared NewsList cache
 * and receives list results, app-state, forced-update and channel-change events through the event
 * buses. It turns those results into tips, toasts and item updates on each channel's
 * ChannelNewsListPresenter. Page actions reach it through NewsListActionListener, which calls back
 * into sendNewsRequest and sendNewsRequestWithAnimation and shares the package fields.
 * ListUpdateTimeManager limits timed refreshes to one per 30 minutes per channel. The constructor
 * registers on four buses, while onDestroyView unregisters and sets finishing, after which events
 * and clicks are ignored.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.net.NetworkUtils;
import com.iflytek.news.NewsApp;
import com.iflytek.news.base.activitymonitor.ActivityMonitor;
import com.iflytek.news.base.activitymonitor.AppState;
import com.iflytek.news.base.activitymonitor.LifecycleEvent;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.NewsList;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.event.EventNewsList;
import com.iflytek.news.business.operation.model.NewsOperationInfo;
import com.iflytek.news.business.umeng.UMengStatsHelper;
import com.iflytek.news.ui.main.Home;
import com.iflytek.news.ui.newslist.ChannelListFactory;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.config.event.ChannelChangeEvent;
import com.iflytek.news.ui.newslist.config.event.ChannelUpdateEvent;
import com.iflytek.news.ui.newslist.config.event.ForcedUpdateEvent;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.splash.OneShotFlag;
import com.iflytek.news.ui.video.PageType;
import com.iflytek.news.ui.video.VideoViewManager;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CommonNewsBusinessHelper implements NewsListCallback {
    private static final String TAG = "CommonNewsBusinessHelper";

    /* package */NewsList newsCache;

    /**
     * Created in the constructor with this helper as owner and registered for
     * ChannelType.common_news in setActionListeners.
     */
    private CategoryListener actionListener;

    ChannelListView view;

    /**
     * 通用新闻列表容器控制接口
     */
    /* package */ChannelPresenterCache channelPages;

    /**
     * Supplies the channel count, each channel and the current channel id used by the request
     * helpers below.
     */
    private ChannelDataProvider channelList;

    /* package */Context context;

    /**
     * 下一次下拉请求时是否清空之前的缓存数据。
     */
    /* package */boolean clearCacheOnRefresh;

    /* package */boolean finishing = false;

    /**
     * Per-channel last-update times, written only when non-cached data reaches refreshListOnUI and
     * checked only by updateNewsForCurrentChannel.
     */
    private ListUpdateTimeManager updateTimeManager = new ListUpdateTimeManager();

    /**
     * 应用是否在后台显示中，默认在前台。
     */
    private AtomicBoolean inBackground = new AtomicBoolean(false);

    @Override
    public void setPageView(ChannelListView view) {
        this.view = view;
    }

    @Override
    public void setActionListeners(PageActionListenerSet pageListener) {
        pageListener.addActionListener(ChannelType.common_news, actionListener);
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void setChannelView(ChannelDataProvider channelList) {
        this.channelList = channelList;
    }

    @Override
    public void refreshView() {
    }

    @Override
    public void showView() {
    }

    @Override
    public void hideView() {
    }

    @Override
    public void onDestroyView() {
        // Checked by onEventMainThread and by NewsListActionListener, which both return early once
        // it is set.
        finishing = true;
        EventBuses.unregister(this, BusChannel.MAIN, BusChannel.SUB, BusChannel.NEWS_LIST, BusChannel.APP_STATE);
    }

    @Override
    public void setPresenterCache(ChannelPresenterCache channelContainer) {
        this.channelPages = channelContainer;
    }

    public CommonNewsBusinessHelper(Context context) {
        this.context = context;
        newsCache = NewsListProvider.getInstance(context);
        actionListener = new NewsListActionListener(this);

        // Registration happens before the page view, presenter cache and channel provider are set,
        // so setPresenterCache and setChannelView must be called before any bus event arrives,
        // because the handlers dereference channelPages and channelList.
        EventBuses.register(this, BusChannel.MAIN, BusChannel.SUB, BusChannel.NEWS_LIST, BusChannel.APP_STATE);
    }

    /**
     * Channel "1000007" is served locally and never requested; direction 1 (pull down) stops the
     * refresh of its page, any other direction resumes it.
     */
    public final void sendNewsRequest(String channelId, int slideDirection, boolean isClearCache) {
        // 本地频道，不需要拉取数据
        if ("1000007".equals(channelId)) {
            final ChannelNewsListPresenter page = channelPages.getPresenter(channelId);
            if (1 == slideDirection) {
                page.stopRefresh();
            } else {
                page.resume();
            }
            NewsLog.debug(TAG, "sendNewsRequest()| local channel 1000007, do nothing");
        } else {
            NewsLog.debug(TAG, "sendNewsRequest()| channelId= " + channelId + " direction = " + slideDirection + " isClearCache= " + isClearCache);
            // Results come back later as an EventNewsList handled in onEventMainThread; only this
            // line in the helper issues a network list request.
            newsCache.requestCardsInfo(isClearCache, channelId, slideDirection, ChannelListFactory.getTemplates());
        }
    }

    /**
     * 发送请求频道新闻列表的请求，并暂停、清空当前的页面
     *
     * @param channelId    频道id
     * @param isClearCache 下一次下拉请求时是否清空缓存
     */
    public final void sendNewsRequestWithAnimation(final String channelId, boolean isClearCache) {
        // 本地频道，不需要拉取数据
        if ("1000007".equals(channelId)) {
            NewsLog.debug(TAG, "sendNewsRequestWithAnimation()| local channel 1000007, do nothing");
        } else {
            NewsLog.debug(TAG, "sendNewsRequestWithAnimation()| channelId= " + channelId
                            + " direction= 1"
                            + " isClearCache= " + isClearCache);

            // Kept for the next pull down: NewsListActionListener.onCategoryRefresh reads it once,
            // resets it and passes it as the clear-cache flag of the direction-1 request.
            clearCacheOnRefresh = isClearCache;
            // This method sends no request itself; it only stops the page and posts a tip.
            ChannelNewsListPresenter page = channelPages.getPresenter(channelId);
            // 先暂停
            page.stop();

            // 清空列表
            page.postTip();
        }
    }

    @SuppressWarnings("unused")
    public final void onEventMainThread(Object event) {
        // Null events, and all events after onDestroyView, are dropped.
        if (event == null) {
            return;
        }
        if (finishing) {
            NewsLog.debug(TAG, "handleEvent() finishing return");
            return;
        }

        // A list result is handled in a fixed order: statistics, tip or toast, channel-update
        // notification, list merge, and then page state.
        if (event instanceof EventNewsList) {
            EventNewsList event1 = (EventNewsList) event;
            NewsLog.debug(TAG, "handleEventNewsList()| event= " + event1);
            String code = event1.getCode();
            int size = event1.getNewsSize();
            int slideDirection = event1.getSlideDirection();
            String channelId = event1.getChannelId();
            boolean isClearCache = event1.isClearCacheFlag();
            boolean isCache = event1.isCache();
            NewsOperationInfo operationInfo = event1.getOperationInfo();
            if (NewsLog.isEnabled() && operationInfo != null) {
                long startTime = operationInfo.getStartTime();
                long endTime = operationInfo.getEndTime();
                NewsLog.debug(TAG, "handleEventNewsList()| startTimeStr= " + IflyHelper.formatDate(startTime, null)
                        + " endTimeStr= " + IflyHelper.formatDate(endTime, null));
            }

            // 记录友盟统计
            if (size > 0) {
                // 是否是缓存数据
                if (!isCache) {
                    // Only fresh network results with at least one item are counted, with the
                    // channel id as a parameter and the size as the value.
                    NewsLog.debug("NewsListUmengHelper", "recordNewsUpdate()| count= " + size);
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("channel_id", channelId);
                    NewsLog.debug("DefaultUmengEventHelper", "recordEventByCount()| event = news_update count = " + size);
                    if (!TextUtils.isEmpty("news_update")) {
                        UMengStatsHelper.getInstance();
                        UMengStatsHelper.recordEventValue(NewsApp.getAppContext(), "news_update", map, size);
                    }
                }
            }

            // Clears any earlier background tip, such as the offline notice, before the outcome
            // sets its own.
            channelPages.getPresenter(channelId).setBackgroundTip("");

            // 请求数据结果码返回“000000”表示请求成功
            if ("000000".equals(code)) {
                // 提示没有更新数据
                if (size == 0) {
                    // For an empty success, the background is hidden only when the page has no
                    // more items; a pull down shows the no-update text in the page, and other
                    // directions show it as a toast.
                    if (!channelPages.getPresenter(channelId).hasMore()) {
                        channelPages.getPresenter(channelId).hideBackground();
                    }
                    if (1 == slideDirection) {
                        channelPages.getPresenter(channelId).setTipText("暂无更新，休息一会儿再来");
                    } else {
                        showToast("暂无更新，休息一会儿再来");
                    }
                } else {
                    // 提示有数据，更新列表
                    channelPages.getPresenter(channelId).hideBackground();
                    if (1 == slideDirection) {
                        // Example: a size of 5 replaces the %s placeholder with 5, giving a tip
                        // that five new items are recommended.
                        String prompt = "小飞读报为您推荐%s条新内容";
                        prompt = prompt.replace("%s", String.valueOf(size));
                        channelPages.getPresenter(channelId).setTipText(prompt);
                    }

                    // Pull-up loading is re-enabled after any non-empty success.
                    channelPages.getPresenter(channelId).enablePullLoad();
                }
            } else {
                // 拉取数据失败，下拉请求时在页面中提示
                if (1 == slideDirection) {
                    // A failed pull down shows a fixed in-page text; other directions map the code
                    // through ErrorMessages and show the message with the code in parentheses, or
                    // nothing when no message exists.
                    channelPages.getPresenter(channelId).setTipText("获取数据失败，请稍后再试");
                } else {
                    // 请求数据失败
                    String errorMessage = ErrorMessages.getErrorMessage(code);
                    if (!IflyHelper.isEmptyString(errorMessage)) {
                        showToast(errorMessage + "(" + code + ")");
                    }
                }
            }

            // 推送频道更新的消息
            EventBuses.getBus(BusChannel.CHANNEL_UPDATE).post(new ChannelUpdateEvent(channelId, operationInfo));

            // The channel-update event above is posted for every result; items are merged only
            // when there are some, so an empty result leaves the list unchanged.
            if (size > 0) {
                List<CardsInfo> list = event1.getNewsList();
                boolean isInit = event1.isInit();
                // The event's clear-cache flag decides whether the page's data source is emptied
                // before appending.
                refreshListOnUI(channelId, isClearCache, list, isCache, isInit, slideDirection);
            }

            // 根据请求方向恢复页面
            ChannelNewsListPresenter page = channelPages.getPresenter(channelId);
            // Mirrors sendNewsRequest: a pull down stops the refresh, anything else resumes.
            if (1 == slideDirection) {
                page.stopRefresh();
            } else {
                page.resume();
            }
        } else if (event instanceof AppState) {
            AppState state = (AppState) event;
            NewsLog.debug(TAG, "handleEventAppStateChange()| event= " + state);
            if (state == AppState.background) {
                // 在前台->退到后台时
                if (!inBackground.get()) {
                    // Only the move to background is recorded; repeated background events change
                    // nothing.
                    inBackground.set(true);
                }
            } else if (state == AppState.foreground) {
                if (inBackground.get()) {
                    // 从后台回到前台时，只在Home界面处于前台时刷新
                    LifecycleEvent activityState = ActivityMonitor.getInstance().getActivityState(Home.class.getName());
                    // The flag is cleared only when Home is resumed, so a foreground event while
                    // another activity is on top leaves it set, and the next foreground event
                    // tries again.
                    if (LifecycleEvent.onResume == activityState) {
                        inBackground.set(false);
                        // This goes through the 30-minute check, so returning soon after an update
                        // sends nothing.
                        updateNewsForCurrentChannel();
                    } else {
                        NewsLog.debug(TAG, "handleEventAppStateChange()| home not foreground, do nothing");
                    }
                }
            }
        } else if (event instanceof ForcedUpdateEvent) {
            ForcedUpdateEvent event2 = (ForcedUpdateEvent) event;
            NewsLog.debug(TAG, "handleEventNewsListUpdate()| event= " + event2);
            // A forced update always stops and resets the current page; otherwise a request is
            // made only when the channel lacks usable data.
            if (event2.isForced()) {
                sendNewsRequestWithAnimation(channelList.getCurrentChannelId(), false);
            } else {
                queryNewsForCurrentChannel();
            }
        } else if (event instanceof ChannelChangeEvent) {
            // 请求所有已订阅频道的数据
            requestAllChannels();
        } else if (event instanceof OneShotFlag) {
            // OneShotFlag takes the same timed path as returning to the foreground.
            updateNewsForCurrentChannel();
        }
    }

    /**
     * 请求添加的所有频道的数据
     */
    private void requestAllChannels() {
        // Each channel without usable data gets queryNewsInfoCache; the current channel then goes
        // through queryNewsForCurrentChannel, which may also send a network request.
        for (int i = 0; i < channelList.getCount(); i++) {
            String channelId = channelList.getItemAt(i).getId();
            if (needRequestData(channelId)) {
                // 需要请求新闻数据
                newsCache.queryNewsInfoCache(channelId);
            }
        }
        // 查询当前频道的数据
        queryNewsForCurrentChannel();
    }

    /**
     * 判断当前传入的频道是否需要请求数据
     *
     * @param channelId 频道id
     * @return 是否需要请求数据
     */
    private boolean needRequestData(String channelId) {
        // 缓存管理器为空，不请求
        if (newsCache == null) {
            return false;
        }

        // 如果，正在初始化缓存，不请求数据
        if (newsCache.isInitingCache()) {
            NewsLog.debug(TAG, "needRequestData()| is initing cache, not request");
            return false;
        }

        // 存在有效（非morning、olympics_medal类型）的卡片时，不请求
        List<CardsInfo> cardsList = newsCache.getCacheNewsList(channelId);
        if (!IflyHelper.isEmptyCollection(cardsList)) {
            boolean hasValidNews = false;
            // Morning and olympics_medal cards don't count: a cache holding only morning cards
            // returns true, while morning plus any other type returns false.
            for (CardsInfo cardsInfo : cardsList) {
                CardsType cardsType = cardsInfo.getCardsType();
                if (CardsType.morning != cardsType
                        && CardsType.olympics_medal != cardsType) {
                    hasValidNews = true;
                    break;
                }
            }

            if (hasValidNews) {
                NewsLog.debug(TAG, "needRequestData()| has news data");
                return false;
            }
        } else {
            // 没有新闻
            NewsLog.debug(TAG, "needRequestData()| card list is empty");
        }

        // Reached with an empty cache, or with one holding only those two types.
        return true;
    }

    /**
     * 查询当前频道的新闻列表，需要请求数据时才发送请求。
     */
    private void queryNewsForCurrentChannel() {
        final String channelId = channelList.getCurrentChannelId();
        NewsLog.debug(TAG, "queryNewsForCurrentChannel() " + channelId);

        // Unlike updateNewsForCurrentChannel, there is no time check and the cache is not cleared;
        // a request is sent only when the channel lacks usable data.
        if (needRequestData(channelId)) {
            if (NetworkUtils.isNetworkConnected()) {
                sendNewsRequestWithAnimation(channelId, false);
            } else {
                // When offline, a background notice is shown instead of a request.
                channelPages.getPresenter(channelId).setBackgroundTip("网络未连接");
            }
        } else {
            NewsLog.debug(TAG, "queryNewsForCurrentChannel()| not need request data: " + channelId);
        }
    }

    /**
     * 更新当前频道的新闻列表（有网络才更新）。
     */
    private void updateNewsForCurrentChannel() {
        String channelId = channelList.getCurrentChannelId();
        NewsLog.debug(TAG, "updateNewsForCurrentChannel() " + channelId);

        // 请求当前频道的数据
        boolean isNetworkConnected = NetworkUtils.isNetworkConnected();
        if (isNetworkConnected) {
            // Example: a channel updated 20 minutes ago is skipped, while one updated 40 minutes
            // ago, or never, is reloaded with the cache cleared.
            if (updateTimeManager.isUpdateDue(channelId)) {
                sendNewsRequestWithAnimation(channelId, true);
            } else {
                NewsLog.debug(TAG, "updateNewsForCurrentChannel()| not need trigger update");
            }
        } else {
            NewsLog.debug(TAG, "updateNewsForCurrentChannel()| no network");

            // When offline, the notice appears only when there is nothing usable to show.
            if (needRequestData(channelId)) {
                channelPages.getPresenter(channelId).setBackgroundTip("网络未连接");
            } else {
                NewsLog.debug(TAG, "updateNewsForCurrentChannel()| no net & not need refresh data");
            }
        }
    }

    /**
     * 整理数据。需要主线程执行
     *
     * @param channelId        频道id
     * @param cleanRecycleList 是否先清空列表数据
     * @param mergedList       新的卡片列表
     * @param isCache          是否是缓存数据
     * @param isInit           是否是初始化数据
     * @param direction        1代表下拉操作，2代表上拉操作
     */
    private void refreshListOnUI(String channelId, boolean cleanRecycleList, List<CardsInfo> mergedList,
                                 boolean isCache, boolean isInit, int direction) {
        ChannelNewsListPresenter page = channelPages.getPresenter(channelId);
        if (cleanRecycleList) {
            // Clearing comes before the append so that the new cards replace the old ones.
            page.getDataSource().clear();
        }

        // 记录当前频道的更新时间
        if (!isCache) {
            // Cached results don't reset the 30-minute timer, so showing cached data still allows
            // a timed update later.
            updateTimeManager.recordUpdateTime(channelId);
        }

        // 初始化数据已经加入列表时不再重复添加
        if (!isInit || page.hasMore()) {
            // Initial data is skipped only when isInit is set and the page has no more items; the
            // second argument is true only for direction 1.
            page.appendItems(mergedList, 1 == direction);
        } else {
            NewsLog.debug(TAG, "refreshListOnUI()| not add data because init data is added to list");
        }

        // Any video playing on the home page is stopped after the list changes.
        VideoViewManager.getInstance(context).stopVideoAtPage(PageType.home);
    }

    /**
     * Messages go to the list view's title; nothing is shown until setPageView has been called.
     */
    private void showToast(String text) {
        if (view != null) {
            view.showToast(text);
        }
    }
}
