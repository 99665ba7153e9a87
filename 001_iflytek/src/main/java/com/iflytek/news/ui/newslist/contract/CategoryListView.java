/*
 * View side of a category list, generic over the category type. loadCategory receives that
 * category together with a ListCache keyed by NewsItemKey. The remaining methods cover refresh and
 * load-more state, a background with tip text, pull-to-load, the current position and the action
 * listeners.
 */
package com.iflytek.news.ui.newslist.contract;

import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

public abstract interface CategoryListView<CATEGORY> {
    public abstract void setTipText(String channelId);

    public abstract void loadCategory(CATEGORY channel, ListCache<NewsItemKey> listCache);

    public abstract void hideBackground();

    public abstract void stopLoadMore();

    public abstract void setBackgroundTip(String message);

    public abstract void showBackground();

    public abstract void postTip();

    public abstract void refreshAdapter();

    public abstract void notifyDataChanged();

    public abstract void reset();

    public abstract void setPullLoadEnabled(boolean enabled);

    public abstract void setCurrentPosition(int position);

    public abstract void setActionListeners(PageActionListenerSet adapter);

    public abstract void stopRefresh();
}
