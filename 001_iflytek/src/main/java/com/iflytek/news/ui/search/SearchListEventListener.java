/*
 * Handles list actions for common news items in one search tab. A pull-up asks the owning
 * presenter for the next page. Opening an item shows its detail, marks it read, pauses the tab's
 * list helper and records the click with the current keyword. The remaining callbacks do nothing.
 */
package com.iflytek.news.ui.search;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;

final class SearchListEventListener implements CategoryListener {
	/** 所属presenter*/
	final NewsSearchTypePresenter presenter;

	SearchListEventListener(NewsSearchTypePresenter presenter2) {
		this.presenter = presenter2;
	}


	@Override
	public void onLoaded(CardsInfo channelType, NewsInfo news) {
    }

    @Override
    public void onCategoryLoad(Object channel) {
        // The channel is cast to SearchChannel, matching the object that addItem loads into the
        // helper.
        NewsLog.debug("NewsSearchTypePresenter", "onPullUp()| channel= " + ((SearchChannel) channel).getChannelName());
        presenter.loadMore();

    }

    @Override
    public void onCategoryLoaded(Object category, CardsInfo channelType, NewsInfo info) {
        // After finish, a click is only logged, so no detail opens for a closed page.
        if (presenter.finished) {
            NewsLog.debug("NewsSearchTypePresenter", "onContentClicked() finishing activity return");
        } else {
            NewsLog.debug("NewsSearchTypePresenter", "onContentClicked() info = " + info);
            AdsActionHelper.openNewsDetail(presenter.context, info, 1);
            //已读
            info.setReaded(1);
            // Pausing happens after the detail is opened; loadMore and each handled reply call
            // resume on the same helper.
            presenter.listHelper.pause();
            //搜索结果点击统计
            NewsLogController.getInstance().recordSearch(info.getNewsId(), info.getSessionId(), presenter.keyWords);

        }
    }

    @Override
    public void onUpdated(CardsInfo channelType, NewsInfo size) {
    }

    @Override
    public void onRefreshed(CardsInfo channelType, NewsInfo size) {
    }

    @Override
    public void onCategoryRefresh(Object channel) {
    }

    @Override
    public void onCategoryUpdate(Object category) {
    }
}
