package com.iflytek.news.ui.newslist.view;

import com.iflytek.news.base.util.MainHandler;
import com.iflytek.news.ui.ptr.RefreshListener;

/**
 * 刷新监听
 */
final class NewsListRefreshListener implements RefreshListener
{
    final NewsListView newsListView;

    NewsListRefreshListener(NewsListView newsListView)
    {
        this.newsListView = newsListView;
    }

    @Override
    public final void onRefresh()
    {
        if (newsListView.presenter == null)
        {
            return;
        }
        // Posted, not run inline. The runnable checks state and presenter again, because they may
        // change before it runs.
        MainHandler.getHandler().post(new RefreshTaskRunnable(this));
    }

    @Override
    public final void onLoadMore()
    {
        // The load-more indicator stops first, even when no presenter is set, so it never stays
        // spinning.
        newsListView.listView.stopLoadMore2();
        if (newsListView.presenter == null)
        {
            return;
        }
        MainHandler.getHandler().post(new LoadMoreTaskRunnable(this));
    }
}
