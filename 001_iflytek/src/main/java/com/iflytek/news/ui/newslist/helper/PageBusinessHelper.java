/*
 * Runs the page-level channel logic of the news list and registers a PageBusinessCallback as the
 * page listener. On the CHANNEL event channel it reacts to failed city location, changes to the
 * channel list and requests to switch channel. It does so by updating the current channel id in
 * the ChannelDataProvider, refreshing the ChannelListView, and posting ForcedUpdateEvent or
 * channel change events on the NEWS_LIST channel. setChannelView and setPresenterCache must be
 * called before setPageView and before events arrive, because the view setup and the handlers read
 * those fields.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.common.util.Logger;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.channel.event.ChannelChangeEvent;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.channel.EventLocateChannel;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.config.event.ForcedUpdateEvent;
import com.iflytek.news.ui.newslist.config.event.SwitchChannelEvent;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.callback.ExtendedNewsListCallback;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.business.listener.PageViewListener;

import java.util.List;

/**
 * 页面业务处理类
 * 
 */
public final class PageBusinessHelper implements NewsListCallback, ExtendedNewsListCallback {
    Context context;
    ChannelDataProvider dataProvider;
    ChannelListView channelListView;
    ChannelListPresenter channelManager;
    boolean finishing = false;
    private ChannelPresenterCache listener;
    /**
     * Built with this helper so the callback can reach its package-visible fields; it is
     * registered under ChannelType.page.
     */
    private PageViewListener pageListener = new PageBusinessCallback(this);

    public PageBusinessHelper(Context ctx) {
        context = ctx;
        // This singleton supplies the default channel id and the custom channel list when the
        // custom channels change.
        channelManager = ChannelListPresenter.getInstance();

        //事件观察者
        EventBuses.register(this, BusChannel.CHANNEL);
    }

    @Override
    public void setPageView(ChannelListView view) {
        channelListView = view;
        // setChannelView must run first, because the current dataProvider is handed to the view
        // before refreshChannels().
        channelListView.setDataProvider(dataProvider);
        channelListView.refreshChannels();
    }

    @Override
    public void setActionListeners(PageActionListenerSet actionListeners) {
        actionListeners.addActionListener(ChannelType.page, pageListener);
    }

    @Override
    public void attachActivity(Activity act) {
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
        //取消事件观察者
        EventBuses.unregister(this, BusChannel.CHANNEL);
    }

    /**
     * 处理通用消息事件
     * 
     * @param event 事件基类
     */
    public void onEventMainThread(Object event) {
        if (null == event) {
            return;
        }

        if (finishing) {
            NewsLog.debug("PageBusinessHelper", "handleEvent() finishing return");
            return;
        }

        if (event instanceof EventLocateChannel) {
            EventLocateChannel ev2 = (EventLocateChannel) event;
            if (!ev2.isSuccess()) {
                // When city location fails, a background tip is set on the presenter for this
                // fixed channel id.
                ChannelNewsListPresenter accessor = listener.getPresenter("1000007");
                accessor.setBackgroundTip("定位不到你的城市啊");
            }
        } else if (event instanceof ChannelChangeEvent) {
            ChannelChangeEvent ev2 = (ChannelChangeEvent) event;
            NewsLog.debug("PageBusinessHelper", "handleEventChannelChange()| event= " + ev2);

            if (!ev2.isSuccess()) {
                return;
            }

            String channelId = ev2.getSelectedChannelId();

            // 没有改变自定义栏目
            if (!ev2.isCustomChannelsChanged()) {
                // The custom channel list is unchanged, so only the selection and the badges
                // change. The view jumps to the selected channel when an id is given, a non-forced
                // refresh is posted, and each listed channel gets its badge refreshed.
                NewsLog.debug("PageBusinessHelper", "handleEvent()| custom channel not changed, do nothing");

                // 设置下次需要显示的栏目id
                if (!IflyHelper.isEmptyString(channelId)) {
                    dataProvider.setCurrentChannelId(channelId);
                    channelListView.refreshToCurrentChannel();
                }

                // Posted whether or not a channel id was selected, so the list reloads even when
                // the selection stays the same.
                postRefresh(false);

                List<String> channels = ev2.getChannels();
                if (!IflyHelper.isEmptyCollection(channels)) {
                    for (String chId : channels) {
                        channelListView.refreshChannelBadge(chId);
                    }
                }

                return;
            }

            // The custom channels changed, so the provider gets the new list with the default
            // channel as current, and a non-empty selected id then overrides it. Example: with
            // default "a" and selected "b", "b" ends up current; with an empty selection, "a"
            // stays current.
            String newChannelId = channelManager.getDefaultChannelId();

            // 刷新栏目缓存为默认栏目
            dataProvider.setItems(channelManager.getCustomedChannels2());
            dataProvider.setCurrentChannelId(newChannelId);

            // 设置下次需要显示的栏目id
            if (!IflyHelper.isEmptyString(channelId)) {
                dataProvider.setCurrentChannelId(channelId);
            }

            // 刷新栏目pager视图
            channelListView.refreshChannels();

            // 发通知告诉频道页，栏目变化了
            EventBuses.getBus(BusChannel.NEWS_LIST)
                    .post(new com.iflytek.news.ui.newslist.config.event.ChannelChangeEvent(dataProvider.getCurrentChannelId()));
            return;
        } else if (event instanceof SwitchChannelEvent) {
            SwitchChannelEvent e2 = (SwitchChannelEvent) event;
            String channelId = e2.getChannelId();

            if (IflyHelper.isEmptyString(channelId)) {
                return;
            }

            NewsLog.debug("PageBusinessHelper", "switchCurrentChannel()| channelId= " + channelId);

            // Read before the switch so the old id can be compared with the new one below.
            String ckChannelId = dataProvider.getCurrentChannelId();

            // 指定栏目id
            dataProvider.setCurrentChannelId(channelId);

            // 刷新栏目pager视图
            channelListView.refreshToCurrentChannel();

            // 如果栏目id没有改变，则直接调用刷新
            if (ckChannelId.equals(dataProvider.getCurrentChannelId())) {
                // A non-forced refresh is posted only when the requested id equals the one already
                // current. Example: with current "a", switching to "a" posts
                // ForcedUpdateEvent(false), while switching to "b" posts nothing here.
                postRefresh(false);
            }
            return;
        }
    }

    /**
     * 刷新频道列表
     */
    static void postRefresh(boolean forced) {
        // Static, so it needs no helper instance: it wraps the flag in a ForcedUpdateEvent and
        // posts it on the NEWS_LIST channel.
        ForcedUpdateEvent ev3 = new ForcedUpdateEvent(forced);
        EventBuses.getBus(BusChannel.NEWS_LIST).post(ev3);
    }
}
