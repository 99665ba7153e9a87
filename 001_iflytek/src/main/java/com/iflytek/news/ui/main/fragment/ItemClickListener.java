/*
 * Click handler for a subscribed-item row, which reads its state through the adapter's owner: the
 * editing flag, itemAdapter, subscribedItems and context. Outside edit mode, a row opens
 * SubscribeNewsActivity with its SubscribeItem as EXTRA_SUBSCRIBE_ITEM, and the final row instead
 * posts SwitchPageEvent on BusChannel.v. In edit mode, clicks do nothing.
 */
package com.iflytek.news.ui.main.fragment;

import android.content.Intent;
import android.view.View;

import com.iflytek.news.base.util.AndroidUtil;
import com.iflytek.news.business.subscribe.model.SubscribeItem;
import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;
import com.iflytek.news.ui.subscribes.SubscribeNewsActivity;

final class ItemClickListener implements View.OnClickListener {
    final SubscribeAdapter owner;
    final SubscribeViewHolder holder;

    ItemClickListener(SubscribeAdapter adapter, SubscribeViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        if (!this.owner.owner.editing) {
            int i = this.holder.getPosition();
            // With getItemCount 5, positions 0 to 3 open their items and position 4 posts the
            // event.
            if (i != this.owner.owner.itemAdapter.getItemCount() - 1) {
                SubscribeItem item = (SubscribeItem) this.owner.owner.subscribedItems.get(i);
                Intent intent = new Intent(this.owner.owner.getContext(), SubscribeNewsActivity.class);
                intent.putExtra("EXTRA_SUBSCRIBE_ITEM", item);
                AndroidUtil.startActivitySafely(this.owner.owner.getContext(), intent);
                return;
            }
            EventBuses.getBus(BusChannel.v).post(new SwitchPageEvent());
        }
    }
}
