/*
 * Lets the presenter switch the page between loading, content and error states, and hand it the
 * loaded subscription.
 */
package com.iflytek.news.ui.subscribes;

import com.iflytek.news.business.subscribe.model.SubscribeItem;

public interface SubscribeView {
	
	public abstract void showLoading();
	
	public abstract void showContent();
	
	public abstract void showError(String errorMessage, boolean showRetry);
	
	public abstract void setSubscribeItem(SubscribeItem item);

	
}
