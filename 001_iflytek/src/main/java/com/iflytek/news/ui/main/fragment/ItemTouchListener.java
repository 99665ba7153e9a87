/*
 * Feeds every touch on a subscription cell to a GestureDetector whose ItemGestureListener may
 * start a drag. Returning false leaves the event to the cell's click and long-click listeners.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

final class ItemTouchListener implements View.OnTouchListener {
	final SubscribeAdapter owner;
	final SubscribeViewHolder holder;
	private GestureDetector gestureDetector;

	ItemTouchListener(SubscribeAdapter adapter, SubscribeViewHolder viewHolder) {
		this.owner = adapter;
		this.holder = viewHolder;
		this.gestureDetector = new GestureDetector(owner.owner.getContext(), new ItemGestureListener(this));
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		gestureDetector.onTouchEvent(motionEvent);
		return false;
	}
}
