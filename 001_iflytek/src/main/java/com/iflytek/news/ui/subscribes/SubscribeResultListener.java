/*
 * Receives the server's subscription list for SubscribePresenter. Empty or illegal lists are
 * rejected with their own codes, and the store keeps its data. An accepted list clears the changed
 * flag and goes into the store through addAll; the server's code and tip are then posted along
 * with whether the store changed. onError does nothing.
 */
package com.iflytek.news.ui.subscribes;

import java.util.List;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.subscribe.interfaces.SubscribeListListener;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

final class SubscribeResultListener implements SubscribeListListener {

	final SubscribePresenter presenter;

	SubscribeResultListener(SubscribePresenter presenter) {
		this.presenter = presenter;
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.business.subscribe.interfaces.SubscribeListListener#onError(java.lang.String)
	 */
	@Override
	public final void onError(String msg) {
	}

	/* (non-Javadoc)
	 * @see com.iflytek.news.business.subscribe.interfaces.SubscribeListListener#onSuccess(java.util.List, java.util.List, java.lang.String, java.lang.String, long)
	 */
	@Override
	public final void onSuccess(List<SubscribeItem> mySubscribeList, List<SubscribeItem> recommandSubscribeList,
			String errCode, String errTip, long requestId) {
		// 防错处理，如果获取的列表为空，则继续使用本地缓存
		if (IflyHelper.isEmptyCollection(mySubscribeList)) {
			// Reported as a server result with listChanged false, and the store is left untouched.
			NewsLog.debug("SubscribeListPresenter", "onUpdateResult()| custom list is empty, do nothing");
			SubscribePresenter.postSubscribeRequest("800002", "custom list empty", false, true);
		} else if (!isLegal(mySubscribeList)) {
			NewsLog.debug("SubscribeListPresenter", "onUpdateResult()| custom list is not legal, do nothing");
			SubscribePresenter.postSubscribeRequest("200004", "custom list illegal", false, true);
		} else {
			NewsLog.debug("SubscribeListPresenter", "onUpdateResult()| mySubscribeList= " + mySubscribeList
					+ " recommandSubscribeList= " + recommandSubscribeList + " errorCode = " + errCode
					+ " requestId= " + requestId);

			// The flag is cleared before addAll so the server list counts as synced; the next
			// local add or remove sets it again.
			presenter.dataHelper.setListChanged(false);
			boolean change = presenter.dataHelper.addAll(mySubscribeList);
			// The event's listChanged flag carries addAll's result.
			SubscribePresenter.postSubscribeRequest(errCode, errTip, change, true);
		}
	}

	/**
	 * 每一项都不为空且名称和 id 都不为空时列表才合法
	 */
	private boolean isLegal(List<SubscribeItem> mySubscribeList) {
		// Example: a list with id "a" named "News" and id "b" with an empty name fails at the
		// second item. A null list gives false, and an empty list gives true, though onSuccess
		// filters empty lists out before this check.
		boolean good = false;
		if (mySubscribeList != null) {
			good = true;
			for (SubscribeItem item : mySubscribeList) {
				NewsLog.debug("SubscribeFilter", "isLegal()| item= " + item);
				if (item == null || IflyHelper.isEmptyString(item.getName())
						|| IflyHelper.isEmptyString(item.getId())) {
					good = false;
					break;
				}
			}
		}
		return good;
	}

}
