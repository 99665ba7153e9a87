/*
 * Keeps the user's subscription list in a single shared SubscribeStore. One
 * SubscribeListRequestHelper fetches the server list (results go to SubscribeResultListener), and
 * another uploads changes (results go to SubscribeUploadListener). Add, remove and edit set the
 * store's changed flag and trigger an upload; an accepted server list or a "000000" upload clears
 * the flag. Pages learn of each step through EventRequestSubscribes events on the SUBSCRIBE bus.
 */
package com.iflytek.news.ui.subscribes;

import java.util.List;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.event.EventBaseParam;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.business.category.SubscribeDataManager;
import com.iflytek.news.business.subscribe.interfaces.ErrorListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.interfaces.SubscribeRequester;
import com.iflytek.news.business.subscribe.interfaces.SubscribeStore;
import com.iflytek.news.business.subscribe.interfaces.SubscribeSyncer;
import com.iflytek.news.business.subscribe.event.EventRequestSubscribes;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.subscribe.SubscribeListRequestHelper;
import com.iflytek.news.business.user.UserStateChangeEvent;
import com.iflytek.news.ui.subscribes.event.SubscribeItemStateChange;

public class SubscribePresenter {
	/**
	 * Double-checked lazy singleton; volatile makes the constructed instance visible to other
	 * threads.
	 */
	private static volatile SubscribePresenter instance;
	SubscribeStore dataHelper;

	private SubscribeRequester cacheStore;

	private SubscribeSyncer syncer;

	private SubscribePresenter() {
		// Registers for both the SUBSCRIBE and USER buses, so user state changes reach
		// onEventBackgroundThread.
		EventBuses.register(this, BusChannel.SUBSCRIBE, BusChannel.USER);
		dataHelper = new SubscribeDataManager();
		cacheStore = new SubscribeListRequestHelper();
		// resultListener is a field initializer, so it is already set before the constructor body
		// runs.
		cacheStore.setListener(resultListener);
		syncer = new SubscribeListRequestHelper();
		syncer.setErrorListener(uploadListener);
	}

	public static SubscribePresenter getInstance() {
		if (instance == null) {
			synchronized (SubscribePresenter.class) {
				if (instance == null) {
					instance = new SubscribePresenter();
				}
			}
		}
		return instance;
	}

	public final void handleSubscribeEdited(List<SubscribeItem> mySubscribeList) {
		if (NewsLog.isEnabled()) {
			NewsLog.debug("SubscribeListPresenter", "handleSubscribeEdited()");
		}

		// The upload runs only when addAll reports that the store changed.
		if (dataHelper != null && dataHelper.addAll(mySubscribeList)) {
			dataHelper.setListChanged(true);
			publishSubscribes();
		}
	}

	/**
	 * Clears the store and posts a cache event first. If the list is still marked as changed it is
	 * uploaded; otherwise the server list is requested with "1".
	 */
	public final void enterMainPage() {
		NewsLog.debug("SubscribeListPresenter", "enterMainPage()| mSubscribeDataHelper= " + dataHelper);
		if (dataHelper != null) {
			// 首先加载本地缓存
			loadSubscribeCache();
			// 如果本地有缓存，则页面进行刷新
			postSubscribeRequest("000000", "cache", true, false);

			// 检查列表是否变化过
			if (dataHelper.isListChanged()) {
				publishSubscribes();
			} else {
				// 重新请求更新订阅列表
				cacheStore.requestSubscribes("1");
			}
		}
	}

	/**
	 * Appends at the end: pos is the current size, so with 3 items the new one goes to index 3. On
	 * success it marks the list changed, posts a refresh event, uploads, and announces the item as
	 * subscribed. It returns false when item is null or the store reports no change.
	 */
	public final boolean addSubscribe(SubscribeItem item) {
		boolean add = false;
		int pos = dataHelper.size();
		NewsLog.debug("SubscribeListPresenter", "addSubscribe()| item= " + item);

		if (dataHelper != null && item != null) {
			if (!dataHelper.addAt(item, pos)) {
				NewsLog.debug("SubscribeListPresenter", "addSubscribe()| list not changed, do nothing");
			} else {
				dataHelper.setListChanged(true);
				// 触发页面刷新
				postSubscribeRequest("000000", "add subscribe", true, false);
				publishSubscribes();
				EventBuses.getBus(BusChannel.SUBSCRIBE).post(new SubscribeItemStateChange(item.getId(), true));
				add = true;
			}
		}

		return add;
	}

	/**
	 * Mirrors addSubscribe: it removes the item, marks the list changed, posts a refresh event,
	 * uploads, and announces the item as unsubscribed. It returns false when item is null or
	 * nothing was removed.
	 */
	public final boolean removeSubscribe(SubscribeItem item) {
		boolean delete = false;
		NewsLog.debug("SubscribeListPresenter", "removeSubscribe()| item= " + item);
		if (dataHelper != null && item != null) {
			if (!dataHelper.remove(item)) {
				NewsLog.debug("SubscribeListPresenter", "removeSubscribe()| list not changed, do nothing");
			} else {
				dataHelper.setListChanged(true);
				postSubscribeRequest("000000", "remove subscribe", true, false);
				publishSubscribes();
				// 删除订阅，更新"我的关注"列表
				EventBuses.getBus(BusChannel.SUBSCRIBE).post(new SubscribeItemStateChange(item.getId(), false));
				delete = true;
			}
		}

		return delete;
	}

	/**
	 * Empties the store; enterMainPage calls this before posting its cache event.
	 */
	public final void loadSubscribeCache() {
		NewsLog.debug("SubscribeListPresenter", "loadSubscribeCache()| mSubscribeDataHelper= " + dataHelper);
		if (dataHelper != null) {
			dataHelper.clear();
		}
	}

	public final List<SubscribeItem> getMySubscribes() {
		NewsLog.debug("SubscribeListPresenter", "getMySubscribes()| mSubscribeDataHelper= " + dataHelper);

		return dataHelper == null ? null : dataHelper.getItems();
	}

	/**
	 * Only a UserStateChangeEvent triggers work, and it requests the server list again.
	 */
	public void onEventBackgroundThread(EventBaseParam e) {
		if (e != null && e instanceof UserStateChangeEvent) {
			NewsLog.debug("SubscribeListPresenter", "onEventBackground()| user login state change, refresh subscribe list");
			// 用户状态变化，重新请求列表
			if (dataHelper != null) {
				cacheStore.requestSubscribes("1");
			}
		}
	}

	private SubscribeListListener resultListener = new SubscribeResultListener(this);

	private ErrorListener uploadListener = new SubscribeUploadListener(this);

	/**
	 * Also used by SubscribeResultListener. needUpdate becomes the event's listChanged flag, and
	 * isNetResult marks results that come from the server.
	 */
	static void postSubscribeRequest(String errCode, String errMsg, boolean needUpdate, boolean isNetResult) {
		// 请求订阅结果
		EventRequestSubscribes e = new EventRequestSubscribes(errCode, errMsg);
		e.setNetResult(isNetResult);
		e.setListChanged(needUpdate);
		EventBuses.getBus(BusChannel.SUBSCRIBE).post(e);
	}

	/**
	 * Sends the store's whole current list each time.
	 */
	private void publishSubscribes() {
		// 同步订阅列表
		List<SubscribeItem> myList = dataHelper.getItems();
		syncer.requestSync(myList);
	}

}
