/*
 * Caches one list row's views so getView avoids repeated findViewById on recycled rows.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.widget.ImageView;
import android.widget.TextView;

final class ListItemViewHolder {
    ImageView hintImage;
    TextView titleView;
    final BroadcastListAdapter adapter;

    ListItemViewHolder(BroadcastListAdapter broadcastListAdapter) {
        this.adapter = broadcastListAdapter;
    }
}
