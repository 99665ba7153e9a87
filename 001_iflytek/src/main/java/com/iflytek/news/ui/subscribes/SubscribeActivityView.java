/*
 * Implements SubscribeView on top of the activity's list and loading views. The loading and error
 * states share the loading view and hide the list, while showContent reverses that.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

import com.iflytek.common.log.NewsLog;
import com.iflytek.news.business.subscribe.model.SubscribeItem;

final class SubscribeActivityView implements SubscribeView {

	final SubscribeNewsActivity activity;

	SubscribeActivityView(SubscribeNewsActivity activity){
		this.activity=activity;
	}

	
	@Override
	public final void showLoading() {
		this.activity.listView.setVisibility(View.GONE);
		this.activity.loadingView.setVisibility(View.VISIBLE);
		this.activity.loadingView.showLoading();
	}

	@Override
	public final void showContent() {
		this.activity.listView.setVisibility(View.VISIBLE);
		this.activity.loadingView.setVisibility(View.GONE);
	}

	@Override
	public final void showError(String errorMessage, boolean showRetry) {
		this.activity.listView.setVisibility(View.GONE);
		this.activity.loadingView.setVisibility(View.VISIBLE);
		// Without retry, the loading view's error state is given no click listener at all.
		View.OnClickListener listener = showRetry ? this.activity.clickListener : null;
		this.activity.loadingView.showError(errorMessage, listener);
	}

	@Override
	public final void setSubscribeItem(SubscribeItem item) {
		NewsLog.debug("SubscribeNewsActivity", "setSubscribeItem()| item = "+item);
		if (this.activity.item != null) {
			this.activity.item = item;
		}
		// The subscribe button is rebound on every call, whatever item was passed.
		this.activity.bindSubscribeButton();
	}


}
