/*
 * Connects the category list's pull-up load-more to the repository's next request. Pull-down
 * refresh does nothing, which matches the activity turning refresh off.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.news.ui.ptr.RefreshListener;

final class CategoryRefreshListener implements RefreshListener {

	final CategorySubscribeListActivity activity;

	CategoryRefreshListener(CategorySubscribeListActivity activity) {
		this.activity = activity;
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.ui.ptr.RefreshListener#onRefresh()
	 */
	@Override
	public final void onRefresh() {
	}

	/** (non-Javadoc)
	 * @see com.iflytek.news.ui.ptr.RefreshListener#onLoadMore()
	 */
	@Override
	public final void onLoadMore() {
		activity.repository.sendRequest2();
	}
}
