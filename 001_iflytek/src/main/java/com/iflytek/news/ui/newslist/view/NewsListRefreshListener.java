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
        // With no presenter the load-more indicator stops, so it never stays spinning; else it
        // runs until the page's answer resumes the list, and no second page is asked meanwhile.
        if (newsListView.presenter == null)
        {
            newsListView.listView.stopLoadMore2();
            return;
        }
        MainHandler.getHandler().post(new LoadMoreTaskRunnable(this));
    }
}
