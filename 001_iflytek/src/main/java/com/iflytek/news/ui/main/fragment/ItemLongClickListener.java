/*
 * Long-press handler for the same rows, acting only outside edit mode and on any row but the final
 * one. It switches the owner into edit mode and starts a drag of this holder through touchHelper.
 * It then gives the RecyclerView focus, installs a KeyBackListener on it and posts ScrollRunnable
 * on BusChannel.v.
 */
package com.iflytek.news.ui.main.fragment;

import android.view.View;

import com.iflytek.news.business.event2.BusChannel;
import com.iflytek.news.business.event2.EventBuses;

final class ItemLongClickListener implements View.OnLongClickListener {
    final SubscribeAdapter owner;
    final SubscribeViewHolder holder;

    ItemLongClickListener(SubscribeAdapter adapter, SubscribeViewHolder holder) {
        this.owner = adapter;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        int i = this.holder.getPosition();
        // The last item is the "add" entry and cannot be dragged
        if ((!this.owner.owner.editing) && (i != this.owner.owner.itemAdapter.getItemCount() - 1)) {
            this.owner.owner.enterEditMode();
            this.owner.owner.touchHelper.startDrag(this.holder);
            // Focus lets the key listener installed next receive the back key.
            if (!this.owner.owner.recyclerView.hasFocus())
                this.owner.owner.recyclerView.requestFocus();
            this.owner.owner.recyclerView.setOnKeyListener(new KeyBackListener(this));
            EventBuses.getBus(BusChannel.v).post(new ScrollRunnable());
        }
        // Returning true consumes every long press, even ignored ones.
        return true;
    }
}
