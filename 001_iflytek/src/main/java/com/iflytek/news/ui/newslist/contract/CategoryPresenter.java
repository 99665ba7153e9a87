/*
 * Presenter counterpart to CategoryListView with the same CATEGORY type, bound to it through
 * setView. It has lifecycle calls (start, resume, pause, stop, destroy) and loads a category. It
 * also appends CardsInfo lists with a tailAppend flag, reports hasMore, and exposes its raw
 * ListCache through getDataSource.
 */
package com.iflytek.news.ui.newslist.contract;

import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

import java.util.List;

public abstract interface CategoryPresenter<CATEGORY> {
    public abstract void start();

    public abstract void loadData(CATEGORY channel);

    public abstract void resume();

    public abstract void destroy();

    public abstract void setAdapter(PageActionListenerSet adapter);

    public abstract void appendItems(List<CardsInfo> tips, boolean tailAppend);

    public abstract boolean hasMore();

    public abstract ListCache getDataSource();

    public abstract void stop();

    public abstract void pause();

    public abstract void setView(CategoryListView<CATEGORY> view);
}
