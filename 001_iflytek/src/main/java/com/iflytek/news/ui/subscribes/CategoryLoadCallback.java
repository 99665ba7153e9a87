/*
 * Handles each category load result for CategorySubscribeListActivity. On success it shows the
 * list, refills the adapter from the repository and updates the load-more state. On failure it
 * keeps the existing rows and shows a toast, or it shows the error view with a retry action when
 * the list is still empty.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.event.ErrorMessages;
import com.iflytek.news.business.category.SubscribeErrorListener;

/**
 * Receives every load result through onResult, and "000000" means success.
 */
final class CategoryLoadCallback implements SubscribeErrorListener {

	final CategorySubscribeListActivity activity;

	CategoryLoadCallback(CategorySubscribeListActivity activity) {
		this.activity = activity;
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.business.category.SubscribeErrorListener#onResult(java.lang.String)
	 */
	@Override
	public final void onResult(String errorCode) {
		if ("000000".equals(errorCode)) {
			activity.setContentVisible(true);
			activity.adapter.setData(activity.repository.getSubscribeList());
			// 修正加载更多状态可用性
			activity.listView.setHasMore2(activity.repository.hasMore());
			activity.listView.stopLoadMore2();
		} else {
			String errorMessage = ErrorMessages.getErrorMessage(errorCode);
			// Rows that are already shown stay visible after a failed load-more. Only a first load
			// that has no rows falls back to the full-screen error.
			if (activity.adapter.getCount() > 0) {
				activity.setContentVisible(true);
				activity.listView.stopLoadMore2();
				if (!IflyHelper.isEmptyString(errorMessage)) {
					activity.showToast(errorMessage);
				}
			} else {
				activity.setContentVisible(false);

				activity.loadingView.showError(errorMessage, activity.retryListener);
			}
		}
	}
}
