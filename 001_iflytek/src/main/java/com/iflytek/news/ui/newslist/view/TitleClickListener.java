/*
 * Reports a tap on a channel title as onPageChannel with that channel's id. The listener comes
 * from the set held by the page view's pager adapter, which is the same set NewsPageAdapter gives
 * its pages. It is looked up at click time, and when none is registered the tap does nothing.
 */
package com.iflytek.news.ui.newslist.view;

import android.view.View;

import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.newslist.business.listener.PageViewListener;
import com.iflytek.news.ui.newslist.config.ChannelType;

final class TitleClickListener implements View.OnClickListener
{
    final NewsPageTitleAdapter outer;
    final NewsChannel item;

    TitleClickListener(NewsPageTitleAdapter outer, NewsChannel item)
    {
        super();
        this.outer = outer;
        this.item = item;
    }

    @Override
    public final void onClick(View view)
    {
        String channelId = item.getId();
        PageViewListener listener = (PageViewListener) outer.pageView.pagerAdapter.getPageListeners().getActionListener(ChannelType.page);
        if (listener != null) {
            listener.onPageChannel(channelId);
        }
    }
}
