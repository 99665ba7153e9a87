/*
 * ViewPager whose touch paging can be switched off: after disableSwipe, touch handling and
 * interception both return false, so touches go to children and parents instead; programmatic page
 * changes are unaffected.
 */
package com.iflytek.news.ui.common;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NewsViewPager extends ViewPager {
	private boolean swipeEnabled = true;

	public NewsViewPager(final Context context) {
		super(context);
	}

	public NewsViewPager(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * One-way; no method turns swiping back on.
	 */
	public final void disableSwipe() {
		swipeEnabled = false;
	}

	@Override
	public boolean onTouchEvent(final MotionEvent ev) {
		return swipeEnabled ? super.onTouchEvent(ev) : false;
	}

	@Override
	public boolean onInterceptTouchEvent(final MotionEvent ev) {
		return swipeEnabled ? super.onInterceptTouchEvent(ev) : false;
	}
}
