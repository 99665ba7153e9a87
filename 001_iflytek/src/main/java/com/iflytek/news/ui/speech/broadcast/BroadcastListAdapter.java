/*
 * Binds the list dialog's items to rows. It reads the dialog's items field on every call, so a
 * list swapped in on dataupdate shows after notifyDataSetChanged. The row of the controller's
 * current item is shown selected.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.iflytek.news.R;
import com.iflytek.news.business.tts.model.BroadcastData;
import com.iflytek.skin.manager.impl.SkinManagerImpl;

final class BroadcastListAdapter extends BaseAdapter {
    final BroadcastListDialog dialog;

    BroadcastListAdapter(BroadcastListDialog broadcastListDialog) {
        this.dialog = broadcastListDialog;
    }

    @Override
    public final int getCount() {

        return this.dialog.items == null ? 0 : this.dialog.items.size();
    }

    @Override
    public final Object getItem(int i) {
        // Returns the position boxed, not the BroadcastData; callers that need the item index
        // dialog.items instead, as NewsItemClickListener does.
        return Integer.valueOf(i);
    }

    @Override
    public final long getItemId(int i) {
        return i;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ListItemViewHolder holder;
        // A row is inflated and its views cached in a holder only when no recycled view is given;
        // recycled rows reuse the holder stored in their tag.
        if (view == null) {
            View view2 =
                    LayoutInflater.from(this.dialog.getContext()).inflate(
                            R.layout.news_broadcast_list_item_layout, null);
            holder = new ListItemViewHolder(this);
            holder.hintImage = (ImageView) view2.findViewById(R.id.broadcast_hint);
            holder.titleView = (TextView) view2.findViewById(R.id.news_title);
            view2.setTag(holder);
            view = view2;
        }
        else {
            holder = (ListItemViewHolder) view.getTag();
        }
        BroadcastData item = this.dialog.items.get(i);
        holder.titleView.setText(item.getShowTitle());
        // Identity comparison with the controller's current item, so an equal but different
        // instance is not marked.
        if (item == BroadcastController.getInstance().getCurrentItem()) {
            holder.titleView.setSelected(true);
        }
        else {
            holder.titleView.setSelected(false);
        }
        // Skin is reapplied on each bind so recycled rows follow the current skin.
        SkinManagerImpl.getInstance().applySkin(view, true);
        return view;
    }
}
