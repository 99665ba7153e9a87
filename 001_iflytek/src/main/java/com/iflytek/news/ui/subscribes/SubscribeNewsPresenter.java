/*
 * Drives the subscription news page. It owns the list presenter, the card service and three
 * listener objects that call back into its package-visible fields. The activity sets the view,
 * list adapter and subscription item, then binds the listeners. Load-more events and retries call
 * requestSubscribeNews, which pages backward from the oldest loaded time, and
 * SubscribeDataCallback applies the results and widens the time bounds. markFinishing makes the
 * data and tap callbacks drop later results.
 */
package com.iflytek.news.ui.subscribes;

import android.content.Context;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.ToastUtil;
import com.iflytek.news.business.subscribe.interfaces.CardInfoListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.GetSubscribeCardInfoHelper;
import com.iflytek.news.ui.newslist.config.ChannelType;
import com.iflytek.news.ui.newslist.contract.CategoryListView;
import com.iflytek.news.ui.newslist.helper.NewsListPresenter2;
import com.iflytek.news.ui.newslist.business.listener.CategoryListener;
import com.iflytek.news.ui.newslist.business.listener.ListUpdateListener;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

public final class SubscribeNewsPresenter
{
	/**View*/
	SubscribeView view;
	
	/**是否正在退出页面中*/
	boolean finishing = false;
	
	/**新闻列表中最新新闻的发布时间*/
	long mNewestNewsTime = 0;

	/**新闻列表中最老新闻的发布时间*/
	long mOldestNewsTime = 0;

	boolean firstLoad = true;
	/**上下文*/
	Context context;
	
	NewsListPresenter2<SubscribeItem> cacheList;

	/**当前新闻集对应的订阅号*/
	private SubscribeItem subscribeItem;

	/**新闻获取服务类*/
	private GetSubscribeCardInfoHelper newsService;
	
	private CategoryListener<SubscribeItem> newsListener = new NewsListItemListener(this);
	private ListUpdateListener<SubscribeItem> videoListener = new NewsItemClickListener(this);
	private CardInfoListener dataCallback = new SubscribeDataCallback(this);

	public SubscribeNewsPresenter(Context context) {
		this.context = context;
		this.cacheList = new NewsListPresenter2<SubscribeItem>();
		// The list presenter starts with no subscription and is loaded again once setSubscribeItem
		// supplies one.
		this.cacheList.loadData(null);

		this.newsService = new GetSubscribeCardInfoHelper();
		// Service results arrive through dataCallback, not as return values of requestCardsInfo.
		this.newsService.setListener(this.dataCallback);
	}

	public final void bindListeners(PageActionListenerSet actionListener) {
		actionListener.addActionListener(ChannelType.common_news, this.newsListener);
		actionListener.addActionListener(ChannelType.video, this.videoListener);
	}

	public final void setSubscribeItem(SubscribeItem item) {
		this.subscribeItem = item;
		this.cacheList.loadData(this.subscribeItem);
	}

	public final void setListAdapter(CategoryListView<SubscribeItem> listView) {
		this.cacheList.setView(listView);
		// Pull loading starts off; SubscribeDataCallback turns it on after the first non-empty
		// batch.
		listView.setPullLoadEnabled(false);
	}

	public final void markFinishing() {
		this.finishing = true;
	}
	
	public final void setView(SubscribeView view)
	{
		this.view = view;
	}
	
	/**
	 * 加载更多
	 */
	public final boolean requestSubscribeNews()
	{
		
		NewsLog.debug("SubscribeNewsPresenter", "requestSubscribeNews() mNewestNewsTime= " + mNewestNewsTime + " mOldestNewsTime= "
				+ mOldestNewsTime);

		// Without a subscription no request is sent; the view and list are restored so nothing is
		// left waiting, and false is returned.
		if(subscribeItem == null){
			if(this.view != null){
				this.view.showContent();
			}
			this.cacheList.resume();
			showToast("未发现订阅号");
			return false;
		}
		
		// Passing the oldest loaded time pages backward; before any batch has arrived it is zero.
		long lastTime = this.mOldestNewsTime ;

		// 调用新闻服务
		this.newsService.requestCardsInfo(this.subscribeItem.getId(), this.subscribeItem.getName(), "2", lastTime);
		return true;
	}

	final void showEmptyLoadResult(String errorMessage, boolean showRetry) {
		boolean isCacheListEmpty = this.cacheList.getDataSource().isEmpty();
		NewsLog.debug("SubscribeNewsPresenter", "showEmptyLoadResult()| isCacheListEmpty= " + isCacheListEmpty);
		// Example: an error with nothing loaded shows a full-page error ending in the retry hint,
		// while the same error with items on screen is only a toast without the hint.
		if(isCacheListEmpty){
			/** 是否显示重试 */
			if(showRetry)
			{
				errorMessage += "，点击页面重试";
			}

			if (this.view != null)
			{
				// 显示错误
				this.view.showError(errorMessage, showRetry);
			}
		}else{
			showToast(errorMessage);
		}
	}
	

	private void showToast(String text) {
		ToastUtil.showToast(this.context, text);
	}
}
