/*
 * Removes a subscription from the edit fragment's shared list when its delete icon is clicked,
 * then notifies the adapter so the grid shows the removal.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {

	final SubscribeAdapter owner;
	final SubscribeViewHolder holder;

	DeleteClickListener(SubscribeAdapter adapter, SubscribeViewHolder viewHolder) {
		this.owner = adapter;
		this.holder = viewHolder;
	}

	@Override
	public final void onClick(View view) {
		int position = holder.getAdapterPosition();
		// The bounds check skips NO_POSITION (-1) and the trailing add slot, whose position equals
		// the list size.
		if (position >= 0 && position <= owner.owner.subscribedItems.size() - 1) {
			owner.owner.subscribedItems.remove(position);
			owner.owner.itemAdapter.notifyItemRemoved(position);
		}
	}
}
