/*
 * Handles list callbacks for items that the presenter registers under the video channel type. Only
 * the category-item callback acts: it opens the tapped news detail, marks the item read and pauses
 * the presenter's list helper, unless the presenter is finishing.
 */
package com.iflytek.news.ui.favarite;

import com.iflytek.common.util.Logger;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;

/**
 * 视频类型监听
 */
final class FavoriteContentListener implements ListUpdateListener {
    final NewsFavoritePresenter presenter;

    FavoriteContentListener(NewsFavoritePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onItemUpdated(NewsInfo news) {
    }

    /**
     * 单击事件处理
     */
    @Override
    public final void onCategoryItemUpdated(Object arg, CardsInfo cardsInfo, NewsInfo news) {
        // After the presenter's destroy() sets finishing, taps are only logged, so no detail page
        // opens from a closing screen.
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
    public final void onRangeChanged(int start, int end) {
    }
}
