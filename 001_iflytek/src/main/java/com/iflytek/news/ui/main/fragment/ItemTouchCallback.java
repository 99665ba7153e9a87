/*
 * Drives drag reordering of the subscription grid for ItemTouchHelper. Every cell except the
 * trailing add slot may be dragged in all four directions, swiping is off, and drags start only
 * through ItemGestureListener. onMove reorders the fragment's shared subscribedItems list in place
 * and notifies the adapter. onSelectedChanged enlarges the dragged cell and shows its shadow, and
 * clearView undoes both when the drag ends.
 */
package com.iflytek.news.ui.main.fragment;

import android.support.v7.widget.helper.ItemTouchHelper;

import android.view.View;

import android.support.v7.widget.RecyclerView;

import java.util.Collections;

final class ItemTouchCallback extends ItemTouchHelper.Callback {

	final SubscribeEditFragment owner;

	ItemTouchCallback(SubscribeEditFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final boolean isLongPressDragEnabled() {
		return false;
	}

	@Override
	public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		int dragFlags = 0;
		int swipeFlags = 0;

		// The last adapter position is the add slot, which gets no flags so it can't be picked up.
		if (viewHolder.getAdapterPosition() != owner.itemAdapter.getItemCount() - 1) {
			// up, down, left and right
			dragFlags = 15;
		}

		// Packs the flags the way ItemTouchHelper.makeMovementFlags does: drag bits at shift 16,
		// swipe bits at shift 8, and both in the idle byte. With drag 15 and swipe 0 this gives
		// 0xF000F.
		return dragFlags << 16 | ((dragFlags | swipeFlags) << 0 | (swipeFlags << 8));
	}

	@Override
	public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
		// Refusing the add slot as a drop target keeps it in the last position.
		if (target.getAdapterPosition() == owner.itemAdapter.getItemCount() - 1) {
			return false;
		}

		int sourcePos = source.getAdapterPosition();
		int targetPos = target.getAdapterPosition();

		boolean needsChanged = false;
		// Adjacent swaps shift the items in between. For example, source 1 and target 3 swap (1,2)
		// and then (2,3), so the item lands at 3 and the other two move up by one. Equal positions
		// swap nothing and return false.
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
			owner.itemAdapter.notifyItemMoved(sourcePos, targetPos);
			return true;
		}

		return false;
	}

	@Override
	public final void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int statge) {
		SubscribeViewHolder subscribeViewHolder = (SubscribeViewHolder) viewHolder;
		// state 2: dragging
		if (statge == 2) {
			// Every scale and visibility change made here must be undone in clearView.
			subscribeViewHolder.itemView.setScaleX(1.25F);
			subscribeViewHolder.itemView.setScaleY(1.25F);
			// The outer item view grows by 1.25 while the inner root shrinks by 0.8496732, so the
			// content's net scale is about 1.062.
			subscribeViewHolder.rootView.setScaleX(0.8496732F);
			subscribeViewHolder.rootView.setScaleY(0.8496732F);
			subscribeViewHolder.dragShadow.setVisibility(View.VISIBLE);
		}

		super.onSelectedChanged(viewHolder, statge);
	}

	@Override
	public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		SubscribeViewHolder subscribeViewHolder = (SubscribeViewHolder) viewHolder;
		subscribeViewHolder.itemView.setScaleX(1.0f);
		subscribeViewHolder.itemView.setScaleY(1.0f);
		subscribeViewHolder.rootView.setScaleX(1.0f);
		subscribeViewHolder.rootView.setScaleY(1.0f);
		subscribeViewHolder.dragShadow.setVisibility(View.GONE);

		super.clearView(recyclerView, viewHolder);
	}

	@Override
	public final boolean isItemViewSwipeEnabled() {
		return false;
	}

	@Override
	public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
		// nothing here
	}
}
