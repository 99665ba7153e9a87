/*
 * Handles actions for video items in a search tab. Opening one shows its detail, marks it read,
 * pauses the tab's list helper and records the click with the presenter's keyword. Range and item
 * updates are ignored.
 */
package com.iflytek.news.ui.search;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;

final class SearchVideoEventListener implements ListUpdateListener {
	/** 所属presenter*/
	final NewsSearchTypePresenter presenter;

	SearchVideoEventListener(NewsSearchTypePresenter presenter2) {
		this.presenter = presenter2;
	}

	
	@Override
	public void onItemUpdated(NewsInfo size) {
    }

	@Override
	public void onCategoryItemUpdated(Object category, CardsInfo channelType, NewsInfo info) {
		// Reads the presenter's package-private finished flag, set by finish, so clicks after the
		// page closes only log and return.
		if (presenter.finished) {
			NewsLog.debug("NewsSearchTypePresenter", "onContentClicked() finishing activity return");
			return;
		}
        NewsLog.debug("NewsSearchTypePresenter", "onContentClicked() info = " + info);
        AdsActionHelper.openNewsDetail(presenter.context, info, 1);
        //已读
        info.setReaded(1);
        presenter.listHelper.pause();
        //搜索结果点击统计
        NewsLogController.getInstance().recordSearch(info.getNewsId(), info.getSessionId(), presenter.keyWords);
    }

	
	@Override
	public void onRangeChanged(int positionStart, int itemCount) {
    }
}
