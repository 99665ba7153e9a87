/*
 * Drives an XProgressView from page-load progress, and setProgressView must be called before
 * handleProgress. Progress 0 shows and animates the bar and arms a ClearRunnable timeout on
 * MainHandler. Progress 100 plays the end animation, and its listener cancels that timeout and
 * hides the bar. If no 100 arrives within 20000 ms, the timeout hides the bar instead.
 */
package com.iflytek.news.ui.browser;

import android.view.View;
import android.view.animation.Animation;

import com.iflytek.news.base.skin.customView.XProgressView;
import com.iflytek.news.base.skin.customView.XProgressView.MyEndAnimationListener;
import com.iflytek.news.base.util.MainHandler;

public class VitualWebViewProgressHelper {
	private static final int PROGRESS_TIME_OUT_INTERVAL = 20000;
	XProgressView mProgressView;
	ClearRunnable mClearRunnable;

	public void setProgressView(XProgressView progressbar) {
		// Cancels any timeout still pending for the previous view before the new runnable replaces
		// the old one.
		if (null != mClearRunnable) {
			MainHandler.getHandler().removeCallbacks(mClearRunnable);
		}
		mProgressView = progressbar;
		mClearRunnable = new ClearRunnable(mProgressView);
	}
	
	/**
	 * Only 0 and 100 do anything; a value such as 50 leaves the bar as it is.
	 */
	public void handleProgress(int progress, int resultCode) {
		do {
			if (progress == 0) {
				if (mProgressView.getVisibility() == View.GONE) {
					mProgressView.setVisibility(View.VISIBLE);
				}
				mProgressView.startAnimation();
				// Removing before posting restarts the 20 s window, so two starts in a row leave
				// one pending timeout.
				MainHandler.getHandler().removeCallbacks(mClearRunnable);
				MainHandler.getHandler().postDelayed(mClearRunnable, PROGRESS_TIME_OUT_INTERVAL);
			} else if (progress == 100) {
				boolean isSuccess;
				// A resultCode of 0 counts as success; any other code plays the failure end
				// animation.
				if (resultCode == 0) {
					isSuccess = true;
				} else {
					isSuccess = false;
				}
				//resultCode 成功還是失败
				mProgressView.endAnimation(new MyEndAnimationListener(){
					@Override
					public void onAnimationEnd(Animation animation) {		
						MainHandler.getHandler().removeCallbacks(mClearRunnable);
						mProgressView.setVisibility(View.GONE);
					}}, isSuccess);
			}			
		} while (false);
	}
}
