/*
 * Handles a tap on the dislike button inside the adapter's shared popup. It closes the popup, then
 * hands the card and news item the popup was opened for to the common-news category listener.
 * NewsContentAdapter.showPopup builds a new instance on each show, so the pair always belongs to
 * the latest popup.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;

import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.config.ChannelType;

/**
 * 不喜欢某一项的单击方法
 */
final class DislikeItemClickListener implements View.OnClickListener
{
    final NewsContentAdapter adapter;

    final CardsInfo cardsInfo;

    final NewsInfo newsInfo;

    DislikeItemClickListener(NewsContentAdapter contentAdapter, CardsInfo cardsInfo, NewsInfo newsInfo)
    {
        adapter = contentAdapter;
        this.cardsInfo = cardsInfo;
        this.newsInfo = newsInfo;
    }

    @Override
    public final void onClick(View view)
    {
        // Dismissed before any lookup, so the popup closes even when no listener set or listener
        // is registered.
        adapter.popupWindow.dismiss();
        if (adapter.listenerSet != null)
        {
            CategoryListener categoryListener = (CategoryListener) adapter.listenerSet.getActionListener(ChannelType.common_news);
            if (categoryListener != null)
            {
                categoryListener.onUpdated(cardsInfo, newsInfo);
            }
        }
    }
}
