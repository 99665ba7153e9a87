/*
 * Runs the refresh step that NewsListRefreshListener.onRefresh posts to the main handler, asking
 * the common-news category listener to refresh the list's current category.
 */
package com.iflytek.news.ui.newslist.view;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.queue.WorkState;

final class RefreshTaskRunnable implements Runnable
{
    final NewsListRefreshListener refreshListener;

    RefreshTaskRunnable(NewsListRefreshListener refreshListener)
    {
        this.refreshListener = refreshListener;
    }

    @Override
    public final void run()
    {
        // Checked when the task runs rather than when posted, so a list that stopped working in
        // between sends no refresh request.
        if(!WorkState.isWorking(refreshListener.newsListView.state)){
            NewsLog.debug("NewsListView", "onRefresh->run()| not work state: " + refreshListener.newsListView.state);
            return;
        }
        if (refreshListener.newsListView.presenter == null)
        {
            return;
        }

        // The presenter may have changed since posting, so the listener is fetched now; the cast
        // expects a CategoryListener under common_news.
        CategoryListener categoryListener = (CategoryListener) refreshListener.newsListView.presenter.getActionListener(ChannelType.common_news);
        if (categoryListener != null)
        {
            categoryListener.onCategoryRefresh(refreshListener.newsListView.category);
        }
    }

}
