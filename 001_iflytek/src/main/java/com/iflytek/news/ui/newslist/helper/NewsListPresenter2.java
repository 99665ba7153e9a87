/*
 * Presenter for one category's news list: it holds the category and a ListCache of NewsItemKey
 * items, turns incoming CardsInfo lists into keys, prepends them on refresh or appends them
 * otherwise, and notifies the view. Each view-side task is posted to a RunnableQueue along with
 * whether a view is attached, and setView calls runPending(true) once the view has the category
 * and items. detachView resets the view and clears it, so later posts pass false.
 */
package com.iflytek.news.ui.newslist.helper;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.cache.ListCache;
import com.iflytek.news.business.newslist.NewsInfoUtil;
import com.iflytek.news.business.newslist.config.CardsInfo;
import com.iflytek.news.business.newslist.config.CardsType;
import com.iflytek.news.ui.newslist.queue.RunnableQueue;
import com.iflytek.news.ui.newslist.config.NewsItemKey;
import com.iflytek.news.ui.newslist.contract.CategoryListView;
import com.iflytek.news.ui.newslist.contract.CategoryPresenter;
import com.iflytek.news.ui.newslist.business.listener.PageActionListenerSet;

import java.util.ArrayList;
import java.util.List;

public class NewsListPresenter2<CATEGORY> implements CategoryPresenter<CATEGORY> {

	protected CATEGORY category;

	/**
	 * One instance is kept and changed in place by clear, addAllFirst and append, because
	 * loadCategory and getDataSource hand out this same object.
	 */
	protected ListCache<NewsItemKey> items;

	protected CategoryListView<CATEGORY> view;

	/**
	 * Receives each view task from the public methods below together with view != null.
	 */
	private RunnableQueue handler;
	public NewsListPresenter2() {
		items = new ListCache<NewsItemKey>();
		handler = new RunnableQueue();
	}

	@Override
	public final void setView(CategoryListView<CATEGORY> view) {
		this.view = view;
		// A null view is just stored; unlike detachView, the old view is not reset.
		if (this.view != null) {
			this.view.loadCategory(category, items);
			handler.runPending(true);
		}
	}

	@Override
	public final void start() {
		// Clears the items before notifying the view, so hasMore returns true until new items arrive.
		items.clear();

		if (view != null) {
			view.notifyDataChanged();
		}
	}

	@Override
	public final void appendItems(List<CardsInfo> newList, boolean refresh) {
		// A null newList gives null newItems, which still reach both hooks and a view notification
		// but add nothing.
		List<NewsItemKey> newItems = newList == null ? null : generateItem(newList);

		onBeforeNewsLoaded(newItems, refresh);
		if (!IflyHelper.isEmptyCollection(newItems)) {
			if (refresh) {
				items.addAllFirst(newItems);
			} else {
				items.append(newItems);
			}
		}
		onAfterNewsLoaded(newItems, refresh);

		if (view != null) {
			view.notifyDataChanged();
		}
	}

	/**
	 * Subclass hooks run before and after the insert with the same newItems and refresh flag.
	 */
	protected void onBeforeNewsLoaded(List<NewsItemKey> newItems, boolean refresh) {

	}

	protected void onAfterNewsLoaded(List<NewsItemKey> newItems, boolean refresh) {

	}

	private List<NewsItemKey> generateItem(List<CardsInfo> newList) {
		List<NewsItemKey> retList = new ArrayList<NewsItemKey>();

		for (int j = 0; j < newList.size(); j++) {
			NewsItemKey newsItemKey;
			CardsInfo newsItemInfo = newList.get(j);
			// Null cards and cards with no type are dropped rather than keyed.
			if (newsItemInfo == null || newsItemInfo.getCardsType() == null) {
				continue;
			}

			NewsInfoUtil.filterIllegalNews(newsItemInfo);
			CardsType itemInfoType = newsItemInfo.getCardsType();
			// Example: [olympic card, null, other card] yields two keys, made with 16 then 1.
			if (CardsType.olympic == itemInfoType) {
				newsItemKey = new NewsItemKey(16, newsItemInfo);
			} else {
				newsItemKey = new NewsItemKey(1, newsItemInfo);
			}
			retList.add(newsItemKey);
		}

		return retList;
	}

	@Override
	public void loadData(CATEGORY category) {
		this.category = category;
		if (view != null) {
			view.loadCategory(category, items);
		}
	}

	@Override
	public final boolean hasMore() {
		// True when items is empty or find with ContentFilter gives null, so a list holding only
		// items of the excluded positions still reports more.
		return items.isEmpty() || null == items.find(new ContentFilter(this));
	}

	@Override
	public final ListCache getDataSource() {
		return items;
	}

	@Override
	public final void setAdapter(PageActionListenerSet listeners) {
		handler.post(view != null, new ApplyConfigTask(this, listeners));
	}

	/**
	 * stop, pause and resume post the scroll-to-top, adapter refresh and stop-load-more tasks.
	 */
	@Override
	public final void stop() {
		handler.post(view != null, new ScrollToTopTask(this));
	}

	@Override
	public final void pause() {
		handler.post(view != null, new RefreshAdapterTask(this));
	}

	@Override
	public final void resume() {
		handler.post(view != null, new StopLoadMoreTask(this));
	}

	public final void setTipText(String text) {
		handler.post(view != null, new TipTextTask(this, text));
	}

	public final void showBackground() {
		handler.post(view != null, new ShowBackgroundTask(this));
	}

	public final void hideBackground() {
		handler.post(view != null, new HideBackgroundTask(this));
	}

	public final void setBackgroundTip(String text) {
		handler.post(view != null, new BackgroundTipTask(this, text));
	}

	public final void stopRefresh() {
		handler.post(view != null, new StopRefreshTask(this));
	}

	public final void postTip() {
		handler.post(view != null, new PostTipTask(this));
	}

	public final void enablePullLoad() {
		handler.post(view != null, new EnablePullLoadTask(this));
	}

	public final void detachView() {
		// The view is reset before it is dropped. Tasks posted afterwards pass false.
		if (view != null) {
			view.reset();
			view = null;
		}
	}

	@Override
	public final void destroy() {
		// Only detaches the view; category and items stay as they are.
		detachView();
	}

}
