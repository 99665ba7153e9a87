/*
 * Starts dragging the touched subscription when a press is detected while the edit fragment is
 * editing, since ItemTouchCallback turns off long-press dragging.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class ItemGestureListener extends GestureDetector.SimpleOnGestureListener {

	final ItemTouchListener owner;

	ItemGestureListener(ItemTouchListener listener) {
		this.owner = listener;
	}

	@Override
	public final void onShowPress(MotionEvent e) {
		if (owner.owner.owner.editing) {
			owner.owner.owner.touchHelper.startDrag(owner.holder);
		}
	}
}
