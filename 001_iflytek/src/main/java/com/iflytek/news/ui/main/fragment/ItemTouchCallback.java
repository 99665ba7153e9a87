package com.iflytek.news.ui.main.fragment;

import android.view.View;

import com.iflytek.supportv7.widget.RecyclerView;
import com.iflytek.supportv7.widget.bg;

import java.util.Collections;

final class ItemTouchCallback extends com.iflytek.supportv7.widget.a.g {

	final SubscribeEditFragment owner;

	ItemTouchCallback(SubscribeEditFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final boolean b() {
		return false;
	}

	@Override
	public final int a(bg viewHolder) {
		int dragFlags = 0;
		int swipeFlags = 0;

		// The trailing add slot gets no flags and cannot be dragged.
		if (viewHolder.d() != owner.itemAdapter.a() - 1) {
			// up, down, left and right
			dragFlags = 15;
		}

		// With dragFlags 15 and swipeFlags 0 this is 15 << 16 | 15 = 983055. For the add slot it
		// is 0.
		return dragFlags << 16 | ((dragFlags | swipeFlags) << 0 | (swipeFlags << 8));
	}

	@Override
	public final boolean a(bg source, bg target) {
		// Items can never be moved onto the add slot.
		if (target.d() == owner.itemAdapter.a() - 1) {
			return false;
		}

		int sourcePos = source.d();
		int targetPos = target.d();

		boolean needsChanged = false;
		// Successive swaps move the source item to targetPos and keep the others in order.
		// Example: [A,B,C,D] with 1 → 3 gives [A,C,D,B]. If source equals target, false is
		// returned.
		if (sourcePos < targetPos) {
			for (int i = sourcePos; i < targetPos; ++i) {
				Collections.swap(owner.subscribedItems, i, i + 1);
				needsChanged = true;
			}
		} else {
			for (int i = sourcePos; i > targetPos; --i) {
				Collections.swap(owner.subscribedItems, i, i - 1);
				needsChanged = true;
			}
		}

		if (needsChanged) {
			owner.itemAdapter.a(sourcePos, targetPos);
			return true;
		}

		return false;
	}

	@Override
	public final void a(bg viewHolder, int statge) {
		SubscribeViewHolder subscribeViewHolder = (SubscribeViewHolder) viewHolder;
		// state 2: dragging
		if (statge == 2) {
			// Every scale and visibility change made here must be undone in a(RecyclerView, bg).
			subscribeViewHolder.g.setScaleX(1.25F);
			subscribeViewHolder.g.setScaleY(1.25F);
			subscribeViewHolder.rootView.setScaleX(0.8496732F);
			subscribeViewHolder.rootView.setScaleY(0.8496732F);
			subscribeViewHolder.dragShadow.setVisibility(View.VISIBLE);
		}

		super.a(viewHolder, statge);
	}

	@Override
	public final void a(RecyclerView recyclerView, bg viewHolder) {
		// Resets what the dragging state set: scales back to 1.0 and the shadow hidden.
		SubscribeViewHolder subscribeViewHolder = (SubscribeViewHolder) viewHolder;
		subscribeViewHolder.g.setScaleX(1.0f);
		subscribeViewHolder.g.setScaleY(1.0f);
		subscribeViewHolder.rootView.setScaleX(1.0f);
		subscribeViewHolder.rootView.setScaleY(1.0f);
		subscribeViewHolder.dragShadow.setVisibility(View.GONE);

		super.a(recyclerView, viewHolder);
	}

	@Override
	public final boolean c() {
		return false;
	}

	@Override
	public final void a() {
		// nothing here
	}
}
