/*
 * Turns a click on the page view into a refresh request: it finds the page listener in
 * NewsPageView's presenter and calls onPageRefresh, doing nothing when none is registered.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;

import com.iflytek.news.ui.newslist.business.listener.PageViewListener;
import com.iflytek.news.ui.newslist.config.ChannelType;

final class PageClickListener implements View.OnClickListener
{
    final NewsPageView pageView;

    PageClickListener(NewsPageView pageView)
    {
        super();
        this.pageView = pageView;
    }

    @Override
    public final void onClick(View view)
    {
        PageViewListener listener = (PageViewListener) pageView.presenter.getActionListener(ChannelType.page);
        if(listener != null)
        {
            listener.onPageRefresh();
        }
    }
}
