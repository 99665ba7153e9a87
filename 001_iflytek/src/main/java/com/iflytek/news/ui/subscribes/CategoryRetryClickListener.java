/*
 * Acts as the retry action on the error view: it hides the list, shows the loading spinner and
 * repeats the request, whose result returns through CategoryLoadCallback.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

final class CategoryRetryClickListener implements View.OnClickListener {

	final CategorySubscribeListActivity activity;

	CategoryRetryClickListener(CategorySubscribeListActivity activity) {
		this.activity = activity;
	}

	/** (non-Javadoc)
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		activity.setContentVisible(false);
		activity.loadingView.showLoading();
		activity.repository.sendRequest2();
	}
}
