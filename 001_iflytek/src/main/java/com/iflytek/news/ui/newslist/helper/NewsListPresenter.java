/*
 * Forwards every page setup and lifecycle call to a fixed list of business helpers, each a
 * NewsListCallback. The constructor builds the helpers, fills one ChannelDataHelperImpl from
 * ChannelListPresenter.getCustomedChannels2, and hands that provider and one shared
 * ChannelPresenterCache to all helpers. setPageView gives each helper the view, collects their
 * action listeners into one PageActionListenerSet, and passes the view that set and the same
 * cache. Calls reach the helpers in registration order.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.channel.ChannelListPresenter;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.callback.ExtendedNewsListCallback;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NewsListPresenter implements NewsListCallback, ExtendedNewsListCallback {
    /**
     * CopyOnWriteArrayList iterators work on a snapshot, so a change to the list during a dispatch
     * does not throw ConcurrentModificationException.
     */
    private List<NewsListCallback> listeners = new CopyOnWriteArrayList<>();
    private ChannelPresenterCache presenterCache = new ChannelPresenterCache();

    /**
     * The helpers must be registered before setChannelView and setPresenterCache, since
     * those only reach helpers already in the list. All helpers share one ChannelDataHelperImpl
     * and one ChannelPresenterCache.
     */
    public NewsListPresenter(Context context) {
        listeners.add(new PageBusinessHelper(context));
        listeners.add(new CommonNewsBusinessHelper(context));
        listeners.add(new MorningNewsBusinessHelper(context));
        listeners.add(new VideoBusinessHelper(context));
        listeners.add(new OlympicExpressBusinessHelper(context));
        listeners.add(new OlympicsMedalHelper(context));
        // The provider is filled before it is handed out, so helpers see the channel list from the
        // start.
        ChannelDataProvider channelDataHelper = new ChannelDataHelperImpl();
        channelDataHelper.setItems(ChannelListPresenter.getInstance().getCustomedChannels2());
        setChannelView(channelDataHelper);
        setPresenterCache(presenterCache);
    }

    @Override
    public final void setPageView(ChannelListView newsPageView) {
        NewsLog.debug("PageNewsListPresenter", "setNewsPageView()");
        for (NewsListCallback listener : listeners) {
            listener.setPageView(newsPageView);
        }
        // Helpers add their listeners before the set is passed to setActionListeners.
        PageActionListenerSet listenerSet = new PageActionListenerSet();
        setActionListeners(listenerSet);
        newsPageView.setActionListeners(listenerSet);
        // The view gets the same cache the helpers hold, so view and helpers share the per-channel
        // presenters.
        newsPageView.setPresenterCache(presenterCache);
    }

    @Override
    public final void setActionListeners(PageActionListenerSet listenerSet) {
        // Each helper registers its own handlers on the shared set; for example,
        // VideoBusinessHelper adds one for ChannelType.video.
        for (NewsListCallback listener : listeners) {
            listener.setActionListeners(listenerSet);
        }
    }

    @Override
    public final void attachActivity(Activity activity) {
        NewsLog.debug("PageNewsListPresenter", "setUIContext()");
        for (NewsListCallback listener : listeners) {
            listener.attachActivity(activity);
        }
    }

    @Override
    public final void setPresenterCache(ChannelPresenterCache presenterCache) {
        NewsLog.debug("PageNewsListPresenter", "setListPresenterManager()");
        for (NewsListCallback listener : listeners) {
            listener.setPresenterCache(presenterCache);
        }
    }

    @Override
    public final void setChannelView(ChannelDataProvider channelDataHelper) {
        NewsLog.debug("PageNewsListPresenter", "setPageChannelDataHelper()");
        for (NewsListCallback listener : listeners) {
            listener.setChannelView(channelDataHelper);
        }
    }

    @Override
    public final void refreshView() {
        NewsLog.debug("PageNewsListPresenter", "handleCreate()");
        for (NewsListCallback listener : listeners) {
            listener.refreshView();
        }
    }

    @Override
    public final void showView() {
        NewsLog.debug("PageNewsListPresenter", "handleResume()");
        for (NewsListCallback listener : listeners) {
            listener.showView();
        }
    }

    @Override
    public final void hideView() {
        NewsLog.debug("PageNewsListPresenter", "onStop()");
        for (NewsListCallback listener : listeners) {
            listener.hideView();
        }
    }

    @Override
    public final void onDestroyView() {
        NewsLog.debug("PageNewsListPresenter", "handleDestroy()");
        for (NewsListCallback listener : listeners) {
            listener.onDestroyView();
        }
    }
}
