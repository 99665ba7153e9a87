/*
 * Handles item taps from the video channel of the subscription news list, since the presenter
 * binds it to ChannelType.video. A tap is ignored once the presenter is finishing. Otherwise the
 * news detail opens, the item is marked read and the shared list presenter is paused. A recommend
 * click is also logged under the subscription name when one is given.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.report.NewsLogController;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;

final class NewsItemClickListener implements ListUpdateListener
	{
		final SubscribeNewsPresenter presenter;

		NewsItemClickListener(SubscribeNewsPresenter presenter){
			this.presenter =  presenter;
		}

		@Override
		public void onItemUpdated(NewsInfo arg0) {
		}

		@Override
		public void onCategoryItemUpdated(Object arg0, CardsInfo cardsInfo, NewsInfo info) {
			// A null subscription passes this cast and only skips the logging below, but a null
			// info would throw at setReaded.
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
		public void onRangeChanged(int arg0, int arg1) {
			
		}
	
	}
