package com.iflytek.news.ui.newslist.contract;

import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

/**
 * View side of a category list; pairs with a CategoryPresenter of the same type.
 */
public abstract interface CategoryListView<CATEGORY> {
    public abstract void setChannelId(String channelId);

    /**
     * Cache entries are keyed by NewsItemKey, position plus channel.
     */
    public abstract void loadCategory(CATEGORY channel, ListCache<NewsItemKey> listCache);

    public abstract void onResume();

    public abstract void onDestroy();

    public abstract void showError(String message);

    public abstract void scrollToTop();

    public abstract void onRetry();

    public abstract void hideLoading();

    public abstract void showLoading();

    public abstract void showEmpty();

    public abstract void setPullEnabled(boolean enabled);

    public abstract void setCurrentPosition(int position);

    public abstract void setChannelAdapter(PageActionListenerSet adapter);

    public abstract void onPause();
}
