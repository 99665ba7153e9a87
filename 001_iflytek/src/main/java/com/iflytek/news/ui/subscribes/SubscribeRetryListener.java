/*
 * Retries the subscription news request when tapped, showing the loading state first if
 * subscribeListener is set; nothing happens while the presenter is null.
 */
package com.iflytek.news.ui.subscribes;

import android.view.View;

/**
 * 错误信息时重试监听器
 * @ClassName:	SubscribeRetryListener
 * 
 */
final class SubscribeRetryListener implements View.OnClickListener
{
	final SubscribeNewsActivity	activity;

	SubscribeRetryListener(SubscribeNewsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v)
	{
		if (this.activity.presenter != null)
		{
			if (this.activity.subscribeListener != null) {
				this.activity.subscribeListener.showLoading();
			}
			this.activity.presenter.requestSubscribeNews();
		}
	}
}
