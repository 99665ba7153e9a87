/*
 * Relays ViewPager page-change callbacks to the owning NewsPageView's indicator, so the tab strip
 * follows swipes and state changes. A selection is also reported to the page listener registered
 * in the page view's presenter, when one exists.
 */
package com.iflytek.news.ui.newslist.view;

import android.support.v4.view.ViewPager;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.ui.newslist.business.listener.PageViewListener;
import com.iflytek.news.ui.newslist.config.ChannelType;

final class PageChangeListener implements ViewPager.OnPageChangeListener
{
    final NewsPageView pageView;

    PageChangeListener(NewsPageView pageView)
    {
        super();
        this.pageView = pageView;
    }

    @Override
    public final void onPageSelected(int position)
    {
        // The isEnabled check skips building the log string when logging is off; the tag names the
        // owning NewsPageView.
        if(NewsLog.isEnabled())
        {
            NewsLog.debug("NewsPageView", "onPageSelected() position = " + position);
        }

        pageView.indicator.onPageSelected(position);
        // The listener is looked up on each selection, so one registered later is still reached;
        // null means nobody is listening.
        PageViewListener listener = (PageViewListener) pageView.presenter.getActionListener(ChannelType.page);
        if(listener != null)
        {
            listener.onPageSelected(position);
        }
    }

    @Override
    public final void onPageScrollStateChanged(int state)
    {
        if(NewsLog.isEnabled())
        {
            NewsLog.debug("NewsPageView", "onPageScrollStateChanged() state = " + state);
        }

        pageView.indicator.onPageScrollStateChanged(state);
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        if(NewsLog.isEnabled())
        {
            NewsLog.debug("NewsPageView", "onPageScrolled() position = " + position + ", offset = " + positionOffset);
        }
        pageView.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
    }
}
