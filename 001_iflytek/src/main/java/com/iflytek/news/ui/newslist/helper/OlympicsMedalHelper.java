/*
 * Handles the Olympics medal-ranking channel. It registers a medal listener under
 * ChannelType.olympics_medal in the shared PageActionListenerSet. On the OPERATION event channel
 * it takes operation detail and channel update events, keeps only those of the olympics_medal
 * operation type, and stores their data on the presenter that ChannelPresenterCache returns for
 * the event's channel id. Channel updates also check the operation caches and may request fresh
 * detail data. The presenter cache must be set before events arrive, and after onDestroyView the
 * finishing flag makes later events and clicks return early.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.operation.OperationDetailController;
import com.iflytek.news.business.operation.base.ResultHolder;
import com.iflytek.news.business.operation.model.EventOperationDetail;
import com.iflytek.news.business.operation.model.OperationMedalRankingInfo;
import com.iflytek.news.business.operation.model.OperationType;
import com.iflytek.news.business.operation.NewsDetailOperationCache;
import com.iflytek.news.business.operation.NewsOperationInfoCache;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.config.event.ChannelUpdateEvent;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.MedalRankingListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

/**
 * 奥运奖牌榜栏目业务处理类
 *
 */
public final class OlympicsMedalHelper implements NewsListCallback {
    Context context;
    /**
     * Set in onDestroyView and read both here and by OlympicsMedalListener, which shares this
     * helper instance.
     */
    boolean finishing = false;
    private ChannelListView channelListView;
    private ChannelDataProvider dataProvider;
    private ChannelPresenterCache listener;

    /**
     * Created with this helper so it can read the context and finishing fields. Other code reaches
     * it only through the set filled in setActionListeners.
     */
    private MedalRankingListener medalListener = new OlympicsMedalListener(this);

    public OlympicsMedalHelper(Context ctx) {
        NewsLog.debug("OlympicsMedalBusinessHelper", "OlympicsMedalBusinessHelper");
        context = ctx;

        // 注册事件监听器
        EventBuses.register(this, BusChannel.OPERATION);
    }

    @Override
    public void setPageView(ChannelListView view) {
        channelListView = view;
    }

    @Override
    public void setActionListeners(PageActionListenerSet actionListeners) {
        // The set keys listeners by type, so a later registration for olympics_medal in the same
        // set replaces this one.
        actionListeners.addActionListener(ChannelType.olympics_medal, medalListener);
    }

    @Override
    public void attachActivity(Activity activity) {
    }

    @Override
    public void setPresenterCache(ChannelPresenterCache listener) {
        this.listener = listener;
    }

    @Override
    public void setChannelView(ChannelDataProvider view) {
        dataProvider = view;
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
        // Raised before unregistering, so from here on onEventMainThread and the medal listener
        // both return early.
        finishing = true;

        // 取消事件监听器注册
        EventBuses.unregister(this, BusChannel.OPERATION);
    }

    /**
     * 事件回调
     *
     * @param event 事件对象
     */
    public void onEventMainThread(Object event) {
        // Handler for events on the OPERATION channel: the constructor registers this object with
        // EventBuses and onDestroyView unregisters it.
        NewsLog.debug("OlympicsMedalBusinessHelper", "onEventMainThread");

        if (null == event) {
            return;
        }

        if (finishing) {
            NewsLog.debug("OlympicsMedalBusinessHelper", "handleEvent() finishing return");
            return;
        }

        // 获取栏目运营详情数据回调
        if (event instanceof EventOperationDetail) {
            EventOperationDetail ev2 = (EventOperationDetail) event;
            NewsLog.debug("OlympicsMedalBusinessHelper", "handleEventOperationDetail()| event= " + ev2);

            // A failed detail request leaves the presenter's data as it was.
            if (!ev2.isSuccess()) {
                NewsLog.debug("OlympicsMedalBusinessHelper", "handleEventOperationDetail()| not success");
                return;
            }

            // The type stays null when the result has no info. Null never equals olympics_medal,
            // so such events are dropped at the next check.
            OperationType type = null;

            if (null != ev2.getResultInfo()) {
                type = ev2.getResultInfo().getPageInfo();
            }

            if (OperationType.olympics_medal != type) {
                return;
            }

            // 设置栏目动态数据到presenter内存中
            String chId = ev2.getLabel();
            // The cast relies on the olympics_medal page type checked above, which means the
            // result info is expected to be the medal ranking subtype.
            OperationMedalRankingInfo row = (OperationMedalRankingInfo) ev2.getResultInfo();

            if (null == row) {
                NewsLog.debug("OlympicsMedalBusinessHelper", "handleEventOperationDetail()| detail info is null");
                return;
            }

            // The event label serves as the channel id for the presenter lookup in the cache given
            // to setPresenterCache.
            ChannelNewsListPresenter pr = listener.getPresenter(chId);
            pr.setOperationDetail(row);

            // 动态栏目入口运营数据回调
        } else if (event instanceof ChannelUpdateEvent) {
            ChannelUpdateEvent ev2 = (ChannelUpdateEvent) event;
            NewsLog.debug("OlympicsMedalBusinessHelper", "handleEventOperationInfo");

            String channelId = ev2.getChannelId();

            // A channel update without a payload carries no operation data and is ignored.
            ResultHolder holder = ev2.getPayload();
            if (null == holder) {
                return;
            }

            // 过滤当前非奥运奖牌榜栏目数据
            OperationType type = holder.getPageInfo();

            if (OperationType.olympics_medal != type) {
                return;
            }

            // 设置栏目动态数据到presenter内存中
            if (null != holder) {
                ChannelNewsListPresenter pr = listener.getPresenter(channelId);
                pr.setOperationInfo(holder);
            }

            // 将新的奖牌榜数据插入到缓存中
            insertMedalRankingToCache(channelId, holder);
        }
    }

    /**
     * 将新的奖牌榜数据插入到缓存中
     *
     * @param chId   栏目id
     * @param holder 栏目运营数据
     */
    private void insertMedalRankingToCache(String chId, ResultHolder holder) {
        NewsLog.debug("OlympicsMedalBusinessHelper", "insertMedalRankingToCache");

        NewsOperationInfoCache opCache = NewsOperationInfoCache.getInstance();
        NewsDetailOperationCache detailCache = NewsDetailOperationCache.getInstance();

        // Both caches are singletons keyed by channel id: opCache holds the channel's operation
        // entry and detailCache its detail entry.
        ResultHolder opHolder = (ResultHolder) opCache.get(chId);
        Object opInfo = detailCache.get(chId);

        NewsLog.debug("OlympicsMedalBusinessHelper", "detailHelper.getCacheInfo(channelId) = " + opInfo);

        OperationMedalRankingInfo cacheMedalRankingInfo = (OperationMedalRankingInfo) detailCache.get(chId);
        NewsLog.debug("OlympicsMedalBusinessHelper", "cacheMedalRankingInfo = " + cacheMedalRankingInfo);

        // 验证大缓存是否还有效
        if (!opCache.isValid(chId)) {
            // When the operation entry has expired, the channel's detail entry is dropped with it
            // and no request is made.
            detailCache.removeBanner(chId); // 清除过期缓存
        } else {
            // 验证详情缓存是否还有效
            if (!detailCache.isValid(chId)) {
                // When the operation entry is still valid but the detail entry has expired, a new
                // detail request is sent using the page type stored in the operation entry. When
                // both entries are valid, nothing is requested.
                OperationDetailController instance = OperationDetailController.getInstance();
                String channelId = chId;
                OperationType pageInfo = opHolder.getPageInfo();
                instance.requestDetail(channelId, pageInfo);
            }
        }
    }
}
