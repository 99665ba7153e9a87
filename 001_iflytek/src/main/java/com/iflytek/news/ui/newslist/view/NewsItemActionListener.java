/*
 * Routes the events of a bound news row to the page listeners kept in the adapter's listener set.
 * Each method looks up a listener by ChannelType and casts it to that channel's interface. It
 * calls the listener only if both the set and the listener exist; otherwise the event is dropped.
 * The three medal-ranking entry methods each pick one fixed entry of the ranking, and the click
 * method opens the adapter's dislike popup. NewsContentAdapter.getView builds one instance per
 * bind.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;

import com.iflytek.news.business.newslist.cache.NewsCategory;
import com.iflytek.news.business.newslist.config.CardsActivityInfo;
import com.iflytek.news.business.newslist.config.CardsEntranceInfo;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.model.MedalRankingInfo;
import com.iflytek.news.ui.newslist.business.listener.CategoryInfoListener;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.business.listener.ChannelListener;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.newslist.business.listener.MedalRankingListener;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.contract.NewsItemEventListener;
import com.iflytek.news.ui.newslist.view.special2.OlympicsMedalRankingView;

import java.util.List;

/**
 * 新闻条目的事件监听
 */
final class NewsItemActionListener implements NewsItemEventListener
{
    final NewsContentAdapter adapter;

    int position;

    public NewsItemActionListener(NewsContentAdapter newsContentAdapter, int position)
    {
        adapter = newsContentAdapter;
        this.position = position;
    }

    /**
     * 在点击的view旁弹出不喜欢提示
     * @param view 点击view
     * @param cardsInfo 卡片信息
     * @param newsInfo 新闻信息
     */
    @Override
    public final void onItemClick(View view, CardsInfo cardsInfo, NewsInfo newsInfo)
    {
        // getLocationOnScreen fills x then y, so left and top are the view's screen coordinates.
        // top goes into the parameter showPopup calls originBottom, and with no margin its
        // arithmetic centres the popup on the view.
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        adapter.showPopup(view, left, top, cardsInfo, newsInfo);
    }

    /**
     * 卡片单条新闻点击事件，按卡片和新闻类型分发
     * @param cardsInfo 卡片信息
     * @param newsInfo 被点击的单条信息
     */
    @Override
    public final void onItemSelected(CardsInfo cardsInfo, NewsInfo newsInfo)
    {
        // Nothing is dispatched when any of the three is null; the other methods check only the
        // listener set.
        if (adapter.listenerSet == null || cardsInfo == null || newsInfo == null)
        {
            return;
        }
        // An olympic card goes to the olympic_express ChannelListener whatever its news type.
        // Otherwise a video item goes to the video ListUpdateListener with the adapter's category,
        // and every other item to the common_news CategoryListener.
        if (CardsType.olympic == cardsInfo.getCardsType())
        {
            // The cast assumes the object registered under each key implements the matching
            // interface; a mismatch throws ClassCastException when the event arrives.
            ChannelListener channelListener = (ChannelListener) adapter.listenerSet.getActionListener(ChannelType.olympic_express);
            if (channelListener != null)
            {
                channelListener.onChannelInfo(cardsInfo, newsInfo);
            }
        }
        else
        {
            if (NewsCategory.video == newsInfo.getInfoType())
            {
                ListUpdateListener listUpdateListener = (ListUpdateListener) adapter.listenerSet.getActionListener(ChannelType.video);
                if (listUpdateListener != null)
                {
                    listUpdateListener.onCategoryItemUpdated(adapter.category, cardsInfo, newsInfo);
                }
            }
            else 
            {
                CategoryListener categoryListener = (CategoryListener) adapter.listenerSet.getActionListener(ChannelType.common_news);
                if (categoryListener != null)
                {
                    categoryListener.onCategoryLoaded(adapter.category, cardsInfo, newsInfo);
                }
            }
        }
    }


    /**
     * 单条新闻事件，分发给视频监听
     * @param newsInfo 单条新闻信息
     */
    @Override
    public final void onHeaderAction(NewsInfo newsInfo)
    {
        // Forwards the item alone to the video listener's onItemUpdated, with no card or category.
        if (adapter.listenerSet != null)
        {
            ListUpdateListener listUpdateListener = (ListUpdateListener) adapter.listenerSet.getActionListener(ChannelType.video);
            if (listUpdateListener != null)
            {
                listUpdateListener.onItemUpdated(newsInfo);
            }
        }
    }

    /**
     * 单条新闻事件，分发给普通新闻监听
     * @param cardsInfo 卡片信息
     * @param newsInfo 单条新闻信息
     */
    @Override
    public final void onItemDismissed(CardsInfo cardsInfo, NewsInfo newsInfo)
    {
        // Goes to the same common_news listener as onItemExpose; that listener tells them apart
        // only by method, onRefreshed here and onLoaded there.
        if (adapter.listenerSet != null)
        {
            CategoryListener listUpdateListener = (CategoryListener) adapter.listenerSet.getActionListener(ChannelType.common_news);
            if (listUpdateListener != null)
            {
                listUpdateListener.onRefreshed(cardsInfo, newsInfo);
            }
        }
    }

    /**
     * 晨报事件
     * @param newsInfo 单条新闻信息
     */
    @Override
    public final void onFooterAction(NewsInfo newsInfo)
    {
        // Both morning-news methods use the same listener: this one calls onInfoRefreshed and
        // onViewAction calls onInfoLoaded. Each passes the adapter's category as read at event
        // time.
        if (adapter.listenerSet != null)
        {
            CategoryInfoListener infoListener = (CategoryInfoListener) adapter.listenerSet.getActionListener(ChannelType.morning_news);
            if (infoListener != null)
            {
                infoListener.onInfoRefreshed(adapter.category, newsInfo);
            }
        }
    }

    /**
     * 晨报事件
     * @param newsInfo 单条新闻信息
     */
    @Override
    public final void onViewAction(NewsInfo newsInfo)
    {
        if (adapter.listenerSet != null)
        {
            CategoryInfoListener infoListener = (CategoryInfoListener) adapter.listenerSet.getActionListener(ChannelType.morning_news);
            if (infoListener != null)
            {
                infoListener.onInfoLoaded(adapter.category, newsInfo);
            }
        }
    }

    /**
     * 单条新闻事件，分发给普通新闻监听
     * @param cardsInfo 卡片信息
     * @param newsInfo 单条新闻信息
     */
    @Override
    public final void onItemExpose(CardsInfo cardsInfo, NewsInfo newsInfo)
    {
        if (adapter.listenerSet != null)
        {
            CategoryListener listUpdateListener = (CategoryListener) adapter.listenerSet.getActionListener(ChannelType.common_news);
            if (listUpdateListener != null)
            {
                listUpdateListener.onLoaded(cardsInfo, newsInfo);
            }
        }
    }

    /**
     * 奥运奖牌榜事件
     */
    @Override
    public final void onLoadResult(MedalRankingInfo news)
    {
        // Passes the whole ranking on with the category; unlike the three methods below, it picks
        // no entry.
        if (adapter.listenerSet != null)
        {
            MedalRankingListener listener = (MedalRankingListener) adapter.listenerSet.getActionListener(ChannelType.olympics_medal);
            if (listener != null)
            {
                listener.onMedalRanking(adapter.category, news);
            }
        }
    }

    /**
     * 分发奖牌榜第一项，没有时使用默认列表
     * @param news 奖牌榜信息
     */
    @Override
    public final void onLoadFailed(MedalRankingInfo news)
    {
        // Sends entry 0 when the list exists and is non-empty, else element 0 of the view's
        // default list. That element is cast to CardsEntranceInfo, so the default list must hold
        // that type.
        if (adapter.listenerSet != null)
        {
            MedalRankingListener listener = (MedalRankingListener) adapter.listenerSet.getActionListener(ChannelType.olympics_medal);
            if (listener != null)
            {
                List<CardsEntranceInfo> result = news.getEntryList();
                if (result != null && result.size() > 0)
                {
                    listener.onMedalContent(result.get(0));
                }else
                {
                    listener.onMedalContent((CardsEntranceInfo) OlympicsMedalRankingView.createDefaultNewsList().get(0));
                }
            }
        }
    }


    @Override
    public final void onLoadComplete(MedalRankingInfo news) {
        if (adapter.listenerSet != null)
        {
            MedalRankingListener listener = (MedalRankingListener) adapter.listenerSet.getActionListener(ChannelType.olympics_medal);
            if (listener != null)
            {
                List<CardsEntranceInfo> result = news.getEntryList();
                // Needs at least two entries to take index 1; with a single entry, the default
                // list's second element is sent instead of the real one.
                if (result != null && result.size() >= 2)
                {
                    listener.onMedalContent(result.get(1));
                }else
                {
                    listener.onMedalContent((CardsEntranceInfo) OlympicsMedalRankingView.createDefaultNewsList().get(1));
                }
            }
        }
    }

    @Override
    public final void onRefresh(MedalRankingInfo news) {
        if (adapter.listenerSet != null)
        {
            MedalRankingListener listener = (MedalRankingListener) adapter.listenerSet.getActionListener(ChannelType.olympics_medal);
            if (listener != null)
            {
                List<CardsEntranceInfo> result = news.getEntryList();
                // Same rule for index 2: an entry list of size 2, for example, falls back to
                // element 2 of the default list.
                if (result != null && result.size() >= 3)
                {
                    listener.onMedalContent(result.get(2));
                }else
                {
                    listener.onMedalContent((CardsEntranceInfo) OlympicsMedalRankingView.createDefaultNewsList().get(2));
                }
            }
        }
    }

    /**
     * 卡片活动信息事件，分发给奥运快讯监听
     */
    @Override
    public final void onItemAdAction(CardsInfo cardsInfo, CardsActivityInfo activityInfo)
    {
        // This method and onItemMenuAction both go to the olympic_express ChannelListener, passing
        // the activity info and the entrance info respectively.
        if (adapter.listenerSet != null)
        {
            ChannelListener channelListener = (ChannelListener) adapter.listenerSet.getActionListener(ChannelType.olympic_express);
            if (channelListener != null)
            {
                channelListener.onChannelAction(cardsInfo, activityInfo);
            }
        }
    }

    /**
     * 卡片入口信息事件，分发给奥运快讯监听
     */
    @Override
    public final void onItemMenuAction(CardsInfo cardsInfo, CardsEntranceInfo entranceInfo)
    {
        if (adapter.listenerSet != null)
        {
            ChannelListener channelListener = (ChannelListener) adapter.listenerSet.getActionListener(ChannelType.olympic_express);
            if (channelListener != null)
            {
                channelListener.onChannelContent(cardsInfo, entranceInfo);
            }
        }
    }
}
