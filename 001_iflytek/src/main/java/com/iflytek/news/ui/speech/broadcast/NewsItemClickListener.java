/*
 * Plays the tapped row. The position indexes the dialog's current items list and goes to playItem,
 * which re-broadcasts even the item already playing.
 */
package com.iflytek.news.ui.speech.broadcast;

import android.view.View;
import android.widget.AdapterView;

final class NewsItemClickListener implements AdapterView.OnItemClickListener {
    final BroadcastListDialog dialog;

    NewsItemClickListener(BroadcastListDialog broadcastListDialog) {
        this.dialog = broadcastListDialog;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        BroadcastController.getInstance().playItem(this.dialog.items.get(i));
    }
}
