/*
 * Fling handler behind BaseActivity's swipe-to-close: a fast, rightward, mostly horizontal fling
 * finishes the activity unless mInterceptFling is set. A listener returned by
 * getDelegateGestureListener replaces this check entirely.
 */
package com.iflytek.news.ui.common;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.iflytek.common.log.NewsLog;

final class SlideFinishGestureListener extends GestureDetector.SimpleOnGestureListener {

	final BaseActivity activity;
	
	SlideFinishGestureListener(final BaseActivity activity) {
		super();
		this.activity = activity;
	}
	
	@Override
    public final boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
		boolean result = false;
		
		// Missing events return false, so dispatch continues normally.
		if (e1 == null || e2 == null) {
			NewsLog.debug("BaseActivity", "onFling()| event is null--> e1: " + (e1 == null) + " --> e2: " + (e2 == null));
			return result;
		}
		//尝试将事件代理到子类的OnGestureListener对象
		GestureDetector.OnGestureListener listener = activity.getDelegateGestureListener();
		if (listener != null) {
			NewsLog.debug("BaseActivity", "onFling()| delegate to sub listener");
			return listener.onFling(e1, e2, velocityX, velocityY);
		}
		
		float distanceX = e2.getX() - e1.getX();
		float distanceY = e2.getY() - e1.getY();
		if (NewsLog.isEnabled()) {
			NewsLog.debug("BaseActivity", "distanceX = " + distanceX + ", distanceY = " + distanceY + ", velocityX = " + velocityX);
		}
		// For a screen width of 1080, the fling must move at least 216 to the right, under 108
		// vertically, with velocityX of at least 500; leftward flings have negative distanceX and
		// never qualify.
		if (distanceX >= BaseActivity.DISTANCE_X_THRESHOLD && Math.abs(distanceY) < BaseActivity.DISTANCE_Y_THRESHOLD && velocityX >= 500.0F && ! activity.mInterceptFling) {
			result = true;
			// Returning true makes BaseActivity consume the event instead of dispatching it.
			activity.finish();
		}
		
		return result;
	}
}
