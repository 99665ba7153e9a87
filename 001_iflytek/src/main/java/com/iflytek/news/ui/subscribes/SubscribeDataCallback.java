/*
 * Turns subscription card results from the news service into list and view updates on the
 * presenter. Both callbacks return at once when the presenter is finishing, and otherwise switch
 * the view back to content first. Errors and empty or null batches go through showEmptyLoadResult,
 * which picks a full-page error or a toast. Every path except a null batch resumes the list
 * presenter.
 */
package com.iflytek.news.ui.subscribes;

import java.util.List;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.newslist.CardInfoUtil;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.subscribe.interfaces.CardInfoListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

final class SubscribeDataCallback implements CardInfoListener {

	final SubscribeNewsPresenter presenter;

	SubscribeDataCallback(SubscribeNewsPresenter presenter) {
		this.presenter =  presenter;
	}

	@Override
	public void onError(String arg0, String arg1) {
		NewsLog.debug("SubscribeNewsPresenter", "onError()| errorCode= "+arg0+" errorTip= "+arg1);
		if (this.presenter.finishing) {
			return;
		}
		
		if (this.presenter.view != null)
		{
			this.presenter.view.showContent();
		}
		this.presenter.showEmptyLoadResult(ErrorMessages.getErrorMessage(arg0), true);
		this.presenter.cacheList.resume();
	}



	@Override
	public void onSuccess(List<CardsInfo> cardInfos, SubscribeItem subscribeItem) {
		
		NewsLog.debug("SubscribeNewsPresenter", "onSuccess()| item= "+subscribeItem);
		if (this.presenter.finishing) {
			return;
		}
		
		if (this.presenter.view != null)
		{
			this.presenter.view.showContent();
		}
		
		List<CardsInfo> newsList = cardInfos;

		if (newsList == null)
		{
			this.presenter.showEmptyLoadResult("数据请求失败", true);
			return;
		}
		else if (newsList.size() == 0)
		{
			String errorMessage = "暂无数据";
			// An empty batch means no data at all when nothing is cached, and the end of the list
			// otherwise; neither case offers a retry.
			if (!this.presenter.cacheList.getDataSource().isEmpty())
			{
				errorMessage = "没有更多了";
			}

			this.presenter.showEmptyLoadResult(errorMessage, false);
		}
		else
		{

			this.presenter.cacheList.enablePullLoad();
			
			if(NewsLog.isEnabled() && newsList != null)
			{
				NewsLog.debug("SubscribeNewsPresenter", "refreshListOnUI()| returned size = " + newsList.size());
			}

			this.presenter.cacheList.appendItems(newsList, false);

			long timeRange[] = new long[2];
			CardInfoUtil.computeTimeRange(newsList, timeRange);
			// Zero means unset. Example: stored oldest 1000 and batch range [800, 1200] give
			// oldest 800; the oldest time is the cursor for the next page request.
			if (0 == this.presenter.mOldestNewsTime || this.presenter.mOldestNewsTime > timeRange[0]) {
				this.presenter.mOldestNewsTime = timeRange[0];
			}

			// With newest still 0, the same batch sets it to 1200; a later batch of [700, 1100]
			// leaves it there.
			if (0 == this.presenter.mNewestNewsTime || this.presenter.mNewestNewsTime < timeRange[1]) {
				this.presenter.mNewestNewsTime = timeRange[1];
			}

		}

		this.presenter.cacheList.resume();
		
		// The view receives the subscription only after the first non-null result; later results
		// skip this.
		if (this.presenter.firstLoad)
		{
			if (this.presenter.view != null)
			{
				this.presenter.view.setSubscribeItem(subscribeItem);
			}
			this.presenter.firstLoad = false;
		}


	}
}
