/*
 * One-shot pre-draw hook that scrolls the edit activity's scroll view back to the top once layout
 * is done, unregistering itself first.
 */
package com.iflytek.news.ui.channel;

import android.view.ViewTreeObserver;

final class ScrollToTopOnPreDraw implements ViewTreeObserver.OnPreDrawListener {
	
	final ChannelEditActivity activity;

	ScrollToTopOnPreDraw(ChannelEditActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onPreDraw() {
		activity.scrollView.getViewTreeObserver().removeOnPreDrawListener(this);
		activity.scrollView.scrollTo(0, 0);
		// Returning false cancels this frame's draw, and the scrolled position is drawn on the
		// next pass.
		return false;
	}
}
