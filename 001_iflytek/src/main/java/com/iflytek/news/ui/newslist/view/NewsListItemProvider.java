/*
 * Exposes the on-screen window of the wrapped list to NewsContentAdapter.refreshVisibleItems.
 * getCount returns the first visible position and getViewTypeCount the last. getItemView takes a
 * child index, which is 0 for the first visible row.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;

import com.iflytek.news.ui.newslist.contract.NewsListAdapterSource;

/**
 * 新闻列表提供者
 */
final class NewsListItemProvider implements NewsListAdapterSource
{
    final NewsListView newsListView;

    NewsListItemProvider(NewsListView newsListView)
    {
        this.newsListView = newsListView;
    }

    @Override
    public final View getItemView(int position)
    {
        return newsListView.listView.getListView().getChildAt(position);
    }

    @Override
    public final int getCount()
    {
        return newsListView.listView.getListView().getFirstVisiblePosition();
    }

    @Override
    public final int getViewTypeCount()
    {
        return newsListView.listView.getListView().getLastVisiblePosition();
    }
}
