/*
 * One-shot pre-draw hook for the drag animation. Just before the next frame it unregisters itself,
 * removes the holder's overlay view from the activity's decor view and clears the activity's
 * dragging flag.
 */
package com.iflytek.news.ui.channel;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class RemoveOverlayOnPreDraw implements ViewTreeObserver.OnPreDrawListener {

	final ObjectAnimatorEndListener holder;
	final ViewTreeObserver observer;

	RemoveOverlayOnPreDraw(ObjectAnimatorEndListener holder, ViewTreeObserver observer) {
		this.holder = holder;
		this.observer = observer;
	}

	@Override
	public final boolean onPreDraw() {
		// Unregistered first so the hook does not run again on later frames.
		observer.removeOnPreDrawListener(this);
		((ViewGroup) holder.activity.getWindow().getDecorView()).removeView(holder.view);
		holder.activity.dragging = false;
		// Returning false cancels the current drawing pass, so one frame is skipped.
		return false;
	}
}
