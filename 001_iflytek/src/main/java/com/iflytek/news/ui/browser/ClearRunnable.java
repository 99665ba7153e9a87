/*
 * Hides a progress bar when run by stopping its animation and setting it GONE. The view is held
 * only weakly, so a cleared reference makes run do nothing.
 */
package com.iflytek.news.ui.browser;

import android.view.View;

import com.iflytek.news.base.skin.customView.XProgressView;

import java.lang.ref.WeakReference;

class  ClearRunnable  implements Runnable {
	private WeakReference<XProgressView> mProgressViewRef;
	public ClearRunnable(XProgressView progressView) {
		mProgressViewRef = new WeakReference<XProgressView>(progressView);
	}
	
	public void run() {
		final XProgressView progressView = mProgressViewRef.get();
		if (null != progressView) {
			progressView.clearAnimation();
			progressView.setVisibility(View.GONE);
		}
	}
}
