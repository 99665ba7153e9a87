/*
 * Receives list events for the common news channel of the subscription page. A pull-up load event
 * asks the presenter for the next, older page of subscription news. A loaded-item event acts like
 * a content tap: unless the presenter is finishing, it opens the detail, marks the item read,
 * pauses the list presenter and logs a recommend click. An update event only shows a toast saying
 * similar content will be reduced.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;

final class NewsListItemListener implements CategoryListener {


	final SubscribeNewsPresenter presenter;

	NewsListItemListener(SubscribeNewsPresenter presenter){
		this.presenter =  presenter;
	}

		@Override
	public void onLoaded(CardsInfo cardsInfo, NewsInfo info) {

	}
	@Override
	public void onCategoryLoad(Object arg0) {
		SubscribeItem item = (SubscribeItem) arg0;
		NewsLog.debug("SubscribeNewsPresenter", "onPullUp()| item= "+ item);
		// The boolean result is dropped; when no subscription is set, the presenter itself
		// restores the content view and shows a toast.
		this.presenter.requestSubscribeNews();
	}

	@Override
	public void onRefreshed(CardsInfo cardsInfo, NewsInfo info) {

	}

	@Override
	public void onCategoryRefresh(Object arg0) {

	}

	@Override
	public void onCategoryLoaded(Object arg0, CardsInfo cardsInfo, NewsInfo info) {
		SubscribeItem item = (SubscribeItem) arg0;
		if(this.presenter.finishing)
		{
			NewsLog.debug("SubscribeNewsPresenter", "onContentClicked() finishing activity return");
			return;
		}

		NewsLog.debug("SubscribeNewsPresenter", "onContentClicked() info = "+info);
		AdsActionHelper.openNewsDetail(this.presenter.context, info, 1);
		
		info.setReaded(1);

		this.presenter.cacheList.pause();
		
		if(item != null){
			//数据记录
			NewsLogController.getInstance().recordRecommendClick(item.getName(), info.getNewsId(),info.getSessionId());
		}
	}

	@Override
	public void onCategoryUpdate(Object arg0) {
	}

	@Override
	public void onUpdated(CardsInfo cardsInfo, NewsInfo info) {
		ToastUtil.showToast(this.presenter.context, "将为您减少类似内容");
	}
}
