/*
 * Binds the subscription edit grid. Positions 0 to size-1 show the fragment's subscribedItems, and
 * one extra trailing position is the add slot. Each bind sets the name and icon, shows or hides
 * the delete icon and the cell according to the fragment's editing flag, and attaches new delete,
 * touch, long-click and click listeners tied to that holder.
 */
package com.iflytek.news.ui.main.fragment;

import android.support.v7.widget.RecyclerView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.iflytek.news.R;
import com.iflytek.news.base.glidewrapper.RequestManagerWrapper;
import com.iflytek.news.base.glidewrapper.RoundImageTransformation;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class SubscribeAdapter extends RecyclerView.Adapter {

	final SubscribeEditFragment owner;

	SubscribeAdapter(SubscribeEditFragment fragment) {
		super();
		owner = fragment;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View inflate = inflater.inflate(R.layout.news_subscribe_item_edit_layout, null);
		return new SubscribeViewHolder(owner, inflate);
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SubscribeViewHolder viewHolder = (SubscribeViewHolder) holder;

		// The last position has no list entry, so it gets the fixed label and the add icon instead
		// of a subscription.
		if (position != getItemCount() - 1) {
			SubscribeItem item = owner.subscribedItems.get(position);
			viewHolder.nameText.setText(item.getName());
			// Icons load through Glide with a round transformation; the default icon shows while
			// loading and on error.
			RequestManagerWrapper.wrap(Glide.with(owner)).load(item.getImageUrl()).dontAnimate()
					.placeholder(R.drawable.news_subscribe_default_icon)
					.error(R.drawable.news_subscribe_default_icon)
					.transform(new BitmapTransformation[] { new RoundImageTransformation(owner.getContext()) })
					.intoView(viewHolder.iconImage);
		} else {
			viewHolder.nameText.setText("添加");
			RequestManagerWrapper.wrap(Glide.with(owner)).load(Integer.valueOf(R.drawable.news_columnpage_add_btn))
					.dontAnimate()
					.intoView(viewHolder.iconImage);
		}

		// In edit mode the add slot is hidden completely and real items show delete icons. Outside
		// edit mode every cell is visible and no delete icon shows.
		if (owner.editing) {
			if (position != getItemCount() - 1) {
				viewHolder.rootView.setVisibility(View.VISIBLE);
				viewHolder.deleteIcon.setVisibility(View.VISIBLE);
			} else {
				viewHolder.deleteIcon.setVisibility(View.GONE);
				viewHolder.rootView.setVisibility(View.GONE);
			}
		} else {
			viewHolder.deleteIcon.setVisibility(View.GONE);
			viewHolder.rootView.setVisibility(View.VISIBLE);
		}

		// Listeners are created on every bind so each one refers to the holder currently bound.
		viewHolder.deleteIcon.setOnClickListener(new DeleteClickListener(this, viewHolder));
		viewHolder.rootView.setOnTouchListener(new ItemTouchListener(this, viewHolder));
		viewHolder.rootView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));
		viewHolder.rootView.setOnClickListener(new ItemClickListener(this, viewHolder));

		SkinManagerImpl.getInstance().applySkin(holder.itemView, true);
	}

	@Override
	public final int getItemCount() {
		// One more than the list size. For example, 5 subscriptions give 6 cells, and an empty
		// list still shows the add slot.
		return owner.subscribedItems.size() + 1;
	}
}
