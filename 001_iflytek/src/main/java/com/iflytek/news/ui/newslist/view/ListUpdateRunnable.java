package com.iflytek.news.ui.newslist.view;

final class ListUpdateRunnable implements Runnable
{
    final NewsListView newsListView;

    ListUpdateRunnable(NewsListView newsListView)
    {
        this.newsListView = newsListView;
    }

    @Override
    public final void run()
    {
        // Wrapped so the pull-down refresh starts later on the handler the runnable is posted to.
        newsListView.listView.autoRefresh2();
    }
}
