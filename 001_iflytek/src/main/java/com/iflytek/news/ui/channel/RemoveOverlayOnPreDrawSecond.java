/*
 * One-shot pre-draw hook that does the same cleanup as RemoveOverlayOnPreDraw. It unregisters
 * itself, detaches the holder's overlay view from the decor view and clears the activity's
 * dragging flag.
 */
package com.iflytek.news.ui.channel;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class RemoveOverlayOnPreDrawSecond implements ViewTreeObserver.OnPreDrawListener {
	
	final ObjectAnimatorEndListener holder;
	final ViewTreeObserver observer;

	RemoveOverlayOnPreDrawSecond(ObjectAnimatorEndListener holder, ViewTreeObserver observer) {
		this.holder = holder;
		this.observer = observer;
	}

	@Override
	public final boolean onPreDraw() {
		// Uses the observer captured at construction, which must still be alive when this runs.
		observer.removeOnPreDrawListener(this);
		//get root view of activity
		((ViewGroup)holder.activity.getWindow().getDecorView()).removeView(holder.view);
		holder.activity.dragging = false;
		// Returning false cancels this drawing pass; the removal shows on the next one.
		return false;
	}	
}
