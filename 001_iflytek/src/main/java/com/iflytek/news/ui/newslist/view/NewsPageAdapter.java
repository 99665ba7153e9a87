/*
 * Pages a horizontal pager over news channels, one NewsListView per channel. The channel list
 * comes from a ChannelDataProvider, and each NewsChannel doubles as its page's key object, so
 * isViewFromObject and getItemPosition both compare channel values. Binding a page looks up that
 * channel's presenter in the ChannelPresenterCache by id and attaches the view to it; destroying
 * the page detaches it again. setPresenterMap must be called before any page is bound or
 * destroyed, because both paths read the cache without a null check.
 */
package com.iflytek.news.ui.newslist.view;

import android.content.Context;
import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.skin.customView.RecyclablePageAdapter;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.ui.newslist.helper.ChannelNewsListPresenter;
import com.iflytek.news.ui.newslist.helper.ChannelPresenterCache;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;
import com.iflytek.news.ui.newslist.business.listener.PageViewListener;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.skin.manager.impl.SkinManagerImpl;
import com.iflytek.skin.manager.impl.WeakViewRegistry;

/**
 * @desc页卡切页适配器。
 */
public final class NewsPageAdapter extends RecyclablePageAdapter
{
    /**
     * Used only to construct new page views in createItemView.
     */
    private Context                                   context;

    /**
     * While this is null the pager has no pages, because getCount returns 0.
     */
    private ChannelDataProvider                       newsData;

    private PageActionListenerSet                     pageListeners;

    /**
     * Per-channel presenters keyed by channel id, read whenever a page is bound or destroyed.
     */
    private ChannelPresenterCache           presenterMap;


    public NewsPageAdapter(Context context)
    {
        this.context = context;
    }


    @Override
    public final boolean isViewFromObject(View view, Object object)
    {
        // A view matches when its bound channel equals the key object, which getItemObject
        // supplies as the channel at that position; a view with no category never matches.
        NewsChannel category = (NewsChannel) ((NewsListView) view).getCategory();
        return category != null && category.equals(object);
    }

    public final void setNewsData(ChannelDataProvider newsData)
    {
        this.newsData = newsData;
        // Refreshes the pager so getCount and getItemPosition are read again against the new
        // provider.
        this.notifyDataSetChanged();
    }

    @Override
    public final int getCount()
    {
        return newsData == null ? 0 : newsData.getCount();
    }

    @Override
    public final int getItemPosition(Object object)
    {
        super.getItemPosition(object);

        // A channel still in the data keeps its current index, and one that has gone maps to
        // POSITION_NONE; e.g. after the channel at index 2 is removed, its page reports
        // POSITION_NONE while the channels after it report their shifted indices.
        int pos = newsData.indexOf((NewsChannel) object);
        return pos < 0 ? POSITION_NONE : pos;
    }

    @Override
    protected final Object getItemObject(int pos)
    {
        return newsData.getItemAt(pos);
    }

    @Override
    protected final View createItemView(int pos)
    {
        NewsListView chlView = new NewsListView(context);
        // The listener set is captured when the view is made, so a later setPageListeners call
        // does not reach views that already exist.
        chlView.setActionListeners(pageListeners);

        return chlView;
    }

    @Override
    protected final void destroyItemView(View v)
    {
        NewsListView chlView = (NewsListView) v;

        NewsChannel chl = (NewsChannel) chlView.getCategory();
        // A view that was never given a channel has no presenter to detach.
        if (chl == null)
        {
            return;
        }
        ChannelNewsListPresenter presenter = presenterMap.getPresenter(chl.getId());

        presenter.detachView();
    }

    @Override
    protected final void onBindView(View v, int position, int r)
    {
        NewsListView chlView = (NewsListView) v;

        NewsLog.debug("NewsPageAdapter", "onBindView()| position= " + position);

        NewsChannel item = newsData.getItemAt(position);
        // A missing channel returns before any presenter lookup, so the view is left as it was.
        if (item == null)
        {
            // Do nothing.
            return;
        }

        String chlId = item.getId();

        // Fetch the news list presenter of the channel.
        ChannelNewsListPresenter presenter = presenterMap.getPresenter(chlId);

        // Bind channel data with channel view.
        chlView.loadCategory(item, presenter.getDataSource());

        // The view has already received the channel and the presenter's data source; only now is
        // the presenter attached to it through setView.
        presenter = presenterMap.getPresenter(chlId);

        presenter.setView(chlView);
        if (presenter.hasMore())
        {
            presenter.showBackground();
        }

        SkinManagerImpl.getInstance().applySkin(chlView, true);

        WeakViewRegistry.getInstance().attach(chlView);

    }

    @Override
    protected final void onItemPositionChange(int position, int pos)
    {
        // Handle the position change, fire listeners that listens to this
        // action.
        if (pageListeners != null)
        {
            // Both listeners are optional and are skipped when their lookup by ChannelType returns
            // null; the page listener gets the two positions as onPageScrolled, the video listener
            // as onRangeChanged.
            PageViewListener pageListener = (PageViewListener) pageListeners.getActionListener(ChannelType.page);
            if (pageListener != null)
            {
                pageListener.onPageScrolled(position, pos);
            }

            ListUpdateListener videoListener = (ListUpdateListener) pageListeners.getActionListener(ChannelType.video);
            if (videoListener != null)
            {
                videoListener.onRangeChanged(position, pos);
            }
        }
    }

    public final void setPageListeners(PageActionListenerSet pageListeners)
    {
        this.pageListeners = pageListeners;
    }

    public final void setPresenterMap(ChannelPresenterCache presenterCache)
    {
        this.presenterMap = presenterCache;
    }

    public final PageActionListenerSet getPageListeners()
    {
        return pageListeners;
    }
}
