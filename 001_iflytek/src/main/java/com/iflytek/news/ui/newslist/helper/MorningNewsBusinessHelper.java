/*
 * Runs the morning news channel: it keeps operation cards in the shared news list in step with two
 * singleton caches, one for operation info and one for detail, per channel id. Construction
 * registers for operation events and onDestroyView unregisters and sets finished, after which
 * events and clicks return early. setPresenterCache must come before any event, since both event
 * branches fetch the channel's presenter through it. setChannelView reconciles every listed
 * channel, channel update events store operation info and reconcile that channel, and detail
 * events hand the detail to the presenter and insert a card.
 */
package com.iflytek.news.ui.newslist.helper;

import android.app.Activity;
import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.newslist.CardInfoUtil;
import com.iflytek.news.business.newslist.NewsList;
import com.iflytek.news.business.newslist.NewsListProvider;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.business.newslist.config.NewsInfo;
import com.iflytek.news.business.operation.NewsDetailOperationCache;
import com.iflytek.news.business.operation.NewsOperationInfoCache;
import com.iflytek.news.business.operation.OperationDetailController;
import com.iflytek.news.business.operation.base.ListResponse;
import com.iflytek.news.business.operation.base.ResultHolder;
import com.iflytek.news.business.operation.model.EventOperationDetail;
import com.iflytek.news.business.operation.model.OperationType;
import com.iflytek.news.business.operation.model.OperationDetailInfo;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.config.event.ChannelUpdateEvent;
import com.iflytek.news.ui.newslist.contract.ChannelDataProvider;
import com.iflytek.news.ui.newslist.contract.ChannelListView;
import com.iflytek.news.ui.newslist.presenter.helper.AdsActionHelper;
import com.iflytek.news.ui.newslist.presenter.callback.NewsListCallback;
import com.iflytek.news.ui.newslist.business.listener.CategoryInfoListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

/**
 * Description: 早间新闻板块的业务管理类
 */
public final class MorningNewsBusinessHelper implements NewsListCallback {

	private static final String TAG = "MorningNewsBusinessHelper";

	/**
	 * Package-private so MorningNewsCallback can show toasts with it.
	 */
	Context context;

	/**
	 * Finds the presenter for a channel id; the event handler dereferences it without a null
	 * check.
	 */
	private ChannelPresenterCache listener;

	/**
	 * Singleton news list that morning cards are inserted into and removed from.
	 */
	private NewsList newsManager;

	/**
	 * A MorningNewsCallback, registered under ChannelType.morning_news by setActionListeners.
	 */
	private CategoryInfoListener callback;

	private ChannelListView view;

	private ChannelDataProvider newsList;

	//环境是否销毁
	private boolean finished = false;

	public MorningNewsBusinessHelper(Context context) {
		callback = new MorningNewsCallback(this);
		this.context = context;
		this.newsManager = NewsListProvider.getInstance(context);
		// Paired with the unregister in onDestroyView.
		EventBuses.register(this, BusChannel.OPERATION_EVENT);
	}

	@Override
	public void setPageView(ChannelListView view) {
		this.view = view;
	}

	@Override
	public void setActionListeners(PageActionListenerSet listeners) {
		listeners.addActionListener(ChannelType.morning_news, callback);
	}

	@Override
	public void attachActivity(Activity activity) {
		//NO-OP
	}

	@Override
	public void setPresenterCache(ChannelPresenterCache listener) {
		this.listener = listener;
	}

	@Override
	public void setChannelView(ChannelDataProvider newsList) {
		this.newsList = newsList;
		// Every channel in the list is reconciled, the selected one included.
		for (int i = 0; i < newsList.getCount(); i++) {
			updateOperationInfo(newsList.getItemAt(i).getId());
		}
	}

	@Override
	public void refreshView() {
		//NO-OP
	}

	@Override
	public void showView() {
		//NO-OP
	}

	@Override
	public void hideView() {
		//NO-OP
	}

	@Override
	public void onDestroyView() {
		finished = true;
		EventBuses.unregister(this, BusChannel.OPERATION_EVENT);
	}

	/**
	 * 提供给EventBus使用
	 */
	public void onEventMainThread(Object event) {
		// Detail results and channel updates are handled; any other event type is ignored.
		if (event == null) {
			return;
		}
		if (finished) {
			NewsLog.debug(TAG, "handleEvent() finishing return");
			return;
		} else if (event instanceof EventOperationDetail) {
			EventOperationDetail detailEvent = (EventOperationDetail) event;
			NewsLog.debug(TAG, "handleEventOperationDetail()| event= " + detailEvent);
			if (detailEvent.isSuccess()) {
				String channelId = detailEvent.getLabel();
				ListResponse category = detailEvent.getResultInfo();
				// Only morning_news details continue; the event label is used as the channel id.
				if (category == null || OperationType.morning_news != category.getPageInfo()) {
					NewsLog.debug(TAG, "handleEventOperationDetail()| detail info is null or OperationType is not morning_news");
					return;
				}
				//填充详情数据
				listener.getPresenter(channelId).setOperationDetail(category);
				// The presenter gets the detail even when it has no news. A card is inserted
				// only when getNewsList is non-null.
				if (OperationType.morning_news == category.getPageInfo()) {
					NewsInfo dataInfo = category.getNewsList();
					if (dataInfo == null) {
						return;
					}
					dataInfo.setChannelId(channelId);
					newsManager.insertOperationInfo(CardInfoUtil.createCard(dataInfo, CardsType.morning));
				}
			} else {
				NewsLog.debug(TAG, "handleEventOperationDetail()| not success");
			}
		} else if (event instanceof ChannelUpdateEvent) {
			ChannelUpdateEvent channelEvent = (ChannelUpdateEvent) event;
			String channelId = channelEvent.getChannelId();
			// Payloads of other operation types are ignored, so only morning_news info reaches the
			// presenter.
			ResultHolder payload = channelEvent.getPayload();
			if (payload == null || OperationType.morning_news != payload.getPageInfo()) {
				return;
			}
			ResultHolder category = payload;
			if (category != null) {
				listener.getPresenter(channelId).setOperationInfo(category);
			}
			// Reconciling after storing the info means a fresh update can insert a cached card or
			// trigger a detail request.
			updateOperationInfo(channelId);
		}
	}



	/**
	 * 更新运营位新闻数据
	 */
	private void updateOperationInfo(String channelId) {
		// Three outcomes per channel: operation info expired removes the card and the detail
		// banner; info fresh but detail expired removes the card and requests detail again; both
		// fresh inserts the card tagged with the channel. The card is built from the cached detail
		// only when the info is morning_news and a detail exists. Example: fresh morning_news info
		// with stale cached detail removes the old card and sends one requestDetail.
		NewsOperationInfoCache operationCache = NewsOperationInfoCache.getInstance();
		NewsDetailOperationCache detailCache = NewsDetailOperationCache.getInstance();
		ResultHolder cacheInfo = (ResultHolder) operationCache.get(channelId);
		boolean isValid = cacheInfo != null && OperationType.morning_news == cacheInfo.getPageInfo();
		NewsInfo detailData = null;
		if (isValid) {
			OperationDetailInfo temp = (OperationDetailInfo) detailCache.get(channelId);
			if (temp != null) {
				detailData = temp.getNewsList();
			} else {
				NewsLog.debug(TAG, "updateOperationInfo()| no detail data");
			}
		}
		if (!operationCache.isValid(channelId)) {
			if (isValid && detailData != null) {
				newsManager.removeOperationInfo(CardInfoUtil.createCard(detailData, CardsType.morning));
			}
			detailCache.removeBanner(channelId);
		} else {
			if (!detailCache.isValid(channelId)) {
				if (isValid && detailData != null) {
					newsManager.removeOperationInfo(CardInfoUtil.createCard(detailData, CardsType.morning));
				}
				// cacheInfo's page type is passed, so the request carries the cached operation
				// type.
				OperationDetailController.getInstance().requestDetail(channelId, cacheInfo.getPageInfo());
			} else {
				if (isValid && detailData != null) {
					detailData.setChannelId(channelId);
					newsManager.insertOperationInfo(CardInfoUtil.createCard(detailData, CardsType.morning));
				}
			}
		}
	}

	/**
	 * 处理新闻内容点击
	 */
	public void onContentClicked(NewsInfo info) {
		// Reached from MorningNewsCallback.onInfoRefreshed; both the click action and the read
		// state go through AdsActionHelper with the helper's context.
		if (finished) {
			NewsLog.debug(TAG, "onContentClicked() finishing activity return");
			return;
		}
		NewsLog.debug(TAG, "onContentClicked() info = " + info);

		AdsActionHelper.handleNewsClick(context, info);
		AdsActionHelper.updateReadState(context, info);
	}

}
