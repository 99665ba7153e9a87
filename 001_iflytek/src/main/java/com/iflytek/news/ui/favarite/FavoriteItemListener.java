/*
 * Handles list callbacks for common news items on the favorites page and forwards them to the
 * presenter that created it. A load request asks the presenter for the next page. A loaded-item
 * callback opens the news detail and marks the item read. An updated callback shows a fixed toast,
 * and the other callbacks do nothing.
 */
package com.iflytek.news.ui.favarite;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.channel.model.NewsChannel;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;

/**
 * 说明：新闻类型监听
 */
final class FavoriteItemListener implements CategoryListener {
    final NewsFavoritePresenter presenter;

    FavoriteItemListener(NewsFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onLoaded(CardsInfo cardsInfo, NewsInfo news) {
    }

    @Override
    public final void onCategoryLoad(Object arg) {
        // The cast lets null through but throws ClassCastException if arg is any object that is
        // not a NewsChannel.
        Logger.debug("NewsFavoritePresenter", "onPullUp()| channelId= " + (NewsChannel) arg);
        presenter.loadMore();
    }

    @Override
    public final void onCategoryLoaded(Object arg, CardsInfo cardsInfo, NewsInfo news) {
        // Uses the same guard as the video listener: once destroy() has run, nothing opens.
        if (presenter.finishing) {
            Logger.debug("NewsFavoritePresenter", "onContentClicked() finishing activity return");
        } else {
            Logger.debug("NewsFavoritePresenter", "onContentClicked() info = " + news);
            AdsActionHelper.openNewsDetail(presenter.context, news, 1);
            news.setReaded(1);
            presenter.listHelper.pause();
        }
    }

    @Override
    public final void onRefreshed(CardsInfo cardsInfo, NewsInfo news) {
    }

    @Override
    public final void onCategoryRefresh(Object arg) {
    }

    @Override
    public final void onUpdated(CardsInfo cardsInfo, NewsInfo news) {
        presenter.showToast("将为您减少类似内容");
    }

    @Override
    public final void onCategoryUpdate(Object arg) {
    }
}
